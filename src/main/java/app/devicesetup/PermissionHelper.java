/*
 * Lazily created singleton that checks the camera runtime permission against the context held by
 * AppContextHolder, and checks it again on each call, so the answer follows the current grant.
 */
package app.devicesetup;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.log.AppContextHolder;

/** Whether the app may use the camera now. */
public class PermissionHelper {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    public static volatile PermissionHelper instance;

    public static PermissionHelper getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }

    public boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(AppContextHolder.getInstance().context,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
