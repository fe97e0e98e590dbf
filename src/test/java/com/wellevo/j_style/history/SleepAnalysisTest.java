/*
 * Builds one day of 96 quarter-hour DetailDataInfo blocks starting at noon and feeds it to
 * AppCallbacks.parseSleepData. The tests check the minutes per stage, the start and end strings
 * and the count of quality points it derives, which period wins when there are two, and that no
 * sleep gives null.
 */
package com.wellevo.j_style.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.wellevo.j_style.entitys.DetailDataInfo;
import com.wellevo.j_style.entitys.SleepDetailInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.AppCallbacks;

/** AppCallbacks.parseSleepData over one noon-to-noon day of 15-minute sleep strings. */
@RunWith(RobolectricTestRunner.class)
public class SleepAnalysisTest {

    /** 96 blocks from 12:00; blocks first.. hold the given 8-character stage strings. */
    static List<DetailDataInfo> night(int first, String... stages) {
        // Block b starts at 12:00 + b × 15 min; for example, block 44 is 23:00.
        List<DetailDataInfo> day = new ArrayList<>();
        for (int block = 0; block < 96; block++) {
            DetailDataInfo info = new DetailDataInfo();
            int i = block - first;
            // Blocks outside first .. first + stages.length - 1 get a null sleep type and so count
            // as empty slots.
            info.setSleep_type(i >= 0 && i < stages.length ? stages[i] : null);
            day.add(info);
        }
        return day;
    }

    @Test
    public void deepLightNormalAndAwakeMinutesStartAndEnd() {
        // 23:00 .. 01:00: 30 min deep, 60 light, 15 normal, 15 awake
        SleepDetailInfo sleep = new AppCallbacks().parseSleepData(night(44,
                "00000000", "00000000", "22222222", "22222222", "22222222", "22222222", "11111111", "33333333"));
        // Each 8-character string is one 15-minute block: two 0 blocks make 30 deep, four 2 blocks
        // 60 light, one 1 block 15 normal and one 3 block 15 awake.
        assertEquals(30, sleep.getSleepDeep());
        assertEquals(60, sleep.getSleepLight());
        assertEquals(15, sleep.getSleepNormal());
        assertEquals(15, sleep.getSleepNo());
        assertEquals("PM:11:00", sleep.getStartSleepTimeStr());
        assertEquals("AM:01:00", sleep.getEndSleepTimeStr());
        // 8 blocks × 15 = 120, one quality entry per minute of the period.
        assertEquals(120, sleep.getQualitys().size());
    }

    @Test
    public void theLongestPeriodWinsAndAGapOf16HoursEndsOne() {
        // a 15-minute nap at 14:00, then 45 min from 02:00; the nap ends after 64 empty slots
        List<DetailDataInfo> day = night(56, "00000000", "22222222", "22222222");
        // Block 8 is 12:00 + 2 h = 14:00, the nap; the night starts at block 56, 12:00 + 14 h =
        // 02:00.
        day.get(8).setSleep_type("22222222");
        SleepDetailInfo sleep = new AppCallbacks().parseSleepData(day);
        // The night's 45 minutes beat the nap's 15, so only the night's start and stages are
        // reported and the nap's light block is not added.
        assertEquals("AM:02:00", sleep.getStartSleepTimeStr());
        assertEquals(15, sleep.getSleepDeep());
        assertEquals(30, sleep.getSleepLight());
    }

    @Test
    public void noSleepGivesNothing() {
        // Both a day of 96 empty blocks and an empty list give null rather than an all-zero
        // result.
        assertNull(new AppCallbacks().parseSleepData(night(0)));
        assertNull(new AppCallbacks().parseSleepData(new ArrayList<DetailDataInfo>()));
    }
}
