package com.wellevo.library.ble.manager;

import android.content.Context;
import android.os.Binder;

import app.bluetooth.BleGattManager;
import app.device.BleModel;

/**
 * The Bluetooth manager of the library's service (ActionBleService): its binder hands on to the
 * app's band link, BleModel.
 */
public class BleManager {
    private LinkBinder binder;

    public void init(Context context) {
        binder = new LinkBinder();
    }

    public void release() {
        binder = null;
    }

    public LinkBinder getBinder() {
        return binder;
    }

    public static class LinkBinder extends Binder {
        public boolean backgroundMode;

        public void setBackgroundMode(boolean backgroundMode) {
            this.backgroundMode = backgroundMode;
        }

        public boolean isConnected() {
            return BleModel.getInstance().getConnectState() == 2;
        }

        /** Bluetooth is going off: the link is closed. */
        public void handleBluetoothOff() {
            Object manager = BleModel.getInstance().bleManagerHolder.c;
            if (manager instanceof BleGattManager) {
                ((BleGattManager) manager).disconnect();
            }
        }

        /** A new connection was asked for from the notification: the band is connected again. */
        public void connect() {
            BleModel.getInstance().reconnect();
        }
    }
}
