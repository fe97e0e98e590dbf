/*
 * Starts settings screens with no connected band and presses the controls that would talk to it.
 * After each press the helper checks that the newest dialog is showing the not-connected text,
 * then dismisses it.
 */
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

import com.wellevo.j_style.AppState;
import com.wellevo.j_style.Bands;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Every band action of the settings screens, without a band: the "not connected" dialog. */
@RunWith(RobolectricTestRunner.class)
public class NoConnectionTest {

    @After
    public void closeScreens() {
        Bands.closeAll();
    }

    @Before
    public void noBand() {
        AppState.reset();
    }

    /**
     * Dismissing matters. If a later press shows nothing, getLatestDialog still returns this
     * dialog, isShowing is then false, and the check fails as it should.
     */
    static void assertNotConnectedDialog(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The text is compared with the string resource, so the check holds in any locale.
        assertEquals(activity.getString(R.string.device_disconnect_dialog_connect),
                ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        dialog.dismiss();
    }

    @Test
    public void eachActionWithoutABandShowsTheNotConnectedDialog() {
        SettingActivity setting = Bands.start(SettingActivity.class);
        setting.findViewById(R.id.setting_bright_switchbutton).performClick();
        assertNotConnectedDialog(setting);
        setting.findViewById(R.id.setting_rl_find_device).performClick();
        assertNotConnectedDialog(setting);

        SleepTimeSettingActivity sleep = Bands.start(SleepTimeSettingActivity.class);
        sleep.binding.sleepTimeSettingSwitchbuttonFunction.performClick();
        assertNotConnectedDialog(sleep);

        OutsitRemidnActivity outsit = Bands.start(OutsitRemidnActivity.class);
        outsit.binding.outsitRemindSwitchbuttonFunction.performClick();
        assertNotConnectedDialog(outsit);

        // heart rate: turning it on asks first, then needs the band
        HeartrateMonitorActivity heartRate = Bands.start(HeartrateMonitorActivity.class);
        // Forcing the switch off first means the click turns it on, the direction that opens the
        // confirm dialog.
        heartRate.binding.monitorSwitch.setChecked(false);
        heartRate.binding.monitorSwitch.performClick();
        // The left button confirms. Only after that is the band needed, so the dialog checked next
        // is the not-connected one.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_unbind_btn_left).performClick();
        assertNotConnectedDialog(heartRate);
    }
}
