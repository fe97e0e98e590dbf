package com.wellevo.j_style.history;

/** The stored profile the history tests start from. */
final class HistoryTestState {

    /** A finished profile (the bind handshake sends it, the main screen reads its units). */
    static void saveUser() {
        com.wellevo.j_style.entitys.UserInfo user = new com.wellevo.j_style.entitys.UserInfo();
        user.setSex(1);
        user.setAge(30);
        user.setHeight(175);
        user.setWeight(65);
        user.setUnit(0);
        accessibility.SportUtils.saveUserInfo(user);
    }
}
