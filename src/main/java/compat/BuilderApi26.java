/*
 * create builds a Notification.Builder bound to a notification channel, and the other helpers pass
 * their values unchanged to setters of API level 26. setLocusId alone checks the running level
 * itself.
 */
package compat;

import android.app.Notification;
import android.content.Context;

/**
 * Notification.Builder calls of API level 26 (used by app.device.protocol.NotificationHelper.build).
 */
public abstract class BuilderApi26 {

    public static Notification.Builder create(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static void setGroupAlertBehavior(Notification.Builder builder, int behavior) {
        builder.setGroupAlertBehavior(behavior);
    }

    public static void setShortcutId(Notification.Builder builder, String shortcutId) {
        builder.setShortcutId(shortcutId);
    }

    /** The locus id exists from API 29 on; below that nothing is set. */
    public static void setLocusId(Notification.Builder builder, android.content.LocusId locusId) {
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            builder.setLocusId(locusId);
        }
    }

    public static void setTimeoutAfter(Notification.Builder builder, long durationMs) {
        // durationMs is in milliseconds; once it has passed, the system cancels the notification
        // if it is still shown.
        builder.setTimeoutAfter(durationMs);
    }

    public static void setBadgeIconType(Notification.Builder builder, int icon) {
        builder.setBadgeIconType(icon);
    }
}
