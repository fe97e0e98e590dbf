/*
 * Asks for Android runtime permissions through XXPermissions and reports the outcome to a
 * PermissionCallback. A request whose permissions are all held answers true at once. Otherwise, a
 * non-zero message resource first puts up a confirm/cancel dialog that holds the requester,
 * activity, callback and permissions, and a zero resource goes straight to the library request.
 * The public arrays hold the permission groups callers can pass in.
 */
package app.devicesetup;

import android.app.Activity;

import androidx.emoji2.text.v_2;

import com.amap.api.col._3l.r0_2;
import com.wellevo.j_style.R;
import com.hjq.permissions.XXPermissions;

import checks.NullChecks;
import dialog.DialogHelper;
import location.LocationListener;
import wrappers.LazyValue;

import java.util.Arrays;

public final class PermissionRequester {
    /**
     * Both static fields refer to the one LazyValue that wraps a LocationListener.
     */
    public static final LazyValue emptyListener = new LazyValue(new LocationListener());
    public static final LazyValue lazyInstance = emptyListener;

    public final String[] cameraPermissions = {"android.permission.CAMERA"};
    public String[] locationPermissions = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    /**
     * Holds the same two location permissions as locationPermissions.
     */
    public String[] bluetoothPermissions = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    public String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    // A non-zero messageRes shows an explanation dialog before requesting
    public final void requestPermissions(Activity activity, int messageRes, final PermissionCallback callback, final String... permissions) {
        NullChecks.checkNotNullParameter("activity", activity);
        NullChecks.checkNotNullParameter("permissions", permissions);
        // Wrapping the varargs array in a String[][] passes it as one group, so the check passes
        // only when every listed permission is held; callback is not null-checked and is called
        // right away in that case.
        if (XXPermissions.isGranted(activity, new String[][]{permissions})) {
            callback.onPermissionResult(true);
        } else if (messageRes != 0) {
            // Any dialog already showing is dismissed first, so the explanation dialog is the only
            // one on screen.
            DialogHelper.dismiss();
            String[] buttons = {activity.getResources().getString(R.string.dialog_confirm),
                    activity.getResources().getString(R.string.dialog_cancel)};
            DialogHelper.showChoice(activity, activity.getResources().getString(R.string.dialog_pointMessage),
                    activity.getResources().getString(messageRes), buttons, new v_2(this, activity, callback, permissions));
        } else {
            // The library request gets its own copy of the array, so later changes to the caller's
            // array do not alter it.
            String[] permissionsCopy = Arrays.copyOf(permissions, permissions.length);
            XXPermissions.with(activity).permission(new String[][]{permissionsCopy}).request(new r0_2(callback, activity));
        }
    }
}
