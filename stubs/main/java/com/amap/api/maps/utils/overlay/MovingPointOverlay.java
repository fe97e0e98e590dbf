package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map SDK's com.amap.api.maps.utils.overlay.MovingPointOverlay: moves a marker
 * along the given points, one point per step, spread over the total duration, and reports the
 * distance still to go to the MoveListener.
 */
public class MovingPointOverlay {
    public interface MoveListener {
        void move(double remainingDistance);
    }

    private final Marker marker;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LatLng> points = new ArrayList<>();
    private int totalDurationSeconds;
    private int index;
    private MoveListener moveListener;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (index >= points.size()) {
                return;
            }
            marker.setPosition(points.get(index));
            double remaining = 0;
            for (int i = index; i + 1 < points.size(); i++) {
                remaining += AMapUtils.calculateLineDistance(points.get(i), points.get(i + 1));
            }
            if (moveListener != null) {
                moveListener.move(remaining);
            }
            index++;
            if (index < points.size()) {
                // The marker jumps from point to point, one jump per total duration divided by
                // segments, e.g. 10 s over 6 points gives 2000 ms; the SDK glides it between
                // points instead.
                handler.postDelayed(this, totalDurationSeconds * 1000L / Math.max(1, points.size() - 1));
            }
        }
    };

    public MovingPointOverlay(AMap map, Marker marker) {
        this.marker = marker;
    }

    public void setPoints(List<LatLng> points) {
        this.points.clear();
        this.points.addAll(points);
        index = 0;
    }

    public void setTotalDuration(int seconds) {
        totalDurationSeconds = seconds;
    }

    public void setMoveListener(MoveListener listener) {
        moveListener = listener;
    }

    public void startSmoothMove() {
        handler.removeCallbacks(step);
        handler.post(step);
    }

    public void destroy() {
        handler.removeCallbacks(step);
        points.clear();
    }
}
