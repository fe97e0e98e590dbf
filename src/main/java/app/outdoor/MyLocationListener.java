/*
 * Handles each map location update during an outdoor sport session, reading and writing the shared
 * state held in an OutdoorSportTracker. Updates with a zero coordinate are ignored. While paused,
 * the previous point is forgotten, so the track restarts on resume. Otherwise the position marker
 * is redrawn and a segment from the previous point is drawn and measured. Running distance and
 * update counters grow, and summary strings for distance, duration and pace are stored in the
 * SportRecorder and pushed to the callback. Each accepted point is also queued as a LocationInfo
 * in the recorder and flushed to the database in batches of ten.
 */
package app.outdoor;

import android.location.Location;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.wellevo.j_style.R;
import com.wellevo.j_style.entitys.LocationInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import accessibility.SportUtils;
import app.log.LogHelper;

public final class MyLocationListener implements AMap.OnMyLocationChangeListener {
    public final OutdoorSportTracker owner;
    public MyLocationListener(OutdoorSportTracker owner){
        this.owner = owner;
    }

    @Override
    public final void onMyLocationChange(Location location) {
        // A fix with either coordinate exactly zero is dropped without touching any state.
        if (location.getLatitude() == 0.0 || location.getLongitude() == 0.0) {
            return;
        }
        // Clearing both points while paused means the first fix after resuming starts a new
        // segment instead of bridging the gap.
        if (owner.paused) {
            owner.startPoint = null;
            owner.lastPoint = null;
            owner.sportRecord.stepCount = 0;
            return;
        }
        LatLng currentPoint = new LatLng(location.getLatitude(), location.getLongitude());
        owner.lastPoint = currentPoint;
        // The old marker is removed first, so only one animated position marker stays on the map.
        if (owner.positionMarker != null) {
            owner.positionMarker.remove();
            owner.positionMarker = null;
        }
        LatLng offsetPoint = new LatLng(currentPoint.latitude - 0.02d, currentPoint.longitude - 0.02d);
        MarkerOptions anchor = new MarkerOptions().position(currentPoint).zIndex(1.0f).anchor(0.5f, 0.5f);
        owner.positionMarker = owner.map.addMarker(anchor.icon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point)));
        owner.positionMarker.setAnimation(owner.markerAnimation);
        owner.positionMarker.startAnimation();
        // The first fix after start or resume only sets startPoint; distance and summaries begin
        // with the second fix.
        if (owner.startPoint != null) {
            owner.routePoints.clear();
            owner.routePoints.add(owner.startPoint);
            owner.routePoints.add(owner.lastPoint);
            owner.map.addPolyline(new PolylineOptions().setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.gps_custtexture)).addAll(owner.routePoints).useGradient(true).width(18.0f));
            float segmentDistance = AMapUtils.calculateLineDistance(owner.startPoint, owner.lastPoint);
            owner.totalDistance += (double) segmentDistance;
            // totalSeconds grows by one per measured update, and validSeconds grows only when the
            // segment length is non-zero, so both count updates rather than clock time.
            owner.totalSeconds++;
            if (segmentDistance != 0.0f) {
                owner.validSeconds++;
            }
            LogHelper.logInfo(owner.TAG, "距离：" + segmentDistance + "总距离：" + owner.totalDistance + ", 总时间：" + owner.totalSeconds + ", 有效时间：" + owner.validSeconds + "，定位[" + location.getLongitude() + ", " + location.getLatitude() + "]");
            if (owner.callback != null) {
                SportRecorder sportRecorder = owner.sportRecord;
                double totalDistance = owner.totalDistance;
                int totalSeconds = owner.totalSeconds;
                int validSeconds = owner.validSeconds;
                String roundDouble = SportUtils.roundDouble(2, totalDistance * 0.001d);
                // Example: totalSeconds 3725 gives hour 1, min 2, sec 5.
                int hour = totalSeconds / 3600;
                int min = (totalSeconds % 3600) / 60;
                int sec = (totalSeconds % 3600) % 60;
                String duration = SportUtils.formatTwoDigits(hour) + ":" + SportUtils.formatTwoDigits(min) + ":" + SportUtils.formatTwoDigits(sec);
                String minPer = "0'00\"";
                if (totalDistance != 0.0d) {
                    // Pace is seconds per kilometre over moving updates: validSeconds 300 and
                    // totalDistance 1000 m give spm 300, shown as 5'00".
                    int spm = (int) ((((double) validSeconds) * 1000.0d) / totalDistance);
                    minPer = (spm / 60) + "'" + SportUtils.formatTwoDigits(spm % 60) + "\"";
                }
                sportRecorder.summaries = new String[]{roundDouble, duration, minPer};
                sportRecorder.summaryValues = new double[]{totalDistance, totalSeconds};
                owner.callback.updateStaticInfo(owner.lastPoint, owner.sportRecord.summaries[0], owner.sportRecord.summaries[1], owner.sportRecord.summaries[2]);
            }
        }
        // The current point becomes the start of the next segment.
        owner.startPoint = owner.lastPoint;
        owner.sportRecord.stepCount = 0;
        owner.sportRecord.lastLocation = new LocationInfo();
        owner.sportRecord.lastLocation.setLongitude(location.getLongitude());
        owner.sportRecord.lastLocation.setLatitude(location.getLatitude());
        owner.sportRecord.lastLocation.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        owner.sportRecord.lastLocation.setSportOrder(owner.sportRecord.sportOrder);
        owner.sportRecord.lastLocation.setTotal(false);
        owner.sportRecord.pendingPoints.add(owner.sportRecord.lastLocation);
        // Ten queued points trigger a save of non-total records, which empties pendingPoints.
        if (owner.sportRecord.pendingPoints.size() == 10) {
            owner.sportRecord.saveBatch(false);
        }
    }
}
