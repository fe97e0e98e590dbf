/*
 * Exposes methods of the native wellevo-ble library as static Java calls.
 */
package com.wellevo.library.ble.manager;

import android.content.Context;

public class BleSoManager {
    static {
        // A missing library throws UnsatisfiedLinkError here, so the class fails to load.
        System.loadLibrary("wellevo-ble");
    }
    public static native boolean initialize(Context context);

    public static native String getUUID(String name, int type);

    public static native String getDescriptorUUID();

    public static native void onDestory();
}
