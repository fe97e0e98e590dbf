package com.wellevo.library.ble.log;

import android.util.Log;

/** Debug log of the BLE library. */
public final class Logger {

    private Logger() {}

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
