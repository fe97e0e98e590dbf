/*
 * Holds the views of the main screen's left menu: the root, the header image and name, and the
 * about, device, guide, remind and setting rows, all set once by the constructor and final.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellevo.j_style.views.RoundedImageView;

/**
 * Views of the main screen's left menu (layout leftmenu).
 */
public final class ColorHelper {
    public final LinearLayout leftmenuLayout;
    public final RelativeLayout leftmenuAbout;
    public final RelativeLayout leftmenuDevice;
    public final RelativeLayout leftmenuGuide;
    public final RoundedImageView leftmenuHeadImg;
    public final TextView leftmenuName;
    public final RelativeLayout leftmenuRemind;
    public final RelativeLayout leftmenuSetting;

    /**
     * Arguments bind by position to the fields. Five of them are RelativeLayout rows, so two
     * swapped rows still compile but wire a click to the wrong row.
     */
    public ColorHelper(LinearLayout root, RelativeLayout about, RelativeLayout device, RelativeLayout guide, RoundedImageView headImg, TextView name, RelativeLayout remind, RelativeLayout setting) {
        this.leftmenuLayout = root;
        this.leftmenuAbout = about;
        this.leftmenuDevice = device;
        this.leftmenuGuide = guide;
        this.leftmenuHeadImg = headImg;
        this.leftmenuName = name;
        this.leftmenuRemind = remind;
        this.leftmenuSetting = setting;
    }
}
