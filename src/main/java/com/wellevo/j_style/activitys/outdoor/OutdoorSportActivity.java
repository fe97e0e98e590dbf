/*
 * Runs an outdoor workout screen with two swappable panes, a data pane and a map pane, and
 * forwards lifecycle calls to the map view they contain. createContentView inflates the layout,
 * checks that every required child view exists and builds the binding, which the lifecycle methods
 * and the click handler use afterwards. initData registers this activity as click listener, sets
 * the starting visibility, and hands the map and a sensor listener to the shared BleModel
 * instance. Clicks swap panes, clear the tracker's paused flag, open the map type picker or switch
 * among four map types. onDestroy resets the shared tracker so the next session starts empty.
 */
package com.wellevo.j_style.activitys.outdoor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.BaseActivity;
import com.wellevo.j_style.views.CommonHeadView;
import com.wellevo.j_style.views.TasksCompletedView;
import com.wellevo.j_style.views.TextViewDrawable;

import java.util.Objects;

import databinding.OutdoorSportBinding;
import app.device.BleModel;
import app.outdoor.ui.SportTasksListener;
import location.LocationListener;
import app.log.LogHelper;
import app.outdoor.OutdoorSportTracker;
import ui.ViewFinder;

public final class OutdoorSportActivity extends BaseActivity {
    /**
     * Set only in createContentView, and only once all required views are found; onCreate,
     * initData, the click handler and every lifecycle forwarder dereference it, so they need that
     * method to have run first.
     */
    public OutdoorSportBinding binding;

    /**
     * Records whether the map type picker is shown. It starts false, so the first click on the map
     * type icon makes the picker visible, and each later click flips the flag and the visibility
     * together.
     */
    public boolean mapTypeLayoutVisible;

    /**
     * 地图对象 map object
     */
    public AMap aMap;
    /**
     * 地点经纬度信息 place latitude and longitude information
     */
    public LatLng centerLatLng;

    /**
     * Index into mapTypeButtons of the basic map button, which is treated as selected before any
     * map type click.
     */
    public static final int DEFAULT_MAP_TYPE_INDEX = 0;

    /**
     * Index 0 to 3 of the selected map type, in the order basic, satellite, navigation, night that
     * both mapTypeButtons and widgetClick use. It decides which button highlightMapType restyles
     * back to normal.
     */
    public int currentMapType = DEFAULT_MAP_TYPE_INDEX;
    /**
     * Empty until initData fills it, so highlightMapType called earlier throws
     * ArrayIndexOutOfBoundsException for any index.
     */
    public TextViewDrawable[] mapTypeButtons = new TextViewDrawable[0];

    //页面移出动画
    public @Nullable
    Animation pageOutAnimation;
    //页面移入动画
    public @Nullable
    Animation pageInAnimation;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView needs its own onCreate with the same saved state before it can be used.
        // binding must already be assigned when super.onCreate returns, or this line throws
        // NullPointerException.
        binding.outdoorSportMapview.onCreate(savedInstanceState);
    }

    /**
     * 忽略返回键 back presses are ignored
     **/
    @Override
    public final void onBackPressed() {
    }

    /**
     * Inflates the layout with no parent, checks that each required child exists, builds the
     * binding and returns the root wrapped in a CommonHeadView whose header is hidden. A missing
     * view aborts with an exception naming it instead of returning.
     */
    @NonNull
    @Override
    public final View createContentView() {
        // Window features have to be requested before any content is attached to the window, which
        // is why this comes ahead of inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = getLayoutInflater().inflate(R.layout.activity_outdoor_sport, null, false);

        //查找布局中的控件，缺少必需控件时抛出异常
        int id;
        // Each step stores the view's ID in id before looking it up, so a break leaves id naming
        // exactly the view that was missing. Some views, such as unit labels and inner layouts,
        // are only checked for presence and not passed to the binding.
        missingId:
        {
            id = R.id.outdoor_sport_amap_distance;
            TextView outdoorSportAmapDistance = (TextView) ViewFinder.findChildViewById(root, id);
            if (outdoorSportAmapDistance == null) break missingId;

            id = R.id.outdoor_sport_amap_distance_unit;
            if ((TextView) ViewFinder.findChildViewById(root, id) == null) break missingId;

            id = R.id.outdoor_sport_amap_duration;
            TextView outdoorSportAmapDuration = (TextView) ViewFinder.findChildViewById(root, id);
            if (outdoorSportAmapDuration == null) break missingId;

            id = R.id.outdoor_sport_amap_duration_unit;
            if ((TextView) ViewFinder.findChildViewById(root, id) == null) break missingId;

            id = R.id.outdoor_sport_amap_img_maptype;
            ImageView outdoorSportAmapImgMaptype = (ImageView) ViewFinder.findChildViewById(root, id);
            if (outdoorSportAmapImgMaptype == null) break missingId;

            id = R.id.outdoor_sport_amap_layout;
            if ((ConstraintLayout) ViewFinder.findChildViewById(root, id) == null) break missingId;

            id = R.id.outdoor_sport_amap_layout_data;
            if ((LinearLayout) ViewFinder.findChildViewById(root, id) == null) break missingId;

            id = R.id.outdoor_sport_amap_layout_maptype;
            LinearLayout outdoorSportAmapLayoutMaptype = (LinearLayout) ViewFinder.findChildViewById(root, id);
            if (outdoorSportAmapLayoutMaptype == null) break missingId;

            id = R.id.outdoor_sport_amap_layout_unit;
            if ((LinearLayout) ViewFinder.findChildViewById(root, id) == null) break missingId;

            id = R.id.outdoor_sport_amap_speed;
            TextView outdoorSportAmapSpeed = (TextView) ViewFinder.findChildViewById(root, id);
            if (outdoorSportAmapSpeed == null) break missingId;

            id = R.id.outdoor_sport_amap_speed_unit;
            if ((TextView) ViewFinder.findChildViewById(root, id) == null) break missingId;

            id = R.id.outdoor_sport_btn_pause;
            TasksCompletedView outdoorSportBtnPause = (TasksCompletedView) ViewFinder.findChildViewById(root, id);
            if (outdoorSportBtnPause == null) break missingId;

            id = R.id.outdoor_sport_btn_resume;
            TextView outdoorSportBtnResume = (TextView) ViewFinder.findChildViewById(root, id);
            if (outdoorSportBtnResume == null) break missingId;

            id = R.id.outdoor_sport_btn_stop;
            TextView outdoorSportBtnStop = (TextView) ViewFinder.findChildViewById(root, id);
            if (outdoorSportBtnStop == null) break missingId;

            id = R.id.outdoor_sport_distance;
            TextView outdoorSportDistance = (TextView) ViewFinder.findChildViewById(root, id);
            if (outdoorSportDistance == null) break missingId;

            id = R.id.outdoor_sport_distance_unit;
            if ((TextView) ViewFinder.findChildViewById(root, id) == null) break missingId;

            id = R.id.outdoor_sport_duration;
            TextView outdoorSportDuration = (TextView) ViewFinder.findChildViewById(root, id);
            if (outdoorSportDuration == null) break missingId;

            id = R.id.outdoor_sport_duration_unit;
            if ((TextView) ViewFinder.findChildViewById(root, id) == null) break missingId;

            id = R.id.outdoor_sport_img_go_amap;
            ImageView outdoorSportImgGoAmap = (ImageView) ViewFinder.findChildViewById(root, id);
            if (outdoorSportImgGoAmap == null) break missingId;

            id = R.id.outdoor_sport_img_go_sport;
            ImageView outdoorSportImgGoSport = (ImageView) ViewFinder.findChildViewById(root, id);
            if (outdoorSportImgGoSport == null) break missingId;

            id = R.id.outdoor_sport_layout1;
            if ((LinearLayout) ViewFinder.findChildViewById(root, id) == null) break missingId;

            id = R.id.outdoor_sport_layout2;
            if ((LinearLayout) ViewFinder.findChildViewById(root, id) == null) break missingId;

            id = R.id.outdoor_sport_layout_amap;
            ConstraintLayout outdoorSportLayoutAmap = (ConstraintLayout) ViewFinder.findChildViewById(root, id);
            if (outdoorSportLayoutAmap == null) break missingId;

            id = R.id.outdoor_sport_layout_data;
            ConstraintLayout outdoorSportLayoutData = (ConstraintLayout) ViewFinder.findChildViewById(root, id);
            if (outdoorSportLayoutData == null) break missingId;

            id = R.id.outdoor_sport_maptype_basicmap;
            TextViewDrawable outdoorSportMaptypeBasicmap = (TextViewDrawable) ViewFinder.findChildViewById(root, id);
            if (outdoorSportMaptypeBasicmap == null) break missingId;

            id = R.id.outdoor_sport_maptype_navimap;
            TextViewDrawable outdoorSportMaptypeNavimap = (TextViewDrawable) ViewFinder.findChildViewById(root, id);
            if (outdoorSportMaptypeNavimap == null) break missingId;

            id = R.id.outdoor_sport_maptype_nightmap;
            TextViewDrawable outdoorSportMaptypeNightmap = (TextViewDrawable) ViewFinder.findChildViewById(root, id);
            if (outdoorSportMaptypeNightmap == null) break missingId;

            id = R.id.outdoor_sport_maptype_rsmap;
            TextViewDrawable outdoorSportMaptypeRsmap = (TextViewDrawable) ViewFinder.findChildViewById(root, id);
            if (outdoorSportMaptypeRsmap == null) break missingId;

            id = R.id.outdoor_sport_mapview;
            MapView outdoorSportMapview = (MapView) ViewFinder.findChildViewById(root, id);
            if (outdoorSportMapview == null) break missingId;

            id = R.id.outdoor_sport_marker;
            if ((TextView) ViewFinder.findChildViewById(root, id) == null) break missingId;

            id = R.id.outdoor_sport_speed;
            TextView outdoorSportSpeed = (TextView) ViewFinder.findChildViewById(root, id);
            if (outdoorSportSpeed == null) break missingId;

            id = R.id.outdoor_sport_speed_unit;
            if ((TextView) ViewFinder.findChildViewById(root, id) == null) break missingId;

            id = R.id.outdoor_sport_stepcount;
            TextView outdoorSportStepcount = (TextView) ViewFinder.findChildViewById(root, id);
            if (outdoorSportStepcount == null) break missingId;

            id = R.id.outdoor_sport_stepcount_real;
            TextView outdoorSportStepcountReal = (TextView) ViewFinder.findChildViewById(root, id);
            if (outdoorSportStepcountReal == null) break missingId;

            // Reached only when every lookup succeeded; the constructor takes the root cast to
            // RelativeLayout plus the 22 kept views, passed by position in this order.
            binding = new OutdoorSportBinding((RelativeLayout) root, outdoorSportAmapDistance,
                    outdoorSportAmapDuration, outdoorSportAmapImgMaptype, outdoorSportAmapLayoutMaptype,
                    outdoorSportAmapSpeed, outdoorSportBtnPause, outdoorSportBtnResume, outdoorSportBtnStop,
                    outdoorSportDistance, outdoorSportDuration, outdoorSportImgGoAmap, outdoorSportImgGoSport,
                    outdoorSportLayoutAmap, outdoorSportLayoutData, outdoorSportMaptypeBasicmap,
                    outdoorSportMaptypeNavimap, outdoorSportMaptypeNightmap, outdoorSportMaptypeRsmap,
                    outdoorSportMapview, outdoorSportSpeed, outdoorSportStepcount, outdoorSportStepcountReal);
            CommonHeadView commonView = new CommonHeadView(this, -1);
            // The wrapper's header layout is hidden, so only the wrapped body is visible.
            commonView.getHeadLayout().setVisibility(View.GONE);
            return commonView.wrapBody(binding.getRoot());
        }
        // Only reached through a break, with id still holding the first missing view in lookup
        // order. For example, if outdoor_sport_amap_speed is absent, every earlier lookup passed
        // and the message ends with that view's full resource name.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Wires clicks, sets the starting pane state, fills mapTypeButtons, registers sensor and map
     * listeners with BleModel and loads the pane animations. It reads binding, so
     * createContentView must have run before it.
     */
    @Override
    public final void initData() {
        // Nine views register this activity as their click listener. The pause button is not among
        // them; it is wired through setOnTasksListener at the end instead.
        binding.outdoorSportImgGoSport.setOnClickListener(this);
        binding.outdoorSportImgGoAmap.setOnClickListener(this);
        binding.outdoorSportBtnResume.setOnClickListener(this);
        binding.outdoorSportBtnStop.setOnClickListener(this);
        binding.outdoorSportAmapImgMaptype.setOnClickListener(this);
        binding.outdoorSportMaptypeBasicmap.setOnClickListener(this);
        binding.outdoorSportMaptypeRsmap.setOnClickListener(this);
        binding.outdoorSportMaptypeNightmap.setOnClickListener(this);
        binding.outdoorSportMaptypeNavimap.setOnClickListener(this);
        // Start on the data pane with the map pane hidden, the same state a click on the go-sport
        // icon produces.
        binding.outdoorSportLayoutAmap.setVisibility(View.GONE);
        binding.outdoorSportLayoutData.setVisibility(View.VISIBLE);
        binding.outdoorSportBtnPause.setVisibility(View.VISIBLE);

        //最初只显示暂停按钮
        binding.outdoorSportBtnResume.setVisibility(View.GONE);
        binding.outdoorSportBtnStop.setVisibility(View.GONE);

        //初始化地图类型按钮数组
        mapTypeButtons = new TextViewDrawable[]{
                binding.outdoorSportMaptypeBasicmap,
                binding.outdoorSportMaptypeRsmap,
                binding.outdoorSportMaptypeNavimap,
                binding.outdoorSportMaptypeNightmap
        };

        //注册传感器监听
        BleModel.getInstance().initSensor(new LocationListener(this));

        //地图初始化
        if (aMap == null) {
            // The null check keeps initMap to one call per activity instance even if initData runs
            // again. This SportTasksListener is a separate object from the one given to the pause
            // button.
            aMap = binding.outdoorSportMapview.getMap();
            BleModel.getInstance().initMap(aMap, new SportTasksListener(this));
        }
        //加载页面动画
        pageOutAnimation = AnimationUtils.loadAnimation(this, R.anim.outdoor_page_out);
        // widgetClick needs both animations, and onDestroy cancels them and requires them to be
        // non-null.
        pageInAnimation = AnimationUtils.loadAnimation(this, R.anim.outdoor_page_in);

        //暂停和继续按钮 Click事件
        binding.outdoorSportBtnPause.setOnTasksListener(new SportTasksListener(this));
    }

    /**
     * Dispatches on the clicked view's ID. Each map type branch returns early if that type is
     * already selected, so repeating a click changes neither the styling nor the map.
     */
    @SuppressLint({"UseCompatLoadingForDrawables", "NonConstantResourceId"})
    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.outdoor_sport_img_go_sport) {
            //跳转到专业运动
            binding.outdoorSportLayoutAmap.setVisibility(View.GONE);
            // The pane being hidden gets pageInAnimation and the one being shown gets
            // pageOutAnimation; the go-amap branch uses the same pairing with the panes swapped.
            binding.outdoorSportLayoutAmap.startAnimation(pageInAnimation);
            binding.outdoorSportLayoutData.setVisibility(View.VISIBLE);
            binding.outdoorSportLayoutData.startAnimation(pageOutAnimation);
        } else if (v.getId() == R.id.outdoor_sport_img_go_amap) {
            //跳转到地图
            binding.outdoorSportLayoutAmap.setVisibility(View.VISIBLE);
            binding.outdoorSportLayoutAmap.startAnimation(pageOutAnimation);
            binding.outdoorSportLayoutData.setVisibility(View.GONE);
            binding.outdoorSportLayoutData.startAnimation(pageInAnimation);
        } else if (v.getId() == R.id.outdoor_sport_btn_resume) {
            //点击继续按钮
            binding.outdoorSportBtnPause.setVisibility(View.VISIBLE);
            // Returns the buttons to the starting state, where only pause is visible.
            binding.outdoorSportBtnResume.setVisibility(View.GONE);
            binding.outdoorSportBtnStop.setVisibility(View.GONE);

            //恢复继续逻辑
            OutdoorSportTracker tracker = BleModel.getInstance().mapModule;
            // mapModule may be null, in which case only the button visibility changes.
            if (tracker != null) {
                tracker.paused = false;
            }
        } else if (v.getId() == R.id.outdoor_sport_btn_stop) {
            //点击结束按钮
            finish();
        } else if (v.getId() == R.id.outdoor_sport_amap_img_maptype) {
            //地图类型按钮
            if (mapTypeLayoutVisible) {
                binding.outdoorSportAmapLayoutMaptype.setVisibility(View.GONE);
            } else {
                binding.outdoorSportAmapLayoutMaptype.setVisibility(View.VISIBLE);
            }
            // Flipped after the visibility change, so the flag records what is now shown.
            mapTypeLayoutVisible = !mapTypeLayoutVisible;
        } else if (v.getId() == R.id.outdoor_sport_maptype_basicmap) {
            //标准地图
            if (currentMapType == 0) return;
            // Restyles the old and new buttons and records index 0 before the map calls below;
            // requireNonNull on aMap throws if initData never set it.
            highlightMapType(0);

            Objects.requireNonNull(aMap).setMapType(AMap.MAP_TYPE_NORMAL);
            Objects.requireNonNull(aMap).setTrafficEnabled(false);
            Objects.requireNonNull(aMap).showBuildings(true);
            Objects.requireNonNull(aMap).showIndoorMap(false);
            // The CameraPosition arguments are target, zoom, tilt and bearing: centred on
            // centerLatLng at zoom 17, with no tilt, facing north.
            Objects.requireNonNull(aMap).moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(centerLatLng, 17, 0, 0)));
        } else if (v.getId() == R.id.outdoor_sport_maptype_rsmap) {
            //卫星图
            if (currentMapType == 1) return;
            highlightMapType(1);
            // Satellite differs from basic only in hiding buildings; traffic and indoor maps stay
            // off.
            Objects.requireNonNull(aMap).setMapType(AMap.MAP_TYPE_SATELLITE);
            Objects.requireNonNull(aMap).setTrafficEnabled(false);
            Objects.requireNonNull(aMap).showBuildings(false);
            Objects.requireNonNull(aMap).showIndoorMap(false);
            Objects.requireNonNull(aMap).moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(centerLatLng, 17, 0, 0)));
        } else if (v.getId() == R.id.outdoor_sport_maptype_navimap) {
            //导航图
            if (currentMapType == 2) return;
            highlightMapType(2);
            Objects.requireNonNull(aMap).setMapType(AMap.MAP_TYPE_NORMAL);
            Objects.requireNonNull(aMap).setTrafficEnabled(true);
            Objects.requireNonNull(aMap).showBuildings(true);
            Objects.requireNonNull(aMap).showIndoorMap(true);
            // Navigation turns on traffic, buildings and indoor maps, and tilts the camera 30
            // degrees at the same zoom of 17.
            Objects.requireNonNull(aMap).moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(centerLatLng, 17, 30, 0)));
        } else if (v.getId() == R.id.outdoor_sport_maptype_nightmap) {
            //夜间地图
            if (currentMapType == 3) return;
            highlightMapType(3);
            // Unlike the other three branches, this one sets only the map type and does not touch
            // traffic, buildings, indoor maps or the camera.
            Objects.requireNonNull(aMap).setMapType(AMap.MAP_TYPE_NIGHT);
        }
    }

    /**
     * 高亮选定的地图类型按钮 Highlight the selected map type button
     */
    public final void highlightMapType(int index) {

        //将之前选中的按钮恢复为普通样式
        Objects.requireNonNull(mapTypeButtons[currentMapType]).setBackgroundResource(R.drawable.outdoor_maptype_bg_normal);
        Objects.requireNonNull(mapTypeButtons[currentMapType]).setTextColor(ViewFinder.getColor(this, R.color.common_status_color));

        //设置新选中的按钮效果
        Objects.requireNonNull(mapTypeButtons[index]).setBackgroundResource(R.drawable.outdoor_maptype_bg_selected);
       // Applied after the reset, so if index equals currentMapType the button still ends up with
       // the selected style.
       Objects.requireNonNull(mapTypeButtons[index]).setTextColor(ViewFinder.getColor(this, R.color.common_head_title_color));

        // Updated last so the two reset calls above still address the previous button. Example:
        // with currentMapType 0 and index 2, button 0 (basic) returns to normal, button 2
        // (navigation) gets the selected look, and currentMapType becomes 2. index must be 0 to 3.
        currentMapType = index;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The MapView gets its resume after the activity's own onResume, matching the order used
        // in onPause.
        binding.outdoorSportMapview.onResume();
    }

    @Override
    public final void onDestroy() {
        //重置运动记录数据
        OutdoorSportTracker tracker = BleModel.getInstance().mapModule;
        // The tracker is shared through the BleModel instance and outlives this screen. The run
        // is stopped (its summary row saved), then the tracker is reset so the next session starts
        // with no track, zero distance and zero time, and binds its own map.
        if (tracker != null) {
            tracker.sportRecord.setEnabled(false);
            tracker.paused = false;
            tracker.startPoint = null;
            tracker.lastPoint = null;
            tracker.routePoints.clear();
            tracker.totalDistance = 0.0;
            tracker.totalSeconds = 0;
            tracker.validSeconds = 0;
            // Clearing callback and map before the MapView is destroyed leaves the shared tracker
            // with no reference to this activity's listener or map.
            tracker.callback = null;
            tracker.map = null;
        }

        // The MapView is destroyed before super.onDestroy, while binding and its views are still
        // in place.
        binding.outdoorSportMapview.onDestroy();
        binding.outdoorSportLayoutData.clearAnimation();
        // requireNonNull throws if initData never ran, since only initData loads these animations.
        Objects.requireNonNull(pageInAnimation).cancel();
        Objects.requireNonNull(pageOutAnimation).cancel();
        super.onDestroy();
        LogHelper.checkNotNull(BleModel.getInstance().sensorModule, "mSensorModule is null", new Object[0]);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The MapView pause is forwarded after the activity's own onPause.
        binding.outdoorSportMapview.onPause();
    }

    /**
     * save instance state
     * 保存实例状态
     **/
    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView store its state in the same bundle that onCreate later passes back to
        // it.
        binding.outdoorSportMapview.onSaveInstanceState(outState);
    }
}
