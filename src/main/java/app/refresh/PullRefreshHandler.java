/*
 * A Handler whose type, fixed at construction, chooses what each message does to a
 * PullToRefreshLayout; the message's own fields are never read. Type 0 is one step that moves the
 * header or footer offset back toward zero, or stops it at the refresh or load threshold while
 * state 2 or 4 holds, and then relays the view out. Types 1 and 2 set state 5 and call startHide.
 * Type 3 shows the load-succeeded result and schedules a type 2 handler one second later. Type 4
 * and any other value call finishLoad(1).
 */
package app.refresh;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.wellevo.j_style.R;
import com.wellevo.j_style.views.pull.PullToRefreshLayout;

public final class PullRefreshHandler extends Handler {
    public final int type;
    public final PullToRefreshLayout layout;

    /**
     * Without a Looper argument the Handler binds to the looper of the thread that constructs it.
     */
    public PullRefreshHandler(PullToRefreshLayout layout, int i) {
        this.type = i;
        this.layout = layout;
    }

    public PullRefreshHandler(PullToRefreshLayout pullToRefreshLayout, Looper looper, int i) {
        super(looper);
        this.type = i;
        this.layout = pullToRefreshLayout;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        PullToRefreshLayout pullToRefreshLayout = this.layout;
        switch (this.type) {
            case 0:
                double d2 = pullToRefreshLayout.getMeasuredHeight();
                // Distance is the header offset plus the size of the negative footer offset. At
                // distance 0 the speed is 8 per step; at half the measured height it is
                // 5*tan(pi/4)+8 = 13, and it climbs steeply as distance nears the full height.
                double distance = pullToRefreshLayout.headerOffset + Math.abs(pullToRefreshLayout.footerOffset);
                // The return speed grows with the current pull distance
                pullToRefreshLayout.returnSpeed = (float) ((Math.tan(1.5707963267948966d / d2 * distance) * 5.0d) + 8.0d);
                // Runs only after the finger is lifted: in state 2 or 4, once the offset has
                // shrunk to the threshold it is reset to the threshold and the offset timer is
                // stopped.
                if (!pullToRefreshLayout.touching) {
                    if (pullToRefreshLayout.state == 2 && pullToRefreshLayout.headerOffset <= pullToRefreshLayout.refreshThreshold) {
                        pullToRefreshLayout.headerOffset = pullToRefreshLayout.refreshThreshold;
                        pullToRefreshLayout.offsetTimer.stop();
                    } else if (pullToRefreshLayout.state == 4 && (-pullToRefreshLayout.footerOffset) <= pullToRefreshLayout.loadThreshold) {
                        pullToRefreshLayout.footerOffset = -pullToRefreshLayout.loadThreshold;
                        pullToRefreshLayout.offsetTimer.stop();
                    }
                }
                // Only one side moves per step: the header if it is pulled down, otherwise the
                // footer, which is negative and rises by returnSpeed toward zero.
                float f = pullToRefreshLayout.headerOffset;
                if (f > 0.0f) {
                    pullToRefreshLayout.headerOffset = f - pullToRefreshLayout.returnSpeed;
                } else if (pullToRefreshLayout.footerOffset < 0.0f) {
                    pullToRefreshLayout.footerOffset += pullToRefreshLayout.returnSpeed;
                }
                // An overshoot below zero is clamped and the arrow animation cleared; state
                // returns to 0 unless it is 2 or 4, and the timer stops.
                if (pullToRefreshLayout.headerOffset < 0.0f) {
                    pullToRefreshLayout.headerOffset = 0.0f;
                    pullToRefreshLayout.refreshArrow.clearAnimation();
                    int i = pullToRefreshLayout.state;
                    if (i != 2 && i != 4) {
                        pullToRefreshLayout.setState(0);
                    }
                    pullToRefreshLayout.offsetTimer.stop();
                }
                // The same clamp for the footer, whose overshoot goes positive.
                if (pullToRefreshLayout.footerOffset > 0.0f) {
                    pullToRefreshLayout.footerOffset = 0.0f;
                    pullToRefreshLayout.loadArrow.clearAnimation();
                    int i2 = pullToRefreshLayout.state;
                    if (i2 != 2 && i2 != 4) {
                        pullToRefreshLayout.setState(0);
                    }
                    pullToRefreshLayout.offsetTimer.stop();
                }
                // Triggers a new layout pass after the offsets change.
                pullToRefreshLayout.requestLayout();
                return;
            case 1:
                pullToRefreshLayout.setState(5);
                pullToRefreshLayout.startHide();
                return;
            case 2:
                pullToRefreshLayout.setState(5);
                pullToRefreshLayout.startHide();
                return;
            // Replaces the loading icon with the success icon and text, then, 1000 ms later, a new
            // type 2 handler on this thread sets state 5 and calls startHide.
            case 3:
                pullToRefreshLayout.loadingIcon.clearAnimation();
                pullToRefreshLayout.loadingIcon.setVisibility(View.GONE);
                pullToRefreshLayout.loadResultIcon.setVisibility(View.VISIBLE);
                pullToRefreshLayout.loadResultText.setText(R.string.load_succeed);
                pullToRefreshLayout.loadResultIcon.setBackgroundResource(R.drawable.load_succeed);
                new PullRefreshHandler(pullToRefreshLayout, 2).sendEmptyMessageDelayed(0, 1000L);
                return;
            case 4:
                pullToRefreshLayout.finishLoad(1);
                return;
            default:
                pullToRefreshLayout.finishLoad(1);
                return;
        }
    }
}
