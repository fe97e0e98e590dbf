/*
 * Lazily created singleton that, after initialize, records whether the device has a Bluetooth LE
 * adapter and registers a StateReceiver for adapter state broadcasts. Service, characteristic and
 * descriptor UUID strings come from native methods. The instance lookups need initialize to have
 * set the context first. getState reports 0, 1 or 2, and release runs the native teardown,
 * unregisters the receiver and empties the listener set.
 */
package com.wellevo.library.common.bluetooth;

import app.bluetooth.StringUtils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import app.log.LogHelper;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 蓝牙管理类
 **/
@SuppressLint("MissingPermission")
public class CommonManager {

    static {
        // Runs once when the class loads, so every native method below can bind before any
        // instance exists.
        System.loadLibrary("bluetoothJni");
    }

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    public static volatile CommonManager instance;

    public Context context;
    public BluetoothAdapter adapter;
    public StateReceiver stateReceiver;
    /**
     * Raw set that StateReceiver reads as SyncStep items; copy-on-write lets callbacks iterate
     * while others add or remove.
     */
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();

    public boolean initialized;

    /**
     * 该设备是否支持蓝牙
     */
    public boolean bleSupported;

    public static CommonManager getInstance() {
        if (instance == null) {
            synchronized (CommonManager.class) {
                if (instance == null) {
                    instance = new CommonManager();
                }
            }
        }
        return instance;
    }

    /**
     * @return 状态 0 可用 1不可用 2设备不支持蓝牙
     */
    public final int getState() {
        int state = 0;

        // Support is checked first, and bleSupported starts false, so before initialize the result
        // is 2.
        if (!bleSupported) {
            state = 2;
        } else if (adapter == null || !adapter.isEnabled()) {
            state = 1;
        }

        LogHelper.logError("CommonManager", StringUtils.concatIntToString(state, "蓝牙状态 state : "));

        return state;
    }

    private static native String getServiceUUID(Context context, String name);

    private static native String getCharacteristicUUID(Context context, String name);

    private static native String getDescriptorUUID();

    private static native boolean init(Context context);

    private static native void onRelease();

    public static String readDescriptorUuid() {
        return CommonManager.getDescriptorUUID();
    }

    public final String lookupCharacteristic(String name) {
        return context != null ? getCharacteristicUUID(context, name) : null;
    }

    public final String lookupService() {
        // Returns null until initialize has stored a context.
        return context != null ? getServiceUUID(context, "fff0") : null;
    }

    public final void initialize(Context ctx) {
        context = ctx;
        // The context is stored before the native check, so lookups still work when init fails and
        // the method returns early with bleSupported left untouched.
        initialized = init(ctx);
        if (!initialized) {
            return;
        }

        boolean bleSupported = false;
        BluetoothManager bluetoothManager;
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                LogHelper.logError("CommonManager", "Unable to initialize BluetoothManager");
            } else {
                adapter = bluetoothManager.getAdapter();
                if (adapter != null) {
                    bleSupported = true;
                }
            }
        }

        this.bleSupported = bleSupported;

        // The state receiver is registered only when an adapter was found, so release skips
        // unregistering otherwise.
        if (!bleSupported) {
            return;
        }

        stateReceiver = new StateReceiver(this);
        context.registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public final void release() {
        onRelease();
        if (context != null && stateReceiver != null) {
            context.unregisterReceiver(stateReceiver);
        }
        listeners.clear();
    }
}
