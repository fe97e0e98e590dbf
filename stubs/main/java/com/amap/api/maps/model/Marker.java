package com.amap.api.maps.model;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

/**
 * Stand-in for the map SDK's com.amap.api.maps.model.Marker: a point on the stand-in map with its
 * position, icon and animation; remove/destroy take it off the map.
 */
public final class Marker {
    private final AMap map;
    private LatLng position;
    public final BitmapDescriptor icon;
    public Animation animation;
    public boolean animating;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public boolean startAnimation() {
        animating = animation != null;
        return animating;
    }

    public void remove() {
        map.markers.remove(this);
    }

    public void destroy() {
        remove();
    }
}
