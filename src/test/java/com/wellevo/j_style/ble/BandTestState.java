package com.wellevo.j_style.ble;

/**
 * The BLE side keeps its state in singletons; Robolectric keeps static fields between tests of one
 * sandbox, so each test starts from new ones.
 */
final class BandTestState {

    static void reset() {
        app.device.BleModel.mInstance = null;
        app.device.RemindConfig.mInstance = null;
        app.device.protocol.ResponseHandler.instance = null;
        app.device.protocol.NotificationHelper.instance = null;
        notification.NotificationHelper.instance = null;
        com.wellevo.library.common.bluetooth.CommonManager.instance = null;
        app.bluetooth.BleGattManager.gatt = null;
    }
}
