package com.wellevo.j_style;

import android.app.Activity;

import com.wellevo.j_style.entitys.UserInfo;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import accessibility.SportUtils;
import band.FakeBand;

/**
 * A band bound the way the app meets it (the profile is filled in first, then the band connects),
 * and the screens a test opens, closed after it: Robolectric keeps static state (the event bus)
 * from test to test, so an open screen of one test would answer the next test's replies.
 */
public final class Bands {

    private static final List<ActivityController<?>> open = new ArrayList<>();

    private Bands() {
    }

    /** A finished profile (the bind handshake sends it, the main screen reads its name and units). */
    public static void saveProfile() {
        UserInfo user = new UserInfo();
        user.setName("Tester");
        user.setSex(0);
        user.setBirthday("1990-01-01");
        user.setAge(36);
        user.setHeight(175);
        user.setWeight(65);
        user.setUnit(0);
        SportUtils.saveUserInfo(user);
    }

    /** The profile saved, then the band connected; deviceInfo, if given, is its answer to 0x62. */
    public static FakeBand connected(byte[] deviceInfo) {
        saveProfile();
        FakeBand band = FakeBand.install("Test band", "AA:BB:CC:DD:EE:FF");
        if (deviceInfo != null) {
            band.queue(0x62, deviceInfo);
        }
        band.connectApp();
        return band;
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(Robolectric.buildActivity(screen));
    }

    public static <T extends Activity> T start(ActivityController<T> controller) {
        open.add(controller);
        return controller.setup().get();
    }

    public static void closeAll() {
        for (ActivityController<?> controller : open) {
            controller.pause().stop().destroy();
        }
        open.clear();
    }
}
