/*
 * Wraps one private SharedPreferences file, giving typed getters with fixed defaults and setters
 * that write asynchronously. ProfileInstallerCallback fills the static instances map and instance
 * field, keeping one PrefsStore per file name. The three SharedPreferences fields refer to the
 * same file, and every put, set and save method funnels into one of the three writers.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentHashMap;

import app.log.AppContextHolder;

public final class PrefsStore {

    public static final ConcurrentHashMap<String, PrefsStore> instances = new ConcurrentHashMap<>();

    public static PrefsStore instance; // 获取 PrefsStore 实例

    public final SharedPreferences prefs;

    /** the same SharedPreferences as prefs */
    public final SharedPreferences preferences;

    public final SharedPreferences sharedPreferences;

    public PrefsStore(String name) {
        // Depends on AppContextHolder already holding a context when a store is built.
        this.prefs = AppContextHolder.getInstance().context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.preferences = prefs;
        this.sharedPreferences = prefs;
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public int getInt(String key) {
        // A missing key reads as -1, so a stored -1 cannot be told apart from an absent key.
        return prefs.getInt(key, -1);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    /**
     * The value comes before the key here, as in putInt, setInt and put, unlike the String and
     * boolean writers.
     */
    public void putInt2(int value, String key) {
        // apply updates the in-memory values at once and writes to disk in the background,
        // reporting no failure to the caller.
        prefs.edit().putInt(key, value).apply();
    }

    public void putString2(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolean2(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putInt(int value, String key) {
        putInt2(value, key);
    }

    public void setInt(int value, String key) {
        putInt2(value, key);
    }

    public void put(int value, String key) {
        putInt2(value, key);
    }

    public void putBoolean(String key, boolean value) {
        putBoolean2(key, value);
    }

    public void putString(String key, String value) {
        putString2(key, value);
    }

    public void saveData(String key, String value) {
        putString2(key, value);
    }
}
