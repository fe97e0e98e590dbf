package androidx.appcompat.widget;

import android.view.MotionEvent;
import android.view.View;

import app.ui.AnchorPopupWindow;

/**
 * App class under the name its callers use: several small app classes (bindings, listeners,
 * callbacks) stand under this one name, each constructor serving its callers' role.
 */
public class j2_2 implements View.OnTouchListener {
    public final int kind;
    public final Object a;

    // kind 1: touch listener on an AnchorPopupWindow's content root
    public j2_2(int kind, AnchorPopupWindow popup) {
        this.kind = kind;
        this.a = popup;
    }

    // a touch on the screen behind the popup closes it; the touch itself goes on
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AnchorPopupWindow popup = (AnchorPopupWindow) a;
        if (popup.isShowing()) {
            popup.dismiss();
        }
        return false;
    }
}
