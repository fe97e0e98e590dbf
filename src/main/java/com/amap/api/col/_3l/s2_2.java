package com.amap.api.col._3l;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.wellevo.j_style.activitys.CameraActivity;
import com.wellevo.j_style.activitys.TimeSettingActivity;
import com.wellevo.j_style.activitys.WizardPageActivity;
import com.wellevo.j_style.activitys.main.MainActivity;
import com.wellevo.j_style.views.rulerwheel.RulerWheel;

import org.greenrobot.eventbus.EventBus;

import app.device.BleModel;
import app.device.protocol.NotificationHelper;
import app.device.protocol.SyncDataParser;
import app.device.protocol.SyncTask;
import app.devicesetup.PermissionCallback;
import app.log.LogHelper;
import events.MessageEvent;
import listeners.TouchListener;
import scroll.RulerScrollListener;

/**
 * App class under the name its callers use: several small app classes (bindings, listeners,
 * callbacks) stand under this one name, each constructor serving its callers' role.
 */
public class s2_2 implements PermissionCallback, TouchListener, RulerScrollListener {

    /** Step-target wheel of the wizard: the wheel counts hundreds of steps. */
    public s2_2(WizardPageActivity activity) {
        this.a_4 = activity;
    }

    @Override
    public void onValueChanged(RulerWheel wheel, int value) {
        if (this.a_4 instanceof WizardPageActivity) {
            WizardPageActivity activity = (WizardPageActivity) this.a_4;
            activity.stepTarget = value * 100;
            activity.stepTargetText.setText(String.valueOf(activity.stepTarget));
        }
    }

    @Override
    public void onScrollStarted(RulerWheel wheel) {
    }

    @Override
    public void onScrollStopped(RulerWheel wheel) {
    }

    /** The owner of the role chosen by the constructor (BleModel for the sync callbacks). */
    public Object a_4;

    /**
     * Sync callbacks of BleModel: ResponseHandler calls them when a day of the history sync is
     * done (or refused), and each one posts the progress event and asks for the next day.
     */
    public s2_2(BleModel bleModel) {
        this.a_4 = bleModel;
    }

    /**
     * Bind handshake controller (owner: the protocol NotificationHelper, ResponseHandler's
     * syncController): the band acknowledged the date (0x01), so the date step stops and the
     * device-info step (0x62) follows 10 ms later.
     */
    public s2_2(NotificationHelper helper) {
        this.a_4 = helper;
    }

    public void onDateAcknowledged() {
        NotificationHelper helper = (NotificationHelper) this.a_4;
        LogHelper.logInfo(helper.channelId, "时间设置成功");
        ((Handler) helper.context).removeCallbacks((SyncTask) helper.title);
        ((Handler) helper.context).postDelayed((SyncTask) helper.text, 10L);
    }

    /** Touch listener of the hand-calibration dial: CirclerView reads the screen from a_4. */
    public s2_2(TimeSettingActivity activity) {
        this.a_4 = activity;
    }

    /** Main screen camera button: permission callback, see onPermissionResult. */
    public s2_2(MainActivity activity) {
        this.a_4 = activity;
    }

    /**
     * With the camera permission, open the camera screen; it answers request 888 (MainActivity
     * shows the camera-permission dialog when the camera could not be used).
     */
    @Override
    public void onPermissionResult(boolean granted) {
        if (granted) {
            Activity activity = (Activity) this.a_4;
            activity.startActivityForResult(new Intent(activity, CameraActivity.class), 888);
        }
    }

    /** Day summary (0x07) done, or refused (0x87): event 10000 for the day, 10001 after day 14. */
    public void onDaySummaryDone() {
        BleModel bleModel = (BleModel) this.a_4;
        postSyncEvent(10000, bleModel.sumSportDay);
        bleModel.sumSportDay++;
        if (bleModel.sumSportDay > 14) {
            postSyncEvent(10001, bleModel.sumSportDay);
        }
        bleModel.handler.post(bleModel.sumSyncTask);
    }

    /** Detail sport day (0x43) stored (true) or lost (false): events 10002 / 10003. */
    public void onDetailDayDone(boolean done) {
        BleModel bleModel = (BleModel) this.a_4;
        if (done) {
            postSyncEvent(10002, bleModel.detailSportDay);
        } else {
            SyncDataParser.detailDataBuffer.clear();
        }
        bleModel.detailSportDay++;
        if (bleModel.detailSportDay > 14) {
            postSyncEvent(10003, bleModel.detailSportDay);
        }
        bleModel.handler.post(bleModel.sportSyncTask);
    }

    /** Heart-rate day (0x50) stored (true) or lost (false): events 10004 / 10005. */
    public void onHeartRateDayDone(boolean done) {
        BleModel bleModel = (BleModel) this.a_4;
        if (done) {
            postSyncEvent(10004, bleModel.detailHeartrateDay);
        } else {
            SyncDataParser.rawDataCache.clear();
        }
        bleModel.detailHeartrateDay++;
        if (bleModel.detailHeartrateDay > 6) {
            postSyncEvent(10005, bleModel.detailHeartrateDay);
        }
        bleModel.handler.post(bleModel.heartrateSyncTask);
    }

    /** The band looks for the phone (0x29): ring and vibrate until stopTask (BleModel.release). */
    public void onFindPhone() {
        BleModel bleModel = (BleModel) this.a_4;
        if (bleModel.mediaModule != null && !bleModel.mediaModule.soundIds.isEmpty()) {
            bleModel.mediaModule.soundPool.play((Integer) bleModel.mediaModule.soundIds.get(0), 1f, 1f, 1, -1, 1f);
            bleModel.mediaModule.playing = true;
        }
        if (bleModel.vibrationModule != null && bleModel.vibrationModule.vibrator != null) {
            bleModel.vibrationModule.vibrator.vibrate(new long[]{500, 1000}, 0);
        }
        bleModel.handler.removeCallbacks(bleModel.stopTask);
        bleModel.handler.postDelayed(bleModel.stopTask, 10000);
    }

    /** Measurement reading (0x53), null when its frame was bad: handed to BleModel.onResult. */
    public void onMeasurement(int[] values) {
        ((BleModel) this.a_4).onResult(values);
    }

    static void postSyncEvent(int what, int day) {
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = day;
        EventBus.getDefault().post(new MessageEvent(msg));
    }
}
