/*
 * Turns screen off into a background-mode-on broadcast and screen on into background-mode-off.
 * ActionBleService acts on this broadcast from Android O.
 */
package com.wellevo.library.ble.keep;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 监听手机锁屏,解锁
 */
public class ScreenBroadcastReceiver extends BroadcastReceiver {
    private String tag = ScreenBroadcastReceiver.class.getSimpleName();
    /**
     * Set by NotificationHelper.initialize before registration; onReceive sends through it instead
     * of the context passed in.
     */
    private Context appContext;

    public void setContext(Context context) {
        this.appContext = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Intent serviceIntent;
        // Any other action is ignored.
        if (Intent.ACTION_SCREEN_OFF.equals(action)) { //锁屏
            serviceIntent = new Intent(NotificationHelper.getInstance().backgroundModeAction);
            serviceIntent.putExtra(NotificationHelper.getInstance().backgroundModeExtra, true);
            appContext.sendBroadcast(serviceIntent);
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) { //解锁
            serviceIntent = new Intent(NotificationHelper.getInstance().backgroundModeAction);
            serviceIntent.putExtra(NotificationHelper.getInstance().backgroundModeExtra, false);
            appContext.sendBroadcast(serviceIntent);
        }
    }
}
