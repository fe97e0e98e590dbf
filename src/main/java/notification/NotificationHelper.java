package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.amap.api.col._3l.z5;
import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.SplashActivity;

import app.log.AppContextHolder;

/**
 * The connection status notification (id 101) that MControlService runs in the foreground with:
 * the app name and a status text, opening the app when tapped. Every screen's resume writes the
 * current status into it (BaseActivity.onResume).
 */
public final class NotificationHelper {

    public static final int NOTIFICATION_ID = 101;
    public static final String CHANNEL_ID = "sportPlus_notification_channel_id";
    public static volatile NotificationHelper instance;

    public Context context;
    public NotificationManager notificationManager;
    public Notification notification;
    /** True while the notification shows a status text (false once BleModel.release blanked it). */
    public boolean active;
    /** Receiver the notification registered, if any (MControlService.onDestroy unregisters it). */
    public z5 receiverHolder;

    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /** The notification with this status text (ongoing, no sound). */
    public app.device.protocol.NotificationHelper createBuilder(String text) {
        app.device.protocol.NotificationHelper builder = new app.device.protocol.NotificationHelper(context);
        builder.title = context.getString(R.string.app_name);
        builder.text = text;
        ((Notification) builder.notification).icon = R.drawable.ic_launcher;
        Intent intent = new Intent(context, SplashActivity.class);
        builder.contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
        return builder;
    }

    /** Shows the status text in notification 101. */
    public void update(String text) {
        if (notificationManager == null) {
            init(AppContextHolder.getInstance().context);
        }
        notification = createBuilder(text).build();
        notificationManager.notify(NOTIFICATION_ID, notification);
        active = true;
    }
}
