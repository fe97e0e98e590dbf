package com.amap.api.maps.model.animation;

/**
 * Stand-in for the map SDK's com.amap.api.maps.model.animation.AlphaAnimation.
 */
public class AlphaAnimation extends Animation {
    public final float fromAlpha;
    public final float toAlpha;

    public AlphaAnimation(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }
}
