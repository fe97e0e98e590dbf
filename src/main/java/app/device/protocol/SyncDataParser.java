/*
 * Decodes frames received from the band into record objects and saves them through SportUtils.
 * Detail data arrives as a run of frames, one per quarter-hour slot: parseDetailData keeps them in
 * the static detailDataBuffer until the frame of the last slot arrives, then turns each into a
 * DetailDataInfo and empties the buffer. Daily totals come in two frames, the first creating
 * currentSumSport and the second completing and saving it, so they must arrive in that order. Byte
 * fields are often read through their hex text split on spaces. When the date in the data differs
 * from the date requested through BleModel, an empty record for the requested day is saved as
 * well.
 */
package app.device.protocol;

import android.text.TextUtils;

import com.wellevo.j_style.entitys.ClockInfo;
import com.wellevo.j_style.entitys.DetailDataInfo;
import com.wellevo.j_style.entitys.RealTimeInfo;
import com.wellevo.j_style.entitys.SumSportInfo;

import java.util.ArrayList;
import java.util.Iterator;

import accessibility.SportUtils;
import app.device.BleModel;
import app.device.RemindConfig;
import app.log.LogHelper;

public abstract class SyncDataParser {

    /**
     * Detail frames collected across calls to parseDetailData; it is cleared only after a day with
     * data has been processed.
     */
    public static ArrayList detailDataBuffer = new ArrayList();
    public static ArrayList rawDataCache = new ArrayList();
    public static final ArrayList cacheList = new ArrayList();
    public static final ArrayList historyList = new ArrayList();
    /**
     * Set by the first summary frame, then consumed and reset to null by the second; shared
     * between calls to parseSportSummary.
     */
    public static SumSportInfo currentSumSport;

    /**
     * Rebuilds a day of 96 quarter-hour blocks from a longer list: for each slot 0 to 95 it keeps
     * the first block whose byte 5 equals the slot, so later duplicates are dropped and an absent
     * slot shortens the result. 97 blocks with slot 12 twice and slot 80 missing give 95. A list
     * of 96 or fewer comes back as the same object, unchanged.
     */
    public static ArrayList sortDetailBlocks(ArrayList blocks) {
        if (blocks.size() > 96) {
            ArrayList sorted = new ArrayList();

            for (int index = 0; index < 96; ++index) {
                Iterator iterator = blocks.iterator();

                while (iterator.hasNext()) {
                    byte[] block = (byte[]) iterator.next();
                    if (block[5] == index) {
                        sorted.add(block);
                        break;
                    }
                }
            }

            return sorted;
        } else {
            return blocks;
        }
    }

    /**
     * Turns one hex digit into its value for the sleep switches: "F" gives 15, which reaches the
     * default branch, and "0" to "9" parse as decimal; a letter A to E makes Byte.valueOf throw
     * NumberFormatException.
     */
    public static byte parseNibble(String value) {
        return (byte) (TextUtils.equals("F", value) ? 15 : Byte.valueOf(value));
    }

    /**
     * Reads a live frame of at least 15 bytes: steps, calories and distance are three-byte fields
     * at 1, 7 and 10 decoded by bytesToInt, and heart rate is byte 6 read unsigned, so 0xB4 gives
     * 180.
     */
    public static RealTimeInfo parseRealTime(byte[] d) {
        RealTimeInfo info = new RealTimeInfo();
        byte[] bStep = new byte[]{d[1], d[2], d[3]};
        int step = SportUtils.bytesToInt(bStep);
        info.setStep(step);
        int heartrate = (int) (d[6] & 255);
        info.setHeartrate(heartrate);
        byte[] bCalorie = new byte[]{d[7], d[8], d[9]};
        int calorie = SportUtils.bytesToInt(bCalorie);
        info.setCalorie(calorie);
        byte[] bDistance = new byte[]{d[10], d[11], d[12]};
        int distance = SportUtils.bytesToInt(bDistance);
        info.setDistance(distance);
        // The pair is stored swapped and then recombined, so the value is d[13] * 256 + d[14]:
        // 0x01 and 0x2C give 300. The masks stop sign extension of bytes above 0x7F.
        byte[] sportTime = new byte[]{(byte) d[14], (byte) d[13]};
        int sportTime2 = (int) (sportTime[1] << 8 & '\uff00') | (int) (sportTime[0] & 255);
        info.setSportTime(sportTime2);
        return info;
    }

    /**
     * Returns the hex text of bytes 1 to 5; the frame needs at least six bytes.
     */
    public static String[] splitPacketFields(byte[] data) {
        String[] fields = new String[5];
        String[] parts = SportUtils.bytesToHexString(data).split(" ", -1);
        fields[0] = parts[1];
        fields[1] = parts[2];
        fields[2] = parts[3];
        fields[3] = parts[4];
        fields[4] = parts[5];
        return fields;
    }

    /**
     * Reads the layout written by buildClockCommand. The id is the raw byte 1, and hour and minute
     * are the hex text of bytes 3 and 4 read as decimal, so 0x07 and 0x30 give 7 and 30; a byte
     * whose hex text holds a letter makes Integer.valueOf throw.
     */
    public static ClockInfo parseClock(byte[] d) {
        ClockInfo info = new ClockInfo();
        int id = (int) d[1];
        info.setId(id);
        String[] week = SportUtils.bytesToHexString(d).split(" ", -1);
        int hour = Integer.valueOf(week[3]);
        info.setHour(hour);
        int minute = Integer.valueOf(week[4]);
        info.setMinute(minute);
        // The week bytes are joined as decimal digits in the order 2, 5, 11 down to 6 and read in
        // base 2, so each must be 0 or 1: bytes 2 and 6 set to 1 with the rest 0 give "10000001",
        // that is 129.
        int weekInt = Integer.valueOf("" + (int) d[2] + (int) d[5] + (int) d[11]
                + (int) d[10] + (int) d[9] + (int) d[8] + (int) d[7] + (int) d[6], 2);
        info.setWeek(weekInt);
        return info;
    }

    /**
     * Returns 0 while waiting for more frames of the day, 2 when the collected frames cannot be
     * made into 96 slots (the buffer is then kept), and 1 once a day is saved, with data or as an
     * empty record. A frame whose byte 1 is -16 (0xF0) carries data; any other frame means the
     * requested day has none.
     */
    public static int parseDetailData(byte[] d) {

        if (d[1] == -16) {
            detailDataBuffer.add(d);
            // Byte 5 is the slot index; slot 95, the last quarter hour of the day, starts
            // processing.
            if (d[5] != 95)
                return 0;

            // Index of the year field in the hex-text array; month and day follow at 3 and 4.
            byte pos = 2;
            // A count other than 96 is first passed through sortDetailBlocks, which can only bring
            // it to 96 when there are more than 96 frames.
            if (detailDataBuffer.size() != 96) {
                LogHelper.logInfo("c", "数据添加个数不正确：" + detailDataBuffer.size());
                detailDataBuffer = sortDetailBlocks(detailDataBuffer);
                if (detailDataBuffer.size() != 96) {
                    return 2;
                }
            }

            DetailDataInfo info = null;
            Iterator itol = detailDataBuffer.iterator();
            String date = null;
            while (itol.hasNext()) {

                byte[] block = (byte[]) itol.next();
                info = new DetailDataInfo();
                String[] temp = SportUtils.bytesToHexString(block).split(" ", -1);

                info.setAddress(BleModel.getInstance().deviceName);
                // The date comes from the hex text of bytes 2 to 4, so those bytes must show
                // decimal digits in hex form for Integer.valueOf to parse them.
                date = "20" + temp[pos] + "-" + temp[pos + 1] + "-"
                        + temp[pos + 2];
                info.setYear(Integer.valueOf("20" + temp[pos]));
                info.setMonth(Integer.valueOf(temp[pos + 1]));
                info.setDay(Integer.valueOf(temp[pos + 2]));
                info.setWeek(SportUtils.getWeekOfYear(date));
                info.setWeekday(SportUtils.getWeekdayOfDate(date));

                // Only a block dated today is marked as not history.
                if (date.equals(SportUtils.getCurrentDateString())) {
                    info.setHistory(false);
                } else {
                    info.setHistory(true);
                }

                int pos1 = 5;
                // Slot times 15 gives minutes since midnight: slot 38 is 570 minutes, that is
                // 09:30, and slots 0 to 95 cover the whole day.
                int HM = (int) block[pos1] * 15;
                int hour = HM / 60;
                info.setHour(hour);
                int minute = HM % 60;
                info.setMinute(minute);
                info.setDate(date + " " + SportUtils.formatTwoDigits(hour) + ":"
                        + SportUtils.formatTwoDigits(minute) + ":00");

                int pos2 = 9;
                byte[] bs = new byte[]{block[pos2], block[pos2 + 1]};
                // Steps are little-endian in bytes 9 and 10: 0x10 then 0x02 give 0x0210, that is
                // 528.
                int step = (int) (bs[1] << 8 & '\uff00') | (int) (bs[0] & 255);
                info.setStep(step);

                // Sleep fields are filled only while the remindSport flag is on; otherwise the
                // record is saved with no sleep values.
                if (RemindConfig.getInstance().remindSport) {

                    // each hex digit of fields 11-14 is a sleep state: 0 deep, 1 normal, 2 light
                    StringBuilder sb = new StringBuilder();
                    // Each of the first seven digits adds 2 to its state and the eighth adds 1, so
                    // the totals never exceed 15, the minutes in one slot. States 3 and F add
                    // nothing but still appear in sleep_type. Fields "00", "11", "22", "F2" give
                    // deep 4, normal 4, light 5, total 13 and sleep_type "001122F2".
                    int deep = 0;
                    int light = 0;
                    int normal = 0;

                    String key = temp[11];
                    switch (parseNibble(key.substring(0, 1))) {
                        case 0:
                            deep += 2;
                            sb.append("0");
                            break;
                        case 1:
                            normal += 2;
                            sb.append("1");
                            break;
                        case 2:
                            light += 2;
                            sb.append("2");
                            break;
                        case 3:
                            sb.append("3");
                            break;
                        default:
                            sb.append("F");
                            break;
                    }
                    switch (parseNibble(key.substring(1, 2))) {
                        case 0:
                            deep += 2;
                            sb.append("0");
                            break;
                        case 1:
                            normal += 2;
                            sb.append("1");
                            break;
                        case 2:
                            light += 2;
                            sb.append("2");
                            break;
                        case 3:
                            sb.append("3");
                            break;
                        default:
                            sb.append("F");
                            break;
                    }

                    key = temp[12];
                    switch (parseNibble(key.substring(0, 1))) {
                        case 0:
                            deep += 2;
                            sb.append("0");
                            break;
                        case 1:
                            normal += 2;
                            sb.append("1");
                            break;
                        case 2:
                            light += 2;
                            sb.append("2");
                            break;
                        case 3:
                            sb.append("3");
                            break;
                        default:
                            sb.append("F");
                            break;
                    }
                    switch (parseNibble(key.substring(1, 2))) {
                        case 0:
                            deep += 2;
                            sb.append("0");
                            break;
                        case 1:
                            normal += 2;
                            sb.append("1");
                            break;
                        case 2:
                            light += 2;
                            sb.append("2");
                            break;
                        case 3:
                            sb.append("3");
                            break;
                        default:
                            sb.append("F");
                            break;
                    }

                    key = temp[13];
                    switch (parseNibble(key.substring(0, 1))) {
                        case 0:
                            deep += 2;
                            sb.append("0");
                            break;
                        case 1:
                            normal += 2;
                            sb.append("1");
                            break;
                        case 2:
                            light += 2;
                            sb.append("2");
                            break;
                        case 3:
                            sb.append("3");
                            break;
                        default:
                            sb.append("F");
                            break;
                    }

                    switch (parseNibble(key.substring(1, 2))) {
                        case 0:
                            deep += 2;
                            sb.append("0");
                            break;
                        case 1:
                            normal += 2;
                            sb.append("1");
                            break;
                        case 2:
                            light += 2;
                            sb.append("2");
                            break;
                        case 3:
                            sb.append("3");
                            break;
                        default:
                            sb.append("F");
                            break;
                    }

                    key = temp[14];
                    switch (parseNibble(key.substring(0, 1))) {
                        case 0:
                            deep += 2;
                            sb.append("0");
                            break;
                        case 1:
                            normal += 2;
                            sb.append("1");
                            break;
                        case 2:
                            light += 2;
                            sb.append("2");
                            break;
                        case 3:
                            sb.append("3");
                            break;
                        default:
                            sb.append("F");
                            break;
                    }
                    switch (parseNibble(key.substring(1, 2))) {
                        case 0:
                            deep += 1;
                            sb.append("0");
                            break;
                        case 1:
                            normal += 1;
                            sb.append("1");
                            break;
                        case 2:
                            light += 1;
                            sb.append("2");
                            break;
                        case 3:
                            sb.append("3");
                            break;
                        default:
                            sb.append("F");
                            break;
                    }

                    info.setNormal_sleep(normal);
                    info.setDeep_sleep(deep);
                    info.setLight_sleep(light);
                    info.setTotal_sleep(deep + light + normal);

                    LogHelper.logError("c", "sleep_type = " + sb.toString());
                    info.setSleep_type(sb.toString());
                }
                // Each block is saved as soon as it is parsed, so an exception in a later block
                // leaves the earlier ones stored.
                SportUtils.saveDetailData(info);
            }


            // After the loop, date holds the date of the last block only. detailSportDay is the
            // requested offset in days; when the device answered for another date, an empty record
            // at 00:00:00 is saved for the requested day, with history set the same way.
            String currentDate = SportUtils.getDateBeforeDays(BleModel.getInstance().detailSportDay);
            LogHelper.logInfo("c", "下发数据日期：" + date + "，请求日期：" + currentDate);
            if (!TextUtils.equals(currentDate, date)) {
                String[] currentDates = currentDate.split("-", -1);

                DetailDataInfo info2 = new DetailDataInfo();
                info2.setAddress(BleModel.getInstance().deviceName);
                info2.setDate(currentDate.concat(" 00:00:00"));
                info2.setYear(Integer.valueOf(currentDates[0]));
                info2.setMonth(Integer.valueOf(currentDates[1]));
                info2.setDay(Integer.valueOf(currentDates[2]));
                if (currentDate.equals(SportUtils.getCurrentDateString())) {
                    info2.setHistory(false);
                } else {
                    info2.setHistory(true);
                }
                LogHelper.logError("c", "下发数据日期与请求日期不一致");
                SportUtils.saveDetailData(info2);
            }

            LogHelper.logInfo("c", "前" + BleModel.getInstance().detailSportDay + "天，数据同步完成");
            // Emptying the buffer here lets the next run of frames start fresh.
            detailDataBuffer.clear();
        } else {
            // No-data answer: an empty record is saved for the requested day so that day still
            // gets a record, and the buffer is left untouched.
            DetailDataInfo info2 = new DetailDataInfo();
            info2.setAddress(BleModel.getInstance().deviceName);
            String currentDate = SportUtils.getDateBeforeDays(BleModel.getInstance().detailSportDay);
            String[] currentDates = currentDate.split("-", -1);
            info2.setDate(currentDate.concat(" 00:00:00"));
            info2.setYear(Integer.valueOf(currentDates[0]));
            info2.setMonth(Integer.valueOf(currentDates[1]));
            info2.setDay(Integer.valueOf(currentDates[2]));
            if (currentDate.equals(SportUtils.getCurrentDateString())) {
                info2.setHistory(false);
            } else {
                info2.setHistory(true);
            }
            SportUtils.saveDetailData(info2);
            LogHelper.logInfo("c", "前" + BleModel.getInstance().detailSportDay + "天，无数据");
        }
        return 1;
    }

    /**
     * Daily totals arrive as two frames told apart by byte 1: 0 starts a record with date, steps
     * and calories, and 1 adds distance and sport time and saves it. A frame 1 with no pending
     * frame 0 is ignored, and any other value of byte 1 does nothing.
     */
    public static void parseSportSummary(byte[] d) {
        SumSportInfo sumSport = null;
        String[] temp = SportUtils.bytesToHexString(d).split(" ", -1);

        byte pos = 2;
        byte len = d[1];
        int weekInt;
        String currentDate;
        switch (len) {
            case 0:
                currentSumSport = new SumSportInfo();
                sumSport = currentSumSport;

                sumSport.setAddress(BleModel.getInstance().deviceName);
                // All-zero date bytes mean the date is taken as byte 2 days before today;
                // otherwise bytes 3 to 5 are read from their hex text as a two-digit year, month
                // and day.
                if (d[3] == 0 && d[4] == 0 && d[5] == 0) {
                    currentDate = SportUtils.getDateBeforeDays(d[pos]);
                } else {
                    currentDate = "20" + temp[3] + "-" + temp[4] + "-" + temp[5];
                }
                String[] date = currentDate.split("-", -1);
                sumSport.setDate(currentDate.concat(" 00:00:00"));
                sumSport.setYear(Integer.valueOf(date[0]));
                sumSport.setMonth(Integer.valueOf(date[1]));
                sumSport.setDay(Integer.valueOf(date[2]));

                weekInt = SportUtils.getWeekOfYear(currentDate);
                sumSport.setWeek(weekInt);

                weekInt = SportUtils.getWeekdayOfDate(currentDate);
                sumSport.setWeekday(weekInt);

                if (currentDate.equals(SportUtils.getCurrentDateString())) {
                    sumSport.setHistory(false);
                } else {
                    sumSport.setHistory(true);
                }

                int pos2 = 6;
                // Steps, distance and calories are three-byte fields at 6, 9 and 12, decoded by
                // bytesToInt.
                byte[] bStep = new byte[]{d[pos2], d[pos2 + 1], d[pos2 + 2]};
                int step = SportUtils.bytesToInt(bStep);
                sumSport.setStep(step);

                pos2 = 9;
                byte[] bDistance = new byte[]{d[pos2], d[pos2 + 1], d[pos2 + 2]};
                int distance = SportUtils.bytesToInt(bDistance);
                pos2 = 12;
                byte[] bCalorie = new byte[]{d[pos2], d[pos2 + 1], d[pos2 + 2]};
                int calorie = SportUtils.bytesToInt(bCalorie);
                sumSport.setCalorie(calorie);
                break;
            case 1:
                // Relies on the record that the preceding frame 0 left in currentSumSport.
                sumSport = currentSumSport;
                if (sumSport != null) {

                    pos2 = 6;
                    byte[] bDist = new byte[]{d[pos2], d[pos2 + 1], d[pos2 + 2]};
                    distance = SportUtils.bytesToInt(bDist);
                    sumSport.setDistance(distance);
                    pos2 = 9;
                    // Sport time is two bytes at 9 and 10, given a leading zero byte so bytesToInt
                    // gets three bytes.
                    byte[] sTime = new byte[]{0, d[pos2], d[pos2 + 1]};
                    int sportTime = SportUtils.bytesToInt(sTime);
                    sumSport.setSportTime(sportTime);
                    SportUtils.saveSumSportInfo(sumSport);
                    // Cleared after saving, so a repeated frame 1 finds null and cannot save the
                    // same record twice.
                    currentSumSport = null;

                    // With all-zero date bytes there is no device date to compare, so the request
                    // check below is skipped.
                    if (d[3] == 0 && d[4] == 0 && d[5] == 0) {
                        return;
                    }

                    currentDate = "20" + temp[3] + "-" + temp[4] + "-" + temp[5];
                    // Byte 2 is the requested offset in days; if the device dated its totals
                    // differently, an empty record for the requested day is saved next to the real
                    // one.
                    String realDate = SportUtils.getDateBeforeDays(d[pos]);
                    if (!realDate.equals(currentDate)) {
                        String[] dateStr = realDate.split("-", -1);
                        SumSportInfo info = new SumSportInfo();
                        info.setAddress(BleModel.getInstance().deviceName);
                        info.setDate(realDate.concat(" 00:00:00"));
                        info.setYear(Integer.valueOf(dateStr[0]));
                        info.setMonth(Integer.valueOf(dateStr[1]));
                        info.setDay(Integer.valueOf(dateStr[2]));
                        if (realDate.equals(SportUtils.getCurrentDateString())) {
                            info.setHistory(false);
                        } else {
                            info.setHistory(true);
                        }
                        LogHelper.logError("c", "下发数据日期与请求日期不一致");
                        SportUtils.saveSumSportInfo(info);
                    }
                }
                break;
            default:
                break;
        }
    }
}
