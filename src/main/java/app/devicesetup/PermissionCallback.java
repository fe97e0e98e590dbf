/*
 * Callback that receives whether a permission request was granted.
 */
package app.devicesetup;

public interface PermissionCallback {
    void onPermissionResult(boolean granted);
}
