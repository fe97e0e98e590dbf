package com.wellevo.j_style.activitys.main

import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.h4
import androidx.appcompat.widget.u_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji2.text.v_2
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.col._3l.k8
import com.amap.api.col._3l.n5
import com.amap.api.col._3l.z5
import com.wellevo.j_style.R
import com.wellevo.j_style.activitys.BaseActivity
import com.wellevo.j_style.entitys.ShareDialogInfo
import com.wellevo.j_style.entitys.ShowDate
import com.wellevo.j_style.views.MoreLineView
import com.wellevo.j_style.views.MyCircleProgress
import com.wellevo.j_style.views.RoundedImageView
import com.wellevo.j_style.views.SleepRectView
import com.wellevo.j_style.views.leftmenu.DragLayout
import com.wellevo.j_style.views.leftmenu.MyRelativeLayout
import com.wellevo.j_style.views.pull.PullToRefreshLayout
import com.wellevo.j_style.views.pull.PullableView
import bindings.ColorHelper
import bindings.ContentBinding
import bindings.OutdoorTrajectoryBinding
import bindings.SleepOtherBinding
import app.ui.listeners.AppCallbacks
import app.device2.DrawableTints
import dateswitch.DateSwitchBinding
import app.device.BleModel
import app.activity.listeners.CallbackHandler
import listeners.ChartDataCallback
import listeners.WidgetClickListener
import org.xutils.x
import app.bluetooth.SystemServiceHelper
import app.storage.ProfileInstallerCallback
import accessibility.SportUtils

class MainActivity : BaseActivity(), WidgetClickListener, ChartDataCallback {

	var connectStatusView: TextView? = null
	var heartrate1Layout: ConstraintLayout? = null
	var buttonContainer: LinearLayout? = null
	var heartrate1Text: TextView? = null
	var sportButton: Button? = null
	var dateSwitchLayout: ConstraintLayout? = null
	var sleepButton: Button? = null
	var dayButton: Button? = null
	var heartrateButton: Button? = null
	var weekButton: Button? = null
	var batteryText: TextView? = null
	var monthButton: Button? = null
	var firstSubLayout: ConstraintLayout? = null
	var chartView: MoreLineView? = null
	var dataLayout: FrameLayout? = null
	var sleepChartLayout: ConstraintLayout? = null
	var currentDate: ShowDate? = null
	var dateText: TextView? = null
	var sleepChartText1: TextView? = null
	var circleProgress: MyCircleProgress? = null
	var sleepChartText2: TextView? = null
	lateinit var mainBinding: v_2
	var chartContainer: FrameLayout? = null
	var sleepChartText3: TextView? = null
	lateinit var menuBinding: ColorHelper
	var headerLayout: ConstraintLayout? = null
	var sleepChartText4: TextView? = null
	lateinit var contentBinding: ContentBinding
	var headerLinearLayout: LinearLayout? = null
	var sleepRectView: SleepRectView? = null
	var headerText1: TextView? = null
	var heartRateLayout: ConstraintLayout? = null
	var headerText2: TextView? = null
	var heartRateList: RecyclerView? = null
	var distanceText: TextView? = null
	var calorieText: TextView? = null
	var headerText5: TextView? = null
	var detailPanel: ConstraintLayout? = null
	var sleepListLayout: LinearLayout? = null
	var sleepHoursText: TextView? = null
	var sleepMinutesText: TextView? = null
	var sleepQualityText: TextView? = null
	var sleepPercentLayout: ConstraintLayout? = null
	var sleepAwakeProgress: MyCircleProgress? = null
	var sleepAwakePercentText: TextView? = null
	var sleepLightProgress: MyCircleProgress? = null
	var sleepLightPercentText: TextView? = null
	var sleepNormalProgress: MyCircleProgress? = null
	var sleepNormalPercentText: TextView? = null
	var sleepDeepProgress: MyCircleProgress? = null
	var sleepDeepPercentText: TextView? = null
	var heartrateLayout: ConstraintLayout? = null
	var heartrateLinearLayout: LinearLayout? = null
	var activityOneHoursText: TextView? = null
	var activityOneMinutesText: TextView? = null
	var activityTwoHoursText: TextView? = null
	var activityTwoMinutesText: TextView? = null
	var activityThreeHoursText: TextView? = null
	var activityThreeMinutesText: TextView? = null
	/**
	 * Loaded from the "real_time_heart_rate" preference, 0 when unset.
	 */
	var realTimeHeartRate = 0
	var activityFourHoursText: TextView? = null
	var activityFourMinutesText: TextView? = null
	var currentPage = 0
	var heartrateChartLayout: ConstraintLayout? = null
	var heartrateChartLinear: LinearLayout? = null
	var heartrateProgressImg: ImageView? = null
	var heartrateChartText1: TextView? = null
	var heartrateChartText2: TextView? = null
	lateinit var shareDialog: v_2
	var heartrateChartText3: TextView? = null
	var heartrateChartText4: TextView? = null
	var heartrateChartText5: TextView? = null
	var mainAdapter: AppCallbacks? = null
	var heartrateChartText6: TextView? = null
	var refreshLayout: PullToRefreshLayout? = null
	var heartrateChartText7: TextView? = null
	/**
	 * Two labels in the order setting_distance_unit1, setting_distance_unit2.
	 */
	var distanceUnits: Array<String>? = null
	var cachedStatus = 0
	/**
	 * One entry per share_name string, built in initData.
	 */
	val shareItems = ArrayList<ShareDialogInfo>()
	var bottomLabels: Array<String>? = null
	/**
	 * The four slots are filled in initData. Slot 2 holds the week of year.
	 */
	var dateParts = IntArray(4)
	/**
	 * Registered as the pull-to-refresh listener on refreshLayout.
	 */
	val callback = AppCallbacks()
	/**
	 * Handed to shareDialog through its d field.
	 */
	val dataListener = CallbackHandler()

	override fun initData() {
		// j(this) runs only when e(this) is false, so calling initData again does not repeat it.
		if (!x2.d_2.b().e(this)) {
			x2.d_2.b().j(this)
		}
		mainAdapter = AppCallbacks()

		// 主界面的菜单页
		(mainBinding.b as RelativeLayout).addView(menuBinding.leftmenuLayout as LinearLayout)
		(mainBinding.d as MyRelativeLayout).addView(contentBinding.root)

		// Every view below shares this activity as its click listener, so the handler has to tell
		// them apart by the clicked view.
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

		buttonContainer = findViewById<LinearLayout>(R.id.main_title_btn_ll)
		sportButton = findViewById<Button>(R.id.main_title_btn_sport)
		sleepButton = findViewById<Button>(R.id.main_title_btn_sleep)
		heartrateButton = findViewById<Button>(R.id.main_title_btn_heartrate)

		val layout1: LinearLayout = findViewById<LinearLayout>(R.id.main_sub_battery_ll)
		batteryText = findViewById<TextView>(R.id.main_sub_battery)

		firstSubLayout = findViewById<ConstraintLayout>(R.id.main_sub_layout_1)
		dataLayout = findViewById<FrameLayout>(R.id.main_sub_layout_data)

		dateText = findViewById<TextView>(R.id.main_sub_date)
		circleProgress = findViewById<MyCircleProgress>(R.id.my_circleprogress)

		chartContainer = findViewById<FrameLayout>(R.id.main_sub_nextpart)
		val headerBinding = contentBinding.mainSubHeader as h4
		headerLayout = headerBinding.f as ConstraintLayout
		headerLinearLayout = headerBinding.g as LinearLayout
		headerText1 = headerBinding.e as TextView
		headerText2 = headerBinding.d as TextView
		distanceText = headerBinding.a as TextView
		calorieText = headerBinding.c as TextView
		headerText5 = headerBinding.b as TextView

		// 睡眠
		// 睡眠详细页
		val sleepBinding = contentBinding.mainSubSleepDetail as SleepOtherBinding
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
		val heartrateHeader = contentBinding.mainSubHeartrate1 as k8
		heartrate1Layout = heartrateHeader.b as ConstraintLayout
		heartrate1Text = heartrateHeader.d as TextView
		dateSwitchLayout = (contentBinding.mainSubDateSwitch as DateSwitchBinding).root as ConstraintLayout

		// 心率界面的日期选项卡
		val dateSwitch = contentBinding.mainSubDateSwitch as DateSwitchBinding
		dayButton = dateSwitch.mainSubDateDay as Button
		weekButton = dateSwitch.mainSubDateWeek as Button
		monthButton = dateSwitch.mainSubDateMonth as Button
		chartView = dateSwitch.lineChart as MoreLineView

		val drawableTints = contentBinding.mainSubSleepChart as DrawableTints
		sleepChartLayout = drawableTints.root as ConstraintLayout
		sleepChartText1 = drawableTints.firstText as TextView
		sleepChartText2 = drawableTints.secondText as TextView
		sleepChartText3 = drawableTints.thirdText as TextView
		sleepChartText4 = drawableTints.fourthText as TextView
		sleepRectView = drawableTints.sleepRectView as SleepRectView
		val recyclerBinding = contentBinding.mainSubHeartrateList as z5
		heartRateLayout = recyclerBinding.b as ConstraintLayout
		heartRateList = recyclerBinding.c as RecyclerView

		val dragListener = n5(this)
		(mainBinding.c as DragLayout).setDragListener(dragListener)
		// The refresh listener is set through !!, so a layout without R.id.refresh_view fails here
		// instead of later.
		refreshLayout!!.setOnRefreshListener(callback)

		(menuBinding.leftmenuHeadImg as RoundedImageView).setRound(true)
		dataLayout?.viewTreeObserver?.addOnGlobalLayoutListener(
			u_2(3, this)
		)
		// 获取当前时间
		currentDate = ShowDate()
		// The layout is year-style fields in slots 0 and 1, the week number in slot 2, and the
		// third parsed field moved to slot 3. Code reading dateParts must use index 3, not 2, for
		// parsedDate[2].
		val orderedDateParts = IntArray(4)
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
		updateMonthDays()
		updateViewState()
		updateDetailPanel()
		updateChartView()
		// The dialog is created after the chart and date state, and its d field is set before
		// anything can show it.
		shareDialog = v_2(this)
		shareDialog.d = dataListener
		// Week-day labels come from R.array.clock_week.
		var weekDays: Array<String> = resources.getStringArray(R.array.clock_week)
		bottomLabels = weekDays
		// Concatenating with an empty string passes a String to setText, because a bare Int would
		// be taken as a string resource id and fail to resolve.
		batteryText!!.text = "" + BleModel.getInstance().progressMax

		distanceUnits = arrayOf(
			resources.getString(R.string.setting_distance_unit1),
			resources.getString(R.string.setting_distance_unit2)
		)
		// The returned instance is discarded. The call is kept ahead of the settings.preferences
		// read below.
		ProfileInstallerCallback.getInstance()
		// When the key was never written, real-time heart rate starts as 0.
		realTimeHeartRate = ProfileInstallerCallback.settings.preferences.getInt("real_time_heart_rate", 0)

		val names = x.app().resources.getStringArray(R.array.share_name)
		val typedArray = x.app().resources.obtainTypedArray(R.array.share_icon)
		val iconIds = IntArray(typedArray.length())
		for (i in iconIds.indices) {
			// getResourceId returns the default 0 when an entry is not a resource reference, so
			// such items get resId 0.
			iconIds[i] = typedArray.getResourceId(i, 0)
		}
		// The TypedArray is recycled once the ids are copied into iconIds and must not be read
		// after this line.
		typedArray.recycle()
		// Each name is paired with the icon at the same index, so share_name must not have more
		// entries than share_icon or iconIds.get(i) throws. Extra icons are ignored.
		for (i in names.indices) {
			val shareDialogInfo2 = ShareDialogInfo()
			shareDialogInfo2.name = names.get(i)
			shareDialogInfo2.resId = iconIds.get(i)
			// Entries are appended and never cleared here, so the list grows on each initData
			// call.
			shareItems.add(shareDialogInfo2)
		}
		// The connection status text stays hidden when the screen first opens.
		connectStatusView!!.visibility = View.GONE

		// From API 23 the phone-state permission is granted at runtime, so listening is enabled
		// only when the check returns 0 (PackageManager.PERMISSION_GRANTED). Older versions grant
		// it at install time.
		if (Build.VERSION.SDK_INT >= 23) {
			BleModel.getInstance().listenPhoneState(
				SystemServiceHelper.checkActivityPhoneStatePermission(this) == 0
			)
		} else {
			BleModel.getInstance().listenPhoneState(true)
		}

		// This runs last, after the views, date state and phone-state listening are set up, and it
		// connects to the device name already stored in BleModel.
		BleModel.getInstance().connectDevice(this, BleModel.getInstance().deviceName)
	}

}
