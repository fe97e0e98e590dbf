/*
 * Maps each drawable name to a fixed int ID through public static fields that callers read as
 * `R$drawable.name`; there are no methods and no instances. Each field is independent, and in the
 * order shown every value is larger than the one above it, so all the IDs are distinct. The class
 * holds no state beyond these numbers, and no call order applies.
 */
package com.wellevo.j_style;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated, and the fields are reached only statically.
 */
public final class R$drawable {
  /**
   * The fields are static but not final, so none is a compile-time constant: a switch cannot use
   * one as a case label, and code reads the current field value at run time rather than a copy
   * inlined at compile time.
   */
  public static int about_icon = 0x7f08004f;
  public static int background_btn_apply = 0x7f080050;
  public static int background_img_1 = 0x7f080051;
  public static int background_img_2 = 0x7f080052;
  public static int background_img_3 = 0x7f080053;
  public static int background_img_4 = 0x7f080054;
  public static int background_img_5 = 0x7f080055;
  public static int background_img_6 = 0x7f080056;
  /**
   * The values skip here, from 0x7f080057 to 0x7f08005a, so code must not derive one ID by adding
   * an offset to a neighbouring field.
   */
  public static int background_item_selected = 0x7f080057;
  /**
   * Adjacent names do not mean adjacent values: btn_back is 0x7f08005a, but btn_left_normal, the
   * next field, is 0x7f08005f, five higher.
   */
  public static int btn_back = 0x7f08005a;
  public static int btn_left_normal = 0x7f08005f;
  public static int btn_left_pressed = 0x7f080060;
  public static int btn_right_tv = 0x7f080065;
  public static int btn_rl_shape = 0x7f080066;
  /**
   * The three fields named camera_bottom_center, camera_bottom_center_normal and
   * camera_bottom_center_press hold 0x7f080067, 0x7f080068 and 0x7f080069, which are three
   * separate IDs, so a caller must pick the field it needs by name.
   */
  public static int camera_bottom_center = 0x7f080067;
  public static int camera_bottom_center_normal = 0x7f080068;
  public static int camera_bottom_center_press = 0x7f080069;
  /**
   * camera_bottom_left and its _normal and _press fields follow the same stem pattern, as
   * 0x7f08006a, 0x7f08006b and 0x7f08006c.
   */
  public static int camera_bottom_left = 0x7f08006a;
  public static int camera_bottom_left_normal = 0x7f08006b;
  public static int camera_bottom_left_press = 0x7f08006c;
  /**
   * camera_bottom_right (0x7f08006d) has no _normal or _press field beside it in this file, unlike
   * the other camera_bottom and camera_top stems.
   */
  public static int camera_bottom_right = 0x7f08006d;
  public static int camera_top_left = 0x7f08006e;

  /**
   * The run stays unbroken across the blank line: camera_top_left is 0x7f08006e and
   * camera_top_left_normal is 0x7f08006f.
   */
  public static int camera_top_left_normal = 0x7f08006f;
  public static int camera_top_left_press = 0x7f080070;
  public static int camera_top_right = 0x7f080071;
  public static int camera_top_right_normal = 0x7f080072;
  public static int camera_top_right_press = 0x7f080073;
  public static int catalog_img_bg = 0x7f080074;
  public static int catalog_tv = 0x7f080075;
  /**
   * cbx_clock_week, cbx_clock_week_normal and cbx_clock_week_select hold 0x7f080076 to 0x7f080078
   * in name order, so sorting the names alphabetically gives the same order as sorting the values.
   */
  public static int cbx_clock_week = 0x7f080076;
  public static int cbx_clock_week_normal = 0x7f080077;
  public static int cbx_clock_week_select = 0x7f080078;
  public static int check_update_img1 = 0x7f080079;
  public static int check_update_img2 = 0x7f08007a;
  public static int check_update_img3 = 0x7f08007b;
  /**
   * checkbox_selector is a single ID, 0x7f08007c, and no _normal or _select partner is declared
   * next to it.
   */
  public static int checkbox_selector = 0x7f08007c;
  public static int danmu_bubble_selected = 0x7f08007d;
  public static int danmu_bubble_unselected = 0x7f08007e;
  public static int date_btn_center_normal = 0x7f08007f;
  public static int date_btn_center_pressed = 0x7f080080;
  public static int date_btn_left_normal = 0x7f080081;
  public static int date_btn_left_pressed = 0x7f080082;
  public static int date_btn_right_normal = 0x7f080083;
  public static int date_btn_right_pressed = 0x7f080084;
  /**
   * device_connect_btn and device_scan_btn each come with _normal and _pressed fields, as
   * consecutive values such as 0x7f080085 to 0x7f080087.
   */
  public static int device_connect_btn = 0x7f080085;
  public static int device_connect_btn_normal = 0x7f080086;
  public static int device_connect_btn_pressed = 0x7f080087;
  /**
   * The numbered fields device_icon_1 to device_icon_4 run 0x7f080088 to 0x7f08008b, but nothing
   * in this class turns an index into one of them, so a caller mapping 1 to 4 must list the fields
   * itself.
   */
  public static int device_icon_1 = 0x7f080088;
  public static int device_icon_2 = 0x7f080089;
  public static int device_icon_3 = 0x7f08008a;
  public static int device_icon_4 = 0x7f08008b;
  public static int device_scan_btn = 0x7f08008c;
  public static int device_scan_btn_normal = 0x7f08008d;
  public static int device_scan_btn_pressed = 0x7f08008e;
  public static int device_search = 0x7f08008f;
  public static int device_unbind_dialog_icon = 0x7f080090;
  /**
   * dialog_background (0x7f080091) and dialog_camera_background (0x7f080092) are separate IDs even
   * though one name contains the other.
   */
  public static int dialog_background = 0x7f080091;
  public static int dialog_camera_background = 0x7f080092;
  public static int dialog_camera_bottom_right_img = 0x7f080093;
  public static int dialog_camera_bottom_right_img_normal = 0x7f080094;
  public static int dialog_camera_bottom_right_img_press = 0x7f080095;
  public static int dialog_camera_item_bg = 0x7f080096;
  public static int dialog_camera_top_left_img = 0x7f080097;
  public static int dialog_camera_top_left_img_normal = 0x7f080098;
  public static int dialog_camera_top_left_img_press = 0x7f080099;
  public static int dialog_camera_top_right_img = 0x7f08009a;
  public static int dialog_camera_top_right_img_normal = 0x7f08009b;
  public static int dialog_camera_top_right_img_press = 0x7f08009c;
  public static int dialog_edittext_bg = 0x7f08009d;
  public static int dialog_list_bottom_selector = 0x7f08009e;
  public static int dialog_list_center_selector = 0x7f08009f;
  public static int dialog_rl_shape = 0x7f0800a0;
  public static int dialog_selector = 0x7f0800a1;
  public static int dialog_selector_left = 0x7f0800a2;
  public static int dialog_selector_right = 0x7f0800a3;
  public static int dialog_title = 0x7f0800a4;
  /**
   * The ordering is plain character order, so gps_custtexture (0x7f0800a5) comes right after
   * dialog_title (0x7f0800a4).
   */
  public static int gps_custtexture = 0x7f0800a5;
  public static int gps_point = 0x7f0800a6;
  public static int heart_rate_monitor_icon = 0x7f0800a7;
  /**
   * heartrate0_progress_img_bg and its _normal and _pressed fields end this run at 0x7f0800aa.
   */
  public static int heartrate0_progress_img_bg = 0x7f0800a8;
  public static int heartrate0_progress_img_bg_normal = 0x7f0800a9;
  public static int heartrate0_progress_img_bg_pressed = 0x7f0800aa;

  /**
   * The values jump from 0x7f0800aa to 0x7f0800b1 here, which again rules out arithmetic between
   * neighbouring fields.
   */
  public static int ic_launcher = 0x7f0800b1;
  public static int icon_right = 0x7f0800b2;
  public static int leftmenu_img_about = 0x7f0800b3;
  public static int leftmenu_img_device = 0x7f0800b4;
  public static int leftmenu_img_device_select = 0x7f0800b5;
  public static int leftmenu_img_device_unselect = 0x7f0800b6;
  public static int leftmenu_img_guide = 0x7f0800b7;
  public static int leftmenu_img_remind = 0x7f0800b8;
  public static int leftmenu_img_setting = 0x7f0800b9;
  /**
   * leftmenu_user_img is 0x7f0800ba, and it sorts after the leftmenu_img_ names because 'u'
   * follows 'i'.
   */
  public static int leftmenu_user_img = 0x7f0800ba;
  public static int load_failed = 0x7f0800bb;
  public static int load_succeed = 0x7f0800bc;
  public static int loading = 0x7f0800bd;
  public static int logo_logo = 0x7f0800be;
  public static int main_btn_left = 0x7f0800bf;
  /**
   * main_btn_left_select (0x7f0800c0) and main_btn_left_unselect (0x7f0800c1) stay consecutive
   * across the blank line.
   */
  public static int main_btn_left_select = 0x7f0800c0;

  public static int main_btn_left_unselect = 0x7f0800c1;
  public static int main_btn_right = 0x7f0800c2;
  public static int main_btn_right_select = 0x7f0800c3;
  public static int main_btn_right_unselect = 0x7f0800c4;
  public static int main_sub_battery = 0x7f0800c5;
  public static int main_sub_battery_normal = 0x7f0800c6;
  public static int main_sub_battery_press = 0x7f0800c7;
  public static int main_sub_camera = 0x7f0800c8;
  public static int main_sub_camera_normal = 0x7f0800c9;
  public static int main_sub_camera_press = 0x7f0800ca;
  public static int main_sub_heartrate1_btn_bg = 0x7f0800cb;
  public static int main_sub_heartrate1_btn_bg_normal = 0x7f0800cc;
  public static int main_sub_heartrate1_btn_bg_pressed = 0x7f0800cd;
  public static int main_sub_heartrate_line = 0x7f0800ce;
  public static int main_sub_outdoor = 0x7f0800cf;
  public static int main_sub_outdoor_normal = 0x7f0800d0;
  public static int main_sub_outdoor_pressed = 0x7f0800d1;
  public static int main_sub_semicircle = 0x7f0800d2;
  public static int main_sub_sleep_line_left = 0x7f0800d3;
  public static int main_sub_sleep_line_right = 0x7f0800d4;
  public static int main_sub_sport_line = 0x7f0800d5;
  public static int main_title_btn_heartrate_select = 0x7f0800d6;
  public static int main_title_btn_heartrate_unselect = 0x7f0800d7;
  /**
   * Character order puts main_title_btn_sleep1_select (0x7f0800d9) before
   * main_title_btn_sleep_select (0x7f0800db), because the digit '1' sorts before the underscore.
   */
  public static int main_title_btn_sleep = 0x7f0800d8;
  public static int main_title_btn_sleep1_select = 0x7f0800d9;
  public static int main_title_btn_sleep1_unselect = 0x7f0800da;
  public static int main_title_btn_sleep_select = 0x7f0800db;
  public static int main_title_btn_sleep_unselect = 0x7f0800dc;
  public static int main_title_btn_sport = 0x7f0800dd;
  public static int main_title_btn_sport_select = 0x7f0800de;
  public static int main_title_btn_sport_unselect = 0x7f0800df;
  /**
   * The three maptype_icon_ fields hold the consecutive IDs 0x7f0800e0 to 0x7f0800e2.
   */
  public static int maptype_icon_basicmap = 0x7f0800e0;
  public static int maptype_icon_navimap = 0x7f0800e1;
  public static int maptype_icon_rsmap = 0x7f0800e2;
  public static int menu_shadow_bg = 0x7f0800e3;
  /**
   * navigation1 to navigation5 are not evenly spaced: navigation2_un and navigation3_un sit
   * between them, so navigation3 is 0x7f0800e7 and not 0x7f0800e6.
   */
  public static int navigation1 = 0x7f0800e4;
  public static int navigation2 = 0x7f0800e5;
  public static int navigation2_un = 0x7f0800e6;
  public static int navigation3 = 0x7f0800e7;
  public static int navigation3_un = 0x7f0800e8;
  public static int navigation4 = 0x7f0800e9;
  public static int navigation5 = 0x7f0800ea;

  /**
   * The values jump from 0x7f0800ea to 0x7f0800f2 here.
   */
  public static int notification_icon = 0x7f0800f2;
  /**
   * outdoor_btn_start_timer_go (0x7f0800fa) sorts before _normal (0x7f0800fb), since 'g' precedes
   * 'n'.
   */
  public static int outdoor_btn_start_timer = 0x7f0800f9;
  public static int outdoor_btn_start_timer_go = 0x7f0800fa;
  public static int outdoor_btn_start_timer_normal = 0x7f0800fb;
  public static int outdoor_btn_start_timer_pressed = 0x7f0800fc;
  public static int outdoor_gps_icon = 0x7f0800fd;
  public static int outdoor_history = 0x7f0800fe;
  public static int outdoor_maptype_bg_normal = 0x7f0800ff;
  public static int outdoor_maptype_bg_selected = 0x7f080100;
  public static int outdoor_marker_start = 0x7f080101;
  public static int outdoor_marker_stop = 0x7f080102;
  public static int outdoor_sport_amap_img_maptype = 0x7f080103;
  /**
   * The pause, resume and stop button fields each come as a base name plus _normal and _pressed,
   * in three consecutive values per stem, for example 0x7f080104 to 0x7f080106 for pause.
   */
  public static int outdoor_sport_btn_pause = 0x7f080104;
  public static int outdoor_sport_btn_pause_normal = 0x7f080105;
  public static int outdoor_sport_btn_pause_pressed = 0x7f080106;
  public static int outdoor_sport_btn_resume = 0x7f080107;
  public static int outdoor_sport_btn_resume_normal = 0x7f080108;
  public static int outdoor_sport_btn_resume_pressed = 0x7f080109;
  public static int outdoor_sport_btn_stop = 0x7f08010a;

  /**
   * outdoor_sport_btn_stop_normal is 0x7f08010b, one above outdoor_sport_btn_stop, across the
   * blank line.
   */
  public static int outdoor_sport_btn_stop_normal = 0x7f08010b;
  public static int outdoor_sport_btn_stop_pressed = 0x7f08010c;
  public static int outdoor_sport_img_go_amap = 0x7f08010d;
  public static int outdoor_sport_img_go_sport = 0x7f08010e;
  public static int outdoor_sport_layout_data_bg = 0x7f08010f;
  public static int outdoor_trajectory_data_bg = 0x7f080110;
  public static int outdoor_trajectory_data_bg1 = 0x7f080111;
  /**
   * popup_blue, popup_green and popup_red run 0x7f080112 to 0x7f080114 in alphabetical order, not
   * in any other order the names might suggest.
   */
  public static int popup_blue = 0x7f080112;
  public static int popup_green = 0x7f080113;
  public static int popup_red = 0x7f080114;
  public static int pull_icon_big = 0x7f080115;
  public static int pullup_icon_big = 0x7f080116;
  public static int refresh_failed = 0x7f080117;
  public static int refresh_succeed = 0x7f080118;
  public static int refreshing = 0x7f080119;
  /**
   * The remind_ fields, from 0x7f08011a to 0x7f08012b, are separate ints with no shared index, so
   * a caller that selects one from a runtime value needs its own mapping.
   */
  public static int remind_call = 0x7f08011a;
  public static int remind_clock = 0x7f08011b;
  public static int remind_facebook = 0x7f08011c;
  public static int remind_instagram = 0x7f08011d;
  public static int remind_kakaotalk = 0x7f08011e;
  public static int remind_line = 0x7f08011f;
  public static int remind_linkedin = 0x7f080120;
  public static int remind_mail = 0x7f080121;
  public static int remind_more = 0x7f080122;
  public static int remind_qq = 0x7f080123;
  public static int remind_skype = 0x7f080124;
  public static int remind_sms = 0x7f080125;
  public static int remind_telegram = 0x7f080126;
  public static int remind_tiktok = 0x7f080127;
  public static int remind_twitter = 0x7f080128;
  public static int remind_viber = 0x7f080129;
  public static int remind_weixin = 0x7f08012a;
  public static int remind_whatsapp = 0x7f08012b;
  /**
   * rssi_icon_1 to rssi_icon_5 are consecutive, 0x7f08012c to 0x7f080130, but nothing here bounds
   * or maps an input number to them.
   */
  public static int rssi_icon_1 = 0x7f08012c;
  public static int rssi_icon_2 = 0x7f08012d;
  public static int rssi_icon_3 = 0x7f08012e;
  public static int rssi_icon_4 = 0x7f08012f;
  public static int rssi_icon_5 = 0x7f080130;
  public static int ruler_mid_arraw = 0x7f080131;
  public static int setting_check_time_icon = 0x7f080132;
  /**
   * share_icon_more (0x7f080139) follows share_icon_6 (0x7f080138), because 'm' sorts after the
   * digits.
   */
  public static int share_icon_1 = 0x7f080133;
  public static int share_icon_2 = 0x7f080134;
  public static int share_icon_3 = 0x7f080135;
  public static int share_icon_4 = 0x7f080136;
  public static int share_icon_5 = 0x7f080137;
  public static int share_icon_6 = 0x7f080138;
  public static int share_icon_more = 0x7f080139;
  public static int sleep_time_setting_icon = 0x7f08013a;
  /**
   * The ssdk_ fields continue the same ascending run, from 0x7f08013b to 0x7f08017f, with no break
   * in the shown values.
   */
  public static int ssdk_auth_title_back = 0x7f08013b;
  public static int ssdk_back_arr = 0x7f08013c;
  public static int ssdk_checkboxed = 0x7f08013d;
  public static int ssdk_country_back_arrow = 0x7f08013e;
  public static int ssdk_country_cl_divider = 0x7f08013f;
  public static int ssdk_country_clear_search = 0x7f080140;
  public static int ssdk_country_search_icon = 0x7f080141;
  public static int ssdk_country_sharesdk_icon = 0x7f080142;
  public static int ssdk_exception_icon = 0x7f080143;
  public static int ssdk_identify_icon = 0x7f080144;
  public static int ssdk_input_bg_focus = 0x7f080145;
  public static int ssdk_left_back = 0x7f080146;
  public static int ssdk_load_dot_white = 0x7f080147;
  public static int ssdk_loading = 0x7f080148;
  public static int ssdk_logo = 0x7f080149;
  public static int ssdk_mobile_logo = 0x7f08014a;
  /**
   * The ssdk_oks_classic_ fields are in alphabetical order, so the check_checked and check_default
   * entries sit among the names starting with 'b' to 'd'.
   */
  public static int ssdk_oks_classic_accountkit = 0x7f08014b;
  public static int ssdk_oks_classic_alipay = 0x7f08014c;
  public static int ssdk_oks_classic_alipaymoments = 0x7f08014d;
  public static int ssdk_oks_classic_bluetooth = 0x7f08014e;
  public static int ssdk_oks_classic_check_checked = 0x7f08014f;
  public static int ssdk_oks_classic_check_default = 0x7f080150;
  public static int ssdk_oks_classic_cmcc = 0x7f080151;
  public static int ssdk_oks_classic_dingding = 0x7f080152;
  public static int ssdk_oks_classic_douban = 0x7f080153;
  public static int ssdk_oks_classic_dropbox = 0x7f080154;
  public static int ssdk_oks_classic_email = 0x7f080155;
  public static int ssdk_oks_classic_evernote = 0x7f080156;
  public static int ssdk_oks_classic_facebook = 0x7f080157;
  public static int ssdk_oks_classic_facebookmessenger = 0x7f080158;
  public static int ssdk_oks_classic_flickr = 0x7f080159;
  public static int ssdk_oks_classic_foursquare = 0x7f08015a;
  public static int ssdk_oks_classic_googleplus = 0x7f08015b;
  public static int ssdk_oks_classic_instagram = 0x7f08015c;
  public static int ssdk_oks_classic_instapaper = 0x7f08015d;

  /**
   * ssdk_oks_classic_kaixin (0x7f08015e) is one above ssdk_oks_classic_instapaper, across the
   * blank line.
   */
  public static int ssdk_oks_classic_kaixin = 0x7f08015e;
  public static int ssdk_oks_classic_kakaostory = 0x7f08015f;
  public static int ssdk_oks_classic_kakaotalk = 0x7f080160;
  public static int ssdk_oks_classic_laiwang = 0x7f080161;
  public static int ssdk_oks_classic_laiwangmoments = 0x7f080162;
  public static int ssdk_oks_classic_line = 0x7f080163;
  public static int ssdk_oks_classic_linkedin = 0x7f080164;
  public static int ssdk_oks_classic_meipai = 0x7f080165;
  public static int ssdk_oks_classic_mingdao = 0x7f080166;
  public static int ssdk_oks_classic_pinterest = 0x7f080167;
  public static int ssdk_oks_classic_pocket = 0x7f080168;
  public static int ssdk_oks_classic_qq = 0x7f080169;
  public static int ssdk_oks_classic_qzone = 0x7f08016a;
  public static int ssdk_oks_classic_reddit = 0x7f08016b;
  public static int ssdk_oks_classic_renren = 0x7f08016c;
  public static int ssdk_oks_classic_shortmessage = 0x7f08016d;
  public static int ssdk_oks_classic_sinaweibo = 0x7f08016e;
  public static int ssdk_oks_classic_telecom = 0x7f08016f;
  public static int ssdk_oks_classic_telegram = 0x7f080170;
  public static int ssdk_oks_classic_tencentweibo = 0x7f080171;
  public static int ssdk_oks_classic_tumblr = 0x7f080172;
  public static int ssdk_oks_classic_twitter = 0x7f080173;
  public static int ssdk_oks_classic_vkontakte = 0x7f080174;
  public static int ssdk_oks_classic_wechat = 0x7f080175;
  public static int ssdk_oks_classic_wechatfavorite = 0x7f080176;
  public static int ssdk_oks_classic_wechatmoments = 0x7f080177;
  public static int ssdk_oks_classic_whatsapp = 0x7f080178;
  public static int ssdk_oks_classic_yixin = 0x7f080179;
  public static int ssdk_oks_classic_yixinmoments = 0x7f08017a;
  public static int ssdk_oks_classic_youdao = 0x7f08017b;
  public static int ssdk_oks_classic_youtube = 0x7f08017c;
  /**
   * The last ssdk_ field, ssdk_weibo_empty_failed, is 0x7f08017f.
   */
  public static int ssdk_title_div = 0x7f08017d;
  public static int ssdk_weibo_common_shadow_top = 0x7f08017e;
  public static int ssdk_weibo_empty_failed = 0x7f08017f;

  /**
   * stroke_dialog is 0x7f080180, directly after the last ssdk_ value.
   */
  public static int stroke_dialog = 0x7f080180;

  /**
   * The stroke_dialog_ variants run from 0x7f080181 to 0x7f080185 in alphabetical order of their
   * suffixes.
   */
  public static int stroke_dialog_down = 0x7f080181;
  public static int stroke_dialog_left = 0x7f080182;
  public static int stroke_dialog_left_down = 0x7f080183;
  public static int stroke_dialog_right = 0x7f080184;
  public static int stroke_dialog_right_down = 0x7f080185;
  /**
   * switch_btn, switch_btn_off, switch_btn_on and switch_btn_slipper hold 0x7f080186 to
   * 0x7f080189.
   */
  public static int switch_btn = 0x7f080186;
  public static int switch_btn_off = 0x7f080187;
  public static int switch_btn_on = 0x7f080188;
  public static int switch_btn_slipper = 0x7f080189;

  /**
   * The values skip from 0x7f080189 to 0x7f08018b here.
   */
  public static int time_btn_background = 0x7f08018b;
  public static int time_setting_bg = 0x7f08018c;
  public static int time_setting_btn_left = 0x7f08018d;
  public static int time_setting_btn_right = 0x7f08018e;
  public static int time_setting_edittext_bg = 0x7f08018f;
  public static int time_setting_img1 = 0x7f080190;
  public static int time_setting_img2 = 0x7f080191;
  public static int time_setting_img3 = 0x7f080192;
  public static int time_setting_over = 0x7f080193;
  public static int time_setting_point = 0x7f080194;
  public static int time_setting_scale_layout_bg1 = 0x7f080195;
  public static int time_setting_scale_layout_bg2 = 0x7f080196;
  /**
   * timing (0x7f080197) sorts before title_and_item_bg (0x7f080198), because 'm' precedes 't'.
   */
  public static int timing = 0x7f080197;
  public static int title_and_item_bg = 0x7f080198;

  /**
   * The values skip again, from 0x7f080198 to 0x7f08019b.
   */
  public static int userinfo_head_img = 0x7f08019b;
  public static int wheel_bg = 0x7f08019c;
  public static int wheel_val = 0x7f08019d;
  public static int wheel_val_line = 0x7f08019e;
  /**
   * The wizardpage_ fields close the class at 0x7f0801a7, the largest value in this file.
   */
  public static int wizardpage_btn_cancel = 0x7f08019f;
  public static int wizardpage_btn_left = 0x7f0801a0;
  public static int wizardpage_btn_ok = 0x7f0801a1;
  public static int wizardpage_btn_right = 0x7f0801a2;
  public static int wizardpage_head_img = 0x7f0801a3;
  public static int wizardpage_sex_man_select = 0x7f0801a4;
  public static int wizardpage_sex_man_unselect = 0x7f0801a5;
  public static int wizardpage_sex_woman_select = 0x7f0801a6;
  public static int wizardpage_sex_woman_unselect = 0x7f0801a7;

  /**
   * Making this constructor private stops code from creating an R$drawable.
   */
  private R$drawable() {}
}
