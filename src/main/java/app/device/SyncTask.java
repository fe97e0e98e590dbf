/*
 * Runnable posted on BleModel's handler that runs one step chosen by mode: 0 to 2 rerun the three
 * history-sync stages, 3 releases alerts and any other value acts as the sync timeout.
 */
package app.device;

import org.greenrobot.eventbus.EventBus;
import events.MessageEvent;

public final class SyncTask implements Runnable {
    public final BleModel bleModel;
    public final int mode;

    public SyncTask(BleModel bleModel, int i) {
        this.mode = i;
        this.bleModel = bleModel;
    }

    public void run() {
        switch (mode) {
            case 0:
                bleModel.syncSumSport();
                return;
            case 1:
                bleModel.syncDetailSport();
                return;
            case 2:
                bleModel.syncDetailHeartrate();
                return;
            case 3:
                bleModel.release();
                return;
            default:
                // The timeout clears the singleton's counters and flags only while the timer is
                // still marked active, but it posts event 10006 in every case.
                if (bleModel.timerActive) {
                    BleModel model = BleModel.getInstance();
                    model.timerActive = false;
                    model.sumSportDay = 0;
                    model.sumSportSyncing = false;
                    model.detailSportDay = 0;
                    model.detailSportSyncing = false;
                    model.detailHeartrateDay = 0;
                    model.detailHeartrateSyncing = false;
                }
                EventBus.getDefault().post(new MessageEvent(10006));
                return;
        }
    }
}
