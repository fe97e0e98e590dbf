package com.amap.api.col._3l;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import app.devicesetup.PermissionCallback;

/**
 * App class under the name its callers use: several small app classes (bindings, listeners,
 * callbacks) stand under this one name, each constructor serving its callers' role.
 */
public class r0_2 implements OnPermissionCallback {

    /** Shared fields of the roles. */
    public Object a;
    public Object b;

    /** BleModel's scanner holder (kind 6): a = BluetoothScanner, b = its Bluetooth state callback. */
    public r0_2(int kind) {
    }

    /** Screen binding: a = the root, b = its one view (AgreementActivity's web view, the clock list). */
    public r0_2(RelativeLayout root, View view) {
        this.a = root;
        this.b = view;
    }

    /** Outcome of PermissionRequester's request: a = the PermissionCallback, b = the activity. */
    public r0_2(PermissionCallback callback, Activity activity) {
        this.a = callback;
        this.b = activity;
    }

    /** Permission role: every asked permission granted. */
    @Override
    public void onGranted(List<String> granted, boolean all) {
        if (this.a instanceof PermissionCallback && all) {
            ((PermissionCallback) this.a).onPermissionResult(true);
        }
    }

    /** Permission role: one or more refused. */
    @Override
    public void onDenied(List<String> denied, boolean never) {
        if (this.a instanceof PermissionCallback) {
            ((PermissionCallback) this.a).onPermissionResult(false);
        }
    }

    /** BleModel's holder of the service context (MControlService). */
    public r0_2(Context context) {
        this.a = context;
    }
}
