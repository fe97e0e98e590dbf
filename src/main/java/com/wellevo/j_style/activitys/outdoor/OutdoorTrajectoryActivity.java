/*
 * Shows a finished outdoor workout as a summary of its figures plus a map of its route.
 * createContentView inflates the layout, checks that each required view exists and keeps the value
 * views in binding. initData reads binding, so it needs createContentView to have run first. It
 * takes the summary record from the intent and loads that workout's point rows from the database
 * by sport order. It then passes their coordinates through a distance filter, a smoothing pass and
 * a second filter, fills the text fields, centres the map and posts two delayed drawing tasks,
 * while the lifecycle overrides forward each event to the MapView and onDestroy releases the map
 * objects held in fields.
 */
package com.wellevo.j_style.activitys.outdoor;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.BaseActivity;
import com.wellevo.j_style.entitys.LocationInfo;
import com.wellevo.j_style.entitys.ShareDialogInfo;
import com.wellevo.j_style.entitys.UserInfo;
import com.wellevo.j_style.views.CommonHeadView;
import com.wellevo.j_style.views.TextViewDrawable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import accessibility.SportUtils;

import app.outdoor.SegmentDistance;
import app.outdoor.ui.TrajectoryDrawTask;
import app.storage.DbHolder;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import databinding.OutdoorTrajectoryBinding;

import ui.ViewFinder;

import listeners.ChartDataCallback;
import listeners.WidgetClickListener;

/**
 * The activity registers itself as both header click listeners in createContentView, and its own
 * onClickLeft does nothing.
 */
public final class OutdoorTrajectoryActivity extends BaseActivity implements WidgetClickListener, ChartDataCallback {
    
    public static final int DEFAULT_OFFSET = 0;
    
    /**
     * Created from the MapView the first time initData gets that far; the null check there keeps a
     * repeat call from redoing the camera move and the draw posts.
     */
    public AMap aMap;
    /**
     * Output of initData's filter, smooth and filter passes; its first entry is the camera target,
     * and an empty list stops the map setup before any drawing is posted.
     */
    public ArrayList smoothedPoints;
    /**
     * Summary record passed in the intent under "total_location_info"; it supplies the sport order
     * that selects the point rows and every figure shown in the text views.
     */
    public LocationInfo locationInfo;
    /**
     * Point rows of this workout in the order findAll returns them; only their latitude and
     * longitude are read here.
     */
    public List locationList;
    /**
     * onDestroy releases each of these map objects that is non-null, clearing the overlay's move
     * listener before destroying it.
     */
    public MovingPointOverlay movingOverlay;
    public Polyline trajectoryLine;
    public Marker startMarker;
    public Marker endMarker;
    public Marker pauseMarker;
    /**
     * Assigned only in createContentView; every lifecycle override dereferences binding.mapView,
     * so each depends on that method having run.
     */
    public OutdoorTrajectoryBinding binding;
    /**
     * Holds the pass count and the smoothing state; initData resets the step values before the
     * smoothing pass, and each pass overwrites them as it goes.
     */
    public SegmentDistance pathSmoother;
    /**
     * Filled in initData with one entry per share name, each paired with the icon at the same
     * index.
     */
    public final ArrayList shareItems = new ArrayList();
    
    /**
     * Grows the marker from zero to full size on both axes at a constant rate over duration
     * milliseconds; the animation is attached to the marker first because startAnimation plays the
     * one that is set.
     */
    public static void startScaleAnimation(Marker marker, int duration) {
        Animation anim = (Animation) (new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F));
        anim.setInterpolator((android.view.animation.Interpolator) (new LinearInterpolator()));
        anim.setDuration(duration);
        marker.setAnimation(anim);
        marker.startAnimation();
    }
    
    @Override
    public final void onClickLeft() {
    }
    
    @Override
    public final View createContentView() {
        // Android requires window features to be requested before content is added, so this comes
        // before inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent; the root is cast to RelativeLayout for the binding and is later
        // placed inside the header view.
        View container = this.getLayoutInflater().inflate(R.layout.activity_outdoor_trajectory, null, false);
        // Each lookup stores its id in viewId before checking the result, so a missing view drops
        // straight to the throw with viewId naming it. Unit labels, layouts and icons are only
        // checked for presence, while the value views are kept for the binding.
        int viewId = R.id.outdoor_trajectory_calorie;
        TextView calorieTextView = (TextView) ViewFinder.findView(container, viewId);
        if (calorieTextView != null) {
            viewId = R.id.outdoor_trajectory_calorie_unit;
            if ((TextView) ViewFinder.findView(container, viewId) != null) {
                viewId = R.id.outdoor_trajectory_distance;
                TextView distanceTextView = (TextView) ViewFinder.findView(container, viewId);
                if (distanceTextView != null) {
                    viewId = R.id.outdoor_trajectory_distance_unit;
                    if ((TextView) ViewFinder.findView(container, viewId) != null) {
                        viewId = R.id.outdoor_trajectory_duration;
                        TextView durationTextView = (TextView) ViewFinder.findView(container, viewId);
                        if (durationTextView != null) {
                            viewId = R.id.outdoor_trajectory_duration_unit;
                            if ((TextView) ViewFinder.findView(container, viewId) != null) {
                                viewId = R.id.outdoor_trajectory_layout;
                                if ((ConstraintLayout) ViewFinder.findView(container, viewId) != null) {
                                    viewId = R.id.outdoor_trajectory_layout_data1;
                                    if ((LinearLayout) ViewFinder.findView(container, viewId) != null) {
                                        viewId = R.id.outdoor_trajectory_layout_data2;
                                        if ((LinearLayout) ViewFinder.findView(container, viewId) != null) {
                                            viewId = R.id.outdoor_trajectory_layout_unit1;
                                            if ((LinearLayout) ViewFinder.findView(container, viewId) != null) {
                                                viewId = R.id.outdoor_trajectory_layout_unit2;
                                                if ((LinearLayout) ViewFinder.findView(container, viewId) != null) {
                                                    viewId = R.id.outdoor_trajectory_mapview;
                                                    MapView mapView = (MapView) ViewFinder.findView(container, viewId);
                                                    if (mapView != null) {
                                                        viewId = R.id.outdoor_trajectory_pace;
                                                        TextView paceTextView = (TextView) ViewFinder.findView(container, viewId);
                                                        if (paceTextView != null) {
                                                            viewId = R.id.outdoor_trajectory_pace_unit;
                                                            if ((TextView) ViewFinder.findView(container, viewId) != null) {
                                                                viewId = R.id.outdoor_trajectory_speed;
                                                                TextView speedTextView = (TextView) ViewFinder.findView(container, viewId);
                                                                if (speedTextView != null) {
                                                                    viewId = R.id.outdoor_trajectory_speed_unit;
                                                                    if ((TextView) ViewFinder.findView(container, viewId) != null) {
                                                                        viewId = R.id.outdoor_trajectory_start_icon;
                                                                        if ((TextViewDrawable) ViewFinder.findView(container, viewId) != null) {
                                                                            viewId = R.id.outdoor_trajectory_start_time;
                                                                            TextViewDrawable startTimeTextView = (TextViewDrawable) ViewFinder.findView(container, viewId);
                                                                            if (startTimeTextView != null) {
                                                                                viewId = R.id.outdoor_trajectory_step;
                                                                                TextView stepTextView = (TextView) ViewFinder.findView(container, viewId);
                                                                                if (stepTextView != null) {
                                                                                    viewId = R.id.outdoor_trajectory_step_unit;
                                                                                    if ((TextView) ViewFinder.findView(container, viewId) != null) {
                                                                                        viewId = R.id.outdoor_trajectory_stop_icon;
                                                                                        if ((TextViewDrawable) ViewFinder.findView(container, viewId) != null) {
                                                                                            viewId = R.id.outdoor_trajectory_stride;
                                                                                            TextView strideTextView = (TextView) ViewFinder.findView(container, viewId);
                                                                                            if (strideTextView != null) {
                                                                                                viewId = R.id.outdoor_trajectory_stride_unit;
                                                                                                if ((TextView) ViewFinder.findView(container, viewId) != null) {
                                                                                                    
                                                                                                    // Only the root and the value views are kept, and
                                                                                                    // their order here has to match the binding
                                                                                                    // constructor's parameters.
                                                                                                    this.binding = new OutdoorTrajectoryBinding(
                                                                                                            (RelativeLayout) container,
                                                                                                            calorieTextView,
                                                                                                            distanceTextView,
                                                                                                            durationTextView,
                                                                                                            mapView,
                                                                                                            paceTextView,
                                                                                                            speedTextView,
                                                                                                            startTimeTextView,
                                                                                                            stepTextView,
                                                                                                            strideTextView
                                                                                                    );
                                                                                                    
                                                                                                    // Wraps the body in a header coloured with
                                                                                                    // outdoor_title_color; this activity handles both
                                                                                                    // header taps, and the wrapper's result becomes the
                                                                                                    // content view.
                                                                                                    CommonHeadView headView = new CommonHeadView(this, R.color.outdoor_title_color, null);
                                                                                                    headView.setOnClickLeftListener(this);
                                                                                                    headView.setOnClickRightListener(this);
                                                                                                    
                                                                                                    return headView.wrapBody((RelativeLayout) binding.root);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // Reached only after some lookup returns null; viewId still holds that view's id, so
        // getResourceName puts its full resource name in the message.
        String resourceName = container.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void initData() {
        // Without the summary record there is nothing to show, so the activity closes and the rest
        // of the setup is skipped.
        if ((this.locationInfo = (LocationInfo) (this.getIntent().getSerializableExtra("total_location_info"))) == null) {
            this.finish();
            return;
        }
        
        // Names and icons are read as parallel arrays, so the name at index i gets the icon
        // resource at index i.
        String[] shareNames = x.app().getResources().getStringArray(R.array.share_name);
        
        TypedArray shareIcons = x.app().getResources().obtainTypedArray(R.array.share_icon);
        
        // getResourceId falls back to 0 for an entry that is not a resource; the TypedArray is
        // recycled once all the ids are copied out and is not read after that.
        int length = shareIcons.length();
        int[] icons = new int[length];
        
        int i = 0;
        
        for (int iconCount = length; i < iconCount; ++i) {
            icons[i] = shareIcons.getResourceId(i, 0);
        }
        
        shareIcons.recycle();
        
        length = shareNames.length;
        
        for (int index = 0; index < length; ++index) {
            ShareDialogInfo shareDialogInfo = new ShareDialogInfo();
            
            shareDialogInfo.setName(shareNames[index]);
            shareDialogInfo.setResId(icons[index]);
            shareItems.add(shareDialogInfo);
        }
        
        // With no stored user a default profile is used, and since only its weight feeds the
        // calorie figures below, those figures then assume 65 kg.
        UserInfo userinfo = SportUtils.findUserInfo();
        if (userinfo == null) {
            userinfo = new UserInfo();
            userinfo.setSex(0);
            userinfo.setAge(25);
            userinfo.setHeight(175);
            userinfo.setWeight(65);
        }
        
        SegmentDistance pathSmoother = this.pathSmoother = new SegmentDistance();
        
        // Sets the number of smoothing passes per point; the pass loop clamps this to 1 through 5,
        // so 4 is used as it is.
        pathSmoother.smoothing = 4;
        
        int sportOrder = locationInfo.getSportOrder();
        DbManager db = DbHolder.getDb();
        
        List list;
        try {
            // Selects the per-point rows of this workout, meaning rows not flagged total that
            // share the summary's sport order; on a DbException the stack trace is printed and the
            // list is set to null.
            list = db.selector(LocationInfo.class)
                    .where("total", "=", false)
                    .and("sport_order", "=", sportOrder)
                    .findAll();
        } catch (DbException e) {
            e.printStackTrace();
            list = null;
        }
        locationList = list;
        
        List points = (List) (new ArrayList());
        
        // Builds one LatLng per row in the same order, with latitude first as LatLng expects.
        int size = ((Collection) locationList).size();
        
        for (i = 0; i < size; ++i) {
            double latitude = ((LocationInfo) locationList.get(i)).getLatitude();
            
            points.add(new LatLng(latitude, ((LocationInfo) locationList.get(i)).getLongitude()));
        }
        
        pathSmoother = this.pathSmoother;
        
        // Drop points lying too far from the segment between their neighbours
        if (points.size() > 2) {
            LatLng lastPoint = null;
            List oriLatLngList = (List) (new ArrayList());
            
            int index = 0;
            int count = points.size();
            
            
            // The first and last points are always kept. Each other point is measured against the
            // segment from the last kept point to the next raw point and is kept only when that
            // distance is below 10, so a dropped spike leaves the following point judged against
            // the same earlier kept point.
            while (index < count) {
                if (oriLatLngList.size() != 0) {
                    lastPoint = (LatLng) (oriLatLngList.get(oriLatLngList.size() - 1));
                }
                
                LatLng curPoint = (LatLng) (points.get(index));
                if (lastPoint != null) {
                    if (index != points.size() - 1) {
                        if (SegmentDistance.pointToSegmentDistance(curPoint, lastPoint, (LatLng) (points.get(index + 1))) < 10.0F) {
                            oriLatLngList.add(curPoint);
                        }
                        
                        ++index;
                        continue;
                    }
                }
                
                oriLatLngList.add(curPoint);
                ++index;
            }
            
            // Lists of one or two points skip this filter and pass through unchanged.
            points = oriLatLngList;
        }
        
        int smoothing = pathSmoother.smoothing;
        List outPoints = (List) (new ArrayList());
        
        // Smooth each point against the last accepted one; fewer than three points leave the list empty
        if (points.size() > 2) {
            
            // The step values are reset to the same starting constants on every run, so state left
            // in pathSmoother from earlier does not carry into this trajectory.
            pathSmoother.dx = 0.001;
            pathSmoother.dy = 0.001;
            pathSmoother.ratio = 5.698402909980532E-4;
            pathSmoother.projDistance = 5.698402909980532E-4;
            
            // The first point is output unchanged and becomes the anchor for the second.
            LatLng lastLatLng = (LatLng) (points.get(0));
            outPoints.add(lastLatLng);
            int index = 1;
            int count = points.size();
            
            
            // Each raw point is pulled toward the last output point. A pass sets the longitude to
            // last + (current - last) * w, does the same for the latitude, and feeds the result
            // back as current. With the starting values w is about 0.755 and ratio and
            // projDistance stay near their start. Four passes therefore leave the point about
            // 0.755^4, or roughly 0.325, of the way from last, so longitudes 120.000 and 120.010
            // give 120.00325.
            while (index < count) {
                LatLng curLatLng = (LatLng) (points.get(index));
                if (pathSmoother.dx == 0.0 || pathSmoother.dy == 0.0) {
                    pathSmoother.dx = 0.001;
                    pathSmoother.dy = 0.001;
                    pathSmoother.ratio = 5.698402909980532E-4;
                    pathSmoother.projDistance = 5.698402909980532E-4;
                }
                
                LatLng smoothedLatLng = null;
                if (lastLatLng != null && curLatLng != null) {
                    // Clamping keeps the pass count between 1 and 5 whatever value smoothing
                    // holds.
                    int startSmoothing = smoothing < 1 ? 1 : (smoothing > 5 ? 5 : smoothing);
                    
                    for (int _i = 0; _i < startSmoothing; ++_i) {
                        double lastLng = lastLatLng.longitude;
                        double curLng = curLatLng.longitude;
                        double lastLat = lastLatLng.latitude;
                        double curLat = curLatLng.latitude;
                        // Despite their names, startLng and startLat carry the previous and
                        // current longitude, and endLng and endLat carry the previous and current
                        // latitude.
                        pathSmoother.startLng = lastLng;
                        pathSmoother.startLat = curLng;
                        double dx = pathSmoother.dx;
                        double ratio = pathSmoother.ratio;
                        double norm = Math.sqrt(ratio * ratio + dx * dx) + 0.0;
                        pathSmoother.prevDistance = norm;
                        double normSquared = norm * norm;
                        dx = pathSmoother.dx;
                        // lngWeight lies between 0 and 1 inclusive, so projLng always falls
                        // between the previous and current longitude; it is 1 when dx is zero.
                        double lngWeight = Math.sqrt(normSquared / (dx * dx + normSquared)) + 0.0;
                        pathSmoother.projLng = (pathSmoother.startLat - pathSmoother.startLng) * lngWeight + pathSmoother.startLng;
                        norm = pathSmoother.prevDistance;
                        // ratio becomes sqrt((1 - w) * (ratio² + dx²)), which is where the next
                        // pass and the next point start from; projDistance is updated the same way
                        // for latitude.
                        pathSmoother.ratio = Math.sqrt((1.0 - lngWeight) * norm * norm);
                        pathSmoother.endLng = lastLat;
                        pathSmoother.endLat = curLat;
                        double dy = pathSmoother.dy;
                        double projDistance = pathSmoother.projDistance;
                        norm = Math.sqrt(projDistance * projDistance + dy * dy) + 0.0;
                        pathSmoother.segLength = norm;
                        normSquared = norm * norm;
                        dy = pathSmoother.dy;
                        double latWeight = Math.sqrt(normSquared / (dy * dy + normSquared)) + 0.0;
                        pathSmoother.projLat = (pathSmoother.endLat - pathSmoother.endLng) * latWeight + pathSmoother.endLng;
                        norm = pathSmoother.segLength;
                        pathSmoother.projDistance = Math.sqrt((1.0 - latWeight) * norm * norm);
                        // The new point replaces curLatLng, so the next pass starts from it rather
                        // than from the raw point.
                        curLatLng = new LatLng(pathSmoother.projLat, pathSmoother.projLng);
                        smoothedLatLng = curLatLng;
                    }
                }
                
                // The output point becomes the anchor for the next raw point, so the smoothing
                // chains along the whole route.
                if (smoothedLatLng != null) {
                    outPoints.add(smoothedLatLng);
                    lastLatLng = smoothedLatLng;
                }
                
                ++index;
            }
        }
        
        // Drop points lying almost on the segment between their neighbours
        if (outPoints.size() > 2) {
            LatLng prevLatLng = null;
            List filteredList = (List) (new ArrayList());
            
            int index = 0;
            int count = outPoints.size();
            
            
            // Again the first and last points are always kept. A middle point survives only when
            // its distance from the segment between the last kept point and the next point exceeds
            // 0.3, so runs of nearly straight points collapse to their ends.
            while (index < count) {
                if (filteredList.size() != 0) {
                    prevLatLng = (LatLng) (filteredList.get(filteredList.size() - 1));
                }
                
                LatLng latLng = (LatLng) (outPoints.get(index));
                if (prevLatLng != null) {
                    if (index != outPoints.size() - 1) {
                        if (SegmentDistance.pointToSegmentDistance(latLng, prevLatLng, (LatLng) (outPoints.get(index + 1))) > 0.3F) {
                            filteredList.add(latLng);
                        }
                        
                        ++index;
                        continue;
                    }
                }
                
                filteredList.add(latLng);
                ++index;
            }
            
            outPoints = filteredList;
        }
        
        // The cast holds because every branch leaves outPoints as an ArrayList.
        this.smoothedPoints = (ArrayList) (outPoints);
        
        // The summary record's strings are shown as stored, with no formatting applied here.
        String text = this.locationInfo.getStartTime();
        ((TextViewDrawable) binding.startTime).setText(text);
        
        text = this.locationInfo.getDistance();
        ((TextView) binding.distance).setText(text);
        
        text = this.locationInfo.getDuration();
        ((TextView) binding.duration).setText(text);
        
        text = this.locationInfo.getSpeed();
        binding.speed.setText(text);
        
        text = String.valueOf(this.locationInfo.getStepCount());
        ((TextView) binding.step).setText(text);
        
        // 热量
        double weight = (double) userinfo.getWeight();
        
        // getDistance() has to parse as a plain number, since Double.parseDouble throws
        // NumberFormatException otherwise and the rest of the setup would not run.
        double distance = Double.parseDouble(this.locationInfo.getDistance());
        
        // Both figures are truncated to int before they are compared below.
        int distanceCalorie = (int) (distance * weight * (double) 0.8214F);
        int stepCalorie = (int) ((double) (this.locationInfo.getStepCount() * userinfo.getWeight()) * 0.6D * (double) 0.8214F);
        
        // stepCalorie is scaled by 0.001 to match distanceCalorie, and the larger value is shown.
        // For example, 5 at 65 kg gives 266 and 6000 steps give 192207 (192.2), so 266 is shown.
        binding.calorie.setText(SportUtils.roundDouble(2, Math.max(distanceCalorie, stepCalorie * 0.001D)));
        
        // With zero steps the pace stays "0" and no division is made.
        text = "0";
        if (this.locationInfo.getStepCount() != 0) {
            double stepCount = (double) this.locationInfo.getStepCount();
            
            // The denominator is d/60, with d = getDuration_d() and double division.
            // For example, d = 1800 gives 30 and 6000 steps give "200"; d = 90 gives 1.5. A zero d
            // with steps gives Infinity, not an exception.
            text = SportUtils.roundDouble(0, stepCount / ((double) this.locationInfo.getDuration_d() / (double) 60));
        }
        
        binding.pace.setText(text);
        
        text = "0";
        
        // Stride is the distance per step rounded to two places; with zero steps it stays "0"
        // rather than showing the Infinity or NaN that the double division would give.
        if (this.locationInfo.getStepCount() != 0) {
            text = SportUtils.roundDouble(2, this.locationInfo.getDistance_d() / (double) this.locationInfo.getStepCount());
        }
        
        ((TextView) binding.stride).setText(text);
        
        // The map is configured only once; if aMap already exists the whole block is skipped.
        if (this.aMap == null) {
            aMap = ((MapView) binding.mapView).getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
            
            String language;
            // A Chinese default locale gets zh_cn map labels, and every other locale gets en.
            if (Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage())) {
                language = "zh_cn";
            } else {
                language = "en";
            }
            aMap.setMapLanguage(language);
            
            // With no smoothed points there is nothing to centre on or draw.
            if (smoothedPoints.isEmpty()) {
                return;
            }
            LatLng firstPoint = (LatLng) (smoothedPoints.get(0));
            // Centres on the first smoothed point at zoom 17 with a 30 degree tilt and bearing 0.
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(firstPoint, 17.0F, 30.0F, 0.0F)));
            (new Handler()).postDelayed((Runnable) (new TrajectoryDrawTask(this, 0)), 500L);
            (new Handler()).postDelayed((Runnable) (new TrajectoryDrawTask(this, 1)), 3000L);
        }
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // binding is set only in createContentView, so that method must have run by the time
        // super.onCreate returns, or this call throws a NullPointerException.
        super.onCreate(savedInstanceState);
        ((MapView) binding.mapView).onCreate(savedInstanceState);
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The move listener is cleared before destroy so the overlay no longer calls back into
        // this activity.
        if (movingOverlay != null) {
            movingOverlay.setMoveListener(null);
            movingOverlay.destroy();
        }
        
        if (startMarker != null) {
            startMarker.destroy();
        }
        
        if (endMarker != null) {
            endMarker.destroy();
        }
        
        if (pauseMarker != null) {
            pauseMarker.destroy();
        }
        
        // The map objects are removed before the MapView's own onDestroy below, while the map
        // still exists.
        if (trajectoryLine != null) {
            ((Polyline) trajectoryLine).remove();
        }
        
        ((MapView) binding.mapView).onDestroy();
    }
    
    @Override
    public final void onPause() {
        // MapView needs its lifecycle events forwarded, so pause, resume, save and destroy each
        // pass through to it after the superclass call.
        super.onPause();
        ((MapView) binding.mapView).onPause();
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        ((MapView) binding.mapView).onResume();
    }
    
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Lets the MapView store its state in the same bundle that onCreate later hands back to
        // it.
        super.onSaveInstanceState(outState);
        ((MapView) binding.mapView).onSaveInstanceState(outState);
    }
}
