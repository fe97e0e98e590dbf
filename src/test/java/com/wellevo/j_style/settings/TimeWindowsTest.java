/*
 * setUp connects a FakeBand for each test. Each test queues the band's reply for the screen's read
 * opcode, starts the screen, idles the main looper, and flips the switch. It then reads the newest
 * frame of the set opcode and compares its window bytes and the stored preference. In the failure
 * cases a one-byte frame is queued under the set opcode, and the test checks the switch state and
 * that the preference is unchanged.
 */
package com.wellevo.j_style.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.HeartrateMonitorActivity;
import com.wellevo.j_style.activitys.OutsitRemidnActivity;
import com.wellevo.j_style.activitys.SleepTimeSettingActivity;
import com.wellevo.j_style.views.wheel.WheelView;

import com.wellevo.j_style.AppState;
import com.wellevo.j_style.Bands;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import app.storage.ProfileInstallerCallback;
import band.FakeBand;

/**
 * Sleep window (0x33 / 51, 0x32 / 50, failure 0xB2), heart-rate window (0x52 / 82,
 * 0x51 / 81 after the confirm dialog, failure 0xD1), sedentary reminder (0x26 / 38,
 * 0x25 / 37, failure 0xA5): the switch sends the window, the ack stores it, a failure puts the
 * switch back; a time picked while the switch is on is sent at once.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeWindowsTest {

    @After
    public void closeScreens() {
        Bands.closeAll();
    }

    /**
     * Assigned fresh in setUp for each test, after AppState.reset.
     */
    FakeBand band;

    @Before
    public void setUp() {
        AppState.reset();
        band = Bands.connected(null);
    }

    static String pref(String key) {
        return ProfileInstallerCallback.getInstance().settings.getString(key);
    }

    /**
     * Scans from the end, so the newest frame with that opcode is returned. The 0xFF mask lets an
     * opcode above 0x7F, negative as a Java byte, still match. If none was written it throws
     * AssertionError, failing the test with the opcode in hex.
     */
    byte[] last(int opcode) {
        List<byte[]> written = band.written();
        for (int i = written.size() - 1; i >= 0; i--) {
            if ((written.get(i)[0] & 0xFF) == opcode) {
                return written.get(i);
            }
        }
        throw new AssertionError("no frame 0x" + Integer.toHexString(opcode));
    }

    /**
     * Drops byte 0, the opcode, and keeps bytes 1 to 5: flag, start hour, start minute, end hour,
     * end minute. copyOfRange pads with zeros if the frame is shorter.
     */
    static byte[] window(byte[] frame) {
        return Arrays.copyOfRange(frame, 1, 6);
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sleepWindowSwitchSends0x32AndTheAckStoresIt() {
        // The reply reads as on, 22:00 to 07:30, with hours and minutes as hex digit pairs.
        band.queue(0x33, FakeBand.frame(0x33, 1, 0x22, 0x00, 0x07, 0x30));
        SleepTimeSettingActivity activity = Bands.start(SleepTimeSettingActivity.class);
        idle();
        assertTrue(activity.binding.sleepTimeSettingSwitchbuttonFunction.isChecked());
        assertEquals("22:00", activity.binding.startTime.getText().toString());

        activity.binding.sleepTimeSettingSwitchbuttonFunction.performClick();
        idle();
        assertArrayEquals(new byte[]{0, 0x22, 0x00, 0x07, 0x30}, window(last(0x32)));
        // The pref joins flag, start and end with dashes, the same values as the five window
        // bytes.
        assertEquals("0-22:00-07:30", pref("sleep_time"));

        // refused: the switch goes back on, nothing new is stored
        band.queue(0x32, FakeBand.frame(0xB2));
        // The switch is off after the first click, so this click tries to turn it on. The refusal
        // leaves it off.
        activity.binding.sleepTimeSettingSwitchbuttonFunction.performClick();
        idle();
        assertFalse(activity.binding.sleepTimeSettingSwitchbuttonFunction.isChecked());
        assertEquals("0-22:00-07:30", pref("sleep_time"));
    }

    @Test
    public void heartRateWindowIsSentAfterTheConfirmDialogAndTheAckStoresIt() {
        band.queue(0x52, FakeBand.frame(0x52, 0, 0x08, 0x00, 0x20, 0x00));
        HeartrateMonitorActivity activity = Bands.start(HeartrateMonitorActivity.class);
        idle();
        // Reply flag 0 leaves the switch off at start.
        assertFalse(activity.binding.monitorSwitch.isChecked());

        activity.binding.monitorSwitch.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Nothing goes to the band before the dialog is confirmed.
        assertFalse(band.writtenOpcodes().contains(0x51));
        confirm.findViewById(R.id.dialog_unbind_btn_left).performClick();
        idle();
        assertArrayEquals(new byte[]{1, 0x08, 0x00, 0x20, 0x00}, window(last(0x51)));
        assertEquals("1-08:00-20:00", pref("heart_rate"));

        // turning it off is refused: the switch goes back on
        band.queue(0x51, FakeBand.frame(0xD1));
        // The switch is on now, so this click sends flag 0. The refusal leaves it checked.
        activity.binding.monitorSwitch.performClick();
        idle();
        assertArrayEquals(new byte[]{0, 0x08, 0x00, 0x20, 0x00}, window(last(0x51)));
        assertTrue(activity.binding.monitorSwitch.isChecked());
        assertEquals("1-08:00-20:00", pref("heart_rate"));
    }

    @Test
    public void sedentaryReminderSwitchSends0x25AndTheAckStoresIt() {
        band.queue(0x26, FakeBand.frame(0x26, 0, 0x09, 0x00, 0x18, 0x00));
        OutsitRemidnActivity activity = Bands.start(OutsitRemidnActivity.class);
        idle();
        assertFalse(activity.binding.outsitRemindSwitchbuttonFunction.isChecked());

        activity.binding.outsitRemindSwitchbuttonFunction.performClick();
        idle();
        assertArrayEquals(new byte[]{1, 0x09, 0x00, 0x18, 0x00}, window(last(0x25)));
        assertEquals("1-09:00-18:00", pref("outsit_time"));

        // a time picked while it is on goes to the band at once
        activity.findViewById(R.id.outsit_remind_rl_start).performClick();
        // Hour item 10 and minute item 30 give 10:30, sent as 0x10 0x30 because the band takes hex
        // digit pairs.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.hour)).setCurrentItem(10);
        ((WheelView) picker.findViewById(R.id.mins)).setCurrentItem(30);
        picker.findViewById(R.id.btn_datetime_sure).performClick();
        idle();
        assertEquals("10:30", activity.binding.outsitRemindStart.getText().toString());
        // Only the start changes; flag 1 and the end 18:00 are kept from the stored window.
        assertArrayEquals(new byte[]{1, 0x10, 0x30, 0x18, 0x00}, window(last(0x25)));
        assertEquals("1-10:30-18:00", pref("outsit_time"));

        band.queue(0x25, FakeBand.frame(0xA5));
        activity.binding.outsitRemindSwitchbuttonFunction.performClick();
        idle();
        // The switch was on, so the click tries to turn it off. The refusal keeps it on and keeps
        // 10:30 stored.
        assertTrue(activity.binding.outsitRemindSwitchbuttonFunction.isChecked());
        assertEquals("1-10:30-18:00", pref("outsit_time"));
    }
}
