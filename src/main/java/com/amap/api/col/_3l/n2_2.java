package com.amap.api.col._3l;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bluetooth.BleGattManager;
import app.device.BleModel;
import app.devicesetup.PermissionCallback;
import app.log.LogHelper;

/**
 * App class under the name its callers use: several small app classes (bindings, listeners,
 * callbacks) stand under this one name, each constructor serving its callers' role.
 */
public class n2_2 implements PermissionCallback {

    /** Screen bindings: a and b hold the views the screen reads; the connect callback holds BleModel and the band address. */
    public Object a;
    public Object b;

    /** One-view screen (background grid, time-setting done): a = the root, b = the view. */
    public n2_2(RelativeLayout root, View view) {
        this.a = root;
        this.b = view;
    }

    /** First guide page: a = the finish (skip) button, b = the next button. */
    public n2_2(ConstraintLayout root, TextView finish, TextView next) {
        this.a = finish;
        this.b = next;
    }

    /** Connect after the BLUETOOTH_CONNECT request (API 31+): BleModel.connectDevice. */
    public n2_2(BleModel bleModel, String address) {
        this.a = bleModel;
        this.b = address;
    }

    @Override
    public void onPermissionResult(boolean granted) {
        if (granted && this.a instanceof BleModel) {
            BleModel bleModel = (BleModel) this.a;
            BleGattManager bleManager = (BleGattManager) bleModel.bleManagerHolder.c;
            if (bleManager != null) {
                bleManager.connect((String) this.b, bleModel.autoConnect);
            } else {
                LogHelper.logError("BleModel", "mBleManager is null !!!");
            }
        }
    }
}
