/*
 * Shared click handler whose action code selects one of several unrelated behaviours, with target
 * holding the object that behaviour needs and position the tapped index. Action 0 closes an
 * outdoor-history popup and, for its first item, deletes the selected record. Action 1 moves the
 * enabled flag to the tapped background skin and records the choice. Action 2 opens a clock's
 * detail screen for a result. Any other code dismisses the dialog and posts a follow-up task.
 */
package app.ui;

import app.bluetooth.TaskRunnable;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.col._3l.t3;
import com.wellevo.j_style.activitys.BackgroundGridActivity;
import com.wellevo.j_style.activitys.ClockInfoActivity;
import com.wellevo.j_style.activitys.ClockListActivity;
import com.wellevo.j_style.activitys.outdoor.OutdoorHistoryActivity;
import com.wellevo.j_style.entitys.BackgroundInfo;
import com.wellevo.j_style.entitys.LocationInfo;

import app.storage.DbHolder;
import app.storage.ProfileInstallerCallback;
import app.outdoor.ui.OutdoorHistoryItemListener;
import app.log.LogHelper;
import clock.ClockListAdapter;
import checks.NullChecks;
import dialog.DialogHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final int position;

    /**
     * Position comes first in the parameter list, before action and target.
     */
    public ActionClickListener(int position, int action, Object target) {
        this.action = action;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        Object target = this.target;
        // The target type must match the action: an AnchorPopupWindow for 0, a t3 whose d is a
        // BackgroundGridActivity for 1, and a ClockListAdapter whose context is a
        // ClockListActivity for 2. Any other pairing throws ClassCastException.
        switch (this.action) {
            case 0:
                AnchorPopupWindow anchorPopupWindow = (AnchorPopupWindow) target;
                // The popup closes before the callback check, so it is dismissed even when no
                // callback is set.
                anchorPopupWindow.dismiss();
                OutdoorHistoryItemListener outdoorHistoryItemListener = anchorPopupWindow.callback;
                if (outdoorHistoryItemListener != null) {
                    outdoorHistoryItemListener.getClass();
                    int defaultFlag = OutdoorHistoryActivity.DEFAULT_FLAG;
                    OutdoorHistoryActivity outdoorHistoryActivity = outdoorHistoryItemListener.activity;
                    NullChecks.checkParameter("this$0", outdoorHistoryActivity);
                    // Only the first popup item deletes; other positions just close the popup.
                    if (position == 0) {
                        ArrayList locations = outdoorHistoryActivity.locations;
                        // The activity's viewState is used as the index of the selected row, and
                        // its sport order is the key for the delete. Every LocationInfo row with
                        // that sport_order is removed.
                        int sportOrder = ((LocationInfo) locations.get(outdoorHistoryActivity.viewState)).getSportOrder();
                        DbManager db = DbHolder.getDb();
                        try {
                            db.delete(LocationInfo.class, WhereBuilder.b("sport_order", "=", Integer.valueOf(sportOrder)));
                        } catch (DbException e) {
                            // A DbException is only printed, and the steps below still remove the
                            // row from the in-memory list.
                            e.printStackTrace();
                        }
                        locations.remove(outdoorHistoryActivity.viewState);
                        RecyclerView.Adapter adapter = outdoorHistoryActivity.adapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;

            case 1:
                BackgroundGridActivity backgroundGridActivity = (BackgroundGridActivity) ((t3) target).d;
                int selectedSkin = backgroundGridActivity.selectedSkin;
                // Tapping the already selected skin does nothing. Otherwise the old skin is
                // disabled before the new one is enabled, so exactly one entry stays enabled.
                if (selectedSkin != position) {
                    ArrayList backgroundList = backgroundGridActivity.backgroundList;
                    ((BackgroundInfo) backgroundList.get(selectedSkin)).setEnabled(false);
                    ((BackgroundInfo) backgroundList.get(position)).setEnabled(true);
                    t3 gridAdapter = backgroundGridActivity.adapter;
                    NullChecks.checkNotNull(gridAdapter);
                    if (backgroundList != null) {
                        // The adapter receives the same list instance, so the enabled flags just
                        // changed show after notifyDataSetChanged.
                        gridAdapter.b = backgroundList;
                    } else {
                        gridAdapter.b = new ArrayList();
                    }
                    gridAdapter.notifyDataSetChanged();
                    ProfileInstallerCallback.getInstance().getClass();
                    // Records the chosen position in ProfileInstallerCallback.settings with the
                    // "skin" key.
                    ProfileInstallerCallback.settings.put(position, "skin");
                    // selectedSkin is updated last, so the next tap disables this skin.
                    backgroundGridActivity.selectedSkin = position;
                    return;
                }
                return;

            case 2:
                ClockListAdapter clockListAdapter = (ClockListAdapter) target;
                ClockListActivity clockListActivity = (ClockListActivity) clockListAdapter.context;
                clockListActivity.getClass();
                LogHelper.logInfo(clockListActivity.logTag, "clocks position = " + position, new Object[0]);
                Intent intent = new Intent();
                intent.setClass(clockListActivity, ClockInfoActivity.class);
                Bundle bundle = new Bundle();
                List list = clockListActivity.clocks;
                NullChecks.checkNotNull(list);
                // The tapped clock is passed as the "clock" extra and its index as "type". Request
                // code 11 identifies the reply in the activity's onActivityResult.
                bundle.putSerializable("clock", (Serializable) list.get(position));
                intent.putExtras(bundle);
                intent.putExtra("type", position);
                clockListActivity.startActivityForResult(intent, 11);
                return;

            default:
                DialogHelper.dismiss();
                // A Handler created without a Looper binds to the current thread's looper, so the
                // task runs on the click thread after 200 ms.
                new Handler().postDelayed(new TaskRunnable(29, this), 200L);
                return;
        }
    }
}
