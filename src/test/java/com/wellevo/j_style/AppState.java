package com.wellevo.j_style;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

/**
 * Robolectric keeps static fields from test to test within one run, while each test gets a new
 * application: the app's singletons (settings store, band link, dialogs, event-bus subscribers,
 * database) would carry one test's state into the next. reset() gives a test the state of a fresh
 * start, empty database included.
 */
public final class AppState {

    private AppState() {
    }

    public static void reset() {
        app.storage.ProfileInstallerCallback.instance = null;
        app.storage.PrefsStore.instances.clear();
        app.storage.PrefsStore.instance = null;
        dialog.DialogHelper.dialog = null;
        accessibility.SportUtils.dialog = null;
        accessibility.SportUtils.loadingDialog = null;
        app.device.BleModel.mInstance = null;
        app.device.RemindConfig.mInstance = null;
        app.device.protocol.ResponseHandler.instance = null;
        app.device.protocol.NotificationHelper.instance = null;
        app.device2.DrawableTints.instance = null;
        notification.NotificationHelper.instance = null;
        com.wellevo.library.common.bluetooth.CommonManager.instance = null;
        app.bluetooth.BleGattManager.gatt = null;
        app.device.protocol.SyncDataParser.currentSumSport = null;
        app.device.protocol.SyncDataParser.detailDataBuffer.clear();
        app.device.protocol.SyncDataParser.rawDataCache.clear();
        unregisterAll(EventBus.getDefault());
        resetLastClick();
        // xUtils keeps its database open on the first test's file: the tables are emptied instead.
        try {
            org.xutils.DbManager db = app.storage.DbHolder.getDb();
            if (db != null) {
                db.dropDb();
            }
        } catch (org.xutils.ex.DbException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The double-tap guard keeps its last tap: a tap early in one test would swallow one in the next. */
    private static void resetLastClick() {
        try {
            Field field = ui.ViewFinder.class.getDeclaredField("lastClickTime");
            field.setAccessible(true);
            field.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Screens of earlier tests that never reached onDestroy stay subscribed to the bus. */
    private static void unregisterAll(EventBus bus) {
        try {
            Field field = EventBus.class.getDeclaredField("typesBySubscriber");
            field.setAccessible(true);
            for (Object subscriber : new ArrayList<>(((Map<?, ?>) field.get(bus)).keySet())) {
                bus.unregister(subscriber);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
