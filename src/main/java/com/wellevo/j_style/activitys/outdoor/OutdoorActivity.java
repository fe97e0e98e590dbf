/*
 * Shows a map that follows the user's location, with a countdown timer panel and four buttons that
 * switch the map style. createContentView looks up each required child view, builds the binding
 * and wraps it under a header whose right button opens the history screen. initData then wires the
 * click handlers, configures the map once and creates the timer. The MapView is driven by
 * forwarding the activity's own onCreate, onPause, onResume, onSaveInstanceState and onDestroy to
 * it, so the binding must exist before those calls run.
 */
package com.wellevo.j_style.activitys.outdoor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.MyTrafficStyle;
import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.BaseActivity;
import com.wellevo.j_style.views.CommonHeadView;
import com.wellevo.j_style.views.TextViewDrawable;

import app.device.BleModel;

import app.activity.listeners.CallbackHandler;

import location.LocationListener;

import app.outdoor.ui.OutdoorLocationListener;

import java.util.Locale;

import p1.ActivityOutdoorBinding;

import ui.ViewFinder;
import x1.CountDownButtonTimer;

import listeners.WidgetClickListener;
import listeners.ChartDataCallback;

public final class OutdoorActivity extends BaseActivity implements WidgetClickListener, ChartDataCallback {
  public static final int DEFAULT_FLAG = 0;

  public final String TAG = "OutdoorActivity";

  public ActivityOutdoorBinding binding;

  public AMap aMap;

  public CountDownButtonTimer countDownTimer;

  public LatLng centerLatLng;

  /**
   * Each time the screen comes back from being stopped, for example after returning from the
   * history screen, a new location request is sent through BleModel with a listener built around
   * this activity.
   */
  @Override
  public final void onRestart() {
    super.onRestart();
    // 获取位置
    BleModel.getInstance().requestLocation(new LocationListener(this));
  }

  @Override
  public final View createContentView() {
    // 隐藏标题栏
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // The root is inflated without a parent and is cast to RelativeLayout later, so the layout's
    // root element has to be a RelativeLayout.
    View root = getLayoutInflater().inflate(R.layout.activity_outdoor, null, false);
    int id;
    // Each lookup stores its id in id before the null check, so the first missing view breaks out
    // to the throw below with that exact id; for example, if outdoor_mapview is absent, the
    // message names outdoor_mapview.
    missingId: {
      id = R.id.outdoor_btn_start_timer;
      TextView outdoorBtnStartTimer = (TextView) ViewFinder.findChildViewById(root, id);
      if (outdoorBtnStartTimer == null) {
        break missingId;
      }
      id = R.id.outdoor_layout_timer;
      ConstraintLayout outdoorLayoutTimer = (ConstraintLayout) ViewFinder.findChildViewById(root, id);
      if (outdoorLayoutTimer == null) {
        break missingId;
      }
      id = R.id.outdoor_mapview;
      MapView outdoorMapview = (MapView) ViewFinder.findChildViewById(root, id);
      if (outdoorMapview == null) {
        break missingId;
      }
      // The map-type image and layout are only checked for presence; they are not passed into the
      // binding.
      id = R.id.outdoor_sport_amap_img_maptype;
      if ((ImageView) ViewFinder.findChildViewById(root, id) == null) {
        break missingId;
      }
      id = R.id.outdoor_sport_amap_layout_maptype;
      if ((LinearLayout) ViewFinder.findChildViewById(root, id) == null) {
        break missingId;
      }
      id = R.id.outdoor_sport_maptype_basicmap;
      TextViewDrawable outdoorSportMaptypeBasicmap = (TextViewDrawable) ViewFinder.findChildViewById(root, id);
      if (outdoorSportMaptypeBasicmap == null) {
        break missingId;
      }
      id = R.id.outdoor_sport_maptype_navimap;
      TextViewDrawable outdoorSportMaptypeNavimap = (TextViewDrawable) ViewFinder.findChildViewById(root, id);
      if (outdoorSportMaptypeNavimap == null) {
        break missingId;
      }
      id = R.id.outdoor_sport_maptype_nightmap;
      TextViewDrawable outdoorSportMaptypeNightmap = (TextViewDrawable) ViewFinder.findChildViewById(root, id);
      if (outdoorSportMaptypeNightmap == null) {
        break missingId;
      }
      id = R.id.outdoor_sport_maptype_rsmap;
      TextViewDrawable outdoorSportMaptypeRsmap = (TextViewDrawable) ViewFinder.findChildViewById(root, id);
      if (outdoorSportMaptypeRsmap == null) {
        break missingId;
      }
      id = R.id.outdoor_tv_timer;
      TextView outdoorTvTimer = (TextView) ViewFinder.findChildViewById(root, id);
      if (outdoorTvTimer == null) {
        break missingId;
      }
      // The binding is created only after all nine lookups have passed.
      binding = new ActivityOutdoorBinding((RelativeLayout) root, outdoorBtnStartTimer, outdoorLayoutTimer,
        outdoorMapview, outdoorSportMaptypeBasicmap, outdoorSportMaptypeNavimap, outdoorSportMaptypeNightmap,
        outdoorSportMaptypeRsmap, outdoorTvTimer);
      // 头部视图
      CommonHeadView view = new CommonHeadView(this, 7, R.string.outdoor_title_tv, R.color.outdoor_title_color);
      view.getRightButton().setBackgroundResource(R.drawable.outdoor_history);
      // linearLayout params
      View rightButton = view.getRightButton();
      if (rightButton != null) {
        LinearLayout.LayoutParams params =
          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes raw pixels, so the 15 is not scaled by screen density.
        params.setMargins(15, 15, 15, 15);
        rightButton.setLayoutParams(params);
      }
      view.setOnClickLeftListener(this);
      view.setOnClickRightListener(this);
      // The header wraps the inflated root, and this wrapper becomes the activity's content view.
      return view.wrapBody((RelativeLayout) binding.root);
    }
    // This line is reached only through a break; getResourceName returns the full
    // package:type/entry name for the error message.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void initData() {
    // 监听事件
    ((TextView) binding.outdoorBtnStartTimer).setOnClickListener(this);
    ((TextViewDrawable) binding.outdoorSportMaptypeBasicmap).setOnClickListener(this);
    ((TextViewDrawable) binding.outdoorSportMaptypeRsmap).setOnClickListener(this);
    ((TextViewDrawable) binding.outdoorSportMaptypeNightmap).setOnClickListener(this);
    ((TextViewDrawable) binding.outdoorSportMaptypeNavimap).setOnClickListener(this);
    // 显示地图
    if (aMap == null) {
      // The null guard configures the map only once, even if initData runs again; the timer below
      // is recreated on every call.
      aMap = ((MapView) binding.outdoorMapview).getMap();
      // 隐藏缩放控件
      aMap.getUiSettings().setZoomControlsEnabled(false);
      // 启动定位图层
      aMap.setMyLocationEnabled(true);
      // 监听定位
      aMap.setOnMyLocationChangeListener(new OutdoorLocationListener(this));
      // 文字语种
      if (Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage())) {
        aMap.setMapLanguage(AMap.CHINESE);
      } else {
        aMap.setMapLanguage(AMap.ENGLISH);
      }
      // 更新缩放比例
      aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
      // 设置定位图标
      MyLocationStyle locationStyle =
        new MyLocationStyle().myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point))
          .strokeColor(ViewFinder.getColor(getApplicationContext(), R.color.gps_point_stroke_color)).strokeWidth(5)
          .radiusFillColor(ViewFinder.getColor(getApplicationContext(), R.color.gps_point_radius_fill_color))
          .myLocationType(1);
      aMap.setMyLocationStyle(locationStyle);
      // 路况状态颜色配置
      MyTrafficStyle myTrafficStyle = new MyTrafficStyle();
      // Each traffic colour is a full ARGB value with 0xff alpha, so it is drawn opaque.
      myTrafficStyle.setSeriousCongestedColor(0xff92000a);
      myTrafficStyle.setCongestedColor(0xffea0312);
      myTrafficStyle.setSlowColor(0xffff7508);
      myTrafficStyle.setSmoothColor(0xff00a209);
      myTrafficStyle.setRatio(00.8f);
      aMap.setMyTrafficStyle(myTrafficStyle);
    }
    // 初始化定时器
    countDownTimer = new CountDownButtonTimer((TextView) binding.outdoorTvTimer);
    // The timer writes its countdown into outdoorTvTimer and reports through this callback
    // handler.
    countDownTimer.onCountDownCallback = new CallbackHandler(this, 6);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // The binding must already be set when super.onCreate returns, otherwise this MapView call
    // dereferences null.
    super.onCreate(savedInstanceState);
    // 显示地图
    ((MapView) binding.outdoorMapview).onCreate(savedInstanceState);
  }

  @Override
  public final void onDestroy() {
    // The timer is cancelled so it stops ticking against views that have been torn down.
    super.onDestroy();
    // 销毁地图
    ((MapView) binding.outdoorMapview).onDestroy();
    // 销毁定时器
    countDownTimer.cancel();
  }

  @Override
  public final void onPause() {
    super.onPause();
    // 暂停地图
    ((MapView) binding.outdoorMapview).onPause();
  }

  @Override
  public final void onResume() {
    super.onResume();
    // 重新绘制加载地图
    ((MapView) binding.outdoorMapview).onResume();
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    // The saved map state comes back through the savedInstanceState passed to MapView.onCreate.
    super.onSaveInstanceState(outState);
    // 保存地图当前的状态
    ((MapView) binding.outdoorMapview).onSaveInstanceState(outState);
  }

  @Override
  public void widgetClick(View v) {
    // 开始计时定位
    if (v.getId() == R.id.outdoor_btn_start_timer) {
      ((TextView) binding.outdoorBtnStartTimer).setClickable(false);
      ((ConstraintLayout) binding.outdoorLayoutTimer).setVisibility(View.VISIBLE);
      // The start button is made unclickable before the timer starts, so repeated taps cannot
      // restart the countdown while it is running.
      countDownTimer.start();
    } else if (v.getId() == R.id.outdoor_sport_maptype_basicmap) {
      // 基本地图
      aMap.setMapType(AMap.MAP_TYPE_NORMAL);
      // 自定义路况
      aMap.setTrafficEnabled(false);
      // 3d建筑物
      aMap.showBuildings(true);
      // 室内地图
      aMap.showIndoorMap(false);
      // 自定义3d效果
      aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(centerLatLng, 17f, 0f, 0f)));
    } else if (v.getId() == R.id.outdoor_sport_maptype_rsmap) {
      // 卫星地图
      aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
      // 自定义路况
      aMap.setTrafficEnabled(false);
      // 3d建筑物
      aMap.showBuildings(false);
      // 室内地图
      aMap.showIndoorMap(false);
      // 自定义3d效果
      aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(centerLatLng, 17f, 0f, 0f)));
    } else if (v.getId() == R.id.outdoor_sport_maptype_nightmap) {
      // 夜间地图
      aMap.setMapType(AMap.MAP_TYPE_NIGHT);
    } else if (v.getId() == R.id.outdoor_sport_maptype_navimap) {
      // 基本地图
      aMap.setMapType(AMap.MAP_TYPE_NORMAL);
      // 自定义路况
      aMap.setTrafficEnabled(true);
      // 3d建筑物
      aMap.showBuildings(true);
      // 室内地图
      aMap.showIndoorMap(true);
      // 自定义3d效果
      aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(centerLatLng, 17f, 45f, 0f)));
    }
  }

  @Override
  public final void onRightClick() {
    // The right header button opens the history list on top of this screen.
    Intent i = new Intent(this, OutdoorHistoryActivity.class);
    startActivity(i);
  }
}
