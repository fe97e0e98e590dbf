package com.wellevo.j_style.activitys.main

import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji2.text.v_2
import androidx.recyclerview.widget.RecyclerView
import bindings.ColorHelper
import bindings.ContentBinding
import app.ui.listeners.AppCallbacks
import app.ui.listeners.MainActivityTask
import com.wellevo.j_style.activitys.BaseActivity
import com.wellevo.j_style.adapters.HistoryHeartrateAdapter
import com.wellevo.j_style.entitys.DetailDataInfo
import com.wellevo.j_style.entitys.DetailHeartrateInfo
import com.wellevo.j_style.entitys.ShowDate
import com.wellevo.j_style.entitys.SleepDetailInfo
import com.wellevo.j_style.entitys.SumSportInfo
import com.wellevo.j_style.entitys.UserInfo
import com.wellevo.j_style.views.MoreLineView
import com.wellevo.j_style.views.MyCircleProgress
import com.wellevo.j_style.views.SleepRectView
import com.wellevo.j_style.views.pull.PullToRefreshLayout
import app.device.protocol.BandCommands
import app.activity.listeners.CallbackHandler
import listeners.ChartDataCallback
import listeners.WidgetClickListener
import app.bluetooth.StringUtils

class MainActivity : BaseActivity(), WidgetClickListener, ChartDataCallback {
    /**
     * Every lateinit field in this class must be assigned before its first read. Reading one
     * earlier throws UninitializedPropertyAccessException instead of yielding null.
     */
    lateinit var mainBinding: v_2

    lateinit var contentBinding: ContentBinding

    lateinit var menuBinding: ColorHelper

    lateinit var deviceManager: BandCommands
    lateinit var callback: AppCallbacks
    lateinit var dataListener: CallbackHandler

    lateinit var heartRateAdapter: HistoryHeartrateAdapter
    lateinit var bottomLabels: Array<String>
    lateinit var detailDataInfo: DetailDataInfo
    lateinit var sleepDetail: SleepDetailInfo
    lateinit var detailHeartrateInfo: DetailHeartrateInfo
    lateinit var currentDate: ShowDate
    lateinit var sumSportInfo: SumSportInfo
    var distance = 0.0
    var calorieValue = 0.0

    lateinit var datePicker: v_2
    lateinit var heartrateLayout: ConstraintLayout
    lateinit var headerLayout: ConstraintLayout
    lateinit var heartrateChartLayout: ConstraintLayout
    lateinit var heartRateList: RecyclerView
    lateinit var chartLayout: ConstraintLayout
    lateinit var sleepLayout: ConstraintLayout
    lateinit var chartButtonLayout: ConstraintLayout
    lateinit var activityLayout: ConstraintLayout
    lateinit var heartrate1Layout: ConstraintLayout
    lateinit var detailPanel: ConstraintLayout
    lateinit var historyLayout: ConstraintLayout
    lateinit var heartrateLinearLayout: LinearLayout
    lateinit var heartrateChartLinear: LinearLayout
    lateinit var dataLayout: FrameLayout
    lateinit var listContainer: LinearLayout
    lateinit var chartContainer: FrameLayout
    lateinit var headerLinearLayout: LinearLayout
    lateinit var buttonContainer: LinearLayout

    lateinit var userInfo: UserInfo
    lateinit var sleepHoursText: TextView
    lateinit var sleepMinutesText: TextView
    lateinit var sleepAwakePercentText: TextView
    lateinit var sleepLightPercentText: TextView
    lateinit var sleepRectView: SleepRectView
    lateinit var sleepQualityText: TextView
    lateinit var refreshLayout: PullToRefreshLayout
    lateinit var headerText1: TextView
    lateinit var headerText2: TextView
    lateinit var headerText5: TextView
    lateinit var dateText: TextView
    lateinit var calorieText: TextView
    lateinit var distanceText: TextView
    lateinit var connectStatusView: TextView
    lateinit var circleProgress: MyCircleProgress
    lateinit var batteryText: TextView
    lateinit var activityOneHoursText: TextView
    lateinit var activityOneMinutesText: TextView
    lateinit var activityTwoHoursText: TextView
    lateinit var activityTwoMinutesText: TextView
    lateinit var activityThreeHoursText: TextView
    lateinit var activityThreeMinutesText: TextView
    lateinit var activityFourHoursText: TextView
    lateinit var activityFourMinutesText: TextView
    lateinit var detailText: TextView
    /**
     * These lists use a star projection, so through these references elements come out only as
     * Any? and nothing can be added. Filling them needs a cast or a separately held typed
     * reference.
     */
    lateinit var dataListBase: ArrayList<*>
    lateinit var heartrateDataList: ArrayList<*>
    lateinit var chartDataList: ArrayList<*>
    lateinit var detailDataList: ArrayList<*>
    lateinit var detailItems: List<*>
    lateinit var heartrateItems: ArrayList<*>
    var layoutWeight: Float = 0f

    lateinit var activityOneProgress: MyCircleProgress
    lateinit var activityThreeProgress: MyCircleProgress
    lateinit var activityFourProgress: MyCircleProgress
    lateinit var activityTwoProgress: MyCircleProgress
    lateinit var heartrateProgressImg: ImageView
    lateinit var chartView: MoreLineView

    lateinit var heartrateChartText1: TextView
    lateinit var heartrateChartText2: TextView
    lateinit var heartrateChartText3: TextView
    lateinit var heartrateChartText4: TextView
    lateinit var heartrateChartText5: TextView
    lateinit var heartrateChartText6: TextView
    lateinit var heartrateChartText7: TextView
    lateinit var headerText3: TextView
    lateinit var headerText4: TextView
    lateinit var activityOneText: TextView

    lateinit var leftButton: Button
    lateinit var centerButton: Button
    lateinit var chartLeftButton: Button
    lateinit var rightButton: Button
    lateinit var chartCenterButton: Button

    lateinit var chartRightButton: Button
    lateinit var activityTwoText: TextView
    lateinit var activityThreeText: TextView
    lateinit var activityFourText: TextView
    /**
     * These counters and targets stay zero until assigned. Any integer division by one of them,
     * such as stepTarget or sleepTarget, must guard against zero or it throws ArithmeticException.
     */
    var daysInMonth: Int = 0
    var dateViewLocked: Int = 0
    var sleepTarget: Int = 0
    var stepTarget: Int = 0
    var cachedStatus: Int = 0
    var activeIndex: Int = 0
    var categoryIndex: Int = 0
    var currentCount: Int = 0
    var cachedSteps: Int = 0
    var activityOneMinutes: Int = 0
    var activityTwoMinutes: Int = 0
    var activityThreeMinutes: Int = 0
    var  activityFourMinutes: Int = 0
    var sleepMode: Int = 0
    var deepSleepMinutes: Int = 0
    var totalSleepMinutes: Int = 0
    var minHeartRate: Int = 0
    var currentHeartRate: Int = 0
    var goalSteps: Int = 0
    var targetComplete: Int = 0
    lateinit var logTag: String
    lateinit var mainAdapter: AppCallbacks
    lateinit var distanceUnits: Array<String>
    lateinit var dateParts: IntArray
    var distanceFactor: Float = 0f
    lateinit var bandTask: MainActivityTask

    var restingHeartRate = 0
    var awakeMinutes = 0
    var lightSleepMinutes = 0
    var maxHeartRate = 0
    var avgHeartRate = 0
    var dailySteps = 0

    companion object {
        /**
         * As a const val this is inlined into each use site at compile time, so code compiled
         * against an earlier value keeps that value until it is rebuilt.
         */
        const val ZERO_VALUE = 0

        // Pads single-digit values with a leading zero.
        @JvmStatic
        fun padTwoDigits(value: Int): String  = if (value < 10) StringUtils.concatIntToString(value, "0") else "$value"
    }

    override fun onRefreshStart() {

    }

    override fun onRefreshEnd() {

    }

}
