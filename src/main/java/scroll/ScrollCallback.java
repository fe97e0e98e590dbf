/*
 * Advances a ScrollHelper's Scroller animation one step per Handler message and forwards each
 * position change to its listener. Message 0 marks a fling or programmed scroll. When it ends,
 * onDragEnded runs and message 1 follows as a settling pass. When message 1 ends, onFinished fires
 * once and the scrolling flag is cleared. Each unfinished step reposts the same message code, so
 * the loop lasts as long as the Scroller runs.
 */
package scroll;

import android.os.Handler;
import android.os.Message;

public final class ScrollCallback implements Handler.Callback {
    public final ScrollHelper helper;

    public ScrollCallback(ScrollHelper scrollHelper) {
        this.helper = scrollHelper;
    }

    @Override
    public final boolean handleMessage(Message message) {
        ScrollHelper scrollHelper = this.helper;
        scrollHelper.scroller.computeScrollOffset();
        int currX = scrollHelper.scroller.getCurrX();
        // The delta is old minus new, so a Scroller moving from 0 to 100 reports a total of -100
        // to onScrolled.
        int i = scrollHelper.lastScrollX - currX;
        scrollHelper.lastScrollX = currX;
        if (i != 0) {
            scrollHelper.listener.onScrolled(i);
        }
        // The animation ends once it is less than one pixel from its target; lastScrollX jumps to
        // the target, and that last fraction is not reported.
        if (Math.abs(currX - scrollHelper.scroller.getFinalX()) < 1) {
            scrollHelper.lastScrollX = scrollHelper.scroller.getFinalX();
            scrollHelper.scroller.forceFinished(true);
        }
        if (!scrollHelper.scroller.isFinished()) {
            scrollHelper.handler.sendEmptyMessage(message.what);
        } else if (message.what == 0) {
            scrollHelper.listener.onDragEnded();
            Handler handler = scrollHelper.handler;
            // Clearing the queue here also removes any message 0 posted by a scroll started inside
            // onDragEnded, so such a scroll runs on under message 1 and ends with onFinished.
            handler.removeMessages(0);
            handler.removeMessages(1);
            scrollHelper.handler.sendEmptyMessage(1);
        } else if (scrollHelper.scrolling) {
            scrollHelper.listener.onFinished();
            scrollHelper.scrolling = false;
        }
        return true;
    }
}
