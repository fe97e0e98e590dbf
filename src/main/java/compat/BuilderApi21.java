/*
 * Each static helper passes its arguments unchanged to the same-named Notification.Builder method
 * of API level 21. These include category, accent colour, lock-screen visibility, sound with audio
 * attributes and people.
 */
package compat;

import android.app.Notification;
import android.media.AudioAttributes;
import android.net.Uri;

/**
 * Notification.Builder calls of API level 21 (used by app.device.protocol.NotificationHelper.build).
 */
public abstract class BuilderApi21 {

    public static void setCategory(Notification.Builder builder, String category) {
        builder.setCategory(category);
    }

    public static void setColor(Notification.Builder builder, int color) {
        builder.setColor(color);
    }

    public static void setVisibility(Notification.Builder builder, int visibility) {
        builder.setVisibility(visibility);
    }

    /**
     * publicVersion is the notification shown in place of this one on a secure lock screen when
     * the visibility hides its content.
     */
    public static void setPublicVersion(Notification.Builder builder, Notification publicVersion) {
        builder.setPublicVersion(publicVersion);
    }

    public static void setSound(Notification.Builder builder, Uri sound, AudioAttributes audioAttributes) {
        builder.setSound(sound, audioAttributes);
    }

    public static void addPerson(Notification.Builder builder, String person) {
        builder.addPerson(person);
    }
}
