/*
 * Inflates the settings layout and holds typed references to its views, each found once by id
 * under the root. The constructor is private, so inflate is the only way in. required throws
 * NullPointerException naming any missing id, so a layout that lacks one fails at inflation rather
 * than at first use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellevo.j_style.R;
import com.wellevo.j_style.views.SwitchButton;

import ui.ViewFinder;

/**
 * Views of activity_setting (the settings screen).
 */
public final class ActivitySettingBinding {
    /**
     * The layout's top view; the cast throws ClassCastException if activity_setting's root is not
     * a ScrollView.
     */
    public final ScrollView root;
    public final SwitchButton settingBrightSwitchbutton;
    public final TextView settingDistanceUnit;
    public final TextView settingTimeUnit;
    public final TextView settingStepTarget;
    public final LinearLayout settingLlBrightSwitch;
    public final LinearLayout settingLlCheckTime;
    public final LinearLayout settingLlFindDevice;
    public final LinearLayout settingLlHeartrate;
    public final LinearLayout settingLlOutsitRemind;
    public final LinearLayout settingLlSleepTime;
    public final RelativeLayout settingRlBackground;
    public final RelativeLayout settingRlCheckTime;
    public final RelativeLayout settingRlDistanceUnit;
    public final RelativeLayout settingRlFindDevice;
    public final RelativeLayout settingRlHeartrate;
    public final RelativeLayout settingRlOutsitRemind;
    public final RelativeLayout settingRlSleepTime;
    public final RelativeLayout settingRlStepTarget;
    public final RelativeLayout settingRlTimeUnit;

    private ActivitySettingBinding(View root) {
        this.root = (ScrollView) root;
        // Each lookup is cast to its field's type, so a view of another class under the same id
        // fails here with ClassCastException.
        settingBrightSwitchbutton = (SwitchButton) required(root, R.id.setting_bright_switchbutton);
        settingDistanceUnit = (TextView) required(root, R.id.setting_distance_unit);
        settingTimeUnit = (TextView) required(root, R.id.setting_time_unit);
        settingStepTarget = (TextView) required(root, R.id.setting_step_target);
        settingLlBrightSwitch = (LinearLayout) required(root, R.id.setting_ll_bright_switch);
        settingLlCheckTime = (LinearLayout) required(root, R.id.setting_ll_check_time);
        settingLlFindDevice = (LinearLayout) required(root, R.id.setting_ll_find_device);
        settingLlHeartrate = (LinearLayout) required(root, R.id.setting_ll_heartrate);
        settingLlOutsitRemind = (LinearLayout) required(root, R.id.setting_ll_outsit_remind);
        settingLlSleepTime = (LinearLayout) required(root, R.id.setting_ll_sleep_time);
        settingRlBackground = (RelativeLayout) required(root, R.id.setting_rl_background);
        settingRlCheckTime = (RelativeLayout) required(root, R.id.setting_rl_check_time);
        settingRlDistanceUnit = (RelativeLayout) required(root, R.id.setting_rl_distance_unit);
        settingRlFindDevice = (RelativeLayout) required(root, R.id.setting_rl_find_device);
        settingRlHeartrate = (RelativeLayout) required(root, R.id.setting_rl_heartrate);
        settingRlOutsitRemind = (RelativeLayout) required(root, R.id.setting_rl_outsit_remind);
        settingRlSleepTime = (RelativeLayout) required(root, R.id.setting_rl_sleep_time);
        settingRlStepTarget = (RelativeLayout) required(root, R.id.setting_rl_step_target);
        settingRlTimeUnit = (RelativeLayout) required(root, R.id.setting_rl_time_unit);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root unattached. Without a
        // parent, the root's layout parameters from the XML are not applied, so the caller
        // attaches root itself.
        return new ActivitySettingBinding(inflater.inflate(R.layout.activity_setting, null, false));
    }

    /**
     * Looks one id up under root. A missing view becomes an exception carrying the id's full
     * resource name, in package:type/entry form.
     */
    private static View required(View root, int id) {
        View view = ViewFinder.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
