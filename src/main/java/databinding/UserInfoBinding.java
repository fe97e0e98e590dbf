/*
 * Holds the views of the user info screen as final fields, filled once by the constructor from the
 * views it is handed. The fields are the value texts, the head image and one row layout per
 * setting. The distance unit, step target and time unit rows have no matching text field in this
 * class.
 */
package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellevo.j_style.views.RoundedImageView;

/**
 * View binding of activity_userinfo.
 */
public final class UserInfoBinding {
    public final RelativeLayout rootView;
    public final TextView birthdayText;
    public final TextView heightText;
    public final TextView nameText;
    public final TextView sexText;
    public final TextView weightText;
    public final RoundedImageView headImg;
    /**
     * Nine row layouts, one per setting as the field names go; this class sets no listeners on
     * them.
     */
    public final RelativeLayout userinfoRlBirthday;
    public final RelativeLayout userinfoRlDistanceUnit;
    public final RelativeLayout userinfoRlHeadimg;
    public final RelativeLayout userinfoRlHeight;
    public final RelativeLayout userinfoRlName;
    public final RelativeLayout userinfoRlSex;
    public final RelativeLayout userinfoRlStepTarget;
    public final RelativeLayout userinfoRlTimeUnit;
    public final RelativeLayout userinfoRlWeight;
    /**
     * Unit labels are separate views from heightText and weightText, so a number and its unit are
     * set on two views.
     */
    public final TextView heightUnitText;
    public final TextView weightUnitText;

    /**
     * Eighteen positional arguments with long runs of one type (five TextViews, then nine
     * RelativeLayouts), so the order must match the call exactly. A swap still compiles.
     */
    public UserInfoBinding(RelativeLayout rootView, TextView birthdayText, TextView heightText, TextView nameText,
                           TextView sexText, TextView weightText, RoundedImageView headImg,
                           RelativeLayout userinfoRlBirthday, RelativeLayout userinfoRlDistanceUnit,
                           RelativeLayout userinfoRlHeadimg, RelativeLayout userinfoRlHeight,
                           RelativeLayout userinfoRlName, RelativeLayout userinfoRlSex,
                           RelativeLayout userinfoRlStepTarget, RelativeLayout userinfoRlTimeUnit,
                           RelativeLayout userinfoRlWeight, TextView heightUnitText, TextView weightUnitText) {
        this.rootView = rootView;
        this.birthdayText = birthdayText;
        this.heightText = heightText;
        this.nameText = nameText;
        this.sexText = sexText;
        this.weightText = weightText;
        this.headImg = headImg;
        this.userinfoRlBirthday = userinfoRlBirthday;
        this.userinfoRlDistanceUnit = userinfoRlDistanceUnit;
        this.userinfoRlHeadimg = userinfoRlHeadimg;
        this.userinfoRlHeight = userinfoRlHeight;
        this.userinfoRlName = userinfoRlName;
        this.userinfoRlSex = userinfoRlSex;
        this.userinfoRlStepTarget = userinfoRlStepTarget;
        this.userinfoRlTimeUnit = userinfoRlTimeUnit;
        this.userinfoRlWeight = userinfoRlWeight;
        this.heightUnitText = heightUnitText;
        this.weightUnitText = weightUnitText;
    }
}
