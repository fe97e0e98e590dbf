package app.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Closes an AnchorPopupWindow when the screen behind it is touched.
 */
public class PopupDismissTouchListener implements View.OnTouchListener {
    public final int kind;
    public final AnchorPopupWindow popup;

    // kind 1: touch listener on an AnchorPopupWindow's content root
    public PopupDismissTouchListener(int kind, AnchorPopupWindow popup) {
        this.kind = kind;
        this.popup = popup;
    }

    // a touch on the screen behind the popup closes it; the touch itself goes on
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (popup.isShowing()) {
            popup.dismiss();
        }
        return false;
    }
}
