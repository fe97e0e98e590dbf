/*
 * Shows and edits a band's heart-rate monitoring setting: an on/off switch plus a start and a stop
 * time. The screen first fills from the locally stored "heart_rate" string, then asks a connected
 * band for its current value. Replies arrive as EventBus messages and refresh the switch, the two
 * times and the cached setting string. Turning the switch off sends the new setting to the band,
 * and only a 0x51 reply saves the cached string locally. The binding must be built in
 * createContentView before initData or any handler touches it.
 */
package com.wellevo.j_style.activitys

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.emoji2.text.v_2
import app.device.BleModel
import app.activity.listeners.CallbackHandler
import com.wellevo.j_style.R
import com.wellevo.j_style.views.CommonHeadView
import com.wellevo.j_style.views.SwitchButton
import databinding.HeartrateMonitorBinding
import dialog.DialogHelper
import events.MessageEvent
import app.devicesetup.ActionHandler
import listeners.WidgetClickListener
import app.log.LogHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.device.protocol.BandCommands
import app.storage.ProfileInstallerCallback
import ui.ViewFinder
import accessibility.SportUtils

/**
 * Keeps one text form of the setting, "flag-start-stop", in heartRateSetting, and stores that same
 * form under "heart_rate".
 */
class HeartrateMonitorActivity() : com.wellevo.j_style.activitys.BaseActivity(), WidgetClickListener {
    @JvmField
    var timePicker: v_2? = null
    @JvmField
    var heartRateSetting: String = ""
    lateinit var binding: HeartrateMonitorBinding
    @JvmField
    var TimeTarget = 0

    @JvmField
    val timePickListener = CallbackHandler(this, 1)

    override fun createContentView(): View {
        // The title feature is requested while the content view is built, before any content is
        // attached.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val rootView: View =
            layoutInflater.inflate(com.wellevo.j_style.R.layout.activity_heart_rate_monitor, null, false)
        // id always holds the ID just looked up, so when a lookup fails the throw below names that
        // missing view.
        var id: Int = com.wellevo.j_style.R.id.heart_rate_monitor_rl_start
        val rlStart: RelativeLayout? = ViewFinder.findChildViewById(rootView, id) as RelativeLayout?
        if (rlStart != null) {
            id = com.wellevo.j_style.R.id.heart_rate_monitor_rl_stop
            val rlStop: RelativeLayout? = ViewFinder.findChildViewById(rootView, id) as RelativeLayout?
            if (rlStop != null) {
                id = com.wellevo.j_style.R.id.heart_rate_monitor_start
                val start: TextView? = ViewFinder.findChildViewById(rootView, id) as TextView?
                if (start != null) {
                    id = com.wellevo.j_style.R.id.heart_rate_monitor_stop
                    val stop: TextView? = ViewFinder.findChildViewById(rootView, id) as TextView?
                    if (stop != null) {
                        id = com.wellevo.j_style.R.id.heart_rate_monitor_switchbutton_function
                        val switchButtonFunction: SwitchButton? =
                            ViewFinder.findChildViewById(rootView, id) as SwitchButton?
                        if (switchButtonFunction != null) {
                            id = com.wellevo.j_style.R.id.heart_rate_monitor_tv_start
                            val tvStart: TextView? = ViewFinder.findChildViewById(rootView, id) as TextView?
                            if (tvStart != null) {
                                id = com.wellevo.j_style.R.id.heart_rate_monitor_tv_stop
                                val tvStop: TextView? = ViewFinder.findChildViewById(rootView, id) as TextView?
                                if (tvStop != null) {
                                    // scrollView1 must exist for the screen to build, but it is
                                    // not passed into the binding.
                                    id = com.wellevo.j_style.R.id.scrollView1
                                    val scrollView1: ScrollView? =
                                        ViewFinder.findChildViewById(rootView, id) as ScrollView?
                                    if (scrollView1 != null) {
                                        binding = HeartrateMonitorBinding(
                                            rootView as RelativeLayout,
                                            rlStart,
                                            rlStop,
                                            start,
                                            stop,
                                            switchButtonFunction,
                                            tvStart,
                                            tvStop
                                        )
                                        // The header wraps the bound layout, and its left button
                                        // reports clicks to widgetClick.
                                        val commonHeadView =
                                            CommonHeadView(this, 1, com.wellevo.j_style.R.string.setting_heartrate)
                                        commonHeadView.setOnClickLeftListener(this)
                                        return commonHeadView.wrapBody(binding.getRoot())
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id is the first required view that was not
        // found.
        val missingId: String = rootView.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    override fun initData() {
        // The guard stops a second registration when initData runs again on the same instance;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.heartRateMonitorSwitchbuttonFunction.setOnClickListener(this)
        binding.heartRateMonitorRlStart.setOnClickListener(this)
        binding.heartRateMonitorRlStop.setOnClickListener(this)

        timePicker = v_2(this)
        timePicker!!.d = timePickListener
        ProfileInstallerCallback.getInstance()
        // An empty or missing value skips the restore and leaves the layout defaults in place.
        heartRateSetting = ProfileInstallerCallback.store.getString("heart_rate")
        if (!TextUtils.isEmpty(heartRateSetting)) {
            // Splits the stored string on "-". For example, "1-08:00-22:00" gives switch on, start
            // "08:00" and stop "22:00". The times hold ":" and no "-", so exactly three parts come
            // back.
            val spliteData = Regex("-").split(heartRateSetting).toTypedArray()
            val open = Integer.parseInt(spliteData[0]) == 1
            binding.heartRateMonitorSwitchbuttonFunction.setChecked(open)
            binding.start.setText(spliteData[1])
            binding.stop.setText(spliteData[2])
        }

        updateTextColors()

        // The request below is sent only when a band is connected; passing null to checkConnected
        // gives it no context. The band's 0x52 reply is handled in onMessageEvent.
        BandCommands.getInstance()
        if (BandCommands.checkConnected(null)) {
            val bleModel = BleModel.getInstance()
            BandCommands.getInstance()
            // Command 0x52 with a checksum in the last byte
            val command = ByteArray(16)
            command[0] = 0x52
            command[15] = BandCommands.calcChecksum(command)
            LogHelper.logInfo("e", SportUtils.bytesToHexString(command))
            bleModel.writeData(command)
        }
    }

    /**
     * Black marks the times as active while the switch is on; the shared common text color is used
     * while it is off.
     */
    fun updateTextColors() {

        if (binding.heartRateMonitorSwitchbuttonFunction.isChecked) {
            binding.tvStart.setTextColor(Color.BLACK)
            binding.start.setTextColor(Color.BLACK)
            binding.tvStop.setTextColor(Color.BLACK)
            binding.stop.setTextColor(Color.BLACK)
        } else {
            binding.tvStart.setTextColor(
                ViewFinder.getColor(
                    getApplicationContext(),
                    com.wellevo.j_style.R.color.common_text_color
                )
            )
            binding.start.setTextColor(
                ViewFinder.getColor(
                    getApplicationContext(),
                    com.wellevo.j_style.R.color.common_text_color
                )
            )
            binding.tvStop.setTextColor(
                ViewFinder.getColor(
                    getApplicationContext(),
                    com.wellevo.j_style.R.color.common_text_color
                )
            )
            binding.stop.setTextColor(
                ViewFinder.getColor(
                    getApplicationContext(),
                    com.wellevo.j_style.R.color.common_text_color
                )
            )

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Runs on the main thread because every branch changes views.
        when (event.msg.what) {
            0x52 -> {
                // Band reply with five fields: flag, start hour, start minute, stop hour, stop
                // minute. For example, ["1","8","0","22","0"] shows "8:0" and "22:0" and caches
                // "1-8:0-22:0". Hours and minutes are joined as given, with no zero padding.
                val sleepTimeSettings = event.msg.obj as Array<String>
                val open = Integer.parseInt(sleepTimeSettings[0]) == 1
                if (open) {
                    binding.heartRateMonitorSwitchbuttonFunction.setChecked(true)

                } else {
                    binding.heartRateMonitorSwitchbuttonFunction.setChecked(false)
                }
                binding.start.setText(sleepTimeSettings[1] + ":" + sleepTimeSettings[2])
                binding.stop.setText(sleepTimeSettings[3] + ":" + sleepTimeSettings[4])
                updateTextColors()
                // Rebuilt in the stored "flag-start-stop" form, so a later 0x51 saves what the
                // band reported.
                heartRateSetting =
                    sleepTimeSettings[0] + "-" + sleepTimeSettings[1] + ":" + sleepTimeSettings[2] + "-" + sleepTimeSettings[3] + ":" + sleepTimeSettings[4]

            }

            // The band accepted a write, so the cached setting becomes the stored one and the
            // loading dialog closes.
            0x51 -> {
                ProfileInstallerCallback.getInstance()
                ProfileInstallerCallback.store.saveData("heart_rate", heartRateSetting)


                DialogHelper.dismissDialog()
            }

            -(0x2F) -> {


                DialogHelper.dismissDialog()

                binding.heartRateMonitorSwitchbuttonFunction.setChecked(!binding.heartRateMonitorSwitchbuttonFunction.isChecked())

                updateTextColors()
            }
        }
    }

    override fun widgetClick(v: View) {
        when (v.getId()) {


            com.wellevo.j_style.R.id.heart_rate_monitor_switchbutton_function -> {
                // The switch has already toggled when the click arrives. Turning it on only opens
                // a confirmation dialog; its ActionHandler takes the next step.
                if (binding.heartRateMonitorSwitchbuttonFunction.isChecked) {
                    DialogHelper.showConfirmDialog(
                        this, getResources().getString(
                            com.wellevo.j_style.R.string.heart_rate_monitor_dialog_content
                        ), ActionHandler(this, 7)
                    )

                } else {
                    BandCommands.getInstance()
                    if (BandCommands.checkConnected(this)) {
                        // This branch runs only while the switch is unchecked, so open is always 0
                        // here.
                        val open = if (binding.heartRateMonitorSwitchbuttonFunction.isChecked) 1 else 0
                        // The trim predicate drops leading and trailing characters at or below a
                        // space, including control characters.
                        val start =
                            binding.start.text.toString().trim { it <= ' ' }
                        val end = binding.stop.text.toString().trim { it <= ' ' }
                        // Cached now but saved only after the band replies with 0x51; a -0x2F
                        // reply reverts the switch instead.
                        heartRateSetting =
                            open.toString() + "-" + start + "-" + end
                        val bleModel = BleModel.getInstance()
                        BandCommands.getInstance()
                        bleModel.writeData(
                            BandCommands.sleepDataTimeSettings(
                                open,

                                binding.start.text.toString().trim { it <= ' ' },
                                binding.stop.text.toString().trim { it <= ' ' }
                            )
                        )



                        // The loading dialog stays open until a 0x51 or -0x2F event dismisses it.
                        DialogHelper.showLoadingDialog(
                            this,
                            "",
                            com.wellevo.j_style.R.drawable.check_update_img1,
                            true
                        )
                    }
                }
                // Runs on both paths so the colors follow the switch's current state at once.
                updateTextColors()
            }

            com.wellevo.j_style.R.id.heart_rate_monitor_rl_start -> {
                // Marks which time the picker is editing before it is shown; both rows use the
                // same picker and title.
                TimeTarget = 1
                timePicker!!.showPicker(
                    this.getResources()
                        .getString(com.wellevo.j_style.R.string.sleep_time_setting_time_dialog_title)
                )
            }

            com.wellevo.j_style.R.id.heart_rate_monitor_rl_stop -> {
                TimeTarget = 2
                timePicker!!.showPicker(
                    this.getResources()
                        .getString(com.wellevo.j_style.R.string.sleep_time_setting_time_dialog_title)
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration in initData so the destroyed screen receives no more band
        // events.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val NO_VALUE = 0
    }

}
