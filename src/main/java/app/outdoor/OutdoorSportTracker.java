/*
 * Holds the mutable state of one outdoor session, shared with MyLocationListener, which reads or
 * updates every field on each location fix.
 */
package app.outdoor;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.animation.AnimationSet;

import java.util.ArrayList;

import app.outdoor.ui.SportTasksListener;

public final class OutdoorSportTracker {
    public final String TAG = OutdoorSportTracker.class.getSimpleName();
    /**
     * Reused scratch list holding only the two endpoints of the segment being drawn.
     */
    public final ArrayList routePoints = new ArrayList();

    public boolean paused;

    public double totalDistance = 0.0d;
    public int totalSeconds = 0;
    public int validSeconds = 0;

    public Marker positionMarker;
    public AnimationSet markerAnimation;
    public AMap map;

    public LatLng startPoint;
    public LatLng lastPoint;

    public SportTasksListener callback;
    public SportRecorder sportRecord;
}
