/*
 * Runnable that MainActivity runs with an action code. Action 0 ends a pull-to-refresh, resetting
 * BleModel's sync state if the sync timer is still active. Any other value shows a confirm/cancel
 * dialog built from the activity's string resources.
 */
package app.ui.listeners;

import android.widget.TextView;

import androidx.appcompat.app.t0_2;

import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.main.MainActivity;
import com.wellevo.j_style.views.pull.PullToRefreshLayout;

import app.device.BleModel;
import dialog.DialogHelper;
import checks.NullChecks;

public final class MainActivityTask implements Runnable {

    public final int action;
    public final MainActivity activity;

    public MainActivityTask(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        // Only 0 is a distinct case; every other action value takes the dialog branch.
        switch (action) {
            case 0:
                int i = MainActivity.ZERO_VALUE;
                NullChecks.checkNotNullParameter("this$0", activity);
                // Only while timerActive is still set does it show the fixed status text and clear
                // every sync flag and day counter that onRefresh set up.
                if (BleModel.getInstance().timerActive) {
                    TextView textView = activity.connectStatusView;
                    NullChecks.checkNotNull(textView);
                    textView.setText("_是");
                    BleModel bleModel = BleModel.getInstance();
                    bleModel.timerActive = false;
                    bleModel.sumSportDay = 0;
                    bleModel.sumSportSyncing = false;
                    bleModel.detailSportDay = 0;
                    bleModel.detailSportSyncing = false;
                    bleModel.detailHeartrateDay = 0;
                    bleModel.detailHeartrateSyncing = false;
                }
                PullToRefreshLayout pullToRefreshLayout = activity.refreshLayout;
                NullChecks.checkNotNull(pullToRefreshLayout);
                // This runs whether or not the timer was active, so the refresh indicator always
                // stops.
                pullToRefreshLayout.finishRefresh(1);
                break;
            default:
                NullChecks.checkNotNullParameter("this$0", activity);
                // The options are ordered confirm first, then cancel.
                String[] options = {activity.getResources().getString(R.string.dialog_confirm), activity.getResources().getString(R.string.dialog_cancel)};
                DialogHelper.showDialog(activity, activity.getResources().getString(R.string.dialog_pointMessage), activity.getResources().getString(R.string.outdoor_dialog_location), options, new t0_2((Object) activity));
                break;
        }
    }
}
