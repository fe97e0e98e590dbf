package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

/**
 * Stand-in for the map SDK's com.amap.api.maps.model.animation.Animation: the timing a marker
 * animation carries (the stand-in map does not play it).
 */
public abstract class Animation {
    public long duration;
    public int repeatCount;
    public Interpolator interpolator;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }
}
