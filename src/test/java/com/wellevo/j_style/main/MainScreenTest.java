/*
 * Starts MainActivity under Robolectric with a fake connected band and checks what the main screen
 * shows and opens. Day figures come either from a stored summary or from a real-time frame; the
 * battery and heart-rate taps talk to the band, and a refresh after the band drops ends as failed.
 * The tests also cover the left-menu rows, the back key with the drawer, and the outdoor and
 * camera buttons. Settings are written through ProfileInstallerCallback before start(), and any
 * test that expects a band reply queues it before the click that sends the request.
 */
package com.wellevo.j_style.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.AboutActivity;
import com.wellevo.j_style.activitys.CameraActivity;
import com.wellevo.j_style.activitys.DeviceActivity;
import com.wellevo.j_style.activitys.NavigationActivity1;
import com.wellevo.j_style.activitys.RemindActivity;
import com.wellevo.j_style.activitys.SettingActivity;
import com.wellevo.j_style.activitys.UserInfoActivity;
import com.wellevo.j_style.activitys.main.MainActivity;
import com.wellevo.j_style.activitys.outdoor.OutdoorActivity;
import com.wellevo.j_style.entitys.SumSportInfo;
import com.wellevo.j_style.views.leftmenu.DragLayout;

import com.wellevo.j_style.AppState;
import com.wellevo.j_style.Bands;
import java.time.Duration;
import android.os.Looper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import accessibility.SportUtils;
import app.device.BleModel;
import app.drawer.DragState;
import app.storage.ProfileInstallerCallback;
import band.FakeBand;

/**
 * The left menu and the main screen's day figures, real-time frames, battery, heart
 * rate, the drawer and its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    FakeBand band;

    @Before
    public void setUp() throws Exception {
        AppState.reset();
        // The band connects without the device-type frame that the history tests pass in.
        band = Bands.connected(null);
    }

    MainActivity start() {
        // Idling after setup runs what the activity posted while starting, before any assertion
        // reads its views.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * The cast is unchecked, so the id must name a TextView in the activity's layout.
     */
    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDayFiguresFromTheDatabaseAgainstTheStepGoal() {
        // getInstance is called first so that the static settings field is set before putInt uses
        // it; putInt takes the value before the key.
        ProfileInstallerCallback.getInstance();
        ProfileInstallerCallback.settings.putInt(8000, "step_target");
        String today = SportUtils.getCurrentDateString();
        int[] p = SportUtils.parseDateParts(today);
        SumSportInfo info = new SumSportInfo();
        info.setAddress(BleModel.getInstance().deviceName);
        info.setDate(today + " 00:00:00");
        info.setYear(p[0]);
        info.setMonth(p[1]);
        info.setDay(p[2]);
        info.setStep(4000);
        info.setDistance(345);
        info.setCalorie(12345);
        SportUtils.saveSumSportInfo(info);

        MainActivity activity = start();

        assertEquals("4000", text(activity, R.id.main_sub_progress_step));
        // 4000 steps of the 8000 goal gives 50%.
        assertEquals("50%", text(activity, R.id.main_sub_progress_percent_step));
        // Distance 345 and calorie 12345 are shown divided by 100 with one decimal, as 3.4 and
        // 123.4.
        assertEquals("3.4", text(activity, R.id.main_sub_distance));
        assertEquals("123.4", text(activity, R.id.main_sub_calorie));
        assertEquals(today, text(activity, R.id.main_sub_date));
        // The ring takes raw steps as progress and the step goal as max.
        assertEquals(4000, activity.getCircleProgress().progress);
        assertEquals(8000, activity.getCircleProgress().max);
        assertEquals("Tester", text(activity, R.id.leftmenu_name));
    }

    @Test
    public void aRealTimeFrameUpdatesTheRingAndTexts() {
        MainActivity activity = start();
        // 5000 steps, heart rate 72, 123.45 kcal, 3.45 distance
        band.send(FakeBand.frame(0x09, 0x00, 0x13, 0x88, 0, 0, 72, 0x00, 0x30, 0x39, 0x00, 0x01, 0x59, 0, 0));
        // In the frame, 0x13 0x88 is 5000 steps, 0x30 0x39 is 12345 and 0x01 0x59 is 345, the same
        // raw values the stored-summary test used, hence the same 3.4 and 123.4. Idling lets the
        // frame's handling reach the views.
        ShadowLooper.idleMainLooper();

        assertEquals("5000", text(activity, R.id.main_sub_progress_step));
        assertEquals("50%", text(activity, R.id.main_sub_progress_percent_step));
        assertEquals("3.4", text(activity, R.id.main_sub_distance));
        assertEquals("123.4", text(activity, R.id.main_sub_calorie));
        assertEquals(5000, activity.getCircleProgress().progress);
        // The frame's heart-rate byte ends up in settings under real_time_heart_rate.
        assertEquals(72, ProfileInstallerCallback.getInstance().getInt("real_time_heart_rate"));
    }

    @Test
    public void theBatteryTapAsksTheBandAndShowsTheReplysLevel() {
        MainActivity activity = start();
        // The reply is queued before the tap so that the battery request finds it; its level byte
        // 8 is shown as 80.
        band.queue(0x13, FakeBand.frame(0x13, 8));
        activity.findViewById(R.id.main_sub_battery_ll).performClick();
        band.runUntilQuiet();

        assertTrue(band.writtenOpcodes().contains(0x13));
        assertEquals("80", text(activity, R.id.main_sub_battery));
    }

    @Test
    public void theHeartRateTabAsksTheHistoryAndTheButtonMeasures() {
        ProfileInstallerCallback.getInstance();
        // The key ends with the device name, so it must match the connected band's deviceName, and
        // it is stored before start().
        ProfileInstallerCallback.settings.putInt(1, "heart_rate_ui_" + BleModel.getInstance().deviceName);
        MainActivity activity = start();
        byte[][] packets = new byte[15][];
        // Fifteen packets with sequence index 0..14, each holding one reading, so the list must
        // end with 15 rows. The day byte is BCD: for day 12 the string "12" is parsed as hex to
        // 0x12, the same form as the year byte 0x24 and month byte 0x05.
        for (int i = 0; i < 15; i++) {
            // one reading a packet: 2024-05-(i+1) 08:30, rate 60 + i
            packets[i] = FakeBand.frame(0x56, i, 0x24, 0x05, Integer.parseInt(String.valueOf(i + 1), 16), 0x08, 0x30, 60 + i);
        }
        band.queue(0x56, packets);
        activity.findViewById(R.id.main_title_btn_heartrate).performClick();
        band.runUntilQuiet();

        assertTrue(band.writtenOpcodes().contains(0x56));
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.main_sub_nextpart_heartrate1_recyclerview);
        assertEquals(15, list.getAdapter().getItemCount());

        // No reply is queued for the measure button; only the 0x55 request it sends is checked.
        activity.findViewById(R.id.main_sub_heartrate1_btn).performClick();
        band.runUntilQuiet();
        assertTrue(band.writtenOpcodes().contains(0x55));
    }

    @Test
    public void aPullWithoutTheBandEndsTheRefreshAsFailed() {
        MainActivity activity = start();
        // Idling after the drop lets the disconnect reach the app before the refresh starts.
        band.drop();
        ShadowLooper.idleMainLooper();
        // The layout state is set by hand and onRefresh is called directly, skipping the drag
        // gesture.
        activity.refreshLayout.setState(2);
        activity.getCallback().onRefresh();
        // the sync's 60 s watchdog ends it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        // 61 s of idle time passes the 60 s watchdog by one second.
        assertEquals(5, activity.refreshLayout.state);
        assertEquals(activity.getString(R.string.refresh_fail), text(activity, R.id.state_tv));
        BleModel model = BleModel.getInstance();
        // The watchdog must clear both sync flags as well as end the refresh.
        assertFalse(model.timerActive);
        assertFalse(model.sumSportSyncing);
    }

    @Test
    public void eachLeftMenuRowOpensItsScreen() {
        MainActivity activity = start();
        // rows and screens are parallel arrays: row i must open screens[i], so both must keep the
        // same length and order.
        int[] rows = {R.id.leftmenu_head_img, R.id.leftmenu_device, R.id.leftmenu_remind, R.id.leftmenu_guide, R.id.leftmenu_setting, R.id.leftmenu_about};
        Class<?>[] screens = {UserInfoActivity.class, DeviceActivity.class, RemindActivity.class, NavigationActivity1.class, SettingActivity.class, AboutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            // getNextStartedActivity removes each intent it returns, so every click is checked
            // against its own start.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void backClosesTheOpenDrawerFirst() {
        MainActivity activity = start();
        DragLayout drawer = activity.findViewById(R.id.main_draglayout);
        // The title's left button opens the drawer; settle lets the slide finish before its status
        // is read.
        activity.findViewById(R.id.main_title_btn_left).performClick();
        settle(drawer);
        assertEquals(DragState.Open, drawer.status);

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle(drawer);
        assertEquals(DragState.Close, drawer.status);
        // The first back press only closes the drawer and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // With the drawer already closed, the second back press starts a home-category intent.
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void theOutdoorAndCameraButtonsOpenTheirScreensOnceAllowed() {
        MainActivity activity = start();
        // Both permission sets are granted before the clicks, so neither button waits on a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SportUtils.getSingleton().locationPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SportUtils.getSingleton().cameraPermissions);
        activity.findViewById(R.id.main_sub_outdoor).performClick();
        assertEquals(OutdoorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.main_sub_camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals(888, camera.requestCode);
    }

    /** Lets the drawer's slide run to its end. */
    static void settle(DragLayout drawer) {
        // 100 rounds of 20 ms give 2 s of clock time, each followed by computeScroll so that the
        // drawer advances as it would frame by frame.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }
}
