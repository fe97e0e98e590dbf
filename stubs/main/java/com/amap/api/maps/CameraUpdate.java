package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Stand-in for the map SDK's com.amap.api.maps.CameraUpdate: one camera change (zoom, position or
 * bounds), applied to the stand-in map's stored camera.
 */
public class CameraUpdate {
    final Float zoom;
    final CameraPosition position;
    final LatLngBounds bounds;

    CameraUpdate(Float zoom, CameraPosition position, LatLngBounds bounds) {
        this.zoom = zoom;
        this.position = position;
        this.bounds = bounds;
    }

    void applyTo(AMap map) {
        if (zoom != null) {
            map.zoom = zoom;
        }
        if (position != null) {
            map.cameraPosition = position;
            map.zoom = position.zoom;
        }
        if (bounds != null) {
            map.cameraPosition = new CameraPosition(bounds.getCenter(), map.zoom, 0f, 0f);
        }
    }
}
