package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for com.hjq.permissions.XXPermissions (the permission-request library, not served):
 * only the members the app calls. The request is handed on to Android's own permission request
 * (through a small headless fragment, PermissionFragment) and the answer is reported to the
 * caller's OnPermissionCallback.
 */
public final class XXPermissions {

    private final Activity activity;

    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String[]... groups) {
        for (String[] group : groups) {
            Collections.addAll(permissions, group);
        }
        return this;
    }

    /** Asks for the permissions not granted yet; the callback hears the outcome. */
    public void request(OnPermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(activity, new String[]{permission})) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (callback != null) {
                callback.onGranted(new ArrayList<>(permissions), true);
            }
            return;
        }
        if (activity instanceof FragmentActivity) {
            PermissionFragment.request((FragmentActivity) activity, new ArrayList<>(permissions), callback);
        } else {
            // no place to receive the answer: ask, and report what is granted so far
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), PermissionFragment.REQUEST_CODE);
            if (callback != null) {
                callback.onDenied(denied, false);
            }
        }
    }

    public static boolean isGranted(Context context, String[]... groups) {
        for (String[] group : groups) {
            for (String permission : group) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
