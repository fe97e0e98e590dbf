/*
 * Scan callback for API 21 and above, owned by a BluetoothScanner. Failures are logged with their
 * error code under the scanner's tag. Each result whose device has a non-empty name is forwarded
 * with its RSSI through BluetoothScanner.notifyDeviceFound. When the scanner's nameFilter is
 * non-empty, only names that contain it, case-sensitively, pass.
 */
package bluetooth;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.text.TextUtils;

import app.bluetooth.StringUtils;
import app.log.LogHelper;

/**
 * 系统 api 结果回调
 * Android API Level 21 + (Android 5.0 + )
 */

public final class ScanResultCallback extends ScanCallback {
    public final BluetoothScanner scanner;

    public ScanResultCallback(BluetoothScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onScanFailed(int errorCode) {
        super.onScanFailed(errorCode);
        LogHelper.logError(scanner.tag, StringUtils.concatIntToString(errorCode, "onScanFailed errorCode = "));
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        super.onScanResult(callbackType, result);
        if (result != null && result.getDevice() != null && !TextUtils.isEmpty(result.getDevice().getName())) {
            // 当前传入的过滤名字为空
            if (TextUtils.isEmpty(scanner.nameFilter)) {
                result.getScanRecord().getBytes();
                BluetoothScanner.notifyDeviceFound(scanner, result.getDevice(), result.getRssi());
            } else {
                // 过滤蓝牙名称
                if (!TextUtils.isEmpty(result.getDevice().getName())
                        && result.getDevice().getName().contains(scanner.nameFilter)) {
                    result.getScanRecord().getBytes();
                    BluetoothScanner.notifyDeviceFound(scanner, result.getDevice(), result.getRssi());
                }
            }
        }
    }
}
