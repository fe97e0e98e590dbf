package com.wellevo.j_style.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.core.app.NotificationManagerCompat;

import com.wellevo.j_style.R;
import com.wellevo.j_style.views.CommonHeadView;
import com.wellevo.j_style.views.SwitchButton;

import accessibility.SportUtils;
import app.device.BleModel;
import app.device.RemindConfig;
import app.device2.NotificationAccess;
import app.storage.ProfileInstallerCallback;
import listeners.WidgetClickListener;

/**
 * Reminder settings (left menu "remind"). One switch per reminder code that RemindConfig.checkMID
 * reads: 0 call, 1 SMS, 2..16 the apps as NotificationService maps them. A switch sets the code's
 * character in the default_remind (0-7), extend_remind (8-15) or other_remind (16) bit string.
 * The alarm row opens the alarm list.
 */
public final class RemindActivity extends BaseActivity implements WidgetClickListener, CompoundButton.OnCheckedChangeListener {

    /** Switch ids, indexed by reminder code. */
    public static final int[] SWITCH_IDS = {R.id.remind_switchbutton_call, R.id.remind_switchbutton_sms,
            R.id.remind_switchbutton_qq, R.id.remind_switchbutton_weixin, R.id.remind_switchbutton_twitter,
            R.id.remind_switchbutton_facebook, R.id.remind_switchbutton_whatsapp, R.id.remind_switchbutton_skype,
            R.id.remind_switchbutton_mail, R.id.remind_switchbutton_tiktok, R.id.remind_switchbutton_instagram,
            R.id.remind_switchbutton_line, R.id.remind_switchbutton_kakaoTalk, R.id.remind_switchbutton_telegram,
            R.id.remind_switchbutton_viber, R.id.remind_switchbutton_linkedIn, R.id.remind_switchbutton_more};

    public View root;

    @Override
    public final View createContentView() {
        requestWindowFeature(1);
        root = getLayoutInflater().inflate(R.layout.activity_remind, null, false);
        CommonHeadView headView = new CommonHeadView(this, 1, R.string.remind_title_tv);
        headView.setOnClickLeftListener(this);
        return headView.wrapBody((RelativeLayout) root);
    }

    @Override
    public final void initData() {
        RemindConfig config = RemindConfig.getInstance();
        // checkMID answers false for every code while remindDnd is false, so the switches show
        // only for a band that takes reminders; the extended codes also need message_extension.
        root.findViewById(R.id.remind_switch_ll_default).setVisibility(config.remindDnd ? View.VISIBLE : View.GONE);
        boolean extension = ProfileInstallerCallback.getInstance().prefs.getBoolean("message_extension" + BleModel.getInstance().deviceName);
        root.findViewById(R.id.remind_switch_ll_extend).setVisibility(config.remindDnd && extension ? View.VISIBLE : View.GONE);
        for (int code = 0; code < SWITCH_IDS.length; code++) {
            SwitchButton switchButton = root.findViewById(SWITCH_IDS[code]);
            switchButton.setChecked(config.checkMID(code));
            switchButton.setTag(code);
            switchButton.setOnCheckedChangeListener(this);
        }
        root.findViewById(R.id.remind_rl_clock).setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.remind_rl_clock) {
            startActivity(new Intent(this, ClockListActivity.class));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int code = (Integer) button.getTag();
        saveRemind(code, isChecked);
        if (!isChecked) {
            return;
        }
        // Turning a reminder on asks for what its forwarding path needs.
        if (code == 0) {
            SportUtils.getSingleton().requestPermissions(this, 0, granted -> {
                if (granted) {
                    BleModel.getInstance().listenPhoneState(true);
                } else {
                    button.setChecked(false);
                }
            }, "android.permission.READ_PHONE_STATE", "android.permission.READ_CALL_LOG", "android.permission.READ_CONTACTS");
        } else if (code == 1) {
            SportUtils.getSingleton().requestPermissions(this, 0, granted -> {
                if (!granted) {
                    button.setChecked(false);
                }
            }, "android.permission.RECEIVE_SMS", "android.permission.READ_CONTACTS");
        } else if (!NotificationManagerCompat.getEnabledListenerPackages(this).contains(getPackageName())) {
            NotificationAccess.openNotificationAccessSettings();
        }
    }

    /**
     * Sets the code's character in its bit string, lowest code last, as RemindConfig.checkMID
     * reads it.
     */
    public static void saveRemind(int code, boolean on) {
        String key = code <= 7 ? "default_remind" : code <= 15 ? "extend_remind" : "other_remind";
        int index = code <= 7 ? 7 - code : code <= 15 ? 15 - code : 6;
        String bits = ProfileInstallerCallback.getInstance().prefs.getString(key);
        char[] chars = (bits.length() == 8 ? bits : "00000000").toCharArray();
        chars[index] = on ? '1' : '0';
        ProfileInstallerCallback.getInstance().prefs.putString(key, new String(chars));
    }
}
