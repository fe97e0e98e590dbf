package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentHashMap;

import app.log.AppContextHolder;

public final class PrefsStore {

    public static final ConcurrentHashMap<String, PrefsStore> instances = new ConcurrentHashMap<>();

    public static PrefsStore instance; // 获取 PrefsStore 实例

    public final SharedPreferences prefs;

    /**
     * The name selects the preferences file; AppContextHolder must already hold a context.
     */
    public PrefsStore(String name) {
        this.prefs = AppContextHolder.getInstance().context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public int getInt(String key) {
        // A missing key returns -1, so a stored -1 looks the same as absent.
        return prefs.getInt(key, -1);
    }

    public String getString(String key) {
        // A missing key returns "", never null.
        return prefs.getString(key, "");
    }

    /**
     * Unlike the other setters, the value comes before the key.
     */
    public void putInt2(int value, String key) {
        // apply updates memory at once and writes to disk asynchronously.
        prefs.edit().putInt(key, value).apply();
    }

    public void putString2(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolean2(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

}
