/*
 * Receives GATT events for one BleGattManager and turns them into state changes, logs, listener
 * calls and the start of a device sync. A connection moves through a chain of callbacks. On
 * connect, it records the state, tells the manager's state callback and starts service discovery.
 * Discovery looks up the manager's service and write characteristic and writes the
 * notification-enable value to a descriptor. The descriptor write result then turns on local
 * notifications and, for a characteristic whose short UUID is fff7, posts the first sync steps.
 * Characteristic reads and changes go to the manager's listeners, RSSI readings go out on the
 * default EventBus, and most failures along the chain end in gattManager.disconnect().
 */
package app.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.t0_2;

import com.amap.api.col._3l.s2_2;
import com.amap.api.col._3l.x0_2;

import java.util.Arrays;
import java.util.UUID;

import accessibility.SportUtils;
import app.device.BleModel;
import org.greenrobot.eventbus.EventBus;
import app.log.LogHelper;
import app.device.protocol.NotificationHelper;
import app.device.protocol.ResponseHandler;
import app.device.protocol.SyncTask;

/**
 * GATT 回调处理器
 * <p>
 * BleGattManager 使用的 GATT 回调，
 * 负责处理连接状态、服务发现、数据读写等 GATT 事件。
 */
public final class GattCallbackHandler extends BluetoothGattCallback {

    /**
     * State shared with BleGattManager. The callbacks read its tag, UUIDs, flags and callbacks,
     * and write connectionState, so the UUIDs need values before a connection reaches discovery.
     */
    public final BleGattManager gattManager;

    public GattCallbackHandler(BleGattManager gattManager) {
        this.gattManager = gattManager;
    }

    /**
     * Runs for each notification once onDescriptorWrite has enabled them. The characteristic,
     * carrying its new value, goes to the manager's listeners with no status check.
     */
    @Override
    public final void onCharacteristicChanged(BluetoothGatt bluetoothGatt,
                                               BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        super.onCharacteristicChanged(bluetoothGatt, bluetoothGattCharacteristic);
        LogHelper.logInfo(gattManager.tag, StringUtils.concatStrings(
                StringUtils.concatStrings(
                        StringUtils.concatStrings("onCharacteristicChanged : address=",
                                bluetoothGatt.getDevice().getAddress()),
                        " --> characteristic="),
                bluetoothGattCharacteristic.getUuid().toString()));
        bluetoothGatt.getDevice().getAddress();
        BleGattManager.notifyListeners(gattManager, bluetoothGattCharacteristic);
    }

    /**
     * Only a GATT_SUCCESS read reaches the listeners, taking the same path as a notification. Any
     * other status is logged with the characteristic UUID and dropped.
     */
    @Override
    public final void onCharacteristicRead(BluetoothGatt bluetoothGatt,
                                            BluetoothGattCharacteristic bluetoothGattCharacteristic, int i) {
        super.onCharacteristicRead(bluetoothGatt, bluetoothGattCharacteristic, i);
        if (i == BluetoothGatt.GATT_SUCCESS) {
            LogHelper.logInfo(gattManager.tag, StringUtils.concatStrings(
                    StringUtils.concatStrings(
                            StringUtils.concatIntToString(i, "onCharacteristicRead : status="),
                            "-->value="),
                    Arrays.toString(bluetoothGattCharacteristic.getValue())));
            bluetoothGatt.getDevice().getAddress();
            BleGattManager.notifyListeners(gattManager, bluetoothGattCharacteristic);
            return;
        }
        // The status is appended right after the prefix, so status 133 logs "onCharacteristicRead
        // false133-->" followed by the UUID.
        LogHelper.logInfo(gattManager.tag, StringUtils.concatStrings(
                StringUtils.concatStrings(
                        StringUtils.concatIntToString(i, "onCharacteristicRead false"),
                        "-->"),
                bluetoothGattCharacteristic.getUuid().toString()));
    }

    /**
     * Write completions, whatever their status, trigger no further work here.
     */
    @Override
    public final void onCharacteristicWrite(BluetoothGatt bluetoothGatt,
                                             BluetoothGattCharacteristic bluetoothGattCharacteristic, int i) {
        super.onCharacteristicWrite(bluetoothGatt, bluetoothGattCharacteristic, i);
        gattManager.getClass();
    }

    /**
     * Here i is the status and i2 the new state. The branch follows only the new state, so a
     * connect is handled even when the status is not GATT_SUCCESS. States other than connected and
     * disconnected are only logged.
     */
    @Override
    public final void onConnectionStateChange(BluetoothGatt bluetoothGatt, int i, int i2) {
        super.onConnectionStateChange(bluetoothGatt, i, i2);
        LogHelper.logInfo(gattManager.tag, StringUtils.concatIntToString(i2,
                StringUtils.concatIntToString(i, "onConnectionStateChange  status = ") + " newState = "));
        if (i2 == BluetoothProfile.STATE_CONNECTED) {
            LogHelper.logInfo(gattManager.tag, StringUtils.concatStrings(
                    StringUtils.concatStrings("Connected to GATT server: ",
                            bluetoothGatt.getDevice().getName()),
                    ", " + bluetoothGatt.getDevice().getAddress()));
            // Set before the state callback runs and before discovery starts, so connectionState
            // already reads connected when onServicesDiscovered runs.
            gattManager.connectionState = BluetoothProfile.STATE_CONNECTED;
            t0_2 stateCallback = gattManager.stateCallback;
            if (stateCallback != null) {
                stateCallback.onLinkStateChanged(true, bluetoothGatt.getDevice());
            }
            // discoverServices() only queues discovery. Its boolean result is just logged, and the
            // actual outcome arrives in onServicesDiscovered.
            LogHelper.logInfo(gattManager.tag, StringUtils.concatStrings(
                    "gatt.discoverServices() isDiscover= ",
                    String.valueOf(bluetoothGatt.discoverServices())));
        } else if (i2 == BluetoothProfile.STATE_DISCONNECTED) {
            LogHelper.logInfo(gattManager.tag, "Disconnected from GATT server.");
            gattManager.getClass();
            // A drop reaches the manager through one of two paths chosen by autoReconnect. Unlike
            // the connected branch, no state callback is told here.
            if (gattManager.autoReconnect) {
                gattManager.disconnect();
            } else {
                gattManager.closeGatt();
            }
        }
    }

    /**
     * Descriptor reads are only logged, and the value read is not used.
     */
    @Override
    public final void onDescriptorRead(BluetoothGatt bluetoothGatt,
                                        BluetoothGattDescriptor bluetoothGattDescriptor, int i) {
        super.onDescriptorRead(bluetoothGatt, bluetoothGattDescriptor, i);
        LogHelper.logInfo(gattManager.tag, StringUtils.concatStrings(
                StringUtils.concatStrings("读取描述符 : ", bluetoothGattDescriptor.getUuid().toString()),
                StringUtils.concatIntToString(i, "，status=")));
    }

    /**
     * Completes the notification set-up started in onServicesDiscovered. The value written there
     * is decoded again here, and only a value of 1 or 2 enables local notification delivery.
     */
    @Override
    public final void onDescriptorWrite(BluetoothGatt bluetoothService,
                                         BluetoothGattDescriptor bluetoothGattDescriptor, int i) {
        super.onDescriptorWrite(bluetoothService, bluetoothGattDescriptor, i);
        LogHelper.logInfo(gattManager.tag, StringUtils.concatStrings(
                StringUtils.concatStrings("写入描述符 : ",
                        bluetoothGattDescriptor.getCharacteristic().getUuid().toString()),
                StringUtils.concatIntToString(i, "，status=")));
        // z records whether local notifications were switched on, and z2 whether the written value
        // asks for them. Both stay false on a failed write or on a descriptor other than readUuid.
        boolean z = false;
        boolean z2 = false;
        if (i == BluetoothGatt.GATT_SUCCESS) {
            if (gattManager.readUuid.equals(bluetoothGattDescriptor.getUuid())) {
                BluetoothGattCharacteristic bluetoothGattCharacteristic =
                        bluetoothGattDescriptor.getCharacteristic();
                byte[] value = bluetoothGattDescriptor.getValue();
                int i2 = 0;
                // 按小端有符号 16 位整数解析描述符值
                if (value != null && value.length == 2) {
                    // With {0x01, 0x00} the result is 1. With {0xFF, 0xFF}, bit 15 is set, so the
                    // result is (32768 − (255 + 32512)) × −1 = −1. A null value or a length other
                    // than 2 leaves 0.
                    i2 = (((value[0] & 0xFF) + ((value[1] & 0xFF) << 8)) & Short.MIN_VALUE) != 0
                            ? (32768 - ((value[0] & 0xFF) + (((value[1] & 0x7F) << 8) & 65535)))
                            * -1 : (value[0] & 0xFF) + ((value[1] & 0xFF) << 8);
                }
                LogHelper.logInfo(gattManager.tag, StringUtils.concatIntToString(i2, "写入描述符 : value ="));
                // Only 1 and 2 pass. Negative values and values above 2 fail the range check, and
                // 0 fails the > 0 test, so a disabling write never turns notifications on.
                if (i2 >= 0 && i2 <= 2) {
                    z2 = i2 > 0;
                }
                if (z2) {
                    // This only tells the local stack to deliver changes to
                    // onCharacteristicChanged. The remote side was told by the descriptor write
                    // itself.
                    z = bluetoothService.setCharacteristicNotification(bluetoothGattCharacteristic, true);
                }
            }
        } else {
            // On a failed write, the descriptor's cached value is cleared, so getValue() on this
            // object no longer returns the rejected value.
            bluetoothGattDescriptor.setValue(null);
        }
        LogHelper.logInfo(gattManager.tag, StringUtils.concatStrings(
                "写入描述符 : notify =", String.valueOf(z)));
        UUID uuid = gattManager.writeUuid;
        // The outcome only matters when the descriptor sits on the write characteristic. If local
        // notifications were not enabled, the link is dropped; otherwise a warning is logged.
        if (uuid != null && uuid.equals(bluetoothGattDescriptor.getCharacteristic().getUuid())) {
            if (!z) {
                gattManager.disconnect();
            } else {
                Log.w(gattManager.tag, LogHelper.format(gattManager.tag, "OTHER_UUIDS is null"));
            }
        }
        // The sync start runs only when scanConfig is set and the characteristic's 16-bit short
        // UUID is fff7. That short UUID is characters 4 to 8 of the standard UUID string.
        x0_2 scanCallback2 = gattManager.scanConfig;
        if (scanCallback2 != null) {
            BluetoothGatt bluetoothGatt = BleGattManager.gatt;
            bluetoothGatt.getDevice();
            if (TextUtils.equals("fff7", bluetoothGattDescriptor.getCharacteristic().getUuid().
                    toString().substring(4, 8))) {
                NotificationHelper notificationHelper = NotificationHelper.getInstance();
                Handler handler = ((BleModel) scanCallback2.a_4).handler;
                ResponseHandler.getInstance().syncController = (s2_2) notificationHelper.extenders;
                // The handler is stored in context because both postDelayed calls below cast
                // context back to Handler, so it has to be assigned first.
                notificationHelper.context = handler;
                // The stored profile is taken first (the profile and unit steps send it) and the
                // attempt count starts again. The timeout task is then posted 30000 ms out and
                // the first step 10 ms out, both on the BleModel handler.
                notificationHelper.actions = SportUtils.findUserInfo();
                notificationHelper.priority = 0;
                ((Handler) notificationHelper.context).postDelayed((SyncTask) notificationHelper.timeoutTask, 30000L);
                ((Handler) notificationHelper.context).postDelayed((SyncTask) notificationHelper.title, 10L);
            }
        }
    }

    /**
     * Here i is the new MTU and i2 the status. The result is only logged; no MTU value is kept in
     * this class.
     */
    @Override
    public final void onMtuChanged(BluetoothGatt bluetoothGatt, int i, int i2) {
        super.onMtuChanged(bluetoothGatt, i, i2);
        if (i2 == BluetoothGatt.GATT_SUCCESS) {
            LogHelper.logDebug(gattManager.tag, StringUtils.concatIntToString(i, "onMtuChanged success MTU = "));
        } else {
            LogHelper.logError(gattManager.tag, "onMtuChanged failed");
        }
        gattManager.getClass();
    }

    /**
     * Here i is the RSSI and i2 the status, which is not checked. When dataCallback is set, a
     * reading of -60 becomes a Message with what 88, arg1 -1 and obj "rssi=-60", sent through
     * ReplySender on the default EventBus. Without a dataCallback, the reading is dropped.
     */
    @Override
    public final void onReadRemoteRssi(BluetoothGatt bluetoothGatt, int i, int i2) {
        super.onReadRemoteRssi(bluetoothGatt, i, i2);
        ResponseHandler responseHandler = gattManager.dataCallback;
        if (responseHandler != null) {
            responseHandler.getClass();
            LogHelper.logInfo(responseHandler.tag, StringUtils.concatIntToString(i, "rssi="));
            Message message = new Message();
            message.what = 88;
            message.arg1 = -1;
            message.obj = StringUtils.concatIntToString(i, "rssi=");
            ReplySender.sendMessage(message, EventBus.getDefault());
        }
    }

    /**
     * This is the second step after a connect. A failed status or an empty service list
     * disconnects. Notification set-up only happens when leSupported is set; otherwise discovery
     * ends here and the link stays up.
     */
    @Override
    public final void onServicesDiscovered(BluetoothGatt bluetoothGatt, int i) {
        super.onServicesDiscovered(bluetoothGatt, i);
        if (i == BluetoothGatt.GATT_SUCCESS) {
            if (bluetoothGatt.getServices().isEmpty()) {
                LogHelper.logInfo(gattManager.tag, "getServices is null");
                x0_2 scanCallback2 = gattManager.scanConfig;
                if (scanCallback2 != null) {
                    bluetoothGatt.getDevice();
                    LogHelper.logError(((BleModel) scanCallback2.a_4).tag, "服务迭代失败!");
                }
                gattManager.disconnect();
                return;
            }
            if (gattManager.scanConfig != null) {
                bluetoothGatt.getDevice();
            }
            if (gattManager.leSupported) {
                // A missing writeUuid or gatt only logs and returns, which leaves the link
                // connected without notifications. A missing service or characteristic also
                // disconnects.
                if (gattManager.writeUuid == null) {
                    Log.w(gattManager.tag, LogHelper.format(gattManager.tag, "OTHER_UUIDS is null"));
                    return;
                }
                // The static BleGattManager.gatt is used instead of the callback's argument, so
                // the lookups go through whichever connection the manager holds.
                BluetoothGatt bluetoothGatt1 = BleGattManager.gatt;
                if (bluetoothGatt1 == null) {
                    Log.w(gattManager.tag, LogHelper.format(gattManager.tag, "gatt is null"));
                    return;
                }
                BluetoothGattService service = bluetoothGatt1.getService(gattManager.serviceUuid);
                if (service == null) {
                    gattManager.disconnect();
                    LogHelper.logError(gattManager.tag, "gattService is null");
                    return;
                }
                BluetoothGattCharacteristic characteristic = service.getCharacteristic(gattManager.writeUuid);
                if (characteristic == null) {
                    LogHelper.logError(gattManager.tag, "characteristic is null");
                    gattManager.disconnect();
                    return;
                }
                int properties = characteristic.getProperties();
                BluetoothGattDescriptor descriptor = null;
                // 16 is PROPERTY_NOTIFY. Without it, the descriptor stays null, no write happens
                // and flag stays false, which disconnects below.
                if ((properties & 16) != 0) {
                    descriptor = characteristic.getDescriptor(gattManager.readUuid);
                }
                boolean flag = false;
                if (descriptor != null) {
                    // ENABLE_NOTIFICATION_VALUE is {0x01, 0x00}, which onDescriptorWrite decodes
                    // to 1. A true result only means the write was queued; its outcome arrives in
                    // onDescriptorWrite.
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    flag = BleGattManager.gatt.writeDescriptor(descriptor);
                }
                if (flag) {
                    LogHelper.logInfo(gattManager.tag, "writeDescriptor:success");
                } else {
                    LogHelper.logError(gattManager.tag, "writeDescriptor:failed");
                    gattManager.disconnect();
                }
            }
        } else {
            LogHelper.logError(gattManager.tag, StringUtils.concatIntToString(i, "onServicesDiscovered : status="));
            x0_2 scanCallback2 = gattManager.scanConfig;
            if (scanCallback2 != null) {
                bluetoothGatt.getDevice();
                LogHelper.logError(((BleModel) scanCallback2.a_4).tag, "服务迭代失败!");
            }
            gattManager.disconnect();
        }
    }
}
