/*
 * Scan callback that BluetoothScanner uses below API 21. It reports each scanned device with a
 * non-empty name to its scanner. When the scanner's nameFilter is non-empty, the name must contain
 * it as a case-sensitive substring. The raw scan record is not read.
 */
package bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

/**
 * 在 Android 4.3 + 以上支持的扫描结果回调
 */

public final class LegacyScanCallback implements BluetoothAdapter.LeScanCallback {

    public final BluetoothScanner scanner;

    public LegacyScanCallback(BluetoothScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (device != null && !TextUtils.isEmpty(device.getName())) {
            if (!TextUtils.isEmpty(scanner.nameFilter)) {
                // 过滤蓝牙名称
                if (!TextUtils.isEmpty(device.getName()) && device.getName().contains(scanner.nameFilter)) {
                    BluetoothScanner.notifyDeviceFound(scanner, device, rssi);
                }
            } else {
                BluetoothScanner.notifyDeviceFound(scanner, device, rssi);
            }
        }
    }
}
