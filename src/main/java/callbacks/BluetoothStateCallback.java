package callbacks;

import com.amap.api.col._3l.k8;
import com.amap.api.col._3l.r0_2;

import app.bluetooth.BleGattManager;
import app.device.BleModel;
import bluetooth.BluetoothScanner;
import sync.SyncStep;

/**
 * What MControlService's parts do when Bluetooth comes on or goes off. Kind 0: the GATT manager
 * (k8 holder) drops the link when Bluetooth goes off. Kind 1: BleModel reconnects its bound band
 * when Bluetooth is back. Kind 2: the scanner (r0_2 holder) stops scanning when Bluetooth goes off.
 */
public final class BluetoothStateCallback extends SyncStep {

    public final int kind;
    public final Object target;

    public BluetoothStateCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onEnabled() {
        switch (kind) {
            case 1:
                ((BleModel) target).reconnect();
                return;
            default:
                return;
        }
    }

    @Override
    public void onDisabled() {
        switch (kind) {
            case 0: {
                BleGattManager manager = (BleGattManager) ((k8) target).c;
                if (manager != null) {
                    manager.closeGatt();
                }
                return;
            }
            case 2: {
                BluetoothScanner scanner = (BluetoothScanner) ((r0_2) target).a;
                if (scanner != null) {
                    scanner.stopScan();
                }
                return;
            }
            default:
                return;
        }
    }
}
