package com.amap.api.col._3l;

/**
 * App class under the name its callers use: several small app classes (bindings, listeners,
 * callbacks) stand under this one name, each constructor serving its callers' role.
 */
public class k8 {

    /** Shared fields of the roles (read with a cast). */
    public Object b;
    public Object c;
    public Object d;
    public Object e;

    /** BleModel's GATT manager holder (kind 11): b = context, c = BleGattManager, d = its Bluetooth state callback. */
    public k8(int kind) {
    }

    /**
     * Main screen heart-rate measure block (main_sub_heartrate1_layout): b = root, c = the measure
     * button, d = the rate text, e = the progress row.
     */
    public k8(androidx.constraintlayout.widget.ConstraintLayout root, android.widget.Button button, android.widget.TextView progress, android.widget.LinearLayout progressLayout) {
        this.b = root;
        this.c = button;
        this.d = progress;
        this.e = progressLayout;
    }
}
