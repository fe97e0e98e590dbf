/*
 * Maps each layout name to an int ID through public static fields, read statically as
 * `R$layout.name`. In the order shown, each value is larger than the one above it. The range here
 * runs 0x7f0c001c to 0x7f0c006d, which does not overlap the ints in R$drawable, although a bare
 * int carries no tag saying which class it came from.
 */
package com.wellevo.j_style;

/**
 * As in R$drawable, the class is final with a private constructor, and the fields are not final,
 * so they are read at run time and cannot serve as switch case labels.
 */
public final class R$layout {
  public static int activity_about = 0x7f0c001c;
  public static int activity_agreement = 0x7f0c001d;
  public static int activity_background_grid = 0x7f0c001e;
  public static int activity_background_info = 0x7f0c001f;
  public static int activity_camera = 0x7f0c0020;
  public static int activity_catalog_grid = 0x7f0c0021;
  public static int activity_clockinfo = 0x7f0c0022;
  public static int activity_clocklist = 0x7f0c0023;
  public static int activity_derect_share = 0x7f0c0024;
  public static int activity_device = 0x7f0c0025;
  public static int activity_heart_rate_monitor = 0x7f0c0026;
  public static int activity_loading = 0x7f0c0027;
  public static int activity_main = 0x7f0c0028;
  /**
   * activity_navigation1 to activity_navigation5 are consecutive, 0x7f0c0029 to 0x7f0c002d.
   */
  public static int activity_navigation1 = 0x7f0c0029;
  public static int activity_navigation2 = 0x7f0c002a;
  public static int activity_navigation3 = 0x7f0c002b;
  public static int activity_navigation4 = 0x7f0c002c;
  public static int activity_navigation5 = 0x7f0c002d;
  public static int activity_outdoor = 0x7f0c002e;
  public static int activity_outdoor_history = 0x7f0c002f;
  public static int activity_outdoor_sport = 0x7f0c0030;
  public static int activity_outdoor_trajectory = 0x7f0c0031;
  public static int activity_outsit_remind = 0x7f0c0032;
  public static int activity_remind = 0x7f0c0033;
  public static int activity_setting = 0x7f0c0034;
  public static int activity_sleep_time_setting = 0x7f0c0035;
  public static int activity_test = 0x7f0c0036;
  public static int activity_time_setting = 0x7f0c0037;
  public static int activity_time_setting_ok = 0x7f0c0038;
  public static int activity_userinfo = 0x7f0c0039;
  public static int activity_wizardpage = 0x7f0c003a;

  /**
   * The values skip from 0x7f0c003a to 0x7f0c003c here, so neighbouring IDs cannot be computed
   * from one another.
   */
  public static int catalog_gridview_item = 0x7f0c003c;
  public static int clocklist_item = 0x7f0c003d;
  public static int common_head_view = 0x7f0c003e;
  public static int common_view = 0x7f0c003f;
  /**
   * dialog is 0x7f0c0041, two above common_view.
   */
  public static int dialog = 0x7f0c0041;
  public static int dialog_camera = 0x7f0c0042;
  public static int dialog_custom = 0x7f0c0043;
  public static int dialog_list = 0x7f0c0044;
  public static int dialog_main = 0x7f0c0045;
  public static int dialog_radiogroup = 0x7f0c0046;
  public static int dialog_share = 0x7f0c0047;
  public static int dialog_share_gridview_item = 0x7f0c0048;

  public static int dialog_unbind = 0x7f0c0049;
  public static int gridview_item = 0x7f0c004a;

  /**
   * The values jump from 0x7f0c004a to 0x7f0c004d.
   */
  public static int leftmenu = 0x7f0c004d;
  public static int load_more = 0x7f0c004e;
  public static int main_sub = 0x7f0c004f;
  public static int main_sub_heartrate0 = 0x7f0c0050;
  public static int main_sub_heartrate1 = 0x7f0c0051;

  public static int main_sub_nextpart_heartrate1 = 0x7f0c0052;
  public static int main_sub_nextpart_heartrate1_item = 0x7f0c0053;
  public static int main_sub_nextpart_normal = 0x7f0c0054;
  public static int main_sub_nextpart_sleep0 = 0x7f0c0055;
  public static int main_sub_sleep0 = 0x7f0c0056;
  public static int main_sub_sleep1 = 0x7f0c0057;
  public static int main_sub_sport0 = 0x7f0c0058;

  /**
   * After main_sub_sport0 (0x7f0c0058) the next value is 0x7f0c005b, and then 0x7f0c0060 for
   * outdoor_history_item.
   */
  public static int notification_alarm = 0x7f0c005b;
  public static int outdoor_history_item = 0x7f0c0060;
  public static int refresh_head = 0x7f0c0061;
  public static int scan_list_item = 0x7f0c0062;
  /**
   * time_layout is 0x7f0c0067, five above scan_list_item.
   */
  public static int time_layout = 0x7f0c0067;
  public static int view_agreement = 0x7f0c0068;
  public static int wizardpage_view_birthday = 0x7f0c0069;
  public static int wizardpage_view_head = 0x7f0c006a;
  public static int wizardpage_view_height_weight = 0x7f0c006b;
  public static int wizardpage_view_sex = 0x7f0c006c;
  public static int wizardpage_view_step_target = 0x7f0c006d;

  private R$layout() {}
}
