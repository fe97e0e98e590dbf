package com.wellevo.j_style.activitys.main

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.emoji2.text.v_2
import app.device.BleModel
import app.device.RemindConfig
import app.log.LogHelper
import app.storage.ProfileInstallerCallback
import app.ui.listeners.AppCallbacks
import com.wellevo.j_style.R
import com.wellevo.j_style.activitys.BaseActivity
import com.wellevo.j_style.entitys.UserInfo
import com.wellevo.j_style.views.RoundedImageView
import com.wellevo.j_style.views.leftmenu.DragLayout
import accessibility.SportUtils
import org.xutils.x
import bindings.ColorHelper
import bindings.ContentBinding
import callbacks.ChartDataCallback
import callbacks.WidgetClickListener
import java.text.SimpleDateFormat

class MainActivity : BaseActivity(), ChartDataCallback, WidgetClickListener {
    lateinit var binding: v_2
    lateinit var bindingMenu: ColorHelper
    lateinit var bindingContent: ContentBinding

    var mainAdapter: AppCallbacks? = null

    var stepTarget: Int = 0
    var sleepTarget: Int = 0
    var distanceFactor: Float = 1.0f  // 公里-英里换算系数
    lateinit var distanceUnits: Array<String>

    var buttonContainer: LinearLayout? = null
    var sportButton: Button? = null
    var sleepButton: Button? = null
    var heartRateButton: Button? = null

    var distanceUnit = 0
    var titleMode = 0
    var viewType = 0
    var cachedSteps = 0
    var cachedStatus = 0
    var sportUiType: Int = -1
    var dateViewLocked: Int = -1
    var sleepMode: Int = -1
    var categoryIndex = 0
    var currentCount = -1
    var activeIndex = -1
    var headerText5: TextView? = null
    var dateText: TextView? = null
    var dateParts: IntArray? = null
    var userInfo: UserInfo? = null

    val logTag: String = MainActivity::class.java.simpleName

    /**
     * Each block below re-reads a stored setting and redoes its UI work only when the value
     * differs from the cached field, so repeated resumes stay cheap.
     */
    override fun onResume() {
        super.onResume()
        val skinInt = ProfileInstallerCallback.getInstance().getInt("skin", 3)
        LogHelper.logError(this.logTag, "skin=$skinInt, skinID=$currentCount")
        // 仅在皮肤切换时重新设置背景和模糊背景
        if (currentCount != skinInt) {
            // Without an adapter the background id is 0. The ids are copied out first because the
            // TypedArray is recycled before indexing. The default skin 3 picks the fourth entry.
            val bgId = if (mainAdapter != null) {
                val typedArray = x.app().resources.obtainTypedArray(R.array.background_id)
                val ids = IntArray(typedArray.length())
                for (index in ids.indices) {
                    ids[index] = typedArray.getResourceId(index, 0)
                }
                typedArray.recycle()
                ids[skinInt]
            } else 0
            bindingContent.contentLayout.background = SportUtils.loadBitmapDrawable(this, bgId)

            val original = BitmapFactory.decodeResource(resources, bgId)
            // The mutable copy receives the blurred pixels, while the original stays the blur
            // input.
            val bmp = original.copy(original.config!!, true)
            val rs = RenderScript.create(this)
            val input = Allocation.createFromBitmap(rs, original, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
            val output = Allocation.createTyped(rs, input.type)
            val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25.
            script.setRadius(5f)
            script.setInput(input)
            script.forEach(output)
            output.copyTo(bmp)

            BitmapDrawable(resources, bmp).also {
                (binding.c as DragLayout).background = it
            }
            // currentCount starts at -1, so the first resume always applies a skin.
            currentCount = skinInt
        }
        // 每次 onResume 都刷新头像和昵称
        this.userInfo = SportUtils.findUserInfo()
        this.userInfo?.let { info ->
            val path = info.imgUrl
            LogHelper.logInfo(this.logTag, "图片路径:$path")
            SportUtils.loadImageOrDefault(bindingMenu.headImage as RoundedImageView, path, R.drawable.userinfo_head_img)
            info.name?.takeIf { !TextUtils.isEmpty(it) }?.let { bindingMenu.nameText.text = it }
        }


        val balabala = RemindConfig.getInstance().status // 开关状态，转成二进制后按第6、7位决定标题按钮的显示
        // activeIndex starts at -1, so the first resume always lays out the title buttons. A
        // status of -1 gives titleMode 0.
        if (activeIndex != balabala){
            activeIndex = balabala
            if (balabala != -1){
                val bits = SportUtils.toBinaryByte(activeIndex)
                // Only bits[7] alone gives 2, only bits[6] alone gives 3, both give 4, and neither
                // gives 1.
                titleMode = if (bits[7].toString() == "1" && bits[6].toString() != "1") {2}
                else if (bits[7].toString() != "1" && bits[6].toString() == "1") {3}
                else if (bits[7].toString() == "1" && bits[6].toString() == "1") {4}
                else {1}
            }else{
                titleMode = 0
            }
            when(titleMode){
                1->{
                    buttonContainer!!.visibility = View.GONE
                    // If the current category has no visible button, it falls back to 0. Mode 2
                    // keeps 0 or 1, mode 3 keeps 0 or 2, and mode 4 shows every button, so it
                    // never resets.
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
                    heartRateButton!!.visibility = View.GONE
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
                    heartRateButton?.visibility = View.VISIBLE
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
                    heartRateButton?.visibility = View.VISIBLE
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
        this.dateViewLocked = ProfileInstallerCallback.getInstance().getInt("sleep_ui_${BleModel.getInstance().deviceName}")
        this.sleepMode = ProfileInstallerCallback.getInstance().getInt("heart_rate_ui_${BleModel.getInstance().deviceName}")
        LogHelper.logInfo(this.logTag, "运动睡眠心里类型：$sportUiType, $dateViewLocked, $sleepMode")

        val spStepTarget = ProfileInstallerCallback.getInstance().getInt("step_target", 10000)
        val sleepRaw = ProfileInstallerCallback.getInstance().getString("sleep_time")
        val spSleepTarget = if (!TextUtils.isEmpty(sleepRaw)) {
            // sleep_time must split on "-" into at least three parts. parts[0] is ignored, and the
            // target is the minutes from parts[1] to parts[2]. An empty value gives 600.
            val parts = sleepRaw!!.split(Regex("-")).toTypedArray()
            SportUtils.calcMinutesBetween(parts[1], parts[2])
        } else 600
        LogHelper.logError(this.logTag, "mSPSleepTarget = $spSleepTarget，this.mSPSleepTarget = $sleepTarget")
        // Targets are pushed to the views only when either one changed.
        if (spStepTarget != stepTarget || spSleepTarget != sleepTarget) {
            stepTarget = spStepTarget
            sleepTarget = spSleepTarget
            updateTargets()
            updateViews()
        }

        // 每次 onResume 都更新距离单位与显示
        var tmpUnit = ProfileInstallerCallback.getInstance().getInt("distance_unit")
        // A negative value means unset. The fallback is the tens digit of userInfo.unit, for
        // example 112 % 100 / 10 = 1. userInfo must be non-null here.
        if (tmpUnit < 0) tmpUnit = userInfo!!.unit % 100 / 10
        // Unit 1 converts kilometres to miles. Any other unit keeps factor 1.0.
        distanceFactor = if (tmpUnit == 0) 1.0f else if (tmpUnit == 1) 0.621371192f else 1.0f
        if (tmpUnit != distanceUnit) {
            distanceUnit = tmpUnit
            updateViews()
        }
        headerText5?.text = distanceUnits[distanceUnit]

        if (viewType == 0) {
            val prevDate = dateText?.text.toString()
            val currentDateStr = SportUtils.getCurrentDateString()
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            // 29 stays in place when either date fails to parse, which skips the refresh below.
            var diffDays = 29

            try {
                val currentDate = sdf.parse(currentDateStr).time
                val prevDateMs = sdf.parse(prevDate).time
                // The millisecond difference is divided by 86,400,000 and truncated to whole days.
                diffDays = ((currentDate - prevDateMs) / (1000 * 60 * 60 * 24)).toInt()
            } catch (e: Exception) {}

            LogHelper.logError(logTag, "day = $diffDays")

            // The view is rebuilt only when the shown date is exactly one day old or lies in the
            // future. A gap of two or more days leaves it unchanged.
            if (diffDays < 0 || diffDays == 1) {
                val dateValues = SportUtils.parseDateParts(currentDateStr)
                val week = SportUtils.getWeekOfYear(currentDateStr)
                // The order is the first two parsed parts, then the week of year, then the third
                // part.
                dateParts = intArrayOf(
                    dateValues[0],
                    dateValues[1],
                    week,
                    dateValues[2]
                )
                // 同步更新顶部日期文本
                dateText?.text = currentDateStr

                // dateParts and dateText are set before these refreshes run.
                updateMonthDays()
                updateCachedStatus()
                updateChartView()
            }
        }
    }
}
