/*
 * Describes custom attribute sets. Each set is a public int[] of attribute IDs in ascending order,
 * plus one int field per attribute giving that attribute's position in the array. A reader finds
 * an attribute by indexing the array with the matching field: MenuItem[MenuItem_android_icon] is
 * MenuItem[0], which is 16842754. The index fields are listed by name, not by position. Arrays and
 * fields are static and not final, so changing an array element or an index field at run time
 * changes which ID an index selects for every reader.
 */
package com.wellevo.j_style;

public final class R$styleable {
    /**
     * MenuItem holds 25 IDs. The 13 smaller values, 16842754 to 16843375, are reached through the
     * android_ index fields 0 to 12, and the 12 larger values through the other fields, 13 to 24.
     */
    public static int[] MenuItem = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968612, 2130968620, 2130968716, 2130968829, 2130968832, 2130968833, 2130968949, 2130968984, 2130969056, 2130969155};
    public static int MenuItem_actionLayout = 13;
    public static int MenuItem_actionProviderClass = 14;
    public static int MenuItem_actionViewClass = 15;
    public static int MenuItem_alphabeticModifiers = 16;
    /**
     * Reading the fields top to bottom does not walk the array in order:
     * android_alphabeticShortcut is 9 and the next field, android_checkable, is 11.
     */
    public static int MenuItem_android_alphabeticShortcut = 9;
    public static int MenuItem_android_checkable = 11;
    public static int MenuItem_android_checked = 3;
    public static int MenuItem_android_enabled = 1;
    /**
     * MenuItem_android_icon and MenuItem_icon are distinct entries. Index 0 selects 16842754,
     * while MenuItem_icon = 18 selects 2130968829.
     */
    public static int MenuItem_android_icon = 0;
    public static int MenuItem_android_id = 2;
    public static int MenuItem_android_menuCategory = 5;
    public static int MenuItem_android_numericShortcut = 10;
    public static int MenuItem_android_onClick = 12;
    public static int MenuItem_android_orderInCategory = 6;
    public static int MenuItem_android_title = 7;
    public static int MenuItem_android_titleCondensed = 8;
    public static int MenuItem_android_visible = 4;
    public static int MenuItem_contentDescription = 17;
    public static int MenuItem_icon = 18;
    public static int MenuItem_iconTint = 19;
    public static int MenuItem_iconTintMode = 20;
    public static int MenuItem_menu_title = 21;
    public static int MenuItem_numericModifiers = 22;
    public static int MenuItem_showAsAction = 23;
    public static int MenuItem_tooltipText = 24;
    /**
     * RulerWheel holds 13 IDs, and here the alphabetical field order matches the positions 0 to
     * 12. For example, max_value = 7 selects 2130968946 and min_value = 8 selects 2130968953.
     */
    public static int[] RulerWheel = {2130968738, 2130968916, 2130968917, 2130968918, 2130968920, 2130968921, 2130968939, 2130968946, 2130968953, 2130968960, 2130969047, 2130969059, 2130969125};
    public static int RulerWheel_def_value = 0;
    public static int RulerWheel_lineColorMax = 1;
    public static int RulerWheel_lineColorMid = 2;
    public static int RulerWheel_lineColorMin = 3;
    public static int RulerWheel_lineTextColor = 4;
    public static int RulerWheel_line_divider = 5;
    public static int RulerWheel_mask_bg = 6;
    public static int RulerWheel_max_value = 7;
    public static int RulerWheel_min_value = 8;
    public static int RulerWheel_mode = 9;
    public static int RulerWheel_scaleWidth = 10;
    public static int RulerWheel_showScaleValue = 11;
    public static int RulerWheel_text_Size = 12;
    /**
     * Declared ahead of its array Switch_Style, which has the single element 2130969088, so 0 is
     * the only valid index for that set.
     */
    public static int Switch_Style_switchStyle = 0;
    /**
     * SwitchButton holds eight IDs reached through indices 0 to 7; switchTextAppearance = 2
     * selects 2130969089.
     */
    public static int[] SwitchButton = {2130969086, 2130969087, 2130969089, 2130969117, 2130969118, 2130969132, 2130969133, 2130969159};
    public static int SwitchButton_switchMinWidth = 0;
    public static int SwitchButton_switchPadding = 1;
    public static int SwitchButton_switchTextAppearance = 2;
    public static int SwitchButton_textOff = 3;
    public static int SwitchButton_textOn = 4;
    public static int SwitchButton_thumb = 5;
    public static int SwitchButton_thumbTextPadding = 6;
    public static int SwitchButton_track = 7;
    public static int[] Switch_Style = {2130969088};
    /**
     * TasksCompletedView holds seven IDs at positions 0 to 6; ringColor = 4 selects 2130969041.
     */
    public static int[] TasksCompletedView = {2130968674, 2130968681, 2130968830, 2130968831, 2130969041, 2130969078, 2130969091};
    public static int TasksCompletedView_centerIcon = 0;
    public static int TasksCompletedView_circleColor = 1;
    public static int TasksCompletedView_iconScaleHeight = 2;
    public static int TasksCompletedView_iconScaleWidth = 3;
    public static int TasksCompletedView_ringColor = 4;
    public static int TasksCompletedView_strokeWidth = 5;
    public static int TasksCompletedView_tasksRadius = 6;
    /**
     * TextAppearance holds 23 IDs. The 12 android_ fields cover positions 0 to 11 and the other 11
     * fields cover 12 to 22. So android_textColor = 3 selects 16842904, while textColor = 15
     * selects 2130969109.
     */
    public static int[] TextAppearance = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968810, 2130968819, 2130969095, 2130969109, 2130969111, 2130969112, 2130969113, 2130969116, 2130969123, 2130969124, 2130969171};
    public static int TextAppearance_android_fontFamily = 10;
    public static int TextAppearance_android_shadowColor = 6;
    public static int TextAppearance_android_shadowDx = 7;
    public static int TextAppearance_android_shadowDy = 8;
    public static int TextAppearance_android_shadowRadius = 9;
    public static int TextAppearance_android_textColor = 3;
    public static int TextAppearance_android_textColorHint = 4;
    public static int TextAppearance_android_textColorLink = 5;
    public static int TextAppearance_android_textFontWeight = 11;
    public static int TextAppearance_android_textSize = 0;
    public static int TextAppearance_android_textStyle = 2;
    public static int TextAppearance_android_typeface = 1;
    public static int TextAppearance_fontFamily = 12;
    public static int TextAppearance_fontVariationSettings = 13;
    public static int TextAppearance_textAllCaps = 14;
    public static int TextAppearance_textColor = 15;
    public static int TextAppearance_textColorHighlight = 16;
    public static int TextAppearance_textColorHint = 17;
    public static int TextAppearance_textColorLink = 18;
    public static int TextAppearance_textLocale = 19;
    public static int TextAppearance_textSize = 20;
    public static int TextAppearance_textStyle = 21;
    public static int TextAppearance_typeface = 22;
    /**
     * TextViewDrawable holds nine IDs at positions 0 to 8. isAliganCenter = 8 selects the last and
     * largest, 2130968846.
     */
    public static int[] TextViewDrawable = {2130968758, 2130968759, 2130968762, 2130968763, 2130968765, 2130968766, 2130968772, 2130968773, 2130968846};
    public static int TextViewDrawable_drawableBottomHeight = 0;
    public static int TextViewDrawable_drawableBottomWidth = 1;
    public static int TextViewDrawable_drawableLeftHeight = 2;
    public static int TextViewDrawable_drawableLeftWidth = 3;
    public static int TextViewDrawable_drawableRightHeight = 4;
    public static int TextViewDrawable_drawableRightWidth = 5;
    public static int TextViewDrawable_drawableTopHeight = 6;
    public static int TextViewDrawable_drawableTopWidth = 7;
    public static int TextViewDrawable_isAliganCenter = 8;
    /**
     * A one-element set, so mImageView_isRound = 0 is its only index.
     */
    public static int[] mImageView = {2130968848};
    public static int mImageView_isRound = 0;
    /**
     * myattrs holds nine IDs at positions 0 to 8. For example, max = 4 selects 2130968940 and
     * progress = 7 selects 2130969017.
     */
    public static int[] myattrs = {2130968683, 2130968684, 2130968844, 2130968845, 2130968940, 2130968992, 2130968993, 2130969017, 2130969027};
    public static int myattrs_circle_background_color = 0;
    public static int myattrs_circle_width = 1;
    public static int myattrs_inner_line_background_color = 2;
    public static int myattrs_inner_line_width = 3;
    public static int myattrs_max = 4;
    public static int myattrs_outside_line_background_color = 5;
    public static int myattrs_outside_line_width = 6;
    public static int myattrs_progress = 7;
    public static int myattrs_radius = 8;

    /**
     * Private, so the class is used only through its static arrays and index fields.
     */
    private R$styleable() {
    }
}
