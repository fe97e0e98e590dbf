/*
 * Drives the app's main screen, which shows step, sleep and heart-rate figures for a chosen day,
 * week or month and talks to a paired band through BleModel. createContentView inflates three
 * layouts and builds the bindings that initData then wires up, so initData must run after it;
 * onResume re-reads stored settings and redraws only what changed. The shared fields categoryIndex
 * (0 sport, 1 sleep, 2 heart rate), dateMode (0 day, 1 week, 2 month) and currentDate select the
 * data: updateSumSport queries the local database into summary and list fields and ends in
 * updateViews, which writes the header figures, and updateChartView turns the lists into chart
 * series. Clicks arrive in widgetClick, which changes those fields and repeats that call chain,
 * while EventBus messages end pull-to-refresh, store real-time values and trigger the same
 * reloads. Several buttons also write 16-byte frames to the band.
 */
package com.wellevo.j_style.activitys.main

import accessibility.SportUtils
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Message
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji2.text.v_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.listeners.CallbackHandler
import app.bluetooth.StringUtils
import app.bluetooth.SystemServiceHelper
import app.device.BleModel
import app.device.RemindConfig
import app.device.protocol.BandCommands
import app.device2.DrawableTints
import app.devicesetup.ActionHandler
import app.drawer.DragState
import app.log.LogHelper
import app.storage.DbHolder
import app.storage.ProfileInstallerCallback
import app.ui.listeners.AppCallbacks
import app.ui.listeners.DataLayoutHeightListener
import app.ui.listeners.MainActivityTask
import app.ui.listeners.MainTouchListener
import bindings.ColorHelper
import bindings.ContentBinding
import bindings.OutdoorTrajectoryBinding
import bindings.SleepOtherBinding
import bindings.SportBinding
import com.amap.api.col._3l.k8
import com.amap.api.col._3l.n5
import com.amap.api.col._3l.s2_2
import com.amap.api.col._3l.x0_2
import com.amap.api.col._3l.z5
import com.wellevo.j_style.R
import com.wellevo.j_style.activitys.AboutActivity
import com.wellevo.j_style.activitys.BaseActivity
import com.wellevo.j_style.activitys.DeviceActivity
import com.wellevo.j_style.activitys.NavigationActivity1
import com.wellevo.j_style.activitys.RemindActivity
import com.wellevo.j_style.activitys.SettingActivity
import com.wellevo.j_style.activitys.UserInfoActivity
import com.wellevo.j_style.adapters.HistoryHeartrateAdapter
import com.wellevo.j_style.entitys.DetailDataInfo
import com.wellevo.j_style.entitys.DetailHeartrateInfo
import com.wellevo.j_style.entitys.RealTimeInfo
import com.wellevo.j_style.entitys.ShareDialogInfo
import com.wellevo.j_style.entitys.ShowDate
import com.wellevo.j_style.entitys.SleepDetailInfo
import com.wellevo.j_style.entitys.SumSportInfo
import com.wellevo.j_style.entitys.UserInfo
import com.wellevo.j_style.views.MoreLineView
import com.wellevo.j_style.views.MyCircleProgress
import com.wellevo.j_style.views.RoundedImageView
import com.wellevo.j_style.views.SleepRectView
import com.wellevo.j_style.views.leftmenu.DragLayout
import com.wellevo.j_style.views.leftmenu.MyRelativeLayout
import com.wellevo.j_style.views.pull.PullToRefreshLayout
import com.wellevo.j_style.views.pull.PullableView
import com.wellevo.j_style.views.wheel.NumericWheelAdapter
import com.wellevo.j_style.views.wheel.WheelView
import dateswitch.DateSwitchBinding
import dialog.DialogHelper
import events.MessageEvent
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import listeners.ChartDataCallback
import listeners.WidgetClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.xutils.x
import picker.DatePickerConfirmListener
import picker.DateWheelUpdater
import picker.DismissClickListener
import ui.ViewFinder


/**
 * Implements widgetClick, which switches on the clicked view's id, and the two refresh overrides
 * below, whose bodies are empty. Nearly every field is nullable or lateinit because the views
 * exist only after createContentView and initData. Most methods read shared fields such as
 * categoryIndex, dateMode, dateViewLocked and sleepMode instead of taking parameters, so a caller
 * changes those fields first and then calls the update methods in order.
 */
class MainActivity : BaseActivity(), WidgetClickListener, ChartDataCallback {
    /**
     * Every lateinit field in this class must be assigned before its first read. Reading one
     * earlier throws UninitializedPropertyAccessException instead of yielding null.
     */
    // This is assigned only inside createContentView.
    lateinit var mainBinding: v_2

    /**
     * This is assigned last in createContentView. Any missing view in main_sub throws before this line,
     * leaving the previous value or none.
     */
    lateinit var contentBinding: ContentBinding

    /**
     * Like mainBinding, this is lateinit and is set only by createContentView. It is set after
     * mainBinding, so a failed lookup in the left menu leaves it unset or holding the views from an
     * earlier read.
     */
    lateinit var menuBinding: ColorHelper

    /**
     * Passed as the handler of the battery dialog in widgetClick; nothing else in this class uses
     * it.
     */
    private val deviceManager = BandCommands()
    /**
     * Registered in initData as the pull-to-refresh listener of refreshLayout; the pull ends when
     * onMessageEvent calls refreshFinish.
     */
    val callback = AppCallbacks(9, this)
    /**
     * Handed to datePicker through its d field.
     */
    val dataListener = CallbackHandler(this, 5)

    /**
     * Null until updateChartView shows the per-minute heart-rate list, which builds a new adapter
     * over dataListBase on every such call. Messages -42 and 86 use it with !!, so they expect
     * that view to have been shown at least once.
     */
    var heartRateAdapter: HistoryHeartrateAdapter? = null
    /**
     * Starts empty and is filled in initData from the clock_week array only after the first chart
     * pass; because dateMode starts at 0, that first pass uses hour labels and never reads it.
     * Week charts for sport and heart rate use its size as the slot count.
     */
    var bottomLabels: Array<String> = arrayOf()
    /**
     * Sleep summary for the shown period; in day mode it comes from queryYearSummary. Its deep,
     * light, total and normal sums reach the minute fields only when dateViewLocked is not 0.
     */
    var detailDataInfo: DetailDataInfo? = null
    /**
     * Result of mainAdapter.parseSleepData for the shown night; updateChartView and updateViews
     * replace a null with a new empty SleepDetailInfo, so both then read zeros.
     */
    var sleepDetail: SleepDetailInfo? = null
    /**
     * Heart-rate summary for the current period; in week and month mode it is a fresh object with
     * default values when the query has no rows, and null only when rawQuery throws.
     */
    var detailHeartrateInfo: DetailHeartrateInfo? = null
    /**
     * Created empty in initData and set only by updateMonthDays from dateParts. Its year, month,
     * week and day feed every query and the date text, mostly through !!, so updateMonthDays,
     * updateSumSport and the date click need it assigned first.
     */
    @JvmField
    var currentDate: ShowDate? = null
    /**
     * Step summary; in month mode it is built here from tb_sum_sportInfo, while day and week come
     * from SportUtils. A null leaves cachedSteps, distance and calorieValue at their previous
     * values.
     */
    var sumSportInfo: SumSportInfo? = null
    /**
     * Held before the unit factor: message 9 and the summary both multiply a stored integer by
     * 0.01, so 523 becomes 5.23. updateViews multiplies by distanceFactor and cuts the result to
     * one decimal.
     */
    var distance = 0.0
    /**
     * Same 0.01 scaling as distance, so a stored 1250 shows as 12.5.
     */
    var calorieValue = 0.0

    /**
     * Created in initData after the first data load; each date-text click builds a new Dialog into
     * it unless the previous one is still showing.
     */
    lateinit var datePicker: v_2
    var heartrateLayout: ConstraintLayout? = null
    var headerLayout: ConstraintLayout? = null
    var heartrateChartLayout: ConstraintLayout? = null
    var heartRateList: RecyclerView? = null
    var chartLayout: ConstraintLayout? = null // 图表容器
    var sleepLayout: ConstraintLayout? = null
    var chartButtonLayout: ConstraintLayout? = null
    var activityLayout: ConstraintLayout? = null
    var heartrate1Layout: ConstraintLayout? = null
    var detailPanel: ConstraintLayout? = null
    var historyLayout: ConstraintLayout? = null
    var heartrateLinearLayout: LinearLayout? = null
    var heartrateChartLinear: LinearLayout? = null
    var dataLayout: FrameLayout? = null
    var listContainer: LinearLayout? = null
    var chartContainer: FrameLayout? = null
    var headerLinearLayout: LinearLayout? = null
    var buttonContainer: LinearLayout? = null

    var userInfo: UserInfo? = null
    var sleepHoursText: TextView? = null
    var sleepMinutesText: TextView? = null
    var sleepAwakePercentText: TextView? = null
    var sleepLightPercentText: TextView? = null
    var sleepRectView: SleepRectView? = null
    var sleepQualityText: TextView? = null
    @JvmField
    var currentIndex = 0
    @JvmField
    var lastCount = 0
    @JvmField
    var pageIndex = 0
    /**
     * The history and sync-complete cases in onMessageEvent end the pull with refreshFinish,
     * passing 0 after data arrives and 1 when a history list arrives as null.
     */
    @JvmField
    var refreshLayout: PullToRefreshLayout? = null
    @JvmField
    var clickCount = 0
    @JvmField
    var currentState = 0
    var headerText1: TextView? = null
    var headerText2: TextView? = null
    var headerText5: TextView? = null
    /**
     * Holds the period label; in day mode onResume parses it back as yyyy-MM-dd to detect a day
     * change, and a text that does not parse leaves the shown day alone.
     */
    @JvmField
    var dateText: TextView? = null
    var calorieText: TextView? = null
    var distanceText: TextView? = null
    /**
     * Hidden in initData, yet messages 1003 and 1004 still append one character on every connect
     * or disconnect, so its text grows with each event.
     */
    @JvmField
    var connectStatusView: TextView? = null
    /**
     * One ring shared by all three categories: steps against targetCount for sport,
     * totalSleepMinutes against mTabMonthIndex for sleep with dateViewLocked 1, and a fixed 0 of
     * 75 for heart rate.
     */
    var circleProgress: MyCircleProgress? = null
    /**
     * Shows BleModel's progressMax as text, set in initData and again on message 19.
     */
    var batteryText: TextView? = null
    var activityOneHoursText: TextView? = null
    var activityOneMinutesText: TextView? = null
    var activityTwoHoursText: TextView? = null
    var activityTwoMinutesText: TextView? = null
    var activityThreeHoursText: TextView? = null
    var activityThreeMinutesText: TextView? = null
    var activityFourHoursText: TextView? = null
    var activityFourMinutesText: TextView? = null
    lateinit var detailText: TextView
    /**
     * Element types depend on which query last filled each list. After a week or month heart-rate
     * load, heartRateDataList holds DetailHeartrateInfo, one per weekday or per day.
     */
    // 图表数据集合
    var detailDataList // 步数及睡眠数据（按小时、星期、日）
            : ArrayList<DetailDataInfo>? = null
    /**
     * Filled only for sleep in day mode with a nonzero dateViewLocked; the sleep day chart matches
     * it by hour, while the week and month sleep charts read detailDataList instead.
     */
    var sleepHourDataList // 日视图睡眠数据
            : ArrayList<DetailDataInfo>? = null
    /**
     * Day mode fills it from queryDailyHeartrateSums and the chart matches records by hour; week
     * mode matches by weekday, month mode by day number.
     */
    var heartRateDataList // 心率数据
            : ArrayList<DetailHeartrateInfo>? = null
    /**
     * Records for the shown day and the day before, loaded only for sleep in day mode with
     * dateViewLocked 0 and handed to parseSleepData; the element type is whatever
     * findDayDetailData returns.
     */
    var sleepDetailRecords: List<*>? = null
    /**
     * Every adapter built for the per-minute heart-rate list is handed this same list instance.
     */
    protected val dataListBase: ArrayList<Any> = ArrayList()
    /**
     * One-shot flag between two updateViewState calls: the sleep detail branch sets the chart
     * container's weight to 1.0 and leaves this at 1.0; the next call sees 1.0, applies weight 1.5
     * and resets this to 0, so leaving that view changes the container once.
     */
    var layoutWeight: Float = 0f

    lateinit var activityOneProgress: MyCircleProgress
    lateinit var activityThreeProgress: MyCircleProgress
    lateinit var activityFourProgress: MyCircleProgress
    lateinit var activityTwoProgress: MyCircleProgress
    var heartrateProgressImg: ImageView? = null
    var chartView    // 图表视图
            : MoreLineView? = null

    var heartrateChartText1: TextView? = null
    var heartrateChartText2: TextView? = null
    var heartrateChartText3: TextView? = null
    var heartrateChartText4: TextView? = null
    var heartrateChartText5: TextView? = null
    var heartrateChartText6: TextView? = null
    var heartrateChartText7: TextView? = null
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
    // 当前月总天数
    var daysInMonth: Int = 0
    // 睡眠显示模式（为 0 时显示睡眠详情面板）
    var dateViewLocked: Int = 0
    /**
     * Sleep goal in minutes, read from the sleep_time preference in onResume and on message 51,
     * with 600 when the preference is empty. A change runs updateTargets.
     */
    var sleepTarget: Int = 0
    /**
     * Daily step goal from the step_target preference, default 10000; it starts at 0, so the first
     * onResume differs and runs updateTargets unless the stored goal is itself 0.
     */
    var stepTarget: Int = 0
    /**
     * In heart-rate mode, updateSumSport stores the truncated average here and the maximum in
     * maxHeartRate.
     */
    var cachedStatus: Int = 0
    /**
     * Last RemindConfig status seen by onResume. Starting at -1 means a first status of -1 matches
     * and skips the button setup, leaving titleMode at 0; any other status is decoded into
     * titleMode.
     */
    var activeIndex: Int = -1
    //0为显示运动，1为显示睡眠，2为显示心率
    var categoryIndex: Int = 0
    /**
     * Skin index whose background is currently drawn; starting at -1 makes the first onResume
     * build both backgrounds unless the stored skin is also -1.
     */
    var currentCount: Int = -1
    /**
     * Step count on display, overwritten both by each real-time message 9 and by a reloaded sport
     * summary, whichever comes last.
     */
    var cachedSteps: Int = 0
    var activityOneMinutes: Int = 0
    var activityTwoMinutes: Int = 0
    var activityThreeMinutes: Int = 0
    var  activityFourMinutes: Int = 0
    // 心率显示模式（为 1 时显示每分钟心率列表）
    var sleepMode: Int = 0
    /**
     * Sleep totals land in deepSleepMinutes, lightSleepMinutes, totalSleepMinutes and
     * awakeMinutes. Heart-rate zone sums land in statExtreme, statAerobic and statBurning.
     * statIntense is not written by updateSumSport.
     */
    var deepSleepMinutes: Int = 0
    var totalSleepMinutes: Int = 0
    /**
     * Like maxHeartRate and cachedStatus, updateViews shows it as -- while it is 0.
     */
    var minHeartRate: Int = 0
    var currentHeartRate: Int = 0
    var goalSteps: Int = 0
    var targetComplete: Int = 0
    val logTag: String = MainActivity::class.java.simpleName
    /**
     * Created in initData before the first load; onResume uses 0 as the background id while it is
     * null, and sleep loading with dateViewLocked 0 calls its parseSleepData.
     */
    var mainAdapter: AppCallbacks? = null
    /**
     * Two labels indexed by distanceUnit, so distanceUnit must stay 0 or 1 when onResume reads
     * distanceUnits[distanceUnit]; any other stored unit throws ArrayIndexOutOfBoundsException
     * there.
     */
    lateinit var distanceUnits: Array<String>
    /**
     * Year, month, week of year and day, in that order, copied into currentDate by
     * updateMonthDays; initData and the day change in onResume both rebuild it from the current
     * date string.
     */
    @JvmField
    var dateParts = IntArray(4)
    /**
     * Unit 1 uses 0.621371192, so 10.0 shows as 6.2 after truncation; unit 0 and any other value
     * use 1.0.
     */
    var distanceFactor: Float = 1.0f  // 公里-英里换算系数
    /**
     * Run directly on the main thread when message 10006 arrives.
     */
    val bandTask = MainActivityTask(this, 0)

    var restingHeartRate = 0
    var awakeMinutes = 0
    var lightSleepMinutes = 0
    /**
     * Set from the period summary's maximum; shown as -- while 0.
     */
    var maxHeartRate = 0
    var avgHeartRate = 0
    var dailySteps = 0

    /**
     * Used only when sleepMode is 1, where it shows the latest real-time heart rate.
     */
    var heartrate1Text: TextView? = null
    /**
     * The three category buttons get selected and unselected drawables in updateViewState and are
     * shown or hidden by titleMode in onResume.
     */
    var sportButton: Button? = null
    var sleepButton: Button? = null
    var heartrateButton: Button? = null
    // 日周月按钮（日、周、月）
    var dayButton: Button? = null
    /**
     * The day, week and month buttons get their backgrounds from updateDateButtons, where the
     * pressed drawable marks dateMode.
     */
    var weekButton: Button? = null
    var monthButton: Button? = null
    var firstSubLayout: ConstraintLayout? = null
    // 睡眠详情面板
    var sleepPanelLayout: ConstraintLayout? = null
    /**
     * sleepChartText1 to 4 receive the end time, total hours, total minutes and start time of the
     * shown night in updateChartView.
     */
    var sleepChartText1: TextView? = null
    var sleepChartText2: TextView? = null
    var sleepChartText3: TextView? = null
    var sleepChartText4: TextView? = null
    var heartRateLayout: ConstraintLayout? = null // 心率列表容器
    var sleepListLayout: LinearLayout? = null
    var sleepPercentLayout: ConstraintLayout? = null
    var sleepAwakeProgress: MyCircleProgress? = null
    var sleepLightProgress: MyCircleProgress? = null
    var sleepNormalProgress: MyCircleProgress? = null
    var sleepNormalPercentText: TextView? = null
    var sleepDeepProgress: MyCircleProgress? = null
    var sleepDeepPercentText: TextView? = null
    /**
     * Read from the real_time_heart_rate preference once in initData; message 9 writes that
     * preference on every update but does not touch this field.
     */
    var realTimeHeartRate = 0
    var currentPage = 0
    /**
     * Built once in initData from two parallel resource arrays, one entry per share name.
     */
    val shareItems = ArrayList<ShareDialogInfo>()

    /**
     * Latest real-time heart rate from message 9; 0 means no reading yet and shows --.
     */
    private var heartRate = 0

    /**
     * Starts at 0; onResume changes it only when the resolved unit differs, and then redraws the
     * figures.
     */
    var distanceUnit = 0
    /**
     * 0 when the reminder status is -1, otherwise 1 to 4 from two characters of that status's bit
     * string; updateViewState restyles title buttons only for 2, 3 and 4.
     */
    var titleMode = 0
    var sportUiType: Int = -1

    lateinit var sectionLabels: Array<String>
    var statIntense = 0
    var statExtreme = 0
    var statAerobic = 0
    var statBurning = 0

    // 日周月视图（0 日视图，1 周视图，2 月视图）
    @JvmField
    var dateMode = 0

    /**
     * Sleep goal in minutes for the whole period, used as the ring maximum for sleep with
     * dateViewLocked 1.
     */
    var mTabMonthIndex: Int = 0

    /**
     * Step goal for the period; starting at 10000 keeps the percent division in updateViews away
     * from zero before updateTargets first runs.
     */
    private var targetCount = 10000
    private var bottomDates: IntArray = intArrayOf()
    private var distanceSteps: Array<String> = arrayOf()
    private var displayIndex = -2

    /**
     * padTwoDigits formats the hour, minute, heart-rate and date parts shown by this class.
     */
    companion object {
        const val ZERO_VALUE = 0

        // Pads single-digit values with a leading zero.
        @JvmStatic
        fun padTwoDigits(value: Int): String  = if (value < 10) StringUtils.concatIntToString(value, "0") else "$value"
    }

    /**
     * Both refresh callbacks are empty; refreshes are finished from onMessageEvent through
     * refreshFinish instead.
     */
    override fun onRefreshStart() {

    }

    override fun onRefreshEnd() {

    }

    // Inflates the main, left menu and content layouts and binds their views,
    // throwing when a required view is missing.
    override fun createContentView():View
        {
            // Passing a null root with attachToRoot false returns the layout's own root view, not
            // attached to any parent. Each call of createContentView inflates fresh copies, so views
            // from an earlier read are not the ones returned now.
            val linearLayout = layoutInflater.inflate(R.layout.activity_main,null,false)

            // Each lookup casts with as T?, so a view that exists with another class throws
            // ClassCastException here, while an absent one reaches missingView.
            val leftmenuview = ViewFinder.findChildViewById(linearLayout, R.id.left_menu_rl) as RelativeLayout? ?: throw missingView(linearLayout, R.id.left_menu_rl)
            val mainDrLayView = ViewFinder.findChildViewById(linearLayout, R.id.main_draglayout) as DragLayout? ?: throw missingView(linearLayout, R.id.main_draglayout)
            val myrelView = ViewFinder.findChildViewById(linearLayout, R.id.my_rl_content) as MyRelativeLayout? ?: throw missingView(linearLayout, R.id.my_rl_content)
            // mainBinding is replaced here, before the left-menu and content lookups run. If one of
            // those later lookups throws, mainBinding already points at the new views while the other
            // two bindings do not.
            mainBinding = v_2(linearLayout as LinearLayout,leftmenuview,mainDrLayView,myrelView)

            // The left menu is inflated on its own and attached only in initData; until then its
            // views are outside the activity's window.
            val leftmenuTemp = layoutInflater.inflate(R.layout.leftmenu,null,false)

            val leftmenuHeadImage = ViewFinder.findChildViewById(leftmenuTemp, R.id.headImage_ll) as LinearLayout? ?: throw missingView(leftmenuTemp, R.id.headImage_ll)
            val image1 = ViewFinder.findChildViewById(leftmenuTemp, R.id.imageView1) as ImageView? ?: throw missingView(leftmenuTemp, R.id.imageView1)
            val image2 = ViewFinder.findChildViewById(leftmenuTemp, R.id.imageView2) as ImageView? ?: throw missingView(leftmenuTemp, R.id.imageView2)
            val image3 = ViewFinder.findChildViewById(leftmenuTemp, R.id.imageView3) as ImageView? ?: throw missingView(leftmenuTemp, R.id.imageView3)
            val image4 = ViewFinder.findChildViewById(leftmenuTemp, R.id.imageView4) as ImageView? ?: throw missingView(leftmenuTemp, R.id.imageView4)
            val image5 = ViewFinder.findChildViewById(leftmenuTemp, R.id.imageView5) as ImageView? ?: throw missingView(leftmenuTemp, R.id.imageView5)
            val leftmenuAbout = ViewFinder.findChildViewById(leftmenuTemp, R.id.leftmenu_about) as RelativeLayout? ?: throw missingView(leftmenuTemp, R.id.leftmenu_about)
            val leftmenuDevice = ViewFinder.findChildViewById(leftmenuTemp, R.id.leftmenu_device) as RelativeLayout? ?: throw missingView(leftmenuTemp, R.id.leftmenu_device)
            val leftmenuGuide = ViewFinder.findChildViewById(leftmenuTemp, R.id.leftmenu_guide) as RelativeLayout? ?: throw missingView(leftmenuTemp, R.id.leftmenu_guide)
            val leftmenuHeadImg = ViewFinder.findChildViewById(leftmenuTemp, R.id.leftmenu_head_img) as RoundedImageView? ?: throw missingView(leftmenuTemp, R.id.leftmenu_head_img)
            val leftmenuName = ViewFinder.findChildViewById(leftmenuTemp, R.id.leftmenu_name) as TextView? ?: throw missingView(leftmenuTemp, R.id.leftmenu_name)
            val leftmenuRemind = ViewFinder.findChildViewById(leftmenuTemp, R.id.leftmenu_remind) as RelativeLayout? ?: throw missingView(leftmenuTemp, R.id.leftmenu_remind)
            val leftmenuScrollview = ViewFinder.findChildViewById(leftmenuTemp, R.id.leftmenu_scrollview) as ScrollView? ?: throw missingView(leftmenuTemp, R.id.leftmenu_scrollview)
            val leftmenuSetting = ViewFinder.findChildViewById(leftmenuTemp, R.id.leftmenu_setting) as RelativeLayout? ?: throw missingView(leftmenuTemp, R.id.leftmenu_setting)
            // The five images, the head-image container and the scroll view are looked up only so
            // that an absent one throws; ColorHelper receives the root, the five menu entries, the
            // avatar and the name.
            menuBinding = ColorHelper(leftmenuTemp as LinearLayout,leftmenuAbout,leftmenuDevice,leftmenuGuide,leftmenuHeadImg,leftmenuName,leftmenuRemind,leftmenuSetting)

            // main_sub holds everything in the content pane; the lookups below go group by group,
            // and views inside a sub-layout are searched within that sub-layout rather than the
            // root.
            val mainSubTemp = layoutInflater.inflate(R.layout.main_sub,null,false)

            val contentView = ViewFinder.findChildViewById(mainSubTemp, R.id.content_view) as PullableView? ?: throw missingView(mainSubTemp, R.id.content_view)

            // Found without a cast so its children can be searched; the plain as RelativeLayout
            // below throws ClassCastException on a wrong type instead of returning null.
            val loadmoreLayout = ViewFinder.findChildViewById(mainSubTemp, R.id.load_more_layout) ?: throw missingView(mainSubTemp, R.id.load_more_layout)
            val loadingIcon = ViewFinder.findChildViewById(loadmoreLayout, R.id.loading_icon) as ImageView? ?: throw missingView(loadmoreLayout, R.id.loading_icon)
            // None of the load-more views go into a binding; finding them only checks that the
            // layout has them.
            val loadmoreRoot = loadmoreLayout as RelativeLayout
            val iv = ViewFinder.findChildViewById(loadmoreLayout, R.id.loadstate_iv) as ImageView? ?: throw missingView(loadmoreLayout, R.id.loadstate_iv)
            val loadstateTv = ViewFinder.findChildViewById(loadmoreLayout, R.id.loadstate_tv) as TextView? ?: throw missingView(loadmoreLayout, R.id.loadstate_tv)
            val pullupIcon = ViewFinder.findChildViewById(loadmoreLayout, R.id.pullup_icon) as ImageView? ?: throw missingView(loadmoreLayout, R.id.pullup_icon)

            // Passed twice as the first two ContentBinding arguments; initData adds
            // contentBinding.root into the content container.
            val mainSubTempTemp = mainSubTemp as RelativeLayout

            // The battery views are checked here but not bound; initData fetches them again with
            // findViewById.
            val mainSubBattery = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_battery) as TextView? ?: throw missingView(mainSubTemp, R.id.main_sub_battery)
            val mainSubBatteryLl = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_battery_ll) as LinearLayout? ?: throw missingView(mainSubTemp, R.id.main_sub_battery_ll)
            val mainSubCamera = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_camera) as Button? ?: throw missingView(mainSubTemp, R.id.main_sub_camera)
            val mainSubcover = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_cover) ?: throw missingView(mainSubTemp, R.id.main_sub_cover)
            val mainSubdate = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_date) as TextView? ?: throw missingView(mainSubTemp, R.id.main_sub_date)

            // The heartrate0 group; its eleven views go positionally into
            // OutdoorTrajectoryBinding, so which view lands in which binding field depends only on
            // this argument order.
            val mainSubHeartrate0Layout = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_heartrate0_layout) ?: throw missingView(mainSubTemp, R.id.main_sub_heartrate0_layout)
            val mainSubCardioPulmonaryExercise = ViewFinder.findChildViewById(mainSubHeartrate0Layout, R.id.main_sub_cardiopulmonary_exercise) as TextView? ?: throw missingView(mainSubHeartrate0Layout, R.id.main_sub_cardiopulmonary_exercise)
            val mainSubFatExercise = ViewFinder.findChildViewById(mainSubHeartrate0Layout, R.id.main_sub_fat_exercise) as TextView? ?: throw missingView(mainSubHeartrate0Layout, R.id.main_sub_fat_exercise)
            val mainSubHeartrate0 = mainSubHeartrate0Layout as ConstraintLayout
            val mainSubHeartrate0ProgressImg = ViewFinder.findChildViewById(mainSubHeartrate0Layout, R.id.main_sub_heartrate0_progress_img) as ImageView? ?: throw missingView(mainSubHeartrate0Layout, R.id.main_sub_heartrate0_progress_img)
            val mainSubHeartrate0ProgressLayout = ViewFinder.findChildViewById(mainSubHeartrate0Layout, R.id.main_sub_heartrate0_progress_layout) as LinearLayout? ?: throw missingView(mainSubHeartrate0Layout, R.id.main_sub_heartrate0_progress_layout)
            val mainSubHeartrateAvg = ViewFinder.findChildViewById(mainSubHeartrate0Layout, R.id.main_sub_heartrate_avg) as TextView? ?: throw missingView(mainSubHeartrate0Layout, R.id.main_sub_heartrate_avg)
            val mainSubHeartrateLl = ViewFinder.findChildViewById(mainSubHeartrate0Layout, R.id.main_sub_heartrate_ll) as LinearLayout? ?: throw missingView(mainSubHeartrate0Layout, R.id.main_sub_heartrate_ll)
            val mainSubHeartrateMax = ViewFinder.findChildViewById(mainSubHeartrate0Layout, R.id.main_sub_heartrate_max) as TextView? ?: throw missingView(mainSubHeartrate0Layout, R.id.main_sub_heartrate_max)
            val mainSubHeartrateMin = ViewFinder.findChildViewById(mainSubHeartrate0Layout, R.id.main_sub_heartrate_min) as TextView? ?: throw missingView(mainSubHeartrate0Layout, R.id.main_sub_heartrate_min)
            val mainSubPeakExercise = ViewFinder.findChildViewById(mainSubHeartrate0Layout, R.id.main_sub_peak_exercise) as TextView? ?: throw missingView(mainSubHeartrate0Layout, R.id.main_sub_peak_exercise)
            val mainSubProgressHeartrate = ViewFinder.findChildViewById(mainSubHeartrate0Layout, R.id.main_sub_progress_heartrate) as TextView? ?: throw missingView(mainSubHeartrate0Layout, R.id.main_sub_progress_heartrate)
            val heartrate0Binding = OutdoorTrajectoryBinding(mainSubCardioPulmonaryExercise,mainSubFatExercise,mainSubHeartrate0,mainSubHeartrate0ProgressImg,mainSubHeartrate0ProgressLayout,mainSubHeartrateAvg,mainSubHeartrateLl,mainSubHeartrateMax,mainSubHeartrateMin,mainSubPeakExercise,mainSubProgressHeartrate)

            val mainSubHeartrate1Layout = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_heartrate1_layout) ?: throw missingView(mainSubTemp, R.id.main_sub_heartrate1_layout)
            val mainSubHeartrate1 = mainSubHeartrate1Layout as ConstraintLayout
            val mainSubHeartrate1Btn = ViewFinder.findChildViewById(mainSubHeartrate1Layout, R.id.main_sub_heartrate1_btn) as Button? ?: throw missingView(mainSubHeartrate1Layout, R.id.main_sub_heartrate1_btn)
            val mainSubHeartrate1Progress = ViewFinder.findChildViewById(mainSubHeartrate1Layout, R.id.main_sub_heartrate1_progress) as TextView? ?: throw missingView(mainSubHeartrate1Layout, R.id.main_sub_heartrate1_progress)
            val mainSubHeartrate1ProgressLayout = ViewFinder.findChildViewById(mainSubHeartrate1Layout, R.id.main_sub_heartrate1_progress_layout) as LinearLayout? ?: throw missingView(mainSubHeartrate1Layout, R.id.main_sub_heartrate1_progress_layout)
            val heartrate1Binding = k8(mainSubHeartrate1,mainSubHeartrate1Btn,mainSubHeartrate1Progress,mainSubHeartrate1ProgressLayout)

            val mainSubLayout1 = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_layout_1) as ConstraintLayout? ?: throw missingView(mainSubTemp, R.id.main_sub_layout_1)
            val mainSubLayoutData = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_layout_data) as FrameLayout? ?: throw missingView(mainSubTemp, R.id.main_sub_layout_data)
            val mainSubNextpart = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_nextpart) as FrameLayout? ?: throw missingView(mainSubTemp, R.id.main_sub_nextpart)

            // The title text is checked but not passed on.
            val mainSubNextpartHeartrate1Layout = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_nextpart_heartrate1_layout) ?: throw missingView(mainSubTemp, R.id.main_sub_nextpart_heartrate1_layout)
            val mainSubNextpartHeartrate1 = mainSubNextpartHeartrate1Layout as ConstraintLayout
            val mainSubNextpartHeartrate1Recyclerview = ViewFinder.findChildViewById(mainSubNextpartHeartrate1Layout, R.id.main_sub_nextpart_heartrate1_recyclerview) as RecyclerView? ?: throw missingView(mainSubNextpartHeartrate1Layout, R.id.main_sub_nextpart_heartrate1_recyclerview)
            val mainSubNextpartHeartrate1Title = ViewFinder.findChildViewById(mainSubNextpartHeartrate1Layout, R.id.main_sub_nextpart_heartrate1_title) as TextView? ?: throw missingView(mainSubNextpartHeartrate1Layout, R.id.main_sub_nextpart_heartrate1_title)

            val heartRateSemicircle = z5(mainSubNextpartHeartrate1,mainSubNextpartHeartrate1Recyclerview,9)

            // The date switch group; its scroll view and date row are checked but not bound, and
            // DateSwitchBinding receives the three date buttons, the chart view and the group
            // root.
            val mainSubNextpartNormalLayout = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_nextpart_normal_layout) ?: throw missingView(mainSubTemp, R.id.main_sub_nextpart_normal_layout)
            val mainSubDateDay = ViewFinder.findChildViewById(mainSubNextpartNormalLayout, R.id.main_sub_date_day) as Button? ?: throw missingView(mainSubNextpartNormalLayout, R.id.main_sub_date_day)
            val mainSubDateMonth = ViewFinder.findChildViewById(mainSubNextpartNormalLayout, R.id.main_sub_date_month) as Button? ?: throw missingView(mainSubNextpartNormalLayout, R.id.main_sub_date_month)
            val mainSubDateWeek = ViewFinder.findChildViewById(mainSubNextpartNormalLayout, R.id.main_sub_date_week) as Button? ?: throw missingView(mainSubNextpartNormalLayout, R.id.main_sub_date_week)
            val mainSubHorizontalscrollview = ViewFinder.findChildViewById(mainSubNextpartNormalLayout, R.id.main_sub_horizontalscrollview) as HorizontalScrollView? ?: throw missingView(mainSubNextpartNormalLayout, R.id.main_sub_horizontalscrollview)
            val mainSubLineView = ViewFinder.findChildViewById(mainSubNextpartNormalLayout, R.id.main_sub_line_view) as MoreLineView? ?: throw missingView(mainSubNextpartNormalLayout, R.id.main_sub_line_view)
            val mainSubNextpartNormal = mainSubNextpartNormalLayout as ConstraintLayout
            val mainSubNextpartNormalLayoutDate = ViewFinder.findChildViewById(mainSubNextpartNormalLayout, R.id.main_sub_nextpart_normal_layout_date) as LinearLayout? ?: throw missingView(mainSubNextpartNormalLayout, R.id.main_sub_nextpart_normal_layout_date)
            val mainSpreadLayout = DateSwitchBinding(mainSubDateDay,mainSubDateMonth,mainSubDateWeek,mainSubLineView,mainSubNextpartNormal)

            // Of the sleep0 views, only the root, the end, hour, minute and start texts and the
            // SleepRectView go into DrawableTints; initData reads them back as sleepPanelLayout,
            // sleepChartText1 to 4 and sleepRectView.
            val mainSubNextpartSleep0Layout = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_nextpart_sleep0_layout) ?: throw missingView(mainSubTemp, R.id.main_sub_nextpart_sleep0_layout)
            val mainSubNextpartSleep0 = mainSubNextpartSleep0Layout as ConstraintLayout
            val mainSubNextpartSleep0End = ViewFinder.findChildViewById(mainSubNextpartSleep0Layout, R.id.main_sub_nextpart_sleep0_end) as TextView? ?: throw missingView(mainSubNextpartSleep0Layout, R.id.main_sub_nextpart_sleep0_end)
            val mainSubNextpartSleep0EndTv = ViewFinder.findChildViewById(mainSubNextpartSleep0Layout, R.id.main_sub_nextpart_sleep0_end_tv) as TextView? ?: throw missingView(mainSubNextpartSleep0Layout, R.id.main_sub_nextpart_sleep0_end_tv)
            val mainSubNextpartSleep0H = ViewFinder.findChildViewById(mainSubNextpartSleep0Layout, R.id.main_sub_nextpart_sleep0_h) as TextView? ?: throw missingView(mainSubNextpartSleep0Layout, R.id.main_sub_nextpart_sleep0_h)
            val mainSubNextpartSleep0HTv = ViewFinder.findChildViewById(mainSubNextpartSleep0Layout, R.id.main_sub_nextpart_sleep0_h_tv) as TextView? ?: throw missingView(mainSubNextpartSleep0Layout, R.id.main_sub_nextpart_sleep0_h_tv)
            val mainSubNextpartSleep0M = ViewFinder.findChildViewById(mainSubNextpartSleep0Layout, R.id.main_sub_nextpart_sleep0_m) as TextView? ?: throw missingView(mainSubNextpartSleep0Layout, R.id.main_sub_nextpart_sleep0_m)
            val mainSubNextpartSleep0MTv = ViewFinder.findChildViewById(mainSubNextpartSleep0Layout, R.id.main_sub_nextpart_sleep0_m_tv) as TextView? ?: throw missingView(mainSubNextpartSleep0Layout, R.id.main_sub_nextpart_sleep0_m_tv)
            val mainSubNextpartSleep0OtherLayout = ViewFinder.findChildViewById(mainSubNextpartSleep0Layout, R.id.main_sub_nextpart_sleep0_other_layout) as FrameLayout? ?: throw missingView(mainSubNextpartSleep0Layout, R.id.main_sub_nextpart_sleep0_other_layout)
            val mainSubNextpartSleep0Start = ViewFinder.findChildViewById(mainSubNextpartSleep0Layout, R.id.main_sub_nextpart_sleep0_start) as TextView? ?: throw missingView(mainSubNextpartSleep0Layout, R.id.main_sub_nextpart_sleep0_start)
            val mainSubNextpartSleep0StartTv = ViewFinder.findChildViewById(mainSubNextpartSleep0Layout, R.id.main_sub_nextpart_sleep0_start_tv) as TextView? ?: throw missingView(mainSubNextpartSleep0Layout, R.id.main_sub_nextpart_sleep0_start_tv)
            val mainSubNextpartSleep0Tv1 = ViewFinder.findChildViewById(mainSubNextpartSleep0Layout, R.id.main_sub_nextpart_sleep0_tv1) as TextView? ?: throw missingView(mainSubNextpartSleep0Layout, R.id.main_sub_nextpart_sleep0_tv1)
            val mainSubNextpartSleep0View = ViewFinder.findChildViewById(mainSubNextpartSleep0Layout, R.id.main_sub_nextpart_sleep0_view) as SleepRectView? ?: throw missingView(mainSubNextpartSleep0Layout, R.id.main_sub_nextpart_sleep0_view)

            val nextpartSleep0Layout = DrawableTints(mainSubNextpartSleep0,mainSubNextpartSleep0End,mainSubNextpartSleep0H,mainSubNextpartSleep0M,mainSubNextpartSleep0Start,mainSubNextpartSleep0View)

            val mainSubOutdoor = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_outdoor) as Button? ?: throw missingView(mainSubTemp, R.id.main_sub_outdoor)

            // The sleep detail group: SleepOtherBinding gets fifteen views, and the per-progress
            // layouts and extra text views are looked up only to check they exist.
            val mainSubSleep0Layout = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_sleep0_layout) ?: throw missingView(mainSubTemp, R.id.main_sub_sleep0_layout)
            val mainSubSleep0 = mainSubSleep0Layout as ConstraintLayout
            val mainSubSleep0OtherLayout = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.main_sub_sleep0_other_layout) as ConstraintLayout? ?: throw missingView(mainSubSleep0Layout, R.id.main_sub_sleep0_other_layout)
            val mainSubSleep0OtherLine = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.main_sub_sleep0_other_line) ?: throw missingView(mainSubSleep0Layout, R.id.main_sub_sleep0_other_line)
            val mainSubSleep0OtherProgress1 = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress1) as MyCircleProgress? ?: throw missingView(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress1)
            val mainSubSleep0OtherProgress1Layout = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress1_layout) as RelativeLayout? ?: throw missingView(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress1_layout)
            val mainSubSleep0OtherProgress1Tv = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress1_tv) as TextView? ?: throw missingView(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress1_tv)
            val mainSubSleep0OtherProgress1Tv1 = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress1_tv1) as TextView? ?: throw missingView(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress1_tv1)
            val mainSubSleep0OtherProgress1Tv2 = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress1_tv2) as TextView? ?: throw missingView(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress1_tv2)
            val mainSubSleep0OtherProgress1TvLayout = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress1_tv_layout) as LinearLayout? ?: throw missingView(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress1_tv_layout)
            val mainSubSleep0OtherProgress2 = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress2) as MyCircleProgress? ?: throw missingView(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress2)
            val mainSubSleep0OtherProgress2Layout = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress2_layout) as RelativeLayout? ?: throw missingView(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress2_layout)
            val mainSubSleep0OtherProgress2Tv = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress2_tv) as TextView? ?: throw missingView(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress2_tv)
            val mainSubSleep0OtherProgress2Tv1 = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress2_tv1) as TextView? ?: throw missingView(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress2_tv1)
            val mainSubSleep0OtherProgress2Tv2 = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress2_tv2) as TextView? ?: throw missingView(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress2_tv2)
            val mainSubSleep0OtherProgress2TvLayout = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress2_tv_layout) as LinearLayout? ?: throw missingView(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress2_tv_layout)
            val mainSubSleep0OtherProgress3 = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress3) as MyCircleProgress? ?: throw missingView(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress3)
            val mainSubSleep0OtherProgress3Layout = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress3_layout) as RelativeLayout? ?: throw missingView(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress3_layout)
            val mainSubSleep0OtherProgress3Tv = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress3_tv) as TextView? ?: throw missingView(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress3_tv)
            val mainSubSleep0OtherProgress3Tv1 = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress3_tv1) as TextView? ?: throw missingView(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress3_tv1)
            val mainSubSleep0OtherProgress3Tv2 = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress3_tv2) as TextView? ?: throw missingView(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress3_tv2)
            val mainSubSleep0OtherProgress3TvLayout = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress3_tv_layout) as LinearLayout? ?: throw missingView(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress3_tv_layout)
            val mainSubSleep0OtherProgress4 = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress4) as MyCircleProgress? ?: throw missingView(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress4)
            val mainSubSleep0OtherProgress4Layout = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress4_layout) as RelativeLayout? ?: throw missingView(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress4_layout)
            val mainSubSleep0OtherProgress4Tv = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress4_tv) as TextView? ?: throw missingView(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress4_tv)
            val mainSubSleep0OtherProgress4Tv1 = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress4_tv1) as TextView? ?: throw missingView(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress4_tv1)
            val mainSubSleep0OtherProgress4Tv2 = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress4_tv2) as TextView? ?: throw missingView(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress4_tv2)
            val mainSubSleep0OtherProgress4TvLayout = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress4_tv_layout) as LinearLayout? ?: throw missingView(mainSubSleep0Layout, R.id.main_sub_sleep0_other_progress4_tv_layout)
            val mainSubSleep0ProgressH = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.main_sub_sleep0_progress_h) as TextView? ?: throw missingView(mainSubSleep0Layout, R.id.main_sub_sleep0_progress_h)
            val mainSubSleep0ProgressLayout = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.main_sub_sleep0_progress_layout) as LinearLayout? ?: throw missingView(mainSubSleep0Layout, R.id.main_sub_sleep0_progress_layout)
            val mainSubSleep0ProgressM = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.main_sub_sleep0_progress_m) as TextView? ?: throw missingView(mainSubSleep0Layout, R.id.main_sub_sleep0_progress_m)
            val mainSubSleep0QualityTv = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.main_sub_sleep0_quality) as TextView? ?: throw missingView(mainSubSleep0Layout, R.id.main_sub_sleep0_quality)
            val sleepOtherPogress1Layout = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.sleep0_other_progress1_layout) as RelativeLayout? ?: throw missingView(mainSubSleep0Layout, R.id.sleep0_other_progress1_layout)
            val sleepOtherPogress2Layout = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.sleep0_other_progress2_layout) as RelativeLayout? ?: throw missingView(mainSubSleep0Layout, R.id.sleep0_other_progress2_layout)
            val sleepOtherPogress3Layout = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.sleep0_other_progress3_layout) as RelativeLayout? ?: throw missingView(mainSubSleep0Layout, R.id.sleep0_other_progress3_layout)
            val sleepOtherPogress4Layout = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.sleep0_other_progress4_layout) as RelativeLayout? ?: throw missingView(mainSubSleep0Layout, R.id.sleep0_other_progress4_layout)

            val sleepOtherProgressBinding = SleepOtherBinding(mainSubSleep0,mainSubSleep0OtherLayout,mainSubSleep0OtherLine,mainSubSleep0OtherProgress1,mainSubSleep0OtherProgress1Tv,mainSubSleep0OtherProgress2,mainSubSleep0OtherProgress2Tv,mainSubSleep0OtherProgress3,mainSubSleep0OtherProgress3Tv,mainSubSleep0OtherProgress4,mainSubSleep0OtherProgress4Tv,mainSubSleep0ProgressH,mainSubSleep0ProgressLayout,mainSubSleep0ProgressM,mainSubSleep0QualityTv)

            // Same binding type as the heartrate0 group, here wrapping the sleep total, deep,
            // light and normal hour and minute texts.
            val mainSubSleep1Layout = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_sleep1_layout) ?: throw missingView(mainSubTemp, R.id.main_sub_sleep1_layout)
            val mainSubProgressSleepH = ViewFinder.findChildViewById(mainSubSleep1Layout, R.id.main_sub_progress_sleep_h) as TextView? ?: throw missingView(mainSubSleep1Layout, R.id.main_sub_progress_sleep_h)
            val mainSubProgressSleepM = ViewFinder.findChildViewById(mainSubSleep1Layout, R.id.main_sub_progress_sleep_m) as TextView? ?: throw missingView(mainSubSleep1Layout, R.id.main_sub_progress_sleep_m)
            val mainSubSleep1Layout1 = mainSubSleep1Layout as ConstraintLayout
            val mainSubSleep1ProgressLayout = ViewFinder.findChildViewById(mainSubSleep1Layout, R.id.main_sub_sleep1_progress_layout) as LinearLayout? ?: throw missingView(mainSubSleep1Layout, R.id.main_sub_sleep1_progress_layout)
            val mainSubSleepDeepH = ViewFinder.findChildViewById(mainSubSleep1Layout, R.id.main_sub_sleep_deep_h) as TextView? ?: throw missingView(mainSubSleep1Layout, R.id.main_sub_sleep_deep_h)
            val mainSubSleepDeepM = ViewFinder.findChildViewById(mainSubSleep1Layout, R.id.main_sub_sleep_deep_m) as TextView? ?: throw missingView(mainSubSleep1Layout, R.id.main_sub_sleep_deep_m)
            val mainSubSleepLightH = ViewFinder.findChildViewById(mainSubSleep1Layout, R.id.main_sub_sleep_light_h) as TextView? ?: throw missingView(mainSubSleep1Layout, R.id.main_sub_sleep_light_h)
            val mainSubSleepLightM = ViewFinder.findChildViewById(mainSubSleep1Layout, R.id.main_sub_sleep_light_m) as TextView? ?: throw missingView(mainSubSleep1Layout, R.id.main_sub_sleep_light_m)
            val mainSubSleepLl = ViewFinder.findChildViewById(mainSubSleep1Layout, R.id.main_sub_sleep_ll) as LinearLayout? ?: throw missingView(mainSubSleep1Layout, R.id.main_sub_sleep_ll)
            val mainSubSleepNormalH = ViewFinder.findChildViewById(mainSubSleep1Layout, R.id.main_sub_sleep_normal_h) as TextView? ?: throw missingView(mainSubSleep1Layout, R.id.main_sub_sleep_normal_h)
            val mainSubSleepNormalM = ViewFinder.findChildViewById(mainSubSleep1Layout, R.id.main_sub_sleep_normal_m) as TextView? ?: throw missingView(mainSubSleep1Layout, R.id.main_sub_sleep_normal_m)
            val seepHardwareLayout = OutdoorTrajectoryBinding(mainSubProgressSleepH,mainSubProgressSleepM,mainSubSleep1Layout1,mainSubSleep1ProgressLayout,mainSubSleepDeepH,mainSubSleepDeepM,mainSubSleepLightH,mainSubSleepLightM,mainSubSleepLl,mainSubSleepNormalH,mainSubSleepNormalM)

            // 运动0
            val mainSubSport0Layout = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_sport0_layout) ?: throw missingView(mainSubTemp, R.id.main_sub_sport0_layout)
            val mainSubCalorie = ViewFinder.findChildViewById(mainSubSport0Layout, R.id.main_sub_calorie) as TextView? ?: throw missingView(mainSubSport0Layout, R.id.main_sub_calorie)
            val mainSubDistance = ViewFinder.findChildViewById(mainSubSport0Layout, R.id.main_sub_distance) as TextView? ?: throw missingView(mainSubSport0Layout, R.id.main_sub_distance)
            val mainSubDistanceUnit = ViewFinder.findChildViewById(mainSubSport0Layout, R.id.main_sub_distance_unit) as TextView? ?: throw missingView(mainSubSport0Layout, R.id.main_sub_distance_unit)
            val mainSubProgressPercentStep = ViewFinder.findChildViewById(mainSubSport0Layout, R.id.main_sub_progress_percent_step) as TextView? ?: throw missingView(mainSubSport0Layout, R.id.main_sub_progress_percent_step)
            val mainSubProgressStep = ViewFinder.findChildViewById(mainSubSport0Layout, R.id.main_sub_progress_step) as TextView? ?: throw missingView(mainSubSport0Layout, R.id.main_sub_progress_step)
            val mainSubSport0Layout1 = mainSubSport0Layout as ConstraintLayout
            val mainSubSport0ProgressLayout = ViewFinder.findChildViewById(mainSubSport0Layout, R.id.main_sub_sport0_progress_layout) as LinearLayout? ?: throw missingView(mainSubSport0Layout, R.id.main_sub_sport0_progress_layout)
            val mainSubSportLl = ViewFinder.findChildViewById(mainSubSport0Layout, R.id.main_sub_sport_ll) as LinearLayout? ?: throw missingView(mainSubSport0Layout, R.id.main_sub_sport_ll)
            val sportLayoutBinding = SportBinding(mainSubCalorie,mainSubDistance,mainSubDistanceUnit,mainSubProgressPercentStep,mainSubProgressStep,mainSubSport0Layout1,mainSubSport0ProgressLayout,mainSubSportLl)


            // Fetched again in initData as connectStatusView.
            val mainSubTest = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_test) as TextView? ?: throw missingView(mainSubTemp, R.id.main_sub_test)
            // 模块切换按钮
            val mainTitleBtnHeartrate = ViewFinder.findChildViewById(mainSubTemp, R.id.main_title_btn_heartrate) as Button? ?: throw missingView(mainSubTemp, R.id.main_title_btn_heartrate)
            val mainTitleBtnLeft = ViewFinder.findChildViewById(mainSubTemp, R.id.main_title_btn_left) as Button? ?: throw missingView(mainSubTemp, R.id.main_title_btn_left)
            val mainTitleBtnLl = ViewFinder.findChildViewById(mainSubTemp, R.id.main_title_btn_ll) as LinearLayout? ?: throw missingView(mainSubTemp, R.id.main_title_btn_ll)
            val mainTitleBtnRight = ViewFinder.findChildViewById(mainSubTemp, R.id.main_title_btn_right) as Button? ?: throw missingView(mainSubTemp, R.id.main_title_btn_right)
            val mainTitleBtnSleep = ViewFinder.findChildViewById(mainSubTemp, R.id.main_title_btn_sleep) as Button? ?: throw missingView(mainSubTemp, R.id.main_title_btn_sleep)
            val mainTitleBtnSport = ViewFinder.findChildViewById(mainSubTemp, R.id.main_title_btn_sport) as Button? ?: throw missingView(mainSubTemp, R.id.main_title_btn_sport)
            val mainTitleRl = ViewFinder.findChildViewById(mainSubTemp, R.id.main_title_rl) as RelativeLayout? ?: throw missingView(mainSubTemp, R.id.main_title_rl)
            // Not bound; initData finds it by id as circleProgress.
            val myCircleprogress = ViewFinder.findChildViewById(mainSubTemp, R.id.my_circleprogress) as MyCircleProgress? ?: throw missingView(mainSubTemp, R.id.my_circleprogress)
            // 刷新头部
            val refreshHeadViewTemp = ViewFinder.findChildViewById(mainSubTemp, R.id.refresh_head_layout) ?: throw missingView(mainSubTemp, R.id.refresh_head_layout)
            // The refresh header is checked for its four children but not bound.
            val refreshHeadViewTemp2 = refreshHeadViewTemp as RelativeLayout
            val pullIcon = ViewFinder.findChildViewById(refreshHeadViewTemp, R.id.pull_icon) as ImageView? ?: throw missingView(refreshHeadViewTemp, R.id.pull_icon)
            val refreshingIcon = ViewFinder.findChildViewById(refreshHeadViewTemp, R.id.refreshing_icon) as ImageView? ?: throw missingView(refreshHeadViewTemp, R.id.refreshing_icon)
            val stateIv = ViewFinder.findChildViewById(refreshHeadViewTemp, R.id.state_iv) as ImageView? ?: throw missingView(refreshHeadViewTemp, R.id.state_iv)
            val stateTv = ViewFinder.findChildViewById(refreshHeadViewTemp, R.id.state_tv) as TextView? ?: throw missingView(refreshHeadViewTemp, R.id.state_tv)

            // initData finds this by id as refreshLayout and then uses it with !!.
            val refreshViewView = ViewFinder.findChildViewById(mainSubTemp, R.id.refresh_view) as PullToRefreshLayout? ?: throw missingView(mainSubTemp, R.id.refresh_view)

            // Nineteen arguments in constructor order; a view created above but not passed here is
            // reachable later only through findViewById.
            contentBinding = ContentBinding(mainSubTempTemp,mainSubTempTemp,mainSubCamera,mainSubcover,mainSubdate,heartrate0Binding,heartrate1Binding,heartRateSemicircle,mainSpreadLayout,nextpartSleep0Layout,mainSubOutdoor,sleepOtherProgressBinding,seepHardwareLayout,sportLayoutBinding,mainTitleBtnHeartrate,mainTitleBtnLeft,mainTitleBtnRight,mainTitleBtnSleep,mainTitleBtnSport)

            // The returned view is cast to LinearLayout, so the getter throws ClassCastException
            // if mainBinding.a holds any other type.
            return mainBinding.a as LinearLayout
        }

    // Builds the error thrown when a required view is absent from an inflated layout.
    private fun missingView(root: View, id: Int): NullPointerException {
        // For a valid id this gives "package:type/entry", for example
        // "com.wellevo.j_style:id/left_menu_rl". If the id is not a resource, getResourceName
        // throws Resources.NotFoundException, which is raised in place of the
        // NullPointerException.
        val resourceName = root.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }

	/**
	 * Second stage of setup: it needs the bindings from createContentView, attaches the menu and
	 * content, wires listeners, copies binding views into the nullable fields, sets today as the
	 * shown date, runs the first load and starts the band connection.
	 */
	override fun initData() {
		// EventBus throws when the same subscriber registers twice, so the check lets initData run
		// again without failing; onDestroy unregisters.
		if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
			org.greenrobot.eventbus.EventBus.getDefault().register(this)
		}
		// Set before the first load below; onResume also takes its presence as the signal to pick
		// a background from the skin array.
		mainAdapter = AppCallbacks()

		// 主界面的菜单页
		(mainBinding.b as RelativeLayout).addView(menuBinding.leftmenuLayout as LinearLayout)
		(mainBinding.d as MyRelativeLayout).addView(contentBinding.root)

		// Each view given this listener has a case in widgetClick's id switch; the right title
		// button's case does nothing.
		contentBinding.mainTitleBtnLeft.setOnClickListener(this)
		contentBinding.mainTitleBtnRight.setOnClickListener(this)
		contentBinding.mainTitleBtnSport.setOnClickListener(this)
		contentBinding.mainTitleBtnSleep.setOnClickListener(this)
		contentBinding.mainTitleBtnHeartrate.setOnClickListener(this)

		contentBinding.mainSubDate.setOnClickListener(this)
		contentBinding.mainSubOutdoor.setOnClickListener(this)
		contentBinding.mainSubCamera.setOnClickListener(this)
		((contentBinding.mainSubDateSwitch as DateSwitchBinding).mainSubDateDay as Button).setOnClickListener(this)
		((contentBinding.mainSubDateSwitch as DateSwitchBinding).mainSubDateWeek as Button).setOnClickListener(this)
		((contentBinding.mainSubDateSwitch as DateSwitchBinding).mainSubDateMonth as Button).setOnClickListener(this)

		(menuBinding.leftmenuHeadImg as RoundedImageView).setOnClickListener(this)
		(menuBinding.leftmenuDevice as RelativeLayout).setOnClickListener(this)
		(menuBinding.leftmenuRemind as RelativeLayout).setOnClickListener(this)
		(menuBinding.leftmenuGuide as RelativeLayout).setOnClickListener(this)
		(menuBinding.leftmenuSetting as RelativeLayout).setOnClickListener(this)
		menuBinding.leftmenuAbout.setOnClickListener(this)

		((contentBinding.mainSubHeartrate0 as OutdoorTrajectoryBinding).leadingView as ImageView).setOnClickListener(this)
		((contentBinding.mainSubHeartrate1 as k8).c as Button).setOnClickListener(this)

		// 下拉刷新控件
		refreshLayout = findViewById<PullToRefreshLayout>(R.id.refresh_view)
		val contentView = findViewById<View>(R.id.content_view) as PullableView
		connectStatusView = findViewById<TextView>(R.id.main_sub_test)

		// Title bar buttons, shown or hidden per titleMode in onResume.
		buttonContainer = findViewById<LinearLayout>(R.id.main_title_btn_ll)
		sportButton = findViewById<Button>(R.id.main_title_btn_sport)
		sleepButton = findViewById<Button>(R.id.main_title_btn_sleep)
		heartrateButton = findViewById<Button>(R.id.main_title_btn_heartrate)

		// Tapping the battery row runs the battery case of widgetClick.
		val layout1: LinearLayout = findViewById<LinearLayout>(R.id.main_sub_battery_ll)
		layout1.setOnClickListener(this)
		batteryText = findViewById<TextView>(R.id.main_sub_battery)

		firstSubLayout = findViewById<ConstraintLayout>(R.id.main_sub_layout_1)
		dataLayout = findViewById<FrameLayout>(R.id.main_sub_layout_data)

		dateText = findViewById<TextView>(R.id.main_sub_date)
		circleProgress = findViewById<MyCircleProgress>(R.id.my_circleprogress)

		chartContainer = findViewById<FrameLayout>(R.id.main_sub_nextpart)
		// The sport header views are copied into plain fields that updateViews writes.
		val headerBinding = contentBinding.mainSubHeader
		headerLayout = headerBinding.root
		headerLinearLayout = headerBinding.progressLayout
		headerText1 = headerBinding.step
		headerText2 = headerBinding.percentStep
		distanceText = headerBinding.distance
		calorieText = headerBinding.calorie
		headerText5 = headerBinding.distanceUnit

		// 睡眠
		// 睡眠详细页
		val sleepBinding = contentBinding.mainSubSleepDetail as SleepOtherBinding
		// The sleep detail panel: shown by updateViewState for sleep with a dateViewLocked other
		// than 1, and filled in updateViews from sleepDetail.
		detailPanel = sleepBinding.root
		sleepListLayout = sleepBinding.listLayout
		sleepHoursText = sleepBinding.hoursText
		sleepMinutesText = sleepBinding.minutesText
		sleepQualityText = sleepBinding.qualityText
		sleepPercentLayout = sleepBinding.percentLayout
		sleepAwakeProgress = sleepBinding.awakeProgress
		sleepAwakePercentText = sleepBinding.awakePercentText
		sleepLightProgress = sleepBinding.lightProgress
		sleepLightPercentText = sleepBinding.lightPercentText
		sleepNormalProgress = sleepBinding.normalProgress
		sleepNormalPercentText = sleepBinding.normalPercentText
		sleepDeepProgress = sleepBinding.deepProgress
		sleepDeepPercentText = sleepBinding.deepPercentText

		// 心率睡眠时间布局
		val heartrateBinding = contentBinding.mainSubHeartrateDetail as OutdoorTrajectoryBinding
		// Shown for sleep with dateViewLocked 1; updateViews writes total, deep, light and awake
		// minutes into the activityOne to activityFour hour and minute texts.
		heartrateLayout = heartrateBinding.root as ConstraintLayout
		heartrateLinearLayout = heartrateBinding.leadingView as LinearLayout
		val heartrateDetailBinding = contentBinding.mainSubHeartrateDetail as OutdoorTrajectoryBinding
		activityOneHoursText = heartrateDetailBinding.firstText as TextView
		activityOneMinutesText = heartrateDetailBinding.secondText
		activityTwoHoursText = heartrateDetailBinding.detailView as TextView
		activityTwoMinutesText = heartrateDetailBinding.thirdText
		activityThreeHoursText = heartrateDetailBinding.fourthText
		activityThreeMinutesText = heartrateDetailBinding.fifthText
		activityFourHoursText = heartrateDetailBinding.sixthText as TextView
		activityFourMinutesText = heartrateDetailBinding.seventhText as TextView
		// The heart-rate summary panel used when sleepMode is 0: updateViews fills
		// heartrateChartText1 to 7 with current, average, maximum and minimum rate and the three
		// zone sums.
		val heartrateChartBinding = contentBinding.mainSubHeartrate0 as OutdoorTrajectoryBinding
		heartrateChartLayout = heartrateChartBinding.root as ConstraintLayout
		heartrateChartLinear = heartrateChartBinding.detailView as LinearLayout
		heartrateProgressImg = heartrateChartBinding.leadingView as ImageView
		heartrateChartText1 = heartrateChartBinding.seventhText as TextView
		heartrateChartText2 = heartrateChartBinding.thirdText
		heartrateChartText3 = heartrateChartBinding.fourthText
		heartrateChartText4 = heartrateChartBinding.fifthText
		heartrateChartText5 = heartrateChartBinding.sixthText as TextView
		heartrateChartText6 = heartrateChartBinding.firstText as TextView
		heartrateChartText7 = heartrateChartBinding.secondText
		// Panel for sleepMode 1, which shows only the real-time rate.
		val heartrateHeader = contentBinding.mainSubHeartrate1 as k8
		heartrate1Layout = heartrateHeader.b as ConstraintLayout
		heartrate1Text = heartrateHeader.d as TextView
		// The chart group that updateChartView shows for chart views and hides for the sleep panel
		// and the per-minute list.
		chartLayout = (contentBinding.mainSubDateSwitch as DateSwitchBinding).root as ConstraintLayout

		// 心率界面的日期选项卡
		val dateSwitch = contentBinding.mainSubDateSwitch as DateSwitchBinding
		dayButton = dateSwitch.mainSubDateDay as Button
		weekButton = dateSwitch.mainSubDateWeek as Button
		monthButton = dateSwitch.mainSubDateMonth as Button
		chartView = dateSwitch.lineChart as MoreLineView

		val drawableTints = contentBinding.mainSubSleepChart as DrawableTints
		sleepPanelLayout = drawableTints.tag as ConstraintLayout
		sleepChartText1 = drawableTints.handler as TextView
		sleepChartText2 = drawableTints.queue as TextView
		sleepChartText3 = drawableTints.tintIds as TextView
		sleepChartText4 = drawableTints.extraIds as TextView
		sleepRectView = drawableTints.taskRunnable as SleepRectView
		// Container and list for the per-minute heart-rate view.
		val recyclerBinding = contentBinding.mainSubHeartrateList as z5
		heartRateLayout = recyclerBinding.b as ConstraintLayout
		heartRateList = recyclerBinding.c as RecyclerView

		val dragListener = n5(this)
		(mainBinding.c as DragLayout).setDragListener(dragListener)
		// The !! throws if refresh_view was not found by id.
		refreshLayout!!.setOnRefreshListener(callback)

		(menuBinding.leftmenuHeadImg as RoundedImageView).setRound(true)
		dataLayout?.viewTreeObserver?.addOnGlobalLayoutListener(
			DataLayoutHeightListener(3, this)
		)
		// 获取当前时间
		currentDate = ShowDate()
		// setDate in updateMonthDays takes year, month, week and day in this order, so the week
		// number sits between month and day.
		val orderedDateParts = IntArray(4)
		// The same string is written to dateText below, and onResume later parses that text with
		// yyyy-MM-dd.
		val currentDateStr: String = SportUtils.getCurrentDateString()
		val parsedDate = SportUtils.parseDateParts(currentDateStr)
		val weekNumber = SportUtils.getWeekOfYear(currentDateStr)
		// 第3位存放周数
		orderedDateParts[0] = parsedDate[0]
		orderedDateParts[1] = parsedDate[1]
		orderedDateParts[2] = weekNumber
		orderedDateParts[3] = parsedDate[2]
		dateParts = orderedDateParts

		// 设置日期的变化
		dateText!!.setText(currentDateStr)
		// Order matters: updateMonthDays copies dateParts into currentDate and sets daysInMonth,
		// updateViewState picks panels, updateSumSport loads data and redraws figures, and
		// updateChartView reads the lists it loaded. updateTargets is not run here, so targetCount
		// stays 10000 until onResume sees a changed goal.
		updateMonthDays()
		updateViewState()
		updateSumSport()
		updateChartView()
		datePicker = v_2(this)
		datePicker.d = dataListener
		var weekDays: Array<String> = resources.getStringArray(R.array.clock_week)
		bottomLabels = weekDays
		// Concatenating with an empty string turns the number into text; message 19 repeats this.
		batteryText!!.text = "" + BleModel.getInstance().progressMax

		// Indices 0 and 1 match distanceUnit.
		distanceUnits = arrayOf(
			resources.getString(R.string.setting_distance_unit1),
			resources.getString(R.string.setting_distance_unit2)
		)
		ProfileInstallerCallback.getInstance()
		realTimeHeartRate = ProfileInstallerCallback.settings.preferences.getInt("real_time_heart_rate", 0)

		// names drives the loop but indexes iconIds, so share_name must not have more entries than
		// share_icon or the loop throws ArrayIndexOutOfBoundsException.
		val names = x.app().resources.getStringArray(R.array.share_name)
		val typedArray = x.app().resources.obtainTypedArray(R.array.share_icon)
		val iconIds = IntArray(typedArray.length())
		for (i in iconIds.indices) {
			// getResourceId returns the default 0 for an entry that is not a resource.
			iconIds[i] = typedArray.getResourceId(i, 0)
		}
		// A TypedArray must be recycled after use; the ids are copied out first.
		typedArray.recycle()
		for (i in names.indices) {
			val shareDialogInfo2 = ShareDialogInfo()
			shareDialogInfo2.name = names.get(i)
			shareDialogInfo2.resId = iconIds.get(i)
			shareItems.add(shareDialogInfo2)
		}
		connectStatusView!!.visibility = View.GONE

		// From API 23 permissions are granted at runtime, so phone-state listening is enabled only
		// when checkActivityPhoneStatePermission returns 0; older versions have no runtime check
		// and pass true.
		if (Build.VERSION.SDK_INT >= 23) {
			BleModel.getInstance().listenPhoneState(
				SystemServiceHelper.checkActivityPhoneStatePermission(this) == 0
			)
		} else {
			BleModel.getInstance().listenPhoneState(true)
		}

		// Starts the connection to the stored device name as the last setup step, after the fields
		// read by the connect and disconnect messages are assigned.
		BleModel.getInstance().connectDevice(this, BleModel.getInstance().deviceName)
	}

    /**
     * Shows the header panel of the current category and restyles the title buttons. It only
     * toggles visibility, weights and drawables; data comes from updateSumSport, and callers run
     * updateChartView afterwards for the lower panel.
     */
    private fun updateViewState() {
        // Second half of the layoutWeight handshake: a 1.0 left by the sleep detail branch is
        // replaced by weight 1.5 and cleared, so leaving that view changes the chart container
        // once.
        if (this.layoutWeight == 1.0f) {
            this.layoutWeight = 1.5f
            chartContainer?.layoutParams = LinearLayout.LayoutParams(-1, 0, this.layoutWeight)
            this.layoutWeight = 0.0f
        }
        // Values outside 0 to 2 only run the weight step above.
        when (categoryIndex) {
            0 -> {
                this.contentBinding.sleepDetailLayout.visibility = View.GONE
                headerLayout?.visibility = View.VISIBLE
                detailPanel?.visibility = View.GONE
                heartrateLayout?.visibility = View.GONE
                heartrateChartLayout?.visibility = View.GONE
                heartrate1Layout?.visibility = View.GONE
                sportButton?.setBackgroundResource(R.drawable.main_title_btn_sport_select)
                // titleMode decides which title buttons get restyled: 2 touches only the sleep
                // button (sleep1 drawables), 3 only the heartrate button, and 4 both. Other counts
                // leave them untouched.
                when (this.titleMode) {
                    2 -> sleepButton?.setBackgroundResource(R.drawable.main_title_btn_sleep1_unselect)
                    3 -> heartrateButton?.setBackgroundResource(R.drawable.main_title_btn_heartrate_unselect)
                    4 -> {
                        sleepButton?.setBackgroundResource(R.drawable.main_title_btn_sleep_unselect)
                        heartrateButton?.setBackgroundResource(R.drawable.main_title_btn_heartrate_unselect)
                    }
                }
            }
            1 -> {
                this.contentBinding.sleepDetailLayout.visibility = View.GONE
                headerLayout?.visibility = View.GONE
                // With dateViewLocked 1 the period summary layout replaces the detail panel and
                // the chart container keeps its weight; any other value shows the sleep detail
                // views and sets weight 1.0.
                if (dateViewLocked == 1) {
                    detailPanel?.visibility = View.GONE
                    heartrateLayout?.visibility = View.VISIBLE
                } else {
                    this.contentBinding.sleepDetailLayout.visibility = View.VISIBLE
                    detailPanel?.visibility = View.VISIBLE
                    this.layoutWeight = 1.0f
                    chartContainer?.layoutParams = LinearLayout.LayoutParams(-1, 0, this.layoutWeight)
                    heartrateLayout?.visibility = View.GONE
                }
                heartrateChartLayout?.visibility = View.GONE
                heartrate1Layout?.visibility = View.GONE
                sportButton?.setBackgroundResource(R.drawable.main_title_btn_sport_unselect)
                // titleMode 3 has no case here; in that mode onResume hides the sleep button and
                // moves categoryIndex from 1 back to 0.
                when (this.titleMode) {
                    2 -> sleepButton?.setBackgroundResource(R.drawable.main_title_btn_sleep1_select)
                    4 -> {
                        sleepButton?.setBackgroundResource(R.drawable.main_title_btn_sleep_select)
                        heartrateButton?.setBackgroundResource(R.drawable.main_title_btn_heartrate_unselect)
                    }
                }
            }
            2 -> {
                this.contentBinding.sleepDetailLayout.visibility = View.GONE
                headerLayout?.visibility = View.GONE
                detailPanel?.visibility = View.GONE
                heartrateLayout?.visibility = View.GONE
                // sleepMode 1 shows the real-time panel, any other value the summary panel.
                if (sleepMode == 1) {
                    heartrateChartLayout?.visibility = View.GONE
                    heartrate1Layout?.visibility = View.VISIBLE
                } else {
                    heartrateChartLayout?.visibility = View.VISIBLE
                    heartrate1Layout?.visibility = View.GONE
                }
                sportButton?.setBackgroundResource(R.drawable.main_title_btn_sport_unselect)
                // titleMode 2 has no case here; in that mode onResume hides the heart-rate button
                // and moves categoryIndex from 2 back to 0.
                when (this.titleMode) {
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
     * ThreadMode.MAIN delivers events on the main thread, so this handler writes views directly;
     * it switches on msg.what and ignores codes not listed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        val msg: Message = event.msg
        when (msg.what) {
            -109 -> DialogHelper.dismiss()
            -42 -> {
                // A null list ends the pull with refreshFinish(1); any list, even an empty one,
                // replaces dataListBase and ends it with refreshFinish(0).
                val arrayList = msg.obj as ArrayList<Any>?
                if (arrayList == null) {
                    refreshLayout!!.refreshFinish(1)
                } else {
                    // Cleared in place rather than replaced, because the adapter built in
                    // updateChartView holds this same instance; notifyDataSetChanged then redraws
                    // from the new contents.
                    dataListBase.clear()
                    if (arrayList.size > 0) {
                        dataListBase.addAll(arrayList)
                    }
                    LogHelper.logInfo(this.logTag, "历史心率：" + dataListBase.size + " -- " + dataListBase)
                    // Needs the per-minute list to have been shown once, since the adapter is
                    // created only there.
                    heartRateAdapter!!.notifyDataSetChanged()
                    refreshLayout!!.refreshFinish(0)
                }
                // Runs on both the null and non-null paths.
                BleModel.getInstance().setTimerActive(false)
            }
            9 -> {
                val realTimeInfo = msg.obj as RealTimeInfo
                // Real-time values overwrite what the period summary put in these fields, so the
                // header shows live numbers until the next updateSumSport.
                cachedSteps = realTimeInfo.getStep()
                // Stored values are in hundredths: a distance of 1234 becomes 12.34 before
                // distanceFactor is applied.
                distance = realTimeInfo.getDistance() * 0.01
                calorieValue = realTimeInfo.getCalorie() * 0.01
                heartRate = realTimeInfo.getHeartrate()
                // getSettings() is called before each use of ProfileInstallerCallback.preferences in this handler.
                ProfileInstallerCallback.getSettings()
                ProfileInstallerCallback.preferences.putInt(heartRate, "real_time_heart_rate")
                // Redraws the current category only; in sleep or heart-rate mode the new step
                // figures stay off screen.
                updateViews()
            }
            // Closes any open dialog and refreshes the battery text from BleModel.
            19 -> {
                DialogHelper.dismiss()
                val textView = batteryText!!
                textView.text = "" + BleModel.getInstance().progressMax
            }
            51 -> {
                // Recomputes the sleep goal whenever this code arrives and returns early when it
                // equals sleepTarget, so nothing redraws.
                var mSPSleepTarget: Int
                LogHelper.logError(this.logTag, "获取到设置的睡眠时间")
                ProfileInstallerCallback.getSettings()
                val sleepTime = ProfileInstallerCallback.preferences.getString("sleep_time")
                if (!TextUtils.isEmpty(sleepTime)) {
                    val substring = sleepTime!!
                    // Format: "<x>-<start>-<end>"; target is the minutes between start and end
                    val array = Regex("-").split(substring).toTypedArray()
                    // A stored value with fewer than two dashes makes array[2] throw
                    // ArrayIndexOutOfBoundsException.
                    mSPSleepTarget = SportUtils.calcMinutesBetween(array[1], array[2])
                } else {
                    // 600 minutes, a ten-hour default.
                    mSPSleepTarget = 600
                }
                LogHelper.logError(this.logTag, "mSPSleepTarget = " + mSPSleepTarget + "，this.mSPSleepTarget = " + sleepTarget)
                if (mSPSleepTarget == sleepTarget) return
                sleepTarget = mSPSleepTarget
                // The new goal is scaled for the current dateMode before any redraw, and the
                // redraw happens only while sleep is shown.
                updateTargets()
                if (categoryIndex != 1) return
                updateViews()
            }
            // Same handling as -42 for a second history code: null ends the pull with 1, a list
            // replaces dataListBase and ends it with 0.
            86 -> {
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
            // Appends a marker character to a view that stays hidden from initData on.
            1003 -> {
                LogHelper.logError(this.logTag, "设备连接了")
                val textView2 = connectStatusView!!
                textView2.append("连")
            }
            1004 -> {
                LogHelper.logError(this.logTag, "设备断开了")
                val textView3 = connectStatusView!!
                textView3.append("断")
            }
            // Codes 10000 to 10005 all close the dialog and end the pull with 0; 10000 and 10001
            // reload only the summary, while 10002 to 10005 also rebuild the chart from the
            // reloaded lists.
            10000 -> {
                DialogHelper.dismiss()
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
            // The 60 s sync watchdog ran out: bandTask ends the refresh as failed.
            10006 -> bandTask.run()
        }
    }

    /**
     * Runs on every return to the screen and redraws only what changed since the last run: skin
     * backgrounds, avatar and name, title buttons, display modes, goals, distance unit and the
     * shown day.
     */
    override fun onResume() {
        super.onResume()
        // Skin index, default 3; it must be a valid index into background_id.
        val skinInt = ProfileInstallerCallback.getInstance().getInt("skin", 3)
        LogHelper.logError(this.logTag, "skin=$skinInt, skinID=$currentCount")
        // 仅在皮肤切换时重新设置背景和模糊背景
        if (currentCount != skinInt) {
            // bgId is the resource id at the skin's index in background_id, or 0 while mainAdapter
            // is null.
            val bgId = if (mainAdapter != null) {
                val typedArray = x.app().resources.obtainTypedArray(R.array.background_id)
                val ids = IntArray(typedArray.length())
                for (index in ids.indices) {
                    ids[index] = typedArray.getResourceId(index, 0)
                }
                typedArray.recycle()
                // A skin outside the array's range throws ArrayIndexOutOfBoundsException here.
                ids[skinInt]
            } else 0
            // The content pane gets the sharp image and the drag layout below gets a blurred copy.
            contentBinding.contentLayout.background = SportUtils.loadBitmapDrawable(this, bgId)

            val original = BitmapFactory.decodeResource(resources, bgId)
            // Decoded resource bitmaps are immutable, so a mutable copy of the same size and
            // config serves as the destination that copyTo writes into.
            val bmp = original.copy(original.config!!, true)
            val rs = RenderScript.create(this)
            val input = Allocation.createFromBitmap(rs, original, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
            val output = Allocation.createTyped(rs, input.type)
            // U8_4 matches 8-bit RGBA pixels; ScriptIntrinsicBlur accepts a radius above 0 and up
            // to 25, and 5 gives a light blur.
            val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            script.setRadius(5f)
            script.setInput(input)
            script.forEach(output)
            output.copyTo(bmp)
            // Allocations, the script and the context hold native resources and are released right
            // after the single blur.
            input.destroy()
            output.destroy()
            script.destroy()
            rs.destroy()

            BitmapDrawable(resources, bmp).also {
                (mainBinding.c as DragLayout).background = it
            }
            // Set only after both backgrounds are applied, so an exception above keeps the old
            // index and the next onResume tries again.
            currentCount = skinInt
        }
        // 每次 onResume 都刷新头像和昵称
        this.userInfo = SportUtils.findUserInfo()
        // With no stored user the menu keeps its previous image and name; the name is replaced
        // only when non-empty.
        this.userInfo?.let { info ->
            val path = info.imgUrl
            LogHelper.logInfo(this.logTag, "图片路径:$path")
            SportUtils.loadImageOrDefault(menuBinding.leftmenuHeadImg as RoundedImageView, path, R.drawable.userinfo_head_img)
            info.name?.takeIf { !TextUtils.isEmpty(it) }?.let { menuBinding.leftmenuName.text = it }
        }


        val balabala = RemindConfig.getInstance().status // 开关状态，转成二进制后按第6、7位决定标题按钮的显示
        // Only a changed status reapplies the title buttons, so a category the user picked
        // survives onResume unless the new mode hides it.
        if (activeIndex != balabala){
            activeIndex = balabala
            if (balabala != -1){
                val bits = SportUtils.toBinaryByte(activeIndex)
                // Character 7 alone gives 2, character 6 alone 3, both 4 and neither 1; indexing
                // character 7 needs a bit string of at least eight characters.
                titleMode = if (bits[7].toString() == "1" && bits[6].toString() != "1") {2}
                else if (bits[7].toString() != "1" && bits[6].toString() == "1") {3}
                else if (bits[7].toString() == "1" && bits[6].toString() == "1") {4}
                else {1}
            }else{
                titleMode = 0
            }
            // Modes 1 and 0 hide the buttons and force sport; 2 hides heart rate and keeps sport
            // or sleep; 3 hides sleep and keeps sport or heart rate; 4 shows all three. A forced
            // switch redraws panels and the chart without calling updateSumSport.
            when(titleMode){
                1->{
                    buttonContainer!!.visibility = View.GONE
                    if (categoryIndex != 0) {
                        categoryIndex = 0
                        updateViewState()
                        updateChartView()
                    }
                }
                2->{
                    buttonContainer?.visibility = View.VISIBLE
                    sportButton?.visibility = View.VISIBLE
                    sleepButton?.visibility = View.VISIBLE
                    sleepButton?.setBackgroundResource(R.drawable.main_title_btn_sleep1_unselect)
                    heartrateButton!!.visibility = View.GONE
                    if (categoryIndex != 0 && categoryIndex != 1) {
                        categoryIndex = 0
                        updateViewState()
                        updateChartView()
                    }
                }
                3->{
                    buttonContainer?.visibility = View.VISIBLE
                    sportButton?.visibility = View.VISIBLE
                    sleepButton?.visibility = View.GONE
                    heartrateButton?.visibility = View.VISIBLE
                    val tmp: Int = categoryIndex
                    if (tmp != 0 && tmp != 2) {
                        categoryIndex = 0
                        updateViewState()
                        updateChartView()
                    }
                }
                4->{
                    buttonContainer?.visibility = View.VISIBLE
                    sportButton?.visibility = View.VISIBLE
                    sleepButton?.visibility = View.VISIBLE
                    heartrateButton?.visibility = View.VISIBLE
                }
                else->{
                    buttonContainer?.visibility = View.GONE
                    if (categoryIndex != 0) {
                        categoryIndex = 0
                        updateViewState()
                        updateChartView()
                    }
                }
            }
        }

        // 获取运动心率睡眠的样式
        this.sportUiType = ProfileInstallerCallback.getInstance().getInt("sport_ui_${BleModel.getInstance().deviceName}")
        // Per-device display modes: dateViewLocked picks the sleep layout and sleepMode the
        // heart-rate layout, both read before the updates below use them.
        this.dateViewLocked = ProfileInstallerCallback.getInstance().getInt("sleep_ui_${BleModel.getInstance().deviceName}")
        this.sleepMode = ProfileInstallerCallback.getInstance().getInt("heart_rate_ui_${BleModel.getInstance().deviceName}")
        LogHelper.logInfo(this.logTag, "运动睡眠心里类型：$sportUiType, $dateViewLocked, $sleepMode")

        // Both goals are read every time but recomputed only on a change, and updateTargets runs
        // before updateViews so the ring and percent use the new goal.
        val spStepTarget = ProfileInstallerCallback.getInstance().getInt("step_target", 10000)
        val sleepRaw = ProfileInstallerCallback.getInstance().getString("sleep_time")
        val spSleepTarget = if (!TextUtils.isEmpty(sleepRaw)) {
            val parts = sleepRaw!!.split(Regex("-")).toTypedArray()
            SportUtils.calcMinutesBetween(parts[1], parts[2])
        } else 600
        LogHelper.logError(this.logTag, "mSPSleepTarget = $spSleepTarget，this.mSPSleepTarget = $sleepTarget")
        if (spStepTarget != stepTarget || spSleepTarget != sleepTarget) {
            stepTarget = spStepTarget
            sleepTarget = spSleepTarget
            updateTargets()
            updateViews()
        }

        // 每次 onResume 都更新距离单位与显示
        var tmpUnit = ProfileInstallerCallback.getInstance().getInt("distance_unit")
        // A negative stored unit falls back to the tens digit of userInfo.unit: 112 gives 112 %
        // 100 = 12 and 12 / 10 = 1. This path reads userInfo with !!, so it needs a stored user.
        if (tmpUnit < 0) tmpUnit = userInfo!!.unit % 100 / 10
        distanceFactor = if (tmpUnit == 0) 1.0f else if (tmpUnit == 1) 0.621371192f else 1.0f
        // The figures redraw only when the unit changed; the unit label below is set on every
        // call.
        if (tmpUnit != distanceUnit) {
            distanceUnit = tmpUnit
            updateViews()
        }
        headerText5?.text = distanceUnits[distanceUnit]

        // Only day mode checks for a day change, comparing the shown date text with today.
        if (dateMode == 0) {
            val prevDate = dateText?.text.toString()
            val currentDateStr = SportUtils.getCurrentDateString()
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            // 29 remains when parsing fails, for example for a text that is not yyyy-MM-dd, and
            // matches neither case below.
            var diffDays = 29

            try {
                val currentDate = sdf.parse(currentDateStr).time
                val prevDateMs = sdf.parse(prevDate).time
                // 1000 * 60 * 60 * 24 is 86,400,000, which fits an Int; the Long difference is
                // divided and truncated to whole days.
                diffDays = ((currentDate - prevDateMs) / (1000 * 60 * 60 * 24)).toInt()
            } catch (e: Exception) {}

            LogHelper.logError(logTag, "day = $diffDays")

            // Moves to today when the shown day is exactly one day before today or later than
            // today; a day picked two or more days back stays shown.
            if (diffDays < 0 || diffDays == 1) {
                val dateValues = SportUtils.parseDateParts(currentDateStr)
                val week = SportUtils.getWeekOfYear(currentDateStr)
                // Same order as in initData: year, month, week, day.
                dateParts = intArrayOf(
                    dateValues[0],
                    dateValues[1],
                    week,
                    dateValues[2]
                )
                // 同步更新顶部日期文本
                dateText?.text = currentDateStr

                // Day-mode goals do not depend on the month, so updateTargets is not needed here.
                updateMonthDays()
                updateSumSport()
                updateChartView()
            }
        }
    }

    /**
     * Reloads data for the current dateMode and categoryIndex, copies the summary figures into the
     * display fields and ends with updateViews. It needs currentDate set, and callers run
     * updateChartView afterwards for the lower chart. Mode values outside 0 to 2 load nothing but
     * still redraw.
     */
    fun updateSumSport() {
        LogHelper.logError(this.logTag, "showDate = " + this.currentDate + ", dateType = " + this.dateMode)

        // 0: day, 1: week, 2: month
        when (this.dateMode) {
            // Day mode uses SportUtils helpers for every category; week and month mode build most
            // summaries with raw SQL below.
            0 -> {
                when (this.categoryIndex) {
                    0 -> {
                        // Day sport: a summary plus an hourly list that the chart matches by hour.
                        this.sumSportInfo =
                            SportUtils.queryDailySportSummary(
                                this.currentDate!!.year,
                                this.currentDate!!.month,
                                this.currentDate!!.day,
                                BleModel.getInstance().deviceName,
                            )
                        this.detailDataList =
                            SportUtils.queryDailyDetailSums(
                                this.currentDate!!.year,
                                this.currentDate!!.month,
                                this.currentDate!!.day,
                                BleModel.getInstance().deviceName,
                            ) as ArrayList<DetailDataInfo>?
                    }

                    // Sleep for a single day: the summary always comes from queryYearSummary,
                    // while the chart source depends on dateViewLocked.
                    1 -> {
                        this.detailDataInfo =
                            SportUtils.queryYearSummary(
                                this.currentDate!!.year,
                                this.currentDate!!.month,
                                this.currentDate!!.day,
                                BleModel.getInstance().deviceName,
                            )
                        // Any nonzero dateViewLocked takes the hourly chart list; 0 takes the
                        // two-day detail records for the per-night panel.
                        if (this.dateViewLocked != 0) {
                            val deviceNameDb =
                                when (this.dateViewLocked) {
                                    1 -> BleModel.getInstance().deviceName
                                    else -> BleModel.getInstance().deviceName
                                }
                            this.sleepHourDataList =
                                SportUtils.queryDetailDataAcrossDays(
                                    this.currentDate!!.year,
                                    this.currentDate!!.month,
                                    this.currentDate!!.day,
                                    deviceNameDb,
                                ) as ArrayList<DetailDataInfo>?
                        } else {
                            // year, month and day of the day before the shown date
                            val frontDay = ArrayList<Int>()
                            // This local String shadows the dateText TextView field for the rest
                            // of the block; month and day are not zero-padded, which the parser
                            // accepts.
                            val dateText =
                                this.currentDate!!.year.toString() + "-" + this.currentDate!!.month.toString() + "-" + this.currentDate!!.day.toString()
                            val calendar = Calendar.getInstance()
                            var parsedDate: Date?
                            try {
                                // With the yy pattern a year that is not two digits is taken
                                // literally, so a four-digit year is parsed as written.
                                parsedDate = SimpleDateFormat("yy-MM-dd").parse(dateText)
                            } catch (e: ParseException) {
                                e.printStackTrace()
                                parsedDate = null
                            }
                            calendar.time = parsedDate
                            // Calendar is lenient by default, so day 0 becomes the last day of the
                            // previous month, and the first day of a year moves back into the
                            // previous year.
                            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1)
                            val parts = SimpleDateFormat("yyyy-MM-dd").format(calendar.time).split("-")
                            frontDay.add(parts[0].toInt())
                            frontDay.add(parts[1].toInt())
                            frontDay.add(parts[2].toInt())
                            // Arguments after the device name are the shown day and then the day
                            // before.
                            this.sleepDetailRecords =
                                SportUtils.findDayDetailData(
                                    BleModel.getInstance().deviceName,
                                    this.currentDate!!.year,
                                    this.currentDate!!.month,
                                    this.currentDate!!.day,
                                    frontDay[0],
                                    frontDay[1],
                                    frontDay[2],
                                )
                        }
                    }

                    2 -> {
                        // Day heart rate: a summary plus a per-hour list that the chart matches by
                        // hour.
                        this.detailHeartrateInfo =
                            SportUtils.queryDailyHeartrateSummary(
                                this.currentDate!!.year,
                                this.currentDate!!.month,
                                this.currentDate!!.day,
                                BleModel.getInstance().deviceName,
                            )
                        this.heartRateDataList =
                            SportUtils.queryDailyHeartrateSums(
                                this.currentDate!!.year,
                                this.currentDate!!.month,
                                this.currentDate!!.day,
                                BleModel.getInstance().deviceName,
                            ) as ArrayList<DetailHeartrateInfo>?
                    }
                }
            }

            // Week sport summary and weekday list both come from SportUtils, keyed by year and
            // week of year.
            1 -> {
                when (this.categoryIndex) {
                    0 -> {
                        this.sumSportInfo =
                            SportUtils.querySumSportWeekSummary(this.currentDate!!.year, this.currentDate!!.week, BleModel.getInstance().deviceName)
                        val deviceName = BleModel.getInstance().deviceName
                        this.detailDataList =
                            SportUtils.queryWeekdaySums(this.currentDate!!.year, this.currentDate!!.week, deviceName) as ArrayList<DetailDataInfo>?
                    }

                    // Week sleep summary from tb_detail_dataInfo; with a single week in the WHERE
                    // clause the grouping yields at most one row, and the loop keeps the last
                    // row's values.
                    1 -> {
                        val address = BleModel.getInstance().deviceName
                        val year = this.currentDate!!.year
                        val week = this.currentDate!!.week
                        val database = DbHolder.getDb().database
                        val selectionArgs = arrayOf(address, year.toString() + "", week.toString() + "")
                        // info gets a new object before the loop, so no rows give a DetailDataInfo
                        // with default values; it stays null only when rawQuery throws.
                        var info: DetailDataInfo? = null
                        try {
                            val cursor = database.rawQuery(
                                "select address, year, week, sum(step) as sumSteps, sum(distance) as sumDistances, sum(calorie) as sumCalories, sum(running_steps) as sumRunningSteps, sum(deep_sleep) as sumDeepSleepTimes, sum(light_sleep) as sumLightSleepTimes, sum(total_sleep) as sumSeepTimes from tb_detail_dataInfo where address=? and year=? and week=? group by week",
                                selectionArgs,
                            )
                            val dataInfo = DetailDataInfo()
                            info = dataInfo
                            if (cursor != null) {
                                while (cursor.moveToNext()) {
                                    dataInfo.setAddress(cursor.getString(cursor.getColumnIndex("address")))
                                    dataInfo.setYear(cursor.getInt(cursor.getColumnIndex("year")))
                                    dataInfo.setWeek(cursor.getInt(cursor.getColumnIndex("week")))
                                    dataInfo.setSumSteps(cursor.getInt(cursor.getColumnIndex("sumSteps")))
                                    dataInfo.setSumDistances(cursor.getInt(cursor.getColumnIndex("sumDistances")))
                                    dataInfo.setSumCalories(cursor.getInt(cursor.getColumnIndex("sumCalories")))
                                    dataInfo.setSumNormalSleepTimes(cursor.getInt(cursor.getColumnIndex("sumRunningSteps")))
                                    dataInfo.setSumDeepSleepTimes(cursor.getInt(cursor.getColumnIndex("sumDeepSleepTimes")))
                                    dataInfo.setSumLightSleepTimes(cursor.getInt(cursor.getColumnIndex("sumLightSleepTimes")))
                                    dataInfo.setSumSeepTimes(cursor.getInt(cursor.getColumnIndex("sumSeepTimes")))
                                }
                                cursor.close()
                            }
                        } catch (e: Exception) {
                        }
                        this.detailDataInfo = info
                        val deviceName = BleModel.getInstance().deviceName
                        // The chart list is the same weekday breakdown that sport uses, read
                        // through its sleep columns in updateChartView.
                        this.detailDataList =
                            SportUtils.queryWeekdaySums(this.currentDate!!.year, this.currentDate!!.week, deviceName) as ArrayList<DetailDataInfo>?
                    }

                    // Rows with heartrate_avg of 0 or less are excluded before every aggregate, so
                    // avg and min come only from rows with a positive average.
                    2 -> {
                        val address = BleModel.getInstance().deviceName
                        val year = this.currentDate!!.year
                        val week = this.currentDate!!.week
                        val database = DbHolder.getDb().database
                        val selectionArgs = arrayOf(address, year.toString() + "", week.toString() + "")
                        var info: DetailHeartrateInfo? = null
                        try {
                            val cursor = database.rawQuery(
                                "select address, year, week, avg(heartrate_avg) as avgHeartrate, min(heartrate_min) as minHeartrate, max(heartrate_max) as maxHeartrate, sum(extreme) as sumExtreme, sum(cardiopulmonary) as sumCardiopulmonary, sum(fat) as sumFat, sum(warm_up) as sumWarmUp, sum(rest) as sumRest from tb_detail_heartrate where address=? and year=? and week=? and heartrate_avg>0 group by week",
                                selectionArgs,
                            )
                            val heartrateInfo = DetailHeartrateInfo()
                            info = heartrateInfo
                            if (cursor != null) {
                                while (cursor.moveToNext()) {
                                    heartrateInfo.setAddress(cursor.getString(cursor.getColumnIndex("address")))
                                    heartrateInfo.setYear(cursor.getInt(cursor.getColumnIndex("year")))
                                    heartrateInfo.setWeek(cursor.getInt(cursor.getColumnIndex("week")))
                                    // avg() returns a real value, read with getDouble;
                                    // updateSumSport later truncates it to Int, so 72.8 becomes
                                    // 72.
                                    heartrateInfo.setAvgHeartrate(cursor.getDouble(cursor.getColumnIndex("avgHeartrate")))
                                    heartrateInfo.setMinHeartrate(cursor.getInt(cursor.getColumnIndex("minHeartrate")))
                                    heartrateInfo.setMaxHeartrate(cursor.getInt(cursor.getColumnIndex("maxHeartrate")))
                                    heartrateInfo.setSumExtreme(cursor.getInt(cursor.getColumnIndex("sumExtreme")))
                                    heartrateInfo.setSumCardiopulmonary(cursor.getInt(cursor.getColumnIndex("sumCardiopulmonary")))
                                    heartrateInfo.setSumFat(cursor.getInt(cursor.getColumnIndex("sumFat")))
                                    heartrateInfo.setSumWarmUp(cursor.getInt(cursor.getColumnIndex("sumWarmUp")))
                                    heartrateInfo.setSumRest(cursor.getInt(cursor.getColumnIndex("sumRest")))
                                }
                                cursor.close()
                            }
                        } catch (e: Exception) {
                        }
                        this.detailHeartrateInfo = info
                        val address2 = BleModel.getInstance().deviceName
                        val year2 = this.currentDate!!.year
                        val week2 = this.currentDate!!.week
                        val database2 = DbHolder.getDb().database
                        val selectionArgs2 = arrayOf(address2, year2.toString() + "", week2.toString() + "")
                        var list: ArrayList<DetailHeartrateInfo>? = null
                        try {
                            // The list is created before rawQuery. Even if the query throws,
                            // heartRateDataList ends up as an empty list, never null.
                            val records = ArrayList<DetailHeartrateInfo>()
                            list = records
                            // One row per weekday that has data; updateChartView matches these to
                            // slots 1 to bottomLabels.size and fills the rest with 0.
                            val cursor = database2.rawQuery(
                                "select address, year, week, weekday, avg(heartrate_avg) as avgHeartrate, min(heartrate_min) as minHeartrate, max(heartrate_max) as maxHeartrate, sum(extreme) as sumExtreme, sum(cardiopulmonary) as sumCardiopulmonary, sum(fat) as sumFat, sum(warm_up) as sumWarmUp, sum(rest) as sumRest from tb_detail_heartrate where address=? and year=? and week=? and heartrate_avg>0 group by weekday",
                                selectionArgs2,
                            )
                            if (cursor != null) {
                                while (cursor.moveToNext()) {
                                    val dayInfo = DetailHeartrateInfo()
                                    dayInfo.setAddress(cursor.getString(cursor.getColumnIndex("address")))
                                    dayInfo.setYear(cursor.getInt(cursor.getColumnIndex("year")))
                                    dayInfo.setWeek(cursor.getInt(cursor.getColumnIndex("week")))
                                    dayInfo.setWeekday(cursor.getInt(cursor.getColumnIndex("weekday")))
                                    dayInfo.setAvgHeartrate(cursor.getDouble(cursor.getColumnIndex("avgHeartrate")))
                                    dayInfo.setMinHeartrate(cursor.getInt(cursor.getColumnIndex("minHeartrate")))
                                    dayInfo.setMaxHeartrate(cursor.getInt(cursor.getColumnIndex("maxHeartrate")))
                                    dayInfo.setSumExtreme(cursor.getInt(cursor.getColumnIndex("sumExtreme")))
                                    dayInfo.setSumCardiopulmonary(cursor.getInt(cursor.getColumnIndex("sumCardiopulmonary")))
                                    dayInfo.setSumFat(cursor.getInt(cursor.getColumnIndex("sumFat")))
                                    dayInfo.setSumWarmUp(cursor.getInt(cursor.getColumnIndex("sumWarmUp")))
                                    dayInfo.setSumRest(cursor.getInt(cursor.getColumnIndex("sumRest")))
                                    records.add(dayInfo)
                                }
                                cursor.close()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        this.heartRateDataList = list
                    }
                }
            }

            // Month sport summary from tb_sum_sportInfo; as with the week queries, no rows give an
            // object with defaults and a throwing rawQuery leaves null.
            2 -> {
                when (this.categoryIndex) {
                    0 -> {
                        val address = BleModel.getInstance().deviceName
                        val year = this.currentDate!!.year
                        val month = this.currentDate!!.month
                        val database = DbHolder.getDb().database
                        val selectionArgs = arrayOf(address, year.toString() + "", month.toString() + "")
                        var info: SumSportInfo? = null
                        try {
                            val cursor = database.rawQuery(
                                "select address, year, month, sum(step) as sumSteps, sum(distance) as sumDistances, sum(calorie) as sumCalories, sum(sportTime) as sumSportTimes, sum(deep_sleep) as sumDeepSleeps, sum(light_sleep) as sumLightSleeps, sum(normal_sleep) as sumNormalSleeps, avg(heartrate_avg) as avgHeartrate, min(heartrate_min) as minHeartrate, max(heartrate_max) as maxHeartrate from tb_sum_sportInfo where address=? and year=? and month=? group by month",
                                selectionArgs,
                            )
                            val sportInfo = SumSportInfo()
                            info = sportInfo
                            if (cursor != null) {
                                while (cursor.moveToNext()) {
                                    sportInfo.setAddress(cursor.getString(cursor.getColumnIndex("address")))
                                    sportInfo.setYear(cursor.getInt(cursor.getColumnIndex("year")))
                                    sportInfo.setMonth(cursor.getInt(cursor.getColumnIndex("month")))
                                    sportInfo.setSumSteps(cursor.getInt(cursor.getColumnIndex("sumSteps")))
                                    sportInfo.setSumDistances(cursor.getInt(cursor.getColumnIndex("sumDistances")))
                                    sportInfo.setSumCalories(cursor.getInt(cursor.getColumnIndex("sumCalories")))
                                    sportInfo.setSumSteps(cursor.getInt(cursor.getColumnIndex("sumSteps")))
                                    sportInfo.setSumDistances(cursor.getInt(cursor.getColumnIndex("sumDistances")))
                                    sportInfo.setSumCalories(cursor.getInt(cursor.getColumnIndex("sumCalories")))
                                    sportInfo.setSumSportTimes(cursor.getInt(cursor.getColumnIndex("sumSportTimes")))
                                    sportInfo.setSumDeepSleeps(cursor.getInt(cursor.getColumnIndex("sumDeepSleeps")))
                                    sportInfo.setSumLightSleeps(cursor.getInt(cursor.getColumnIndex("sumLightSleeps")))
                                    sportInfo.setSumNormalSleeps(cursor.getInt(cursor.getColumnIndex("sumNormalSleeps")))
                                    sportInfo.setAvgHeartrate(cursor.getDouble(cursor.getColumnIndex("avgHeartrate")))
                                    sportInfo.setMinHeartrate(cursor.getInt(cursor.getColumnIndex("minHeartrate")))
                                    sportInfo.setMaxHeartrate(cursor.getInt(cursor.getColumnIndex("maxHeartrate")))
                                }
                                cursor.close()
                            }
                        } catch (e: Exception) {
                        }
                        this.sumSportInfo = info
                        val applicationNameDb = BleModel.getInstance().deviceName
                        // Per-day list for the month chart, matched by day number against 1 to
                        // daysInMonth.
                        this.detailDataList = SportUtils.queryMonthDailySums(this.currentDate!!.year, this.currentDate!!.month, applicationNameDb) as ArrayList<DetailDataInfo>?
                    }

                    // Month sleep summary, the same shape as the week query but grouped by month.
                    1 -> {
                        val address = BleModel.getInstance().deviceName
                        val year = this.currentDate!!.year
                        val month = this.currentDate!!.month
                        val database = DbHolder.getDb().database
                        val selectionArgs = arrayOf(address, year.toString() + "", month.toString() + "")
                        var info: DetailDataInfo? = null
                        try {
                            val cursor = database.rawQuery(
                                "select address, year, month, sum(step) as sumSteps, sum(distance) as sumDistances, sum(calorie) as sumCalories, sum(running_steps) as sumRunningSteps, sum(deep_sleep) as sumDeepSleepTimes, sum(light_sleep) as sumLightSleepTimes, sum(total_sleep) as sumSeepTimes from tb_detail_dataInfo where address=? and year=? and month=? group by month",
                                selectionArgs,
                            )
                            val dataInfo = DetailDataInfo()
                            info = dataInfo
                            if (cursor != null) {
                                while (cursor.moveToNext()) {
                                    dataInfo.setAddress(cursor.getString(cursor.getColumnIndex("address")))
                                    dataInfo.setYear(cursor.getInt(cursor.getColumnIndex("year")))
                                    dataInfo.setMonth(cursor.getInt(cursor.getColumnIndex("month")))
                                    dataInfo.setSumSteps(cursor.getInt(cursor.getColumnIndex("sumSteps")))
                                    dataInfo.setSumDistances(cursor.getInt(cursor.getColumnIndex("sumDistances")))
                                    dataInfo.setSumCalories(cursor.getInt(cursor.getColumnIndex("sumCalories")))
                                    dataInfo.setSumNormalSleepTimes(cursor.getInt(cursor.getColumnIndex("sumRunningSteps")))
                                    dataInfo.setSumDeepSleepTimes(cursor.getInt(cursor.getColumnIndex("sumDeepSleepTimes")))
                                    dataInfo.setSumLightSleepTimes(cursor.getInt(cursor.getColumnIndex("sumLightSleepTimes")))
                                    dataInfo.setSumSeepTimes(cursor.getInt(cursor.getColumnIndex("sumSeepTimes")))
                                }
                                cursor.close()
                            }
                        } catch (e: Exception) {
                        }
                        this.detailDataInfo = info
                        val applicationRef2 = BleModel.getInstance().deviceName
                        this.detailDataList = SportUtils.queryMonthDailySums(this.currentDate!!.year, this.currentDate!!.month, applicationRef2) as ArrayList<DetailDataInfo>?
                    }

                    // Month heart-rate summary and a per-day list, both limited to rows with a
                    // positive average.
                    2 -> {
                        val address = BleModel.getInstance().deviceName
                        val year = this.currentDate!!.year
                        val month = this.currentDate!!.month
                        val database = DbHolder.getDb().database
                        val selectionArgs = arrayOf(address, year.toString() + "", month.toString() + "")
                        var info: DetailHeartrateInfo? = null
                        try {
                            val cursor = database.rawQuery(
                                "select address, year, month, avg(heartrate_avg) as avgHeartrate, min(heartrate_min) as minHeartrate, max(heartrate_max) as maxHeartrate, sum(extreme) as sumExtreme, sum(cardiopulmonary) as sumCardiopulmonary, sum(fat) as sumFat, sum(warm_up) as sumWarmUp, sum(rest) as sumRest from tb_detail_heartrate where address=? and year=? and month=? and heartrate_avg>0 group by month",
                                selectionArgs,
                            )
                            val heartrateInfo = DetailHeartrateInfo()
                            info = heartrateInfo
                            if (cursor != null) {
                                while (cursor.moveToNext()) {
                                    heartrateInfo.setAddress(cursor.getString(cursor.getColumnIndex("address")))
                                    heartrateInfo.setYear(cursor.getInt(cursor.getColumnIndex("year")))
                                    heartrateInfo.setMonth(cursor.getInt(cursor.getColumnIndex("month")))
                                    heartrateInfo.setAvgHeartrate(cursor.getDouble(cursor.getColumnIndex("avgHeartrate")))
                                    heartrateInfo.setMinHeartrate(cursor.getInt(cursor.getColumnIndex("minHeartrate")))
                                    heartrateInfo.setMaxHeartrate(cursor.getInt(cursor.getColumnIndex("maxHeartrate")))
                                    heartrateInfo.setSumExtreme(cursor.getInt(cursor.getColumnIndex("sumExtreme")))
                                    heartrateInfo.setSumCardiopulmonary(cursor.getInt(cursor.getColumnIndex("sumCardiopulmonary")))
                                    heartrateInfo.setSumFat(cursor.getInt(cursor.getColumnIndex("sumFat")))
                                    heartrateInfo.setSumWarmUp(cursor.getInt(cursor.getColumnIndex("sumWarmUp")))
                                    heartrateInfo.setSumRest(cursor.getInt(cursor.getColumnIndex("sumRest")))
                                }
                                cursor.close()
                            }
                        } catch (e: Exception) {
                        }
                        this.detailHeartrateInfo = info
                        val address2 = BleModel.getInstance().deviceName
                        val year2 = this.currentDate!!.year
                        val month2 = this.currentDate!!.month
                        val database2 = DbHolder.getDb().database
                        val selectionArgs2 = arrayOf(address2, year2.toString() + "", month2.toString() + "")
                        var list: ArrayList<DetailHeartrateInfo>? = null
                        try {
                            val records = ArrayList<DetailHeartrateInfo>()
                            list = records
                            // One row per day with data; days without a row become 0 in the chart.
                            val cursor = database2.rawQuery(
                                "select address, year, month, day, avg(heartrate_avg) as avgHeartrate, min(heartrate_min) as minHeartrate, max(heartrate_max) as maxHeartrate, sum(extreme) as sumExtreme, sum(cardiopulmonary) as sumCardiopulmonary, sum(fat) as sumFat, sum(warm_up) as sumWarmUp, sum(rest) as sumRest from tb_detail_heartrate where address=? and year=? and month=? and heartrate_avg>0 group by day",
                                selectionArgs2,
                            )
                            if (cursor != null) {
                                while (cursor.moveToNext()) {
                                    val dayInfo = DetailHeartrateInfo()
                                    dayInfo.setAddress(cursor.getString(cursor.getColumnIndex("address")))
                                    dayInfo.setYear(cursor.getInt(cursor.getColumnIndex("year")))
                                    dayInfo.setMonth(cursor.getInt(cursor.getColumnIndex("month")))
                                    dayInfo.setDay(cursor.getInt(cursor.getColumnIndex("day")))
                                    dayInfo.setAvgHeartrate(cursor.getDouble(cursor.getColumnIndex("avgHeartrate")))
                                    dayInfo.setMinHeartrate(cursor.getInt(cursor.getColumnIndex("minHeartrate")))
                                    dayInfo.setMaxHeartrate(cursor.getInt(cursor.getColumnIndex("maxHeartrate")))
                                    dayInfo.setSumExtreme(cursor.getInt(cursor.getColumnIndex("sumExtreme")))
                                    dayInfo.setSumCardiopulmonary(cursor.getInt(cursor.getColumnIndex("sumCardiopulmonary")))
                                    dayInfo.setSumFat(cursor.getInt(cursor.getColumnIndex("sumFat")))
                                    dayInfo.setSumWarmUp(cursor.getInt(cursor.getColumnIndex("sumWarmUp")))
                                    dayInfo.setSumRest(cursor.getInt(cursor.getColumnIndex("sumRest")))
                                    records.add(dayInfo)
                                }
                                cursor.close()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        this.heartRateDataList = list
                    }
                }
            }
        }
        // Second stage: copies figures from the summary that matches categoryIndex. A null summary
        // leaves the previous numbers on screen.
        when (this.categoryIndex) {
            0 -> {
                val ss =
                    this.sumSportInfo
                if (ss != null) {
                    // sumSteps 8000, sumDistances 523 and sumCalories 1250 give 8000 steps, 5.23
                    // and 12.5.
                    this.cachedSteps = ss.sumSteps
                    this.distance =
                        ss.sumDistances * 0.01
                    this.calorieValue =
                        ss.sumCalories * 0.01
                }
            }

            1 ->
                if (this.dateViewLocked == 0) {
                    // Only day mode loads sleepDetailRecords; in week or month mode the records
                    // from the last day load are parsed again, and before any day load sleepDetail
                    // is left unchanged.
                    if (this.sleepDetailRecords != null) {
                        // mainAdapter must be set before a sleep load in mode 0, or the !!
                        // throws.
                        this.sleepDetail = this.mainAdapter!!.parseSleepData(this.sleepDetailRecords)
                    }
                } else {
                    val ff = this.detailDataInfo
                    if (ff != null) {
                        // Deep, light and total sleep sums go to deepSleepMinutes, lightSleepMinutes and totalSleepMinutes
                        // in that order. awakeMinutes takes sumNormalSleepTimes.
                        this.deepSleepMinutes = ff.sumDeepSleepTimes
                        this.lightSleepMinutes = ff.sumLightSleepTimes
                        this.totalSleepMinutes = ff.sumSeepTimes
                        this.awakeMinutes = ff.sumNormalSleepTimes
                    }
                }

            2 -> {
                val hhh = this.detailHeartrateInfo
                if (hhh != null) {
                    this.cachedStatus = hhh.avgHeartrate.toInt()
                    this.maxHeartRate = hhh.maxHeartrate
                    this.minHeartRate = hhh.minHeartrate
                    this.statExtreme = hhh.sumExtreme
                    this.statAerobic = hhh.sumCardiopulmonary
                    this.statBurning = hhh.sumFat
                }
            }
        }

        // Redraws the header figures from the fields set above; the lower chart is redrawn
        // separately.
        updateViews()
    }

    // 更新日期按钮样式
    fun updateDateButtons() {
        // The current mode's button gets its pressed drawable and the other two their normal one;
        // an unknown mode returns and leaves all three as they are.
        val dayRes: Int
        val weekRes: Int
        val monthRes: Int
        when (dateMode) {
            0 -> {
                dayRes = R.drawable.date_btn_left_pressed
                weekRes = R.drawable.date_btn_center_normal
                monthRes = R.drawable.date_btn_right_normal
            }

            1 -> {
                dayRes = R.drawable.date_btn_left_normal
                weekRes = R.drawable.date_btn_center_pressed
                monthRes = R.drawable.date_btn_right_normal
            }

            2 -> {
                dayRes = R.drawable.date_btn_left_normal
                weekRes = R.drawable.date_btn_center_normal
                monthRes = R.drawable.date_btn_right_pressed
            }

            else -> return
        }
        dayButton?.setBackgroundResource(dayRes)
        weekButton?.setBackgroundResource(weekRes)
        monthButton?.setBackgroundResource(monthRes)
    }

    // 更改图表
    fun updateChartView() {
        // Chooses one of three lower panels: the per-night sleep panel for sleep with
        // dateViewLocked 0, the per-minute list for heart rate with sleepMode 1, and otherwise a
        // chart whose labels and series depend on categoryIndex and dateMode. Each panel's
        // visibility is written only when it differs.
        if (categoryIndex == 1 && dateViewLocked == 0) {
            // 睡眠视图
            if (chartLayout?.visibility != View.GONE) chartLayout?.visibility =
                View.GONE
            if (sleepPanelLayout?.visibility != View.VISIBLE) sleepPanelLayout?.visibility =
                View.VISIBLE
            if (heartRateLayout?.visibility != View.GONE) heartRateLayout?.visibility =
                View.GONE
            // A null sleepDetail is replaced by a new empty SleepDetailInfo, so the texts show
            // zero totals.
            if (sleepDetail == null) sleepDetail =
                SleepDetailInfo()
            // Total minutes of the four stages: 450 gives 450 / 60 = 7 shown as 07 and 450 % 60 =
            // 30.
            val sumSleep = sleepDetail!!.sleepNo + sleepDetail!!.sleepNormal + sleepDetail!!.sleepLight + sleepDetail!!.sleepDeep
            sleepChartText2?.text = padTwoDigits((sumSleep / 60))
            sleepChartText3?.text = padTwoDigits(sumSleep % 60)
            // Text 4 gets the start time and text 1 the end time.
            sleepChartText4?.text = sleepDetail!!.startSleepTimeStr
            sleepChartText1?.text = sleepDetail!!.endSleepTimeStr
            sleepRectView?.setdata(sleepDetail!!.qualitys)
        } else if (categoryIndex == 2 && sleepMode == 1) {
            // 每分钟心率列表
            if (chartLayout?.visibility != View.GONE) chartLayout?.visibility =
                View.GONE
            if (sleepPanelLayout?.visibility != View.GONE) sleepPanelLayout?.visibility =
                View.GONE
            if (heartRateLayout?.visibility != View.VISIBLE) heartRateLayout?.visibility =
                View.VISIBLE
            // A new adapter is created on every call over the same dataListBase instance, so the
            // history messages can refresh it in place.
            heartRateAdapter = HistoryHeartrateAdapter(dataListBase)
            heartRateList?.setAdapter(heartRateAdapter)
            val layoutManager: LinearLayoutManager = LinearLayoutManager(this)
            heartRateList?.setLayoutManager(layoutManager)
            heartRateList?.setOnTouchListener(MainTouchListener(this))
        } else {
            // 图表视图
            if (chartLayout?.visibility != View.VISIBLE) chartLayout?.visibility =
                View.VISIBLE
            if (sleepPanelLayout?.visibility != View.GONE) sleepPanelLayout?.visibility =
                View.GONE
            if (heartRateLayout?.visibility != View.GONE) heartRateLayout?.visibility =
                View.GONE
            // Each inner list is one series; sport and heart rate send one, sleep sends two, deep
            // sleep first and total sleep second.
            val dataList = ArrayList<ArrayList<Int>>()
            val bottomTextList: ArrayList<String?> = ArrayList<String?>()
            val dayStepsList: ArrayList<Int> = ArrayList<Int>()
            val deepList: ArrayList<Int> = ArrayList<Int>()
            // sumSeep and deeptotarget are both 0 and fill slots that have no record.
            val sumSeep = 0
            var isResult = false
            val deeptotarget = 0
            // Record counts; a null list counts as 0 and produces an all-zero series.
            val dataSteps = if (detailDataList != null) detailDataList!!.size else 0
            val dataSleep = if (sleepHourDataList != null) sleepHourDataList!!.size else 0
            val dataHeart = if (heartRateDataList != null) heartRateDataList!!.size else 0
            when (categoryIndex) {
                0 -> {
                    when (dateMode) {
                        0 -> {
                            // Day labels run from 00:00 to 23:00.
                            for (i in 0..23) {
                                bottomTextList.add(padTwoDigits(i) + ":00")
                            }

                            chartView?.setBottomTextList(bottomTextList)
                            if (dataSteps != 0) {
                                isResult = false
                                // For each hour the first record with a matching hour fills the
                                // slot and the search stops, so a duplicate hour is ignored;
                                // records for hours 8 and 9 give steps in slots 8 and 9 and 0
                                // everywhere else.
                                for (i in 0..23) {
                                    for (j in 0..<dataSteps) {
                                        if (i != detailDataList!![j].hour) continue
                                        dayStepsList.add(detailDataList!![j].sumSteps)
                                        isResult = true
                                        break
                                    }
                                    if (!isResult) dayStepsList.add(sumSeep)
                                    else isResult = false
                                }
                                dataList.add(dayStepsList)
                            } else {
                                for (i in 0..23) dayStepsList.add(sumSeep)
                                dataList.add(dayStepsList)
                            }
                        }

                        1 -> {
                            for (l in bottomLabels) {
                                bottomTextList.add(l)
                            }
                            chartView?.setBottomTextList(bottomTextList)
                            if (dataSteps != 0) {
                                isResult = false
                                // Weekday numbers run from 1 to the label count, so weekday 1
                                // fills the first label.
                                for (i in 1..bottomLabels.size) {
                                    for (j in 0..<dataSteps) {
                                        if (i != detailDataList!![j].weekday) continue
                                        dayStepsList.add(detailDataList!![j].sumSteps)
                                        isResult = true
                                        break
                                    }
                                    if (!isResult) dayStepsList.add(sumSeep)
                                    else isResult = false
                                }
                                dataList.add(dayStepsList)
                            } else {
                                for (i in 0..<bottomLabels.size) dayStepsList.add(sumSeep)
                                dataList.add(dayStepsList)
                            }
                        }

                        2 -> {
                            // Labels 1 to daysInMonth, which updateMonthDays must have set; with 0
                            // the month chart has no slots.
                            for (i in 1..daysInMonth) {
                                bottomTextList.add(i.toString())
                            }
                            chartView?.setBottomTextList(bottomTextList)
                            if (dataSteps != 0) {
                                isResult = false
                                for (i in 1..daysInMonth) {
                                    for (j in 0..<dataSteps) {
                                        if (i != detailDataList!![j].day) continue
                                        dayStepsList.add(detailDataList!![j].sumSteps)
                                        isResult = true
                                        break
                                    }
                                    if (!isResult) dayStepsList.add(sumSeep)
                                    else isResult = false
                                }
                                dataList.add(dayStepsList)
                            } else {
                                for (i in 0..<daysInMonth) dayStepsList.add(sumSeep)
                                dataList.add(dayStepsList)
                            }
                        }

                        else -> return
                    }
                }

                1 -> {
                    when (dateMode) {
                        0 -> {
                            for (i in 0..23) {
                                // The sleep day axis starts at noon: slot 0 is labelled 12:00,
                                // slot 11 23:00, slot 12 00:00 and slot 23 11:00.
                                val lastTime = if (i < 12) (i + 12) else (i - 12)
                                bottomTextList.add(padTwoDigits(lastTime) + ":00")
                            }
                            chartView?.setBottomTextList(bottomTextList)
                            if (dataSleep != 0) {
                                isResult = false
                                for (i in 0..23) {
                                    for (j in 0..<dataSleep) {
                                        // The same shift maps each slot back to a stored hour, so
                                        // the record for hour 2 lands in slot 14.
                                        var lastTime = i
                                        if (i < 12) lastTime += 12
                                        else lastTime -= 12

                                        if (lastTime != sleepHourDataList!![j].hour) continue
                                        // Deep and total sleep for that hour go into the two
                                        // series at the same slot, keeping them aligned.
                                        deepList.add(sleepHourDataList!![j].sumDeepSleepTimes)
                                        dayStepsList.add(sleepHourDataList!![j].sumSeepTimes)
                                        isResult = true
                                        break
                                    }
                                    if (!isResult) {
                                        deepList.add(0)
                                        dayStepsList.add(0)
                                    } else isResult = false
                                }
                                dataList.add(deepList)
                                dataList.add(dayStepsList)
                            } else {
                                for (i in 0..23) {
                                    deepList.add(deeptotarget)
                                    dayStepsList.add(sumSeep)
                                }
                                dataList.add(deepList)
                                dataList.add(dayStepsList)
                            }
                        }

                        1 -> {
                            for (l in bottomLabels) {
                                bottomTextList.add(l)
                            }
                            chartView?.setBottomTextList(bottomTextList)
                            // Sleep week and month charts read detailDataList, not
                            // sleepHourDataList, and the week loop here always covers weekdays 1
                            // to 7.
                            if (dataSteps != 0) {
                                isResult = false
                                for (i in 1..7) {
                                    for (j in 0..<dataSteps) {
                                        if (i != detailDataList!![j].weekday) continue
                                        deepList.add(detailDataList!![j].sumDeepSleepTimes)
                                        dayStepsList.add(detailDataList!![j].sumSeepTimes)
                                        isResult = true
                                        break
                                    }
                                    if (!isResult) {
                                        deepList.add(sumSeep)
                                        dayStepsList.add(sumSeep)
                                    } else isResult = false
                                }
                                dataList.add(deepList)
                                dataList.add(dayStepsList)
                            } else {
                                for (i in 0..<bottomLabels.size) {
                                    deepList.add(sumSeep)
                                    dayStepsList.add(sumSeep)
                                }
                                dataList.add(deepList)
                                dataList.add(dayStepsList)
                            }
                        }

                        2 -> {
                            for (i in 1..daysInMonth) {
                                bottomTextList.add(i.toString())
                            }
                            chartView?.setBottomTextList(bottomTextList)
                            if (dataSteps != 0) {
                                isResult = false
                                for (i in 1..daysInMonth) {
                                    for (j in 0..<dataSteps) {
                                        if (i != detailDataList!![j].day) continue
                                        deepList.add(detailDataList!![j].sumDeepSleepTimes)
                                        dayStepsList.add(detailDataList!![j].sumSeepTimes)
                                        isResult = true
                                        break
                                    }
                                    if (!isResult) {
                                        deepList.add(sumSeep)
                                        dayStepsList.add(sumSeep)
                                    } else isResult = false
                                }
                                dataList.add(deepList)
                                dataList.add(dayStepsList)
                            } else {
                                for (i in 0..<daysInMonth) {
                                    deepList.add(sumSeep)
                                    dayStepsList.add(sumSeep)
                                }
                                dataList.add(deepList)
                                dataList.add(dayStepsList)
                            }
                        }

                        else -> return
                    }
                }

                2 -> {
                    when (dateMode) {
                        0 -> {
                            for (i in 0..23) {
                                bottomTextList.add(padTwoDigits(i) + ":00")
                            }
                            chartView?.setBottomTextList(bottomTextList)
                            // Heart-rate series use each record's average truncated to Int.
                            if (dataHeart != 0) {
                                isResult = false
                                for (i in 0..23) {
                                    for (j in 0..<dataHeart) {
                                        if (i != heartRateDataList!![j].hour) continue
                                        dayStepsList.add(heartRateDataList!![j].avgHeartrate.toInt())
                                        isResult = true
                                        break
                                    }
                                    if (!isResult) dayStepsList.add(sumSeep)
                                    else isResult = false
                                }
                                dataList.add(dayStepsList)
                            } else {
                                for (i in 0..23) dayStepsList.add(sumSeep)
                                dataList.add(dayStepsList)
                            }
                        }

                        1 -> {
                            for (l in bottomLabels) {
                                bottomTextList.add(l)
                            }
                            chartView?.setBottomTextList(bottomTextList)
                            if (dataHeart != 0) {
                                isResult = false
                                for (i in 1..bottomLabels.size) {
                                    for (j in 0..<dataHeart) {
                                        if (i != heartRateDataList!![j].weekday) continue
                                        dayStepsList.add(heartRateDataList!![j].avgHeartrate.toInt())
                                        isResult = true
                                        break
                                    }
                                    if (!isResult) dayStepsList.add(sumSeep)
                                    else isResult = false
                                }
                                dataList.add(dayStepsList)
                            } else {
                                for (i in 0..<bottomLabels.size) dayStepsList.add(sumSeep)
                                dataList.add(dayStepsList)
                            }
                        }

                        2 -> {
                            for (i in 1..daysInMonth) {
                                bottomTextList.add(i.toString())
                            }
                            chartView?.setBottomTextList(bottomTextList)
                            if (dataHeart != 0) {
                                isResult = false
                                for (i in 1..daysInMonth) {
                                    for (j in 0..<dataHeart) {
                                        if (i != heartRateDataList!![j].day) continue
                                        dayStepsList.add(heartRateDataList!![j].avgHeartrate.toInt())
                                        isResult = true
                                        break
                                    }
                                    if (!isResult) dayStepsList.add(sumSeep)
                                    else isResult = false
                                }
                                dataList.add(dayStepsList)
                            } else {
                                for (i in 0..<daysInMonth) dayStepsList.add(sumSeep)
                                dataList.add(dayStepsList)
                            }
                        }

                        else -> return
                    }
                }

                else -> return
            }

            // categoryIndex is passed along with the series; out-of-range mode values never get
            // here because those cases return early.
            chartView?.setData(dataList, categoryIndex)
        }
    }

    /**
     * Updates currentDate from dateParts and derives daysInMonth, which month labels and month
     * targets use.
     */
    fun updateMonthDays() {
        // dateParts must hold at least four entries, and currentDate must already be set.
        this.currentDate!!.setDate(this.dateParts[0], this.dateParts[1], this.dateParts[2], this.dateParts[3])
        // Number of weeks in the year with weeks starting on Monday; the result is not used
        val weekCalendar = Calendar.getInstance()
        weekCalendar.clear()
        weekCalendar.set(Calendar.YEAR, this.currentDate!!.year)
        weekCalendar.firstDayOfWeek = Calendar.MONDAY
        weekCalendar.getActualMaximum(Calendar.WEEK_OF_YEAR)
        // Number of days in the shown month
        val monthCalendar = Calendar.getInstance()
        monthCalendar.clear()
        monthCalendar.set(Calendar.YEAR, this.currentDate!!.year)
        // Calendar.MONTH is zero-based, while currentDate.month is used as one-based. clear() above
        // resets the other fields, so only year and month decide the result: a leap-year February
        // gives 29.
        monthCalendar.set(Calendar.MONTH, this.currentDate!!.month - 1)
        // getActualMaximum returns 28, 29, 30 or 31 for the chosen month.
        this.daysInMonth = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * Recompute the goals whenever dateMode, a stored goal, or the shown month changes.
     */
    fun updateTargets() {
        LogHelper.logInfo(this.logTag, "stepTarget = $stepTarget, sleepTarget = $sleepTarget")
        when (this.dateMode) {
            0 -> {
                // targetCount holds the step goal and mTabMonthIndex the sleep goal for the
                // selected period. Modes other than 0, 1 and 2 leave both unchanged.
                this.targetCount = this.stepTarget
                this.mTabMonthIndex = this.sleepTarget
            }
            1 -> {
                // A daily goal of 8000 steps gives 56000 for the week; the sleep goal scales the
                // same way, 600 minutes giving 4200.
                this.targetCount = this.stepTarget * 7
                this.mTabMonthIndex = this.sleepTarget * 7
            }
            2 -> {
                // Period mode 2 scales by the days in the shown month, so updateMonthDays must run
                // before this. A goal of 8000 steps in a 30-day month gives 240000.
                this.targetCount = this.stepTarget * this.daysInMonth
                this.mTabMonthIndex = this.sleepTarget * this.daysInMonth
            }
        }
    }

    /**
     * Writes the header figures for the current category from fields set by updateSumSport,
     * message 9 and onResume. It reads no database and changes no field except creating an empty
     * sleepDetail when none exists.
     */
    fun updateViews() {
        when (this.categoryIndex) {
            0 -> {
                if (this.circleProgress != null) {
                    this.circleProgress!!.setProgress(this.cachedSteps, this.targetCount, Color.parseColor("#F29600"))
                }
                if (this.headerText1 != null) {
                    this.headerText1!!.text = this.cachedSteps.toString()
                }
                // targetCount must be nonzero here, or the integer division throws. The result is
                // truncated, so 7999 of 8000 gives 99, and above 100 it is only capped for
                // display.
                val stepPercent = this.cachedSteps * 100 / this.targetCount
                if (this.headerText2 != null) {
                    this.headerText2!!.text = String.format("%s%%", (if (stepPercent > 100) 100 else stepPercent).toString())
                }
                if (this.distanceText != null) {
                    // The distance is multiplied by the float factor, passed to BigDecimal through
                    // its decimal string and cut to one decimal with rounding mode 1, ROUND_DOWN:
                    // 5.239 shows as 5.2, and 10.0 with the unit 1 factor shows as 6.2.
                    this.distanceText!!.text = String.format("%s", BigDecimal((this.distance * this.distanceFactor).toString()).setScale(1, 1).toString())
                }

                // Uses !! where the views above are null-checked, so an absent calorie view
                // throws.
                this.calorieText!!.text = String.format("%s", BigDecimal(this.calorieValue.toString()).setScale(1, 1).toString())
            }
            1 -> when (this.dateViewLocked) {
                0 -> {
                    if (this.sleepDetail == null) {
                        this.sleepDetail = SleepDetailInfo()
                    }

                    // Total of the four stages and the denominator for every share below; a total
                    // of 0 takes the else branch, so no division by zero occurs.
                    val valueSleepMinutes = this.sleepDetail!!.sleepNo + this.sleepDetail!!.sleepNormal + this.sleepDetail!!.sleepLight + this.sleepDetail!!.sleepDeep
                    if (valueSleepMinutes != 0) {
                        if (this.sleepHoursText != null) {
                            this.sleepHoursText!!.text = padTwoDigits(valueSleepMinutes / 60)
                        }

                        if (this.sleepMinutesText != null) {
                            this.sleepMinutesText!!.text = padTwoDigits(valueSleepMinutes % 60)
                        }

                        if (this.sleepAwakeProgress != null) {
                            this.sleepAwakeProgress!!.setProgress(this.sleepDetail!!.sleepNo, valueSleepMinutes, ViewFinder.getColor(this, R.color.main_sub_sleep_progress1))
                        }

                        if (this.sleepLightProgress != null) {
                            this.sleepLightProgress!!.setProgress(this.sleepDetail!!.sleepLight, valueSleepMinutes, ViewFinder.getColor(this, R.color.main_sub_sleep_progress2))
                        }

                        if (this.sleepNormalProgress != null) {
                            this.sleepNormalProgress!!.setProgress(this.sleepDetail!!.sleepNormal, valueSleepMinutes, ViewFinder.getColor(this, R.color.main_sub_sleep_progress3))
                        }

                        if (this.sleepDeepProgress != null) {
                            this.sleepDeepProgress!!.setProgress(this.sleepDetail!!.sleepDeep, valueSleepMinutes, ViewFinder.getColor(this, R.color.main_sub_sleep_progress4))
                        }

                        // Shares are truncated: with 60 awake, 200 light, 100 normal and 120 deep
                        // out of 480, awake gives 12, light 41 and normal 20.
                        val noPercent = this.sleepDetail!!.sleepNo * 100 / valueSleepMinutes
                        if (this.sleepAwakePercentText != null) {
                            this.sleepAwakePercentText!!.text = String.format("%s%%", (if (noPercent > 100) 100 else noPercent).toString())
                        }

                        val lightPercent = this.sleepDetail!!.sleepLight * 100 / valueSleepMinutes
                        if (this.sleepLightPercentText != null) {
                            this.sleepLightPercentText!!.text = String.format("%s%%", (if (lightPercent > 100) 100 else lightPercent).toString())
                        }

                        val normalPercent = this.sleepDetail!!.sleepNormal * 100 / valueSleepMinutes
                        if (this.sleepNormalPercentText != null) {
                            this.sleepNormalPercentText!!.text = String.format("%s%%", (if (normalPercent > 100) 100 else normalPercent).toString())
                        }

                        // The last share is the remainder of 100%
                        val deepPercent = 100 - noPercent - lightPercent - normalPercent
                        // Continuing the example, deep becomes 100 - 12 - 41 - 20 = 27 although
                        // 120 of 480 is 25, because every truncation loss lands here. The rating
                        // below then tests, in order, at least 480 minutes with deep at 70% or
                        // more, at least 420 with deep or normal at 70% or more, and at least 360
                        // with awake or light at 20% or less; the example fails the first two and
                        // matches the third.
                        if (this.sleepDeepPercentText != null) {
                            this.sleepDeepPercentText!!.text = String.format("%s%%", (if (deepPercent > 100) 100 else deepPercent).toString())
                        }

                        // Quality rating from the total sleep minutes and the shares
                        if (valueSleepMinutes >= 480 && deepPercent / 100.0 >= 0.7) {
                            if (this.sleepQualityText != null) {
                                this.sleepQualityText!!.text = getString(R.string.main_sub_sleep0_quality1)
                            }

                            if (this.sleepQualityText != null) {
                                this.sleepQualityText!!.setTextColor(ViewFinder.getColor(this, R.color.main_sub_sleep_quality1))
                            }
                        } else if (valueSleepMinutes >= 420 && (deepPercent / 100.0 >= 0.7 || normalPercent / 100.0 >= 0.7)) {
                            if (this.sleepQualityText != null) {
                                this.sleepQualityText!!.text = getString(R.string.main_sub_sleep0_quality2)
                            }

                            if (this.sleepQualityText != null) {
                                this.sleepQualityText!!.setTextColor(ViewFinder.getColor(this, R.color.main_sub_sleep_quality2))
                            }
                        } else if (valueSleepMinutes >= 360 && (noPercent / 100.0 <= 0.2 || lightPercent / 100.0 <= 0.2)) {
                            if (this.sleepQualityText != null) {
                                this.sleepQualityText!!.text = getString(R.string.main_sub_sleep0_quality3)
                            }

                            if (this.sleepQualityText != null) {
                                this.sleepQualityText!!.setTextColor(ViewFinder.getColor(this, R.color.main_sub_sleep_quality3))
                            }
                        } else {
                            if (this.sleepQualityText != null) {
                                this.sleepQualityText!!.text = getString(R.string.main_sub_sleep0_quality4)
                            }

                            if (this.sleepQualityText != null) {
                                this.sleepQualityText!!.setTextColor(ViewFinder.getColor(this, R.color.main_sub_sleep_quality4))
                            }
                        }
                    } else {
                        // With no sleep, each ring uses 100 as its maximum, every share shows 0%
                        // and the quality text is cleared.
                        if (this.sleepHoursText != null) {
                            this.sleepHoursText!!.text = padTwoDigits(0)
                        }

                        if (this.sleepMinutesText != null) {
                            this.sleepMinutesText!!.text = padTwoDigits(0)
                        }

                        if (this.sleepAwakeProgress != null) {
                            this.sleepAwakeProgress!!.setProgress(this.sleepDetail!!.sleepNo, 100, ViewFinder.getColor(this, R.color.main_sub_sleep_progress1))
                        }

                        if (this.sleepLightProgress != null) {
                            this.sleepLightProgress!!.setProgress(this.sleepDetail!!.sleepLight, 100, ViewFinder.getColor(this, R.color.main_sub_sleep_progress2))
                        }

                        if (this.sleepNormalProgress != null) {
                            this.sleepNormalProgress!!.setProgress(this.sleepDetail!!.sleepNormal, 100, ViewFinder.getColor(this, R.color.main_sub_sleep_progress3))
                        }

                        if (this.sleepDeepProgress != null) {
                            this.sleepDeepProgress!!.setProgress(this.sleepDetail!!.sleepDeep, 100, ViewFinder.getColor(this, R.color.main_sub_sleep_progress4))
                        }

                        if (this.sleepAwakePercentText != null) {
                            this.sleepAwakePercentText!!.text = String.format("%s%%", "0")
                        }

                        if (this.sleepLightPercentText != null) {
                            this.sleepLightPercentText!!.text = String.format("%s%%", "0")
                        }

                        if (this.sleepNormalPercentText != null) {
                            this.sleepNormalPercentText!!.text = String.format("%s%%", "0")
                        }

                        if (this.sleepDeepPercentText != null) {
                            this.sleepDeepPercentText!!.text = String.format("%s%%", "0")
                        }

                        if (this.sleepQualityText != null) {
                            this.sleepQualityText!!.text = ""
                        }
                    }
                }

                // dateViewLocked values other than 0 and 1 draw nothing here.
                1 -> {
                    if (this.circleProgress != null) {
                        // The weekly or monthly sleep total is measured against the sleep goal
                        // scaled in updateTargets.
                        this.circleProgress!!.setProgress(this.totalSleepMinutes, this.mTabMonthIndex, Color.parseColor("#6EBCBA"))
                    }

                    // Minutes split into hours and minutes: 435 gives 07 and 15.
                    if (this.activityOneHoursText != null) {
                        this.activityOneHoursText!!.text = padTwoDigits(this.totalSleepMinutes / 60)
                    }

                    if (this.activityOneMinutesText != null) {
                        this.activityOneMinutesText!!.text = padTwoDigits(this.totalSleepMinutes % 60)
                    }

                    if (this.activityTwoHoursText != null) {
                        this.activityTwoHoursText!!.text = padTwoDigits(this.deepSleepMinutes / 60)
                    }

                    if (this.activityTwoMinutesText != null) {
                        this.activityTwoMinutesText!!.text = padTwoDigits(this.deepSleepMinutes % 60)
                    }

                    if (this.activityThreeHoursText != null) {
                        this.activityThreeHoursText!!.text = padTwoDigits(this.lightSleepMinutes / 60)
                    }

                    if (this.activityThreeMinutesText != null) {
                        this.activityThreeMinutesText!!.text = padTwoDigits(this.lightSleepMinutes % 60)
                    }

                    if (this.activityFourHoursText != null) {
                        this.activityFourHoursText!!.text = padTwoDigits(this.awakeMinutes / 60)
                    }

                    if (this.activityFourMinutesText != null) {
                        this.activityFourMinutesText!!.text = padTwoDigits(this.awakeMinutes % 60)
                    }
                }
            }

            2 -> {
                if (this.circleProgress != null) {
                    // In heart-rate mode the ring is always set to 0 of 75.
                    this.circleProgress!!.setProgress(0, 75, Color.parseColor("#D74337"))
                }

                when (this.sleepMode) {
                    0 -> {
                        if (this.heartrateChartText1 != null) {
                            // A zero rate shows --; the three zone sums below have no such check
                            // and show 00.
                            this.heartrateChartText1!!.text = if (this.heartRate == 0) "--" else padTwoDigits(this.heartRate)
                        }

                        if (this.heartrateChartText2 != null) {
                            this.heartrateChartText2!!.text = if (this.cachedStatus == 0) "--" else padTwoDigits(this.cachedStatus)
                        }

                        if (this.heartrateChartText3 != null) {
                            this.heartrateChartText3!!.text = if (this.maxHeartRate == 0) "--" else padTwoDigits(this.maxHeartRate)
                        }

                        if (this.heartrateChartText4 != null) {
                            this.heartrateChartText4!!.text = if (this.minHeartRate == 0) "--" else padTwoDigits(this.minHeartRate)
                        }

                        if (this.heartrateChartText5 != null) {
                            this.heartrateChartText5!!.text = padTwoDigits(this.statExtreme)
                        }

                        if (this.heartrateChartText6 != null) {
                            this.heartrateChartText6!!.text = padTwoDigits(this.statAerobic)
                        }

                        if (this.heartrateChartText7 != null) {
                            this.heartrateChartText7!!.text = padTwoDigits(this.statBurning)
                        }
                    }

                    1 -> if (this.heartrate1Text != null) {
                        this.heartrate1Text!!.text = if (this.heartRate == 0) "--" else padTwoDigits(this.heartRate)
                    }
                }
            }
        }
    }

    /**
     * Handles every click registered in initData by view id. Category and date buttons return
     * early when already active; otherwise they change the shared mode fields and rerun the update
     * chain.
     */
    override fun widgetClick(v: View) {
        when (v.id) {
            // The drawer opens through DragLayout's open, and onKeyDown closes it.
            R.id.main_title_btn_left -> (mainBinding.c as DragLayout).open()
            R.id.main_title_btn_right -> {
            }
            R.id.main_title_btn_sport -> if (categoryIndex == 0) {
                return
            } else {
                categoryIndex = 0
                // updateViewState runs before the load so panels switch first; updateChartView
                // comes last because it reads the lists updateSumSport just filled.
                updateViewState()
                updateSumSport()
                updateChartView()
            }
            R.id.main_title_btn_sleep -> if (categoryIndex == 1) {
                return
            } else {
                // Sleep with dateViewLocked 0 draws one night, whose records updateSumSport loads
                // only in day mode, so switching to sleep forces day mode and rewrites the date
                // text and targets first.
                if (dateViewLocked == 0 && dateMode != 0) {
                    dateMode = 0
                    updateDateButtons()
                    if (dateText != null) {
                        val year = padTwoDigits(currentDate!!.year)
                        val month = padTwoDigits(currentDate!!.month)
                        val day = padTwoDigits(currentDate!!.day)
                        dateText!!.text = "$year-$month-$day"
                    }
                    updateMonthDays()
                    updateTargets()
                }
                categoryIndex = 1
                updateViewState()
                updateSumSport()
                updateChartView()
            }
            R.id.main_title_btn_heartrate -> if (categoryIndex == 2) {
                return
            } else {
                categoryIndex = 2
                updateViewState()
                updateSumSport()
                updateChartView()
                // A frame is sent only while connected and only after the heart-rate view has
                // loaded; checkConnected gets null here and the activity in the measure case
                // below.
                if (BandCommands.checkConnected(null)) {
                    val bleModel = BleModel.getInstance()
                    // Frame layout: 16 bytes, all 0 except the first and the last; the checksum is
                    // computed while byte 15 is still 0 and then stored there, so writing byte 15
                    // earlier would change the checksum.
                    val bytes = ByteArray(16)
                    bytes[0] = 0x56.toByte()
                    val checkSum = BandCommands.checksum(bytes)
                    bytes[15] = checkSum.toByte()//校验
                    LogHelper.logDebug("e", SportUtils.bytesToHexString(bytes))
                    bleModel.writeData(bytes)
                }
            }
            R.id.main_sub_date_day -> if (dateMode == 0) {
                return
            } else {
                dateMode = 0
                updateDateButtons()
                // Day label is year-month-day with month and day padded to two digits;
                // padTwoDigits leaves a four-digit year unchanged.
                if (dateText != null) {
                    val year = padTwoDigits(currentDate!!.year)
                    val month = padTwoDigits(currentDate!!.month)
                    val day = padTwoDigits(currentDate!!.day)
                    dateText!!.text = "$year-$month-$day"
                }
                // updateMonthDays runs before updateTargets, since month targets multiply by
                // daysInMonth, and both run before updateSumSport so its redraw uses the new
                // targets.
                updateMonthDays()
                updateTargets()
                updateSumSport()
                updateChartView()
            }
            R.id.main_sub_date_week -> if (dateMode == 1) {
                return
            } else {
                dateMode = 1
                updateDateButtons()
                if (dateText != null) {
                    val year = padTwoDigits(currentDate!!.year)
                    val week = padTwoDigits(currentDate!!.week)
                    // Week label: year, the year suffix string, the two-digit week and the week
                    // suffix string.
                    dateText!!.text = "$year" + resources.getString(R.string.main_sub_date_year) + week + resources.getString(R.string.main_sub_date_week)
                }
                updateMonthDays()
                updateTargets()
                updateSumSport()
                updateChartView()
            }
            R.id.main_sub_date_month -> if (dateMode == 2) {
                return
            } else {
                dateMode = 2
                updateDateButtons()
                if (dateText != null) {
                    val year = padTwoDigits(currentDate!!.year)
                    val month = padTwoDigits(currentDate!!.month)
                    dateText!!.text = "$year" + resources.getString(R.string.main_sub_date_year) + month + resources.getString(R.string.main_sub_date_month)
                }
                updateMonthDays()
                updateTargets()
                updateSumSport()
                updateChartView()
            }
            // Opens the date picker dialog seeded from currentDate; the chosen values go back
            // through DatePickerConfirmListener.
            R.id.main_sub_date -> {

                val year = currentDate!!.year
                // In week mode the week number takes the month slot, so currentTime reads
                // year-week-day and defaultMonth becomes week minus 1; that value also seeds the
                // week wheel below.
                val month = if (dateMode == 1) currentDate!!.week else currentDate!!.month
                val day = currentDate!!.day


                val currentTime = "$year-$month-$day"
                if (datePicker != null) {
                    val currentPickerIndex = dateMode
                    // Returns while the dialog from an earlier tap is still showing, so taps do
                    // not stack dialogs.
                    if ((datePicker!!.a as Dialog?)?.isShowing == true) {
                        return
                    }
                    val calendar = Calendar.getInstance()
                    // Defaults from the current time; year, month and day are replaced from
                    // currentTime below, and the minute default seeds the minute wheel.
                    var defaultYear = calendar.get(Calendar.YEAR)
                    var defaultMonth = calendar.get(Calendar.MONTH)
                    var defaultDay = calendar.get(Calendar.DATE)
                    var defaultHour = calendar.get(Calendar.HOUR_OF_DAY)
                    var defaultMinute = calendar.get(Calendar.MINUTE)
                    // The shown code only ever sets dateMode to 0, 1 or 2, so this test always
                    // passes and the default date is always parsed from currentTime.
                    if (currentPickerIndex < 5 && !TextUtils.isEmpty(currentTime)) {
                        // Drops any time part after a space, then splits the date at dashes; toInt
                        // throws on a non-numeric part.
                        val split = currentTime.split(" ").toTypedArray()[0].split("-").toTypedArray()
                        defaultYear = split[0].toInt()
                        defaultMonth = split[1].toInt() - 1
                        defaultDay = split[2].toInt()
                    }
                    // Month numbers as strings, compared with (defaultMonth + 1).toString() to
                    // pick 31 or 30 days; February falls through to the leap-year test.
                    val month31 = arrayOf("1", "3", "5", "7", "8", "10", "12")
                    val month30 = arrayOf("4", "6", "9", "11")
                    val num = Arrays.asList(*month31)
                    val num2 = Arrays.asList(*month30)

                    // 参数解释：
                    // 第一个参数 上下文
                    // 第二个参数：选择dialog 选择模式
                    val context = datePicker!!.b as Context
                    datePicker!!.a = Dialog(context, R.style.wheelview_dialog_style)
                    val timePickerView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.time_layout, null)
                    // 年
                    val wv_year = timePickerView.findViewById<WheelView>(R.id.year)
                    // The wheel index is year minus 1900, covering 1900 to 2100.
                    wv_year.setAdapter(NumericWheelAdapter(1900, 2100)) // 设置"年"的显示数据
                    wv_year.setCyclic(true) // 可循环滚动
                    wv_year.setCurrentItem(defaultYear - 1900) // 初始化时显示的数据
                    // 月
                    val wv_month = timePickerView.findViewById<WheelView>(R.id.month)
                    wv_month.setAdapter(NumericWheelAdapter(1, 12))
                    wv_month.setCyclic(true)
                    // defaultMonth is zero-based, which matches the index into values 1 to 12.
                    wv_month.setCurrentItem(defaultMonth)
                    // 日
                    val wv_day = timePickerView.findViewById<WheelView>(R.id.day)
                    wv_day.setCyclic(true)
                    //判断大小月及是否闰年,用来确定"日"的数据
                    if (num.contains((defaultMonth + 1).toString())) {
                        wv_day.setAdapter(NumericWheelAdapter(1, 31))
                    } else if (num2.contains((defaultMonth + 1).toString())) {
                        wv_day.setAdapter(NumericWheelAdapter(1, 30))
                    } else {
                        // 闰年
                        if (defaultYear % 4 == 0 && defaultYear % 100 != 0 || defaultYear % 400 == 0)
                            // Gregorian leap rule: divisible by 4 and not by 100, or divisible by
                            // 400; a year divisible by 100 but not by 400 gets 28 days.
                            wv_day.setAdapter(NumericWheelAdapter(1, 29))
                        else
                            wv_day.setAdapter(NumericWheelAdapter(1, 28))
                    }
                    // Index is day minus 1 because the day wheel starts at 1.
                    wv_day.setCurrentItem(defaultDay - 1)
                    val calendar2 = Calendar.getInstance()
                    calendar2.clear()
                    calendar2.set(Calendar.YEAR, defaultYear)
                    calendar2.setFirstDayOfWeek(2)
                    // Weeks in the default year with Monday, Calendar constant 2, as first day of
                    // week; clear() keeps the rest of the current date from affecting the count.
                    val totalDays = calendar2.getActualMaximum(Calendar.WEEK_OF_YEAR)

                    // 时
                    val wv_hours = timePickerView.findViewById<WheelView>(R.id.hour)
                    // This wheel lists week numbers 1 to that count and is shown only in week
                    // mode.
                    wv_hours.setAdapter(NumericWheelAdapter(1, totalDays)) // 设置"时"的显示数据
                    wv_hours.setCyclic(true)// 可循环滚动
                    wv_hours.setCurrentItem(defaultMonth) // 初始化时显示的数据

                    // 分
                    val wv_mins = timePickerView.findViewById<WheelView>(R.id.mins)
                    // Minute wheel, 0 to 59, seeded with the current minute.
                    wv_mins.setAdapter(NumericWheelAdapter(0, 59))
                    wv_mins.setCyclic(true)
                    wv_mins.setCurrentItem(defaultMinute)

                    // Week mode hides month and day and shows the week wheel; month mode hides
                    // only the day; day mode keeps the layout's own visibility.
                    when (currentPickerIndex) {
                        1 -> {//周
                            wv_month.setVisibility(View.GONE)
                            wv_day.setVisibility(View.GONE)
                            wv_hours.setVisibility(View.VISIBLE)
                        }
                        2 -> {//月
                            wv_day.setVisibility(View.GONE)
                        }
                    }

                    //添加"年"监听
                    val wheelListener_year = DateWheelUpdater(num, wv_month, wv_day, num2)
                    //添加"月"监听
                    val wheelListener_month = DateWheelUpdater(num, wv_day, num2, wv_year)
                    wv_year.scrollListeners.add(wheelListener_year)
                    wv_month.scrollListeners.add(wheelListener_month)

                    // 根据屏幕密度来指定选择器字体的大小(不同屏幕可能不同)
                    val fontSize = SportUtils.spToPx(context, 24f)

                    wv_day.textSize = fontSize
                    wv_hours.textSize = fontSize
                    wv_mins.textSize = fontSize
                    wv_month.textSize = fontSize
                    wv_year.textSize = fontSize
                    val btn_sure = timePickerView.findViewById<Button>(R.id.btn_datetime_sure)
                    val btn_cancel = timePickerView.findViewById<Button>(R.id.btn_datetime_cancel)


                    //点击按钮时回调
                    btn_sure.setOnClickListener(DatePickerConfirmListener(datePicker!!, currentPickerIndex, wv_year, wv_month, wv_day, wv_hours))
                    //点击按钮时回调
                    btn_cancel.setOnClickListener(DismissClickListener(datePicker!!, 1))


                    (datePicker!!.a as Dialog).setContentView(timePickerView)
                    val dialogWindow = (datePicker!!.a as Dialog).window!!
                    val lp = dialogWindow.attributes

                    val mOrientation = context.resources.configuration.orientation
                    // Integer division first: a 1080-pixel screen gives 1080 / 10 * 8 = 864
                    // pixels, 80% of the width.
                    lp.width = (SportUtils.getScreenWidth(context) / 10) * 8
                    dialogWindow.attributes = lp

                    (datePicker!!.a as Dialog).show()
                }
            }
            // Each left-menu entry starts its activity and leaves the drawer as it was.
            R.id.leftmenu_head_img -> {
                startActivity(Intent(this, UserInfoActivity::class.java))
            }
            R.id.leftmenu_device -> {
                startActivity(Intent(this, DeviceActivity::class.java))
            }
            R.id.leftmenu_remind -> {
                startActivity(Intent(this, RemindActivity::class.java))
            }
            R.id.leftmenu_guide -> {
                startActivity(Intent(this, NavigationActivity1::class.java))
            }
            R.id.leftmenu_setting -> {
                startActivity(Intent(this, SettingActivity::class.java))
            }
            R.id.leftmenu_about -> {
                startActivity(Intent(this, AboutActivity::class.java))
            }
            // Outdoor run and camera both go through the same permission helper with a prompt
            // string, a callback object and the permission list.
            R.id.main_sub_outdoor ->//户外跑
                SportUtils.getSingleton().requestPermissions(this, R.string.outdoor_dialog_location, x0_2(this as Any), *SportUtils.getSingleton().locationPermissions)
            R.id.main_sub_camera ->
                SportUtils.getSingleton().requestPermissions(this, R.string.dialog_camera_authority_management, s2_2(this), *SportUtils.getSingleton().cameraPermissions)
            R.id.main_sub_heartrate0_progress_img, R.id.main_sub_heartrate1_btn ->  //心率
            {
                // Same 16-byte frame layout as the heart-rate button case, with a different first
                // byte; the heart-rate image and the real-time panel's button share this case.
                if (BandCommands.checkConnected(this)) {
                    val bleModel = BleModel.getInstance()
                    val bytes = ByteArray(16)
                    bytes[0] = 0x55.toByte()
                    val checkSum = BandCommands.checksum(bytes)
                    bytes[15] = checkSum.toByte()//校验
                    LogHelper.logDebug("e", SportUtils.bytesToHexString(bytes))
                    bleModel.writeData(bytes)
                }
            }

            R.id.main_sub_battery_ll ->  //电池
            {
                // A frame goes to the band only when connected, but the battery dialog is shown
                // either way, with one confirm button and deviceManager as its handler.
                if (BandCommands.checkConnected(null)) {
                    val bleModel = BleModel.getInstance()
                    val bytes = ByteArray(16)
                    bytes[0] = 0x13.toByte()
                    val checkSum = BandCommands.checksum(bytes)
                    bytes[15] = checkSum.toByte()//校验
                    LogHelper.logDebug("e", SportUtils.bytesToHexString(bytes))
                    bleModel.writeData(bytes)
                }
                //弹出按钮
                val btns = arrayOf(resources.getString(R.string.dialog_confirm))
                DialogHelper.showDialog(this, resources.getString(R.string.dialog_pointMessage),
                        resources.getString(R.string.main_sub_dialog_battery), btns, deviceManager)
            }
        }
    }

    /**
     * Any non-canceled result for request code 888 shows the camera permission dialog with confirm
     * and cancel; other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        if (requestCode == 888) {//进入相机回弹
            val btns1 = arrayOf(resources.getString(R.string.dialog_confirm), resources.getString(R.string.dialog_cancel))
            DialogHelper.showDialog(this, resources.getString(R.string.dialog_pointMessage),
                    resources.getString(R.string.dialog_camera_authority_management), btns1, ActionHandler(this, 9))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in initData.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    /**
     * Back closes the drawer when it is open; otherwise it sends the user to the home screen, so
     * this activity is not finished.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((mainBinding.c as DragLayout).status === DragState.Open) {
                (mainBinding.c as DragLayout).close()
            } else {
                val home = Intent(Intent.ACTION_MAIN)
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                home.addCategory(Intent.CATEGORY_HOME)
                startActivity(home)
            }
            // Returning true consumes the back key, so the default handling in super.onKeyDown
            // never runs for it.
            return true
        }
        // Other keys keep their default handling.
        return super.onKeyDown(keyCode, event)
    }
}
