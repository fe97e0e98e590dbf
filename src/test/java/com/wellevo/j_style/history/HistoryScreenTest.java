/*
 * Drives the main screen under Robolectric against a fake band that reports device type 1. A
 * simulated drag on the refresh layout starts the sync, whose band answers are queued beforehand
 * by HistorySyncTest.queueSync, and the sleep, heart-rate and sport tabs then show what that sync
 * stored. Expected totals come from the same steps and parts helpers that built the band's frames,
 * so the assertions follow the current date rather than fixed values. The second test saves one
 * day summary directly through SportUtils, picks that date in the wheel dialog and checks that the
 * header reloads it.
 */
package com.wellevo.j_style.history;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;


import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.main.MainActivity;
import com.wellevo.j_style.entitys.SumSportInfo;
import com.wellevo.j_style.views.wheel.WheelView;

import com.wellevo.j_style.AppState;
import com.wellevo.j_style.Bands;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import accessibility.SportUtils;
import app.device.BleModel;
import band.FakeBand;

/**
 * On the main screen: pull-to-refresh syncs the band and the day / week / month views show
 * the stored steps; the wheel date picker reloads the picked date.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryScreenTest {

    /**
     * Rebuilt in setUp after AppState.reset, so each test gets its own band and its own queued
     * answers.
     */
    FakeBand band;
    MainActivity activity;

    @Before
    public void setUp() {
        AppState.reset();
        // device type 1: the band records sleep (status bit 0)
        band = Bands.connected(FakeBand.frame(0x62, 1));
        // setup() takes the activity through create, start and resume, and idling afterwards runs
        // whatever it posted while starting, so the views hold their first figures before a test
        // touches them.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads the header that the day, week and month views fill with their step figure.
     */
    String steps() {
        return activity.getHeaderText1().getText().toString();
    }

    /** A finger drags the screen down by 600 px and lets go. */
    void pull() {
        // Events go straight to refreshLayout rather than through the activity window, so only its
        // own touch handling sees the gesture.
        View layout = activity.refreshLayout;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // The loop sends 24 moves, y = 150 to 1300 in steps of 50, each stamped y ms after the
        // down so the event times keep rising; the last move and the up both sit at y 1300.
        for (int y = 150; y <= 1300; y += 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1400, MotionEvent.ACTION_UP, 100, 1300, 0));
    }

    @Test
    public void pullToRefreshSyncsTheBandAndTheDayWeekMonthViewsShowIt() {
        // The answers must be queued before the pull, because the pull sends the first request;
        // runUntilQuiet then lets the whole exchange play out.
        HistorySyncTest.queueSync(band);
        pull();
        band.runUntilQuiet();

        // day: steps, then sleep (2 h deep), then heart rate (90..110)
        assertEquals(String.valueOf(HistorySyncTest.steps(0)), steps());
        activity.findViewById(R.id.main_title_btn_sleep).performClick();
        assertEquals("02", activity.getSleepHoursText().getText().toString());
        assertEquals("00", activity.getSleepMinutesText().getText().toString());
        activity.findViewById(R.id.main_title_btn_heartrate).performClick();
        // Text3 and text4 hold the top and bottom of the heart-rate range; slots 32..39 of today's
        // blocks carry 110 and 90.
        assertEquals("110", activity.getHeartrateChartText3().getText().toString());
        assertEquals("90", activity.getHeartrateChartText4().getText().toString());

        // week and month add up the day summaries of this week / month
        activity.findViewById(R.id.main_title_btn_sport).performClick();
        // parts returns year, month and day in that order, as HistorySyncTest.date also reads
        // them.
        int[] today = HistorySyncTest.parts(0);
        int week = SportUtils.getWeekOfYear(SportUtils.getDateBeforeDays(0));
        int weekSteps = 0;
        int monthSteps = 0;
        // Only offsets 0..14 were synced, so the expected sums cover exactly those days. A day
        // counts for the week when its year matches and getWeekOfYear equals today's, and for the
        // month when year and month match. For example, if today is the 3rd, offsets 0..2 fall in
        // this month, giving 1000 + 1001 + 1002 = 3003.
        for (int offset = 0; offset <= 14; offset++) {
            int[] p = HistorySyncTest.parts(offset);
            if (p[0] == today[0] && SportUtils.getWeekOfYear(SportUtils.getDateBeforeDays(offset)) == week) {
                weekSteps += HistorySyncTest.steps(offset);
            }
            if (p[0] == today[0] && p[1] == today[1]) {
                monthSteps += HistorySyncTest.steps(offset);
            }
        }
        activity.findViewById(R.id.main_sub_date_week).performClick();
        assertEquals(String.valueOf(weekSteps), steps());
        activity.findViewById(R.id.main_sub_date_month).performClick();
        assertEquals(String.valueOf(monthSteps), steps());
    }

    @Test
    public void pickingAnotherDateInTheWheelPickerReloadsThatDate() {
        // This test runs no sync, so the row saved here is the only step figure for that date and
        // 4321 can come from nowhere else.
        int[] p = HistorySyncTest.parts(40);
        SumSportInfo info = new SumSportInfo();
        // The row is keyed by the connected band's deviceName, the same address the summary
        // queries use.
        info.setAddress(BleModel.getInstance().deviceName);
        info.setDate(SportUtils.getDateBeforeDays(40) + " 00:00:00");
        info.setYear(p[0]);
        info.setMonth(p[1]);
        info.setDay(p[2]);
        info.setStep(4321);
        SportUtils.saveSumSportInfo(info);

        activity.findViewById(R.id.main_sub_date).performClick();
        // Clicking the date text opens the picker, and getLatestDialog returns the most recently
        // shown dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView year = dialog.findViewById(R.id.year);
        WheelView month = dialog.findViewById(R.id.month);
        WheelView day = dialog.findViewById(R.id.day);
        // the day wheel follows the month length and leap years
        year.setCurrentItem(2023 - 1900);
        month.setCurrentItem(1);
        assertEquals(28, day.adapter.getItemsCount());
        year.setCurrentItem(2024 - 1900);
        assertEquals(29, day.adapter.getItemsCount());
        month.setCurrentItem(3);
        assertEquals(30, day.adapter.getItemsCount());
        year.setCurrentItem(p[0] - 1900);
        month.setCurrentItem(p[1] - 1);
        // Day items are 0-based as well, so day p[2] is item p[2] - 1.
        day.setCurrentItem(p[2] - 1);
        dialog.findViewById(R.id.btn_datetime_sure).performClick();
        // Idling runs anything the confirm click posted to the main looper before the dialog and
        // header are checked.
        ShadowLooper.idleMainLooper();

        assertEquals(false, dialog.isShowing());
        // The date text matches getDateBeforeDays exactly, with no time part.
        assertEquals(SportUtils.getDateBeforeDays(40), activity.dateText.getText().toString());
        assertEquals("4321", steps());
    }
}
