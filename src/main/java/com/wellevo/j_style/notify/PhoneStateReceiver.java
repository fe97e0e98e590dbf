/*
 * Sends an incoming-call alert to the connected band. onReceive reads the incoming number from the
 * broadcast but takes the call state from TelephonyManager. Only the ringing state acts: it needs
 * a non-empty number and a connected device, uses alert id 0, and is gated by
 * RemindConfig.checkMID. If allowed, it writes the command through BleModel and, when message push
 * is enabled, queues the contact name and number via DrawableTints. The idle and off-hook states
 * are only logged.
 */
package com.wellevo.j_style.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.device.BleModel;
import app.device.RemindConfig;
import app.device.protocol.BandCommands;
import app.device2.DrawableTints;
import app.log.LogHelper;
import accessibility.SportUtils;

public class PhoneStateReceiver extends BroadcastReceiver {
	public final String tag = "PhoneStateReceiver";

	@Override
	public final void onReceive(Context context, Intent intent) {
		LogHelper.logVerbose(tag, "[Broadcast]电话intent="+intent.getAction());

		try {
			// May be null or empty, for example when the broadcast carries no number; the ringing
			// branch then returns without alerting.
			String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// The state comes from the system service at receive time, not from the intent's own
			// state extra.
			switch (telephonyManager.getCallState()) {
			case TelephonyManager.CALL_STATE_RINGING:
				// 等待接电话
				LogHelper.logDebug(tag, "[Broadcast]等待接电话="+number);
				if (TextUtils.isEmpty(number)) {
					return;
				}
				// 是否在连接设备
				if (BandCommands.getInstance().checkConnected(null) == false) {
					return;
				}
				// Alert id 0 is used for calls. SmsReceiver uses 1, and NotificationService uses
				// -1 and 2 through 16.
				int notify=0;
				boolean isNotifyPush = RemindConfig.getInstance().checkMID(notify);
				if (isNotifyPush) {
					BleModel.getInstance().writeData(BandCommands.getInstance().buildTargetCommand(notify));
					boolean isMsgPush = RemindConfig.getInstance().isMsgPushEnabled();
					if (isMsgPush) {
						// Whatever getContactName returns is queued as the name. Unlike
						// SmsReceiver, there is no fallback to the number here.
						String name = SportUtils.getContactName(number);
						DrawableTints.getInstance().queueMessage(notify, name, number);
					}
				}
				break;
			// Hang-up and in-call states send nothing to the band.
			case TelephonyManager.CALL_STATE_IDLE:
				// 挂断
				LogHelper.logDebug(tag, "[Broadcast]电话挂断="+number);
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
				// 通话中
				LogHelper.logDebug(tag, "[Broadcast]通话中="+number);
				break;
			}
		} catch (Exception e) {e.printStackTrace();}
	}
}
