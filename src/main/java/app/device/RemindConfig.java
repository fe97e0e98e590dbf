/*
 * Reads a device's reminder settings from stored preferences, keyed by BleModel's current
 * deviceName, and keeps them in cached flags. parseStatus turns the stored status int into four
 * flags. checkMID uses remindDnd as a gate before it looks up one message ID's bit in one of three
 * stored strings, so parseStatus has to run first for checkMID to return true.
 */
package app.device;

import android.text.TextUtils;

import app.storage.ProfileInstallerCallback;
import accessibility.SportUtils;

public final class RemindConfig {

    public static volatile RemindConfig mInstance;

    public boolean remindSport;

    public boolean remindHeartrate;

    public boolean remindSedentary;

    public boolean remindDnd;
    public int status;

    public static RemindConfig getInstance() {
        if (mInstance == null) {
            synchronized (RemindConfig.class) {
                if (mInstance == null) {
                    mInstance = new RemindConfig();
                }
            }
        }
        return mInstance;
    }

    public static boolean isMsgPushEnabled() {
        // The key is built by string concatenation, so before deviceName is set it becomes
        // "msg_push_null".
        return ProfileInstallerCallback.getInstance().prefs.getBoolean("msg_push_" + BleModel.getInstance().deviceName);
    }

    public int getStatus() {
        // A NullPointerException while reading leaves the last cached status, 0 at first, and
        // returns that.
        try {
            status = ProfileInstallerCallback.getInstance().prefs.getInt(BleModel.getInstance().deviceName);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * IDs 0 to 7 read default_remind, 8 to 15 read extend_remind and 16 reads other_remind; a
     * negative ID, an ID above 16, an empty string or remindDnd false each give false.
     */
    public boolean checkMID(int mID) {
        if (mID < 0) {
            return false;
        }

        if (!remindDnd) {
            return false;
        }

        if (mID > 16) {
            return false;
        }

        String bs;
        if (mID <= 7) {
            bs = ProfileInstallerCallback.getInstance().prefs.getString("default_remind");
        } else if (mID <= 15) {
            bs = ProfileInstallerCallback.getInstance().prefs.getString("extend_remind");
        } else {
            bs = ProfileInstallerCallback.getInstance().prefs.getString("other_remind");
        }
        if (TextUtils.isEmpty(bs)) {
            return false;
        }
        // each stored flag string holds one bit per ID, lowest ID at the end
        char c;
        // mID 2 reads index 5, and mID 10 also reads index 5 of its own string; IDs 0 and 8 need
        // eight characters, ID 16 reads index 6, and a shorter string throws
        // StringIndexOutOfBoundsException.
        if (mID <= 7) {
            c = bs.charAt(7 - mID);
        } else if (mID <= 15) {
            c = bs.charAt(15 - mID);
        } else {
            c = bs.charAt(6);
        }
        return (c + "").equals("1");
    }

    public boolean isRemindSport() {
        return remindSport;
    }

    public boolean isRemindHeartrate() {
        return remindHeartrate;
    }

    public boolean isRemindSedentary() {
        return remindSedentary;
    }

    /**
     * 解析提醒状态
     */
    public void parseStatus() {
        // Reads characters 7 down to 4, so the text needs at least eight characters; for
        // "11110010" sport is false, heart rate true and sedentary false, and because dnd is set
        // on '0', remindDnd is true.
        String s = SportUtils.toBinaryByte(getStatus());
        char c;
        c = s.charAt(7);
        remindSport = (c + "").equals("1");

        c = s.charAt(6);
        remindHeartrate = (c + "").equals("1");

        c = s.charAt(5);
        remindSedentary = (c + "").equals("1");

        c = s.charAt(4);
        remindDnd = (c + "").equals("0");
    }
}
