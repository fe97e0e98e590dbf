/*
 * Forwards phone notifications to a connected band. For each notification event, the posting app's
 * package is mapped to a numeric type, and that type is checked against its per-type switch in
 * RemindConfig. When the switch is on, a command built from the type is written through BleModel.
 * If message push is also on, the notification's text is queued on DrawableTints.
 * onServiceConnected narrows the service to notification events, so onAccessibilityEvent mostly
 * sees only those.
 */
package com.wellevo.j_style.notify;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;

import app.device.BleModel;
import app.device.RemindConfig;
import app.device.protocol.BandCommands;
import app.device2.DrawableTints;
import com.wellevo.library.ble.log.Logger;

import java.util.List;

public class NotifyAccessibilityService extends AccessibilityService {
    private String tag = NotifyAccessibilityService.class.getSimpleName();

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Nothing is forwarded unless BandCommands reports a connection, so events that arrive
        // while disconnected are dropped rather than held.
        if (!BandCommands.checkConnected(null))
            return;

        // Repeats the filter set in onServiceConnected, and any other event type is ignored.
        if (event.getEventType() != AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED)
            return;

        List<CharSequence> text = event.getText();
        // Notifications without text are skipped here, before any package lookup or band write.
        if (text.isEmpty())
            return;

        String pkg = event.getPackageName().toString();
        // The first matching branch wins, and the mail branch also accepts any package containing
        // "mail", so "org.example.mailbox" maps to 8 before the later checks run. A package that
        // matches nothing maps to 16, and the MMS package keeps -1.
        int notify = -1;
        if (TextUtils.equals(pkg, "com.android.mms.service"))
            notify = -1;
        else if (TextUtils.equals(pkg, "com.tencent.mobileqq"))
            notify = 2;
        else if (TextUtils.equals(pkg, "com.tencent.mm"))
            notify = 3;
        else if (TextUtils.equals(pkg, "com.twitter.android"))
            notify = 4;
        else if (TextUtils.equals(pkg, "com.facebook.katana")
                || TextUtils.equals(pkg, "com.facebook.orca"))
            notify = 5;
        else if (TextUtils.equals(pkg, "com.whatsapp"))
            notify = 6;
        else if (TextUtils.equals(pkg, "com.skype.polaris")
                || TextUtils.equals(pkg, "com.skype.rover"))
            notify = 7;
        else if (TextUtils.equals(pkg, "com.android.email")
                // HTC
                || TextUtils.equals(pkg, "com.htc.android.mail")
                // LG
                || TextUtils.equals(pkg, "com.lge.email")
                // SAM
                || TextUtils.equals(pkg, "com.samsung.android.email.composer")
                // Google
                || TextUtils.equals(pkg, "com.google.android.gm")
                // QQ Mail
                || TextUtils.equals(pkg, "com.tencent.androidqqmail")
                // 网易 Mail
                || TextUtils.equals(pkg, "com.netease.mail")
                // Yahoo Mail
                || TextUtils.equals(pkg, "com.yahoo.mobile.client.android.mail")
                // Outlook
                || TextUtils.equals(pkg, "com.microsoft.office.outlook")
                || pkg.contains("mail")
                )
            notify = 8;
        else if (TextUtils.equals(pkg, "com.ss.android.ugc.aweme"))
            notify = 9;
        else if (TextUtils.equals(pkg, "com.instagram.android"))
            notify = 10;
        else if (TextUtils.equals(pkg, "jp.naver.line.android"))
            notify = 11;
        else if (TextUtils.equals(pkg, "com.kakao.talk"))
            notify = 12;
        else if (TextUtils.equals(pkg, "org.telegram.messenger"))
            notify = 13;
        else if (TextUtils.equals(pkg, "com.viber.voip"))
            notify = 14;
        else if (TextUtils.equals(pkg, "com.linkedin.android"))
            notify = 15;
        else
            notify = 16;

        // Both switches are read again for each event, so a change in RemindConfig applies from
        // the next notification.
        boolean notifyOpen = RemindConfig.getInstance().checkMID(notify);
        boolean msgOpen = RemindConfig.getInstance().isMsgPushEnabled();
        Logger.log(tag, "发送通知: notify = " + notify + ", isNotifyPush:" + notifyOpen + ", isMsgPush:" + msgOpen);
        if (notifyOpen) {
            BleModel.getInstance().writeData(BandCommands.getInstance().buildTargetCommand(notify));
            // The text is queued only after the type command was written, and only when both
            // switches are on. The parts of event.getText() are joined with single spaces, so
            // ["Alice", "Hi"] becomes "Alice Hi", and the second argument is always an empty
            // string.
            if (msgOpen)
                DrawableTints.getInstance().queueMessage(notify, "", TextUtils.join(" ", text));
        }
    }

    @Override
    public void onInterrupt() { }

    @Override
    protected void onServiceConnected() {
        AccessibilityServiceInfo serviceInfo = new AccessibilityServiceInfo();
        // Setting the info here replaces the service's event filter, limiting delivery to
        // notification state changes.
        serviceInfo.eventTypes = AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED;
        serviceInfo.feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC;
        // Events of the same type are delivered at most once per 100 ms, which thins out bursts of
        // notification changes.
        serviceInfo.notificationTimeout = 100;
        setServiceInfo(serviceInfo);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
