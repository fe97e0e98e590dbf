/*
 * Keeps one BLE GATT link to a single device address. connect checks the adapter and address,
 * closes any earlier link, marks the state as connecting and opens GATT with a call chosen by API
 * level, sending GATT events to gattCallback. closeGatt disconnects, clears the service cache and
 * closes the shared static gatt, then resets connectionState and reports the drop once. disconnect
 * chains closeGatt and reconnect, which schedules a delayed connect through TaskRunnable when
 * autoReconnect is set. notifyListeners passes received characteristic values to every entry in
 * dataListeners.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.t0_2;

import app.device.BleModel;
import app.device.protocol.ResponseHandler;
import app.log.LogHelper;
import app.ui.listeners.AppCallbacks;

import com.amap.api.col._3l.x0_2;

import java.lang.reflect.Method;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

public final class BleGattManager
{

    /**
     * Static, so every instance shares the one open link; closeGatt sets it to null and connect
     * replaces it.
     */
    public static BluetoothGatt gatt;
    public BluetoothAdapter bluetoothAdapter;
    public boolean autoReconnect;
    /**
     * 0 means no link; connect sets 1 before opening GATT and treats both 1 and 2 as a link
     * already in progress or up.
     */
    public int connectionState;
    public AppCallbacks connectionListener;
    /**
     * Holds ResponseHandler objects; being copy-on-write, iteration walks a snapshot, so listeners
     * can be added or removed while values are delivered.
     */
    public final CopyOnWriteArraySet dataListeners;
    public ResponseHandler dataCallback;
    public String deviceAddress;
    public final GattCallbackHandler gattCallback;
    public final boolean leSupported;
    public Context context;
    public UUID notifyUuid;
    public UUID readUuid;
    public x0_2 scanConfig;
    public UUID serviceUuid;
    public t0_2 stateCallback;
    public final String tag;
    public UUID writeUuid;

    public BleGattManager()
    {
        tag = BleGattManager.class.getSimpleName();
        connectionState = 0;
        dataListeners = new CopyOnWriteArraySet();
        autoReconnect = false;
        leSupported = true;
        gattCallback = new GattCallbackHandler(this);
    }

    /**
     * Each listener gets the raw value and characters 4 to 8 of the UUID string, the 16-bit short
     * id in the standard base form: 0000ffe1-0000-1000-8000-00805f9b34fb gives ffe1.
     */
    public static void notifyListeners(BleGattManager blegattmanager, BluetoothGattCharacteristic bluetoothgattcharacteristic)
    {
        for (ResponseHandler handler : (CopyOnWriteArraySet<ResponseHandler>) blegattmanager.dataListeners)
        {
            handler.onBytesReceived(bluetoothgattcharacteristic.getValue(), bluetoothgattcharacteristic.getUuid().toString().substring(4, 8));
        }
    }

    public final void closeGatt()
    {
        if (gatt != null)
        {
            // Errors from disconnect, refresh or close are printed and ignored, so the later
            // steps and the reset still run.
            try
            {
                gatt.disconnect();
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
            try
            {
                // Clears the cached GATT services through the hidden refresh method
                Method method = gatt.getClass().getMethod("refresh", new Class[0]);
                if (method != null)
                {
                    LogHelper.logError(tag, "\u56de\u6536\u84dd\u7259" + ((Boolean) method.invoke(gatt, new Object[0])).booleanValue());
                }
            }
            catch (Exception exception1)
            {
                exception1.printStackTrace();
            }
            try
            {
                gatt.close();
            }
            catch (Exception exception2)
            {
                exception2.printStackTrace();
            }
            gatt = null;
        } else
        {
            LogHelper.logInfo(tag, "justClose -- gatt is null");
        }
        // Only a nonzero state is reset and reported, so two calls in a row notify stateCallback
        // with false just once.
        if (connectionState == 0)
        {
            return;
        }
        connectionState = 0;
        if (stateCallback != null)
        {
            stateCallback.onLinkStateChanged(false, null);
            return;
        } else
        {
            return;
        }
    }

    public final void connect(String s, boolean flag)
    {
        Object obj;
        // Address and flag are stored before any check, so reconnect later retries with them even
        // when this attempt returns early.
        deviceAddress = s;
        autoReconnect = flag;
        obj = tag;
        if (bluetoothAdapter == null || s == null)
        {
            Log.w(((String) (obj)), LogHelper.format(((String) (obj)), "BluetoothAdapter not initialized or unspecified address."));
            return;
        }
        if (bluetoothAdapter.isEnabled())
        {
            // A link that is connecting or up is left alone instead of being reopened.
            if (connectionState == 2 || connectionState == 1)
            {
                return;
            }
            // Tears down any stale handle first; this also sets the state to 0 and may report a
            // drop before the new attempt starts.
            closeGatt();
            BluetoothDevice bluetoothdevice;
            try
            {
                // getRemoteDevice throws IllegalArgumentException for a malformed address; the
                // attempt is dropped and the state stays 0.
                bluetoothdevice = bluetoothAdapter.getRemoteDevice(s);
            }
            catch (IllegalArgumentException illegalargumentexception)
            {
                illegalargumentexception.printStackTrace();
                if (connectionListener != null)
                {
                    LogHelper.logInfo(((BleModel)connectionListener.target).tag, "\u84dd\u7259\u8fde\u63a5\u5f02\u5e38");
                }
                return;
            }
            // Set before connectGatt so a second connect during the attempt returns at the busy
            // check.
            connectionState = 1;
            // Each branch logs the options its call is meant to use; below API 23 the plain
            // overload with autoConnect false is called directly.
            if (android.os.Build.VERSION.SDK_INT >= 26)
            {
                LogHelper.logInfo(((String) (obj)), "gatt = device.connectGatt(autoConnect = false, TRANSPORT_LE, PHY_LE_1M_MASK)");
                gatt = DeviceCompat.connectGatt(bluetoothdevice, context, gattCallback);
                return;
            }
            if (android.os.Build.VERSION.SDK_INT >= 23)
            {
                LogHelper.logInfo(((String) (obj)), "gatt = device.connectGatt(autoConnect = false, TRANSPORT_LE)");
                gatt = SystemServiceHelper.connectGatt(bluetoothdevice, context, gattCallback);
                return;
            } else
            {
                LogHelper.logInfo(((String) (obj)), "gatt = device.connectGatt(autoConnect = false)");
                gatt = bluetoothdevice.connectGatt(context, false, gattCallback);
                return;
            }
        } else
        {
            Log.w(((String) (obj)), LogHelper.format(((String) (obj)), "Bluetooth is closed."));
            return;
        }
    }

    public final void disconnect()
    {
        // Closing first resets the state to 0, so the delayed connect scheduled by reconnect gets
        // past its busy check.
        closeGatt();
        reconnect();
    }

    public final void reconnect()
    {
        // Nothing is scheduled without a stored address or with autoReconnect off.
        if (TextUtils.isEmpty(deviceAddress) || !autoReconnect)
        {
            LogHelper.logInfo(tag, "reConnect : mDevice is null");
            return;
        } else
        {
            // After one second on the main thread, a TaskRunnable of type 0 calls connect again
            // with the stored address and flag.
            LogHelper.logInfo(tag, (new StringBuilder("reConnect : ")).append(deviceAddress).toString());
            (new Handler(Looper.getMainLooper())).postDelayed(new TaskRunnable(0, this), 1000L);
            return;
        }
    }
}
