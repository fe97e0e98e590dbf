package com.wellevo.j_style.history;

/**
 * Robolectric keeps static fields between tests of one sandbox: each test starts with new BLE
 * singletons, a new database and empty sync buffers.
 */
final class HistoryTestState {

    static void reset() {
        app.device.BleModel.mInstance = null;
        app.device.RemindConfig.mInstance = null;
        app.device.protocol.ResponseHandler.instance = null;
        app.device.protocol.NotificationHelper.instance = null;
        notification.NotificationHelper.instance = null;
        com.wellevo.library.common.bluetooth.CommonManager.instance = null;
        app.bluetooth.BleGattManager.gatt = null;
        app.storage.DbHolder.db = null;
        app.storage.DbHolder.daoConfig = null;
        app.device.protocol.SyncDataParser.currentSumSport = null;
        app.device.protocol.SyncDataParser.detailDataBuffer.clear();
        app.device.protocol.SyncDataParser.rawDataCache.clear();
    }

    /** A finished profile (the bind handshake sends it, the main screen reads its units). */
    static void saveUser() {
        com.wellevo.j_style.entitys.UserInfo user = new com.wellevo.j_style.entitys.UserInfo();
        user.setSex(1);
        user.setAge(30);
        user.setHeight(175);
        user.setWeight(65);
        user.setUnit(0);
        accessibility.SportUtils.saveUserInfo(user);
    }
}
