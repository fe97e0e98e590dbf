/*
 * Has two roles: a lazily created singleton that opens the shared settings store, and callbacks
 * that log profile-installer results. The constructor chooses the file name, looks up or creates
 * its PrefsStore in PrefsStore.instances, and points every alias at it. The static fields
 * therefore stay null until getInstance or the no-argument constructor has run. The getters and
 * setters delegate to that store, and some of them take a caller-supplied default.
 */
package app.storage;

import android.util.Log;

import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's settings: one preferences file ("BleSound_Setting"), one PrefsStore. The names
 * settings, store, preferences (static) and prefs (per instance) all lead to that same store.
 */
public class ProfileInstallerCallback {

    public static volatile ProfileInstallerCallback instance;

    public static PrefsStore settings;

    public static PrefsStore store;

    public static PrefsStore preferences;

    public PrefsStore prefs;

    public ProfileInstallerCallback() {
        String name = "BleSound_Setting";

        // fall back to the default file name when the name is blank
        int i = 0;
        // Scans the first 16 characters, the full length of "BleSound_Setting"; the name falls
        // back to "spUtils" only if all of them are whitespace. Here 'B' at index 0 is not
        // whitespace, so the loop stops at once and the name is kept.
        while (true) {
            if (i >= 16) {
                name = "spUtils";
                break;
            }
            if (!Character.isWhitespace("BleSound_Setting".charAt(i))) {
                break;
            }
            i++;
        }

        ConcurrentHashMap<String, PrefsStore> instances = PrefsStore.instances;

        // The map lookup is stored in PrefsStore.instance; on a miss the store is created under
        // the PrefsStore lock and added to the map under its name.
        if ((PrefsStore.instance = instances.get(name)) == null) {
            synchronized (PrefsStore.class) {
                if (PrefsStore.instance == null) {
                    instances.put(name, PrefsStore.instance = new PrefsStore(name));
                }
            }
        }

        settings = PrefsStore.instance; // 给 settings 变量赋值
        store = settings;
        preferences = settings;
        prefs = settings;
    }

    /**
     * Double-checked on the volatile field, so the constructor and its store lookup run once even
     * when threads race.
     */
    public static ProfileInstallerCallback getInstance() {
        if (ProfileInstallerCallback.instance == null) {
            synchronized (ProfileInstallerCallback.class) {
                if (ProfileInstallerCallback.instance == null) {
                    ProfileInstallerCallback.instance = new ProfileInstallerCallback();
                }
            }
        }

        return ProfileInstallerCallback.instance;
    }

    /**
     * Maps a result code to its name; code 9 and codes outside 1–11 log an empty message. Codes 6,
     * 7 and 8 are logged as errors with data cast to Throwable, so callers must pass a Throwable
     * for these or the cast throws.
     */
    public void onResult(int resultCode, Serializable data) {
        String text;

        switch (resultCode) {
            case 1:
                text = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                text = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                text = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                text = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                text = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                text = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                text = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                text = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                text = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                text = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                text = "";
                break;
        }

        if (resultCode == 6
                || resultCode == 7
                || resultCode == 8) {
            Log.e("ProfileInstaller", text, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", text);
        }
    }

    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Always returns false, whatever name is passed.
     */
    public boolean shouldSkip(CharSequence name) {
        return false;
    }

    /**
     * Opens no store, so prefs stays unset on an instance built this way.
     */
    public ProfileInstallerCallback(boolean flag) {}

    public static ProfileInstallerCallback getSettings() {
        return getInstance();
    }

    /**
     * Reads the SharedPreferences directly so the caller's default applies instead of PrefsStore's
     * -1.
     */
    public int getSettingInt(String key, int defValue) {
        return prefs.prefs.getInt(key, defValue);
    }

    public int getSettingInt(String key) {
        return prefs.getInt(key);
    }

    /**
     * A missing key reads as false.
     */
    public boolean isSettingOn(String key) {
        return prefs.getBoolean(key);
    }

    public int getInt(String key, int defValue) {
        return prefs.prefs.getInt(key, defValue);
    }

    public int getInt(String key) {
        return prefs.getInt(key);
    }

    public String getString(String key) {
        return prefs.getString(key);
    }

    public void setString(String key, String value) {
        prefs.putString(key, value);
    }

    public void putString(String key, String value) {
        prefs.putString(key, value);
    }
}
