/*
 * Each static helper passes its argument unchanged to the Notification.Builder setter of the same
 * name, which exists from API level 20 on.
 */
package compat;

import android.app.Notification;

/**
 * Notification.Builder calls of API level 20 (used by app.device.protocol.NotificationHelper.build).
 */
public abstract class BuilderApi20 {

    public static void setLocalOnly(Notification.Builder builder, boolean localOnly) {
        builder.setLocalOnly(localOnly);
    }

    public static void setGroup(Notification.Builder builder, String group) {
        builder.setGroup(group);
    }

    public static void setSortKey(Notification.Builder builder, String sortKey) {
        builder.setSortKey(sortKey);
    }

    /**
     * Marks the builder's notification as the summary of the group named through setGroup.
     */
    public static void setGroupSummary(Notification.Builder builder, boolean groupSummary) {
        builder.setGroupSummary(groupSummary);
    }
}
