package com.amap.api.col._3l;

/**
 * App class under the name its callers use: several small app classes (bindings, listeners,
 * callbacks) stand under this one name, each constructor serving its callers' role.
 */
public class j4 implements app.devicesetup.PermissionCallback, dialog.SportDataListener {
    public final Object a;

    // CameraActivity: storage permission result of the shutter (button or band); granted = shoot
    public j4(com.wellevo.j_style.activitys.CameraActivity activity) {
        this.a = activity;
    }

    // BandCommands.checkConnected: listener of the "band not connected" notice (its one button
    // only closes it)
    public j4(android.content.Context context) {
        this.a = context;
    }

    @Override
    public void onPermissionResult(boolean granted) {
        com.wellevo.j_style.activitys.CameraActivity activity = (com.wellevo.j_style.activitys.CameraActivity) a;
        if (granted && activity.camera != null) {
            activity.camera.takePicture(activity.shutterListener, null, activity.activityListener);
        }
    }
}
