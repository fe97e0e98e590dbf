/*
 * Wraps one accessibility action as an integer id plus a platform
 * AccessibilityNodeInfo.AccessibilityAction object, and builds a fixed table of such actions when
 * the class loads. The static block creates one instance per id and keeps six of them in public
 * constants. For actions added in later API levels, it passes the platform constant only when the
 * running SDK has it, and null otherwise. The constructor turns any null action into a platform
 * action built from the id on API 21 and above. equals, hashCode and getLabel2 then work on that
 * object, while toString starts from a symbolic name for the id.
 */
package accessibility;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat {

    /**
     * On API 21 and above this is a platform AccessibilityAction; below that it is whatever the
     * caller passed, which is null for every static-block instance. Equality and hashing depend
     * only on this field.
     */
    public final Object action;
    /**
     * Kept as given; toString names the action from it, and on API 21 and above the constructor
     * builds the platform action from it when no action is passed.
     */
    public final int actionId;

    public static final AccessibilityActionCompat ACTION_FOCUS;
    public static final AccessibilityActionCompat ACTION_CLEAR_FOCUS;
    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_UP;
    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;

    static {
        // Each bit-flag action gets a distinct power-of-two id, from 1 up to 2097152, and a null
        // action, so on API 21 and above its platform action is built from the id alone.
        ACTION_FOCUS = new AccessibilityActionCompat(null, 1, null);
        ACTION_CLEAR_FOCUS = new AccessibilityActionCompat(null, 2, null);
        new AccessibilityActionCompat(null, 4, null);
        new AccessibilityActionCompat(null, 8, null);
        new AccessibilityActionCompat(null, 16, null);
        new AccessibilityActionCompat(null, 32, null);
        new AccessibilityActionCompat(null, 64, null);
        new AccessibilityActionCompat(null, 128, null);
        new AccessibilityActionCompat(null, 256, GranularityArguments.class);
        new AccessibilityActionCompat(null, 512, GranularityArguments.class);
        new AccessibilityActionCompat(null, 1024, HtmlElementArguments.class);
        new AccessibilityActionCompat(null, 2048, HtmlElementArguments.class);
        ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(null, 4096, null);
        ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(null, 8192, null);
        new AccessibilityActionCompat(null, 16384, null);
        new AccessibilityActionCompat(null, 32768, null);
        new AccessibilityActionCompat(null, 65536, null);
        new AccessibilityActionCompat(null, 131072, SelectionArguments.class);
        new AccessibilityActionCompat(null, 262144, null);
        new AccessibilityActionCompat(null, 524288, null);
        new AccessibilityActionCompat(null, 1048576, null);
        new AccessibilityActionCompat(null, 2097152, TextArguments.class);

        // The SDK level is read once. Each entry below passes its platform constant only at or
        // above the level where that constant exists. Example: on API 26, ACTION_SCROLL_UP gets
        // the platform constant, while the page-up entry, which needs 29, gets null, and the
        // constructor builds AccessibilityAction(android.R.id.accessibilityActionPageUp, null)
        // instead.
        int sdk = Build.VERSION.SDK_INT;
        new AccessibilityActionCompat(sdk >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN : null,
                android.R.id.accessibilityActionShowOnScreen, null);
        new AccessibilityActionCompat(sdk >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION : null,
                android.R.id.accessibilityActionScrollToPosition, ActionCommand.class);
        ACTION_SCROLL_UP = new AccessibilityActionCompat(sdk >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP : null,
                android.R.id.accessibilityActionScrollUp, null);
        new AccessibilityActionCompat(sdk >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT : null,
                android.R.id.accessibilityActionScrollLeft, null);
        ACTION_SCROLL_DOWN = new AccessibilityActionCompat(sdk >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN : null,
                android.R.id.accessibilityActionScrollDown, null);
        new AccessibilityActionCompat(sdk >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT : null,
                android.R.id.accessibilityActionScrollRight, null);
        new AccessibilityActionCompat(sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null,
                android.R.id.accessibilityActionPageUp, null);
        new AccessibilityActionCompat(sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null,
                android.R.id.accessibilityActionPageDown, null);
        new AccessibilityActionCompat(sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null,
                android.R.id.accessibilityActionPageLeft, null);
        new AccessibilityActionCompat(sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null,
                android.R.id.accessibilityActionPageRight, null);
        new AccessibilityActionCompat(sdk >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK : null,
                android.R.id.accessibilityActionContextClick, null);
        new AccessibilityActionCompat(sdk >= 24 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS : null,
                android.R.id.accessibilityActionSetProgress, ProgressArguments.class);
        new AccessibilityActionCompat(sdk >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null,
                android.R.id.accessibilityActionMoveWindow, MoveWindowArguments.class);
        new AccessibilityActionCompat(sdk >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null,
                android.R.id.accessibilityActionShowTooltip, null);
        new AccessibilityActionCompat(sdk >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null,
                android.R.id.accessibilityActionHideTooltip, null);
        new AccessibilityActionCompat(sdk >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null,
                android.R.id.accessibilityActionPressAndHold, null);
        new AccessibilityActionCompat(sdk >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null,
                android.R.id.accessibilityActionImeEnter, null);
        new AccessibilityActionCompat(sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null,
                android.R.id.accessibilityActionDragStart, null);
        new AccessibilityActionCompat(sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null,
                android.R.id.accessibilityActionDragDrop, null);
        new AccessibilityActionCompat(sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null,
                android.R.id.accessibilityActionDragCancel, null);
        new AccessibilityActionCompat(sdk >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null,
                android.R.id.accessibilityActionShowTextSuggestions, null);
        new AccessibilityActionCompat(sdk >= 34 ? Api34Actions.scrollInDirection() : null,
                android.R.id.accessibilityActionScrollInDirection, null);
    }

    /**
     * On API 21 and above a null action is replaced by a new platform action with this id and no
     * label. Below API 21 the action is kept as given, so every static instance holds null and
     * they all compare equal.
     */
    public AccessibilityActionCompat(Object action, int id, Class argumentClass) {
        actionId = id;
        if ((Build.VERSION.SDK_INT >= 21) && (action == null)) {
            this.action = new AccessibilityNodeInfo.AccessibilityAction(actionId, null);
        } else {
            this.action = action;
        }
    }

    /**
     * Casts the stored action to AccessibilityAction on API 21 and above, which relies on the
     * constructor having stored one there. Actions the constructor built from an id have a null
     * label, and below API 21 this returns null.
     */
    public CharSequence getLabel2() {
        if (Build.VERSION.SDK_INT >= 21) {
            return ((AccessibilityNodeInfo.AccessibilityAction) action).getLabel();
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AccessibilityActionCompat)) {
            return false;
        }
        AccessibilityActionCompat temp = (AccessibilityActionCompat) obj;
        if (action == null) {
            if (temp.action != null) {
                return false;
            }
        } else if (!action.equals(temp.action)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same field that equals compares, giving 0 for a null action, so equal
        // instances hash alike.
        return (action != null) ? action.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AccessibilityActionCompat: ");
        // The label replaces the symbolic name only when ActionNames answers ACTION_UNKNOWN and
        // the action has a label. Example: an unknown id with label "Archive" prints
        // "AccessibilityActionCompat: Archive".
        String name = ActionNames.symbolicName(actionId);
        if (name.equals("ACTION_UNKNOWN") && (getLabel2() != null)) {
            name = getLabel2().toString();
        }
        sb.append(name);
        return sb.toString();
    }
}
