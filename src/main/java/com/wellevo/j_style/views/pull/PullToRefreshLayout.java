/*
 * Moves its three children as one column by two offsets: headerOffset, which is 0 or positive when
 * pulling down, and footerOffset, which is 0 or negative when pulling up. onLayout adds the two
 * together. dispatchTouchEvent sees every touch before the children, grows an offset by half the
 * finger's travel, and switches the state when that offset crosses the head's or foot's inner
 * height. On release it starts a refresh or a load and calls startHide. OffsetTimer then sends
 * step messages to a PullRefreshHandler on the main looper, and the finish methods show the
 * result.
 */
package com.wellevo.j_style.views.pull;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellevo.j_style.R;

import java.util.Timer;

import app.refresh.MessageSendTask;
import app.refresh.PullRefreshHandler;
import app.refresh.RefreshListener;

/**
 * Three children: the refresh head (refresh_head_layout), the pullable content (content_view) and
 * the load-more foot (load_more_layout). Pulling the content down past the head's height and
 * letting go starts a refresh; the owner ends it with refreshFinish / finishRefresh.
 * States: 0 init, 1 release to refresh, 2 refreshing, 3 release to load, 4 loading, 5 done.
 */
public class PullToRefreshLayout extends RelativeLayout {

    /**
     * Change state through setState and not directly, because setState is what updates the head
     * and foot views to match.
     */
    public int state = 0;
    public RefreshListener listener;
    /**
     * Touch moves clamp headerOffset at or above 0 and footerOffset at or below 0.
     */
    public float headerOffset, footerOffset;
    /**
     * Both thresholds start at 200, but the first layout replaces them with the measured heights
     * of the head's and foot's first child.
     */
    public float refreshThreshold = 200, loadThreshold = 200;
    public float returnSpeed = 8;
    /**
     * touching marks a finger back on the view during a refresh or load; canPull is reset to true
     * on every ACTION_DOWN.
     */
    public boolean touching, canPull = true;
    public final OffsetTimer offsetTimer;
    public View refreshArrow, refreshingIcon, refreshResultIcon;
    public TextView refreshResultText;
    public View loadArrow, loadingIcon, loadResultIcon;
    public TextView loadResultText;
    public View headView, contentView, footView;
    private boolean laidOut;
    private float lastY;
    private int events;
    private final RotateAnimation flipAnimation, spinAnimation;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The handler is bound to the main looper, so step messages sent from the timer thread are
        // handled on the UI thread.
        offsetTimer = new OffsetTimer(new PullRefreshHandler(this, Looper.getMainLooper(), 0));
        // flipAnimation turns an arrow 180° in 100 ms and holds the end pose (fillAfter);
        // spinAnimation turns the busy icon once every 1.5 s, linearly and without end.
        flipAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        flipAnimation.setDuration(100);
        flipAnimation.setFillAfter(true);
        spinAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spinAnimation.setDuration(1500);
        spinAnimation.setRepeatCount(Animation.INFINITE);
        spinAnimation.setInterpolator(new LinearInterpolator());
    }

    public void setOnRefreshListener(RefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the head and foot back (the timer steps the offsets through PullRefreshHandler, which
     * stops it when they reach their place); nothing to move, no timer.
     */
    public void startHide() {
        if (headerOffset == 0 && footerOffset == 0) {
            return;
        }
        // Steps run every 5 ms; schedule first cancels any task still running, so calling
        // startHide twice never runs two steppers.
        offsetTimer.schedule(5);
    }

    public void refreshFinish(int result) {
        finishRefresh(result);
    }

    /** Ends a refresh: 0 shows success, anything else failure, then hides after one second. */
    public void finishRefresh(int result) {
        // Stops the spinner before showing the result icon in its place.
        refreshingIcon.clearAnimation();
        refreshingIcon.setVisibility(View.GONE);
        refreshResultIcon.setVisibility(View.VISIBLE);
        if (result == 0) {
            refreshResultText.setText(R.string.refresh_succeed);
            refreshResultIcon.setBackgroundResource(R.drawable.refresh_succeed);
        } else {
            refreshResultText.setText(R.string.refresh_fail);
            refreshResultIcon.setBackgroundResource(R.drawable.refresh_failed);
        }
        // If the head is still pulled out, the result stays on screen and a PullRefreshHandler
        // built with 1 gets a message 1000 ms later; otherwise the state goes straight to 5 and
        // hiding starts.
        if (headerOffset > 0) {
            new PullRefreshHandler(this, 1).sendEmptyMessageDelayed(0, 1000);
        } else {
            setState(5);
            startHide();
        }
    }

    /** Ends a load: 0 shows success (PullRefreshHandler 3), anything else failure. */
    public void finishLoad(int result) {
        if (result == 0) {
            // Success passes all the work at once to a PullRefreshHandler built with 3 and leaves
            // the foot views alone here.
            new PullRefreshHandler(this, 3).sendEmptyMessage(0);
            return;
        }
        loadingIcon.clearAnimation();
        loadingIcon.setVisibility(View.GONE);
        loadResultIcon.setVisibility(View.VISIBLE);
        loadResultText.setText(R.string.load_fail);
        loadResultIcon.setBackgroundResource(R.drawable.load_failed);
        // footerOffset below 0 means the foot is still showing, the mirror of the head check in
        // finishRefresh.
        if (footerOffset < 0) {
            new PullRefreshHandler(this, 2).sendEmptyMessageDelayed(0, 1000);
        } else {
            setState(5);
            startHide();
        }
    }

    public void setState(int to) {
        state = to;
        // Only cases 0 to 4 change views; state 5 just records that a result is on show, which
        // later moves check against.
        switch (state) {
            case 0:
                // State 0 puts both head and foot back to their pull prompts and shows both arrows
                // again.
                refreshResultIcon.setVisibility(View.GONE);
                refreshResultText.setText(R.string.pull_to_refresh);
                refreshArrow.clearAnimation();
                refreshArrow.setVisibility(View.VISIBLE);
                loadResultIcon.setVisibility(View.GONE);
                loadResultText.setText(R.string.pullup_to_load);
                loadArrow.clearAnimation();
                loadArrow.setVisibility(View.VISIBLE);
                break;
            case 1:
                refreshResultText.setText(R.string.release_to_refresh);
                refreshArrow.startAnimation(flipAnimation);
                break;
            case 2:
                refreshArrow.clearAnimation();
                refreshingIcon.setVisibility(View.VISIBLE);
                // The arrow is made INVISIBLE rather than GONE, so it keeps its space in the head
                // while the spinner turns.
                refreshArrow.setVisibility(View.INVISIBLE);
                refreshingIcon.startAnimation(spinAnimation);
                refreshResultText.setText(R.string.refreshing);
                break;
            case 3:
                loadResultText.setText(R.string.release_to_load);
                loadArrow.startAnimation(flipAnimation);
                break;
            case 4:
                loadArrow.clearAnimation();
                loadingIcon.setVisibility(View.VISIBLE);
                loadArrow.setVisibility(View.INVISIBLE);
                loadingIcon.startAnimation(spinAnimation);
                loadResultText.setText(R.string.loading);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture stops any stepping that is running, so the finger picks the
                // content up where it currently is.
                lastY = ev.getY();
                offsetTimer.stop();
                events = 0;
                canPull = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // A second finger going down or up sets events to -1, so the next move only
                // updates lastY and adds no offset, which avoids a jump between pointers.
                events = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (events == 0) {
                    PullableView pullable = (PullableView) contentView;
                    // Pulls down when the head is already out, or when the content is at its top
                    // and no load is running. The move is halved: 100 px of finger travel adds 50
                    // px of offset, clamped at 0.
                    if (headerOffset > 0 || (pullable.canPullDown() && canPull && state != 4)) {
                        headerOffset = Math.max(0, headerOffset + (ev.getY() - lastY) / 2);
                        if (state == 2) {
                            touching = true;
                        }
                    } else if (footerOffset < 0 || (pullable.canPullUp() && canPull && state != 2)) {
                        // Pulling up mirrors the pull down: the offset is clamped at 0 from above,
                        // and it is refused while a refresh runs.
                        footerOffset = Math.min(0, footerOffset + (ev.getY() - lastY) / 2);
                        if (state == 4) {
                            touching = true;
                        }
                    }
                } else {
                    events = 0;
                }
                lastY = ev.getY();
                // requestLayout makes onLayout place the children at the new offset.
                requestLayout();
                if (headerOffset > 0) {
                    // The state goes from 0 to 1 once the head passes the threshold and back to 0
                    // below it; with a threshold of 120, an offset of 130 shows release to refresh
                    // and 110 reverts.
                    if (headerOffset <= refreshThreshold && (state == 1 || state == 5)) {
                        setState(0);
                    }
                    if (headerOffset >= refreshThreshold && state == 0) {
                        setState(1);
                    }
                } else if (footerOffset < 0) {
                    // Same switching for the foot, between states 0 and 3, using the size of the
                    // negative offset.
                    if (-footerOffset <= loadThreshold && (state == 3 || state == 5)) {
                        setState(0);
                    }
                    if (-footerOffset >= loadThreshold && state == 0) {
                        setState(3);
                    }
                }
                // Once the offsets add up to more than 8 px, the event handed to the children
                // becomes a cancel, so a pull does not also press or scroll a child.
                if (headerOffset + Math.abs(footerOffset) > 8) {
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
            case MotionEvent.ACTION_UP:
                // touching is cleared only when the release happens beyond a threshold.
                if (headerOffset > refreshThreshold || -footerOffset > loadThreshold) {
                    touching = false;
                }
                // A release in state 1 or 3 starts the refresh or load and calls the listener if
                // one is set; startHide then runs in every case.
                if (state == 1) {
                    setState(2);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else if (state == 3) {
                    setState(4);
                    if (listener != null) {
                        listener.onLoadMore();
                    }
                }
                startHide();
                break;
            default:
                break;
        }
        // The children always get the event, possibly turned into a cancel, and returning true
        // keeps the rest of the gesture here even if no child takes it.
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child order is fixed as head, content, foot, and contentView must be a PullableView
        // because touch moves cast it.
        headView = getChildAt(0);
        contentView = getChildAt(1);
        footView = getChildAt(2);
        refreshArrow = headView.findViewById(R.id.pull_icon);
        refreshResultText = headView.findViewById(R.id.state_tv);
        refreshingIcon = headView.findViewById(R.id.refreshing_icon);
        refreshResultIcon = headView.findViewById(R.id.state_iv);
        loadArrow = footView.findViewById(R.id.pullup_icon);
        loadResultText = footView.findViewById(R.id.loadstate_tv);
        loadingIcon = footView.findViewById(R.id.loading_icon);
        loadResultIcon = footView.findViewById(R.id.loadstate_iv);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The thresholds are read only once, at the first layout.
        if (!laidOut) {
            laidOut = true;
            refreshThreshold = ((ViewGroup) headView).getChildAt(0).getMeasuredHeight();
            loadThreshold = ((ViewGroup) footView).getChildAt(0).getMeasuredHeight();
        }
        // The offsets are added together: the head's bottom sits at the offset, the content starts
        // there and the foot follows the content's bottom. Offset 50 puts the head's bottom at y
        // 50.
        int offset = (int) (headerOffset + footerOffset);
        headView.layout(0, offset - headView.getMeasuredHeight(), headView.getMeasuredWidth(), offset);
        contentView.layout(0, offset, contentView.getMeasuredWidth(), offset + contentView.getMeasuredHeight());
        footView.layout(0, offset + contentView.getMeasuredHeight(), footView.getMeasuredWidth(), offset + contentView.getMeasuredHeight() + footView.getMeasuredHeight());
    }

    /** Sends one step message to the handler every period ms (MessageSendTask on a Timer). */
    public static final class OffsetTimer {
        public final Handler handler;
        /**
         * true makes the Timer a daemon, so its thread does not keep the process alive.
         */
        public final Timer timer = new Timer(true);
        public MessageSendTask task;

        public OffsetTimer(Handler handler) {
            this.handler = handler;
        }

        public void schedule(long period) {
            stop();
            // A cancelled TimerTask cannot be scheduled again, so each schedule makes a new task;
            // a delay of 0 sends the first step at once.
            task = new MessageSendTask(handler, 0);
            timer.schedule(task, 0, period);
        }

        public void stop() {
            if (task != null) {
                // cancel ends further runs of this task only, and the Timer thread stays for the
                // next schedule.
                task.cancel();
                task = null;
            }
        }
    }
}
