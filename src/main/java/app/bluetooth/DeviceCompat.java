/*
 * Thin static wrappers around framework calls that only exist on newer Android releases. Each
 * method forwards its arguments to a single platform call and returns that call's result, if it
 * has one. No method keeps state, so the methods can be called in any order.
 */
package app.bluetooth;

import android.app.NotificationManager;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.VibrationEffect;

/**
 * 设备兼容层
 * <p>
 * 封装较新 Android 版本才提供的 API 调用。
 */
public abstract class DeviceCompat {

    /**
     * 连接 GATT 服务器（指定 LE 传输方式与 LE 1M PHY）
     */
    public static BluetoothGatt connectGatt(BluetoothDevice device, Context context, BluetoothGattCallback callback) {
        // Passing false for autoConnect asks for a direct connection attempt. TRANSPORT_LE keeps a
        // dual-mode device on LE, and PHY_LE_1M_MASK asks for the 1M PHY.
        return device.connectGatt(
                context,
                false,
                callback,
                BluetoothDevice.TRANSPORT_LE,
                BluetoothDevice.PHY_LE_1M_MASK
        );
    }

    /**
     * 创建波形振动效果（从索引 0 开始循环）
     */
    public static VibrationEffect createWaveform(long[] timings) {
        // Repeat index 0 loops the whole pattern from its first timing until the vibration is
        // cancelled. Timings are millisecond durations that alternate off and on, starting with
        // off.
        return VibrationEffect.createWaveform(timings, 0);
    }

    /**
     * 创建带振幅的波形振动效果（从索引 0 开始循环）
     */
    public static VibrationEffect createAmplitudeWaveform(long[] timings, int[] amplitudes) {
        // This uses the same loop from index 0. Each amplitude pairs with the timing at the same
        // index, so both arrays need the same length.
        return VibrationEffect.createWaveform(timings, amplitudes, 0);
    }

    /**
     * 删除运动服务通知渠道
     */
    public static void deleteSportNotificationChannel(NotificationManager manager) {
        manager.deleteNotificationChannel("sportPlus_notification_channel_id");
    }

    /**
     * 启动前台服务
     */
    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    /**
     * 设置配置的颜色模式
     */
    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }
}
