package com.wellevo.j_style.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.wellevo.j_style.AppState;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.log.AppContextHolder;
import app.storage.ProfileInstallerCallback;

/** Every settings name writes the one file the readers read ("BleSound_Setting"). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsStoreTest {

    @Before
    public void setUp() {
        AppState.reset();
        AppContextHolder.getInstance().setContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void writesThroughAnyNameAreReadThroughTheOthers() {
        ProfileInstallerCallback facade = ProfileInstallerCallback.getInstance();
        facade.prefs.putInt(8000, "step_target");                  // WizardPage
        ProfileInstallerCallback.store.putString("heart_rate", "1-22:00-07:00"); // protocol NotificationHelper
        ProfileInstallerCallback.settings.putBoolean("agreement", true);      // AgreementView
        ProfileInstallerCallback.preferences.put(2, "skin");                   // ActionClickListener
        facade.setString("deviceName", "J-Band");                               // DeviceActivity

        SharedPreferences file = RuntimeEnvironment.getApplication()
                .getSharedPreferences("BleSound_Setting", Context.MODE_PRIVATE);
        assertEquals(8000, file.getInt("step_target", 0));
        assertEquals(8000, facade.getSettingInt("step_target", 10000));         // SettingActivity
        assertEquals(8000, ProfileInstallerCallback.store.preferences.getInt("step_target", 10000)); // sync
        assertEquals("1-22:00-07:00", ProfileInstallerCallback.store.getString("heart_rate"));
        assertTrue(ProfileInstallerCallback.settings.getBoolean("agreement"));  // launcher check
        assertEquals(2, ProfileInstallerCallback.store.preferences.getInt("skin", 3)); // BackgroundGrid
        assertEquals("J-Band", facade.getString("deviceName"));
        // absent keys: -1 / "" / false, and the given default where one is passed
        assertEquals(-1, facade.getInt("distance_unit"));
        assertEquals(10000, facade.getInt("nothing", 10000));
        assertEquals("", facade.getString("sleep_time"));
    }
}
