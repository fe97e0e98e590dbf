package com.wellevo.library.ble.keep;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Keep-alive of the library's Bluetooth service: while the screen is off, a one-pixel KeepActivity
 * keeps the process in the foreground.
 */
public final class KeepManager {
    private static KeepManager instance;
    public Activity keepActivity;

    public static synchronized KeepManager getInstance() {
        if (instance == null) {
            instance = new KeepManager();
        }
        return instance;
    }

    public void setKeepActivity(Activity activity) {
        keepActivity = activity;
    }

    public void startKeep(Context context) {
        Intent intent = new Intent(context, KeepActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
