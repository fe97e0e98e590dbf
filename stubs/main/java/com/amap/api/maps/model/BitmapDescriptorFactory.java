package com.amap.api.maps.model;

/**
 * Stand-in for the map SDK's com.amap.api.maps.model.BitmapDescriptorFactory (fromResource only).
 */
public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
