/*
 * Lets the user view and change a band reminder made of an on/off switch plus a start and a stop
 * time. createContentView builds the binding and wraps it in a header, and initData then restores
 * the saved "onoff-start-stop" string and asks a connected band for its current setting. Replies
 * arrive as EventBus MessageEvents on the main thread. Code 38 fills the screen from the band, 37
 * persists outsitTime and -91 reverts the switch. Toggling the switch rebuilds outsitTime, writes
 * the command and shows a dialog that those replies dismiss; registration in initData is paired
 * with unregister in onDestroy.
 */
package com.wellevo.j_style.activitys

import android.graphics.Color
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.emoji2.text.v_2
import app.activity.listeners.CallbackHandler
import app.device.BleModel
import app.device.protocol.BandCommands
import app.log.LogHelper
import app.storage.ProfileInstallerCallback
import com.wellevo.j_style.R
import com.wellevo.j_style.views.CommonHeadView
import com.wellevo.j_style.views.SwitchButton
import databinding.HeartrateMonitorBinding
import dialog.DialogHelper
import events.MessageEvent
import listeners.WidgetClickListener
import org.greenrobot.eventbus.ThreadMode
import ui.ViewFinder
import accessibility.SportUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
/**
 * Receives clicks for the header's left button, both time rows and the switch through widgetClick.
 */
class OutsitRemidnActivity : BaseActivity(), WidgetClickListener {
    /**
     * Current setting in the same format as the stored "outsit_time" value, for example
     * "1-09:00-18:00"; it reaches storage only when message 37 arrives.
     */
    @JvmField
    var outsitTime: String = ""

    val pickerListener: CallbackHandler = CallbackHandler(this, 2)

    var timePicker: v_2? = null

    /**
     * Set to 1 when the start row is tapped and 2 for the stop row; stays at DEFAULT_MODE (0)
     * until either row is tapped.
     */
    @JvmField
    var selectedTimeField = DEFAULT_MODE

    lateinit var binding: HeartrateMonitorBinding

    /**
     * Each required child is looked up by ID and a missing one throws a NullPointerException
     * naming that resource. scrollView1 is only checked for presence and is not kept.
     */
    override fun createContentView(): View? {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view: View = getLayoutInflater().inflate(R.layout.activity_outsit_remind, null as ViewGroup?, false)
        val rlSleepHelpStart = ViewFinder.findChildViewById(view, R.id.outsit_remind_rl_start) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.outsit_remind_rl_start))

        val rlSleepHelpStop = ViewFinder.findChildViewById(view, R.id.outsit_remind_rl_stop) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.outsit_remind_rl_stop))

        val sleepHelpStart = ViewFinder.findChildViewById(view, R.id.outsit_remind_start) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.outsit_remind_start))

        val sleepHelpStop = ViewFinder.findChildViewById(view, R.id.outsit_remind_stop) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.outsit_remind_stop))

        val swbSleepHelpFunction = ViewFinder.findChildViewById(view, R.id.outsit_remind_switchbutton_function) as SwitchButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.outsit_remind_switchbutton_function))

        val tvSleepHelpStart = ViewFinder.findChildViewById(view, R.id.outsit_remind_tv_start) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.outsit_remind_tv_start))

        val tvSleepHelpStop = ViewFinder.findChildViewById(view, R.id.outsit_remind_tv_stop) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.outsit_remind_tv_stop))

        ViewFinder.findChildViewById(view, R.id.scrollView1) as ScrollView?
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.scrollView1))

        // binding is lateinit, so it must be assigned here before initData and every other method
        // reads it.
        binding = HeartrateMonitorBinding(view as RelativeLayout, rlSleepHelpStart, rlSleepHelpStop, sleepHelpStart, sleepHelpStop, swbSleepHelpFunction, tvSleepHelpStart, tvSleepHelpStop)
        val view1 = CommonHeadView(this, 1, R.string.setting_outsit_remind);
        view1.setOnClickLeftListener(this)
        val juanpingView = view1.wrapBody(binding.root)
        return juanpingView
    }

    override fun initData() {
        // The guard keeps a second call from registering the same subscriber twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        binding.outsitRemindSwitchbuttonFunction.setOnClickListener(this)
        binding.outsitRemindRlStart.setOnClickListener(this)
        binding.outsitRemindRlStop.setOnClickListener(this)
        this.timePicker = v_2(this)
        timePicker!!.d = pickerListener
        // The code expects a dash-separated value with at least three parts; widgetClick and
        // message 38 both produce that format.
        outsitTime = ProfileInstallerCallback.getInstance().getString("outsit_time")
        if (!TextUtils.isEmpty(outsitTime)) {
            // Example: "1-09:00-18:00" splits into "1", "09:00" and "18:00", and onoff "1" checks
            // the switch.
            val param = outsitTime!!.split("-".toRegex())
                .toTypedArray()
            val onoff = param[0]
            val starttime = param[1]
            val stoptime = param[2]
            binding.outsitRemindSwitchbuttonFunction.setChecked(if (onoff.toInt() == 1) true else false)
            binding.outsitRemindStart.setText(starttime)
            binding.outsitRemindStop.setText(stoptime)
        }
        // Runs after the switch state is restored, so the colors match the loaded value.
        updateTextColors()
        if (BandCommands.checkConnected(null)) {
            val bleModel = BleModel.getInstance()
            // 16-byte request with command code 38 and a checksum in the last byte
            val bytes = ByteArray(16)
            // Bytes 1 to 14 stay zero; calculateChecksum sees the array while byte 15 is still
            // zero.
            bytes[0] = 38
            bytes[15] = BandCommands.calculateChecksum(bytes)
            LogHelper.logDebug("e", SportUtils.bytesToHexString(bytes))
            bleModel.writeData(bytes)
        }
    }

    /**
     * Enabled shows the four labels in black, and disabled uses R.color.common_text_color. It must
     * run after every switch change so the labels keep matching it.
     */
    fun updateTextColors() {
        if (binding.outsitRemindSwitchbuttonFunction.isChecked) {
            binding.outsitRemindTvStart.setTextColor(Color.BLACK)
            binding.outsitRemindStart.setTextColor(Color.BLACK)
            binding.outsitRemindTvStop.setTextColor(Color.BLACK)
            binding.outsitRemindStop.setTextColor(Color.BLACK)
        } else {
            binding.outsitRemindTvStart.setTextColor(
                ViewFinder.getColor(
                    getApplicationContext(),
                    R.color.common_text_color
                )
            )
            binding.outsitRemindStart.setTextColor(
                ViewFinder.getColor(
                    getApplicationContext(),
                    R.color.common_text_color
                )
            )
            binding.outsitRemindTvStop.setTextColor(
                ViewFinder.getColor(
                    getApplicationContext(),
                    R.color.common_text_color
                )
            )
            binding.outsitRemindStop.setTextColor(
                ViewFinder.getColor(
                    getApplicationContext(),
                    R.color.common_text_color
                )
            )
        }
    }

    /**
     * MAIN thread mode lets the handler touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        val message: Message = event.msg
        when (message.what) {
            -91 -> {
                DialogHelper.dismiss()
                binding.outsitRemindSwitchbuttonFunction.setChecked(!binding.outsitRemindSwitchbuttonFunction.isChecked)
                updateTextColors()
            }
            // Only here does the outsitTime built in widgetClick get written to storage.
            37 -> {
                ProfileInstallerCallback.getInstance()
                    .putString("outsit_time", outsitTime)
                DialogHelper.dismiss()
            }
            38 -> {
                // Expects five strings: enable flag, start hour, start minute, stop hour and stop
                // minute. For example "1","09","00","18","30" gives start "09:00", stop "18:30"
                // and outsitTime "1-09:00-18:30", which is kept in memory but not stored.
                val times = message.obj as Array<String>
                if (times[0].toInt() == 1) {
                    binding.outsitRemindSwitchbuttonFunction.setChecked(true)
                } else {
                    binding.outsitRemindSwitchbuttonFunction.setChecked(false)
                }
                updateTextColors()
                val startTime = String.format("%s:%s", times[1], times[2])
                binding.outsitRemindStart.setText(startTime)
                val stopTime = String.format("%s:%s", times[3], times[4])
                binding.outsitRemindStop.setText(stopTime)
                outsitTime =
                    times[0] + "-" + times[1] + ":" + times[2] + "-" + times[3] + ":" + times[4]
            }
        }
    }

    /**
     * Both time rows open the same picker with the same title, and only selectedTimeField tells
     * them apart.
     */
    override fun widgetClick(v: View) {
        when (v.getId()) {
            R.id.outsit_remind_rl_start -> {
                selectedTimeField = 1
                timePicker!!.showPicker(getResources().getString(R.string.sleep_time_setting_time_dialog_title))
            }
            R.id.outsit_remind_rl_stop -> {
                selectedTimeField = 2
                timePicker!!.showPicker(getResources().getString(R.string.sleep_time_setting_time_dialog_title))
            }
            R.id.outsit_remind_switchbutton_function -> {
                if (BandCommands.checkConnected(this)) {
                    // Reads the switch state at click time and sends it as 1 or 0.
                    val enable = if (binding.outsitRemindSwitchbuttonFunction.isChecked) 1 else 0
                    val startTime = binding.outsitRemindStart.getText().toString()
                    val stopTime = binding.outsitRemindStop.getText().toString()
                    // trim drops leading and trailing characters up to and including space, so the
                    // same cleaned times go into outsitTime and the command.
                    outsitTime = "$enable-" + startTime.trim { it <= ' ' } + "-" + stopTime.trim { it <= ' ' }
                    BleModel.getInstance().writeData(
                        BandCommands
                            .buildRemindTimeCommand(
                                enable,
                                startTime.trim { it <= ' ' },
                                stopTime.trim { it <= ' ' }
                            )
                    )
                    // The dialog stays open until message 37 or -91 dismisses it.
                    DialogHelper.show(this, "", R.drawable.check_update_img1, true)
                }
                // Runs whether or not the band is connected, so the colors always follow the
                // switch as shown.
                updateTextColors()
            }
            else -> return
        }
    }

    /**
     * Pairs with the registration in initData so the destroyed activity no longer receives events.
     */
    public override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Initial value of selectedTimeField, meaning no time row has been chosen yet.
         */
        const val DEFAULT_MODE = 0
    }
}
