/*
 * Starts the intent as a foreground service through the application.
 */
package service;

import android.content.Intent;

import com.wellevo.j_style.app.MyApplication;

public abstract class ServiceStarter {

    public static void startService(MyApplication context, Intent intent) {
        context.startForegroundService(intent);
    }
}
