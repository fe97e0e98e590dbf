/*
 * Shows and edits a sleep time setting for a connected band: an on/off switch plus a start and
 * stop time. createContentView must run first because it builds the binding that every other
 * method uses; initData then restores the saved value from the sleep_time preference, wires the
 * clicks and, if a band is connected, writes a query packet. Band replies arrive as EventBus
 * messages that fill the views, save sleepTime or undo the switch. Toggling the switch rebuilds
 * sleepTime from the views and writes it to the band, but it is only saved to preferences when the
 * confirming message arrives.
 */
package com.wellevo.j_style.activitys

import accessibility.SportUtils
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.emoji2.text.v_2
import com.wellevo.j_style.R
import com.wellevo.j_style.views.CommonHeadView
import com.wellevo.j_style.views.SwitchButton
import databinding.HeartrateMonitorBinding
import app.device.BleModel
import dialog.DialogHelper
import events.MessageEvent
import ui.ViewFinder
import app.activity.listeners.CallbackHandler
import app.log.LogHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.device.protocol.BandCommands
import app.storage.ProfileInstallerCallback
import text.StringSplitter
import listeners.WidgetClickListener
class SleepTimeSettingActivity : BaseActivity(), WidgetClickListener{
    /**
     * Assigned only in createContentView, so reading it earlier throws.
     */
    lateinit var binding: HeartrateMonitorBinding
    private var timePicker: v_2? = null
    @JvmField
    var selectedTimeField = 0
    private val timePickerListener = CallbackHandler(this,3)
    override fun createContentView(): View {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflate =
            layoutInflater.inflate(R.layout.activity_sleep_time_setting, null,
                false)
        // id is reassigned before each lookup so the final throw can name it; the scroll view is
        // only checked for presence and is not kept in the binding.
        var id = R.id.scrollView1
        if (ViewFinder.findChildViewById(inflate, id) as ScrollView? != null) {
            id = R.id.sleep_time_setting_rl_start
            val rlStart = ViewFinder.findChildViewById(inflate, id) as RelativeLayout?
            if (rlStart != null) {
                id = R.id.sleep_time_setting_rl_stop
                val rlStop = ViewFinder.findChildViewById(inflate, id) as RelativeLayout?
                if (rlStop != null) {
                    id = R.id.sleep_time_setting_start
                    val startTime = ViewFinder.findChildViewById(inflate, id) as TextView?
                    if (startTime != null) {
                        id = R.id.sleep_time_setting_stop
                        val stopTime = ViewFinder.findChildViewById(inflate, id) as TextView?
                        if (stopTime != null) {
                            id = R.id.sleep_time_setting_switchbutton_function
                            val switchButton = ViewFinder.findChildViewById(inflate, id) as SwitchButton?
                            if (switchButton != null) {
                                id = R.id.sleep_time_setting_tv_start
                                val startLabel = ViewFinder.findChildViewById(inflate, id) as TextView?
                                if (startLabel != null) {
                                    id = R.id.sleep_time_setting_tv_stop
                                    val stopLabel = ViewFinder.findChildViewById(inflate, id) as TextView?
                                    if (stopLabel != null) {
                                        binding = HeartrateMonitorBinding(
                                            inflate as RelativeLayout,
                                            rlStart,
                                            rlStop,
                                            startTime,
                                            stopTime,
                                            switchButton,
                                            startLabel,
                                            stopLabel
                                        )
                                        val commonHeadView =
                                            CommonHeadView(this, 1, R.string.setting_sleep_time)
                                        commonHeadView.setOnClickLeftListener(this)
                                        // The returned view is the header with the bound layout
                                        // wrapped beneath it.
                                        return commonHeadView.wrapBody(binding.root)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The inflated layout lacks one of the required views; id holds the first missing one
        val resourceName = inflate.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField
    var sleepTime = ""

    override fun initData() {
        // EventBus rejects registering the same subscriber twice, so this guard lets initData run
        // again without throwing.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        binding.sleepTimeSettingSwitchbuttonFunction.setOnClickListener(this)
        binding.sleepTimeSettingRlStart.setOnClickListener(this)
        binding.sleepTimeSettingRlStop.setOnClickListener(this)
        timePicker = v_2(this)
        timePicker!!.d = timePickerListener
        // For a stored "1-22:00-07:00", the split gives ["1", "22:00", "07:00"], so the switch is
        // checked and the times show 22:00 and 07:00. Text that has fewer than three parts, or a
        // non-numeric first part, throws here.
        val string = ProfileInstallerCallback.getInstance().prefs.getString("sleep_time")
        sleepTime = string
        if (!TextUtils.isEmpty(string)) {
            val strArray = StringSplitter("-").split(string).toTypedArray()
            binding.sleepTimeSettingSwitchbuttonFunction.isChecked = strArray[0].toInt() == 1
            binding.startTime.text = strArray[1]
            binding.stopTime.text = strArray[2]
        }
        updateTextColors()
        if (BandCommands.checkConnected(null)) {
            val ble: BleModel = BleModel.getInstance()
            // Builds a 16-byte packet that has only byte 0 set; the checksum is computed while
            // byte 15 is still zero and is then stored in that byte.
            val cArr: ByteArray? = ByteArray(16)
            cArr!![0] = 51
            cArr[15] = BandCommands.checksum(cArr)
            LogHelper.logInfo("e", SportUtils.bytesToHexString(cArr))
            ble.writeData(cArr)
        }
    }

    /**
     * A checked switch turns both labels and both times black; otherwise all four take
     * common_text_color. Every change to the switch state calls this, so the colours follow the
     * switch.
     */
    fun updateTextColors() {
        if (binding.sleepTimeSettingSwitchbuttonFunction.isChecked) {
            binding.startLabel.setTextColor(Color.BLACK)
            binding.startTime.setTextColor(Color.BLACK)
            binding.stopLabel.setTextColor(Color.BLACK)
            binding.stopTime.setTextColor(Color.BLACK)
            return
        }

        val labelColor =
            ViewFinder.getColor(applicationContext, R.color.common_text_color)
        binding.startLabel.setTextColor(labelColor)
        val timeColor =
            ViewFinder.getColor(applicationContext, R.color.common_text_color)
        binding.startTime.setTextColor(timeColor)
        val stopColor =
            ViewFinder.getColor(applicationContext, R.color.common_text_color)
        binding.stopLabel.setTextColor(stopColor)
        val finalTimeColor =
            ViewFinder.getColor(applicationContext, R.color.common_text_color)
        binding.stopTime.setTextColor(finalTimeColor)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        val message = event.msg
        when (message.what) {
            51 -> {
                // This message carries five strings: the flag, start hour, start minute, stop hour
                // and stop minute. For ["1","22","00","07","00"], the views show 22:00 and 07:00
                // and sleepTime becomes "1-22:00-07:00".
                val strings = message.obj as Array<String>
                binding.sleepTimeSettingSwitchbuttonFunction.isChecked = strings[0].toInt() == 1
                updateTextColors()
                binding.startTime.text = strings[1] + ":" + strings[2]
                binding.stopTime.text = strings[3] + ":" + strings[4]
                sleepTime =
                    strings[0] + "-" + strings[1] + ":" + strings[2] + "-" + strings[3] + ":" + strings[4]
            }

            50 -> {
                // This stores whatever sleepTime holds at that moment, which is the value set by
                // the last switch click or the last type 51 message.
                ProfileInstallerCallback.getInstance().prefs.putString("sleep_time", sleepTime)
                DialogHelper.dismiss()
            }

            -78 -> {
                // Closes the wait dialog and flips the switch back, undoing the toggle made by the
                // click before the command was sent.
                DialogHelper.dismiss()
                binding.sleepTimeSettingSwitchbuttonFunction.isChecked =
                    !binding.sleepTimeSettingSwitchbuttonFunction.isChecked
                updateTextColors()
            }
        }
    }

    override fun widgetClick(v: View) {
        when (v.id) {
            R.id.sleep_time_setting_rl_start -> {
                // Both rows open the same picker with the same title; only selectedTimeField
                // records which time is being edited.
                selectedTimeField = 1
                timePicker!!.showPicker(resources.getString(R.string.sleep_time_setting_time_dialog_title))
            }

            R.id.sleep_time_setting_rl_stop -> {
                selectedTimeField = 2
                timePicker!!.showPicker(resources.getString(R.string.sleep_time_setting_time_dialog_title))
            }

            R.id.sleep_time_setting_switchbutton_function -> {
                if (BandCommands.checkConnected(this)) {
                    // The switch state read here is the one it has when the click is handled; the
                    // type -78 message inverts exactly this state.
                    val isChecked: Int = if (binding.sleepTimeSettingSwitchbuttonFunction.isChecked) 1 else 0
                    val item: String = binding.startTime.text.toString().trim { it <= ' ' }

                    var item2: String? = binding.stopTime.text.toString().trim { it <= ' ' }
                    // sleepTime is updated at once, but it is only written to preferences when a
                    // type 50 message arrives.
                    sleepTime = isChecked.toString() + "-" + item + "-" + item2
                    BleModel.getInstance().writeData(
                        BandCommands.buildSedentaryRemindCommand(
                            isChecked,
                            binding.startTime.text.toString().trim { it <= ' ' },
                            binding.stopTime.text.toString().trim { it <= ' ' }
                        )
                    )
                    // This dialog stays open until a type 50 or type -78 message dismisses it.
                    DialogHelper.show(this,"",R.drawable.check_update_img1,true)
                }
                // Runs even when no band is connected, so the colours always match the switch.
                updateTextColors()
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration in initData so events stop reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }
}
