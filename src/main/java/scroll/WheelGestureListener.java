/*
 * Provides gesture callbacks for two owners, chosen by type: with type 0 it serves a ScrollHelper
 * and only starts horizontal flings, and with type 1 it moves a WheelView vertically. The owner is
 * stored as an Object and cast on each call, so the constructor's type must match the owner's
 * class or a ClassCastException follows. For a WheelView it stops a running animation on
 * touch-down, turns drags into scroll steps, and starts a bounded or unbounded fling from the
 * current pixel offset.
 */
package scroll;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;


import app.bluetooth.ReplySender;

import com.wellevo.j_style.views.wheel.WheelView;

import java.util.Iterator;

public final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
    // 0: owner is a ScrollHelper, 1: owner is a WheelView
    public final int type;
    public final Object owner;

    public WheelGestureListener(int i, Object obj) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        switch (this.type) {
            case 1:
                WheelView wheelView = (WheelView) this.owner;
                // A touch on an idle wheel returns false. On a moving wheel it halts the Scroller
                // and drops queued messages 0 and 1, so the wheel stops where the finger lands.
                if (!wheelView.scrolling) {
                    return false;
                }
                wheelView.scroller.forceFinished(true);
                Handler handler = wheelView.animationHandler;
                handler.removeMessages(0);
                handler.removeMessages(1);
                return true;
            default:
                return super.onDown(motionEvent);
        }
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        switch (this.type) {
            case 0:
                ScrollHelper scrollHelper = (ScrollHelper) this.owner;
                scrollHelper.lastScrollX = 0;
                // The horizontal velocity is negated, and the range spans nearly the whole int
                // range, so a fling never reaches a bound. ScrollCallback's old-minus-new delta
                // turns the motion back into the drag's direction.
                scrollHelper.scroller.fling(0, 0, (int) (-f), 0, -2147483647, Integer.MAX_VALUE, 0, 0);
                Handler handler2 = scrollHelper.handler;
                handler2.removeMessages(0);
                handler2.removeMessages(1);
                // Message 0 makes ScrollCallback call onDragEnded once the fling stops.
                scrollHelper.handler.sendEmptyMessage(0);
                return true;
            default:
                WheelView wheelView = (WheelView) this.owner;
                int i = wheelView.currentItem;
                // The start position is in pixels: with 50 px items, item 3 and offset 10 give
                // 160.
                wheelView.lastScrollY = (WheelView.getItemHeight(wheelView) * i) + wheelView.scrollingOffset;
                // Cyclic wheels fling without bounds; otherwise the bound is
                // adapter.getItemsCount() times the item height.
                int b = wheelView.cyclic ? Integer.MAX_VALUE : wheelView.adapter.getItemsCount() * WheelView.getItemHeight(wheelView);
                // The vertical velocity is negated and halved. A non-cyclic wheel with 10 items of
                // 50 px stays within 0 to 500, while a cyclic wheel may run far to either side.
                wheelView.scroller.fling(0, wheelView.lastScrollY, 0, ((int) (-f2)) / 2, 0, 0, wheelView.cyclic ? -b : 0, b);
                WheelView.startScrolling(wheelView);
                return true;
        }
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        switch (this.type) {
            case 0:
                // For type 0, ScrollHelper.handleTouch already reports drag movement, so this only
                // marks the event as consumed.
                return true;
            default:
                int[] iArr = WheelView.COLORS;
                WheelView wheelView = (WheelView) this.owner;
                // The first scroll step of a gesture sets the flag and calls notifyListener for
                // each scrolling listener; later steps skip this.
                if (!wheelView.scrolling) {
                    wheelView.scrolling = true;
                    Iterator it = wheelView.scrollingListeners.iterator();
                    while (it.hasNext()) {
                        ReplySender.notifyListener(it.next());
                    }
                }
                // distanceY is the previous minus the current position, so negating it makes a
                // downward drag a positive scroll amount.
                WheelView.doScroll(wheelView, (int) (-f2));
                return true;
        }
    }
}
