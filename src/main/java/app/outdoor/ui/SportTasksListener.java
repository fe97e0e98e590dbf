/*
 * Receives sport callbacks for the outdoor sport screen and writes into the activity's view
 * binding. updateStaticInfo copies each figure into two views and stores the fix in centerLatLng.
 * onTasksCompleted acts only when passed true: it swaps the progress view for the completed icon
 * and label. It also pauses the tracker held by the BleModel singleton, so the pause is seen by
 * anything else reading that instance.
 */
package app.outdoor.ui;

import android.view.View;

import com.amap.api.maps.model.LatLng;

import com.wellevo.j_style.activitys.outdoor.OutdoorSportActivity;
import com.wellevo.j_style.views.TasksCompletedView;

import databinding.OutdoorSportBinding;
import listeners.SportCallback;
import checks.NullChecks;

import app.device.BleModel;
import app.outdoor.OutdoorSportTracker;

public final class SportTasksListener implements SportCallback {
    public final OutdoorSportActivity activity;

    public SportTasksListener(OutdoorSportActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the run's figures from the latest fix on both pages (data page and map page) and keeps
     * the fix as the map-type buttons' camera centre.
     */
    public final void updateStaticInfo(LatLng latLng, String distance, String duration, String pace) {
        // binding must already be set here; a null binding fails at the first setText.
        OutdoorSportActivity outdoorSportActivity = this.activity;
        outdoorSportActivity.centerLatLng = latLng;
        OutdoorSportBinding outdoorSportBinding = outdoorSportActivity.binding;
        outdoorSportBinding.outdoorSportDistance.setText(distance);
        outdoorSportBinding.outdoorSportAmapDistance.setText(distance);
        outdoorSportBinding.outdoorSportDuration.setText(duration);
        outdoorSportBinding.outdoorSportAmapDuration.setText(duration);
        outdoorSportBinding.outdoorSportSpeed.setText(pace);
        outdoorSportBinding.outdoorSportAmapSpeed.setText(pace);
    }

    @Override
    public void onTasksCompleted(boolean state) {
        final int i = OutdoorSportActivity.DEFAULT_MAP_TYPE_INDEX;
        OutdoorSportActivity outdoorSportActivity = this.activity;
        NullChecks.checkParameterNotNull("this$0", outdoorSportActivity);
        // A false state changes nothing. The binding is re-read and checked before each of the
        // three views; throwUninitializedProperty reports the missing binding, and the throw null
        // after it keeps the branch from continuing.
        if (state) {
            OutdoorSportBinding outdoorSportBinding = outdoorSportActivity.binding;
            if (outdoorSportBinding == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            ((TasksCompletedView) outdoorSportBinding.tasksCompletedView).setVisibility(View.GONE);
            OutdoorSportBinding outdoorSportBinding2 = outdoorSportActivity.binding;
            if (outdoorSportBinding2 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            outdoorSportBinding2.completedIcon.setVisibility(View.VISIBLE);
            OutdoorSportBinding outdoorSportBinding3 = outdoorSportActivity.binding;
            if (outdoorSportBinding3 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            outdoorSportBinding3.completedLabel.setVisibility(View.VISIBLE);
            OutdoorSportTracker mapModule = BleModel.getInstance().mapModule;
            // With no tracker on the singleton only the views change; otherwise setting paused is
            // the only change made to it here.
            if (mapModule != null) {
                mapModule.paused = true;
            }
        }
    }

}
