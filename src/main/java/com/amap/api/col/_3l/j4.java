package com.amap.api.col._3l;

import android.content.Context;

import com.wellevo.j_style.activitys.CameraActivity;

import app.devicesetup.PermissionCallback;
import dialog.SportDataListener;

/**
 * App class under the name its callers use: several small app classes (bindings, listeners,
 * callbacks) stand under this one name, each constructor serving its callers' role.
 */
public class j4 implements PermissionCallback, SportDataListener {
    public final Object a;

    // CameraActivity: storage permission result of the shutter (button or band); granted = shoot
    public j4(CameraActivity activity) {
        this.a = activity;
    }

    // BandCommands.checkConnected: listener of the "band not connected" notice (its one button
    // only closes it)
    public j4(Context context) {
        this.a = context;
    }

    @Override
    public void onPermissionResult(boolean granted) {
        CameraActivity activity = (CameraActivity) a;
        if (granted && activity.camera != null) {
            activity.camera.takePicture(activity.shutterListener, null, activity.activityListener);
        }
    }
}
