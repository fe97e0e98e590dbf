package app.bluetooth;

import android.Manifest;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;
import android.os.PowerManager;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

import com.wellevo.j_style.activitys.main.MainActivity;

/**
 * 系统服务工具类
 * <p>
 * 封装对 Android 系统服务与权限检查的调用。
 */
public abstract class SystemServiceHelper {

    /**
     * 检查精确位置权限
     *
     * @return PackageManager.PERMISSION_DENIED 或其他
     */
    public static int checkFineLocationPermission(Context context) {
        // Returns PERMISSION_GRANTED or PERMISSION_DENIED, so compare the result against those
        // constants.
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * 检查 MainActivity 的电话状态权限
     *
     * @return PackageManager.PERMISSION_DENIED 或其他
     */
    public static int checkActivityPhoneStatePermission(MainActivity activity) {
        return activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * 连接 GATT 服务器
     * <p>
     * 使用 TRANSPORT_LE 传输方式。
     *
     * @param device   蓝牙设备
     * @param context  上下文
     * @param callback GATT 回调
     * @return BluetoothGatt 实例
     */
    public static BluetoothGatt connectGatt(BluetoothDevice device, Context context, BluetoothGattCallback callback) {
        // No PHY is passed, so this overload works from API 23 and the stack chooses the PHY.
        // autoConnect false makes a single direct attempt.
        return device.connectGatt(
                context,
                false,
                callback,
                BluetoothDevice.TRANSPORT_LE
        );
    }

    /**
     * 获取通知管理器
     *
     * @param context 上下文
     * @return NotificationManager，可能为 null
     */
    public static Object getNotificationManager(Context context) {
        // getSystemService returns null when the service is unavailable. Callers must cast the
        // Object result and check for null.
        return context.getSystemService(NotificationManager.class);
    }

    /**
     * 设置文本方向启发式
     *
     * @param layoutBuilder 布局构建器
     * @param heuristic     文本方向启发式
     */
    public static void setTextDirection(StaticLayout.Builder layoutBuilder, TextDirectionHeuristic heuristic) {
        layoutBuilder.setTextDirection(heuristic);
    }

    /**
     * 检查读取手机状态权限
     *
     * @return PackageManager.PERMISSION_DENIED 或其他
     */
    public static int checkPhoneStatePermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * 获取电源管理器
     *
     * @param context 上下文
     * @return PowerManager，可能为 null
     */
    public static Object getPowerManager(Context context) {
        // Follows the same null and cast rule as getNotificationManager.
        return context.getSystemService(PowerManager.class);
    }

    /**
     * 检查粗略位置权限
     *
     * @return PackageManager.PERMISSION_DENIED 或其他
     */
    public static int checkCoarseLocationPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 获取闹钟管理器
     *
     * @param context 上下文
     * @return AlarmManager，可能为 null
     */
    public static Object getAlarmManager(Context context) {
        return context.getSystemService(AlarmManager.class);
    }

    /**
     * 检查大致位置权限
     *
     * @return PackageManager.PERMISSION_DENIED 或其他
     */
    public static int checkApproximateLocationPermission(Context context) {
        // This is a vendor-specific permission name. On devices where no package defines it, the
        // check reports PERMISSION_DENIED.
        return context.checkSelfPermission("com.huawei.permission.ACCESS_APPROXIMATELY_LOCATION");
    }
}
