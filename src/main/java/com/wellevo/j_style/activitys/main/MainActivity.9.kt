package com.wellevo.j_style.activitys.main

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.emoji2.text.v_2
import androidx.recyclerview.widget.w0_2
import com.amap.api.col._3l.s2_2
import com.amap.api.col._3l.x0_2
import com.wellevo.j_style.R
import com.wellevo.j_style.activitys.AboutActivity
import com.wellevo.j_style.activitys.BaseActivity
import com.wellevo.j_style.activitys.DeviceActivity
import com.wellevo.j_style.activitys.NavigationActivity1
import com.wellevo.j_style.activitys.RemindActivity
import com.wellevo.j_style.activitys.SettingActivity
import com.wellevo.j_style.activitys.UserInfoActivity
import com.wellevo.j_style.entitys.ShowDate
import com.wellevo.j_style.views.leftmenu.DragLayout
import com.wellevo.j_style.views.wheel.WheelView
import app.ui.listeners.AppCallbacks
import app.ui.listeners.MainActivityTask
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import accessibility.SportUtils
import listeners.WidgetClickListener
import listeners.ChartDataCallback
import app.drawer.DragState
import app.device.protocol.BandCommands
import app.device.BleModel
import app.log.LogHelper
import app.activity.listeners.CallbackHandler
import app.devicesetup.ActionHandler
import app.devicesetup.PermissionRequester
import picker.DateWheelUpdater
import picker.DatePickerConfirmListener
import picker.DismissClickListener
import dialog.DialogHelper

/**
 * Main screen: switches between sport, sleep and heart-rate data, and between day, week and month
 * views. It hosts the drag-out menu and sends query frames to the band.
 */
class MainActivity : BaseActivity(), ChartDataCallback, WidgetClickListener {
    private var datePicker: v_2? = null

    //0为显示运动，1为显示睡眠，2为显示心率
    private var categoryIndex = 0

    private var targetCount = 10000

    private var cachedSteps = 0

    private val logTag = "MainActivity"

    private var lastCount = 0
    private var currentCount = -1
    lateinit var binding: v_2
    var currentDate: ShowDate? = null
    private val dataListBase = ArrayList<Any>()
    private val chartDataList = ArrayList<Any>()
    private var dateType = 0 //0为显示日，1为显示周，2为显示月
    private var bottomLabels: Array<String> = arrayOf()
    private var bottomDates: IntArray = intArrayOf()
    private val dataListener = CallbackHandler(this, 5)
    private var distanceSteps: Array<String> = arrayOf()
    private var distanceValue = 1.0f
    private var dateViewLocked = 0

    private var dateText: TextView? = null

    private var displayIndex = -2

    private var activityOneMinutes = 0
    private var activityTwoMinutes = 0
    private val mainTask = MainActivityTask(this, 0)
    private val appCallbacks = AppCallbacks(9, this)
    private val deviceManager = BandCommands()
    override fun widgetClick(v: View) {
        when (v.id) {
            R.id.main_title_btn_left -> (binding.c as DragLayout).open()
            R.id.main_title_btn_right -> {
            }
            // Each category button returns early when already selected, which avoids redundant
            // refreshes.
            R.id.main_title_btn_sport -> if (categoryIndex == 0) {
                return
            } else {
                categoryIndex = 0
                onCategoryChanged()
                refreshData()
                refreshViews()
            }
            R.id.main_title_btn_sleep -> if (categoryIndex == 1) {
                return
            } else {
                // Sleep is forced to day view unless dateViewLocked is nonzero. The date label and
                // date data are reset before the category itself changes.
                if (dateViewLocked == 0 && dateType != 0) {
                    dateType = 0
                    onDateTypeChanged()
                    if (dateText != null) {
                        val year = padTwoDigits(currentDate!!.year)
                        val month = padTwoDigits(currentDate!!.month)
                        val day = padTwoDigits(currentDate!!.day)
                        dateText!!.text = "$year-$month-$day"
                    }
                    refreshDateData()
                    refreshDateViews()
                }
                categoryIndex = 1
                onCategoryChanged()
                refreshData()
                refreshViews()
            }
            R.id.main_title_btn_heartrate -> if (categoryIndex == 2) {
                return
            } else {
                categoryIndex = 2
                onCategoryChanged()
                refreshData()
                refreshViews()
                // The frame is written only after the category switch and refresh. Because of the
                // early return, it is not resent while heart rate is already selected.
                if (BandCommands.getInstance().checkConnected(null)) {
                    val bleModel = BleModel.getInstance()
                    val commands = BandCommands.getInstance()
                    // Band commands are 16-byte frames with the command code in byte 0 and the
                    // other bytes zero. The checksum is taken while byte 15 is still zero and is
                    // then stored there, so this order must be kept.
                    val bytes = ByteArray(16)
                    bytes[0] = 0x56.toByte()
                    val checkSum = commands.checksum(bytes)
                    bytes[15] = checkSum.toByte()//校验
                    LogHelper.d("e", SportUtils.bytesToHexString(bytes))
                    bleModel.writeData(bytes)
                }
            }
            R.id.main_sub_date_day -> if (dateType == 0) {
                return
            } else {
                dateType = 0
                onDateTypeChanged()
                if (dateText != null) {
                    val year = padTwoDigits(currentDate!!.year)
                    val month = padTwoDigits(currentDate!!.month)
                    val day = padTwoDigits(currentDate!!.day)
                    dateText!!.text = "$year-$month-$day"
                }
                refreshDateData()
                refreshDateViews()
                refreshData()
                refreshViews()
            }
            R.id.main_sub_date_week -> if (dateType == 1) {
                return
            } else {
                dateType = 1
                onDateTypeChanged()
                if (dateText != null) {
                    val year = padTwoDigits(currentDate!!.year)
                    val week = padTwoDigits(currentDate!!.week)
                    // Week label is the year, the year suffix string, the week number, then the
                    // week suffix string.
                    dateText!!.text = "$year" + resources.getString(R.string.main_sub_date_year) + week + resources.getString(R.string.main_sub_date_week)
                }
                refreshDateData()
                refreshDateViews()
                refreshData()
                refreshViews()
            }
            R.id.main_sub_date_month -> if (dateType == 2) {
                return
            } else {
                dateType = 2
                onDateTypeChanged()
                if (dateText != null) {
                    val year = padTwoDigits(currentDate!!.year)
                    val month = padTwoDigits(currentDate!!.month)
                    dateText!!.text = "$year" + resources.getString(R.string.main_sub_date_year) + month + resources.getString(R.string.main_sub_date_month)
                }
                refreshDateData()
                refreshDateViews()
                refreshData()
                refreshViews()
            }
            R.id.main_sub_date -> {

                val year = currentDate!!.year
                // The week number takes the month's place in the string parsed below.
                val month = if (dateType == 1) currentDate!!.week else currentDate!!.month
                val day = currentDate!!.day


                val currentTime = "$year-$month-$day"
                if (datePicker != null) {
                    val currentPickerIndex = dateType
                    // The picker is reopened only when no dialog is showing. Each open builds a
                    // new Dialog and replaces the previous one in datePicker.a.
                    if ((datePicker!!.a as Dialog?)?.isShowing == true) {
                        return
                    }
                    val calendar = Calendar.getInstance()
                    var defaultYear = calendar.get(Calendar.YEAR)
                    var defaultMonth = calendar.get(Calendar.MONTH)
                    var defaultDay = calendar.get(Calendar.DATE)
                    var defaultHour = calendar.get(Calendar.HOUR_OF_DAY)
                    var defaultMinute = calendar.get(Calendar.MINUTE)
                    // The shown code only ever sets dateType to 0, 1 or 2, so this test always
                    // passes and the default date is always parsed from currentTime.
                    if (currentPickerIndex < 5 && !TextUtils.isEmpty(currentTime)) {
                        // In week mode the middle field holds the week number, so defaultMonth
                        // becomes week - 1 here. For example "2024-7-3" gives week 7 and a
                        // defaultMonth of 6.
                        val split = currentTime.split(" ").toTypedArray()[0].split("-").toTypedArray()
                        defaultYear = split[0].toInt()
                        defaultMonth = split[1].toInt() - 1
                        defaultDay = split[2].toInt()
                    }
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
                    wv_year.setAdapter(w0_2(1900, 2100)) // 设置"年"的显示数据
                    wv_year.setCyclic(true) // 可循环滚动
                    // Items are offsets from 1900, so 2024 selects item 124. Years outside
                    // 1900..2100 fall outside the wheel.
                    wv_year.setCurrentItem(defaultYear - 1900) // 初始化时显示的数据
                    // 月
                    val wv_month = timePickerView.findViewById<WheelView>(R.id.month)
                    wv_month.setAdapter(w0_2(1, 12))
                    wv_month.setCyclic(true)
                    // Month wheel items run 1..12, so the zero-based month is also the item index.
                    wv_month.setCurrentItem(defaultMonth)
                    // 日
                    val wv_day = timePickerView.findViewById<WheelView>(R.id.day)
                    wv_day.setCyclic(true)
                    //判断大小月及是否闰年,用来确定"日"的数据
                    if (num.contains((defaultMonth + 1).toString())) {
                        wv_day.setAdapter(w0_2(1, 31))
                    } else if (num2.contains((defaultMonth + 1).toString())) {
                        wv_day.setAdapter(w0_2(1, 30))
                    } else {
                        // 闰年
                        if (defaultYear % 4 == 0 && defaultYear % 100 != 0 || defaultYear % 400 == 0)
                            wv_day.setAdapter(w0_2(1, 29))
                        else
                            wv_day.setAdapter(w0_2(1, 28))
                    }
                    // Day wheel items start at 1, so day 15 is item 14.
                    wv_day.setCurrentItem(defaultDay - 1)
                    // Clearing the calendar and setting only the year makes the week count depend
                    // on that year alone. First day 2 is Calendar.MONDAY. getActualMaximum then
                    // yields 52 or 53 weeks.
                    val calendar2 = Calendar.getInstance()
                    calendar2.clear()
                    calendar2.set(Calendar.YEAR, defaultYear)
                    calendar2.setFirstDayOfWeek(2)
                    val totalDays = calendar2.getActualMaximum(Calendar.WEEK_OF_YEAR)

                    // 时
                    val wv_hours = timePickerView.findViewById<WheelView>(R.id.hour)
                    wv_hours.setAdapter(w0_2(1, totalDays)) // 设置"时"的显示数据
                    wv_hours.setCyclic(true)// 可循环滚动
                    // The hour wheel doubles as the week wheel. Its items start at week 1, so item
                    // defaultMonth (week - 1 in week mode) shows the current week.
                    wv_hours.setCurrentItem(defaultMonth) // 初始化时显示的数据

                    // 分
                    val wv_mins = timePickerView.findViewById<WheelView>(R.id.mins)
                    wv_mins.setAdapter(w0_2(0, 59))
                    wv_mins.setCyclic(true)
                    wv_mins.setCurrentItem(defaultMinute)

                    // Day mode keeps the layout's own visibility. Week mode shows only the year
                    // and week wheels, and month mode hides just the day wheel.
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
                    // Dividing before multiplying truncates. A width of 1080 gives 108 * 8 = 864,
                    // and so does 1085.
                    lp.width = (SportUtils.getScreenWidth(context) / 10) * 8
                    dialogWindow.attributes = lp

                    (datePicker!!.a as Dialog).show()
                }
            }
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
            R.id.main_sub_outdoor ->//户外跑
                PermissionRequester.instance.requestPermissions(this, R.string.outdoor_dialog_location, x0_2(this as Any), *PermissionRequester.instance.locationPermissions)
            R.id.main_sub_camera ->
                PermissionRequester.instance.requestPermissions(this, R.string.dialog_camera_authority_management, s2_2(this), *PermissionRequester.instance.cameraPermissions)
            R.id.main_sub_heartrate0_progress_img, R.id.main_sub_heartrate1_btn ->  //心率
            {
                // This connection check receives the activity, while the heart-rate tab and
                // battery checks pass null.
                if (BandCommands.getInstance().checkConnected(this)) {
                    val bleModel = BleModel.getInstance()
                    val commands = BandCommands.getInstance()
                    val bytes = ByteArray(16)
                    bytes[0] = 0x55.toByte()
                    val checkSum = commands.checksum(bytes)
                    bytes[15] = checkSum.toByte()//校验
                    LogHelper.d("e", SportUtils.bytesToHexString(bytes))
                    bleModel.writeData(bytes)
                }
            }

            R.id.main_sub_battery_ll ->  //电池
            {
                if (BandCommands.getInstance().checkConnected(null)) {
                    val bleModel = BleModel.getInstance()
                    val commands = BandCommands.getInstance()
                    val bytes = ByteArray(16)
                    bytes[0] = 0x13.toByte()
                    val checkSum = commands.checksum(bytes)
                    bytes[15] = checkSum.toByte()//校验
                    LogHelper.d("e", SportUtils.bytesToHexString(bytes))
                    bleModel.writeData(bytes)
                }
                //弹出按钮
                val btns = arrayOf(resources.getString(R.string.dialog_confirm))
                // The battery dialog is shown whether or not the band is connected. The query is
                // sent only when it is.
                DialogHelper.showDialog(this, resources.getString(R.string.dialog_pointMessage),
                        resources.getString(R.string.main_sub_dialog_battery), btns, deviceManager)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results are ignored before the request code is checked, so returning from the
        // camera without a result shows no dialog.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        // Request code 888 marks the return from the camera.
        if (requestCode == 888) {//进入相机回弹
            val btns1 = arrayOf(resources.getString(R.string.dialog_confirm), resources.getString(R.string.dialog_cancel))
            DialogHelper.showDialog(this, resources.getString(R.string.dialog_pointMessage),
                    resources.getString(R.string.dialog_camera_authority_management), btns1, ActionHandler(this, 9))
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes the open drawer first. Otherwise it sends the user to the home screen
            // instead of finishing this activity.
            if ((binding.c as DragLayout).status === DragState.Open) {
                (binding.c as DragLayout).close()
            } else {
                val home = Intent(Intent.ACTION_MAIN)
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                home.addCategory(Intent.CATEGORY_HOME)
                startActivity(home)
            }
            // The back key is always consumed, so the default back handling never runs.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
