/*
 * Runnable that carries out one of three device-screen actions, chosen by the mode given at
 * construction. Modes 0 and 1 close the shared dialog and log a timeout message, and only mode 0
 * then resets the device. Any other mode shows a two-button choice dialog that is given an
 * AppCallbacks built with the activity.
 */
package app.activity.listeners;

import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.DeviceActivity;
import dialog.DialogHelper;
import app.log.LogHelper;
import app.ui.listeners.AppCallbacks;
import checks.NullChecks;

public final class DeviceResetTask implements Runnable {
    public final int mode;
    public final DeviceActivity activity;

    public DeviceResetTask(DeviceActivity deviceActivity, int i) {
        this.mode = i;
        this.activity = deviceActivity;
    }

    @Override
    public final void run() {
        DeviceActivity deviceActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = DeviceActivity.FLAG_DEFAULT;
                NullChecks.checkParameter("this$0", deviceActivity);
                // Closing the shared dialog first means it is already gone when resetDevice runs.
                DialogHelper.dismiss();
                Object[] objArr = new Object[0];
                LogHelper.logError(deviceActivity.tag, "首连超时，清除设备", objArr);
                deviceActivity.resetDevice();
                return;
            case 1:
                int i2 = DeviceActivity.FLAG_DEFAULT;
                NullChecks.checkParameter("this$0", deviceActivity);
                DialogHelper.dismiss();
                Object[] objArr2 = new Object[0];
                LogHelper.logError(deviceActivity.tag, "重连超时，清除设备", objArr2);
                // Unlike mode 0, this branch only closes the dialog and logs; resetDevice is not
                // called.
                return;
            default:
                NullChecks.checkParameter("this$0", deviceActivity);
                // The button labels come from string resources in confirm, cancel order, so they
                // follow the device language.
                String[] strArr = new String[]{deviceActivity.getResources().getString(R.string.dialog_confirm), deviceActivity.getResources().getString(R.string.dialog_cancel)};
                DialogHelper.showChoiceDialog(deviceActivity, deviceActivity.getResources().getString(R.string.dialog_pointMessage), deviceActivity.getResources().getString(R.string.device_dialog_location), strArr, new AppCallbacks(7, deviceActivity));
                return;
        }
    }
}
