/*
 * Builds the fixed 16-byte command frames sent to the band and checks the link before sending.
 * Every builder allocates a zeroed array, writes an opcode in byte 0 and its fields from byte 1
 * on, stores the checksum of all sixteen bytes in byte 15, logs the frame as hex and returns it;
 * nothing is sent here. Time and date fields are written as two-digit decimal text that
 * hexStringToBytes packs one pair per byte. The differently named methods further down only
 * forward to these builders, and buildUserProfileCommand also writes a retry count into the shared
 * BleModel.
 */
package app.device.protocol;

import android.app.Activity;
import android.content.Context;

import com.amap.api.col._3l.j4;
import com.wellevo.j_style.R;
import com.wellevo.j_style.entitys.ClockInfo;

import java.io.Serializable;
import java.util.Locale;

import accessibility.SportUtils;
import app.bluetooth.StringUtils;
import app.device.BleModel;
import app.log.LogHelper;
import dialog.DialogHelper;
import dialog.SportDataListener;
import ble.ConnectionListener;

/**
 * The instance holds no fields and its listener callbacks are empty, so every frame comes from the
 * static methods.
 */
public final class BandCommands implements SportDataListener, ConnectionListener {

    @Override
    public void onConnected() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onData(int dataType, Serializable data) {
    }

    @Override
    public void onError() {
    }

    /**
     * Volatile so that the double-checked locking in getInstance does not hand another thread a
     * reference to a partly constructed object.
     */
    public static volatile BandCommands instance;

    /**
     * Byte 1 carries targetType cut to its low eight bits and bytes 2 to 14 stay zero; targetType
     * 3 gives 0x24 0x03, zeros, and checksum 0x27.
     */
    public static byte[] buildTargetCommand(int targetType) {
        byte[] command = new byte[16];
        command[0] = 36;
        command[1] = (byte) targetType;

        // checksum must run while byte 15 is still zero, because it adds all sixteen bytes, index
        // 15 included; the same order holds in every builder here.
        command[15] = checksum(command);

        LogHelper.logInfo("e", SportUtils.bytesToHexString(command));
        return command;
    }

    /**
     * Same layout as buildTargetCommand under opcode 77: only byte 1 is set before the checksum.
     */
    public static byte[] buildQueryCommand(int queryType) {
        byte[] command = new byte[16];
        command[0] = 77;
        command[1] = (byte) queryType;

        command[15] = checksum(command);

        LogHelper.logInfo("e", SportUtils.bytesToHexString(command));
        return command;
    }

    /**
     * Packs an alarm: byte 1 is the clock id minus one, bytes 3 and 4 the time, and the week mask
     * is spread over bytes 2, 5 and 11 down to 6, the order parseClock reads back.
     */
    public static byte[] buildClockCommand(ClockInfo clock) {

        byte[] command = new byte[16];
        command[0] = 35;
        command[1] = (byte) (clock.getId() - 1);

        // Each character of the binary week string becomes a 0 or 1 byte. For an eight-character
        // string, character 0 goes to byte 2, character 1 to byte 5, and characters 2 to 7 to
        // bytes 11 down to 6 through 13 - i.
        String binaryWeek = SportUtils.toBinaryByte(clock.getWeek());
        for (int i = 0; i < binaryWeek.length(); i++) {
            int bit = Integer.valueOf("" + binaryWeek.charAt(i));
            if (i == 0) {
                command[2] = (byte) bit;
            } else if (i == 1) {
                command[5] = (byte) bit;
            } else {
                command[13 - i] = (byte) bit;
            }
        }

        // Hour and minute are joined as decimal text and packed as hex pairs, so 07:30 gives
        // "0730" and the bytes 0x07 and 0x30.
        String hm = SportUtils.formatTwoDigits(clock.getHour()) + SportUtils.formatTwoDigits(clock.getMinute());
        byte[] hourMinute = SportUtils.hexStringToBytes(hm);
        command[3] = hourMinute[0];
        command[4] = hourMinute[1];

        command[15] = checksum(command);
        LogHelper.logInfo("e", SportUtils.bytesToHexString(command));
        return command;
    }

    public static byte[] buildStatusQueryCommand(int statusType) {
        byte[] command = new byte[16];
        command[0] = 15;
        command[1] = (byte) statusType;

        command[15] = checksum(command);

        LogHelper.logInfo("e", SportUtils.bytesToHexString(command));
        return command;
    }

    /**
     * Expects start and end as text with two-digit parts around a colon: "22:00" and "07:30" give
     * "22000730", packed into bytes 2 to 5 as 0x22 0x00 0x07 0x30. A string with no colon makes
     * start[1] or end[1] throw ArrayIndexOutOfBoundsException.
     */
    public static byte[] buildSleepTimeCommand(int enabled, String startTime, String endTime) {
        byte[] command = new byte[16];
        command[0] = 81;
        command[1] = (byte) enabled;

        String[] start = startTime.split(":", -1);
        String[] end = endTime.split(":", -1);
        byte[] times = SportUtils.hexStringToBytes(start[0] + start[1] + end[0] + end[1]);
        command[2] = times[0];
        command[3] = times[1];
        command[4] = times[2];
        command[5] = times[3];

        command[15] = checksum(command);

        LogHelper.logInfo("e", SportUtils.bytesToHexString(command));
        return command;
    }

    /**
     * Three single-byte fields in bytes 1 to 3, each cut to eight bits, so a symbol of -1 goes out
     * as 0xFF.
     */
    public static byte[] buildDeviceSettingCommand(int deviceType, int enable, int symbol) {
        byte[] command = new byte[16];
        command[0] = 99;
        command[1] = (byte) deviceType;
        command[2] = (byte) enable;
        command[3] = (byte) symbol;

        command[15] = checksum(command);

        LogHelper.logInfo("e", SportUtils.bytesToHexString(command));
        return command;
    }

    /**
     * Writes the 32-bit timestamp big-endian into bytes 2 to 5 and leaves byte 1 zero. The loop
     * collects the bytes low to high, so 0x12345678 gives times {0x78, 0x56, 0x34, 0x12}, and the
     * reversed copy puts 0x12 in byte 2 and 0x78 in byte 5.
     */
    public static byte[] buildTimeSyncCommand(int timestamp) {
        byte[] command = new byte[16];
        command[0] = 11;

        byte[] times = new byte[4];
        for (int i = 0; i < 4; i++) {
            int value = timestamp >> (8 * i);
            times[i] = (byte) value;
        }

        command[2] = times[3];
        command[3] = times[2];
        command[4] = times[1];
        command[5] = times[0];

        command[15] = checksum(command);

        LogHelper.logInfo("e", SportUtils.bytesToHexString(command));
        return command;
    }

    /**
     * Same time packing as buildSleepTimeCommand under opcode 37, with id in byte 1.
     */
    public static byte[] buildRemindTimeCommand(int id, String startTime, String endTime) {
        byte[] command = new byte[16];
        command[0] = 37;
        String[] start = startTime.split(":", -1);
        String[] end = endTime.split(":", -1);
        byte[] times = SportUtils.hexStringToBytes(start[0] + start[1] + end[0] + end[1]);

        command[1] = (byte) id;
        command[2] = times[0];
        command[3] = times[1];
        command[4] = times[2];
        command[5] = times[3];

        command[15] = checksum(command);

        LogHelper.logInfo("e", SportUtils.bytesToHexString(command));
        return command;
    }

    /**
     * Same packing again under opcode 50: window1 supplies bytes 2 and 3, window2 bytes 4 and 5.
     */
    public static byte[] buildSedentaryRemindCommand(int flag, String window1, String window2) {
        byte[] command = new byte[16];
        command[0] = 50;

        command[1] = (byte) flag;
        String[] start = window1.split(":", -1);
        String[] end = window2.split(":", -1);

        byte[] times = SportUtils.hexStringToBytes(start[0] + start[1] + end[0] + end[1]);
        command[2] = times[0];
        command[3] = times[1];
        command[4] = times[2];
        command[5] = times[3];

        command[15] = checksum(command);

        LogHelper.logInfo("e", SportUtils.bytesToHexString(command));
        return command;
    }

    /**
     * dateArray holds year, month, day, hour, minute and second in that order and needs at least
     * six entries. The year is reduced by 2000 and each value is written as two decimal digits
     * packed in one byte, so hour 9 and minute 5 become 0x09 and 0x05.
     */
    public static byte[] buildSetDateCommand(int[] dateArray) {
        String dateStr = SportUtils.formatTwoDigits(dateArray[0] - 2000)
                + SportUtils.formatTwoDigits(dateArray[1])
                + SportUtils.formatTwoDigits(dateArray[2])
                + SportUtils.formatTwoDigits(dateArray[3])
                + SportUtils.formatTwoDigits(dateArray[4])
                + SportUtils.formatTwoDigits(dateArray[5]);

        byte[] times = SportUtils.hexStringToBytes(dateStr);

        byte[] command = new byte[16];
        command[0] = 1;
        command[1] = times[0];
        command[2] = times[1];
        command[3] = times[2];
        command[4] = times[3];
        command[5] = times[4];
        command[6] = times[5];

        command[15] = checksum(command);

        LogHelper.logInfo("e", SportUtils.bytesToHexString(command));
        return command;
    }

    /**
     * dayOffset goes into byte 1; only its low eight bits survive.
     */
    public static byte[] buildSyncRequestCommand(int dayOffset) {
        byte[] command = new byte[16];
        command[0] = 55;
        command[1] = (byte) dayOffset;

        command[15] = checksum(command);

        LogHelper.logInfo("e", SportUtils.bytesToHexString(command));
        return command;
    }

    /**
     * Bytes 1 to 4 take gender, age, height and weight, each cut to eight bits, so a height of 180
     * travels as 0xB4; byte 5 takes the language code chosen below.
     */
    public static byte[] buildUserProfileCommand(int gender, int age, int height, int weight) {
        byte[] command = new byte[16];
        command[0] = 2;
        command[1] = (byte) gender;
        command[2] = (byte) age;
        command[3] = (byte) height;
        command[4] = (byte) weight;

        Locale currentLocale = Locale.getDefault();
        String countryCode = currentLocale.getLanguage();

        LogHelper.logInfo("e", StringUtils.concatStrings("languageStr = ", countryCode));
        // 2 is sent for any language not listed below. Only the language part of the locale is
        // compared, except that the country part separates the two Chinese codes.
        int languageCode = 2;
        // zh-CN and zh-HK pass both tests and give 0; zh-TW fails the country test and falls to
        // the next branch, which gives 1.
        if (countryCode.equals(Locale.SIMPLIFIED_CHINESE.getLanguage())
                && !currentLocale.getCountry().equals(Locale.TRADITIONAL_CHINESE.getCountry())) {
            languageCode = 0;
        } else if (countryCode.equals(Locale.TRADITIONAL_CHINESE.getLanguage())) {
            languageCode = 1;
        } else if (countryCode.equals("ar")) {
            languageCode = 3;
        } else if (countryCode.equals(Locale.GERMAN.getLanguage())) {
            languageCode = 4;
        } else if (countryCode.equals("ru")) {
            languageCode = 5;
        } else if (countryCode.equals(Locale.FRENCH.getLanguage())) {
            languageCode = 6;
        } else if (countryCode.equals(Locale.KOREAN.getLanguage())) {
            languageCode = 7;
        } else if (countryCode.equals("pt")) {
            languageCode = 8;
        } else if (countryCode.equals(Locale.JAPANESE.getLanguage())) {
            languageCode = 9;
        } else if (countryCode.equals("es")) {
            languageCode = 10;
        } else if (countryCode.equals(Locale.ITALIAN.getLanguage())) {
            languageCode = 11;
        }
        command[5] = (byte) languageCode;

        command[15] = checksum(command);
        LogHelper.logInfo("e", SportUtils.bytesToHexString(command));

        // Side effect on the shared BleModel: retryCount becomes 220 minus the age, so age 30 sets
        // 190. It happens as soon as the frame is built, whether or not the frame is ever sent.
        BleModel.getInstance().retryCount = 220 - age;

        return command;
    }

    /**
     * Adds the bytes with wraparound at 256, so the result is the low eight bits of their sum: 36
     * and 3 give 0x27, while 99 and 50 give 149, held as byte -107 (0x95). The final mask and cast
     * leave that value unchanged.
     */
    public static byte checksum(byte[] command) {
        byte sum = 0;
        for (byte b : command) {
            sum += b;
        }
        return (byte) (sum & 0xFF);
    }

    /** The screens' names for the builders above (same frames). */
    public static byte calcCheckSum(byte[] command) {
        return checksum(command);
    }

    /**
     * This and calculateChecksum return exactly what checksum returns.
     */
    public static byte calcChecksum(byte[] command) {
        return checksum(command);
    }

    public static byte calculateChecksum(byte[] command) {
        return checksum(command);
    }

    /**
     * Same as checkConnected, including the dialog it may show.
     */
    public static boolean isConnected(Context context) {
        return checkConnected(context);
    }

    /** 0x01 date and time. */
    public static byte[] setDeviceDate(int[] dateArray) {
        return buildSetDateCommand(dateArray);
    }

    /** 0x63 [type, direction, step] (hand calibration buttons). */
    public static byte[] setReminderTimeOrReminderTime(int type, int enable, int symbol) {
        return buildDeviceSettingCommand(type, enable, symbol);
    }

    /** 0x32 sleep window. */
    public static byte[] sleepTimeCommand(int enabled, String startTime, String endTime) {
        return buildSedentaryRemindCommand(enabled, startTime, endTime);
    }

    /** 0x51 heart-rate monitoring window. */
    public static byte[] heartRateMonitorCommand(int enabled, String startTime, String endTime) {
        return buildSleepTimeCommand(enabled, startTime, endTime);
    }

    /**
     * Builds the same frame as heartRateMonitorCommand, as both go through buildSleepTimeCommand.
     */
    public static byte[] sleepDataTimeSettings(int enabled, String startTime, String endTime) {
        return buildSleepTimeCommand(enabled, startTime, endTime);
    }

    /** 0x25 sedentary reminder window. */
    public static byte[] outsitRemindCommand(int enabled, String startTime, String endTime) {
        return buildRemindTimeCommand(enabled, startTime, endTime);
    }

    /**
     * Double-checked locking: the unlocked test skips the lock once the instance exists, and the
     * second test inside the lock stops two threads that both saw null from each creating one.
     */
    public static BandCommands getInstance() {
        if (instance == null) {
            synchronized (BandCommands.class) {
                if (instance == null) {
                    instance = new BandCommands();
                }
            }
        }
        return instance;
    }

    /**
     * Any connect state other than 2 counts as not connected and returns false. A non-null context
     * must be an Activity, since it is cast for the dialog; a null context only logs.
     */
    public static boolean checkConnected(Context context) {
        if (BleModel.getInstance().getConnectState() != 2) {
            LogHelper.logDebug("e", "device is not connected");
            if (context != null) {
                DialogHelper.showDialog(
                        (Activity) context,
                        context.getResources().getString(R.string.dialog_pointMessage),
                        context.getResources().getString(R.string.device_disconnect_dialog_connect),
                        new String[]{context.getResources().getString(R.string.dialog_confirm)},
                        new j4(context));
            }
            return false;
        }
        return true;
    }
}
