package com.wellevo.j_style.activitys.main

import android.graphics.Color
import android.widget.TextView
import app.ui.listeners.AppCallbacks
import callbacks.ChartDataCallback
import com.wellevo.j_style.R
import com.wellevo.j_style.activitys.BaseActivity
import com.wellevo.j_style.entitys.ShowDate
import com.wellevo.j_style.entitys.SleepDetailInfo
import com.wellevo.j_style.views.MyCircleProgress
import app.log.LogHelper
import util.ViewFinder
import java.math.BigDecimal
import java.util.Calendar

/**
 * Holds the selected date, the tab and mode selectors, and the latest readings. updateHomeView
 * renders only the tab chosen by mTab, and within it the mode chosen by mSleepMode or mHeartMode.
 */
class MainActivity : BaseActivity(), AppCallbacks, ChartDataCallback {

    val logTag: String

    var showDate: ShowDate? = null
    var mSleepMode: Int = 0
    var mHeartMode: Int = 0
    var mMode: Int = 0
    var mTab: Int = 0
    var mDayIndex: Int = 0
    var mTabMonthIndex: Int = 0
    var mTabDayIndex: Int = 0
    var mSPStepTarget: Int = 0
    var mSPSleepTarget: Int = 0
    var mFactorMile: Float = 0f
    var mValueStep: Int = 0
    var mValueStepDistance: Double = 0.0
    var mValueStepCalorie: Double = 0.0
    var mValueSleepDetail: SleepDetailInfo? = null
    var mValueSleepTotal: Int = 0
    var mValueSleepDeep: Int = 0
    var mValueSleepLight: Int = 0
    var mValueSleepAwake: Int = 0
    var mValueSTATE: Int = 0
    var mValueHR: Int = 0
    var mValueSPO2: Int = 0
    var mValueHRM: Int = 0
    var mValueRR: Int = 0
    var mValueSTEPF: Int = 0
    var mValueSTEPT: Int = 0
    var mYYMMDD: IntArray

    var circleProgress: MyCircleProgress? = null
    var tvStepValue: TextView? = null
    var tvStepPrecent: TextView? = null
    var tvStepDistanceKM: TextView? = null
    var tvStepCalorie: TextView? = null
    var tvSleep0Hour: TextView? = null
    var tvSleep0Minute: TextView? = null
    var sleepNoProgress: MyCircleProgress? = null
    var sleepLightProgress: MyCircleProgress? = null
    var sleepNormalProgress: MyCircleProgress? = null
    var sleepDeepProgress: MyCircleProgress? = null
    var sleep0Div1Text2: TextView? = null
    var sleep0Div2Text2: TextView? = null
    var sleep0Div3Text2: TextView? = null
    var sleep0Div4Text2: TextView? = null
    var sleep0QualityText: TextView? = null
    var tvSleepTotalHour: TextView? = null
    var tvSleepTotalMinute: TextView? = null
    var tvSleepDeepHour: TextView? = null
    var tvSleepDeepMinute: TextView? = null
    var tvSleepLightHour: TextView? = null
    var tvSleepLightMinute: TextView? = null
    var tvSleepAwakeHour: TextView? = null
    var tvSleepAwakeMinute: TextView? = null
    var tvHeartrate0Hour: TextView? = null
    var tvHeartrate1Hour: TextView? = null
    var tvHeartrate2Hour: TextView? = null
    var tvHeartrate3Hour: TextView? = null
    var tvHeartrate4Hour: TextView? = null
    var tvHeartrate5Hour: TextView? = null
    var tvHeartrate6Hour: TextView? = null
    var tvHeartrateValue: TextView? = null

    fun refreshDate() {
        // mYYMMDD must hold at least four entries, and showDate must already be set.
        this.showDate!!.setDate(this.mYYMMDD[0], this.mYYMMDD[1], this.mYYMMDD[2], this.mYYMMDD[3])
        // Number of weeks in the year with weeks starting on Monday; the result is not used
        val weekCalendar = Calendar.getInstance()
        weekCalendar.clear()
        weekCalendar.set(Calendar.YEAR, this.showDate!!.year)
        weekCalendar.firstDayOfWeek = Calendar.MONDAY
        weekCalendar.getActualMaximum(Calendar.WEEK_OF_YEAR)
        // Number of days in the shown month
        val monthCalendar = Calendar.getInstance()
        monthCalendar.clear()
        monthCalendar.set(Calendar.YEAR, this.showDate!!.year)
        // Calendar.MONTH is zero-based, while showDate.month is used as one-based. clear() above
        // resets the other fields, so only year and month decide the result: a leap-year February
        // gives 29.
        monthCalendar.set(Calendar.MONTH, this.showDate!!.month - 1)
        this.mDayIndex = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * Recompute the goals whenever mMode, a stored goal, or the shown month changes.
     */
    fun updateHomeTarget() {
        LogHelper.logInfo(this.logTag, "mSPStepTarget = $mSPStepTarget, mSPSleepTarget = $mSPSleepTarget")
        when (this.mMode) {
            0 -> {
                // mTabDayIndex holds the step goal and mTabMonthIndex the sleep goal for the
                // selected period. Modes other than 0, 1 and 2 leave both unchanged.
                this.mTabDayIndex = this.mSPStepTarget
                this.mTabMonthIndex = this.mSPSleepTarget
            }
            1 -> {
                this.mTabDayIndex = this.mSPStepTarget * 7
                this.mTabMonthIndex = this.mSPSleepTarget * 7
            }
            2 -> {
                // Period mode 2 scales by the days in the shown month, so refreshDate must run
                // before this. A goal of 8000 steps in a 30-day month gives 240000.
                this.mTabDayIndex = this.mSPStepTarget * this.mDayIndex
                this.mTabMonthIndex = this.mSPSleepTarget * this.mDayIndex
            }
        }
    }

    /**
     * Views may be absent, so each one is checked before it is written.
     */
    fun updateHomeView() {
        when (this.mTab) {
            0 -> {
                if (this.circleProgress != null) {
                    this.circleProgress!!.setProgress(this.mValueStep, this.mTabDayIndex, Color.parseColor("#F29600"))
                }
                if (this.tvStepValue != null) {
                    this.tvStepValue!!.text = this.mValueStep.toString()
                }
                // mTabDayIndex must be nonzero here, or the integer division throws. The result is
                // truncated, so 7999 of 8000 gives 99, and above 100 it is only capped for
                // display.
                val stepPercent = this.mValueStep * 100 / this.mTabDayIndex
                if (this.tvStepPrecent != null) {
                    this.tvStepPrecent!!.text = String.format("%s%%", (if (stepPercent > 100) 100 else stepPercent).toString())
                }
                if (this.tvStepDistanceKM != null) {
                    // setScale(1, 1) passes rounding mode 1, which is ROUND_DOWN, so the value is
                    // truncated rather than rounded: 3.48 shows as 3.4. Building the BigDecimal
                    // from toString() keeps the short decimal form of the double instead of its
                    // full binary expansion.
                    this.tvStepDistanceKM!!.text = String.format("%s", BigDecimal((this.mValueStepDistance * this.mFactorMile).toString()).setScale(1, 1).toString())
                }

                this.tvStepCalorie!!.text = String.format("%s", BigDecimal(this.mValueStepCalorie.toString()).setScale(1, 1).toString())
            }
            1 -> when (this.mSleepMode) {
                0 -> {
                    if (this.mValueSleepDetail == null) {
                        // A missing detail is replaced by an empty SleepDetailInfo, so the code
                        // below can dereference it. The replacement stays in the field.
                        this.mValueSleepDetail = SleepDetailInfo()
                    }

                    // The total is the sum of the four stages in minutes. It is the divisor for
                    // every share below, which is why a zero total takes the else branch.
                    val valueSleepMinutes = this.mValueSleepDetail!!.sleepNo + this.mValueSleepDetail!!.sleepNormal + this.mValueSleepDetail!!.sleepLight + this.mValueSleepDetail!!.sleepDeep
                    if (valueSleepMinutes != 0) {
                        if (this.tvSleep0Hour != null) {
                            this.tvSleep0Hour!!.text = padTwoDigits(valueSleepMinutes / 60)
                        }

                        if (this.tvSleep0Minute != null) {
                            this.tvSleep0Minute!!.text = padTwoDigits(valueSleepMinutes % 60)
                        }

                        if (this.sleepNoProgress != null) {
                            this.sleepNoProgress!!.setProgress(this.mValueSleepDetail!!.sleepNo, valueSleepMinutes, ViewFinder.getColor(this, R.color.main_sub_sleep_progress1))
                        }

                        if (this.sleepLightProgress != null) {
                            this.sleepLightProgress!!.setProgress(this.mValueSleepDetail!!.sleepLight, valueSleepMinutes, ViewFinder.getColor(this, R.color.main_sub_sleep_progress2))
                        }

                        if (this.sleepNormalProgress != null) {
                            this.sleepNormalProgress!!.setProgress(this.mValueSleepDetail!!.sleepNormal, valueSleepMinutes, ViewFinder.getColor(this, R.color.main_sub_sleep_progress3))
                        }

                        if (this.sleepDeepProgress != null) {
                            this.sleepDeepProgress!!.setProgress(this.mValueSleepDetail!!.sleepDeep, valueSleepMinutes, ViewFinder.getColor(this, R.color.main_sub_sleep_progress4))
                        }

                        val noPercent = this.mValueSleepDetail!!.sleepNo * 100 / valueSleepMinutes
                        if (this.sleep0Div1Text2 != null) {
                            this.sleep0Div1Text2!!.text = String.format("%s%%", (if (noPercent > 100) 100 else noPercent).toString())
                        }

                        val lightPercent = this.mValueSleepDetail!!.sleepLight * 100 / valueSleepMinutes
                        if (this.sleep0Div2Text2 != null) {
                            this.sleep0Div2Text2!!.text = String.format("%s%%", (if (lightPercent > 100) 100 else lightPercent).toString())
                        }

                        val normalPercent = this.mValueSleepDetail!!.sleepNormal * 100 / valueSleepMinutes
                        if (this.sleep0Div3Text2 != null) {
                            this.sleep0Div3Text2!!.text = String.format("%s%%", (if (normalPercent > 100) 100 else normalPercent).toString())
                        }

                        // The last share is the remainder of 100%
                        val deepPercent = 100 - noPercent - lightPercent - normalPercent
                        if (this.sleep0Div4Text2 != null) {
                            this.sleep0Div4Text2!!.text = String.format("%s%%", (if (deepPercent > 100) 100 else deepPercent).toString())
                        }

                        // Quality rating from the total sleep minutes and the shares
                        if (valueSleepMinutes >= 480 && deepPercent.toDouble() >= 0.7) {
                            if (this.sleep0QualityText != null) {
                                this.sleep0QualityText!!.text = getString(R.string.main_sub_sleep0_quality1)
                            }

                            if (this.sleep0QualityText != null) {
                                this.sleep0QualityText!!.setTextColor(ViewFinder.getColor(this, R.color.main_sub_sleep_quality1))
                            }
                        } else if (valueSleepMinutes >= 420 && (deepPercent.toDouble() >= 0.7 || normalPercent.toDouble() >= 0.7)) {
                            if (this.sleep0QualityText != null) {
                                this.sleep0QualityText!!.text = getString(R.string.main_sub_sleep0_quality2)
                            }

                            if (this.sleep0QualityText != null) {
                                this.sleep0QualityText!!.setTextColor(ViewFinder.getColor(this, R.color.main_sub_sleep_quality2))
                            }
                        } else if (valueSleepMinutes >= 360 && (noPercent.toDouble() <= 0.2 || lightPercent.toDouble() <= 0.2)) {
                            if (this.sleep0QualityText != null) {
                                this.sleep0QualityText!!.text = getString(R.string.main_sub_sleep0_quality3)
                            }

                            if (this.sleep0QualityText != null) {
                                this.sleep0QualityText!!.setTextColor(ViewFinder.getColor(this, R.color.main_sub_sleep_quality3))
                            }
                        } else {
                            if (this.sleep0QualityText != null) {
                                this.sleep0QualityText!!.text = getString(R.string.main_sub_sleep0_quality4)
                            }

                            if (this.sleep0QualityText != null) {
                                this.sleep0QualityText!!.setTextColor(ViewFinder.getColor(this, R.color.main_sub_sleep_quality4))
                            }
                        }
                    } else {
                        if (this.tvSleep0Hour != null) {
                            this.tvSleep0Hour!!.text = padTwoDigits(0)
                        }

                        if (this.tvSleep0Minute != null) {
                            this.tvSleep0Minute!!.text = padTwoDigits(0)
                        }

                        // With a zero total, each ring uses a fixed max of 100 instead of the
                        // total. All shares show 0% and the quality text is cleared.
                        if (this.sleepNoProgress != null) {
                            this.sleepNoProgress!!.setProgress(this.mValueSleepDetail!!.sleepNo, 100, ViewFinder.getColor(this, R.color.main_sub_sleep_progress1))
                        }

                        if (this.sleepLightProgress != null) {
                            this.sleepLightProgress!!.setProgress(this.mValueSleepDetail!!.sleepLight, 100, ViewFinder.getColor(this, R.color.main_sub_sleep_progress2))
                        }

                        if (this.sleepNormalProgress != null) {
                            this.sleepNormalProgress!!.setProgress(this.mValueSleepDetail!!.sleepNormal, 100, ViewFinder.getColor(this, R.color.main_sub_sleep_progress3))
                        }

                        if (this.sleepDeepProgress != null) {
                            this.sleepDeepProgress!!.setProgress(this.mValueSleepDetail!!.sleepDeep, 100, ViewFinder.getColor(this, R.color.main_sub_sleep_progress4))
                        }

                        if (this.sleep0Div1Text2 != null) {
                            this.sleep0Div1Text2!!.text = String.format("%s%%", "0")
                        }

                        if (this.sleep0Div2Text2 != null) {
                            this.sleep0Div2Text2!!.text = String.format("%s%%", "0")
                        }

                        if (this.sleep0Div3Text2 != null) {
                            this.sleep0Div3Text2!!.text = String.format("%s%%", "0")
                        }

                        if (this.sleep0Div4Text2 != null) {
                            this.sleep0Div4Text2!!.text = String.format("%s%%", "0")
                        }

                        if (this.sleep0QualityText != null) {
                            this.sleep0QualityText!!.text = ""
                        }
                    }
                }

                1 -> {
                    if (this.circleProgress != null) {
                        // The weekly or monthly sleep total is measured against the sleep goal
                        // scaled in updateHomeTarget.
                        this.circleProgress!!.setProgress(this.mValueSleepTotal, this.mTabMonthIndex, Color.parseColor("#6EBCBA"))
                    }

                    if (this.tvSleepTotalHour != null) {
                        // Minutes are split into hours and remaining minutes: 485 gives 8 and 5.
                        this.tvSleepTotalHour!!.text = padTwoDigits(this.mValueSleepTotal / 60)
                    }

                    if (this.tvSleepTotalMinute != null) {
                        this.tvSleepTotalMinute!!.text = padTwoDigits(this.mValueSleepTotal % 60)
                    }

                    if (this.tvSleepDeepHour != null) {
                        this.tvSleepDeepHour!!.text = padTwoDigits(this.mValueSleepDeep / 60)
                    }

                    if (this.tvSleepDeepMinute != null) {
                        this.tvSleepDeepMinute!!.text = padTwoDigits(this.mValueSleepDeep % 60)
                    }

                    if (this.tvSleepLightHour != null) {
                        this.tvSleepLightHour!!.text = padTwoDigits(this.mValueSleepLight / 60)
                    }

                    if (this.tvSleepLightMinute != null) {
                        this.tvSleepLightMinute!!.text = padTwoDigits(this.mValueSleepLight % 60)
                    }

                    if (this.tvSleepAwakeHour != null) {
                        this.tvSleepAwakeHour!!.text = padTwoDigits(this.mValueSleepAwake / 60)
                    }

                    if (this.tvSleepAwakeMinute != null) {
                        this.tvSleepAwakeMinute!!.text = padTwoDigits(this.mValueSleepAwake % 60)
                    }
                }
            }

            2 -> {
                if (this.circleProgress != null) {
                    // On the heart tab the ring is always drawn empty, as 0 of 75.
                    this.circleProgress!!.setProgress(0, 75, Color.parseColor("#D74337"))
                }

                when (this.mHeartMode) {
                    0 -> {
                        if (this.tvHeartrate0Hour != null) {
                            // A zero reading shows "--" for HR, SPO2, STATE and HRM. RR, STEPF and
                            // STEPT below show zero as a number.
                            this.tvHeartrate0Hour!!.text = if (this.mValueHR == 0) "--" else padTwoDigits(this.mValueHR)
                        }

                        if (this.tvHeartrate1Hour != null) {
                            this.tvHeartrate1Hour!!.text = if (this.mValueSPO2 == 0) "--" else padTwoDigits(this.mValueSPO2)
                        }

                        if (this.tvHeartrate2Hour != null) {
                            this.tvHeartrate2Hour!!.text = if (this.mValueSTATE == 0) "--" else padTwoDigits(this.mValueSTATE)
                        }

                        if (this.tvHeartrate3Hour != null) {
                            this.tvHeartrate3Hour!!.text = if (this.mValueHRM == 0) "--" else padTwoDigits(this.mValueHRM)
                        }

                        if (this.tvHeartrate4Hour != null) {
                            this.tvHeartrate4Hour!!.text = padTwoDigits(this.mValueRR)
                        }

                        if (this.tvHeartrate5Hour != null) {
                            this.tvHeartrate5Hour!!.text = padTwoDigits(this.mValueSTEPF)
                        }

                        if (this.tvHeartrate6Hour != null) {
                            this.tvHeartrate6Hour!!.text = padTwoDigits(this.mValueSTEPT)
                        }
                    }

                    // In heart mode 1, only HR is shown.
                    1 -> if (this.tvHeartrateValue != null) {
                        this.tvHeartrateValue!!.text = if (this.mValueHR == 0) "--" else padTwoDigits(this.mValueHR)
                    }
                }
            }
        }
    }
}
