package com.wellevo.j_style.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.HeartrateMonitorActivity;
import com.wellevo.j_style.activitys.OutsitRemidnActivity;
import com.wellevo.j_style.activitys.SettingActivity;
import com.wellevo.j_style.activitys.SleepTimeSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Every band action of the settings screens, without a band: the "not connected" dialog. */
@RunWith(RobolectricTestRunner.class)
public class NoConnectionTest {

    static void assertNotConnectedDialog(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.device_disconnect_dialog_connect),
                ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        dialog.dismiss();
    }

    @Test
    public void eachActionWithoutABandShowsTheNotConnectedDialog() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.setting_bright_switchbutton).performClick();
        assertNotConnectedDialog(setting);
        setting.findViewById(R.id.setting_rl_find_device).performClick();
        assertNotConnectedDialog(setting);

        SleepTimeSettingActivity sleep = Robolectric.buildActivity(SleepTimeSettingActivity.class).setup().get();
        sleep.binding.sleepTimeSettingSwitchbuttonFunction.performClick();
        assertNotConnectedDialog(sleep);

        OutsitRemidnActivity outsit = Robolectric.buildActivity(OutsitRemidnActivity.class).setup().get();
        outsit.binding.outsitRemindSwitchbuttonFunction.performClick();
        assertNotConnectedDialog(outsit);

        // heart rate: turning it on asks first, then needs the band
        HeartrateMonitorActivity heartRate = Robolectric.buildActivity(HeartrateMonitorActivity.class).setup().get();
        heartRate.binding.monitorSwitch.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_unbind_btn_left).performClick();
        assertNotConnectedDialog(heartRate);
    }
}
