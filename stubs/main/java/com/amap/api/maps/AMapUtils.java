package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for the map SDK's com.amap.api.maps.AMapUtils: the great-circle distance in metres
 * between two points (haversine on a 6371 km sphere).
 */
public class AMapUtils {
    public static float calculateLineDistance(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(h))));
    }
}
