/*
 * Static helpers that each set one option on a ScanSettings.Builder in place; BluetoothScanner
 * calls both only on API 23 and above.
 */
package bluetooth;

import android.bluetooth.le.ScanSettings;

/**
 * 扫描设置
 */

public abstract class ScanSettingsHelper {
    /**
     * 全部匹配回调
     *
     * @param builder 扫描设置构建器
     */
    public static void setAllMatchesCallback(ScanSettings.Builder builder) {
        builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
    }

    /**
     * 匹配模式
     *
     * @param builder 扫描设置构建器
     */
    public static void setAggressiveMatchMode(ScanSettings.Builder builder) {
        builder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
    }
}
