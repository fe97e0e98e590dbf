package compat;

import android.app.Notification;
import android.graphics.drawable.Icon;

/**
 * Notification.Builder calls of API level 23 (used by app.device.protocol.NotificationHelper.build).
 */
public abstract class BuilderApi23 {

    public static void setLargeIcon(Notification.Builder builder, Icon icon) {
        builder.setLargeIcon(icon);
    }
}
