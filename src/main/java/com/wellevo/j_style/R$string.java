/*
 * Maps each string resource name used by the app to an integer resource ID, with one public static
 * int field per name. Fields are listed alphabetically by name, and their values rise in the same
 * order. The class holds no text itself: other code reads a field such as app_name and passes the
 * int to whatever looks the string up. The fields are not final, so they are not compile-time
 * constants: each use reads the current value at run time, any code can reassign a field, and the
 * names cannot be used as switch case labels.
 */
package com.wellevo.j_style;

/**
 * Only static fields and a private constructor, so callers use R$string.name and code outside the
 * class cannot create an instance.
 */
public final class R$string {
    /**
     * The about_ group starts at 2131558427, the smallest value in the class, and rises by one per
     * field through about_user_agreement at 2131558446.
     */
    public static int about_app_name = 2131558427;
    public static int about_app_version = 2131558428;
    public static int about_catalog = 2131558429;
    public static int about_check_update = 2131558430;
    public static int about_check_update_msg1 = 2131558431;
    public static int about_check_update_msg2 = 2131558432;
    public static int about_check_update_msg3 = 2131558433;
    public static int about_privacy_policy = 2131558434;
    public static int about_share = 2131558435;
    public static int about_share_dialog_facebook = 2131558436;
    public static int about_share_dialog_more = 2131558437;
    public static int about_share_dialog_qq = 2131558438;
    public static int about_share_dialog_skype = 2131558439;
    public static int about_share_dialog_title = 2131558440;
    public static int about_share_dialog_twitter = 2131558441;
    public static int about_share_dialog_wechat_moments = 2131558442;
    public static int about_share_dialog_whatsapp = 2131558443;
    public static int about_soft_version = 2131558444;
    public static int about_title_tv = 2131558445;
    public static int about_user_agreement = 2131558446;
    /**
     * The agreement_ names continue the run without a break, from 2131558447 to 2131558450.
     */
    public static int agreement_checkBox_text = 2131558447;
    public static int agreement_content = 2131558448;
    public static int agreement_view_btn_left = 2131558449;
    public static int agreement_view_btn_right = 2131558450;
    /**
     * Numbering skips 2131558451 just before app_name (2131558452), so a field's value is not
     * always the previous field plus one; look an ID up by its name, not by an offset from a
     * neighbour.
     */
    public static int app_name = 2131558452;
    public static int background_btn_apply = 2131558453;
    public static int background_item_name = 2131558454;
    /**
     * A wider skip: background_item_name is 2131558454 and clockinfo_title_tv is 2131558466, so
     * 2131558455 through 2131558465 have no field here.
     */
    public static int clockinfo_title_tv = 2131558466;
    /**
     * clockinfo_week1 to clockinfo_week7 hold seven consecutive values, 2131558467 to 2131558473,
     * so week1 + 6 equals week7 as long as none of them is reassigned.
     */
    public static int clockinfo_week1 = 2131558467;
    public static int clockinfo_week2 = 2131558468;
    public static int clockinfo_week3 = 2131558469;
    public static int clockinfo_week4 = 2131558470;
    public static int clockinfo_week5 = 2131558471;
    public static int clockinfo_week6 = 2131558472;
    public static int clockinfo_week7 = 2131558473;
    public static int clocklist_title_tv = 2131558474;
    /**
     * device_btn_scan and device_btn_scan0 are separate names with separate values, 2131558476 and
     * 2131558477; the trailing 0 does not make them share an ID.
     */
    public static int device_btn_cancel = 2131558475;
    public static int device_btn_scan = 2131558476;
    public static int device_btn_scan0 = 2131558477;
    public static int device_btn_unbind = 2131558478;
    public static int device_dialog_connecting = 2131558479;
    public static int device_dialog_disconnected = 2131558480;
    public static int device_dialog_location = 2131558481;
    public static int device_disconnect_dialog_connect = 2131558482;
    public static int device_frg_status_connected = 2131558483;
    public static int device_frg_status_disconnected = 2131558484;
    public static int device_title_tv = 2131558485;
    public static int device_tv_non = 2131558486;
    public static int device_unbind_dialog_context = 2131558487;
    /**
     * The dialog_camera_ names sort before dialog_cancel and dialog_confirm because ordering is by
     * full name, which puts 2131558488 to 2131558493 ahead of 2131558494.
     */
    public static int dialog_camera_authority_management = 2131558488;
    public static int dialog_camera_bottom_left_tv = 2131558489;
    public static int dialog_camera_bottom_right_tv = 2131558490;
    public static int dialog_camera_top_left_tv = 2131558491;
    public static int dialog_camera_top_right_tv = 2131558492;
    public static int dialog_camera_write = 2131558493;
    public static int dialog_cancel = 2131558494;
    public static int dialog_confirm = 2131558495;
    public static int dialog_pointMessage = 2131558496;
    public static int dialog_share_write = 2131558497;
    public static int head = 2131558498;
    public static int heart_rate_monitor_dialog_content = 2131558499;
    public static int heart_rate_monitor_function = 2131558500;
    public static int heart_rate_monitor_tv_start = 2131558501;
    public static int heart_rate_monitor_tv_stop = 2131558502;
    /**
     * heartrate1_week1 to heartrate1_week7 form a second run of seven, 2131558503 to 2131558509,
     * shaped like the clockinfo_week run but with its own values.
     */
    public static int heartrate1_week1 = 2131558503;
    public static int heartrate1_week2 = 2131558504;
    public static int heartrate1_week3 = 2131558505;
    public static int heartrate1_week4 = 2131558506;
    public static int heartrate1_week5 = 2131558507;
    public static int heartrate1_week6 = 2131558508;
    public static int heartrate1_week7 = 2131558509;
    public static int leftmenu_about = 2131558510;
    public static int leftmenu_device = 2131558511;
    public static int leftmenu_guide = 2131558512;
    public static int leftmenu_name = 2131558513;
    public static int leftmenu_remind = 2131558514;
    public static int leftmenu_setting = 2131558515;
    /**
     * load_fail, load_succeed and loading sit here by alphabet, while the similar refresh_ names
     * come much later at 2131558604 to 2131558606, so related names can be far apart in value.
     */
    public static int load_fail = 2131558516;
    public static int load_succeed = 2131558517;
    public static int loading = 2131558518;
    /**
     * The main_sub_ group is the largest block of consecutive names, running from 2131558519 to
     * 2131558560 with no gap.
     */
    public static int main_sub_calorie_tv = 2131558519;
    public static int main_sub_calorie_unit = 2131558520;
    public static int main_sub_cardiopulmonary_exercise = 2131558521;
    public static int main_sub_date_day = 2131558522;
    public static int main_sub_date_dialog_title = 2131558523;
    public static int main_sub_date_month = 2131558524;
    public static int main_sub_date_week = 2131558525;
    public static int main_sub_date_year = 2131558526;
    public static int main_sub_dialog_battery = 2131558527;
    public static int main_sub_distance_tv = 2131558528;
    public static int main_sub_distance_unit = 2131558529;
    public static int main_sub_fat_exercise = 2131558530;
    public static int main_sub_heartrate1_btn = 2131558531;
    public static int main_sub_heartrate1_history_title = 2131558532;
    public static int main_sub_heartrate_avg = 2131558533;
    public static int main_sub_heartrate_max = 2131558534;
    public static int main_sub_heartrate_min = 2131558535;
    public static int main_sub_heartrate_tv = 2131558536;
    public static int main_sub_heartrate_unit = 2131558537;
    public static int main_sub_nextpart_sleep0_end = 2131558538;
    public static int main_sub_nextpart_sleep0_start = 2131558539;
    public static int main_sub_nextpart_sleep0_tv1 = 2131558540;
    public static int main_sub_peak_exercise = 2131558541;
    /**
     * The progress1 to progress4 names hold 2131558542 to 2131558545, and the quality1 to quality4
     * names that follow hold 2131558546 to 2131558549. Quality n is therefore progress n plus 4
     * while the values stay unchanged.
     */
    public static int main_sub_sleep0_progress1 = 2131558542;
    public static int main_sub_sleep0_progress2 = 2131558543;
    public static int main_sub_sleep0_progress3 = 2131558544;
    public static int main_sub_sleep0_progress4 = 2131558545;
    public static int main_sub_sleep0_quality1 = 2131558546;
    public static int main_sub_sleep0_quality2 = 2131558547;
    public static int main_sub_sleep0_quality3 = 2131558548;
    public static int main_sub_sleep0_quality4 = 2131558549;
    public static int main_sub_sleep0_times = 2131558550;
    public static int main_sub_sleep_tv = 2131558551;
    public static int main_sub_sleep_tv_deep = 2131558552;
    public static int main_sub_sleep_tv_light = 2131558553;
    public static int main_sub_sleep_tv_normal = 2131558554;
    public static int main_sub_sleep_unit_h = 2131558555;
    public static int main_sub_sleep_unit_m = 2131558556;
    public static int main_sub_step_task = 2131558557;
    public static int main_sub_step_tv = 2131558558;
    public static int main_sub_step_tv_progress = 2131558559;
    public static int main_sub_step_unit = 2131558560;
    /**
     * The navigation numbers in the names count screens and items (navigation2_tv1 to tv5,
     * navigation3_tv1 to tv3). The values simply continue one after another, from 2131558561 up to
     * navigation_btn_over at 2131558579.
     */
    public static int navigation1_tv = 2131558561;
    public static int navigation2_tv1 = 2131558562;
    public static int navigation2_tv2 = 2131558563;
    public static int navigation2_tv3 = 2131558564;
    public static int navigation2_tv4 = 2131558565;
    public static int navigation2_tv5 = 2131558566;
    public static int navigation3_tv1 = 2131558567;
    public static int navigation3_tv2 = 2131558568;
    public static int navigation3_tv3 = 2131558569;
    public static int navigation4_tv1 = 2131558570;
    public static int navigation4_tv2 = 2131558571;
    public static int navigation4_tv3 = 2131558572;
    public static int navigation4_tv4 = 2131558573;
    public static int navigation5_tv1 = 2131558574;
    public static int navigation5_tv2 = 2131558575;
    public static int navigation5_tv3 = 2131558576;
    public static int navigation_btn_finish = 2131558577;
    public static int navigation_btn_next = 2131558578;
    public static int navigation_btn_over = 2131558579;
    public static int notification_content_text = 2131558580;
    /**
     * The outdoor_ names run from 2131558581 to 2131558599 in alphabetical order, so the dialog,
     * history, sport and trajectory entries interleave by name, not by screen.
     */
    public static int outdoor_btn_start = 2131558581;
    public static int outdoor_dialog_location = 2131558582;
    public static int outdoor_dialog_location_cancel = 2131558583;
    public static int outdoor_dialog_location_confirm = 2131558584;
    public static int outdoor_dialog_location_title = 2131558585;
    public static int outdoor_history_delete = 2131558586;
    public static int outdoor_history_title_tv = 2131558587;
    public static int outdoor_sport_distance_unit = 2131558588;
    public static int outdoor_sport_duration_unit = 2131558589;
    public static int outdoor_sport_maptype_basicmap = 2131558590;
    public static int outdoor_sport_maptype_navimap = 2131558591;
    public static int outdoor_sport_maptype_rsmap = 2131558592;
    public static int outdoor_sport_speed = 2131558593;
    public static int outdoor_sport_speed_unit = 2131558594;
    public static int outdoor_title_tv = 2131558595;
    public static int outdoor_trajectory_calorie_unit = 2131558596;
    public static int outdoor_trajectory_pace_unit = 2131558597;
    public static int outdoor_trajectory_step_unit = 2131558598;
    public static int outdoor_trajectory_stride_unit = 2131558599;
    public static int outsit_remind_tv_start = 2131558600;
    public static int outsit_remind_tv_stop = 2131558601;
    public static int pull_to_refresh = 2131558602;
    public static int pullup_to_load = 2131558603;
    public static int refresh_fail = 2131558604;
    public static int refresh_succeed = 2131558605;
    public static int refreshing = 2131558606;
    public static int release_to_load = 2131558607;
    public static int release_to_refresh = 2131558608;
    /**
     * The remind_ names sort by the text after the prefix with case kept as written, so
     * remind_kakaoTalk (2131558614) falls between remind_instagram and remind_line.
     */
    public static int remind_call = 2131558609;
    public static int remind_clock = 2131558610;
    public static int remind_dialog_content = 2131558611;
    public static int remind_facebook = 2131558612;
    public static int remind_instagram = 2131558613;
    public static int remind_kakaoTalk = 2131558614;
    public static int remind_line = 2131558615;
    public static int remind_linkedIn = 2131558616;
    public static int remind_mail = 2131558617;
    public static int remind_more = 2131558618;
    public static int remind_qq = 2131558619;
    public static int remind_skype = 2131558620;
    public static int remind_sms = 2131558621;
    public static int remind_telegram = 2131558622;
    public static int remind_tiktok = 2131558623;
    public static int remind_title_tv = 2131558624;
    public static int remind_twitter = 2131558625;
    public static int remind_viber = 2131558626;
    public static int remind_weixin = 2131558627;
    public static int remind_whatsapp = 2131558628;
    /**
     * setting_background is 2131558630, and 2131558629 after remind_whatsapp has no field here,
     * another point where neighbouring values differ by two.
     */
    public static int setting_background = 2131558630;
    public static int setting_bright_switch = 2131558631;
    public static int setting_check_time = 2131558632;
    public static int setting_check_time_tv = 2131558633;
    public static int setting_distance_unit = 2131558634;
    public static int setting_distance_unit1 = 2131558635;
    public static int setting_distance_unit2 = 2131558636;
    public static int setting_distance_unit_tv = 2131558637;
    public static int setting_find_device = 2131558638;
    public static int setting_find_device_finding = 2131558639;
    public static int setting_heartrate = 2131558640;
    public static int setting_outsit_remind = 2131558641;
    public static int setting_sleep_time = 2131558642;
    public static int setting_step_target = 2131558643;
    public static int setting_step_target_tv = 2131558644;
    public static int setting_title_tv = 2131558645;
    public static int sleep_time_setting_function = 2131558646;
    public static int sleep_time_setting_time_dialog_title = 2131558647;
    public static int sleep_time_setting_tv_start = 2131558648;
    public static int sleep_time_setting_tv_stop = 2131558649;
    /**
     * switch_off at 2131558651 follows sleep_time_setting_tv_stop at 2131558649, skipping
     * 2131558650.
     */
    public static int switch_off = 2131558651;
    public static int switch_on = 2131558652;
    public static int time_setting_next = 2131558653;
    public static int time_setting_ok_title_tv = 2131558654;
    public static int time_setting_ok_tv_over = 2131558655;
    public static int time_setting_time_h = 2131558656;
    public static int time_setting_time_m = 2131558657;
    public static int time_setting_title_tv = 2131558658;
    public static int time_setting_title_tv1 = 2131558659;
    public static int time_setting_title_tv2 = 2131558660;
    public static int time_setting_title_tv3 = 2131558661;
    /**
     * time_setting_tv1, tv2, tv3 and tv6 hold consecutive values 2131558662 to 2131558665, even
     * though the name suffix jumps from 3 to 6. The suffix does not predict the value: tv6 is tv1
     * + 3, not tv1 + 5.
     */
    public static int time_setting_tv1 = 2131558662;
    public static int time_setting_tv2 = 2131558663;
    public static int time_setting_tv3 = 2131558664;
    public static int time_setting_tv6 = 2131558665;
    /**
     * The toast_ble_state names start at suffix 2 and hold 2131558666 and 2131558667, so no state1
     * field exists to index from.
     */
    public static int toast_ble_state2 = 2131558666;
    public static int toast_ble_state3 = 2131558667;
    public static int userinfo_btn_tv = 2131558668;
    public static int userinfo_headimg_type_1 = 2131558669;
    public static int userinfo_headimg_type_2 = 2131558670;
    public static int userinfo_headimg_type_title = 2131558671;
    public static int userinfo_title_tv = 2131558672;
    public static int userinfo_toast = 2131558673;
    public static int userinfo_tv_birthday = 2131558674;
    public static int userinfo_tv_headimg = 2131558675;
    public static int userinfo_tv_height = 2131558676;
    public static int userinfo_tv_height_unit = 2131558677;
    public static int userinfo_tv_name = 2131558678;
    public static int userinfo_tv_sex = 2131558679;
    public static int userinfo_tv_sex_man = 2131558680;
    public static int userinfo_tv_sex_woman = 2131558681;
    public static int userinfo_tv_weight = 2131558682;
    public static int userinfo_tv_weight_unit = 2131558683;
    public static int wizardpage_head_et_name = 2131558684;
    /**
     * wizardpage_step_time, at 2131558685, is the largest value in the class and the last name in
     * alphabetical order.
     */
    public static int wizardpage_step_time = 2131558685;

    /**
     * Private, so nothing outside the class can construct it; all access goes through the static
     * fields.
     */
    private R$string() {
    }
}
