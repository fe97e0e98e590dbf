package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/**
 * Stand-in for the map SDK's com.amap.api.maps.model.Polyline: a line on the stand-in map.
 */
public final class Polyline {
    private final AMap map;

    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
    }

    public void remove() {
        map.polylines.remove(this);
    }
}
