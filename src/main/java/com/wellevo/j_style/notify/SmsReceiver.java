/*
 * Turns an incoming SMS broadcast into a band alert. It returns at once when no device is
 * connected. Otherwise it rebuilds the message from the "pdus" extra into a sender and a full
 * body, and stops if either is empty. Alert id 1 is then gated by RemindConfig.checkMID: the
 * command is written through BleModel, and when message push is enabled the contact name (or the
 * raw number) and the body are queued via DrawableTints.
 */
package com.wellevo.j_style.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import app.device.RemindConfig;
import app.device.BleModel;
import app.device.protocol.BandCommands;
import app.device2.DrawableTints;
import app.log.LogHelper;
import accessibility.SportUtils;

public class SmsReceiver extends BroadcastReceiver {
	public final String tag = "SmsReceiver";

	@Override
	public final void onReceive(Context context, Intent intent) {
		// 是否在连接设备
		if (BandCommands.getInstance().checkConnected(null) == false) {
			return;
		}

		// Starting from "" lets the emptiness check below reject a broadcast that has no extras or
		// no PDUs.
		String phoneNumber = "";
		String content = "";
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			Object[] objArray = (Object[]) bundle.get("pdus");
			SmsMessage[] msg = new SmsMessage[objArray.length];
			// Each pass overwrites phoneNumber and appends to content, so the whole body is
			// kept.
			for (int i = 0; i < objArray.length; i++) {

				// 获取短信
				byte[] buf = (byte[]) objArray[i];
				// Each PDU is one segment of a possibly multi-part message; the segments are
				// joined in array order.
				msg[i] = SmsMessage.createFromPdu(buf);

				// 获取电话和内容
				phoneNumber = msg[i].getDisplayOriginatingAddress();
				content += msg[i].getDisplayMessageBody();
				LogHelper.logVerbose(tag, "phoneNumber = " + phoneNumber + "，content = " + content);
			}
		}

		// Both a sender and some text are required; a missing bundle leaves both empty and ends
		// here.
		if (phoneNumber.isEmpty() || content.isEmpty()) {
			return;
		}
		// Alert id 1 is for SMS, distinct from 0 for calls in PhoneStateReceiver.
		int notify = 1;
		boolean isNotifyPush = RemindConfig.getInstance().checkMID(notify);
		if (isNotifyPush) {
			BleModel.getInstance().writeData(BandCommands.getInstance().buildTargetCommand(notify));

			boolean isMsgPush = RemindConfig.getInstance().isMsgPushEnabled();
			if (isMsgPush) {
				String name = SportUtils.getContactName(phoneNumber);
				if (TextUtils.isEmpty(name)) {
					// An unknown sender is shown by number. For example, if getContactName returns
					// "" for a number such as 10086, the band receives 10086 as the name.
					name = phoneNumber;
				}
				DrawableTints.getInstance().queueMessage(notify, name, content);
			}
		}
	}
}
