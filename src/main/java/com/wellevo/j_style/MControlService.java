/*
 * A started (never bound) Android service that, on creation, registers on EventBus, goes
 * foreground where the API level allows, and fills in the BleModel singleton: scanner and GATT
 * manager holders, media, sport tracking, vibration, the stored device identity and permission
 * lists chosen by API level. It then wires the GATT manager's callbacks to BleModel and to the
 * ResponseHandler singleton, re-toggles the NotificationService component and starts it. onDestroy
 * undoes this setup using the same holder slots and singletons, so the objects stored there in
 * onCreate are the ones removed. EventBus events reaching the service are only logged.
 */
package com.wellevo.j_style;

import app.bluetooth.BleGattManager;
import app.bluetooth.DeviceCompat;
import bluetooth.BluetoothScanner;
import callbacks.BluetoothStateCallback;
import app.device.BleModel;
import app.device.RemindConfig;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.ui.listeners.AppCallbacks;
import app.log.LogHelper;
import media.MediaPlayerHelper;
import messages.ServiceEvent;
import notification.NotificationHelper;
import app.outdoor.OutdoorSportTracker;
import app.outdoor.SportRecorder;
import app.devicesetup.PermissionRequester;
import app.device.protocol.ResponseHandler;
import app.storage.ProfileInstallerCallback;
import accessibility.SportUtils;
import vibration.VibrationHelper;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.amap.api.col._3l.k8;
import com.amap.api.col._3l.r0_2;
import com.amap.api.col._3l.z5;
import com.wellevo.j_style.notify.NotificationService;
import com.wellevo.j_style.notify.PhoneStateReceiver;
import com.wellevo.library.common.bluetooth.CommonManager;

import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

public class MControlService extends Service {
    public final String tag = "MControlService";

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        LogHelper.logInfo(this.tag, "onCreate()", new Object[0]);
        // The guard matters because EventBus treats registering the same subscriber twice as an
        // error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // init(this) runs before createBuilder below, which is called on the same singleton.
        NotificationHelper.getInstance().init(this);
        // Both paths use startForeground with id 101: API 34 and up name the connected-device
        // service type, and below 26 the service is not promoted here.
        if (Build.VERSION.SDK_INT >= 34) {
            NotificationHelper helper = NotificationHelper.getInstance();
            // The notification has empty text and is also stored on the helper's notification
            // field.
            Notification notification = helper.createBuilder("").build();
            helper.notification = notification;
            startForeground(101, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
        } else if (Build.VERSION.SDK_INT >= 26) {
            NotificationHelper helper2 = NotificationHelper.getInstance();
            Notification notification2 = helper2.createBuilder("").build();
            helper2.notification = notification2;
            startForeground(101, notification2);
        }
        BleModel bleModel = BleModel.getInstance();
        // The context is set first because CommonManager.initialize and the manager holder below
        // both read bleModel.context.
        bleModel.context = this;
        CommonManager.getInstance().initialize(bleModel.context);
        r0_2 scanHolder = new r0_2(6);
        bleModel.bleScanHolder = scanHolder;
        // Scanner and GATT manager are created only if CommonManager ends up initialized;
        // otherwise holder slots a and c stay null and the wiring below logs errors.
        if (CommonManager.getInstance().initialized) {
            BluetoothScanner scanner = new BluetoothScanner();
            scanHolder.a = scanner;
            scanner.initialize();
            // This callback is kept in scanHolder.b so onDestroy can remove the same object from
            // CommonManager's listeners.
            scanHolder.b = new BluetoothStateCallback(2, scanHolder);
            CommonManager.getInstance().listeners.add((BluetoothStateCallback) scanHolder.b);
        }
        k8 managerHolder = new k8(11);
        bleModel.bleManagerHolder = managerHolder;
        // The holder keeps the context in b, the GATT manager in c and its state callback in d;
        // onDestroy reads c and d back.
        managerHolder.b = bleModel.context;
        if (CommonManager.getInstance().initialized) {
            BleGattManager gattManager = new BleGattManager();
            managerHolder.c = gattManager;
            Context holderContext = (Context) managerHolder.b;
            LogHelper.logInfo(gattManager.tag, "initialization", new Object[0]);
            gattManager.context = holderContext;
            // The GATT manager uses the Bluetooth adapter held by CommonManager.
            gattManager.bluetoothAdapter = CommonManager.getInstance().adapter;
            managerHolder.d = new BluetoothStateCallback(0, managerHolder);
            CommonManager.getInstance().listeners.add((BluetoothStateCallback) managerHolder.d);
        }
        bleModel.gattHolder = new r0_2(this);
        bleModel.mediaModule = new MediaPlayerHelper(this);
        bleModel.mediaModule.init();
        bleModel.mapModule = new OutdoorSportTracker();
        bleModel.mapModule.sportRecord = new SportRecorder();
        bleModel.vibrationModule = new VibrationHelper(bleModel.context);
        LogHelper.logInfo(bleModel.tag, "initialization", new Object[0]);
        bleModel.deviceAddress = ProfileInstallerCallback.getInstance().store.getString("deviceAddress");
        // deviceName holds the address and deviceSn the display name, as binding (event 1003) sets them.
        bleModel.deviceName = bleModel.deviceAddress;
        bleModel.deviceSn = ProfileInstallerCallback.getInstance().store.getString("deviceName");
        RemindConfig.getInstance().parseStatus();
        bleModel.connectedText = getString(R.string.device_frg_status_connected);
        bleModel.disconnectedText = getString(R.string.device_frg_status_disconnected);
        // Each list is replaced only at or above its API level (29, 31, 33); below that the values
        // the singleton already holds stay.
        PermissionRequester permissionConfig = SportUtils.getSingleton();
        if (Build.VERSION.SDK_INT >= 29) {
            // From API 29, background location access has to be requested separately.
            permissionConfig.locationPermissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_BACKGROUND_LOCATION"};
        }
        if (Build.VERSION.SDK_INT >= 31) {
            // From API 31, scanning and connecting need the runtime BLUETOOTH_SCAN and
            // BLUETOOTH_CONNECT permissions.
            permissionConfig.bluetoothPermissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};
        }
        // API 34 adds partial media access (READ_MEDIA_VISUAL_USER_SELECTED); API 33 needs only
        // READ_MEDIA_IMAGES.
        if (Build.VERSION.SDK_INT >= 34) {
            permissionConfig.storagePermissions = new String[]{"android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"};
        } else if (Build.VERSION.SDK_INT >= 33) {
            permissionConfig.storagePermissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
        }
        LogHelper.logInfo(bleModel.tag, "initBluetooth = " + CommonManager.getInstance().initialized);
        // This callback, bound to bleModel, is registered even if Bluetooth did not initialize.
        CommonManager.getInstance().listeners.add(new BluetoothStateCallback(1, bleModel));
        // Every wiring step below checks its holder slot for null, because the scanner and GATT
        // manager exist only after a successful initialization.
        BluetoothScanner bluetoothScanner = (BluetoothScanner) bleModel.bleScanHolder.a;
        if (bluetoothScanner != null) {
            bluetoothScanner.nameFilter = "";
            // Scan results go to bleModel.dataParser.
            bluetoothScanner.listener = bleModel.dataParser;
        } else {
            LogHelper.logError("BleScanModel", "mBleScanManager is null !!!");
        }
        BleGattManager wrapper = (BleGattManager) bleModel.bleManagerHolder.c;
        if (wrapper != null) {
            wrapper.stateCallback = bleModel.stateCallback;
        } else {
            LogHelper.logError("BleModel", "mBleManager is null !!!");
        }
        k8 holder2 = bleModel.bleManagerHolder;
        // Connection events go to an AppCallbacks instance built with type 6 and bleModel.
        AppCallbacks appCallbacks = new AppCallbacks(6, bleModel);
        BleGattManager wrapper2 = (BleGattManager) holder2.c;
        if (wrapper2 != null) {
            wrapper2.connectionListener = appCallbacks;
        } else {
            LogHelper.logError("BleModel", "mBleManager is null !!!");
        }
        BleGattManager wrapper3 = (BleGattManager) bleModel.bleManagerHolder.c;
        if (wrapper3 != null) {
            LogHelper.logDebug(wrapper3.tag, "serviceUUID = fff0", new Object[0]);
            // The UUID strings come from CommonManager lookups keyed by short ids; UUID.fromString
            // throws IllegalArgumentException if a lookup returns a malformed string.
            wrapper3.serviceUuid = UUID.fromString(CommonManager.getInstance().lookupService());
            wrapper3.writeUuid = !TextUtils.isEmpty("fff7") ? UUID.fromString(CommonManager.getInstance().lookupCharacteristic("fff7")) : null;
            wrapper3.notifyUuid = UUID.fromString(CommonManager.getInstance().lookupCharacteristic("fff6"));
            wrapper3.readUuid = UUID.fromString(CommonManager.readDescriptorUuid());
        } else {
            LogHelper.logError("BleModel", "mBleManager is null !!!");
        }
        BleGattManager wrapper4 = (BleGattManager) bleModel.bleManagerHolder.c;
        if (wrapper4 != null) {
            wrapper4.scanConfig = bleModel.scanCallback;
        } else {
            LogHelper.logError("BleModel", "mBleManager is null !!!");
        }
        // ResponseHandler reports to bleModel.connectCallback and is attached to the GATT manager
        // twice below: as one of its data listeners and as its data callback.
        ResponseHandler.getInstance().listener = bleModel.connectCallback;
        k8 holder5 = bleModel.bleManagerHolder;
        ResponseHandler responseHandler = ResponseHandler.getInstance();
        BleGattManager wrapper5 = (BleGattManager) holder5.c;
        if (wrapper5 != null) {
            wrapper5.dataListeners.add(responseHandler);
        } else {
            LogHelper.logError("BleModel", "mBleManager is null !!!");
        }
        k8 holder6 = bleModel.bleManagerHolder;
        ResponseHandler responseHandler2 = ResponseHandler.getInstance();
        BleGattManager wrapper6 = (BleGattManager) holder6.c;
        if (wrapper6 != null) {
            wrapper6.dataCallback = responseHandler2;
        } else {
            LogHelper.logError("BleModel", "mBleManager is null !!!");
        }
        // Disable and re-enable the listener component so the system binds it again
        PackageManager packageManager = getPackageManager();
        ComponentName componentName = new ComponentName(this, NotificationService.class);
        // 2 is COMPONENT_ENABLED_STATE_DISABLED and 1 is ENABLED; flag 1 is DONT_KILL_APP, so the
        // app process is not killed by the change.
        packageManager.setComponentEnabledSetting(componentName, 2, 1);
        packageManager.setComponentEnabledSetting(componentName, 1, 1);
        // Starts NotificationService explicitly once it is enabled again.
        startService(new Intent(this, NotificationService.class));
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int i, int i2) {
        LogHelper.logInfo(this.tag, "onStartCommand()", new Object[0]);
        BleModel.getInstance();
        return super.onStartCommand(intent, i, i2);
    }

    @Override // android.app.Service
    public final void onDestroy() {
        super.onDestroy();
        LogHelper.logInfo(this.tag, "onDestroy()", new Object[0]);
        EventBus.getDefault().unregister(this);
        NotificationHelper helper = NotificationHelper.getInstance();
        // The helper's receiver holder keeps the receiver in c and its context in b; it is
        // unregistered only if both the holder and the receiver are set.
        z5 receiverHolder = helper.receiverHolder;
        if (receiverHolder != null) {
            BroadcastReceiver receiver = (BroadcastReceiver) receiverHolder.c;
            if (receiver != null) {
                ((Context) receiverHolder.b).unregisterReceiver(receiver);
            }
        }
        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT >= 26) {
            DeviceCompat.deleteSportNotificationChannel(helper.notificationManager);
        }
        // Clears every notification this app has posted through the helper's NotificationManager.
        helper.notificationManager.cancelAll();
        BleModel bleModel = BleModel.getInstance();
        // State callbacks are removed using the same objects stored in the holder slots in
        // onCreate, before the scanner is stopped.
        r0_2 scanHolder = bleModel.bleScanHolder;
        CommonManager.getInstance().listeners.remove((BluetoothStateCallback) scanHolder.b);
        BluetoothScanner scanner = (BluetoothScanner) scanHolder.a;
        if (scanner != null) {
            scanner.stopScan();
        }
        k8 managerHolder = bleModel.bleManagerHolder;
        CommonManager.getInstance().listeners.remove((BluetoothStateCallback) managerHolder.d);
        BleGattManager wrapper = (BleGattManager) managerHolder.c;
        if (wrapper != null) {
            // The adapter and address are cleared before closeGatt, and afterwards all data
            // listeners, including ResponseHandler, are dropped.
            wrapper.bluetoothAdapter = null;
            wrapper.deviceAddress = null;
            wrapper.closeGatt();
            wrapper.dataListeners.clear();
        } else {
            LogHelper.logError("BleModel", "mBleManager is null !!!");
        }
        // CommonManager is released only after the holder callbacks have been removed from its
        // listeners.
        CommonManager.getInstance().release();
        // Removes any pending stopTask from bleModel.handler before bleModel.release.
        bleModel.handler.removeCallbacks(bleModel.stopTask);
        bleModel.release();
        MediaPlayerHelper mediaPlayerHelper = bleModel.mediaModule;
        if (mediaPlayerHelper != null) {
            mediaPlayerHelper.player.release();
            // The initialized flag is reset once the player is released.
            mediaPlayerHelper.initialized = false;
        }
        TelephonyManager telephonyManager = bleModel.telephonyManager;
        if (telephonyManager != null) {
            // Listening with 0 (LISTEN_NONE) stops all phone state updates to this listener.
            telephonyManager.listen(bleModel.phoneStateListener, 0);
        }
        PhoneStateReceiver phoneStateReceiver = bleModel.phoneStateReceiver;
        if (phoneStateReceiver != null) {
            bleModel.context.unregisterReceiver(phoneStateReceiver);
        }
        // Passing true also removes the foreground notification.
        stopForeground(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ServiceEvent event) {
        LogHelper.logInfo(this.tag, "onMessageEvent()", new Object[0]);
    }
}
