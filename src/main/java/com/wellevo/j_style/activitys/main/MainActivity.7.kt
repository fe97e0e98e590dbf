package com.wellevo.j_style.activitys.main

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.Button
import android.widget.TextView
import com.wellevo.j_style.R
import com.wellevo.j_style.activitys.BaseActivity
import com.wellevo.j_style.adapters.HistoryHeartrateAdapter
import com.wellevo.j_style.entitys.DetailDataInfo
import com.wellevo.j_style.entitys.DetailHeartrateInfo
import com.wellevo.j_style.entitys.SleepDetailInfo
import com.wellevo.j_style.views.MoreLineView
import com.wellevo.j_style.views.SleepRectView
import app.ui.listeners.MainTouchListener
import callbacks.ChartDataCallback
import callbacks.WidgetClickListener

/**
 * updateChartView picks what to show from categoryIndex (0 steps, 1 sleep, 2 heart rate) and
 * dateMode (0 day, 1 week, 2 month). The sleep panel and the per-minute heart-rate list take
 * priority over the chart when their flags are set.
 */
class MainActivity : BaseActivity(), ChartDataCallback, WidgetClickListener {
    // 睡眠显示模式（为 0 时显示睡眠详情面板）
    var dateViewLocked = 0

    // 心率显示模式（为 1 时显示每分钟心率列表）
    var sleepMode = 0

    var chartLayout: ConstraintLayout? = null // 图表容器

    // 日周月按钮（日、周、月）
    var dayButton: Button? = null
    var weekButton: Button? = null
    var monthButton: Button? = null

    // 当前月总天数
    var daysInMonth = 0
    var chartView    // 图表视图
            : MoreLineView? = null

    // 睡眠详情面板
    var sleepPanelLayout: ConstraintLayout? = null
    var sleepHoursText: TextView? = null
    var sleepMinutesText: TextView? = null
    var sleepStartText: TextView? = null
    var sleepEndText: TextView? = null

    // 睡眠视图
    var sleepRectView: SleepRectView? = null
    var heartRateLayout: ConstraintLayout? = null // 心率列表容器
    var heartRateList: RecyclerView? = null   // 心率列表
    var heartRateAdapter: HistoryHeartrateAdapter? = null

    // 图表数据集合
    var detailDataList // 步数及睡眠数据（按小时、星期、日）
            : ArrayList<DetailDataInfo>? = null
    var sleepHourDataList // 日视图睡眠数据
            : ArrayList<DetailDataInfo>? = null

    // 睡眠详情
    var sleepDetail: SleepDetailInfo? = null
    var heartRateDataList // 心率数据
            : ArrayList<DetailHeartrateInfo>? = null
    /**
     * This is a val, so every adapter built for the per-minute heart-rate list is handed the same
     * list instance.
     */
    val dataListBase = ArrayList<DetailHeartrateInfo>()

    var activityTwoMinutes = 0

    // 0记步、1睡眠、2心率
    var categoryIndex = 0

    // 日周月视图（0 日视图，1 周视图，2 月视图）
    var dateMode = 0

    // 底部日期
    lateinit var bottomLabels: Array<String>

    // 更新日期按钮样式
    fun updateDateButtons() {
        val dayRes: Int
        val weekRes: Int
        val monthRes: Int
        // Exactly one of the three buttons gets its pressed background. An unknown dateMode
        // returns without touching any background.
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
        // Each branch makes exactly one of chartLayout, sleepPanelLayout and heartRateLayout
        // visible and hides the other two. Visibility is only assigned when it differs from the
        // current value.
        if (categoryIndex == 1 && dateViewLocked == 0) {
            // 睡眠视图
            if (chartLayout?.visibility != View.GONE) chartLayout?.visibility =
                View.GONE
            if (sleepPanelLayout?.visibility != View.VISIBLE) sleepPanelLayout?.visibility =
                View.VISIBLE
            if (heartRateLayout?.visibility != View.GONE) heartRateLayout?.visibility =
                View.GONE
            // A default SleepDetailInfo is created when none is set, so the !! reads below do not
            // throw.
            if (sleepDetail == null) sleepDetail =
                SleepDetailInfo()
            // The four sleep fields are summed into a single total. For example, a total of 125
            // shows 125 / 60 = 2 in the hours field and 125 % 60 = 5 in the minutes field.
            val sumSleep = sleepDetail!!.sleepNo + sleepDetail!!.sleepNormal + sleepDetail!!.sleepLight + sleepDetail!!.sleepDeep
            sleepHoursText?.text = padTwoDigits((sumSleep / 60))
            sleepMinutesText?.text = padTwoDigits(sumSleep % 60)
            sleepStartText?.text = sleepDetail!!.startSleepTimeStr
            sleepEndText?.text = sleepDetail!!.endSleepTimeStr
            sleepRectView?.setdata(sleepDetail!!.qualitys)
        } else if (categoryIndex == 2 && sleepMode == 1) {
            // 每分钟心率列表
            if (chartLayout?.visibility != View.GONE) chartLayout?.visibility =
                View.GONE
            if (sleepPanelLayout?.visibility != View.GONE) sleepPanelLayout?.visibility =
                View.GONE
            if (heartRateLayout?.visibility != View.VISIBLE) heartRateLayout?.visibility =
                View.VISIBLE
            // The adapter and layout manager are rebuilt on every call. The list is always backed
            // by dataListBase, never by heartRateDataList.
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
            val dataList = ArrayList<ArrayList<Int>>()
            val bottomTextList: ArrayList<String?> = ArrayList<String?>()
            val dayStepsList: ArrayList<Int> = ArrayList<Int>()
            val deepList: ArrayList<Int> = ArrayList<Int>()
            // sumSeep and deeptotarget are both 0. They are the filler for slots that have no
            // data.
            val sumSeep = 0
            var isResult = false
            val deeptotarget = 0
            // A null list counts as empty. Its series is then filled with zeros of the full slot
            // length instead of being searched.
            val dataSteps = if (detailDataList != null) detailDataList!!.size else 0
            val dataSleep = if (sleepHourDataList != null) sleepHourDataList!!.size else 0
            val dataHeart = if (heartRateDataList != null) heartRateDataList!!.size else 0
            when (categoryIndex) {
                0 -> {
                    when (dateMode) {
                        0 -> {
                            // The steps day view has 24 hourly slots labelled 00:00 to 23:00,
                            // matched against the record's hour field.
                            for (i in 0..23) {
                                bottomTextList.add(padTwoDigits(i) + ":00")
                            }

                            chartView?.setBottomTextList(bottomTextList)
                            if (dataSteps != 0) {
                                isResult = false
                                for (i in 0..23) {
                                    for (j in 0..<dataSteps) {
                                        // The first record for a slot wins, and any later records
                                        // with the same hour are ignored. A slot with no record
                                        // gets 0, so the series always has exactly 24 entries, one
                                        // per label.
                                        if (i != detailDataList!![j].hour) continue
                                        dayStepsList.add(detailDataList!![j].sumSteps)
                                        isResult = true
                                        break
                                    }
                                    // isResult is reset after each matched slot, so the next slot
                                    // starts out unmatched.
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
                                // Weekday values are matched from 1 up to bottomLabels.size, and
                                // the series has one entry per label. bottomLabels is lateinit, so
                                // it must be assigned before week mode is drawn, or reading it
                                // throws.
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
                            // daysInMonth sets both the label count and the number of day slots.
                            // If it is 0, the range is empty and the chart gets no labels and an
                            // empty series.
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
                                // Sleep day labels are shifted by 12 hours so the axis runs from
                                // noon to noon. Slot 0 is labelled 12:00, slot 11 is 23:00, slot
                                // 12 is 00:00 and slot 23 is 11:00.
                                val lastTime = if (i < 12) (i + 12) else (i - 12)
                                bottomTextList.add(padTwoDigits(lastTime) + ":00")
                            }
                            chartView?.setBottomTextList(bottomTextList)
                            if (dataSleep != 0) {
                                isResult = false
                                for (i in 0..23) {
                                    for (j in 0..<dataSleep) {
                                        // This is the same 12-hour shift as the labels, so bar i
                                        // is filled from the record whose hour matches label i.
                                        // For example, i = 14 looks up hour 2.
                                        var lastTime = i
                                        if (i < 12) lastTime += 12
                                        else lastTime -= 12

                                        if (lastTime != sleepHourDataList!![j].hour) continue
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
                                // For sleep, two series are sent: deep sleep first, then total
                                // sleep. The two lists are always filled in step, so they have the
                                // same length.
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
                            // Sleep week and month views read detailDataList, not
                            // sleepHourDataList, so the emptiness check uses dataSteps. Only the
                            // sleep day view uses sleepHourDataList.
                            if (dataSteps != 0) {
                                isResult = false
                                // Sleep week slots are fixed at weekday values 1 to 7. The labels
                                // still come from bottomLabels.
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
                            // The heart-rate day view uses the same unshifted 00:00 to 23:00 axis
                            // as steps. Each slot takes avgHeartrate converted to Int.
                            for (i in 0..23) {
                                bottomTextList.add(padTwoDigits(i) + ":00")
                            }
                            chartView?.setBottomTextList(bottomTextList)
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

            // categoryIndex is passed along with the data so the chart can tell one series (steps
            // or heart rate) from two (deep and total sleep).
            chartView?.setData(dataList, categoryIndex)
        }
    }
}
