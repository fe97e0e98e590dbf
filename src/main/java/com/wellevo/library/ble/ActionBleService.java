/*
 * Hosts the BLE connection. onCreate builds and initializes a BleManager, and onBind hands its
 * binder to clients. On Android O and later, a background-mode broadcast sets the binder's
 * background mode and moves the service into or out of the foreground, together with a
 * notification and a reconnect receiver. On every version, an adapter change to turning-off is
 * passed to the binder while it is connected. onDestroy releases the manager and unregisters the
 * receivers under the same version check that registered them.
 */
package com.wellevo.library.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import com.wellevo.library.ble.keep.NotificationHelper;
import com.wellevo.library.ble.log.Logger;
import com.wellevo.library.ble.manager.BleManager;

/**
 * 蓝牙主服务
 */
public class ActionBleService extends Service {
    private String tag = ActionBleService.class.getSimpleName();
    private BleManager bleManager;
    private boolean backgroundMode;
    private BroadcastReceiver backgroundModeReceiver;
    private BroadcastReceiver bluetoothStateReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        Logger.log(tag, "onBind()");
        return bleManager.getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.log(tag, "onCreate()");
        registerReceivers();
        bleManager = new BleManager();
        bleManager.init(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log(tag, "onDestroy()");
        bleManager.release();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            unregisterReceiver(backgroundModeReceiver);
        unregisterReceiver(bluetoothStateReceiver);
    }

    private void registerReceivers() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            backgroundModeReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A missing extra reads as false, which takes the stop branch.
                    backgroundMode = intent.getBooleanExtra(NotificationHelper.getInstance().backgroundModeExtra, false);
                    //设置后台模式
                    if (bleManager.getBinder() != null)
                        bleManager.getBinder().setBackgroundMode(backgroundMode);
                    if (backgroundMode) { // 进入前台模式
                        startForegroundMode();
                    } else { // 删除前台通知
                        stopForegroundMode();
                    }
                }
            };
            registerReceiver(backgroundModeReceiver, new IntentFilter(NotificationHelper.getInstance().backgroundModeAction));
        }
        bluetoothStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Acts only while connected. A missing state extra defaults to STATE_OFF, which is
                // not STATE_TURNING_OFF, so such an intent does nothing. The binder is told while
                // the adapter is still turning off, before it reaches STATE_OFF.
                if (bleManager.getBinder().isConnected()) {
                    int newState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                    if (newState == BluetoothAdapter.STATE_TURNING_OFF) {
                        bleManager.getBinder().handleBluetoothOff();
                    }
                }
            }
        };
        registerReceiver(bluetoothStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    /**
     * The same listener instance is passed to register and unregister. This matters because
     * NotificationHelper unregisters only when the stored receiver holds this exact object.
     */
    private NotificationHelper.ConnectionListener connectListener = new NotificationHelper.ConnectionListener() {
        @Override
        public void onConnect() {
            bleManager.getBinder().connect();
        }
    };

    private void startForegroundMode() {
        startForeground(NotificationHelper.getInstance().foregroundNotifyId, NotificationHelper.getInstance().createForegroundNotification());
        // 注册重连接广播
        NotificationHelper.getInstance().registerConnectionReceiver(this, connectListener);
    }

    private void stopForegroundMode() {
        NotificationHelper.getInstance().deleteForegroundChannel();
        // Passing true also removes the foreground notification.
        stopForeground(true);
        NotificationHelper.getInstance().unregisterConnectionReceiver(this, connectListener);
    }
}
