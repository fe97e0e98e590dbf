/*
 * Builds the settings screen for a paired band. It fills rows from stored settings and the user
 * profile, opens other screens when rows are tapped, and writes 16-byte commands to the device
 * through BleModel. initData must run after createContentView, because it uses the binding
 * inflated there. initData also registers the activity on EventBus and creates the handler that
 * the find-device path and onDestroy rely on. Events arriving on EventBus are handled on the main
 * thread and update the bright switch, dismiss the dialog or post handler messages, while wizard
 * results come back through onActivityResult.
 */
package com.wellevo.j_style.activitys

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.Window
import com.amap.api.col._3l.l_2
import com.wellevo.j_style.R
import com.wellevo.j_style.entitys.UserInfo
import com.wellevo.j_style.views.CommonHeadView
import databinding.ActivitySettingBinding
import app.device.BleModel
import app.device.RemindConfig
import dialog.DialogHelper
import events.MessageEvent
import listeners.WidgetClickListener
import app.log.LogHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.device.protocol.BandCommands
import app.storage.ProfileInstallerCallback
import accessibility.SportUtils

/**
 *
 * 设置页面
 */
class SettingActivity : BaseActivity(), WidgetClickListener {
    private lateinit var binding: ActivitySettingBinding
    /**
     * Null until initData creates it; every later use dereferences it with !!, so initData must
     * have run first.
     */
    private var handler: l_2? = null
    private val tag: String = SettingActivity::class.java.getSimpleName()
    private var userInfo: UserInfo? = null
    /**
     * Labels from the distance_unit resource array, looked up by distanceUnitIndex, so that index
     * must stay within the array's size.
     */
    private val distanceUnits = ArrayList<String>()
    private var timeUnits = ArrayList<String>()
    /**
     * Both indices come from the profile's unit digits: distance from the tens digit, time from
     * the ones digit.
     */
    private var distanceUnitIndex: Int = 0
    private var timeUnitIndex: Int = 0


    override fun createContentView(): View {
        // Android requires window features to be requested before content is set, so this runs
        // before the header wraps the body.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        val view: CommonHeadView = CommonHeadView(this, 1, R.string.setting_title_tv)
        view.setOnClickLeftListener(this)
        // The header wraps the inflated body, and its left-side clicks reach widgetClick through
        // this listener.
        return view.wrapBody(binding.root)
    }

    override fun initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        handler = l_2(this, Looper.getMainLooper(), 7)

        // Every tappable row, and the bright switch, routes to widgetClick, which dispatches on
        // the view id.
        binding.settingRlBackground.setOnClickListener(this)
        binding.settingRlStepTarget.setOnClickListener(this)
        binding.settingRlDistanceUnit.setOnClickListener(this)
        binding.settingRlTimeUnit.setOnClickListener(this)
        binding.settingRlCheckTime.setOnClickListener(this)
        binding.settingRlSleepTime.setOnClickListener(this)
        binding.settingRlHeartrate.setOnClickListener(this)
        binding.settingRlOutsitRemind.setOnClickListener(this)
        binding.settingBrightSwitchbutton.setOnClickListener(this)
        binding.settingRlFindDevice.setOnClickListener(this)

        // Falls back to 10000 when no step_target has been stored.
        var stepTarget: String =
            ProfileInstallerCallback.getInstance().getSettingInt("step_target", 10000).toString()
        binding.settingStepTarget.setText(stepTarget)

        val distanceUnits = resources.getStringArray(R.array.distance_unit)
        this.distanceUnits.addAll(distanceUnits.toList())

        timeUnits = ArrayList<String>()
        val timeUnits = resources.getStringArray(R.array.time_unit)
        this.timeUnits.addAll(timeUnits.toList())

        userInfo = SportUtils.findUserInfo()
        var unit = if (userInfo != null) userInfo!!.unit else 0
        // A stored distance_unit takes priority, and a negative value falls back to the profile.
        // For example, unit 12 gives 12 % 100 / 10 = 1 for distance and 12 % 10 = 2 for time.
        distanceUnitIndex = ProfileInstallerCallback.getInstance().getSettingInt("distance_unit")
        if (distanceUnitIndex < 0) distanceUnitIndex = unit % 100 / 10
        // The time index always comes from the profile, never from a stored setting; with no
        // profile, unit is 0 and both indices are 0.
        timeUnitIndex = unit % 10
        binding.settingDistanceUnit.text = this.distanceUnits.get(distanceUnitIndex)
        binding.settingTimeUnit.text = this.timeUnits.get(timeUnitIndex)

        var isOn: Boolean
        // A negative status hides all six option rows; otherwise each row follows its own flag.
        if (RemindConfig.getInstance().status < 0) {
            //不显示久坐提醒等选项
            binding.settingLlCheckTime.visibility = View.GONE
            binding.settingLlHeartrate.visibility = View.GONE
            binding.settingLlSleepTime.visibility = View.GONE
            binding.settingLlOutsitRemind.visibility = View.GONE
            binding.settingLlBrightSwitch.visibility = View.GONE
            binding.settingLlFindDevice.visibility = View.GONE
        } else {
            if (RemindConfig.getInstance().isRemindSedentary) {
                binding.settingLlCheckTime.visibility = View.VISIBLE
            } else {
                binding.settingLlCheckTime.visibility = View.GONE
            }

            // The heart-rate row needs the remind flag and a per-device heart_rate_ui_ setting
            // different from 1.
            if (RemindConfig.getInstance().isRemindHeartrate && 1 != ProfileInstallerCallback.getInstance()
                    .getSettingInt("heart_rate_ui_" + BleModel.getInstance().deviceName)
            ) {
                binding.settingLlHeartrate.visibility = View.VISIBLE
            } else {
                binding.settingLlHeartrate.visibility = View.GONE
            }

            if (RemindConfig.getInstance().isRemindSport) {
                binding.settingLlSleepTime.visibility = View.VISIBLE
            } else {
                binding.settingLlSleepTime.visibility = View.GONE
            }

            // These settings are stored per device: the key is a prefix with the current
            // deviceName appended.
            isOn = ProfileInstallerCallback.getInstance()
                .isSettingOn("outsit_remind_" + BleModel.getInstance().deviceName)
            if (isOn) {
                binding.settingLlOutsitRemind.visibility = View.VISIBLE
            } else {
                binding.settingLlOutsitRemind.visibility = View.GONE
            }

            isOn = ProfileInstallerCallback.getInstance()
                .isSettingOn("bright_switch_" + BleModel.getInstance().deviceName)
            if (isOn) {
                binding.settingLlBrightSwitch.visibility = View.VISIBLE
                // A command is written only when connected; it has opcode 78 and every other byte
                // zero apart from the checksum.
                if (BandCommands.checkConnected(null)) {
                    // 16-byte command: opcode at [0], checksum at [15]
                    val command = ByteArray(16)
                    command[0] = 78
                    // The checksum is taken over the filled array, so it must be set after every
                    // other byte.
                    command[15] = BandCommands.checksum(command)
                    LogHelper.logInfo("e", SportUtils.bytesToHexString(command))
                    BleModel.getInstance().writeData(command)
                }
            } else {
                binding.settingLlBrightSwitch.visibility = View.GONE
            }

            isOn = ProfileInstallerCallback.getInstance()
                .isSettingOn("find_device" + BleModel.getInstance().deviceName)
            if (isOn) {
                binding.settingLlFindDevice.visibility = View.VISIBLE
            } else {
                binding.settingLlFindDevice.visibility = View.GONE
            }
        }
    }

    override fun widgetClick(v: View) {
        val intent: Intent
        val id = v.id
        if (id == R.id.setting_rl_background) {
            intent = Intent(this, BackgroundGridActivity::class.java)
        } else if (id == R.id.setting_rl_step_target || id == R.id.setting_rl_distance_unit || id == R.id.setting_rl_time_unit) {
            intent = Intent(this, WizardPageActivity::class.java)
            intent.putExtra("oneself", true)
            intent.putExtra("viewID", 4)
            startActivityForResult(intent, 4)
            return
        } else if (id == R.id.setting_rl_check_time) {
            intent = Intent(this, TimeSettingActivity::class.java)
        } else if (id == R.id.setting_rl_sleep_time) {
            intent = Intent(this, SleepTimeSettingActivity::class.java)
        } else if (id == R.id.setting_rl_heartrate) {
            intent = Intent(this, HeartrateMonitorActivity::class.java)
        } else if (id == R.id.setting_rl_outsit_remind) {
            intent = Intent(this, OutsitRemidnActivity::class.java)
        } else if (id == R.id.setting_bright_switchbutton) {
            if (BandCommands.checkConnected(this)) {
                // The dialog is shown before the write and stays open until event 14 or -114
                // dismisses it.
                DialogHelper.showImageDialog(
                    this,
                    "",
                    R.drawable.check_update_img1,
                    true
                )
                // By now the click has already toggled the switch, so byte 1 carries the new
                // state: 1 for checked, 0 for unchecked.
                val index = if (binding.settingBrightSwitchbutton.isChecked) 1 else 0
                val data = ByteArray(16)
                data[0] = 14
                data[1] = index.toByte()
                data[15] = BandCommands.checksum(data)
                LogHelper.logInfo("e", SportUtils.bytesToHexString(data))
                BleModel.getInstance().writeData(data)
            }
            return
        } else if (id == R.id.setting_rl_find_device) {
            if (BandCommands.checkConnected(this)) {
                // Handler message 0 is sent at once and message 1 after 3000 ms; event -88 cancels
                // the pending 1 and sends 2 in its place.
                handler!!.sendEmptyMessage(0)
                handler!!.sendEmptyMessageDelayed(1, 3000L)
                val data = ByteArray(16)
                data[0] = 40
                data[15] = BandCommands.checksum(data)
                LogHelper.logInfo("e", SportUtils.bytesToHexString(data))
                BleModel.getInstance().writeData(data)
            }
            return
        } else {
            // Any other id, including anything not wired above, returns without starting an
            // activity.
            return
        }
        // Reached only from branches that assigned intent and did not return.
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogHelper.logInfo(tag, "requestCode = $requestCode", *emptyArray<Any>())
        // Cancelling the wizard leaves the shown values unchanged.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }

        if (requestCode == 4) {
            // Assumes the result carries a userinfo extra; data!! and userInfo!! throw if it or
            // the data intent is missing.
            userInfo = data!!.getSerializableExtra("userinfo") as UserInfo?
            var stepTarget: String =
                ProfileInstallerCallback.getInstance().getSettingInt("step_target", 10000).toString()
            binding.settingStepTarget.setText(stepTarget)
            val unit: Int = userInfo!!.unit
            // Unlike initData, the distance index here ignores any stored distance_unit and always
            // uses the profile's tens digit.
            distanceUnitIndex = unit % 100 / 10
            timeUnitIndex = unit % 10
            binding.settingDistanceUnit.text = this.distanceUnits.get(distanceUnitIndex)
            binding.settingTimeUnit.text = timeUnits.get(timeUnitIndex)
        }
    }

    /**
     * EventBus calls this on the main thread, so views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        val message = event.msg
        when (message.what) {
            78 -> {
                // obj must be an Int; exactly 1 checks the switch and any other value unchecks it.
                val `val` = message.obj as Int
                var bcb: Boolean = (1 == `val`)
                binding.settingBrightSwitchbutton.setChecked(bcb)
            }

            14 -> DialogHelper.dismiss()

            -114 -> {
                // Inverts the current checked state, which undoes the toggle the user's click
                // applied before the command went out.
                DialogHelper.dismiss()
                binding.settingBrightSwitchbutton.setChecked(
                    !binding.settingBrightSwitchbutton.isChecked()
                )
            }

            -88 -> {
                // Removes the delayed message 1 queued by the find-device tap before sending 2.
                handler!!.removeMessages(1)
                handler!!.sendEmptyMessage(2)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Drops a pending delayed message 1 so it is not delivered after the activity is gone;
        // this relies on initData having created the handler.
        handler!!.removeMessages(1)
    }
}
