package com.wellevo.j_style.settings;

import com.wellevo.j_style.entitys.UserInfo;

import accessibility.SportUtils;
import band.FakeBand;

/** A band bound the way the app meets it: the profile is filled in first, then the band connects. */
final class Bands {

    static FakeBand connected(byte[] deviceInfo) {
        UserInfo user = new UserInfo();
        user.setName("Tester");
        user.setSex(0);
        user.setBirthday("1990-01-01");
        user.setAge(36);
        user.setHeight(175);
        user.setWeight(65);
        user.setUnit(0);
        SportUtils.saveUserInfo(user);
        FakeBand band = FakeBand.install("J-Band", "AA:BB:CC:DD:EE:FF");
        if (deviceInfo != null) {
            band.queue(0x62, deviceInfo);
        }
        band.connectApp();
        return band;
    }
}
