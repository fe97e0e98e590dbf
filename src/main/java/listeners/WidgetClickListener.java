package listeners;

import android.app.Activity;

/**
 * Left (back) button of the header bar. By default it closes the screen.
 */
public interface WidgetClickListener {

    default void onClickLeft() {
        if (this instanceof Activity) {
            ((Activity) this).finish();
        }
    }
}
