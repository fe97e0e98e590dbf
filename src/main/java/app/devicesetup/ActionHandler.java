/*
 * Listener object that serves as scroll, permission, dialog and ruler-wheel callback at once. Each
 * callback casts the target field to the type it needs, and kind picks the branch in onCancel and
 * onConfirm. With a DayRulerWheel target, onStarted, onScrolled, onDragEnded and onFinished move
 * the wheel in whole scale steps and settle it on a mark; with a WizardPageActivity,
 * onValueChanged rebuilds birthday and age. With kind 7 and a HeartrateMonitorActivity, the dialog
 * buttons reset the monitor switch or store and send the monitoring window; other kinds open a
 * brand-specific permission screen through the getInstance singleton.
 */
package app.devicesetup;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.HeartrateMonitorActivity;
import com.wellevo.j_style.activitys.WizardPageActivity;
import com.wellevo.j_style.activitys.main.MainActivity;
import com.wellevo.j_style.views.rulerwheel.DayRulerWheel;
import com.wellevo.j_style.views.rulerwheel.RulerWheel;
import com.wellevo.library.common.bluetooth.CommonManager;

import scroll.ScrollListener;
import scroll.RulerScrollListener;

import dialog.SportDataListener;
import dialog.DialogHelper;
import checks.NullChecks;
import databinding.HeartrateMonitorBinding;
import app.bluetooth.ReplySender;
import app.device.BleModel;
import app.device.protocol.BandCommands;
import app.log.LogHelper;
import accessibility.SportUtils;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;



public final class ActionHandler implements ScrollListener, PermissionCallback, SportDataListener, RulerScrollListener {

    /**
     * Chooses the branch in onCancel and onConfirm: 7 drives the heart-rate monitor dialog, and
     * any other value sends onConfirm to the permission-screen path; in the int constructor, 1 and
     * 10 also choose which empty collection becomes the target.
     */
    public final int kind;
    /**
     * Each callback casts this to a different type (DayRulerWheel, HeartrateMonitorActivity,
     * MainActivity, WizardPageActivity, FragmentActivity or String), so an instance must only
     * receive the callbacks that match what it holds, or the cast throws ClassCastException.
     */
    public Object target;

    /**
     * Declared volatile so that a thread passing the unlocked null check in getInstance sees a
     * fully built instance.
     */
    public static volatile ActionHandler instance;

    /**
     * Kind 1 gets an empty ArrayDeque, kind 10 an empty CopyOnWriteArrayList, and every other kind
     * the simple class name "ActionHandler", which createAppSettingsIntent and the default branch
     * of onConfirm use as a log tag.
     */
    public ActionHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                target = new ArrayDeque<>();
                return;
            case 10:
                target = new CopyOnWriteArrayList<>();
                new HashMap<>();
                return;
            default:
                // The class name doubles as log tag
                target = ActionHandler.class.getSimpleName();
                return;
        }
    }

    // 获取单例实例
    public static ActionHandler getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (ActionHandler.class) {
                if (instance == null) {
                    // Kind 0 falls to the constructor's default branch, so the singleton's target
                    // is always the class-name string.
                    instance = new ActionHandler(0);
                }
            }
        }
        return instance;
    }

    @Override
    public void onPermissionResult(boolean granted) {
        // A denied result does nothing; no prompt and no further callback follow.
        if (granted) {
            CommonManager commonManager = CommonManager.getInstance();
            // Here target must be a FragmentActivity; the outcome of the enable request comes back
            // to that activity's onActivityResult with request code 0.
            Activity mActivity = (FragmentActivity) target;
            commonManager.getClass();
            try {
                // The standard adapter action shows the system dialog for turning Bluetooth on;
                // any exception while starting it is printed and swallowed.
                mActivity.startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Intent createAppSettingsIntent(Context context) {
        // Casts target to String for the log tag, so call this only on an instance whose target is
        // a string, such as the singleton, as onConfirm does.
        LogHelper.logInfo((String) target, "获取应用详情页面", new Object[0]);
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a Context that is not an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // A package: URI with this app's own package name makes the system open the details page
        // of this app rather than a list of apps.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        return intent;
    }

    private void emptyHookM() {
    }

    private void emptyHookP() {
    }

    private void emptyHookQ() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onCancel() {
        // Only kind 7 reacts to cancel; every other kind ignores it.
        switch (kind) {
            case 7:
                HeartrateMonitorActivity activity = (HeartrateMonitorActivity) target;
                HeartrateMonitorBinding binding = activity.binding;
                if (binding == null) {
                    // If throwUninitialized returns instead of throwing, the following throw null
                    // still ends the branch, so binding is never used while null.
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // Cancelling turns the monitor switch off, and updateTextColors then brings the
                // labels in line with the new switch state.
                binding.monitorSwitch.setChecked(false);
                activity.updateTextColors();
                break;
        }
    }

    @Override
    public void onScrolled(int delta) {
        DayRulerWheel wheel = (DayRulerWheel) target;
        // Drag distance builds up in pixelOffset until it covers whole scale marks.
        wheel.pixelOffset += delta;
        int spacing = wheel.scaleSpacing;
        int offset = wheel.pixelOffset;
        // Integer division truncates toward zero: with spacing 20, an offset of 43 gives 2 steps
        // and leaves 3, and an offset of -25 gives -1 step and leaves -5.
        int steps = offset / spacing;
        if (steps != 0) {
            Math.min(Math.max(0, wheel.scrollPosition), wheel.maxValue);
            // Positions move opposite to the offset: 2 steps lower scrollPosition by 2, and -1
            // step raises it by 1.
            wheel.scrollPosition -= steps;
            // Only the remainder of less than one spacing stays, so the next drag continues from
            // the partial position.
            wheel.pixelOffset = offset - (steps * spacing);
        }
        // Redraws on every call, even when no whole step was taken, so the partial offset is shown
        // too.
        wheel.invalidate();
    }

    @Override
    public void onConfirm() {
        // Kind 7 saves the heart-rate monitor settings; every other kind opens a permission screen
        // for the running device brand.
        switch (kind) {
            case 7:
                BandCommands.getInstance().getClass();
                HeartrateMonitorActivity activity = (HeartrateMonitorActivity) target;
                // Nothing is stored, sent or shown unless checkConnected passes for this activity.
                if (BandCommands.checkConnected(activity)) {
                    HeartrateMonitorBinding binding = activity.binding;
                    if (binding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    // The switch state becomes 1 or 0 and is the first field in both the stored
                    // setting and the device command.
                    int checked = binding.monitorSwitch.isChecked() ? 1 : 0;
                    HeartrateMonitorBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    // Trim surrounding whitespace of the entered values
                    String obj = binding2.startTimeText.getText().toString();
                    // The loop moves i forward past characters for which compareToSpace returns
                    // zero or less, then moves length back past such characters, leaving the kept
                    // range i through length; empty or all-blank text ends with i greater than
                    // length.
                    int i = 0;
                    int length = obj.length() - 1;
                    boolean trimmed = false;
                    while (i <= length) {
                        boolean blank = trimmed == false ? NullChecks.compareToSpace(obj.charAt(i)) <= 0 : NullChecks.compareToSpace(obj.charAt(length)) <= 0;
                        if (trimmed == false) {
                            if (!blank) {
                                trimmed = true;
                            } else {
                                i++;
                            }
                        } else if (!blank) {
                            break;
                        } else {
                            length--;
                        }
                    }
                    // ReplySender.slice receives the bounds the loop kept.
                    String startValue = ReplySender.slice(length, 1, i, obj);
                    HeartrateMonitorBinding binding3 = activity.binding;
                    if (binding3 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    String obj2 = binding3.endTimeText.getText().toString();
                    int i2 = 0;
                    boolean trimmed2 = false;
                    int length2 = obj2.length() - 1;
                    while (i2 <= length2) {
                        boolean blank2 = trimmed2 == false ? NullChecks.compareToSpace(obj2.charAt(i2)) <= 0 : NullChecks.compareToSpace(obj2.charAt(length2)) <= 0;
                        if (trimmed2 == false) {
                            if (!blank2) {
                                trimmed2 = true;
                            } else {
                                i2++;
                            }
                        } else if (!blank2) {
                            break;
                        } else {
                            length2--;
                        }
                    }
                    String endValue = ReplySender.slice(length2, 1, i2, obj2);
                    // The on-off flag, start and end are joined with hyphens, so a checked switch
                    // yields a value that begins with "1-".
                    activity.heartRateSetting = checked + "-" + startValue + "-" + endValue;
                    BleModel bleModel = BleModel.getInstance();
                    BandCommands bandCommands = BandCommands.getInstance();
                    HeartrateMonitorBinding binding4 = activity.binding;
                    if (binding4 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    // The same two fields are read and trimmed again to build the command sent to
                    // the device.
                    String obj3 = binding4.startTimeText.getText().toString();
                    int i3 = 0;
                    int length3 = obj3.length() - 1;
                    trimmed = false;
                    while (i3 <= length3) {
                        boolean blank3 = trimmed == false ? NullChecks.compareToSpace(obj3.charAt(i3)) <= 0 : NullChecks.compareToSpace(obj3.charAt(length3)) <= 0;
                        if (trimmed == false) {
                            if (!blank3) {
                                trimmed = true;
                            } else {
                                i3++;
                            }
                        } else if (!blank3) {
                            break;
                        } else {
                            length3--;
                        }
                    }
                    String startValue2 = ReplySender.slice(length3, 1, i3, obj3);
                    HeartrateMonitorBinding binding5 = activity.binding;
                    if (binding5 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    String obj4 = binding5.endTimeText.getText().toString();
                    int i4 = 0;
                    boolean trimmed3 = false;
                    int length4 = obj4.length() - 1;
                    while (i4 <= length4) {
                        boolean blank4 = trimmed3 == false ? NullChecks.compareToSpace(obj4.charAt(i4)) <= 0 : NullChecks.compareToSpace(obj4.charAt(length4)) <= 0;
                        if (trimmed3 == false) {
                            if (!blank4) {
                                trimmed3 = true;
                            } else {
                                i4++;
                            }
                        } else if (!blank4) {
                            break;
                        } else {
                            length4--;
                        }
                    }
                    // The kept range is inclusive, hence the +1 for subSequence's exclusive end:
                    // with blanks at positions 0 and 6 of a 7-character text, i4 ends at 1 and
                    // length4 at 5, and characters 1 to 5 are kept.
                    String endValue2 = obj4.subSequence(i4, length4 + 1).toString();
                    bandCommands.getClass();
                    // buildSleepTimeCommand receives the flag and both trimmed times, and its
                    // result is handed to BleModel's writeData.
                    bleModel.writeData(BandCommands.buildSleepTimeCommand(checked, startValue2, endValue2));
                    // The status dialog with an empty message and the check image is shown as soon
                    // as writeData returns.
                    DialogHelper.showStatus(activity, "", R.drawable.check_update_img1, true);
                }
                break;
            default:
                // The singleton supplies the log tag and the settings intent, because this
                // instance's target is the activity, not a string.
                ActionHandler action = ActionHandler.getInstance();
                action.getClass();
                // Lowercasing makes the brand match case-insensitive, but the match is exact, so a
                // brand string with extra characters falls through to the last branch.
                String manufacturer = Build.BRAND.toLowerCase();
                String tag = (String) action.target;
                Log.i(tag, manufacturer);
                // On this path target must be a MainActivity.
                Context context = (MainActivity) target;
                if (TextUtils.equals(manufacturer, "xiaomi") || TextUtils.equals(manufacturer, "redmi")) {
                    // The first brand group gets two editor screens tried in turn before the
                    // fallback.
                    try {
                        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                        intent.putExtra("extra_pkgname", context.getPackageName());
                        context.startActivity(intent);
                    } catch (Exception e) {
                        try {
                            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                            intent.putExtra("extra_pkgname", context.getPackageName());
                            context.startActivity(intent);
                        } catch (Exception e2) { // otherwise jump to application details
                            // Last fallback: the app's own details page from
                            // createAppSettingsIntent.
                            context.startActivity(action.createAppSettingsIntent(context));
                        }
                    }
                } else if (TextUtils.equals(manufacturer, "samsung")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.setComponent(new ComponentName("com.samsung.android.packageinstaller", "com.android.packageinstaller.CMApplicationListActivity"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        context.startActivity(action.createAppSettingsIntent(context));
                    }
                } else if (TextUtils.equals(manufacturer, "meizu")) {
                    String ACTION = "com.meizu.safe.security.SHOW_APPSEC";
                    try {
                        Intent intent = new Intent(ACTION);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.putExtra("packageName", context.getPackageName());
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        context.startActivity(action.createAppSettingsIntent(context));
                    }
                } else if (TextUtils.equals(manufacturer, "huawei") || TextUtils.equals(manufacturer, "honor")) {
                    String CPackage = "com.huawei.systemmanager";
                    String clazz = "com.huawei.permissionmanager.ui.MainActivity";
                    try {
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ComponentName comp = new ComponentName(CPackage, clazz);
                        intent.setComponent(comp);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        context.startActivity(action.createAppSettingsIntent(context));
                    }
                } else if (TextUtils.equals(manufacturer, "sonymobile") || TextUtils.equals(manufacturer, "sony")) {
                    try {
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("packageName", context.getPackageName());
                        intent.setComponent(new ComponentName("com.sonymobile.cta", "com.sonymobile.cta.SomcCTAMainActivity"));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        context.startActivity(action.createAppSettingsIntent(context));
                    }
                } else if (TextUtils.equals(manufacturer, "vivo")) {
                    try {
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ComponentName comp = new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity");
                        intent.setComponent(comp);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        context.startActivity(action.createAppSettingsIntent(context));
                    }
                } else if (TextUtils.equals(manufacturer, "oppo")) {
                    try {
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("packageName", context.getPackageName());
                        ComponentName comp = new ComponentName("com.color.safecenter", "com.color.safecenter.permission.PermissionManagerActivity");
                        intent.setComponent(comp);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        context.startActivity(action.createAppSettingsIntent(context));
                    }
                } else if (TextUtils.equals(manufacturer, "lg")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("packageName", context.getPackageName());
                        ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.Settings$AccessLockSummaryActivity");
                        intent.setComponent(comp);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        context.startActivity(action.createAppSettingsIntent(context));
                    }
                } else if (TextUtils.equals(manufacturer, "letv")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("packageName", context.getPackageName());
                        ComponentName comp = new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.PermissionAndApps");
                        intent.setComponent(comp);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        context.startActivity(action.createAppSettingsIntent(context));
                    }
                } else if (TextUtils.equals(manufacturer, "360") || TextUtils.equals(manufacturer, "qihoo360")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("packageName", context.getPackageName());
                        ComponentName comp = new ComponentName("com.qihoo360.mobilesafe", "com.qihoo360.mobilesafe.ui.index.AppEnterActivity");
                        intent.setComponent(comp);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        context.startActivity(action.createAppSettingsIntent(context));
                    }
                }  else if (TextUtils.equals(manufacturer, "google")) {
                    String CPackage = "com.google.android.packageinstaller";
                    String clazz = "com.android.packageinstaller.permission.ui.ManagePermissionsActivity";
                    try {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("packageName", context.getPackageName());
                        ComponentName comp = new ComponentName(CPackage, clazz);
                        intent.setComponent(comp);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        context.startActivity(action.createAppSettingsIntent(context));
                    }
                } else {
                    // Brands with no branch go straight to the app details page, with no vendor
                    // screen tried.
                    context.startActivity(action.createAppSettingsIntent(context));
                }
                break;
        }
    }

    // Snaps the wheel back onto the nearest scale mark
    @Override
    public void onDragEnded() {
        DayRulerWheel wheel = (DayRulerWheel) target;
        // When scrollIntoRange returns true, the snap below is skipped.
        if (DayRulerWheel.scrollIntoRange(wheel)) {
            return;
        }
        // An offset between -1 and 1 is left as it is, so no snap animation starts.
        if (Math.abs(wheel.pixelOffset) > 1) {
            int offset = wheel.pixelOffset;
            int spacing = wheel.scaleSpacing;
            // With spacing 20, an offset of -12 passes 8 to animateScroll, 12 passes -8, and 7 is
            // passed unchanged; the half-spacing limits pick which mark the wheel settles on.
            if (offset < -(spacing / 2)) {
                wheel.scroller.animateScroll(offset + spacing, 0);
            } else {
                wheel.scroller.animateScroll(offset > spacing / 2 ? offset - spacing : offset, 0);
            }
        }
    }

    @Override
    public void onValueChanged(RulerWheel wheel, int i) {
        // The wheel is only null-checked; the values come from i and the wizard's text views.
        NullChecks.checkNotNullParameter("wheel", wheel);
        // The wheel value holds ten units per day, so 157 becomes day 15.
        int day = i / 10;
        WizardPageActivity activity = (WizardPageActivity) target;
        TextView textDay = activity.dayText;
        NullChecks.checkNotNull(textDay);
        textDay.setText(String.valueOf(day));
        TextView textMonth = activity.monthText;
        NullChecks.checkNotNull(textMonth);
        String monthText = textMonth.getText().toString();
        int monthEnd = monthText.length() - 1;
        int monthStart = 0;
        boolean monthTrimmed = false;
        while (monthStart <= monthEnd) {
            // Same two-ended trim as in onConfirm: skip characters for which compareToSpace
            // returns zero or less from the front, then from the back.
            boolean isWhitespace = NullChecks.compareToSpace(monthText.charAt(!monthTrimmed ? monthStart : monthEnd)) <= 0;
            if (!monthTrimmed) {
                if (!isWhitespace) {
                    monthTrimmed = true;
                } else {
                    monthStart++;
                }
            } else {
                if (!isWhitespace) {
                    break;
                }
                monthEnd--;
            }
        }
        // Integer.parseInt throws NumberFormatException if the trimmed month text is empty or not
        // a whole number.
        int month = Integer.parseInt(monthText.subSequence(monthStart, monthEnd + 1).toString());
        TextView textYear = activity.yearText;
        NullChecks.checkNotNull(textYear);
        String yearText = textYear.getText().toString();
        int yearEnd = yearText.length() - 1;
        int yearStart = 0;
        boolean yearTrimmed = false;
        while (yearStart <= yearEnd) {
            boolean isWhitespace = NullChecks.compareToSpace(yearText.charAt(!yearTrimmed ? yearStart : yearEnd)) <= 0;
            if (!yearTrimmed) {
                if (!isWhitespace) {
                    yearTrimmed = true;
                } else {
                    yearStart++;
                }
            } else {
                if (!isWhitespace) {
                    break;
                }
                yearEnd--;
            }
        }
        // The birthday is year, month and day joined with hyphens, and age is recomputed from it
        // at once, so the two are always updated together.
        activity.birthday = ReplySender.slice(yearEnd, 1, yearStart, yearText) + "-" + SportUtils.formatTwoDigits(month) + "-" + SportUtils.formatTwoDigits(day);
        activity.age = SportUtils.getAgeFromBirthday(activity.birthday);
    }

    @Override
    public void onScrollStarted(RulerWheel wheel) {
        // Only the null check runs; a scroll start changes no state.
        NullChecks.checkNotNullParameter("wheel", wheel);
    }

    @Override
    public void onScrollStopped(RulerWheel wheel) {
        // Only the null check runs; a scroll stop changes no state.
        NullChecks.checkNotNullParameter("wheel", wheel);
    }

    @Override
    public void onFinished() {
        DayRulerWheel wheel = (DayRulerWheel) target;
        // When scrollIntoRange returns true, the reset below is skipped.
        if (DayRulerWheel.scrollIntoRange(wheel)) {
            return;
        }
        // Clearing flinging marks the end of the fling that onStarted began.
        if (wheel.flinging) {
            wheel.getClass();
            wheel.flinging = false;
        }
        // Any partial offset left over is dropped, so the wheel redraws exactly on its current
        // mark.
        wheel.pixelOffset = 0;
        wheel.invalidate();
    }

    /**
     * Marks the wheel as flinging until onFinished clears the flag.
     */
    @Override
    public void onStarted() {
        ((DayRulerWheel) target).flinging = true;
        ((DayRulerWheel) target).getClass();
    }


    /**
     * Activity and View both implement KeyEvent.Callback, so any activity or view can become the
     * target with a chosen kind, such as a HeartrateMonitorActivity with kind 7.
     */
    public ActionHandler(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        target = callback;
    }

    /**
     * Fixes kind to 11 and keeps the title TextView as target; kind 11 has no case in onCancel, so
     * cancel is ignored.
     */
    public ActionHandler(ConstraintLayout layout, TextView tvTitle) {
        kind = 11;
        target = tvTitle;
    }

}
