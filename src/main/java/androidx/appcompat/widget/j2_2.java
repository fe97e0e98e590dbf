package androidx.appcompat.widget;

/**
 * App class under the name its callers use: several small app classes (bindings, listeners,
 * callbacks) stand under this one name, each constructor serving its callers' role.
 */
public class j2_2 implements android.view.View.OnTouchListener {
    public final int kind;
    public final Object a;

    // kind 1: touch listener on an AnchorPopupWindow's content root
    public j2_2(int kind, app.ui.AnchorPopupWindow popup) {
        this.kind = kind;
        this.a = popup;
    }

    // a touch on the screen behind the popup closes it; the touch itself goes on
    @Override
    public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
        app.ui.AnchorPopupWindow popup = (app.ui.AnchorPopupWindow) a;
        if (popup.isShowing()) {
            popup.dismiss();
        }
        return false;
    }
}
