/*
 * Maps the app's style and theme names to integer resource IDs, one public static non-final int
 * per name, listed alphabetically with rising values; a private constructor leaves only static
 * access.
 */
package com.wellevo.j_style;

public final class R$style {
    public static int Animation_bottom_left = 2131623941;
    public static int Animation_bottom_right = 2131623942;
    public static int Animation_top_left = 2131623943;
    public static int Animation_top_right = 2131623944;
    public static int AppBaseTheme = 2131623945;
    /**
     * Values are not contiguous: AppBaseTheme is 2131623945 and DialogStyle jumps to 2131624102.
     */
    public static int DialogStyle = 2131624102;
    public static int MyDialogStyle = 2131624103;
    public static int Switch = 2131624131;
    public static int dialogAnim = 2131624294;
    public static int divider_horizontal = 2131624295;
    public static int divider_vertical = 2131624296;
    public static int image_dialog = 2131624297;
    public static int keepTheme = 2131624298;
    public static int wheelview_dialog_style = 2131624299;

    private R$style() {
    }
}
