/*
 * Turns horizontal touch input into pixel deltas for a ScrollListener and animates flings and
 * programmed scrolls with a Scroller. handleTouch reports drag movement directly. Fling detection
 * goes through a GestureDetector whose WheelGestureListener starts the Scroller, and the Handler
 * with ScrollCallback then steps the animation. Those two classes read and write the scrolling
 * flag, lastScrollX and the Scroller directly.
 */
package scroll;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

public final class ScrollHelper {
    public final Handler handler;
    public final GestureDetector gestureDetector;
    public final ScrollListener listener;
    public int lastScrollX;
    public float lastTouchX;
    public boolean scrolling;
    public final Scroller scroller;

    public ScrollHelper(Context context, ScrollListener listener2) {
        WheelGestureListener gestureListener = new WheelGestureListener(0, this);
        this.handler = new Handler(new ScrollCallback(this));
        this.gestureDetector = new GestureDetector(context, gestureListener);
        // With long press enabled, holding the finger still would stop the detector from reporting
        // later scrolls and flings in the same gesture.
        this.gestureDetector.setIsLongpressEnabled(false);
        this.scroller = new Scroller(context);
        // A higher friction shortens flings, so the content stops sooner after a fast swipe.
        this.scroller.setFriction(0.05f);
        this.listener = listener2;
    }

    public final void handleTouch(MotionEvent motionEvent) {
        // Codes 0, 2 and 1 are ACTION_DOWN, ACTION_MOVE and ACTION_UP. getAction() is not masked,
        // so secondary-pointer events match none of them.
        switch (motionEvent.getAction()) {
            case 0:
                this.lastTouchX = motionEvent.getX();
                this.scroller.forceFinished(true);
                this.handler.removeMessages(0);
                this.handler.removeMessages(1);
                break;
            case 2:
                // The delta is truncated toward zero, and lastTouchX only moves when the delta is
                // non-zero, so moves of 0.4 px accumulate until they reach a whole pixel.
                int x = (int) (motionEvent.getX() - this.lastTouchX);
                if (x != 0) {
                    if (!this.scrolling) {
                        this.scrolling = true;
                        this.listener.onStarted();
                    }
                    this.listener.onScrolled(x);
                    this.lastTouchX = motionEvent.getX();
                    break;
                }
                break;
        }
        // An up event the detector does not consume, such as one without a fling, starts the
        // settling pass with message 1 at once.
        if (!this.gestureDetector.onTouchEvent(motionEvent) && motionEvent.getAction() == 1) {
            this.listener.onDragEnded();
            Handler handler2 = this.handler;
            handler2.removeMessages(0);
            handler2.removeMessages(1);
            this.handler.sendEmptyMessage(1);
        }
    }

    public final void animateScroll(int i, int i2) {
        this.scroller.forceFinished(true);
        this.lastScrollX = 0;
        // A zero duration means the 400 ms default. The scroll starts from 0 with lastScrollX
        // reset, so ScrollCallback's deltas add up to -i.
        this.scroller.startScroll(0, 0, i, 0, i2 != 0 ? i2 : 400);
        Handler handler2 = this.handler;
        handler2.removeMessages(0);
        handler2.removeMessages(1);
        this.handler.sendEmptyMessage(0);
        if (!this.scrolling) {
            this.scrolling = true;
            this.listener.onStarted();
        }
    }
}
