package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * Stand-in for the map SDK's com.amap.api.maps.utils.SpatialRelationUtil: the vertex of a line
 * nearest to a point, with its index.
 */
public class SpatialRelationUtil {
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point) {
        int best = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < points.size(); i++) {
            float distance = AMapUtils.calculateLineDistance(points.get(i), point);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return best < 0 ? null : new Pair<>(best, points.get(best));
    }
}
