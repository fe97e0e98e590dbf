/*
 * Asks the platform's device policy whether the camera is blocked, using the context kept in
 * AppContextHolder.
 */
package devicesetup;

import android.app.admin.DevicePolicyManager;
import android.content.Context;

import app.log.AppContextHolder;

/**
 * Tells whether device policy allows the camera (DevicePolicyManager.getCameraDisabled).
 */
public final class CameraAvailability {
    private static CameraAvailability instance;

    /**
     * Made lazily and without locking; isCameraEnabled is static and needs no instance.
     */
    public static CameraAvailability getInstance() {
        if (instance == null) {
            instance = new CameraAvailability();
        }
        return instance;
    }

    public static boolean isCameraEnabled() {
        Context context = AppContextHolder.getInstance().context;
        DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // A missing policy service counts as allowed. The null admin asks whether any admin has
        // disabled the camera.
        return dpm == null || !dpm.getCameraDisabled(null);
    }
}
