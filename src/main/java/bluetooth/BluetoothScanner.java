/*
 * Sets up and tears down Bluetooth LE scanning and turns found devices into events. initialize
 * reads BLE availability from CommonManager and, if it is available, prepares either a
 * ScanSettings plus a ScanResultCallback on API 21 and above, or a LegacyScanCallback on older
 * releases. Both callbacks keep a reference to this scanner, read its nameFilter and report
 * matches through notifyDeviceFound. stopScan uses the same SDK split to stop the matching
 * callback and posts an event when a listener is set.
 */
package bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.os.Message;

import com.wellevo.library.common.bluetooth.CommonManager;

import java.util.ArrayList;

import app.bluetooth.ReplySender;
import app.log.LogHelper;

import util.DataParser;
import org.greenrobot.eventbus.EventBus;
import events.MessageEvent;

/**
 * 扫描设备
 */

public final class BluetoothScanner {
    /**
     * Set by initialize from CommonManager; when it is false, initialize returns early and leaves
     * the adapter, settings and callbacks null.
     */
    public boolean bleAvailable;
    /**
     * stopScan does nothing while this is false, and it resets this to false after stopping.
     */
    public boolean scanning;
    /**
     * A substring that device names must contain to be reported; when it is null or empty, every
     * device with a name is reported.
     */
    public String nameFilter;
    public ArrayList scanResults;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothLeScanner leScanner;
    public ScanSettings scanSettings;
    public ScanResultCallback scanCallback;
    public LegacyScanCallback legacyCallback;
    public final String tag = BluetoothScanner.class.getSimpleName();
    /**
     * Only tested for null here: when it is null, neither the stop event nor found-device messages
     * are sent.
     */
    public DataParser listener;

    /**
     * 初始化
     */
    public void initialize() {
        LogHelper.logInfo(tag, "initialization");
        //检测蓝牙是否可用
        CommonManager commonManager = CommonManager.getInstance();
        bleAvailable = commonManager.initialized && commonManager.bleSupported;
        LogHelper.logInfo(tag, "isBleAvailable = " + bleAvailable);

        if (!bleAvailable) {
            return;
        }
        //每一台手机只有一个 BluetoothAdapter
        bluetoothAdapter = CommonManager.getInstance().adapter;
        //Android 5.0 之下使用 LeScanCallback 回调，之上使用 ScanCallback 回调
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //结果集合
            scanResults = new ArrayList();
            //构造通用过滤
            ScanFilter.Builder commonFilterBuilder = new ScanFilter.Builder();

            //设置扫描参数
            ScanSettings.Builder builder = new ScanSettings.Builder();
            // 低延迟扫描模式，默认是SCAN_MODE_LOW_POWER
            builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);

            // Match mode and callback type are set only from API 23, where ScanSettings.Builder
            // offers those setters.
            if (Build.VERSION.SDK_INT >= 23) {
                //设置匹配模式为积极匹配
                ScanSettingsHelper.setAggressiveMatchMode(builder);
                //设置连续扫描
                ScanSettingsHelper.setAllMatchesCallback(builder);
            }
            //创建ScanSettings
            scanSettings = builder.build();
            //系统扫描结果回调
            scanCallback = new ScanResultCallback(this);
        } else {
            //自定义扫描结果回调
            legacyCallback = new LegacyScanCallback(this);
        }
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        LogHelper.logInfo(tag, "stopScan --> mScanning = " + scanning);
        // 非扫描中状况下直接返回
        if (!scanning) return;

        if (Build.VERSION.SDK_INT >= 21) {
            try {
                // An exception from the platform stop call is printed and swallowed, so scanning
                // is still cleared and the stop event still posted.
                leScanner.stopScan(scanCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 自定义扫描
            bluetoothAdapter.stopLeScan(legacyCallback);
        }

        scanning = false;

        if (listener != null) {
            EventBus.getDefault().post(new MessageEvent(1001));
        }
    }

    /**
     * Posts a message with the found device and its RSSI if a listener is set
     */
    public static void notifyDeviceFound(BluetoothScanner scanner, BluetoothDevice device, int rssi) {
        if (scanner.listener != null) {
            // The message carries what set to 1002, the device in obj and the RSSI in arg1, and it
            // is handed to ReplySender together with the default EventBus.
            Message message = new Message();
            message.what = 1002;
            message.obj = device;
            message.arg1 = rssi;
            ReplySender.sendMessage(message, EventBus.getDefault());
        }
    }
}
