/*
 * Changes made through its methods only update fields of this object. Camera updates go through
 * CameraUpdate.applyTo, and each marker and polyline is recorded in the public lists.
 */
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.MyTrafficStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map SDK's com.amap.api.maps.AMap: keeps the map state the app sets (type,
 * language, camera, markers, polylines) without drawing it. Its my-location layer is real: while
 * enabled it asks Android's LocationManager for GPS fixes at the style's interval and hands each
 * fix to the OnMyLocationChangeListener.
 */
public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NIGHT = 3;
    public static final String CHINESE = "zh_cn";
    public static final String ENGLISH = "en";

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final Context context;
    private final UiSettings uiSettings = new UiSettings();
    private OnMyLocationChangeListener myLocationListener;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    public final List<Marker> markers = new ArrayList<>();
    public final List<Polyline> polylines = new ArrayList<>();
    public int mapType = MAP_TYPE_NORMAL;
    public String language = CHINESE;
    public boolean trafficEnabled;
    public boolean buildings = true;
    public boolean indoorMap;
    public CameraPosition cameraPosition;
    public float zoom = 10f;
    public MyTrafficStyle trafficStyle;

    private final LocationListener fixListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (myLocationListener != null) {
                myLocationListener.onMyLocationChange(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    AMap(Context context) {
        this.context = context;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (enabled) {
            requestFixes(manager);
        } else {
            manager.removeUpdates(fixListener);
        }
    }

    private void requestFixes(LocationManager manager) {
        try {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, myLocationStyle.interval, 0f, fixListener,
                    Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // no location permission or no GPS provider: the layer shows no position, as the SDK does
            myLocationEnabled = false;
        }
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (myLocationEnabled && manager != null) {
            // a new interval takes effect at once
            manager.removeUpdates(fixListener);
            requestFixes(manager);
        }
    }

    public void setMyTrafficStyle(MyTrafficStyle style) {
        trafficStyle = style;
    }

    public void setMapLanguage(String language) {
        this.language = language;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public void showBuildings(boolean show) {
        buildings = show;
    }

    public void showIndoorMap(boolean show) {
        indoorMap = show;
    }

    public void moveCamera(CameraUpdate update) {
        update.applyTo(this);
    }

    /**
     * durationMs is ignored in this stub: the update is applied at once and onFinish runs before
     * the method returns. In the AMap SDK the camera moves over the given time and the callback
     * fires when the animation ends or is cancelled.
     */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        update.applyTo(this);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        return polyline;
    }
}
