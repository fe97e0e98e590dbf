/*
 * Draws or replays a recorded run on the trajectory screen's map, chosen by mode. Mode 0 adds the
 * smoothedPoints polyline, stores it in trajectoryLine, animates the camera to the first and last
 * points and places start and end markers. Any other mode replays the track with a marker moving
 * along smoothedPoints. It does nothing unless trajectoryLine is already set, so a mode-0 run must
 * come first. Both branches read aMap, smoothedPoints and locationInfo from the activity and fail
 * on null through the NullChecks helpers; the replay also writes one entry back into
 * smoothedPoints.
 */
package app.outdoor.ui;

import android.util.Pair;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.outdoor.OutdoorTrajectoryActivity;
import com.wellevo.j_style.entitys.LocationInfo;

import java.util.List;

import checks.NullChecks;

public final class TrajectoryDrawTask implements Runnable{
    /**
     * 0 selects drawing; every other value selects replay.
     */
    public final int mode;
    public final OutdoorTrajectoryActivity activity;
    public TrajectoryDrawTask(OutdoorTrajectoryActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        OutdoorTrajectoryActivity outdoorTrajectoryActivity;
        switch (mode){
            case 0:
                    // Draw the track, fit the camera to it and drop start/end markers
                    final int i = OutdoorTrajectoryActivity.DEFAULT_OFFSET;
                    outdoorTrajectoryActivity = activity;
                    NullChecks.checkParameterNotNull("this$0", outdoorTrajectoryActivity);
                    AMap aMap = outdoorTrajectoryActivity.aMap;
                    // A null aMap fails the run here, before anything is drawn.
                    NullChecks.checkNotNull(aMap);
                    // The stored polyline is what the replay branch tests before it runs.
                    outdoorTrajectoryActivity.trajectoryLine = aMap.addPolyline(new PolylineOptions()
                            .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.gps_custtexture))
                            .addAll(outdoorTrajectoryActivity.smoothedPoints).useGradient(true).width(18.0f));
                    LatLngBounds.Builder include = new LatLngBounds.Builder();
                    List<LatLng> list = outdoorTrajectoryActivity.smoothedPoints;
                    NullChecks.checkNotNull(list);
                    // Needs at least one smoothed point. An empty list fails at get(0).
                    include.include((LatLng) list.get(0));
                    List<LatLng> list2 = outdoorTrajectoryActivity.smoothedPoints;
                    NullChecks.checkNotNull(list2);
                    List<LatLng> list3 = outdoorTrajectoryActivity.smoothedPoints;
                    NullChecks.checkNotNull(list3);
                    // The bounds hold only the first and last entries.
                    include.include((LatLng) list2.get(list3.size() - 1));
                    AMap aMap2 = outdoorTrajectoryActivity.aMap;
                    NullChecks.checkNotNull(aMap2);
                    // The bounds get 100 pixels of padding and the camera move lasts 1000 ms.
                    aMap2.animateCamera(CameraUpdateFactory.newLatLngBounds(include.build(), 100), 1000, null);
                    AMap aMap3 = outdoorTrajectoryActivity.aMap;
                    NullChecks.checkNotNull(aMap3);
                    MarkerOptions markerOptions = new MarkerOptions();
                    List<LatLng> list4 = outdoorTrajectoryActivity.smoothedPoints;
                    NullChecks.checkNotNull(list4);
                    Marker icon = aMap3.addMarker(markerOptions.position((LatLng) list4.get(0))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.outdoor_marker_start)));
                    outdoorTrajectoryActivity.startMarker = icon;
                    // The start marker's scale animation is given 1500 and the end marker's,
                    // below, 2500, so the two finish at different times.
                    OutdoorTrajectoryActivity.startScaleAnimation(icon, 1500);
                    AMap aMap4 = outdoorTrajectoryActivity.aMap;
                    NullChecks.checkNotNull(aMap4);
                    MarkerOptions markerOptions2 = new MarkerOptions();
                    List<LatLng> list5 = outdoorTrajectoryActivity.smoothedPoints;
                    NullChecks.checkNotNull(list5);
                    List<LatLng> list6 = outdoorTrajectoryActivity.smoothedPoints;
                    NullChecks.checkNotNull(list6);
                    // The end marker uses the last entry, the same one used for the bounds.
                    Marker icon2 = aMap4.addMarker(markerOptions2.position((LatLng) list5.get(list6.size() - 1))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.outdoor_marker_stop)));
                    outdoorTrajectoryActivity.endMarker = icon2;
                    OutdoorTrajectoryActivity.startScaleAnimation(icon2, 2500);


                break;

            default:
                // Replay the track with a moving marker
                final int i8 = OutdoorTrajectoryActivity.DEFAULT_OFFSET;
                 outdoorTrajectoryActivity = activity;
                NullChecks.checkParameterNotNull("this$0", outdoorTrajectoryActivity);
                if (outdoorTrajectoryActivity.trajectoryLine != null) {
                    // The overlay and its marker are created once and kept in movingOverlay and
                    // pauseMarker; later replays reuse them and only replace the points and the
                    // duration.
                    if (outdoorTrajectoryActivity.movingOverlay == null) {
                        AMap aMap11 = outdoorTrajectoryActivity.aMap;
                        NullChecks.checkNotNull(aMap11);
                        Marker icon3 = aMap11.addMarker(
                                new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.outdoor_gps_icon)).anchor(0.5f, 0.5f));
                        outdoorTrajectoryActivity.pauseMarker = icon3;
                        outdoorTrajectoryActivity.movingOverlay = new MovingPointOverlay(outdoorTrajectoryActivity.aMap, icon3);
                    }
                    List<LatLng> list10 = outdoorTrajectoryActivity.smoothedPoints;
                    NullChecks.checkNotNull(list10);
                    // The point searched for is the track's own first entry, so the returned index
                    // marks where that point lies on the track. set() writes it back at that
                    // index, and the replay list runs from that index to the end.
                    LatLng latLng = list10.get(0);
                    Pair<Integer, LatLng> calShortestDistancePoint = SpatialRelationUtil.calShortestDistancePoint(outdoorTrajectoryActivity.smoothedPoints, latLng);
                    List<LatLng> list12 = outdoorTrajectoryActivity.smoothedPoints;
                    NullChecks.checkNotNull(list12);
                    Object first = calShortestDistancePoint.first;
                    NullChecks.checkExpressionNotNull("first", first);
                    list12.set(((Number) first).intValue(), latLng);
                    List<LatLng> list13 = outdoorTrajectoryActivity.smoothedPoints;
                    NullChecks.checkNotNull(list13);
                    Object first1 = calShortestDistancePoint.first;
                    NullChecks.checkExpressionNotNull("first", first1);
                    int intValue = ((Number) first1).intValue();
                    List<LatLng> list14 = outdoorTrajectoryActivity.smoothedPoints;
                    NullChecks.checkNotNull(list14);
                    // subList returns a view backed by smoothedPoints rather than a copy.
                    List<LatLng> subList = list13.subList(intValue, list14.size());
                    MovingPointOverlay movingPointOverlay = outdoorTrajectoryActivity.movingOverlay;
                    NullChecks.checkNotNull(movingPointOverlay);
                    movingPointOverlay.setPoints(subList);
                    LocationInfo locationInfo = outdoorTrajectoryActivity.locationInfo;
                    NullChecks.checkNotNull(locationInfo);
                    // The duration is capped at 30 and otherwise truncated: 125.4 gives 30, 12.9
                    // gives 12 and 0.5 gives 0.
                    int duration_d = locationInfo.getDuration_d() > 30.0d ? 30 : (int) outdoorTrajectoryActivity.locationInfo.getDuration_d();
                    MovingPointOverlay movingPointOverlay2 = outdoorTrajectoryActivity.movingOverlay;
                    NullChecks.checkNotNull(movingPointOverlay2);
                    movingPointOverlay2.setTotalDuration(duration_d);
                    MovingPointOverlay movingPointOverlay3 = outdoorTrajectoryActivity.movingOverlay;
                    NullChecks.checkNotNull(movingPointOverlay3);
                    movingPointOverlay3.startSmoothMove();
                }
        }
    }
}
