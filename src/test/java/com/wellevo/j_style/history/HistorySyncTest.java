package com.wellevo.j_style.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellevo.j_style.entitys.DetailDataInfo;
import com.wellevo.j_style.entitys.SumSportInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.wellevo.j_style.AppState;
import com.wellevo.j_style.Bands;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import accessibility.SportUtils;
import app.device.BleModel;
import app.device.protocol.SyncDataParser;
import app.ui.listeners.AppCallbacks;
import band.FakeBand;
import events.MessageEvent;

/**
 * Rules: the sync started by pull-to-refresh asks 0x07 days 0..14, then 0x43 days 0..14, then
 * 0x50 days 0..6 and stores what the band answers; a frame with a bad checksum is dropped. (The
 * frames are the band's, built here.)
 */
@RunWith(RobolectricTestRunner.class)
public class HistorySyncTest {

    FakeBand band;
    final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        events.add(event.msg.what);
    }

    @Before
    public void setUp() {
        AppState.reset();
        // device type 1: the band records sleep (status bit 0), so the detail frames carry it
        band = Bands.connected(FakeBand.frame(0x62, 1));
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    static int bcd(int value) {
        return Integer.parseInt(String.valueOf(value), 16);
    }

    /** year % 100, month, day of the date offset days back, as BCD bytes. */
    static int[] date(int offset) {
        int[] p = parts(offset);
        return new int[]{bcd(p[0] % 100), bcd(p[1]), bcd(p[2])};
    }

    static int[] parts(int offset) {
        return SportUtils.parseDateParts(SportUtils.getDateBeforeDays(offset));
    }

    static int steps(int offset) {
        return 1000 + offset;
    }

    /** The band's two-packet day summary: steps and calories, then distance and sport time. */
    static byte[][] summary(int offset) {
        int[] d = date(offset);
        int s = steps(offset);
        return new byte[][]{
                FakeBand.frame(0x07, 0, offset, d[0], d[1], d[2], s >> 16, s >> 8, s, 0, 0, 0, 0, 0, 50),
                FakeBand.frame(0x07, 1, offset, d[0], d[1], d[2], 0, 0, 70, 0, 30)};
    }

    /** 96 quarter-hour blocks of today: 100 steps in each of 08:00..09:45, deep sleep 00:00..01:45. */
    static byte[][] detailToday() {
        int[] d = date(0);
        byte[][] blocks = new byte[96][];
        for (int slot = 0; slot < 96; slot++) {
            int step = slot >= 32 && slot < 40 ? 100 : 0;
            int sleep = slot < 8 ? 0x00 : 0xFF;
            blocks[slot] = FakeBand.frame(0x43, 0xF0, d[0], d[1], d[2], slot, 0, 0, 0, step, 0, sleep, sleep, sleep, sleep);
        }
        return blocks;
    }

    /** 96 heart-rate blocks of today: 08:00..09:45 read 100 (90..110), the rest nothing. */
    static byte[][] heartrateToday() {
        int[] d = date(0);
        byte[][] blocks = new byte[96][];
        for (int slot = 0; slot < 96; slot++) {
            int[] r = slot >= 32 && slot < 40 ? new int[]{100, 90, 110} : new int[]{0, 0, 0};
            blocks[slot] = FakeBand.frame(0x50, 0xF0, d[0], d[1], d[2], slot, r[0], r[1], r[2], r[0], r[1], r[2], r[0], r[1], r[2]);
        }
        return blocks;
    }

    /** The band's answers to a whole sync: the 15 day summaries, today's details and heart rate. */
    static void queueSync(FakeBand band) {
        for (int offset = 0; offset <= 14; offset++) {
            band.queue(0x07, summary(offset));
        }
        band.queue(0x43, detailToday());
        band.queue(0x50, heartrateToday());
    }

    void pullToRefresh() {
        queueSync(band);
        new AppCallbacks(9, null).onRefresh();
        band.runUntilQuiet();
    }

    @Test
    public void theSyncAsksEachDayInTurnAndStoresTheThreeTables() {
        pullToRefresh();

        // 15 summaries, 15 detail days, 7 heart-rate days, in that order, then the timer is off
        List<Integer> opcodes = band.writtenOpcodes();
        assertEquals(15, Collections.frequency(opcodes, 0x07));
        assertEquals(15, Collections.frequency(opcodes, 0x43));
        assertEquals(7, Collections.frequency(opcodes, 0x50));
        assertTrue(opcodes.lastIndexOf(0x07) < opcodes.indexOf(0x43));
        assertTrue(opcodes.lastIndexOf(0x43) < opcodes.indexOf(0x50));
        List<byte[]> written = band.written();
        assertEquals(14, written.get(opcodes.lastIndexOf(0x07))[1]);
        assertEquals(6, written.get(opcodes.lastIndexOf(0x50))[1]);
        assertTrue(events.contains(10001) && events.contains(10003) && events.contains(10005));
        assertTrue(!BleModel.getInstance().timerActive);

        // the hourly detail sums and the heart-rate zones of today
        String address = BleModel.getInstance().deviceName;
        int[] today = parts(0);
        int hour8 = 0;
        for (DetailDataInfo info : (List<DetailDataInfo>) SportUtils.queryDailyDetailSums(today[0], today[1], today[2], address)) {
            if (info.getHour() == 8) {
                hour8 = info.getSumSteps();
            }
        }
        assertEquals(400, hour8);
        // 8 blocks, three readings of 100 each: 5 minutes of warm-up per reading
        assertEquals(8 * 15, SportUtils.queryDailyHeartrateSummary(today[0], today[1], today[2], address).getSumWarmUp());
    }

    @Test
    public void aDayTheBandRefusesOrSendsIncompleteIsSkipped() {
        band.queue(0x07, FakeBand.frame(0x87));
        for (int offset = 1; offset <= 14; offset++) {
            band.queue(0x07, summary(offset));
        }
        byte[][] blocks = detailToday();
        blocks[40] = blocks[95];
        band.queue(0x43, java.util.Arrays.copyOf(blocks, 41));
        new AppCallbacks(9, null).onRefresh();
        band.runUntilQuiet();

        assertEquals(15, Collections.frequency(band.writtenOpcodes(), 0x07));
        assertEquals(15, Collections.frequency(band.writtenOpcodes(), 0x43));
        assertEquals(0, storedSteps(0));
        assertEquals(steps(1), storedSteps(1));
        int[] today = parts(0);
        assertTrue(SportUtils.queryDailyDetailSums(today[0], today[1], today[2], BleModel.getInstance().deviceName).isEmpty());
        // the next day's blocks are not mixed with the lost ones
        assertTrue(SyncDataParser.detailDataBuffer.isEmpty());
    }

    @Test
    public void aFrameWithABadChecksumIsDropped() {
        int[] d = date(20);
        byte[] first = FakeBand.frame(0x07, 0, 20, d[0], d[1], d[2], 0, 0x30, 0x39);
        byte[] second = FakeBand.frame(0x07, 1, 20, d[0], d[1], d[2]);
        second[15]++;
        band.send(first);
        band.send(second);
        assertEquals(0, storedSteps(20));
        second[15]--;
        band.send(second);
        assertEquals(0x3039, storedSteps(20));
    }

    /** Steps of the day summary stored for that day (none: no table or no row yet). */
    static int storedSteps(int offset) {
        int[] p = parts(offset);
        SumSportInfo info = SportUtils.queryDailySportSummary(p[0], p[1], p[2], BleModel.getInstance().deviceName);
        return info == null ? 0 : info.getSumSteps();
    }
}
