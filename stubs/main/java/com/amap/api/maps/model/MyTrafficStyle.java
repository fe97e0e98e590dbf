package com.amap.api.maps.model;

/**
 * Stand-in for the map SDK's com.amap.api.maps.model.MyTrafficStyle: traffic line colours (kept,
 * not drawn).
 */
public final class MyTrafficStyle {
    public int smoothColor;
    public int slowColor;
    public int congestedColor;
    public int seriousCongestedColor;
    public float ratio;

    public void setSmoothColor(int color) {
        smoothColor = color;
    }

    public void setSlowColor(int color) {
        slowColor = color;
    }

    public void setCongestedColor(int color) {
        congestedColor = color;
    }

    public void setSeriousCongestedColor(int color) {
        seriousCongestedColor = color;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
