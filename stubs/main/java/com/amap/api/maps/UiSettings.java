package com.amap.api.maps;

/**
 * Stand-in for the map SDK's com.amap.api.maps.UiSettings: records the gesture and control
 * switches the app sets (there are no controls to show).
 */
public class UiSettings {
    public boolean zoomControlsEnabled = true;
    public boolean tiltGesturesEnabled = true;
    public boolean rotateGesturesEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}
