/*
 * Forwards posted notifications from other apps to the connected band. onNotificationPosted drops
 * the event unless BandCommands reports a connection and the notification carries extras. It then
 * maps the posting package name to an integer alert id and reads the title and text. RemindConfig
 * decides whether that id is sent: if so, the command from BandCommands.buildTargetCommand goes
 * out through BleModel, and the title and text are also queued via DrawableTints when message push
 * is enabled. Removals are ignored.
 */
package com.wellevo.j_style.notify;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import app.device.BleModel;
import app.device.RemindConfig;
import app.device.protocol.BandCommands;
import app.device2.DrawableTints;
import app.log.LogHelper;

@SuppressLint({"NewApi"})
public class NotificationService extends NotificationListenerService {
	// Log tag passed to LogHelper.
	public final String tag = "NotificationService";

	@Override
	public final void onNotificationPosted(StatusBarNotification sbn) {
		// 是否在连接设备
		if (BandCommands.getInstance().checkConnected(null) == false) {
			return;
		}

		Notification notification = sbn.getNotification();
		if (notification == null) {
			return;
		}
		Bundle extras = notification.extras;
		if (extras == null) {
			return;
		}
		// A missing title or text becomes "", so the later comparisons and queueMessage never
		// receive null.
		String title = extras.getCharSequence(Notification.EXTRA_TITLE, "").toString();
		String content = extras.getCharSequence(Notification.EXTRA_TEXT, "").toString();

		String packageName = sbn.getPackageName();
		// -1 marks a notification that has no alert id; it is still passed to checkMID below,
		// which decides whether it is sent.
		int notify = -1;
		// 短信
		if (TextUtils.equals(packageName, "com.android.mms.service")) {
			// Packages matching this name keep -1 rather than getting an alert id.
			notify = -1;
		} else if (TextUtils.equals(packageName, "com.tencent.mobileqq")) {
			// QQ
			String tickerText = "“QQ”正在运行";
			// A notification whose title equals this fixed status text is a background-status
			// notice, not a message, so it gets no id.
			if (tickerText.equals(title)) {
				notify = -1;
			} else {
				notify = 2;
			}
		} else if (TextUtils.equals(packageName, "com.tencent.mm")) {
			// 微信
			notify = 3;
		} else if (TextUtils.equals(packageName, "com.twitter.android")) {
			// 推特
			notify = 4;
		} else if (TextUtils.equals(packageName, "com.facebook.katana") || TextUtils.equals(packageName, "com.facebook.orca")) {
			// Facebook
			notify = 5;
		} else if (TextUtils.equals(packageName, "com.whatsapp")) {
			// whatsapp
			if (!TextUtils.isEmpty(title)) {
				// With an empty title the id stays -1.
				notify = 6;
			}
		} else if (TextUtils.equals(packageName, "com.skype.polaris") || TextUtils.equals(packageName, "com.skype.rover")) {
			// skype
			notify = 7;
		} else if (TextUtils.equals(packageName, "com.android.email") // 手机自带邮箱
			|| TextUtils.equals(packageName, "com.htc.android.mail")
			|| TextUtils.equals(packageName, "com.lge.email")
			|| TextUtils.equals(packageName, "com.samsung.android.email.composer")
			|| TextUtils.equals(packageName, "com.google.android.gm") || TextUtils.equals(packageName, "com.tencent.androidqqmail") || TextUtils.equals(packageName, "com.netease.mail") || TextUtils.equals(packageName, "com.yahoo.mobile.client.android.mail")
			|| TextUtils.equals(packageName, "com.microsoft.office.outlook")
			|| packageName.contains("mail")) {
			// 邮箱
			notify = 8;
		} else if (TextUtils.equals(packageName, "com.ss.android.ugc.aweme")) {
			// TIKTOK
			notify = 9;
		} else if (TextUtils.equals(packageName, "com.instagram.android")) {
			// instagram
			notify = 10;
		} else if (TextUtils.equals(packageName, "jp.naver.line.android")) {
			// line
			notify = 11;
		} else if (TextUtils.equals(packageName, "com.kakao.talk")) {
			// kakaotalk
			notify = 12;
		} else if (TextUtils.equals(packageName, "org.telegram.messenger")) {
			// The email branch above also matches any package name containing "mail", but only if
			// no earlier branch matched. Exact matches placed above it keep their own id.
			notify = 13;
		} else if (TextUtils.equals(packageName, "com.viber.voip")) {
			notify = 14;
		} else if (TextUtils.equals(packageName, "com.linkedin.android")) {
			notify = 15;
		} else {
			// Any package not matched above, including one that merely contains "mail" in a later
			// branch's position, falls into the catch-all id 16.
			notify = 16;
		}

		boolean isNotifyPush = RemindConfig.getInstance().checkMID(notify);
		boolean isMsgPush = RemindConfig.getInstance().isMsgPushEnabled();
		LogHelper.logInfo(tag, "发送通知: notify = " + notify + ", isNotifyPush:" + isNotifyPush + ", isMsgPush:" + isMsgPush);
		if (isNotifyPush) {
			// The alert command is written even when message push is off; only the text payload
			// depends on isMsgPush.
			BleModel.getInstance().writeData(BandCommands.getInstance().buildTargetCommand(notify));
			if (isMsgPush) {
				DrawableTints.getInstance().queueMessage(notify, title, content);
			}
		}

	}

	@Override
	public final void onNotificationRemoved(StatusBarNotification sbn) {

	}
}
