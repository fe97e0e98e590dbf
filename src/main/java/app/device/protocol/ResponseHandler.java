/*
 * Each packet is checked for length and, unless its source tag is "UUID_TEST", for its checksum,
 * and its first byte then picks the handling. Some codes only drive callbacks on the listener or
 * syncController objects, or a settings handshake that cancels one SyncTask on a Handler and
 * schedules the next, and then return without posting. The others are parsed through
 * SyncDataParser and SportUtils, often persisted, and posted on the default EventBus with the
 * decoded value in obj. Heart-rate transfers (codes 80 and 86) build up across packets in static
 * lists on SyncDataParser, so packets from two transfers of the same kind must not interleave.
 */
package app.device.protocol;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import accessibility.SportUtils;
import com.amap.api.col._3l.s2_2;
import com.wellevo.j_style.entitys.DetailHeartrateInfo;
import com.wellevo.j_style.entitys.UserInfo;

import app.device.BleModel;
import app.device.RemindConfig;
import org.greenrobot.eventbus.EventBus;
import app.log.LogHelper;
import app.storage.ProfileInstallerCallback;
import app.bluetooth.ReplySender;
import app.bluetooth.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Decodes 16-byte device notifications. Each one is either handed to the listener fields or posted
 * on EventBus with its command code as what.
 */
public final class ResponseHandler {

    /**
     * Log tag for every log call here except the heart-rate sync logs, which use "c", and the
     * handshake logs, which use helper.channelId.
     */
    public final String tag = ResponseHandler.class.getSimpleName();
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile ResponseHandler instance;

    /**
     * Receives sync-progress callbacks. While it is null, the summary and detail-day cases post
     * the packet on EventBus instead, and codes 41, 83 and 84 are dropped.
     */
    public s2_2 listener;
    /**
     * Drives the settings handshake; its a_4 is cast to NotificationHelper. While it is null,
     * handshake replies are posted on EventBus with no obj.
     */
    public s2_2 syncController;

    /**
     * Creates the single instance on first use; the second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static ResponseHandler getInstance() {
        if (instance == null) {
            synchronized (ResponseHandler.class) {
                if (instance == null) {

                    instance = new ResponseHandler();

                }
            }
        }
        return instance;
    }

    /**
     * 接收到数据
     */
    public void onBytesReceived(byte[] bytes, String uuid) {
        // Every packet is logged in hex before validation, so rejected packets still show up in
        // the log.
        LogHelper.logInfo(tag, "接收数据：" + SportUtils.bytesToHexString(bytes));

        // Any length other than 16 is dropped with no callback or event, because the fixed offsets
        // below, up to index 15, assume exactly this size.
        if (bytes.length != 16) {
            LogHelper.logError(tag, "the value is error!!!");
            return;
        }

        Message msg = new Message();

        // The command byte is signed, so codes from 0x80 up arrive as negatives: 0x81 becomes
        // -127, which is why the switch mixes negative and positive cases.
        msg.what = bytes[0];

        // Packets tagged "UUID_TEST" skip the checksum and go straight to decoding.
        if (!TextUtils.equals(uuid, "UUID_TEST")) {
            // the last byte carries the low byte of the sum of all preceding bytes
            int sum = 0;
            for (int i = 0; i < bytes.length - 1; i++) {
                sum += bytes[i];
            }
            // Masking both sides compares modulo 256, and a sum of signed bytes has the same low
            // byte as a sum of unsigned ones. Example: 0x01, 0xFF and thirteen zeros sum to 0, so
            // byte 15 must be 0x00.
            boolean result = (sum & 0xFF) == (bytes[15] & 0xFF);

            // On a mismatch, a measurement packet (83) reports null to the listener, and any other
            // code is posted with only what set. Decoding stops either way.
            if (!result) {
                if (msg.what == 83) {
                    if (listener != null) {
                        listener.onMeasurement(null);
                    }
                }else {
                    ReplySender.sendMessage(msg, EventBus.getDefault());
                }
                LogHelper.logError(tag, "checksum is error!!!");
                return;
            }
        }

        int num;

        // Codes not named in any case reach default and are dropped silently, so a code must be
        // listed here to reach EventBus at all.
        switch (msg.what) {
            // These codes carry nothing to decode; the break posts a Message with only what set.
            case -127:
            case -126:
            case -124:
            case -119:
            case -118:
            case -117:
            case -114:
            case -113:
            case -109:
            case -93:
            case -92:
            case -91:
            case -90:
            case -89:
            case -88:
            case -82:
            case -78:
            case -77:
            case -73:
            case -72:
            case -63:
            case -62:
            case -53:
            case -51:
            case -49:
            case -47:
            case -46:
            case -45:
            case -44:
            case -43:
            case -42:
            case -32:
            case -31:
            case -30:
            case -28:
            case -27:
            case -26:
            case 4:
            case 10:
            case 14:
            case 35:
            case 37:
            case 40:
            case 50:
            case 77:
            case 81:
            case 85:
            case 96:
            case 100:
            case 102:
                break;

            // Completion callbacks return only when the listener exists. Without one, the break
            // posts the bare code instead.
            case -121:
                if (listener != null) {
                    listener.onDaySummaryDone();
                    return;
                }
                break;

            case -61:
                if (listener != null) {
                    listener.onDetailDayDone(false);
                    return;
                }
                break;

            case -48:
                if (listener != null) {
                    listener.onHeartRateDayDone(false);
                    return;
                }
                break;

            // Date acknowledgement: handled by syncController when it is set, otherwise posted.
            case 1:
                if (syncController != null) {
                    syncController.onDateAcknowledged();
                    return;
                }
                break;

            // Handshake replies form a chain. 98 schedules contentIntent, 2 cancels it and
            // schedules fullScreenIntent, 11 moves on to extras, 15 to notification, 55 to people
            // or finishes, and 51 finishes. Each reply cancels the task scheduled by the step
            // before and posts the next one 10 ms later on the Handler held in helper.context.
            case 2:
                if (syncController != null) {
                    NotificationHelper helper = (NotificationHelper) syncController.a_4;
                    LogHelper.logInfo(helper.channelId, "个人信息设置成功");
                    ((Handler) helper.context).removeCallbacks((SyncTask) helper.contentIntent);
                    ((Handler) helper.context).postDelayed((SyncTask) helper.fullScreenIntent, 10L);
                    return;
                }
                break;

            // Every summary packet is parsed, and a byte 1 of 1 marks the last one. That last
            // packet notifies the listener or, with no listener, is posted; earlier packets return
            // without posting.
            case 7:
                SyncDataParser.parseSportSummary(bytes);

                if (bytes[1] == 0x01) {
                    if (listener != null) {
                        listener.onDaySummaryDone();
                        return;
                    }
                    break;
                }
                return;

            // Real-time data: the object that SyncDataParser decodes goes out as obj.
            case 9:
                msg.obj = SyncDataParser.parseRealTime(bytes);
                break;

            case 11:
                if (syncController != null) {
                    NotificationHelper helper = (NotificationHelper) syncController.a_4;
                    LogHelper.logInfo(helper.channelId, "运动目标设置成功");
                    ((Handler) helper.context).removeCallbacks((SyncTask) helper.fullScreenIntent);
                    ((Handler) helper.context).postDelayed((SyncTask) helper.extras, 10L);
                    return;
                }
                break;

            case 15:
                if (syncController != null) {
                    NotificationHelper helper = (NotificationHelper) syncController.a_4;
                    LogHelper.logInfo(helper.channelId, "距离单位设置成功");
                    ((Handler) helper.context).removeCallbacks((SyncTask) helper.extras);
                    ((Handler) helper.context).postDelayed((SyncTask) helper.notification, 10L);
                    return;
                }
                break;

            case 19:
                num = bytes[1];

                // Byte 1 is signed, so values above 127 turn negative. Example: 12 gives a
                // progressMax of 120.
                BleModel.getInstance().progressMax = num * 10;

                // Subscribers receive the unscaled count in obj, not progressMax.
                msg.obj = num;
                break;

            // Clock packet: obj comes from SyncDataParser.parseClock.
            case 36:
                msg.obj = SyncDataParser.parseClock(bytes);
                break;

            // The fields split from the packet are saved as record type 2, and the same array is
            // posted.
            case 38: {
                String[] wechatInfos = SyncDataParser.splitPacketFields(bytes);
                NotificationHelper.saveRecord(wechatInfos, 2);

                msg.obj = wechatInfos;
                break;
            }

            case 39: {
                // obj is "20" followed by the hexadecimal text of bytes 1 to 4, used as digits.
                String[] values = SportUtils.bytesToHexString(bytes).split(" ", -1);
                msg.obj = "20" + values[1] + values[2] + values[3] + values[4];
                break;
            }

            // Find-phone request: only the listener hears it, and it is never posted, even when
            // there is no listener.
            case 41:
                if (listener != null) {
                    listener.onFindPhone();
                }
                return;

            // Type-0 record. Unlike 38 and 82, it is posted right here. During a handshake it is
            // also the last step: it cancels people and finishes binding, and the return keeps it
            // from being posted twice.
            case 51: {
                String[] smsInfos = SyncDataParser.splitPacketFields(bytes);
                NotificationHelper.saveRecord(smsInfos, 0);

                msg.obj = smsInfos;
                ReplySender.sendMessage(msg, EventBus.getDefault());

                if (syncController != null) {
                    NotificationHelper helper = (NotificationHelper) syncController.a_4;
                    LogHelper.logInfo(helper.channelId, "睡眠时间获取成功");
                    ((Handler) helper.context).removeCallbacks((SyncTask) helper.people);
                    NotificationHelper.finishBinding(helper);
                }
                return;
            }

            // When RemindConfig.remindSport is off, the 51 step is skipped and binding finishes
            // here.
            case 55:
                if (syncController != null) {
                    NotificationHelper helper = (NotificationHelper) syncController.a_4;
                    LogHelper.logInfo(helper.channelId, "时间制式设置成功");
                    ((Handler) helper.context).removeCallbacks((SyncTask) helper.notification);
                    if (RemindConfig.getInstance().remindSport) {
                        ((Handler) helper.context).postDelayed((SyncTask) helper.people, 10L);
                        return;
                    }
                    LogHelper.logInfo(helper.channelId, "无睡眠模式");
                    NotificationHelper.finishBinding(helper);
                    return;
                }
                break;

            case 56:
            case 78:
            case 79:
                // Byte 1 becomes a signed int, so values above 0x7F arrive negative.
                msg.obj = (int) bytes[1];
                break;

            case 65: {
                String[] values = SportUtils.bytesToHexString(bytes).split(" ", -1);
                // Builds a date-time string from the hex text of bytes 1 to 6, with "20" in front
                // and dash, space and colon separators.
                msg.obj = "20" + values[1] + "-" + values[2] + "-" + values[3] + " " + values[4] + ":" + values[5] + ":" + values[6];
                break;
            }

            // The profile from the device overwrites the stored UserInfo, or a new one if none is
            // stored. Sex and age are read as signed bytes; height and weight are unsigned, so
            // 0xB4 gives 180.
            case 66: {
                UserInfo userInfo = SportUtils.findUserInfo();
                if (userInfo == null) {
                    userInfo = new UserInfo();
                }
                userInfo.setSex(bytes[1]);
                // The birthday is rebuilt only when it is missing or the age has changed, so a
                // stored birthday survives while the age matches. The new one keeps today's month
                // and day and takes the age off the year; age 30 gives a year 30 below the current
                // one.
                if (TextUtils.isEmpty(userInfo.getBirthday()) || userInfo.getAge() != bytes[2]) {
                    byte age = bytes[2];
                    int[] today = SportUtils.getCurrentDateTime();
                    userInfo.setBirthday(today[0] - age + "-" + today[1] + "-" + today[2]);
                }
                userInfo.setAge(bytes[2]);
                userInfo.setHeight(bytes[3] & 0xFF);
                userInfo.setWeight(bytes[4] & 0xFF);
                SportUtils.saveUserInfo(userInfo);

                msg.obj = userInfo;
                break;
            }

            // parseDetailData keeps the multi-packet state, and any result other than 0 or 1 is
            // reported as an unsuccessful day.
            case 67:
                num = SyncDataParser.parseDetailData(bytes);

                if (num == 0) { // 有数据,等待接收
                    return;
                }

                if (listener != null) {

                    listener.onDetailDayDone(num == 1); // 无数据或者接收完毕
                    return;
                }
                break;

            case 75: {
                // version bytes arrive little-endian in positions 2..5
                byte[] data1 = {bytes[5], bytes[4], bytes[3], bytes[2]};
                // Example: if bytes 2 to 5 are 01 02 03 04, the result is 0x01020304, so bytes[2]
                // lands in the top byte. The third term shifts left by 24 and then right with >>>
                // 8, so the sign extension of a negative byte cannot fill the upper bits.
                msg.obj = ((data1[0] & 0xFF) | (data1[1] << 8 & 0xFF00) | (data1[2] << 24 >>> 8) | (data1[3] << 24));
                break;
            }

            case 76:
                // Posted only when byte 1 is 1; any other value is dropped.
                if (bytes[1] == 0x01) {
                    break;
                }
                return;

            case 80: {
                // One day of heart-rate detail arrives as up to 96 fifteen-minute blocks. The
                // labelled block sets num: 0 waits for more packets, 1 ends the day with success,
                // and 2 ends it as failed. The listener or EventBus is then told, as for code 67.
                String date = null;

                heartrate:
                {
                    // Only -16, which is 0xF0 as a signed byte, marks a data block.
                    if (bytes[1] != -16) {
                        // no heart rate data for the requested day: store an empty record
                        DetailHeartrateInfo emptyInfo = new DetailHeartrateInfo();
                        emptyInfo.setAddress(BleModel.getInstance().deviceName);
                        // The empty record gets the date BleModel.detailHeartrateDay days back, at
                        // midnight. It is flagged as history unless that date is today.
                        String requestDate = SportUtils.getDateBeforeDays(BleModel.getInstance().detailHeartrateDay);
                        String[] parts = requestDate.split("-", -1);
                        emptyInfo.setDate(requestDate.concat(" 00:00:00"));
                        emptyInfo.setYear(Integer.valueOf(parts[0]));
                        emptyInfo.setMonth(Integer.valueOf(parts[1]));
                        emptyInfo.setDay(Integer.valueOf(parts[2]));
                        emptyInfo.setHistory(!requestDate.equals(SportUtils.getCurrentDateString()));
                        SportUtils.saveDetailHeartrate(emptyInfo);
                        LogHelper.logInfo("c", "心率:前" + BleModel.getInstance().detailHeartrateDay + "天，无数据");
                        num = 1;
                        break heartrate;
                    }

                    // Blocks collect in the shared static cache until the closing block arrives.
                    SyncDataParser.rawDataCache.add(bytes);

                    // Block index 0x5F (95) is the last quarter hour of the day, so it closes the
                    // transfer.
                    if (bytes[5] != 0x5F) { // 有数据,等待接收
                        num = 0;
                        break heartrate;
                    }

                    // 96 is 24 hours times 4. A cache with any other count goes through
                    // sortDetailBlocks and is checked again; if it is still not 96, the day fails
                    // with num 2 and no block is saved.
                    if (SyncDataParser.rawDataCache.size() != 96) {
                        LogHelper.logInfo("c", "心率:数据添加个数不正确！");

                        SyncDataParser.rawDataCache = SyncDataParser.sortDetailBlocks(SyncDataParser.rawDataCache);
                        if (SyncDataParser.rawDataCache.size() != 96) {
                            num = 2;
                            break heartrate;
                        }
                    }

                    // Each block becomes one record. Year, month and day parse the hex text of
                    // bytes 2 to 4 with Integer.valueOf, so a byte whose hex form contains a
                    // letter throws NumberFormatException.
                    for (byte[] item : (ArrayList<byte[]>) SyncDataParser.rawDataCache) {
                        DetailHeartrateInfo hrInfo = new DetailHeartrateInfo();
                        String[] values = SportUtils.bytesToHexString(item).split(" ", -1);

                        hrInfo.setAddress(BleModel.getInstance().deviceName);

                        date = "20" + values[2] + "-" + values[3] + "-" + values[4];

                        hrInfo.setYear(Integer.valueOf("20" + values[2]));
                        hrInfo.setMonth(Integer.valueOf(values[3]));
                        hrInfo.setDay(Integer.valueOf(values[4]));
                        hrInfo.setWeek(SportUtils.getWeekOfYear(date));
                        hrInfo.setWeekday(SportUtils.getWeekdayOfDate(date));
                        hrInfo.setHistory(!date.equals(SportUtils.getCurrentDateString()));

                        // each block covers 15 minutes
                        byte sportId = item[5];
                        // Example: block 37 is 555 minutes into the day, giving hour 9 and minute
                        // 15.
                        int sportHour = sportId * 15 / 60;
                        hrInfo.setHour(sportHour);
                        int sportMinute = sportId * 15 % 60;
                        hrInfo.setMinute(sportMinute);
                        hrInfo.setDate(date + " "
                                + SportUtils.formatTwoDigits(sportHour)
                                + ":"
                                + SportUtils.formatTwoDigits(sportMinute)
                                + ":00");

                        ArrayList<Integer> avgArray = new ArrayList<>();

                        // Bytes 6–8, 9–11 and 12–14 hold three readings, each as average, minimum
                        // and maximum.
                        int avg = item[6] & 0xFF;
                        int minHeartrate = item[7] & 0xFF;
                        int maxHeartrate = item[8] & 0xFF;

                        int limit = BleModel.getInstance().prevSetMaxHeartrate;
                        // A prevSetMaxHeartrate of 0 falls back to 200, and the same fallback is
                        // computed again before each later use.
                        if (limit == 0) {
                            limit = 200;
                        }
                        LogHelper.logInfo("c", sportId + ", getMaxHeartrate = " + limit);

                        limit = BleModel.getInstance().prevSetMaxHeartrate;
                        if (limit == 0) {
                            limit = 200;
                        }
                        // A reading is rejected when its minimum is below 25 or its maximum is
                        // above the limit. Rejecting the first reading zeros all three running
                        // values, which is why the later merges treat a minimum of 0 as unset.
                        if (minHeartrate < 25 || maxHeartrate > limit) {

                            avg = minHeartrate = maxHeartrate = 0;
                        }else {

                            avgArray.add(avg);
                        }

                        LogHelper.logInfo("c", "avg = " + avg + ", minHeartrate = " + minHeartrate + ", maxHeartrate = " + maxHeartrate);


                        int avg1 = item[9] & 0xFF;
                        int minHeartrate1 = item[10] & 0xFF;
                        int maxHeartrate1 = item[11] & 0xFF;
                        limit = BleModel.getInstance().prevSetMaxHeartrate;
                        if (limit == 0) {
                            limit = 200;
                        }
                        // A rejected second or third reading only zeros its own average; an
                        // accepted one widens the running minimum and maximum.
                        if (minHeartrate1 < 25 || maxHeartrate1 > limit) {

                            avg1 = 0;
                        }else {
                            avgArray.add(avg1);
                            if (minHeartrate != 0) {
                                minHeartrate = Math.min(minHeartrate, minHeartrate1);
                            }else {
                                minHeartrate = minHeartrate1;
                            }
                            maxHeartrate = Math.max(maxHeartrate, maxHeartrate1);
                        }
                        LogHelper.logInfo("c", "avg1 = " + avg1 + ", minHeartrate = " + minHeartrate + ", maxHeartrate = " + maxHeartrate);


                        int avg2 = item[12] & 0xFF;
                        int minHeartrate2 = item[13] & 0xFF;
                        int maxHeartrate2 = item[14] & 0xFF;
                        limit = BleModel.getInstance().prevSetMaxHeartrate;
                        if (limit == 0) {
                            limit = 200;
                        }
                        if (minHeartrate2 < 25 || maxHeartrate2 > limit) {

                            avg2 = 0;
                        }else {
                            avgArray.add(avg2);
                            if (minHeartrate != 0) {
                                minHeartrate = Math.min(minHeartrate, minHeartrate2);
                            }else {
                                minHeartrate = minHeartrate2;
                            }
                            maxHeartrate = Math.max(maxHeartrate, maxHeartrate2);
                        }
                        LogHelper.logInfo("c", "avg2 = " + avg2 + ", minHeartrate = " + minHeartrate + ", maxHeartrate = " + maxHeartrate);

                        LogHelper.logInfo("c", "avgArray = " + Arrays.toString(new ArrayList[]{avgArray}));

                        // This is the mean of the accepted averages only. Example: 70 and 80
                        // accepted with the third rejected gives 75, give or take floating-point
                        // rounding. With none accepted the sum stays 0, and the empty list is
                        // never divided by.
                        double heartrate = 0;
                        for (int i : avgArray) {
                            heartrate += i;
                        }
                        if (heartrate != 0) {
                            heartrate = 0.1 * heartrate;
                            heartrate = heartrate * 10 / avgArray.size();
                        }

                        LogHelper.logError("c", "avgHeartrate = " + heartrate + ", minHeartrate = " + minHeartrate + ", maxHeartrate = " + maxHeartrate);

                        hrInfo.setHeartrateAvg(heartrate);
                        hrInfo.setHeartrateMin(minHeartrate);
                        hrInfo.setHeartrateMax(maxHeartrate);

                        // Zone counting uses all three averages. A rejected one counts as 0, falls
                        // below 0.12 of the limit and adds to no zone.
                        int[] values1 = new int[]{avg, avg1, avg2};
                        int rest = 0, warmUp = 0, fat = 0, cardiopulmonary = 0, max = 0;

                        limit = BleModel.getInstance().prevSetMaxHeartrate;
                        if (limit == 0) {
                            limit = 200;
                        }
                        double prevSetMaxHeartrate = limit;
                        LogHelper.logInfo("c", "values = " + Arrays.toString(values1));
                        // each average counts 5 minutes towards its heart rate zone
                        for (int i = 0; i < values1.length; i++) {
                            int value = values1[i];

                            // valueStr only feeds the log line below; the zone totals come from
                            // the counters.
                            String valueStr = "";

                            if (value < prevSetMaxHeartrate * 0.12) {
                                valueStr = "value<0.12";
                            }else if ((value >= prevSetMaxHeartrate * 0.12) && (value < prevSetMaxHeartrate * 0.3)) {
                                valueStr = "0.12=<value<0.3";
                            }else if ((value >= prevSetMaxHeartrate * 0.3) && (value < prevSetMaxHeartrate * 0.45)) {
                                valueStr = "0.3=<value<0.45";
                                rest += 5;
                            }else if ((value >= prevSetMaxHeartrate * 0.45) && (value < prevSetMaxHeartrate * 0.6)) {
                                valueStr = "0.45=<value<0.6";
                                warmUp += 5;
                            }else if ((value >= prevSetMaxHeartrate * 0.6) && (value < prevSetMaxHeartrate * 0.75)) {
                                valueStr = "0.6=<value<0.75";
                                fat += 5;
                            }else if ((value >= prevSetMaxHeartrate * 0.75) && (value < prevSetMaxHeartrate * 0.9)) {
                                valueStr = "0.75=<value<0.9";
                                cardiopulmonary += 5;
                            }else if ((value >= prevSetMaxHeartrate * 0.9) && (value <= prevSetMaxHeartrate)) {
                                valueStr = "0.9=<value<=" + prevSetMaxHeartrate;
                                max += 5;
                            }else {
                                valueStr = "value>" + prevSetMaxHeartrate;
                            }

                            LogHelper.logInfo("c", StringUtils.concatStrings("valueStr = ", valueStr));
                        }

                        // The order here matches the setters below: rest, warm-up, fat,
                        // cardiopulmonary, extreme.
                        int[] threshold = new int[]{rest, warmUp, fat, cardiopulmonary, max};
                        LogHelper.logError("c", "threshold = " + Arrays.toString(threshold));

                        hrInfo.setRest(threshold[0]);
                        hrInfo.setWarmUp(threshold[1]);
                        hrInfo.setFat(threshold[2]);
                        hrInfo.setCardiopulmonary(threshold[3]);
                        hrInfo.setExtreme(threshold[4]);

                        LogHelper.logInfo("c", "下发保存：" + hrInfo.toString());

                        SportUtils.saveDetailHeartrate(hrInfo);
                    }

                    String detailHeartrateDate = SportUtils.getDateBeforeDays(BleModel.getInstance().detailHeartrateDay);

                    LogHelper.logInfo("c", "下发数据日期：" + date + "，请求日期：" + detailHeartrateDate);

                    // date holds the date of the last saved block. When it differs from the
                    // requested day, an empty midnight record is saved for the requested day as
                    // well.
                    if (!detailHeartrateDate.equals(date)) {
                        String[] datas = detailHeartrateDate.split("-", -1);

                        DetailHeartrateInfo heartrateInfo = new DetailHeartrateInfo();

                        heartrateInfo.setAddress(BleModel.getInstance().deviceName);
                        heartrateInfo.setDate(detailHeartrateDate.concat(" 00:00:00"));
                        heartrateInfo.setYear(Integer.valueOf(datas[0]));
                        heartrateInfo.setMonth(Integer.valueOf(datas[1]));
                        heartrateInfo.setDay(Integer.valueOf(datas[2]));

                        heartrateInfo.setHistory(!detailHeartrateDate.equals(SportUtils.getCurrentDateString()));

                        LogHelper.logError("c", "下发数据日期与请求日期不一致");

                        SportUtils.saveDetailHeartrate(heartrateInfo);
                    }

                    LogHelper.logInfo("c", "心率:前"
                            + BleModel.getInstance().detailHeartrateDay
                            + "天，数据同步完成");

                    // Clearing the cache readies it for the next day's transfer, and num 1 reports
                    // success.
                    SyncDataParser.rawDataCache.clear();
                    num = 1;
                }

                if (num == 0) { // 有数据,等待接收
                    return;
                }

                if (listener != null) {

                    listener.onHeartRateDayDone(num == 1); // 无数据或者接收完毕
                    return;
                }

                break;
            }

            // Type-1 record: saved and posted the same way as 38.
            case 82: {
                String[] smsInfos = SyncDataParser.splitPacketFields(bytes);
                NotificationHelper.saveRecord(smsInfos, 1);

                msg.obj = smsInfos;
                break;
            }

            case 83:
                if (listener != null) {
                    // The listener gets three signed bytes, and the packet is never posted, even
                    // when there is no listener.
                    listener.onMeasurement(new int[] {bytes[1], bytes[2], bytes[3]});
                }
                return;

            case 84:
                // The listener's a_4 is cast to BleModel and given a null result; the packet
                // itself is not posted.
                if (listener != null) {
                    ((BleModel) listener.a_4).onResult(null);
                }
                return;

            case 86: {
                // History pages are numbered in byte 1. Page 0 clears both shared lists, every
                // page is cached, and page 0x0E (14) triggers decoding, so a full run is 15
                // packets. Pages before 14 return without posting.
                byte i = bytes[1];
                ArrayList<byte[]> cacheList = SyncDataParser.cacheList;
                ArrayList<DetailHeartrateInfo> detailList = SyncDataParser.historyList;
                if (i == 0x00) {
                    cacheList.clear();
                    detailList.clear();
                }

                cacheList.add(bytes);

                if (bytes[1] != 0x0E) {
                    return;
                }

                // Each cached page holds two records, in bytes 2–7 and 8–13: year, month, day,
                // hour, minute and rate. A record with any zero date byte or a zero rate is
                // skipped.
                for (byte[] info : cacheList) {
                    if (info[2] != 0 && info[3] != 0 && info[4] != 0 && info[7] != 0) {
                        DetailHeartrateInfo dhInfo = new DetailHeartrateInfo();

                        String[] data2 = SportUtils.bytesToHexString(info).split(" ", -1);
                        dhInfo.setAddress(BleModel.getInstance().deviceName);

                        String date2 = "20" + data2[2] + "-" + data2[3] + "-" + data2[4];
                        dhInfo.setYear(Integer.valueOf("20" + data2[2]));
                        dhInfo.setMonth(Integer.valueOf(data2[3]));
                        dhInfo.setDay(Integer.valueOf(data2[4]));
                        dhInfo.setWeek(SportUtils.getWeekOfYear(date2));
                        dhInfo.setWeekday(SportUtils.getWeekdayOfDate(date2));
                        dhInfo.setHour(Integer.valueOf(data2[5]));
                        dhInfo.setMinute(Integer.valueOf(data2[6]));
                        date2 = date2 + " " + data2[5] + ":" + data2[6];
                        dhInfo.setDate(date2);

                        int heartrate1 = info[7] & 0xFF;
                        dhInfo.setHeartrateData1(heartrate1);

                        detailList.add(dhInfo);
                    }
                    if (info[8] != 0 && info[9] != 0 && info[10] != 0 && info[13] != 0) {
                        DetailHeartrateInfo dhInfo = new DetailHeartrateInfo();

                        String[] data2 = SportUtils.bytesToHexString(info).split(" ", -1);
                        dhInfo.setAddress(BleModel.getInstance().deviceName);

                        String date2 = "20" + data2[8] + "-" + data2[9] + "-" + data2[10];
                        dhInfo.setYear(Integer.valueOf("20" + data2[8]));
                        dhInfo.setMonth(Integer.valueOf(data2[9]));
                        dhInfo.setDay(Integer.valueOf(data2[10]));
                        dhInfo.setWeek(SportUtils.getWeekOfYear(date2));
                        dhInfo.setWeekday(SportUtils.getWeekdayOfDate(date2));
                        dhInfo.setHour(Integer.valueOf(data2[11]));
                        dhInfo.setMinute(Integer.valueOf(data2[12]));
                        date2 = date2 + " " + data2[11] + ":" + data2[12];
                        dhInfo.setDate(date2);

                        int heartrate2 = info[13] & 0xFF;
                        dhInfo.setHeartrateData1(heartrate2);

                        detailList.add(dhInfo);
                    }
                }
                // Only the page cache is cleared here. obj is the shared historyList itself, so it
                // empties when the next run's page 0 arrives.
                cacheList.clear();

                msg.obj = detailList;
                break;
            }

            case 97:
                // Bytes 1 to 3 go out as signed ints in an array.
                msg.obj = new int[] {bytes[1], bytes[2], bytes[3]};
                break;

            case 98: {
                // Device capabilities from bytes 1 to 6 are stored per device, under keys built
                // from BleModel.deviceName. prefs.putInt takes the value first and the key second.
                byte deviceType = bytes[1];
                byte msgPush = bytes[2];
                byte sportUi = bytes[3];
                byte sleepUi = bytes[4];
                byte heartRateUi = bytes[5];
                byte switches = bytes[6];

                RemindConfig config = RemindConfig.getInstance();
                String address = BleModel.getInstance().deviceName;
                config.status = deviceType;
                // A negative device type is stored as 0, while config.status keeps the raw
                // value.
                if (deviceType < 0) {
                    ProfileInstallerCallback.getInstance().prefs.putInt(0, address);
                }else {
                    ProfileInstallerCallback.getInstance().prefs.putInt(deviceType, address);
                }
                // Message push counts as on only when the byte is exactly 1.
                ProfileInstallerCallback.getInstance().prefs.putBoolean("msg_push_" + address, msgPush == 1);
                ProfileInstallerCallback.getInstance().prefs.putInt(sportUi, "sport_ui_" + address);
                ProfileInstallerCallback.getInstance().prefs.putInt(sleepUi, "sleep_ui_" + address);
                ProfileInstallerCallback.getInstance().prefs.putInt(heartRateUi, "heart_rate_ui_" + address);

                // one switch per bit, lowest bit last
                String bits = SportUtils.toBinaryByte(switches);
                // Example: switches 0x05 gives "00000101", so outsit remind and message extension
                // are on, and bright switch and find device are off.
                ProfileInstallerCallback.getInstance().prefs.putBoolean("outsit_remind_" + address, bits.charAt(7) == '1');
                ProfileInstallerCallback.getInstance().prefs.putBoolean("bright_switch_" + address, bits.charAt(6) == '1');
                ProfileInstallerCallback.getInstance().prefs.putBoolean("message_extension" + address, bits.charAt(5) == '1');
                ProfileInstallerCallback.getInstance().prefs.putBoolean("find_device" + address, bits.charAt(4) == '1');

                if (syncController != null) {
                    NotificationHelper helper = (NotificationHelper) syncController.a_4;
                    LogHelper.logInfo(helper.channelId, "设备类型获取成功");
                    // parseStatus runs only during a handshake, after config.status was set above.
                    RemindConfig.getInstance().parseStatus();
                    ((Handler) helper.context).removeCallbacks((SyncTask) helper.text);
                    ((Handler) helper.context).postDelayed((SyncTask) helper.contentIntent, 10L);
                    return;
                }
                break;
            }

            case 101:
                // Byte 2, not byte 1, is posted, as a signed int.
                msg.obj = (int) bytes[2];
                break;

            default:
                return;
        }

        // Every case that breaks ends here: msg is posted on the default EventBus, with obj either
        // set or still null.
        ReplySender.sendMessage(msg, EventBus.getDefault());
    }
}
