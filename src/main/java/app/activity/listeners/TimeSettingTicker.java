/*
 * Repeating one-second task on the time-setting activity's handler that sends a command on each
 * tick. Mode 0 repeats only while isTouch stays true. Other modes first cancel firstTimeoutTask
 * and set rotation to 2 and isStop, then repeat.
 */
package app.activity.listeners;

import com.wellevo.j_style.activitys.TimeSettingActivity;

public final class TimeSettingTicker implements Runnable {
    public final int mode;
    public final TimeSettingActivity activity;

    public TimeSettingTicker(TimeSettingActivity timeSettingActivity, int i) {
        this.mode = i;
        this.activity = timeSettingActivity;
    }

    @Override
    public final void run() {
        TimeSettingActivity timeSettingActivity = this.activity;
        switch (this.mode) {
            case 0:
                if (timeSettingActivity.isTouch) {
                    TimeSettingActivity.sendCommand(timeSettingActivity);
                    // Reposting this same instance lets removeCallbacks(this) cancel the loop;
                    // once isTouch is false, the next tick does not repost.
                    timeSettingActivity.handler.postDelayed(this, 1000);
                    return;
                }
                return;
            default:
                timeSettingActivity.handler.removeCallbacks(timeSettingActivity.firstTimeoutTask);
                timeSettingActivity.rotation = 2;
                timeSettingActivity.isStop = true;
                TimeSettingActivity.sendCommand(timeSettingActivity);
                // This branch reposts unconditionally, so it keeps sending every second until its
                // callbacks are removed from the handler.
                timeSettingActivity.handler.postDelayed(this, 1000);
                return;
        }
    }
}
