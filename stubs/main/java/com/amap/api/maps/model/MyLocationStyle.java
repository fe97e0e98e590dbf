package com.amap.api.maps.model;

/**
 * Stand-in for the map SDK's com.amap.api.maps.model.MyLocationStyle: how the location dot looks
 * and, through interval, how often the stand-in's my-location layer asks for a fix (default 1 s).
 */
public final class MyLocationStyle {
    public BitmapDescriptor icon;
    public int strokeColor;
    public float strokeWidth;
    public int radiusFillColor;
    public int myLocationType = 4;
    public long interval = 1000;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }
}
