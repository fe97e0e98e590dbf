/*
 * Holds Android view ids as plain int values that screen code can pass to lookups such as
 * findViewById, which return null when no view in the searched hierarchy carries that id. The
 * class has only public static int fields and a private constructor, so it has no control flow and
 * no call order beyond class initialization, which assigns every field its literal on first use of
 * the class. Each value follows the standard Android resource id layout 0xPPTTEEEE, and every
 * literal here starts with 0x7F09, so only the low 16 bits tell entries apart. The values rise
 * down the file, with gaps, in step with the names sorted by character code.
 */
package com.wellevo.j_style;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated from outside; all access is static, as in R$id.year. The dollar sign is an ordinary
 * identifier character in Java source, but a nested class id inside a class R in this same package
 * would get the same binary name, com.wellevo.j_style.R$id, so the two could not coexist in one
 * build.
 */
public final class R$id {

	/**
	 * None of these fields is final, so under Java rules none is a constant variable. A read such
	 * as R$id.TextView01 loads the field at run time rather than inlining 0x7F090010, no field
	 * here can serve as a switch case label, and any code may reassign a field, which changes what
	 * every later reader sees. This uppercase name sorts before all lowercase names and carries
	 * the lowest value, 0x7F090010, which is 0x7F09 × 65536 + 16 = 2131296272.
	 */
	public static int TextView01=0x7F090010;

	/**
	 * Indexes in this group run from 0x0011 to 0x0017 with no gaps. A value's index can be read by
	 * masking: 0x7F090011 & 0xFFFF gives 0x11, decimal 17, and the upper half 0x7F09 matches every
	 * other field here.
	 */
	public static int about_app_version=0x7F090011;
	public static int about_rl_catalog=0x7F090012;
	public static int about_rl_check_update=0x7F090013;
	public static int about_rl_privacy_policy=0x7F090014;
	public static int about_rl_share=0x7F090015;
	public static int about_rl_user_agreement=0x7F090016;
	public static int about_soft_version=0x7F090017;

	/**
	 * The index jumps from 0x0017 to 0x0051, so 57 index values between them have no field in this
	 * class. Ids therefore cannot be derived by adding an offset to a neighbour's value; each must
	 * be read from its own field.
	 */
	public static int agreement_checkBox=0x7F090051;
	public static int agreement_webview=0x7F090052;

	/**
	 * The five background_ ids take the consecutive indexes 0x61 to 0x65. If one literal were
	 * edited to equal another field's value, two names would find the same view. As the file
	 * stands, no two fields share a value, because the values rise strictly down the file.
	 */
	public static int background_btn_apply=0x7F090061;
	public static int background_grid=0x7F090062;
	public static int background_img=0x7F090063;
	public static int background_img_enabled=0x7F090064;
	public static int background_info_img=0x7F090065;

	/**
	 * These two ids differ by one (0x72 and 0x73). A lookup compares the int exactly, so swapping
	 * the two literals would swap which view each name finds, and the build would raise no error.
	 */
	public static int btn_datetime_cancel=0x7F090072;
	public static int btn_datetime_sure=0x7F090073;

	/**
	 * camera_bottom_center (0x77) and camera_bottom_left (0x78) are adjacent in value even though
	 * a blank line separates them; blank lines and indentation in this file have no effect on any
	 * value.
	 */
	public static int camera_bottom_center=0x7F090077;

	public static int camera_bottom_left=0x7F090078;
	public static int camera_bottom_right=0x7F090079;
	public static int camera_bottom_rl=0x7F09007A;
	public static int camera_preview_view=0x7F09007B;
	public static int camera_top_left=0x7F09007C;
	public static int camera_top_right=0x7F09007D;
	public static int camera_top_rl=0x7F09007E;

	public static int catalog_grid=0x7F090080;
    public static int catalog_gridview_item_img=0x7F090081;
    public static int catalog_gridview_item_name=0x7F090082;
    public static int catalog_tv=0x7F090083;

	public static int checked_layout=0x7F09008B;

	/**
	 * The seven clockinfo_week fields take indexes 0x8E to 0x94 in suffix order, so
	 * clockinfo_weekn has index 0x8D + n; for n = 3 that gives 0x90. This pattern comes only from
	 * the literals written here, and nothing in the class enforces it.
	 */
	public static int clock_dian=0x7F09008D;
	public static int clockinfo_week1=0x7F09008E;
	public static int clockinfo_week2=0x7F09008F;
	public static int clockinfo_week3=0x7F090090;
	public static int clockinfo_week4=0x7F090091;
	public static int clockinfo_week5=0x7F090092;
	public static int clockinfo_week6=0x7F090093;
	public static int clockinfo_week7=0x7F090094;
	/**
	 * The clocklist_ fields continue without a gap at 0x95 to 0x99, right after clockinfo_week7 at
	 * 0x94.
	 */
	public static int clocklist_item_btn=0x7F090095;
	public static int clocklist_item_layout=0x7F090096;
	public static int clocklist_item_time=0x7F090097;
	public static int clocklist_item_week=0x7F090098;
	public static int clocklist_lv=0x7F090099;

	/**
	 * The common_ fields take 0x9D to 0xA1. content_view follows at 0xA5, leaving three indexes in
	 * between with no field.
	 */
	public static int common_head_view_layout=0x7F09009D;
	public static int common_head_view_line=0x7F09009E;
	public static int common_view_body=0x7F09009F;
	public static int common_view_layout=0x7F0900A0;
	public static int common_view_title=0x7F0900A1;
	public static int content_view=0x7F0900A5;

	/**
	 * day (0xAB), month (0x1DF) and year (0x38C) lie far apart because the values follow name
	 * order, not meaning. The three have nothing in common beyond the shared 0x7F09 upper half.
	 */
	public static int day=0x7F0900AB;

	/**
	 * The device_ fields run from 0xB2 to 0xB8, and dialog_btn_left continues at 0xB9 with no gap.
	 */
	public static int device_btn_scan=0x7F0900B2;
	public static int device_listview=0x7F0900B3;
	public static int device_ll_bind=0x7F0900B4;
	public static int device_ll_non=0x7F0900B5;
	public static int device_name=0x7F0900B6;
	public static int device_search=0x7F0900B7;
	public static int device_type=0x7F0900B8;

	/**
	 * The dialog_ fields, from dialog_btn_left (0xB9) through dialog_unbind_divider_vertical
	 * (0xF2), make 57 fields over 58 index values. The single skipped index is 0xBE, between
	 * dialog_btn_right and dialog_camera_bottom_left_img. dialog_btn_ll sorts before
	 * dialog_btn_ll_twobtn, which sorts before dialog_btn_ok, matching their values.
	 */
	public static int dialog_btn_left=0x7F0900B9;
	public static int dialog_btn_ll=0x7F0900BA;
	public static int dialog_btn_ll_twobtn=0x7F0900BB;
	public static int dialog_btn_ok=0x7F0900BC;
	public static int dialog_btn_right=0x7F0900BD;
	/**
	 * The dialog_camera_ fields cover four positions, each with _img, _ll and _tv, in 12
	 * consecutive indexes from 0xBF to 0xCA. Each position takes three slots in the order img, ll,
	 * tv. For example, bottom_right starts at 0xC2, so bottom_right_tv is 0xC4.
	 */
	public static int dialog_camera_bottom_left_img=0x7F0900BF;
	public static int dialog_camera_bottom_left_ll=0x7F0900C0;
	public static int dialog_camera_bottom_left_tv=0x7F0900C1;
	public static int dialog_camera_bottom_right_img=0x7F0900C2;
	public static int dialog_camera_bottom_right_ll=0x7F0900C3;
	public static int dialog_camera_bottom_right_tv=0x7F0900C4;
	public static int dialog_camera_top_left_img=0x7F0900C5;
	public static int dialog_camera_top_left_ll=0x7F0900C6;
	public static int dialog_camera_top_left_tv=0x7F0900C7;
	public static int dialog_camera_top_right_img=0x7F0900C8;
	public static int dialog_camera_top_right_ll=0x7F0900C9;
	public static int dialog_camera_top_right_tv=0x7F0900CA;
	public static int dialog_cancel=0x7F0900CB;
	public static int dialog_confirm=0x7F0900CC;
	public static int dialog_content=0x7F0900CD;
	public static int dialog_content_ll=0x7F0900CE;
	public static int dialog_content_view_ll=0x7F0900CF;
	public static int dialog_custom_layout=0x7F0900D0;
	public static int dialog_custom_view=0x7F0900D1;
	public static int dialog_custom_view_ll=0x7F0900D2;
	/**
	 * dialog_divider_horizontaln has index 0xD4 + n for n from 0 to 2, and dialog_divider_vertical
	 * follows at 0xD7.
	 */
	public static int dialog_divider_content_view=0x7F0900D3;
	public static int dialog_divider_horizontal0=0x7F0900D4;
	public static int dialog_divider_horizontal1=0x7F0900D5;
	public static int dialog_divider_horizontal2=0x7F0900D6;
	public static int dialog_divider_vertical=0x7F0900D7;
	/**
	 * dialog_share_title (0xEA) comes before dialog_title (0xEB) because "dialog_s" sorts before
	 * "dialog_t", even though the two are declared far apart in meaning.
	 */
	public static int dialog_list_close=0x7F0900D8;
	public static int dialog_list_ll=0x7F0900D9;
	public static int dialog_list_title=0x7F0900DA;
	public static int dialog_main_img=0x7F0900DB;
	public static int dialog_main_img_anim=0x7F0900DC;
	public static int dialog_main_msg=0x7F0900DD;
	public static int dialog_no=0x7F0900DE;
	public static int dialog_ok=0x7F0900DF;
	public static int dialog_prompt=0x7F0900E0;
	public static int dialog_prompt_ll_btn=0x7F0900E1;
	public static int dialog_prompt_ll_content=0x7F0900E2;
	public static int dialog_radiogroup_title=0x7F0900E3;
	public static int dialog_select=0x7F0900E4;
	public static int dialog_share_btn_ll=0x7F0900E5;
	public static int dialog_share_cancel=0x7F0900E6;
    public static int dialog_share_grid=0x7F0900E7;
    public static int dialog_share_gridview_item_img=0x7F0900E8;
    public static int dialog_share_line=0x7F0900E9;
    public static int dialog_share_title=0x7F0900EA;
	public static int dialog_title=0x7F0900EB;

	/**
	 * The seven dialog_unbind_ fields take 0xEC to 0xF2. foot_btn_left then jumps to 0x10B,
	 * skipping 0x10A − 0xF3 + 1 = 24 index values.
	 */
	public static int dialog_unbind_btn_left=0x7F0900EC;
	public static int dialog_unbind_btn_ll=0x7F0900ED;
	public static int dialog_unbind_btn_right=0x7F0900EE;
	public static int dialog_unbind_content=0x7F0900EF;
	public static int dialog_unbind_content_ll=0x7F0900F0;
	public static int dialog_unbind_divider_horizontal2=0x7F0900F1;
	public static int dialog_unbind_divider_vertical=0x7F0900F2;
	public static int foot_btn_left=0x7F09010B;
	public static int foot_btn_right=0x7F09010C;

	public static int headImage_ll=0x7F090116;

	public static int head_view=0x7F090117;
	public static int head_view_describe=0x7F090118;
	public static int head_view_left_btn=0x7F090119;
	public static int head_view_left_layout=0x7F09011A;
	public static int head_view_left_tv=0x7F09011B;
	public static int head_view_right_btn=0x7F09011C;
	public static int head_view_right_layout=0x7F09011D;
	public static int head_view_right_tv=0x7F09011E;
	public static int head_view_title_icon=0x7F09011F;
	public static int head_view_title_layout=0x7F090120;
	public static int head_view_title_tv=0x7F090121;
	/**
	 * The heart_rate_monitor_ fields have the same seven suffixes, in the same order, as the
	 * outsit_remind_ and sleep_time_setting_ groups further down. Each suffix therefore sits at
	 * the same offset from its group's first value: here the base is 0x122, so tv_stop is 0x122 +
	 * 6 = 0x128.
	 */
	public static int heart_rate_monitor_rl_start=0x7F090122;
	public static int heart_rate_monitor_rl_stop=0x7F090123;
	public static int heart_rate_monitor_start=0x7F090124;
	public static int heart_rate_monitor_stop=0x7F090125;
	public static int heart_rate_monitor_switchbutton_function=0x7F090126;
	public static int heart_rate_monitor_tv_start=0x7F090127;
	public static int heart_rate_monitor_tv_stop=0x7F090128;
	/**
	 * hour (0x12E) and hour_pv (0x12F) are adjacent. The matching minute_pv is at 0x1DD, because
	 * its value follows its own sort position.
	 */
	public static int hour=0x7F09012E;
	public static int hour_pv=0x7F09012F;
	/**
	 * imageViewn has index 0x135 + n for n from 1 to 5; for example, imageView3 is 0x138.
	 */
	public static int imageView1=0x7F090136;
	public static int imageView2=0x7F090137;
	public static int imageView3=0x7F090138;
	public static int imageView4=0x7F090139;
	public static int imageView5=0x7F09013A;
	/**
	 * left_menu_rl (0x149) precedes leftmenu_about (0x14A) because the underscore, 0x5F, sorts
	 * below the letter m, 0x6D.
	 */
	public static int left_menu_rl=0x7F090149;

	public static int leftmenu_about=0x7F09014A;
	public static int leftmenu_device=0x7F09014B;
	public static int leftmenu_guide=0x7F09014C;
	public static int leftmenu_head_img=0x7F09014D;
	public static int leftmenu_ll_bottom=0x7F09014E;
	public static int leftmenu_name=0x7F09014F;
	public static int leftmenu_remind=0x7F090150;
	public static int leftmenu_scrollview=0x7F090151;
	public static int leftmenu_setting=0x7F090152;
	/**
	 * linearLayoutn has index 0x156 + n for n from 1 to 3.
	 */
	public static int linearLayout1=0x7F090157;
	public static int linearLayout2=0x7F090158;
	public static int linearLayout3=0x7F090159;
	/**
	 * The load_ and loading_ names leave gaps: 0x15D to 0x15F and 0x161 to 0x162 have no field
	 * here. Neighbouring names therefore do not mean neighbouring values.
	 */
	public static int load_more_layout=0x7F09015C;
	public static int loading_icon=0x7F090160;
	public static int loadmore_view=0x7F090163;
	public static int loadstate_iv=0x7F090164;
	public static int loadstate_tv=0x7F090165;
	/**
	 * From main_draglayout (0x166) through main_title_rl (0x1D7) the indexes are contiguous: 0x1D7
	 * − 0x166 + 1 = 114, which matches the 114 fields in that run.
	 */
	public static int main_draglayout=0x7F090166;
	public static int main_sub_background=0x7F090167;
	public static int main_sub_battery=0x7F090168;
	public static int main_sub_battery_ll=0x7F090169;
	public static int main_sub_calorie=0x7F09016A;
	public static int main_sub_camera=0x7F09016B;
	public static int main_sub_cardiopulmonary_exercise=0x7F09016C;
	public static int main_sub_cover=0x7F09016D;
	public static int main_sub_date=0x7F09016E;
	public static int main_sub_date_day=0x7F09016F;
	public static int main_sub_date_month=0x7F090170;
	public static int main_sub_date_week=0x7F090171;
	public static int main_sub_distance=0x7F090172;
	public static int main_sub_distance_unit=0x7F090173;
	public static int main_sub_fat_exercise=0x7F090174;
	/**
	 * The heartrate0 and heartrate1 fields interleave by name, not by number:
	 * main_sub_heartrate0_progress_layout (0x178) sits directly before main_sub_heartrate1
	 * (0x179).
	 */
	public static int main_sub_heartrate0=0x7F090175;
	public static int main_sub_heartrate0_layout=0x7F090176;
	public static int main_sub_heartrate0_progress_img=0x7F090177;
	public static int main_sub_heartrate0_progress_layout=0x7F090178;
	public static int main_sub_heartrate1=0x7F090179;
	public static int main_sub_heartrate1_btn=0x7F09017A;
	public static int main_sub_heartrate1_layout=0x7F09017B;
	public static int main_sub_heartrate1_progress=0x7F09017C;
	public static int main_sub_heartrate1_progress_layout=0x7F09017D;
	public static int main_sub_heartrate_avg=0x7F09017E;
	public static int main_sub_heartrate_ll=0x7F09017F;
	public static int main_sub_heartrate_max=0x7F090180;
	public static int main_sub_heartrate_min=0x7F090181;
	public static int main_sub_horizontalscrollview=0x7F090182;
	public static int main_sub_layout_1=0x7F090183;
	public static int main_sub_layout_data=0x7F090184;
	public static int main_sub_line_view=0x7F090185;
	public static int main_sub_nextpart=0x7F090186;
	public static int main_sub_nextpart_heartrate1=0x7F090187;
	public static int main_sub_nextpart_heartrate1_layout=0x7F090188;
	public static int main_sub_nextpart_heartrate1_recyclerview=0x7F090189;
	public static int main_sub_nextpart_heartrate1_title=0x7F09018A;
	public static int main_sub_nextpart_normal=0x7F09018B;
	public static int main_sub_nextpart_normal_layout=0x7F09018C;
	public static int main_sub_nextpart_normal_layout_date=0x7F09018D;
	/**
	 * Each main_sub_nextpart_sleep0_ field with an _tv companion sits one index below it; for
	 * example, _end is 0x18F and _end_tv is 0x190.
	 */
	public static int main_sub_nextpart_sleep0=0x7F09018E;
	public static int main_sub_nextpart_sleep0_end=0x7F09018F;
	public static int main_sub_nextpart_sleep0_end_tv=0x7F090190;
	public static int main_sub_nextpart_sleep0_h=0x7F090191;
	public static int main_sub_nextpart_sleep0_h_tv=0x7F090192;
	public static int main_sub_nextpart_sleep0_layout=0x7F090193;
	public static int main_sub_nextpart_sleep0_m=0x7F090194;
	public static int main_sub_nextpart_sleep0_m_tv=0x7F090195;
	public static int main_sub_nextpart_sleep0_other_layout=0x7F090196;
	public static int main_sub_nextpart_sleep0_start=0x7F090197;
	public static int main_sub_nextpart_sleep0_start_tv=0x7F090198;
	public static int main_sub_nextpart_sleep0_tv1=0x7F090199;
	public static int main_sub_nextpart_sleep0_view=0x7F09019A;
	public static int main_sub_outdoor=0x7F09019B;
	public static int main_sub_peak_exercise=0x7F09019C;
	public static int main_sub_progress_heartrate=0x7F09019D;
	public static int main_sub_progress_percent_step=0x7F09019E;
	public static int main_sub_progress_sleep_h=0x7F09019F;
	public static int main_sub_progress_sleep_m=0x7F0901A0;
	public static int main_sub_progress_step=0x7F0901A1;
	/**
	 * Each main_sub_sleep0_other_progressN block has six fields, in the order base, _layout, _tv,
	 * _tv1, _tv2, _tv_layout. The base therefore sits at 0x1A6 + 6 × (N − 1); for N = 3 that is
	 * 0x1A6 + 12 = 0x1B2, which matches the literal.
	 */
	public static int main_sub_sleep0=0x7F0901A2;
	public static int main_sub_sleep0_layout=0x7F0901A3;
	public static int main_sub_sleep0_other_layout=0x7F0901A4;
	public static int main_sub_sleep0_other_line=0x7F0901A5;
	public static int main_sub_sleep0_other_progress1=0x7F0901A6;
	public static int main_sub_sleep0_other_progress1_layout=0x7F0901A7;
	public static int main_sub_sleep0_other_progress1_tv=0x7F0901A8;
	public static int main_sub_sleep0_other_progress1_tv1=0x7F0901A9;
	public static int main_sub_sleep0_other_progress1_tv2=0x7F0901AA;
	public static int main_sub_sleep0_other_progress1_tv_layout=0x7F0901AB;
	public static int main_sub_sleep0_other_progress2=0x7F0901AC;
	public static int main_sub_sleep0_other_progress2_layout=0x7F0901AD;
	public static int main_sub_sleep0_other_progress2_tv=0x7F0901AE;
	public static int main_sub_sleep0_other_progress2_tv1=0x7F0901AF;
	public static int main_sub_sleep0_other_progress2_tv2=0x7F0901B0;
	public static int main_sub_sleep0_other_progress2_tv_layout=0x7F0901B1;
	public static int main_sub_sleep0_other_progress3=0x7F0901B2;
	public static int main_sub_sleep0_other_progress3_layout=0x7F0901B3;
	public static int main_sub_sleep0_other_progress3_tv=0x7F0901B4;
	public static int main_sub_sleep0_other_progress3_tv1=0x7F0901B5;
	public static int main_sub_sleep0_other_progress3_tv2=0x7F0901B6;
	public static int main_sub_sleep0_other_progress3_tv_layout=0x7F0901B7;
	public static int main_sub_sleep0_other_progress4=0x7F0901B8;
	public static int main_sub_sleep0_other_progress4_layout=0x7F0901B9;
	public static int main_sub_sleep0_other_progress4_tv=0x7F0901BA;
	public static int main_sub_sleep0_other_progress4_tv1=0x7F0901BB;
	public static int main_sub_sleep0_other_progress4_tv2=0x7F0901BC;
	public static int main_sub_sleep0_other_progress4_tv_layout=0x7F0901BD;
	/**
	 * The main_sub_sleep0_progress_ fields (0x1BE to 0x1C0) sort after every other_ block because
	 * "p" follows "o".
	 */
	public static int main_sub_sleep0_progress_h=0x7F0901BE;
	public static int main_sub_sleep0_progress_layout=0x7F0901BF;
	public static int main_sub_sleep0_progress_m=0x7F0901C0;
	public static int main_sub_sleep0_quality=0x7F0901C1;
	public static int main_sub_sleep1=0x7F0901C2;
	public static int main_sub_sleep1_layout=0x7F0901C3;
	public static int main_sub_sleep1_progress_layout=0x7F0901C4;
	public static int main_sub_sleep_deep_h=0x7F0901C5;
	public static int main_sub_sleep_deep_m=0x7F0901C6;
	public static int main_sub_sleep_light_h=0x7F0901C7;
	public static int main_sub_sleep_light_m=0x7F0901C8;
	public static int main_sub_sleep_ll=0x7F0901C9;
	public static int main_sub_sleep_normal_h=0x7F0901CA;
	public static int main_sub_sleep_normal_m=0x7F0901CB;
	public static int main_sub_sport0=0x7F0901CC;
	public static int main_sub_sport0_layout=0x7F0901CD;
	public static int main_sub_sport0_progress_layout=0x7F0901CE;
	public static int main_sub_sport_ll=0x7F0901CF;
	public static int main_sub_test=0x7F0901D0;
	/**
	 * The main_title_btn_ fields take 0x1D1 to 0x1D6. main_title_rl closes the contiguous main_
	 * run at 0x1D7.
	 */
	public static int main_title_btn_heartrate=0x7F0901D1;
	public static int main_title_btn_left=0x7F0901D2;
	public static int main_title_btn_ll=0x7F0901D3;
	public static int main_title_btn_right=0x7F0901D4;
	public static int main_title_btn_sleep=0x7F0901D5;
	public static int main_title_btn_sport=0x7F0901D6;
	public static int main_title_rl=0x7F0901D7;
	/**
	 * mins (0x1DC), minute_pv (0x1DD) and monospace (0x1DE) share no prefix yet have adjacent
	 * values. Adjacent values here mean only adjacent sort positions, never related views.
	 */
	public static int mins=0x7F0901DC;
	public static int minute_pv=0x7F0901DD;
	public static int monospace=0x7F0901DE;
	public static int month=0x7F0901DF;
	public static int my_circleprogress=0x7F0901E2;
	public static int my_rl_content=0x7F0901E3;
	/**
	 * The navigation groups span 0x1E4 to 0x1FD, 26 fields with no gap. Each group has a different
	 * number of members (3, 7, 5, 6 and 4), so no fixed stride links navigationN to a base value.
	 */
	public static int navigation1_btn_finish=0x7F0901E4;
	public static int navigation1_btn_next=0x7F0901E5;
	public static int navigation1_tv=0x7F0901E6;
	public static int navigation2_btn_finish=0x7F0901E7;
	public static int navigation2_btn_next=0x7F0901E8;
	public static int navigation2_img=0x7F0901E9;
	public static int navigation2_tv1=0x7F0901EA;
	public static int navigation2_tv2=0x7F0901EB;
	public static int navigation2_tv3=0x7F0901EC;
	public static int navigation2_tv4=0x7F0901ED;
	public static int navigation2_tv5=0x7F0901EE;
	public static int navigation3_btn_finish=0x7F0901EF;
	public static int navigation3_btn_next=0x7F0901F0;
	public static int navigation3_img=0x7F0901F1;
	public static int navigation3_tv1=0x7F0901F2;
	public static int navigation3_tv2=0x7F0901F3;
	public static int navigation4_btn_finish=0x7F0901F4;
	public static int navigation4_btn_next=0x7F0901F5;
	public static int navigation4_tv1=0x7F0901F6;
	public static int navigation4_tv2=0x7F0901F7;
	public static int navigation4_tv3=0x7F0901F8;
	public static int navigation4_tv4=0x7F0901F9;
	public static int navigation5_btn_over=0x7F0901FA;
	public static int navigation5_tv1=0x7F0901FB;
	public static int navigation5_tv2=0x7F0901FC;
	public static int navigation5_tv3=0x7F0901FD;
	/**
	 * The nextpart_heartrate1_item fields take 0x201 to 0x206. The bare _item comes first because
	 * a shorter name sorts before any longer name that begins with it.
	 */
	public static int nextpart_heartrate1_item=0x7F090201;
	public static int nextpart_heartrate1_item_data=0x7F090202;
	public static int nextpart_heartrate1_item_date=0x7F090203;
	public static int nextpart_heartrate1_item_time=0x7F090204;
	public static int nextpart_heartrate1_item_unit=0x7F090205;
	public static int nextpart_heartrate1_item_week=0x7F090206;
	public static int normal=0x7F090209;
	/**
	 * The notify_alarm_ fields take 0x20E to 0x211, after 0x20A to 0x20D are skipped.
	 */
	public static int notify_alarm_img_cover=0x7F09020E;
	public static int notify_alarm_img_stop=0x7F09020F;
	public static int notify_alarm_layout=0x7F090210;
	public static int notify_alarm_tv_music_name=0x7F090211;
	/**
	 * The outdoor_ fields run without a gap from 0x215 to 0x259, which is 69 fields. Inserting a
	 * literal inside this range would collide with an existing field.
	 */
	public static int outdoor_btn_start_timer=0x7F090215;
	public static int outdoor_btn_tasks=0x7F090216;
	public static int outdoor_history_item_date=0x7F090217;
	public static int outdoor_history_item_distance=0x7F090218;
	public static int outdoor_history_item_distance_unit=0x7F090219;
	public static int outdoor_history_item_duration=0x7F09021A;
	public static int outdoor_history_item_flag=0x7F09021B;
	public static int outdoor_history_item_icon=0x7F09021C;
	public static int outdoor_history_recyclerview=0x7F09021D;
	public static int outdoor_layout_timer=0x7F09021E;
	public static int outdoor_mapview=0x7F09021F;
	public static int outdoor_sport_amap_distance=0x7F090220;
	public static int outdoor_sport_amap_distance_unit=0x7F090221;
	public static int outdoor_sport_amap_duration=0x7F090222;
	public static int outdoor_sport_amap_duration_unit=0x7F090223;
	public static int outdoor_sport_amap_img_maptype=0x7F090224;
	public static int outdoor_sport_amap_layout=0x7F090225;
	public static int outdoor_sport_amap_layout_data=0x7F090226;
	public static int outdoor_sport_amap_layout_maptype=0x7F090227;
	public static int outdoor_sport_amap_layout_unit=0x7F090228;
	public static int outdoor_sport_amap_speed=0x7F090229;
	public static int outdoor_sport_amap_speed_unit=0x7F09022A;
	public static int outdoor_sport_btn_pause=0x7F09022B;
	public static int outdoor_sport_btn_resume=0x7F09022C;
	public static int outdoor_sport_btn_stop=0x7F09022D;
	public static int outdoor_sport_distance=0x7F09022E;
	public static int outdoor_sport_distance_unit=0x7F09022F;
	public static int outdoor_sport_duration=0x7F090230;
	public static int outdoor_sport_duration_unit=0x7F090231;
	public static int outdoor_sport_img_go_amap=0x7F090232;
	public static int outdoor_sport_img_go_sport=0x7F090233;
	public static int outdoor_sport_layout1=0x7F090234;
	public static int outdoor_sport_layout2=0x7F090235;
	public static int outdoor_sport_layout_amap=0x7F090236;
	public static int outdoor_sport_layout_data=0x7F090237;
	/**
	 * The four outdoor_sport_maptype_ fields take 0x238 to 0x23B in name order.
	 */
	public static int outdoor_sport_maptype_basicmap=0x7F090238;
	public static int outdoor_sport_maptype_navimap=0x7F090239;
	public static int outdoor_sport_maptype_nightmap=0x7F09023A;
	public static int outdoor_sport_maptype_rsmap=0x7F09023B;
	public static int outdoor_sport_mapview=0x7F09023C;
	public static int outdoor_sport_marker=0x7F09023D;
	public static int outdoor_sport_speed=0x7F09023E;
	public static int outdoor_sport_speed_unit=0x7F09023F;
	public static int outdoor_sport_stepcount=0x7F090240;
	public static int outdoor_sport_stepcount_real=0x7F090241;
	public static int outdoor_trajectory_calorie=0x7F090242;
	public static int outdoor_trajectory_calorie_unit=0x7F090243;
	public static int outdoor_trajectory_distance=0x7F090244;
	public static int outdoor_trajectory_distance_unit=0x7F090245;
	public static int outdoor_trajectory_duration=0x7F090246;
	public static int outdoor_trajectory_duration_unit=0x7F090247;
	public static int outdoor_trajectory_layout=0x7F090248;
	public static int outdoor_trajectory_layout_data1=0x7F090249;
	public static int outdoor_trajectory_layout_data2=0x7F09024A;
	public static int outdoor_trajectory_layout_unit1=0x7F09024B;
	public static int outdoor_trajectory_layout_unit2=0x7F09024C;
	public static int outdoor_trajectory_mapview=0x7F09024D;
	public static int outdoor_trajectory_pace=0x7F09024E;
	public static int outdoor_trajectory_pace_unit=0x7F09024F;
	public static int outdoor_trajectory_speed=0x7F090250;
	public static int outdoor_trajectory_speed_unit=0x7F090251;
	public static int outdoor_trajectory_start_icon=0x7F090252;
	public static int outdoor_trajectory_start_time=0x7F090253;
	public static int outdoor_trajectory_step=0x7F090254;
	public static int outdoor_trajectory_step_unit=0x7F090255;
	public static int outdoor_trajectory_stop_icon=0x7F090256;
	public static int outdoor_trajectory_stride=0x7F090257;
	public static int outdoor_trajectory_stride_unit=0x7F090258;
	public static int outdoor_tv_timer=0x7F090259;
	/**
	 * The outsit_remind_ group starts at 0x25A, so its seven suffixes land at the same offsets as
	 * in heart_rate_monitor_; for example, switchbutton_function is base + 4 = 0x25E.
	 */
	public static int outsit_remind_rl_start=0x7F09025A;
	public static int outsit_remind_rl_stop=0x7F09025B;
	public static int outsit_remind_start=0x7F09025C;
	public static int outsit_remind_stop=0x7F09025D;
	public static int outsit_remind_switchbutton_function=0x7F09025E;
	public static int outsit_remind_tv_start=0x7F09025F;
	public static int outsit_remind_tv_stop=0x7F090260;
	/**
	 * pull_icon (0x26E) comes before pullup_icon (0x26F) because the underscore sorts below the
	 * letter u.
	 */
	public static int pull_icon=0x7F09026E;
	public static int pullup_icon=0x7F09026F;
	public static int radio0=0x7F090271;
	public static int radio1=0x7F090272;
	public static int refresh_head_layout=0x7F090275;
	public static int refresh_view=0x7F090276;
	public static int refreshing_icon=0x7F090277;
	public static int relativelayout0=0x7F090278;
	public static int remind_rl_clock=0x7F090279;
	/**
	 * remind_switch_itemn (0x279 + n, for n from 1 to 8) and remind_switch_item_n (0x281 + n, for
	 * n from 1 to 9) are separate fields. item3 is 0x27C but item_3 is 0x284, so mixing up the two
	 * spellings looks up a different id.
	 */
	public static int remind_switch_item1=0x7F09027A;
	public static int remind_switch_item2=0x7F09027B;
	public static int remind_switch_item3=0x7F09027C;
	public static int remind_switch_item4=0x7F09027D;
	public static int remind_switch_item5=0x7F09027E;
	public static int remind_switch_item6=0x7F09027F;
	public static int remind_switch_item7=0x7F090280;
	public static int remind_switch_item8=0x7F090281;
	public static int remind_switch_item_1=0x7F090282;
	public static int remind_switch_item_2=0x7F090283;
	public static int remind_switch_item_3=0x7F090284;
	public static int remind_switch_item_4=0x7F090285;
	public static int remind_switch_item_5=0x7F090286;
	public static int remind_switch_item_6=0x7F090287;
	public static int remind_switch_item_7=0x7F090288;
	public static int remind_switch_item_8=0x7F090289;
	public static int remind_switch_item_9=0x7F09028A;
	public static int remind_switch_layout=0x7F09028B;
	public static int remind_switch_ll_default=0x7F09028C;
	public static int remind_switch_ll_extend=0x7F09028D;
	/**
	 * The 17 remind_switchbutton_ fields take 0x28E to 0x29E. Their order is strict character
	 * order, not dictionary order ignoring case: _line (0x292) comes before _linkedIn (0x293)
	 * because e sorts below k.
	 */
	public static int remind_switchbutton_call=0x7F09028E;
	public static int remind_switchbutton_facebook=0x7F09028F;
	public static int remind_switchbutton_instagram=0x7F090290;
	public static int remind_switchbutton_kakaoTalk=0x7F090291;
	public static int remind_switchbutton_line=0x7F090292;
	public static int remind_switchbutton_linkedIn=0x7F090293;
	public static int remind_switchbutton_mail=0x7F090294;
	public static int remind_switchbutton_more=0x7F090295;
	public static int remind_switchbutton_qq=0x7F090296;
	public static int remind_switchbutton_skype=0x7F090297;
	public static int remind_switchbutton_sms=0x7F090298;
	public static int remind_switchbutton_telegram=0x7F090299;
	public static int remind_switchbutton_tiktok=0x7F09029A;
	public static int remind_switchbutton_twitter=0x7F09029B;
	public static int remind_switchbutton_viber=0x7F09029C;
	public static int remind_switchbutton_weixin=0x7F09029D;
	public static int remind_switchbutton_whatsapp=0x7F09029E;
	/**
	 * rgSex (0x2A0) and rl_dialog (0x2A4) follow refresh_ and remind_ by letter order ra, re, rg,
	 * rl; 0x2A1 to 0x2A3 have no field.
	 */
	public static int rgSex=0x7F0902A0;
	public static int rl_dialog=0x7F0902A4;
	public static int sans=0x7F0902A5;
	public static int scrollView1=0x7F0902AB;
	public static int serif=0x7F0902B7;
	/**
	 * The 25 setting_ fields fill 0x2B8 to 0x2D0 with no gap. The blank line before
	 * setting_find_device_status does not interrupt the sequence.
	 */
	public static int setting_bright_switchbutton=0x7F0902B8;
	public static int setting_check_time_layout=0x7F0902B9;
	public static int setting_check_time_tv=0x7F0902BA;
	public static int setting_check_time_tv5=0x7F0902BB;
	public static int setting_distance_unit=0x7F0902BC;

	public static int setting_find_device_status=0x7F0902BD;
	public static int setting_ll_bright_switch=0x7F0902BE;
	public static int setting_ll_check_time=0x7F0902BF;
	public static int setting_ll_find_device=0x7F0902C0;
	public static int setting_ll_heartrate=0x7F0902C1;
	public static int setting_ll_outsit_remind=0x7F0902C2;
	public static int setting_ll_sleep_time=0x7F0902C3;
	public static int setting_ll_step_target=0x7F0902C4;
	public static int setting_rl_background=0x7F0902C5;
	public static int setting_rl_bright_switch=0x7F0902C6;
	public static int setting_rl_check_time=0x7F0902C7;
	public static int setting_rl_distance_unit=0x7F0902C8;
	public static int setting_rl_find_device=0x7F0902C9;
	public static int setting_rl_heartrate=0x7F0902CA;
	public static int setting_rl_outsit_remind=0x7F0902CB;
	public static int setting_rl_sleep_time=0x7F0902CC;
	public static int setting_rl_step_target=0x7F0902CD;
	public static int setting_rl_time_unit=0x7F0902CE;
	public static int setting_step_target=0x7F0902CF;
	public static int setting_time_unit=0x7F0902D0;
	/**
	 * sleep0_other_progressN_layout has index 0x2D8 + N. It is a different field, with a different
	 * value, from main_sub_sleep0_other_progressN_layout: for N = 1 the values are 0x2D9 and
	 * 0x1A7.
	 */
	public static int sleep0_other_progress1_layout=0x7F0902D9;
	public static int sleep0_other_progress2_layout=0x7F0902DA;
	public static int sleep0_other_progress3_layout=0x7F0902DB;
	public static int sleep0_other_progress4_layout=0x7F0902DC;
	/**
	 * sleep_time_setting_ repeats the seven-suffix layout from base 0x2DD, so tv_stop is 0x2DD + 6
	 * = 0x2E3.
	 */
	public static int sleep_time_setting_rl_start=0x7F0902DD;
	public static int sleep_time_setting_rl_stop=0x7F0902DE;
	public static int sleep_time_setting_start=0x7F0902DF;
	public static int sleep_time_setting_stop=0x7F0902E0;
	public static int sleep_time_setting_switchbutton_function=0x7F0902E1;
	public static int sleep_time_setting_tv_start=0x7F0902E2;
	public static int sleep_time_setting_tv_stop=0x7F0902E3;
	/**
	 * state_iv and state_tv (0x2F4, 0x2F5) are separate from loadstate_iv and loadstate_tv (0x164,
	 * 0x165), even though the names end alike.
	 */
	public static int state_iv=0x7F0902F4;
	public static int state_tv=0x7F0902F5;
	/**
	 * There is no textView3, and the values stay contiguous anyway, so the suffix does not predict
	 * the index. textView4 is 0x30F, directly after textView2 at 0x30E. These names also differ in
	 * case from TextView01 and are separate fields.
	 */
	public static int textView2=0x7F09030E;
	public static int textView4=0x7F09030F;
	public static int textView5=0x7F090310;
	public static int textView6=0x7F090311;
	public static int textView7=0x7F090312;
	public static int textView8=0x7F090313;
	/**
	 * timePicker1 (0x315) comes before time_layout_title (0x316) because uppercase P, 0x50, sorts
	 * below the underscore, 0x5F.
	 */
	public static int timePicker1=0x7F090315;
	public static int time_layout_title=0x7F090316;
	public static int time_setting4_over=0x7F090317;
	public static int time_setting_btn_layout=0x7F090318;
	public static int time_setting_btn_left=0x7F090319;
	public static int time_setting_btn_right=0x7F09031A;
	public static int time_setting_circle_bg=0x7F09031B;
	public static int time_setting_circle_tv=0x7F09031C;
	public static int time_setting_circlerview=0x7F09031D;
	public static int time_setting_dial=0x7F09031E;
	public static int time_setting_img=0x7F09031F;
	public static int time_setting_next=0x7F090320;
	public static int time_setting_scale=0x7F090321;
	/**
	 * The _h and _m families are laid out alike, five fields each, but time_setting_time_layout
	 * sits between them. So time_setting_time_m (0x328) is time_setting_time_h (0x322) + 6, not +
	 * 5.
	 */
	public static int time_setting_time_h=0x7F090322;
	public static int time_setting_time_h_left_big=0x7F090323;
	public static int time_setting_time_h_left_small=0x7F090324;
	public static int time_setting_time_h_right_big=0x7F090325;
	public static int time_setting_time_h_right_small=0x7F090326;
	public static int time_setting_time_layout=0x7F090327;
	public static int time_setting_time_m=0x7F090328;
	public static int time_setting_time_m_left_big=0x7F090329;
	public static int time_setting_time_m_left_small=0x7F09032A;
	public static int time_setting_time_m_right_big=0x7F09032B;
	public static int time_setting_time_m_right_small=0x7F09032C;
	/**
	 * The tv_device_ and tv_line fields take 0x336 to 0x33A; 0x32D to 0x335 have no field.
	 */
	public static int tv_device_mac=0x7F090336;
	public static int tv_device_name=0x7F090337;
	public static int tv_device_rssi=0x7F090338;
	public static int tv_device_rssi_img=0x7F090339;
	public static int tv_line=0x7F09033A;
	/**
	 * The 30 userinfo_ fields fill 0x340 to 0x35D with no gap. Within them, _et_, _head_, _rl_ and
	 * _tv_ follow one another by character order.
	 */
	public static int userinfo_et_birthday=0x7F090340;
	public static int userinfo_et_height=0x7F090341;
	public static int userinfo_et_name=0x7F090342;
	public static int userinfo_et_sex=0x7F090343;
	public static int userinfo_et_step_target=0x7F090344;
	public static int userinfo_et_weight=0x7F090345;
	public static int userinfo_head_img=0x7F090346;
	public static int userinfo_rl_birthday=0x7F090347;
	public static int userinfo_rl_distance_unit=0x7F090348;
	public static int userinfo_rl_headimg=0x7F090349;
	public static int userinfo_rl_height=0x7F09034A;
	public static int userinfo_rl_name=0x7F09034B;
	public static int userinfo_rl_sex=0x7F09034C;
	public static int userinfo_rl_step_target=0x7F09034D;
	public static int userinfo_rl_time_unit=0x7F09034E;
	public static int userinfo_rl_weight=0x7F09034F;
	public static int userinfo_tv_birthday=0x7F090350;
	public static int userinfo_tv_distance=0x7F090351;
	public static int userinfo_tv_distance_unit=0x7F090352;
	public static int userinfo_tv_headimg=0x7F090353;
	public static int userinfo_tv_height=0x7F090354;
	public static int userinfo_tv_height_unit=0x7F090355;
	public static int userinfo_tv_name=0x7F090356;
	public static int userinfo_tv_sex=0x7F090357;
	public static int userinfo_tv_step_target=0x7F090358;
	public static int userinfo_tv_step_target_unit=0x7F090359;
	public static int userinfo_tv_time=0x7F09035A;
	public static int userinfo_tv_time_unit=0x7F09035B;
	public static int userinfo_tv_weight=0x7F09035C;
	public static int userinfo_tv_weight_unit=0x7F09035D;
	/**
	 * The view_agreement_ fields take 0x35F to 0x362. They are separate from agreement_checkBox
	 * and agreement_webview near the top of the file.
	 */
	public static int view_agreement_btn_left=0x7F09035F;
	public static int view_agreement_btn_right=0x7F090360;
	public static int view_agreement_content=0x7F090361;
	public static int view_agreement_title=0x7F090362;
	/**
	 * The 27 wizardpage_ fields fill 0x36C to 0x386 with no gap. The _dian names are used as they
	 * stand, and each sits directly after its companion field.
	 */
	public static int wizardpage_birthday_day=0x7F09036C;
	public static int wizardpage_birthday_month=0x7F09036D;
	public static int wizardpage_birthday_tv_day=0x7F09036E;
	public static int wizardpage_birthday_tv_month=0x7F09036F;
	public static int wizardpage_birthday_tv_year=0x7F090370;
	public static int wizardpage_birthday_year=0x7F090371;
	public static int wizardpage_body_layout=0x7F090372;
	public static int wizardpage_foot_layout=0x7F090373;
	public static int wizardpage_head_et_name=0x7F090374;
	public static int wizardpage_head_img=0x7F090375;
	public static int wizardpage_head_tv_name=0x7F090376;
	public static int wizardpage_hw_height=0x7F090377;
	public static int wizardpage_hw_pv_height=0x7F090378;
	public static int wizardpage_hw_pv_weight=0x7F090379;
	public static int wizardpage_hw_tv_height=0x7F09037A;
	public static int wizardpage_hw_tv_height_dian=0x7F09037B;
	public static int wizardpage_hw_tv_weight=0x7F09037C;
	public static int wizardpage_hw_tv_weight_dian=0x7F09037D;
	public static int wizardpage_hw_weight=0x7F09037E;
	public static int wizardpage_sex_man=0x7F09037F;
	public static int wizardpage_sex_woman=0x7F090380;
	public static int wizardpage_step_distance=0x7F090381;
	public static int wizardpage_step_distance_dian=0x7F090382;
	public static int wizardpage_step_rw=0x7F090383;
	public static int wizardpage_step_target=0x7F090384;
	public static int wizardpage_step_time=0x7F090385;
	public static int wizardpage_step_time_dian=0x7F090386;

	/**
	 * year carries the highest value here, 0x7F09038C, which has index 908 and decimal value
	 * 2131296256 + 908 = 2131297164. Every value in the file starts with 0x7F, so the sign bit is
	 * clear and each value is a positive int.
	 */
	public static int year=0x7F09038C;

	/**
	 * Because this is the only constructor, Java adds no default public one, so new R$id()
	 * compiles only inside this class, and nothing inside calls it.
	 */
	private R$id() {}
}
