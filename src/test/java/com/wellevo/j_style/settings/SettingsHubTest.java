/*
 * Connects a FakeBand whose status frame enables every listed row, queues a brightness reply, then
 * works through the screen in one test. It checks the rows and the default step goal, toggles
 * brightness, runs find, and opens the step-goal wizard. Each band action is followed by idling
 * the main looper so the written frames can be read back.
 */
package com.wellevo.j_style.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.SettingActivity;
import com.wellevo.j_style.activitys.WizardPageActivity;
import com.wellevo.j_style.views.SwitchButton;

import com.wellevo.j_style.AppState;
import com.wellevo.j_style.Bands;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

import band.FakeBand;

/**
 * Settings hub: the band's capability bits show its rows; brightness (0x4E / 78, 0x0E) and
 * "find the band" (0x28, 3 s) work from here; the step-goal row opens the wizard's step 4.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsHubTest {

    @Before
    public void freshStart() {
        AppState.reset();
    }

    @After
    public void closeScreens() {
        Bands.closeAll();
    }

    @Test
    public void rowsFollowTheBandAndBrightnessAndFindWork() {
        // device type 7: sleep, heart rate, sedentary; switches 0x0F: outsit, brightness, find
        FakeBand band = Bands.connected(FakeBand.frame(0x62, 0x07, 1, 0, 0, 0, 0x0F));
        // Reply 0x4E with 1 is what makes the brightness switch start checked below.
        band.queue(0x4E, FakeBand.frame(0x4E, 1));
        SettingActivity activity = Bands.start(SettingActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        for (int id : new int[]{R.id.setting_ll_check_time, R.id.setting_ll_heartrate, R.id.setting_ll_sleep_time,
                R.id.setting_ll_outsit_remind, R.id.setting_ll_bright_switch, R.id.setting_ll_find_device}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        // With the state reset before the test, the row shows 10000.
        assertEquals("10000", ((TextView) activity.findViewById(R.id.setting_step_target)).getText().toString());
        SwitchButton bright = activity.findViewById(R.id.setting_bright_switchbutton);
        assertTrue(bright.isChecked());

        bright.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<byte[]> written = band.written();
        // The newest written frame is the one the click sent. Byte 1 is 0 because the switch went
        // from on to off.
        byte[] set = written.get(written.size() - 1);
        assertEquals(0x0E, set[0]);
        assertEquals(0, set[1]);

        activity.findViewById(R.id.setting_rl_find_device).performClick();
        TextView status = activity.findViewById(R.id.setting_find_device_status);
        // idle runs the find request, but the status still reads finding: the clear is delayed,
        // and idle runs only posts already due.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(band.writtenOpcodes().contains(0x28));
        assertEquals(activity.getString(R.string.setting_find_device_finding), status.getText().toString());
        // Advancing the clock 3 s runs the delayed post that clears the status text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("", status.getText().toString());

        activity.findViewById(R.id.setting_rl_step_target).performClick();
        ShadowActivity.IntentForResult wizard = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WizardPageActivity.class.getName(), wizard.intent.getComponent().getClassName());
        // Both the request code and the viewID extra are 4, which points the wizard at its step 4.
        // The hub stays open to receive the result.
        assertEquals(4, wizard.requestCode);
        assertEquals(4, wizard.intent.getIntExtra("viewID", 0));
        assertFalse(activity.isFinishing());
    }
}
