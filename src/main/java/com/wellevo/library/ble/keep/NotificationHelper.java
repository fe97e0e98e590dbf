/*
 * Provides the app's notification and screen-state handling as a lazily created singleton.
 * initialize must run first: it stores the context and title. On Android O and later it also gets
 * PowerManager, registers a ScreenBroadcastReceiver for screen on and off, and creates the
 * incoming-connection channel. The foreground channel is registered only later, in
 * createForegroundNotification, and is removed again by deleteForegroundChannel. Tapping the
 * foreground notification opens KeepActivity, and its action button broadcasts stopAction, which
 * KeepActivity listens for. One connection receiver, tied to one ConnectionListener, turns connect
 * broadcasts into onConnect calls or an activity launch.
 */
package com.wellevo.library.ble.keep;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;
import androidx.core.app.NotificationCompat;

import com.wellevo.library.ble.log.Logger;

/**
 * 通知渠道、前台通知与后台模式广播
 */
public class NotificationHelper {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile NotificationHelper instance;
    private String tag = NotificationHelper.class.getSimpleName();
    private Context context;
    private PowerManager powerManager;
    private NotificationManager notificationManager;
    public final String foregroundChannelId = "sports_channel_foreground_service";
    private NotificationChannel foregroundChannel;
    private ScreenBroadcastReceiver screenReceiver;
    public final String incomingChannelId = "sports_channel_incoming_connection";
    private final String connectAction = "com.wellevo.sports.action.ACTION_CONNECT";
    private final String shouldConnectExtra = "com.wellevo.sports.extra.EXTRA_SHOULD_CONNECT";
    private final String shouldOpenAppExtra = "com.wellevo.sports.extra.EXTRA_SHOULD_OPEN_APP";
    public final String stopAction = "com.wellevo.sports.ACTION_STOP_NRF_CONNECT";
    public final String backgroundModeAction = "com.wellevo.sports.ACTION_BACKGROUND_MODE_CHANGED";
    public final String backgroundModeExtra = "com.wellevo.sports.EXTRA_BACKGROUND_MODE";
    private final int notifyIdBase = 100;
    /**
     * Derived from the base: the foreground id is 101 and the stop request code is 102.
     */
    public final int foregroundNotifyId = notifyIdBase + 1;
    private final int stopNotifyId = foregroundNotifyId + 1;
    /**
     * Used both as a PendingIntent request code and as a zero flags value.
     */
    public final int noFlags = 0;

    private String title;

    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null)
                    instance = new NotificationHelper();
            }
        }
        return instance;
    }

    public void initialize(Context context, String title) {
        this.title = title;
        this.context = context;
        // Below O only title and context are set, so powerManager stays null and isScreenOn
        // reports true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            powerManager = (PowerManager) this.context.getSystemService(Context.POWER_SERVICE);
            screenReceiver = new ScreenBroadcastReceiver();
            screenReceiver.setContext(context);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            this.context.registerReceiver(screenReceiver, intentFilter);
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Only configured here. It is registered with the system in
            // createForegroundNotification, so after deleteForegroundChannel the next notification
            // recreates it.
            foregroundChannel = new NotificationChannel(foregroundChannelId, this.title, NotificationManager.IMPORTANCE_HIGH);
            foregroundChannel.setDescription(this.title);
            foregroundChannel.enableLights(false);
            foregroundChannel.enableVibration(false);
            foregroundChannel.setVibrationPattern(new long[]{0});
            foregroundChannel.setSound(null, null);
            foregroundChannel.setShowBadge(false);
            NotificationChannel incomingChannel = new NotificationChannel(incomingChannelId, this.title, NotificationManager.IMPORTANCE_HIGH);
            incomingChannel.setDescription(this.title);
            incomingChannel.enableLights(false);
            incomingChannel.enableVibration(false);
            incomingChannel.setVibrationPattern(new long[]{0});
            incomingChannel.setSound(null, null);
            incomingChannel.setShowBadge(false);
            notificationManager.createNotificationChannel(incomingChannel);
        }
    }

    public void registerConnectionReceiver(Context context, ConnectionListener listener) {
        // First removes any receiver already registered for this same listener, so registering
        // twice with one listener leaves a single registration.
        unregisterConnectionReceiver(context, listener);
        connectionReceiver = new NewConnectionBroadcastReceiver(listener);
        context.registerReceiver(connectionReceiver, new IntentFilter(connectAction));
    }

    public void unregisterConnectionReceiver(Context context, ConnectionListener listener) {
        // Compares by identity, so a call with a different listener leaves the current receiver
        // registered.
        if (connectionReceiver != null && connectionReceiver.listener == listener) {
            context.unregisterReceiver(connectionReceiver);
            connectionReceiver = null;
        }
    }

    private NewConnectionBroadcastReceiver connectionReceiver;

    public interface ConnectionListener {
        void onConnect();
    }

    public class NewConnectionBroadcastReceiver extends BroadcastReceiver {
        private final ConnectionListener listener;

        public NewConnectionBroadcastReceiver(ConnectionListener listener) {
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The two extras are read independently, so one broadcast can both trigger a connect
            // and open KeepActivity. Missing extras count as false.
            if (intent.getBooleanExtra(shouldConnectExtra, false))
                listener.onConnect();
            if (intent.getBooleanExtra(shouldOpenAppExtra, false)) {
                Intent openAppIntent = new Intent(context, KeepActivity.class);
                // NEW_TASK is required because the receiver's context is not an activity.
                openAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(openAppIntent);
            }
        }
    }

    public boolean isScreenOn() {
        // Reports true when powerManager was never set, that is before initialize or below O, so
        // callers then treat the screen as on.
        return powerManager == null || powerManager.isScreenOn();
    }

    public void unregisterScreenReceiver() {
        // Only on O and later, matching the registration in initialize; it must follow initialize,
        // since it uses context and screenReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }
    }

    public Notification createForegroundNotification() {
        Logger.log(tag, "getForegroundNotify() ");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationManager.createNotificationChannel(foregroundChannel);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context.getApplicationContext(), foregroundChannelId)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setWhen(System.currentTimeMillis())
                .setOngoing(true)
                .setAutoCancel(true)
                .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                .setVibrate(new long[]{0L})
                .setSound(null)
                .setPriority(NotificationCompat.PRIORITY_MIN);
        Intent intent = new Intent(context, KeepActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT keeps one PendingIntent for this request code and refreshes its
        // extras on each build.
        PendingIntent resultIntent = PendingIntent.getActivity(context, noFlags, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultIntent); // 点击事件

        // KeepActivity's stopReceiver answers this broadcast by finishing. Using stopNotifyId as
        // the request code keeps this PendingIntent apart from the content one.
        PendingIntent stopPendingIntent = PendingIntent.getBroadcast(context, stopNotifyId, new Intent(stopAction), noFlags);
        NotificationCompat.Action action = new NotificationCompat.Action(android.R.drawable.ic_media_play, title, stopPendingIntent);
        mBuilder.addAction(action);
        return mBuilder.build();
    }

    public void deleteForegroundChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationManager.deleteNotificationChannel(foregroundChannelId);
    }
}
