/*
 * Holds the views of the outdoor trajectory screen as final fields, each set once by the
 * constructor from the matching argument, with no lookup or formatting of its own.
 */
package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.wellevo.j_style.views.TextViewDrawable;

/**
 * View binding of activity_outdoor_trajectory.
 */
public final class OutdoorTrajectoryBinding {
    public final RelativeLayout root;
    public final TextView calorie;
    public final TextView distance;
    public final TextView duration;
    public final MapView mapView;
    public final TextView pace;
    public final TextView speed;
    public final TextViewDrawable startTime;
    public final TextView step;
    public final TextView stride;

    /**
     * Seven of the ten arguments are TextViews passed by position, so swapping two of them still
     * compiles and only shows as a value in the wrong place.
     */
    public OutdoorTrajectoryBinding(RelativeLayout root, TextView calorie, TextView distance, TextView duration,
                                    MapView mapView, TextView pace, TextView speed, TextViewDrawable startTime,
                                    TextView step, TextView stride) {
        this.root = root;
        this.calorie = calorie;
        this.distance = distance;
        this.duration = duration;
        this.mapView = mapView;
        this.pace = pace;
        this.speed = speed;
        this.startTime = startTime;
        this.step = step;
        this.stride = stride;
    }
}
