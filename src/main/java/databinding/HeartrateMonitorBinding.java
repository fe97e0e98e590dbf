package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellevo.j_style.views.SwitchButton;

/**
 * Views of the three time-window screens, which share one shape: activity_heart_rate_monitor,
 * activity_outsit_remind and activity_sleep_time_setting (a switch and a start and a stop row).
 * Each screen and its helpers read the views under their own names, so every view is also held
 * under those names.
 */
public final class HeartrateMonitorBinding {
    public final RelativeLayout root;

    public final RelativeLayout heartRateMonitorRlStart;
    public final RelativeLayout outsitRemindRlStart;
    public final RelativeLayout sleepTimeSettingRlStart;

    public final RelativeLayout heartRateMonitorRlStop;
    public final RelativeLayout outsitRemindRlStop;
    public final RelativeLayout sleepTimeSettingRlStop;

    /** Start time text. */
    public final TextView start;
    public final TextView outsitRemindStart;
    public final TextView startTime;
    public final TextView startTimeText;

    /** Stop time text. */
    public final TextView stop;
    public final TextView outsitRemindStop;
    public final TextView stopTime;
    public final TextView endTimeText;

    /** On/off switch of the function. */
    public final SwitchButton heartRateMonitorSwitchbuttonFunction;
    public final SwitchButton outsitRemindSwitchbuttonFunction;
    public final SwitchButton sleepTimeSettingSwitchbuttonFunction;
    public final SwitchButton enabledSwitch;
    public final SwitchButton monitorSwitch;

    /** Start label. */
    public final TextView tvStart;
    public final TextView outsitRemindTvStart;
    public final TextView startLabel;

    /** Stop label. */
    public final TextView tvStop;
    public final TextView outsitRemindTvStop;
    public final TextView stopLabel;

    public HeartrateMonitorBinding(RelativeLayout root, RelativeLayout rlStart, RelativeLayout rlStop, TextView start, TextView stop, SwitchButton switchButton, TextView tvStart, TextView tvStop) {
        this.root = root;
        this.heartRateMonitorRlStart = this.outsitRemindRlStart = this.sleepTimeSettingRlStart = rlStart;
        this.heartRateMonitorRlStop = this.outsitRemindRlStop = this.sleepTimeSettingRlStop = rlStop;
        this.start = this.outsitRemindStart = this.startTime = this.startTimeText = start;
        this.stop = this.outsitRemindStop = this.stopTime = this.endTimeText = stop;
        this.heartRateMonitorSwitchbuttonFunction = this.outsitRemindSwitchbuttonFunction = this.sleepTimeSettingSwitchbuttonFunction = this.enabledSwitch = this.monitorSwitch = switchButton;
        this.tvStart = this.outsitRemindTvStart = this.startLabel = tvStart;
        this.tvStop = this.outsitRemindTvStop = this.stopLabel = tvStop;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
