package app.drawer;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class ScrollDirectionListener extends GestureDetector.SimpleOnGestureListener {

    /*
        Returns true when the scroll moves at least as far horizontally as it does vertically.*/
    @Override
    public final boolean onScroll(
        MotionEvent motionEvent,
        MotionEvent motionEvent1,
        float distanceX,
        float distanceY
    ) {
        // Ties count as horizontal, so equal or zero distances return true.
        return Math.abs(distanceY) <= Math.abs(distanceX);
    }
}
