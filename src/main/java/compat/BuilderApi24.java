package compat;

import android.app.Notification;

/**
 * Notification.Builder calls of API level 24 (used by app.device.protocol.NotificationHelper.build).
 */
public abstract class BuilderApi24 {

    public static void setRemoteInputHistory(Notification.Builder builder, CharSequence[] history) {
        builder.setRemoteInputHistory(history);
    }
}
