package com.wellevo.j_style.history;

/**
 * Robolectric keeps static fields between tests of one sandbox (FakeBand.install renews the BLE
 * singletons; the database stays open on the first test's file): each test starts with empty
 * tables and empty sync buffers.
 */
final class HistoryTestState {

    static void reset() {
        try {
            app.storage.DbHolder.getDb().dropDb();
        } catch (org.xutils.ex.DbException e) {
            throw new RuntimeException(e);
        }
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
