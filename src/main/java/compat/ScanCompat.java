package compat;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanSettings;

/**
 * LE scan with settings and no filters (API 21+).
 */
public abstract class ScanCompat {

    public static void startScan(BluetoothLeScanner scanner, ScanSettings settings, ScanCallback callback) {
        scanner.startScan(null, settings, callback);
    }
}
