package com.amap.api.maps.model;

/**
 * Stand-in for the map SDK's com.amap.api.maps.model.BitmapDescriptor: names the drawable a marker,
 * texture or location dot would use.
 */
public final class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
