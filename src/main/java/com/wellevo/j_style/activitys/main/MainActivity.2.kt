package com.wellevo.j_style.activitys.main

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.h4
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji2.text.v_2
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.col._3l.k8
import com.amap.api.col._3l.z5
import com.wellevo.j_style.R
import com.wellevo.j_style.activitys.BaseActivity
import com.wellevo.j_style.views.MoreLineView
import com.wellevo.j_style.views.MyCircleProgress
import com.wellevo.j_style.views.RoundedImageView
import com.wellevo.j_style.views.SleepRectView
import com.wellevo.j_style.views.leftmenu.DragLayout
import com.wellevo.j_style.views.leftmenu.MyRelativeLayout
import com.wellevo.j_style.views.pull.PullToRefreshLayout
import com.wellevo.j_style.views.pull.PullableView

import dateswitch.DateSwitchBinding

import bindings.ColorHelper
import bindings.OutdoorTrajectoryBinding
import bindings.ContentBinding
import bindings.SleepOtherBinding

import viewtools.ViewFinder

import callbacks.ChartDataCallback
import callbacks.WidgetClickListener

import app.device2.DrawableTints

/**
 * The activity's views come from contentElement, which builds three binding objects. Each view is
 * looked up by id and cast to the type its binding expects.
 */
class MainActivity : BaseActivity(),ChartDataCallback, WidgetClickListener {
    /**
     * This is assigned only inside the contentElement getter. Reading it before that getter runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: v_2
    /**
     * Like binding, this is lateinit and is set only by the contentElement getter. It is set after
     * binding, so a failed lookup in the left menu leaves it unset or holding the views from an
     * earlier read.
     */
    lateinit var menuBinding: ColorHelper
    /**
     * This is assigned last in the getter. Any missing view in main_sub throws before this line,
     * leaving the previous value or none.
     */
    lateinit var contentBinding: ContentBinding

    @JvmField
    var currentIndex = 0
    @JvmField
    var lastCount = 0
    @JvmField
    var pageIndex = 0
    @JvmField
    var refreshLayout: PullToRefreshLayout? = null
    @JvmField
    var clickCount = 0
    @JvmField
    var currentState = 0

    // Inflates the main, left menu and content layouts and binds their views,
    // throwing when a required view is missing.
    override val contentElement:View
        get(){
            // Passing a null root with attachToRoot false returns the layout's own root view, not
            // attached to any parent. Each read of contentElement inflates fresh copies, so views
            // from an earlier read are not the ones returned now.
            val linearLayout = layoutInflater.inflate(R.layout.activity_main,null,false)

            // The "as Type?" cast runs before the elvis. A missing id therefore gives the
            // NullPointerException from missingView, but a view of another type gives
            // ClassCastException instead.
            val leftmenuview = ViewFinder.findChildViewById(linearLayout, R.id.left_menu_rl) as RelativeLayout? ?: throw missingView(linearLayout, R.id.left_menu_rl)
            val mainDrLayView = ViewFinder.findChildViewById(linearLayout, R.id.main_draglayout) as DragLayout? ?: throw missingView(linearLayout, R.id.main_draglayout)
            val myrelView = ViewFinder.findChildViewById(linearLayout, R.id.my_rl_content) as MyRelativeLayout? ?: throw missingView(linearLayout, R.id.my_rl_content)
            // binding is replaced here, before the left-menu and content lookups run. If one of
            // those later lookups throws, binding already points at the new views while the other
            // two bindings do not.
            binding = v_2(linearLayout as LinearLayout,leftmenuview,mainDrLayView,myrelView)

            // The left menu is inflated as its own tree, so its ids are searched only under
            // leftmenuTemp.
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
            // The root must be a LinearLayout or this unchecked cast throws ClassCastException.
            // Arguments are positional, so two views of the same type could swap places here and
            // still compile.
            menuBinding = ColorHelper(leftmenuTemp as LinearLayout,leftmenuAbout,leftmenuDevice,leftmenuGuide,leftmenuHeadImg,leftmenuName,leftmenuRemind,leftmenuSetting)

            // The main_sub tree holds every view used by contentBinding. All lookups below must
            // find their id, or the whole getter fails.
            val mainSubTemp = layoutInflater.inflate(R.layout.main_sub,null,false)

            val contentView = ViewFinder.findChildViewById(mainSubTemp, R.id.content_view) as PullableView? ?: throw missingView(mainSubTemp, R.id.content_view)

            // No cast is applied here, so any View type passes. The child lookups below are scoped
            // to this subtree.
            val loadmoreLayout = ViewFinder.findChildViewById(mainSubTemp, R.id.load_more_layout) ?: throw missingView(mainSubTemp, R.id.load_more_layout)
            val loadingIcon = ViewFinder.findChildViewById(loadmoreLayout, R.id.loading_icon) as ImageView? ?: throw missingView(loadmoreLayout, R.id.loading_icon)
            // This cast comes after loading_icon is found, so a missing child is reported before a
            // wrong root type.
            val loadmoreRoot = loadmoreLayout as RelativeLayout
            val iv = ViewFinder.findChildViewById(loadmoreLayout, R.id.loadstate_iv) as ImageView? ?: throw missingView(loadmoreLayout, R.id.loadstate_iv)
            val loadstateTv = ViewFinder.findChildViewById(loadmoreLayout, R.id.loadstate_tv) as TextView? ?: throw missingView(loadmoreLayout, R.id.loadstate_tv)
            val pullupIcon = ViewFinder.findChildViewById(loadmoreLayout, R.id.pullup_icon) as ImageView? ?: throw missingView(loadmoreLayout, R.id.pullup_icon)

            val mainSubTempTemp = mainSubTemp as RelativeLayout

            val mainSubBattery = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_battery) as TextView? ?: throw missingView(mainSubTemp, R.id.main_sub_battery)
            val mainSubBatteryLl = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_battery_ll) as LinearLayout? ?: throw missingView(mainSubTemp, R.id.main_sub_battery_ll)
            val mainSubCamera = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_camera) as Button? ?: throw missingView(mainSubTemp, R.id.main_sub_camera)
            // Any View type is accepted for main_sub_cover, because no cast is applied.
            val mainSubcover = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_cover) ?: throw missingView(mainSubTemp, R.id.main_sub_cover)
            val mainSubdate = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_date) as TextView? ?: throw missingView(mainSubTemp, R.id.main_sub_date)

            // The children of this block are searched under its root, not under mainSubTemp. An id
            // reused elsewhere in main_sub cannot match here.
            val mainSubHeartrate0Layout = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_heartrate0_layout) ?: throw missingView(mainSubTemp, R.id.main_sub_heartrate0_layout)
            val mainSubCardioPulmonaryExercise = ViewFinder.findChildViewById(mainSubHeartrate0Layout, R.id.main_sub_cardiopulmonary_exercise) as TextView? ?: throw missingView(mainSubHeartrate0Layout, R.id.main_sub_cardiopulmonary_exercise)
            val mainSubFatExercise = ViewFinder.findChildViewById(mainSubHeartrate0Layout, R.id.main_sub_fat_exercise) as TextView? ?: throw missingView(mainSubHeartrate0Layout, R.id.main_sub_fat_exercise)
            // Casting the block root to ConstraintLayout after looking up its first children means
            // a root of another type fails here with ClassCastException.
            val mainSubHeartrate0 = mainSubHeartrate0Layout as ConstraintLayout
            val mainSubHeartrate0ProgressImg = ViewFinder.findChildViewById(mainSubHeartrate0Layout, R.id.main_sub_heartrate0_progress_img) as ImageView? ?: throw missingView(mainSubHeartrate0Layout, R.id.main_sub_heartrate0_progress_img)
            val mainSubHeartrate0ProgressLayout = ViewFinder.findChildViewById(mainSubHeartrate0Layout, R.id.main_sub_heartrate0_progress_layout) as LinearLayout? ?: throw missingView(mainSubHeartrate0Layout, R.id.main_sub_heartrate0_progress_layout)
            val mainSubHeartrateAvg = ViewFinder.findChildViewById(mainSubHeartrate0Layout, R.id.main_sub_heartrate_avg) as TextView? ?: throw missingView(mainSubHeartrate0Layout, R.id.main_sub_heartrate_avg)
            val mainSubHeartrateLl = ViewFinder.findChildViewById(mainSubHeartrate0Layout, R.id.main_sub_heartrate_ll) as LinearLayout? ?: throw missingView(mainSubHeartrate0Layout, R.id.main_sub_heartrate_ll)
            val mainSubHeartrateMax = ViewFinder.findChildViewById(mainSubHeartrate0Layout, R.id.main_sub_heartrate_max) as TextView? ?: throw missingView(mainSubHeartrate0Layout, R.id.main_sub_heartrate_max)
            val mainSubHeartrateMin = ViewFinder.findChildViewById(mainSubHeartrate0Layout, R.id.main_sub_heartrate_min) as TextView? ?: throw missingView(mainSubHeartrate0Layout, R.id.main_sub_heartrate_min)
            val mainSubPeakExercise = ViewFinder.findChildViewById(mainSubHeartrate0Layout, R.id.main_sub_peak_exercise) as TextView? ?: throw missingView(mainSubHeartrate0Layout, R.id.main_sub_peak_exercise)
            val mainSubProgressHeartrate = ViewFinder.findChildViewById(mainSubHeartrate0Layout, R.id.main_sub_progress_heartrate) as TextView? ?: throw missingView(mainSubHeartrate0Layout, R.id.main_sub_progress_heartrate)
            // OutdoorTrajectoryBinding takes eleven views by position. The same class also binds
            // the sleep block further down, so the argument order must follow its parameter order
            // in both places.
            val heartrate0Binding = OutdoorTrajectoryBinding(mainSubCardioPulmonaryExercise,mainSubFatExercise,mainSubHeartrate0,mainSubHeartrate0ProgressImg,mainSubHeartrate0ProgressLayout,mainSubHeartrateAvg,mainSubHeartrateLl,mainSubHeartrateMax,mainSubHeartrateMin,mainSubPeakExercise,mainSubProgressHeartrate)

            // This is looked up under mainSubTemp; its four children are then searched only inside
            // it.
            val mainSubHeartrate1Layout = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_heartrate1_layout) ?: throw missingView(mainSubTemp, R.id.main_sub_heartrate1_layout)
            val mainSubHeartrate1 = mainSubHeartrate1Layout as ConstraintLayout
            val mainSubHeartrate1Btn = ViewFinder.findChildViewById(mainSubHeartrate1Layout, R.id.main_sub_heartrate1_btn) as Button? ?: throw missingView(mainSubHeartrate1Layout, R.id.main_sub_heartrate1_btn)
            val mainSubHeartrate1Progress = ViewFinder.findChildViewById(mainSubHeartrate1Layout, R.id.main_sub_heartrate1_progress) as TextView? ?: throw missingView(mainSubHeartrate1Layout, R.id.main_sub_heartrate1_progress)
            val mainSubHeartrate1ProgressLayout = ViewFinder.findChildViewById(mainSubHeartrate1Layout, R.id.main_sub_heartrate1_progress_layout) as LinearLayout? ?: throw missingView(mainSubHeartrate1Layout, R.id.main_sub_heartrate1_progress_layout)
            // The order is root, button, progress text, progress layout, matching the order of the
            // lookups above.
            val heartrate1Binding = k8(mainSubHeartrate1,mainSubHeartrate1Btn,mainSubHeartrate1Progress,mainSubHeartrate1ProgressLayout)

            val mainSubLayout1 = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_layout_1) as ConstraintLayout? ?: throw missingView(mainSubTemp, R.id.main_sub_layout_1)
            val mainSubLayoutData = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_layout_data) as FrameLayout? ?: throw missingView(mainSubTemp, R.id.main_sub_layout_data)
            val mainSubNextpart = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_nextpart) as FrameLayout? ?: throw missingView(mainSubTemp, R.id.main_sub_nextpart)

            // The recycler view and title are searched inside this block only.
            val mainSubNextpartHeartrate1Layout = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_nextpart_heartrate1_layout) ?: throw missingView(mainSubTemp, R.id.main_sub_nextpart_heartrate1_layout)
            val mainSubNextpartHeartrate1 = mainSubNextpartHeartrate1Layout as ConstraintLayout
            val mainSubNextpartHeartrate1Recyclerview = ViewFinder.findChildViewById(mainSubNextpartHeartrate1Layout, R.id.main_sub_nextpart_heartrate1_recyclerview) as RecyclerView? ?: throw missingView(mainSubNextpartHeartrate1Layout, R.id.main_sub_nextpart_heartrate1_recyclerview)
            val mainSubNextpartHeartrate1Title = ViewFinder.findChildViewById(mainSubNextpartHeartrate1Layout, R.id.main_sub_nextpart_heartrate1_title) as TextView? ?: throw missingView(mainSubNextpartHeartrate1Layout, R.id.main_sub_nextpart_heartrate1_title)

            val heartRateSemicircle = z5(mainSubNextpartHeartrate1,mainSubNextpartHeartrate1Recyclerview,9)

            // The date buttons and line view live inside this block, so they are looked up from
            // its root.
            val mainSubNextpartNormalLayout = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_nextpart_normal_layout) ?: throw missingView(mainSubTemp, R.id.main_sub_nextpart_normal_layout)
            val mainSubDateDay = ViewFinder.findChildViewById(mainSubNextpartNormalLayout, R.id.main_sub_date_day) as Button? ?: throw missingView(mainSubNextpartNormalLayout, R.id.main_sub_date_day)
            val mainSubDateMonth = ViewFinder.findChildViewById(mainSubNextpartNormalLayout, R.id.main_sub_date_month) as Button? ?: throw missingView(mainSubNextpartNormalLayout, R.id.main_sub_date_month)
            val mainSubDateWeek = ViewFinder.findChildViewById(mainSubNextpartNormalLayout, R.id.main_sub_date_week) as Button? ?: throw missingView(mainSubNextpartNormalLayout, R.id.main_sub_date_week)
            val mainSubHorizontalscrollview = ViewFinder.findChildViewById(mainSubNextpartNormalLayout, R.id.main_sub_horizontalscrollview) as HorizontalScrollView? ?: throw missingView(mainSubNextpartNormalLayout, R.id.main_sub_horizontalscrollview)
            val mainSubLineView = ViewFinder.findChildViewById(mainSubNextpartNormalLayout, R.id.main_sub_line_view) as MoreLineView? ?: throw missingView(mainSubNextpartNormalLayout, R.id.main_sub_line_view)
            // The cast is applied after five children are found. A wrong root type is caught only
            // once those lookups succeed.
            val mainSubNextpartNormal = mainSubNextpartNormalLayout as ConstraintLayout
            val mainSubNextpartNormalLayoutDate = ViewFinder.findChildViewById(mainSubNextpartNormalLayout, R.id.main_sub_nextpart_normal_layout_date) as LinearLayout? ?: throw missingView(mainSubNextpartNormalLayout, R.id.main_sub_nextpart_normal_layout_date)
            // DateSwitchBinding receives the day, month and week buttons, the line view and the
            // block root, in that positional order.
            val mainSpreadLayout = DateSwitchBinding(mainSubDateDay,mainSubDateMonth,mainSubDateWeek,mainSubLineView,mainSubNextpartNormal)

            // The children here are searched inside this sleep block, separate from
            // main_sub_sleep0_layout below.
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

            // DrawableTints gets the block root followed by end, h, m, start and the
            // SleepRectView, in parameter order.
            val nextpartSleep0Layout = DrawableTints(mainSubNextpartSleep0,mainSubNextpartSleep0End,mainSubNextpartSleep0H,mainSubNextpartSleep0M,mainSubNextpartSleep0Start,mainSubNextpartSleep0View)

            val mainSubOutdoor = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_outdoor) as Button? ?: throw missingView(mainSubTemp, R.id.main_sub_outdoor)

            // The sleep summary block holds four numbered progress groups. Each group needs its
            // own progress, layout, tv, tv1, tv2 and tv_layout ids.
            val mainSubSleep0Layout = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_sleep0_layout) ?: throw missingView(mainSubTemp, R.id.main_sub_sleep0_layout)
            val mainSubSleep0 = mainSubSleep0Layout as ConstraintLayout
            val mainSubSleep0OtherLayout = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.main_sub_sleep0_other_layout) as ConstraintLayout? ?: throw missingView(mainSubSleep0Layout, R.id.main_sub_sleep0_other_layout)
            // No cast is applied, so the line may be any View type.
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
            // These sleep0_other_progressN_layout ids are distinct from the
            // main_sub_sleep0_other_progressN_layout ids above. Both sets must exist in the
            // layout.
            val sleepOtherPogress1Layout = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.sleep0_other_progress1_layout) as RelativeLayout? ?: throw missingView(mainSubSleep0Layout, R.id.sleep0_other_progress1_layout)
            val sleepOtherPogress2Layout = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.sleep0_other_progress2_layout) as RelativeLayout? ?: throw missingView(mainSubSleep0Layout, R.id.sleep0_other_progress2_layout)
            val sleepOtherPogress3Layout = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.sleep0_other_progress3_layout) as RelativeLayout? ?: throw missingView(mainSubSleep0Layout, R.id.sleep0_other_progress3_layout)
            val sleepOtherPogress4Layout = ViewFinder.findChildViewById(mainSubSleep0Layout, R.id.sleep0_other_progress4_layout) as RelativeLayout? ?: throw missingView(mainSubSleep0Layout, R.id.sleep0_other_progress4_layout)

            // SleepOtherBinding receives fifteen views by position. The progress and tv arguments
            // alternate for groups one to four, so reordering them would bind a text to the wrong
            // circle.
            val sleepOtherProgressBinding = SleepOtherBinding(mainSubSleep0,mainSubSleep0OtherLayout,mainSubSleep0OtherLine,mainSubSleep0OtherProgress1,mainSubSleep0OtherProgress1Tv,mainSubSleep0OtherProgress2,mainSubSleep0OtherProgress2Tv,mainSubSleep0OtherProgress3,mainSubSleep0OtherProgress3Tv,mainSubSleep0OtherProgress4,mainSubSleep0OtherProgress4Tv,mainSubSleep0ProgressH,mainSubSleep0ProgressLayout,mainSubSleep0ProgressM,mainSubSleep0QualityTv)

            // This is searched from mainSubTemp. Its hour and minute fields are then found inside
            // it.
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
            // This is the same class as the heart-rate binding. Here the slots are filled with
            // sleep total, deep, light and normal hour/minute texts in that fixed order.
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
            // Calorie, distance, distance unit, percent, step, root, progress layout and sport row
            // are passed in this order.
            val sportLayoutBinding = h4(mainSubCalorie,mainSubDistance,mainSubDistanceUnit,mainSubProgressPercentStep,mainSubProgressStep,mainSubSport0Layout1,mainSubSport0ProgressLayout,mainSubSportLl)


            val mainSubTest = ViewFinder.findChildViewById(mainSubTemp, R.id.main_sub_test) as TextView? ?: throw missingView(mainSubTemp, R.id.main_sub_test)
            // 模块切换按钮
            val mainTitleBtnHeartrate = ViewFinder.findChildViewById(mainSubTemp, R.id.main_title_btn_heartrate) as Button? ?: throw missingView(mainSubTemp, R.id.main_title_btn_heartrate)
            val mainTitleBtnLeft = ViewFinder.findChildViewById(mainSubTemp, R.id.main_title_btn_left) as Button? ?: throw missingView(mainSubTemp, R.id.main_title_btn_left)
            val mainTitleBtnLl = ViewFinder.findChildViewById(mainSubTemp, R.id.main_title_btn_ll) as LinearLayout? ?: throw missingView(mainSubTemp, R.id.main_title_btn_ll)
            val mainTitleBtnRight = ViewFinder.findChildViewById(mainSubTemp, R.id.main_title_btn_right) as Button? ?: throw missingView(mainSubTemp, R.id.main_title_btn_right)
            val mainTitleBtnSleep = ViewFinder.findChildViewById(mainSubTemp, R.id.main_title_btn_sleep) as Button? ?: throw missingView(mainSubTemp, R.id.main_title_btn_sleep)
            val mainTitleBtnSport = ViewFinder.findChildViewById(mainSubTemp, R.id.main_title_btn_sport) as Button? ?: throw missingView(mainSubTemp, R.id.main_title_btn_sport)
            val mainTitleRl = ViewFinder.findChildViewById(mainSubTemp, R.id.main_title_rl) as RelativeLayout? ?: throw missingView(mainSubTemp, R.id.main_title_rl)
            val myCircleprogress = ViewFinder.findChildViewById(mainSubTemp, R.id.my_circleprogress) as MyCircleProgress? ?: throw missingView(mainSubTemp, R.id.my_circleprogress)
            // 刷新头部
            val refreshHeadViewTemp = ViewFinder.findChildViewById(mainSubTemp, R.id.refresh_head_layout) ?: throw missingView(mainSubTemp, R.id.refresh_head_layout)
            // This cast happens before the header's children are looked up, so a header root of
            // another type fails before any missing-icon check.
            val refreshHeadViewTemp2 = refreshHeadViewTemp as RelativeLayout
            val pullIcon = ViewFinder.findChildViewById(refreshHeadViewTemp, R.id.pull_icon) as ImageView? ?: throw missingView(refreshHeadViewTemp, R.id.pull_icon)
            val refreshingIcon = ViewFinder.findChildViewById(refreshHeadViewTemp, R.id.refreshing_icon) as ImageView? ?: throw missingView(refreshHeadViewTemp, R.id.refreshing_icon)
            val stateIv = ViewFinder.findChildViewById(refreshHeadViewTemp, R.id.state_iv) as ImageView? ?: throw missingView(refreshHeadViewTemp, R.id.state_iv)
            val stateTv = ViewFinder.findChildViewById(refreshHeadViewTemp, R.id.state_tv) as TextView? ?: throw missingView(refreshHeadViewTemp, R.id.state_tv)

            // This is the last lookup. Once it passes, every id the getter needs has been found.
            val refreshViewView = ViewFinder.findChildViewById(mainSubTemp, R.id.refresh_view) as PullToRefreshLayout? ?: throw missingView(mainSubTemp, R.id.refresh_view)

            // The main_sub root fills both of the first two parameters. The rest follow the order
            // the sub-bindings were built, then the title buttons.
            contentBinding = ContentBinding(mainSubTempTemp,mainSubTempTemp,mainSubCamera,mainSubcover,mainSubdate,heartrate0Binding,heartrate1Binding,heartRateSemicircle,mainSpreadLayout,nextpartSleep0Layout,mainSubOutdoor,sleepOtherProgressBinding,seepHardwareLayout,sportLayoutBinding,mainTitleBtnHeartrate,mainTitleBtnLeft,mainTitleBtnRight,mainTitleBtnSleep,mainTitleBtnSport)

            // The returned view is cast to LinearLayout, so the getter throws ClassCastException
            // if binding.a holds any other type.
            return binding.a as LinearLayout
        }

    // Builds the error thrown when a required view is absent from an inflated layout.
    private fun missingView(root: View, id: Int): NullPointerException {
        // For a valid id this gives "package:type/entry", for example
        // "com.wellevo.j_style:id/left_menu_rl". If the id is not a resource, getResourceName
        // throws Resources.NotFoundException, which is raised in place of the
        // NullPointerException.
        val resourceName = root.resources.getResourceName(id)
        // The full resource name goes into the message so the failing layout and id can be told
        // apart. Many ids here share prefixes such as main_sub_sleep0_other_progress.
        return NullPointerException("Missing required view with ID: " + resourceName)
    }

}
