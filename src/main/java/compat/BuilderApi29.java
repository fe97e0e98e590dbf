/*
 * Passes bubble metadata and the permission for system-generated contextual actions on to a
 * Notification.Builder; both setters exist from API level 29 on.
 */
package compat;

import android.app.Notification;

/**
 * Notification.Builder calls of API level 29 (used by app.device.protocol.NotificationHelper.build).
 */
public abstract class BuilderApi29 {

    public static void setAllowSystemGeneratedContextualActions(Notification.Builder builder, boolean allowed) {
        builder.setAllowSystemGeneratedContextualActions(allowed);
    }

    public static void setBubbleMetadata(Notification.Builder builder, Notification.BubbleMetadata data) {
        builder.setBubbleMetadata(data);
    }
}
