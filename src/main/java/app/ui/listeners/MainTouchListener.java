/*
 * Touch listener that turns off pulling on MainActivity's refresh layout whenever a touch reaches
 * the view it is attached to.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.wellevo.j_style.activitys.main.MainActivity;
import com.wellevo.j_style.views.pull.PullToRefreshLayout;

import checks.NullChecks;

public final class MainTouchListener implements View.OnTouchListener {

    public final MainActivity activity;

    public MainTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = MainActivity.ZERO_VALUE;
        MainActivity activity = this.activity;
        NullChecks.checkNotNullParameter("this$0", activity);
        PullToRefreshLayout pullToRefreshLayout = activity.refreshLayout;
        // The refresh layout may still be null, in which case nothing changes.
        if (pullToRefreshLayout != null) {
            pullToRefreshLayout.canPull = false;
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch.
        return false;
    }
}
