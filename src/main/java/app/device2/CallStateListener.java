/*
 * Reacts to phone call state changes. On ringing it may send a query command to the connected band
 * and queue the caller's contact name and number for push. It also tracks call progress in
 * callPhase, which returns to 0 on idle.
 */
package app.device2;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import accessibility.SportUtils;

import app.device.BleModel;
import app.device.RemindConfig;
import app.device.protocol.BandCommands;
import app.log.LogHelper;

public final class CallStateListener extends PhoneStateListener {

    public final String tag = CallStateListener.class.getSimpleName();
    /**
     * Set to 2 on ringing and to 0 on idle; the ringing work below is skipped while it holds 1.
     */
    public int lastState;
    public int callPhase;

    @Override
    public final void onCallStateChanged(final int state, final String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        LogHelper.logVerbose(tag, "系统状态 state:" + state + ", 电话号码incomingNumber:" + incomingNumber);
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE: {
                callPhase = 0;
                lastState = 0;
                return;
            }
            case TelephonyManager.CALL_STATE_RINGING: {
                if (lastState != 1) {
                    lastState = 2;
                    // With no band connected this returns early, so callPhase is not updated for
                    // this ring.
                    if (!BandCommands.getInstance().checkConnected(null)) {
                        return;
                    }
                    if (RemindConfig.getInstance().checkMID(0)) {
                        BleModel.getInstance().writeData(BandCommands
                                .getInstance().buildQueryCommand(0));
                        if (RemindConfig.getInstance().isMsgPushEnabled()) {
                            DrawableTints.getInstance().queueMessage(0,
                                    SportUtils.getContactName(incomingNumber),
                                    incomingNumber);
                        }
                    }
                }
                // A ring during an active call (phase 1) gives 3, otherwise 2; for example ring,
                // answer, hang up gives 2, 1, 0.
                callPhase = (callPhase == 1) ? 3 : 2;
                return;
            }
            case TelephonyManager.CALL_STATE_OFFHOOK: {
                // Answering a ring that came during a call (phase 3) gives 4; any other off-hook
                // gives 1.
                callPhase = (callPhase == 3) ? 4 : 1;
                return;
            }
            default: {
                break;
            }
        }
    }
}
