/*
 * Follows the calibration screens against a FakeBand. It clicks through TimeSettingActivity's
 * steps and idles the main looper so writes and replies run. It then looks up written frames by
 * opcode and checks the intents that were started.
 */
package com.wellevo.j_style.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.TimeSettingActivity;
import com.wellevo.j_style.activitys.TimeSettingOkActivity;

import com.wellevo.j_style.AppState;
import com.wellevo.j_style.Bands;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import band.FakeBand;

/** Hand calibration: the steps end with 0x66 (hands to 12:00), then 0x01 sets the band's clock. */
@RunWith(RobolectricTestRunner.class)
public class HandCalibrationTest {

    @Before
    public void freshStart() {
        AppState.reset();
    }

    @After
    public void closeScreens() {
        Bands.closeAll();
    }

    @Test
    public void nextPastTheLastHandSends0x66AndDoneSetsTheClock() {
        FakeBand band = Bands.connected(null);
        TimeSettingActivity activity = Bands.start(TimeSettingActivity.class);
        // gear 4 (no device status): three hands, then the adjust buttons, then 0x66
        assertEquals(4, activity.gear);
        // Gear 4 takes four next clicks; the fourth goes past the last step.
        for (int i = 0; i < 4; i++) {
            activity.findViewById(R.id.time_setting_next).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // lastIndexOf on the opcode list picks the newest 0x66 frame. If none was written it gives
        // -1, and get throws, failing the test.
        byte[] toNoon = band.written().get(band.writtenOpcodes().lastIndexOf(0x66));
        assertEquals(0x66, toNoon[0]);
        // 0x12 then 0x00 give 12:00 when the hours and minutes are read as hex digit pairs.
        assertEquals(0x12, toNoon[1]);
        assertEquals(0x00, toNoon[2]);

        // the 0x66 ack opens the last screen, whose button sets the date and time
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TimeSettingOkActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        TimeSettingOkActivity ok = Bands.start(Robolectric.buildActivity(TimeSettingOkActivity.class, next));
        ok.findViewById(R.id.time_setting4_over).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> opcodes = band.writtenOpcodes();
        // Comparing last indices proves the clock frame 0x01 was written after 0x66. A missing
        // 0x01 gives -1 and fails as well.
        assertTrue(opcodes.lastIndexOf(0x01) > opcodes.lastIndexOf(0x66));
        assertTrue(ok.isFinishing());
    }

    @Test
    public void aBandOfMoreThanFourStepsReachesTheAdjustButtonsAfterTheLastInstruction() {
        // device type 0101 0000: gear 5, one step more than there are instructions
        Bands.connected(FakeBand.frame(0x62, 0x50));
        TimeSettingActivity activity = Bands.start(TimeSettingActivity.class);
        assertEquals(5, activity.gear);
        // Three clicks go through the instructions the screen has. The check is that the adjust
        // buttons are showing at that point.
        for (int i = 0; i < 3; i++) {
            activity.findViewById(R.id.time_setting_next).performClick();
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.time_setting_btn_layout).getVisibility());
    }
}
