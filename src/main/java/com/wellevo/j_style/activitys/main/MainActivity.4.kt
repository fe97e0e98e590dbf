package com.wellevo.j_style.activitys.main

import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import callback.ChartDataCallback
import callback.WidgetClickListener
import com.wellevo.j_style.R
import com.wellevo.j_style.activitys.BaseActivity
import com.wellevo.j_style.adapters.HistoryHeartrateAdapter
import com.wellevo.j_style.entitys.RealTimeInfo
import com.wellevo.j_style.views.pull.PullToRefreshLayout
import databinding.ContentBinding
import app.device.BleModel
import dialog.DialogHelper
import events.MessageEvent
import app.log.LogHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import storage.AppUtil
import accessibility.SportUtils

class MainActivity : BaseActivity(), ChartDataCallback, WidgetClickListener {

    private var connectStatusView: TextView? = null
    private var headerLayout: ConstraintLayout? = null
    private var batteryText: TextView? = null
    private var sportButton: Button? = null
    private var sleepButton: Button? = null
    private var heartrateButton: Button? = null
    private var detailPanel: ConstraintLayout? = null
    private var heartrateLayout: ConstraintLayout? = null
    private var heartrateChartLayout: ConstraintLayout? = null
    private var heartrate1Layout: ConstraintLayout? = null
    private var cachedStatus = 0
    private var chartContainer: FrameLayout? = null
    private var layoutWeight = 0.0f
    private var refreshLayout: PullToRefreshLayout? = null
    private var stepCount = 0
    private var heartRate = 0

    private var distanceUnits: Array<String>? = null
    private var calorieValue = 0.0
    private var distance = 0.0
    private var tabCount = 0
    private var categoryIndex = 0
    private var sleepTarget = 600
    private var dateViewLocked = 0
    private var sleepMode = 0
    private lateinit var bindingContent: ContentBinding

    val logTag = this.javaClass.simpleName

    protected val dataListBase: ArrayList<Any> = ArrayList()

    private var heartRateAdapter: HistoryHeartrateAdapter? = null


    /**
     * A layoutWeight of 1.0f is only set by the category-1 detail branch below, so it marks that
     * the chart container was shrunk there. Here it is widened back to weight 1.5 and the marker
     * cleared to 0, so the reset runs once per shrink.
     */
    private fun updateViewState() {
        if (this.layoutWeight == 1.0f) {
            this.layoutWeight = 1.5f
            // -1 is MATCH_PARENT for the width. A height of 0 lets the weight alone size the
            // container inside its LinearLayout.
            chartContainer?.layoutParams = LinearLayout.LayoutParams(-1, 0, this.layoutWeight)
            this.layoutWeight = 0.0f
        }
        // categoryIndex picks one of three panel sets. Any other value leaves every view as it
        // was.
        when (categoryIndex) {
            0 -> {
                this.bindingContent.sleepDetailLayout.visibility = View.GONE
                headerLayout?.visibility = View.VISIBLE
                detailPanel?.visibility = View.GONE
                heartrateLayout?.visibility = View.GONE
                heartrateChartLayout?.visibility = View.GONE
                heartrate1Layout?.visibility = View.GONE
                sportButton?.setBackgroundResource(R.drawable.main_title_btn_sport_select)
                // tabCount decides which title buttons get restyled: 2 touches only the sleep
                // button (sleep1 drawables), 3 only the heartrate button, and 4 both. Other counts
                // leave them untouched.
                when (this.tabCount) {
                    2 -> sleepButton?.setBackgroundResource(R.drawable.main_title_btn_sleep1_unselect)
                    3 -> heartrateButton?.setBackgroundResource(R.drawable.main_title_btn_heartrate_unselect)
                    4 -> {
                        sleepButton?.setBackgroundResource(R.drawable.main_title_btn_sleep_unselect)
                        heartrateButton?.setBackgroundResource(R.drawable.main_title_btn_heartrate_unselect)
                    }
                }
            }
            1 -> {
                this.bindingContent.sleepDetailLayout.visibility = View.GONE
                headerLayout?.visibility = View.GONE
                // When dateViewLocked is 1, the heartrate layout replaces the sleep detail panel,
                // and the chart keeps its current weight.
                if (dateViewLocked == 1) {
                    detailPanel?.visibility = View.GONE
                    heartrateLayout?.visibility = View.VISIBLE
                } else {
                    this.bindingContent.sleepDetailLayout.visibility = View.VISIBLE
                    detailPanel?.visibility = View.VISIBLE
                    // Sets the 1.0f marker that the top of this method looks for to restore weight
                    // 1.5.
                    this.layoutWeight = 1.0f
                    chartContainer?.layoutParams = LinearLayout.LayoutParams(-1, 0, this.layoutWeight)
                    heartrateLayout?.visibility = View.GONE
                }
                heartrateChartLayout?.visibility = View.GONE
                heartrate1Layout?.visibility = View.GONE
                sportButton?.setBackgroundResource(R.drawable.main_title_btn_sport_unselect)
                when (this.tabCount) {
                    2 -> sleepButton?.setBackgroundResource(R.drawable.main_title_btn_sleep1_select)
                    4 -> {
                        sleepButton?.setBackgroundResource(R.drawable.main_title_btn_sleep_select)
                        heartrateButton?.setBackgroundResource(R.drawable.main_title_btn_heartrate_unselect)
                    }
                }
            }
            2 -> {
                this.bindingContent.sleepDetailLayout.visibility = View.GONE
                headerLayout?.visibility = View.GONE
                detailPanel?.visibility = View.GONE
                heartrateLayout?.visibility = View.GONE
                // sleepMode 1 shows heartrate1Layout instead of heartrateChartLayout; exactly one
                // of the two is visible.
                if (sleepMode == 1) {
                    heartrateChartLayout?.visibility = View.GONE
                    heartrate1Layout?.visibility = View.VISIBLE
                } else {
                    heartrateChartLayout?.visibility = View.VISIBLE
                    heartrate1Layout?.visibility = View.GONE
                }
                sportButton?.setBackgroundResource(R.drawable.main_title_btn_sport_unselect)
                when (this.tabCount) {
                    3 -> heartrateButton?.setBackgroundResource(R.drawable.main_title_btn_heartrate_select)
                    4 -> {
                        sleepButton?.setBackgroundResource(R.drawable.main_title_btn_sleep_unselect)
                        heartrateButton?.setBackgroundResource(R.drawable.main_title_btn_heartrate_select)
                    }
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so the view updates below run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        val msg: Message = event.msg
        when (msg.what) {
            -109 -> DialogHelper.dismiss()
            -42 -> {
                // A null list ends the pull-to-refresh with status 1. Any list, even an empty one,
                // replaces dataListBase and ends it with status 0.
                val arrayList = msg.obj as ArrayList<Any>?
                if (arrayList == null) {
                    refreshLayout!!.refreshFinish(1)
                } else {
                    dataListBase.clear()
                    if (arrayList.size > 0) {
                        dataListBase.addAll(arrayList)
                    }
                    LogHelper.logInfo(this.logTag, "历史心率：" + dataListBase.size + " -- " + dataListBase)
                    // The adapter is notified only after the list has been fully replaced.
                    heartRateAdapter!!.notifyDataSetChanged()
                    refreshLayout!!.refreshFinish(0)
                }
                // Runs on both the null and non-null paths.
                BleModel.getInstance().setTimerActive(false)
            }
            9 -> {
                val realTimeInfo = msg.obj as RealTimeInfo
                stepCount = realTimeInfo.getStep()
                // Raw values are hundredths, e.g. 1234 becomes 12.34.
                distance = realTimeInfo.getDistance() * 0.01
                calorieValue = realTimeInfo.getCalorie() * 0.01
                heartRate = realTimeInfo.getHeartrate()
                // getSettings() is called before each use of AppUtil.preferences in this handler.
                AppUtil.getSettings()
                AppUtil.preferences.putInt(heartRate, "real_time_heart_rate")
                updateViews()
            }
            19 -> {
                DialogHelper.dismiss()
                val textView = batteryText!!
                textView.text = "" + BleModel.getInstance().progressMax
            }
            51 -> {
                var mSPSleepTarget: Int
                LogHelper.logError(this.logTag, "获取到设置的睡眠时间")
                AppUtil.getSettings()
                val sleepTime = AppUtil.preferences.getString("sleep_time")
                if (!TextUtils.isEmpty(sleepTime)) {
                    val substring = sleepTime!!
                    // Format: "<x>-<start>-<end>"; target is the minutes between start and end
                    val array = Regex("-").split(substring).toTypedArray()
                    // For input like "a-22:00-06:00", array[1] and array[2] are the start and end
                    // fields.
                    mSPSleepTarget = SportUtils.calcMinutesBetween(array[1], array[2])
                } else {
                    // 600 matches the initial value of sleepTarget.
                    mSPSleepTarget = 600
                }
                LogHelper.logError(this.logTag, "mSPSleepTarget = " + mSPSleepTarget + "，this.mSPSleepTarget = " + sleepTarget)
                // The early return skips redrawing when the target has not changed.
                if (mSPSleepTarget == sleepTarget) return
                // The new target is stored even when category 1 is not showing, so it applies once
                // that tab is drawn later.
                sleepTarget = mSPSleepTarget
                if (categoryIndex != 1) return
                updateTargets()
                updateViews()
            }
            86 -> {
                // This case is handled the same way as -42.
                val arrayList2 = msg.obj as ArrayList<Any>?
                if (arrayList2 == null) {
                    refreshLayout!!.refreshFinish(1)
                } else {
                    dataListBase.clear()
                    if (arrayList2.size > 0) {
                        dataListBase.addAll(arrayList2)
                    }
                    LogHelper.logInfo(this.logTag, "历史心率：" + dataListBase.size + " -- " + dataListBase)
                    heartRateAdapter!!.notifyDataSetChanged()
                    refreshLayout!!.refreshFinish(0)
                }
                BleModel.getInstance().setTimerActive(false)
            }
            1003 -> {
                LogHelper.logError(this.logTag, "设备连接了")
                val textView2 = connectStatusView!!
                // append adds to the existing text rather than replacing it, so every connect or
                // disconnect event adds one more character.
                textView2.append("连")
            }
            1004 -> {
                LogHelper.logError(this.logTag, "设备断开了")
                val textView3 = connectStatusView!!
                textView3.append("断")
            }
            // Cases 10000 through 10005 all dismiss the dialog, end the refresh with status 0 and
            // refresh the totals. Only 10002 to 10005 also redraw the chart.
            10000 -> {
                DialogHelper.dismiss()
                // msg.arg1 is used here only in the log text.
                LogHelper.logInfo(this.logTag, "前" + msg.arg1 + "天总运动信息同步完成")
                refreshLayout!!.refreshFinish(0)
                updateSumSport()
            }
            10001 -> {
                DialogHelper.dismiss()
                refreshLayout!!.refreshFinish(0)
                updateSumSport()
                LogHelper.logInfo(this.logTag, "总运动信息同步完成")
            }
            10002 -> {
                DialogHelper.dismiss()
                LogHelper.logInfo(this.logTag, "前" + msg.arg1 + "天详细运动信息同步完成")
                refreshLayout!!.refreshFinish(0)
                updateSumSport()
                updateChartView()
            }
            10003 -> {
                DialogHelper.dismiss()
                refreshLayout!!.refreshFinish(0)
                updateSumSport()
                updateChartView()
                LogHelper.logInfo(this.logTag, "详细运动信息同步完成")
            }
            10004 -> {
                DialogHelper.dismiss()
                LogHelper.logInfo(this.logTag, "前" + msg.arg1 + "天详细心率信息同步完成")
                refreshLayout!!.refreshFinish(0)
                updateSumSport()
                updateChartView()
            }
            10005 -> {
                DialogHelper.dismiss()
                refreshLayout!!.refreshFinish(0)
                updateSumSport()
                updateChartView()
                LogHelper.logInfo(this.logTag, "详细心率信息同步完成")
            }
        }
    }
}
