/*
 * Singleton holder whose static method opens the system screen where the user grants notification
 * listener access. When the standard action has no handler, it falls back to a direct Settings
 * component.
 */
package app.device2;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;

import com.wellevo.j_style.app.MyApplication;

public final class NotificationAccess {

    public static volatile NotificationAccess instance;
    public static NotificationAccess fallbackInstance;

    public static NotificationAccess getInstance() {
        if (instance == null) {
            synchronized (NotificationAccess.class) {
                if (instance == null) {
                    instance = new NotificationAccess();
                }
            }
        }
        return instance;
    }

    public static void openNotificationAccessSettings() {
        try {
            final Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is needed to start an activity from the
            // application context.
            intent.addFlags(268435456);
            MyApplication.getInstance().startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // Reached only when the standard action resolves to no activity; other exceptions from
            // the first start propagate.
            try {
                final Intent intent2 = new Intent();
                intent2.addFlags(268435456);
                intent2.setComponent(new ComponentName("com.android.settings",
                        "com.android.settings.Settings$NotificationAccessSettingsActivity"));
                intent2.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                MyApplication.getInstance().startActivity(intent2);
            } catch (Exception ex2) {
                // Both stack traces are printed and nothing is rethrown, so the caller gets no
                // sign of failure.
                ex2.printStackTrace();
                ex.printStackTrace();
            }
        }
    }
}
