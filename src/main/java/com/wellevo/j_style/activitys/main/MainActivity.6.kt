package com.wellevo.j_style.activitys.main

import com.wellevo.j_style.activitys.BaseActivity
import app.device.BleModel
import app.log.LogHelper
import app.storage.DbHolder
import app.ui.listeners.AppCallbacks
import accessibility.SportUtils
import widget.ChartDataCallback
import widget.WidgetClickListener
import com.wellevo.j_style.entitys.DetailDataInfo
import com.wellevo.j_style.entitys.DetailHeartrateInfo
import com.wellevo.j_style.entitys.ShowDate
import com.wellevo.j_style.entitys.SleepDetailInfo
import com.wellevo.j_style.entitys.SumSportInfo
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class MainActivity :
    BaseActivity(),
    ChartDataCallback,
    WidgetClickListener {
    lateinit var sectionLabels: Array<String>

    val logTag: String = javaClass.simpleName

    var categoryIndex = 0
    var timeDimensionIndex = 0
    var sleepChartMode = 0


    /**
     * Needs year, month, day and week. Day loads use year, month and day, week loads use year and
     * week, and month loads use year and month.
     */
    var currentDate: ShowDate? = null
    var cachedSteps = 0
    var cachedDistanceMeters = 0.0
    var cachedCalories = 0.0
    /**
     * In heart-rate mode, loadDataForDate stores the truncated average here and the maximum in
     * cachedRate.
     */
    var cachedStatus = 0
    var cachedRate = 0
    /**
     * Sleep totals land in statFast through statModerate. Heart-rate zone sums land in
     * statExtreme, statAerobic and statBurning. statIntense is not written by loadDataForDate.
     */
    var statFast = 0
    var statNormal = 0
    var statSlow = 0
    var statModerate = 0
    var statIntense = 0
    var minHeartrate = 0
    var statExtreme = 0
    var statAerobic = 0
    var statBurning = 0
    var currentAdapter: AppCallbacks? = null


    /**
     * Element types depend on which query last filled each list. After a week or month heart-rate
     * load, heartrateDataList holds DetailHeartrateInfo, one per weekday or per day.
     */
    var chartDataList: ArrayList<*>? = null
    var sleepDataList: ArrayList<*>? = null
    var sleepDetailRecords: List<*>? = null
    var heartrateDataList: ArrayList<*>? = null
    var sumSportInfo: SumSportInfo? = null
    var detailDataInfo: DetailDataInfo? = null
    var sleepDetail: SleepDetailInfo? = null
    var detailHeartrateInfo: DetailHeartrateInfo? = null


    /**
     * Expects currentDate to be set, since every branch dereferences it with !!. Indices outside
     * 0..2 load nothing, but the cached figures below are still applied and updateViews still
     * runs.
     */
    fun loadDataForDate() {
        LogHelper.logError(this.logTag, "showDate = " + this.currentDate + ", dateType = " + this.timeDimensionIndex)

        // 0: day, 1: week, 2: month
        when (this.timeDimensionIndex) {
            // 0 is day, 1 is week, 2 is month. Inside each, categoryIndex 0 is sport, 1 is sleep
            // and 2 is heart rate, matching which summary field each branch fills.
            0 -> {
                when (this.categoryIndex) {
                    0 -> {
                        this.sumSportInfo =
                            SportUtils.queryDailySportSummary(
                                this.currentDate!!.year,
                                this.currentDate!!.month,
                                this.currentDate!!.day,
                                BleModel.getInstance().deviceName,
                            )
                        this.chartDataList =
                            SportUtils.queryDailyDetailSums(
                                this.currentDate!!.year,
                                this.currentDate!!.month,
                                this.currentDate!!.day,
                                BleModel.getInstance().deviceName,
                            )
                    }

                    // Sleep for a single day: the summary always comes from queryYearSummary,
                    // while the chart source depends on sleepChartMode.
                    1 -> {
                        this.detailDataInfo =
                            SportUtils.queryYearSummary(
                                this.currentDate!!.year,
                                this.currentDate!!.month,
                                this.currentDate!!.day,
                                BleModel.getInstance().deviceName,
                            )
                        if (this.sleepChartMode != 0) {
                            val deviceNameDb =
                                when (this.sleepChartMode) {
                                    1 -> BleModel.getInstance().deviceName
                                    else -> BleModel.getInstance().deviceName
                                }
                            this.sleepDataList =
                                SportUtils.queryDetailDataAcrossDays(
                                    this.currentDate!!.year,
                                    this.currentDate!!.month,
                                    this.currentDate!!.day,
                                    deviceNameDb,
                                )
                        } else {
                            // year, month and day of the day before the shown date
                            val frontDay = ArrayList<Int>()
                            val dateText =
                                this.currentDate!!.year.toString() + "-" + this.currentDate!!.month.toString() + "-" + this.currentDate!!.day.toString()
                            // The Calendar is only a carrier for the parsed date. Its initial
                            // current time is replaced on the next step.
                            val calendar = Calendar.getInstance()
                            var parsedDate: Date?
                            try {
                                // With the "yy" pattern, a year text that is not exactly two
                                // digits is parsed literally, so "2024" stays 2024. Unpadded month
                                // and day such as "2024-3-1" still parse.
                                parsedDate = SimpleDateFormat("yy-MM-dd").parse(dateText)
                            } catch (e: ParseException) {
                                e.printStackTrace()
                                parsedDate = null
                            }
                            calendar.time = parsedDate
                            // Calendar is lenient by default, so setting day 0 rolls back into the
                            // previous month and year. For example, 2024-03-01 becomes 2024-02-29,
                            // and 2024-01-01 becomes 2023-12-31.
                            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1)
                            // Formatting with "MM" gives a 1-based month. That matches
                            // currentDate.month, unlike the 0-based Calendar.MONTH field. Parse
                            // and format both use the default time zone, so the date does not
                            // shift between them.
                            val parts = SimpleDateFormat("yyyy-MM-dd").format(calendar.time).split("-")
                            frontDay.add(parts[0].toInt())
                            frontDay.add(parts[1].toInt())
                            frontDay.add(parts[2].toInt())
                            // Passes both the shown day and the day before it, so records from
                            // both dates reach the query.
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
                        this.detailHeartrateInfo =
                            SportUtils.queryDailyHeartrateSummary(
                                this.currentDate!!.year,
                                this.currentDate!!.month,
                                this.currentDate!!.day,
                                BleModel.getInstance().deviceName,
                            )
                        this.heartrateDataList =
                            SportUtils.queryDailyHeartrateSums(
                                this.currentDate!!.year,
                                this.currentDate!!.month,
                                this.currentDate!!.day,
                                BleModel.getInstance().deviceName,
                            )
                    }
                }
            }

            // Week loads key on currentDate.week together with year. Month and day are not used
            // here.
            1 -> {
                when (this.categoryIndex) {
                    0 -> {
                        this.sumSportInfo =
                            SportUtils.querySumSportWeekSummary(this.currentDate!!.year, this.currentDate!!.week, BleModel.getInstance().deviceName)
                        val deviceName = BleModel.getInstance().deviceName
                        this.chartDataList =
                            SportUtils.queryWeekdaySums(this.currentDate!!.year, this.currentDate!!.week, deviceName)
                    }

                    1 -> {
                        val address = BleModel.getInstance().deviceName
                        val year = this.currentDate!!.year
                        val week = this.currentDate!!.week
                        val database = DbHolder.getDb().database
                        // rawQuery only takes string arguments, so year and week are passed as
                        // text.
                        val selectionArgs = arrayOf(address, year.toString() + "", week.toString() + "")
                        var info: DetailDataInfo? = null
                        try {
                            val cursor = database.rawQuery(
                                "select address, year, week, sum(step) as sumSteps, sum(distance) as sumDistances, sum(calorie) as sumCalories, sum(running_steps) as sumRunningSteps, sum(deep_sleep) as sumDeepSleepTimes, sum(light_sleep) as sumLightSleepTimes, sum(total_sleep) as sumSeepTimes from tb_detail_dataInfo where address=? and year=? and week=? group by week",
                                selectionArgs,
                            )
                            // info is assigned an empty object right after rawQuery succeeds. When
                            // no row matches, detailDataInfo is therefore non-null and keeps
                            // DetailDataInfo's defaults. It stays null only if rawQuery itself
                            // throws.
                            val dataInfo = DetailDataInfo()
                            info = dataInfo
                            if (cursor != null) {
                                // year, week and address are all pinned in the where clause and
                                // grouped by week, so at most one row comes back. With more rows,
                                // the last one would win.
                                while (cursor.moveToNext()) {
                                    // These names must match the aliases in the query. An unknown
                                    // name makes getColumnIndex return -1, reading column -1
                                    // fails, and the empty catch hides this, leaving the object
                                    // partly filled.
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
                        // Left null only when rawQuery threw. In that case the sleep totals below
                        // keep their previous values.
                        this.detailDataInfo = info
                        val deviceName = BleModel.getInstance().deviceName
                        this.chartDataList =
                            SportUtils.queryWeekdaySums(this.currentDate!!.year, this.currentDate!!.week, deviceName)
                    }

                    2 -> {
                        val address = BleModel.getInstance().deviceName
                        val year = this.currentDate!!.year
                        val week = this.currentDate!!.week
                        val database = DbHolder.getDb().database
                        val selectionArgs = arrayOf(address, year.toString() + "", week.toString() + "")
                        var info: DetailHeartrateInfo? = null
                        try {
                            // Rows with heartrate_avg of 0 or less are excluded before grouping.
                            // They count in none of the aggregates, the zone sums included.
                            val cursor = database.rawQuery(
                                "select address, year, week, avg(heartrate_avg) as avgHeartrate, min(heartrate_min) as minHeartrate, max(heartrate_max) as maxHeartrate, sum(extreme) as sumExtreme, sum(cardiopulmonary) as sumCardiopulmonary, sum(fat) as sumFat, sum(warm_up) as sumWarmUp, sum(rest) as sumRest from tb_detail_heartrate where address=? and year=? and week=? and heartrate_avg>0 group by week",
                                selectionArgs,
                            )
                            // Same rule as the sport summary: when no row matches, the result is
                            // an empty object, not null.
                            val heartrateInfo = DetailHeartrateInfo()
                            info = heartrateInfo
                            if (cursor != null) {
                                while (cursor.moveToNext()) {
                                    heartrateInfo.setAddress(cursor.getString(cursor.getColumnIndex("address")))
                                    heartrateInfo.setYear(cursor.getInt(cursor.getColumnIndex("year")))
                                    heartrateInfo.setWeek(cursor.getInt(cursor.getColumnIndex("week")))
                                    // The average is read as a double. The other aggregates are
                                    // read as ints, which drops any fraction.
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
                        // Same rule as detailDataInfo: null only after a failed query, otherwise a
                        // possibly empty object.
                        this.detailHeartrateInfo = info
                        val address2 = BleModel.getInstance().deviceName
                        val year2 = this.currentDate!!.year
                        val week2 = this.currentDate!!.week
                        val database2 = DbHolder.getDb().database
                        val selectionArgs2 = arrayOf(address2, year2.toString() + "", week2.toString() + "")
                        var list: ArrayList<DetailHeartrateInfo>? = null
                        try {
                            // The list is created before rawQuery. Even if the query throws,
                            // heartrateDataList ends up as an empty list, never null.
                            val records = ArrayList<DetailHeartrateInfo>()
                            list = records
                            // Groups by weekday, so the list holds at most one entry per weekday
                            // of the chosen week. It follows the row order of the query and has no
                            // entries for days without readings.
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
                        this.heartrateDataList = list
                    }
                }
            }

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
                            // Grouped by month with year and month pinned, so at most one row. An
                            // empty month yields an empty SumSportInfo, not null.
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
                        // Daily sums for every day of the month are used as chart data for this
                        // category.
                        this.chartDataList = SportUtils.queryMonthDailySums(this.currentDate!!.year, this.currentDate!!.month, applicationNameDb)
                    }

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
                        // The sleep month view uses the same daily sums query as the sport month
                        // view.
                        this.chartDataList = SportUtils.queryMonthDailySums(this.currentDate!!.year, this.currentDate!!.month, applicationRef2)
                    }

                    2 -> {
                        val address = BleModel.getInstance().deviceName
                        val year = this.currentDate!!.year
                        val month = this.currentDate!!.month
                        val database = DbHolder.getDb().database
                        val selectionArgs = arrayOf(address, year.toString() + "", month.toString() + "")
                        var info: DetailHeartrateInfo? = null
                        try {
                            // Same heartrate_avg>0 filter as the weekly query, applied to the
                            // whole month.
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
                            // Grouped by day, so the list holds one entry per day of the month
                            // that has readings. Days without readings are absent, not zero.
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
                        this.heartrateDataList = list
                    }
                }
            }
        }
        // The cached figures are only overwritten when the matching summary is non-null. On a null
        // summary they keep the values of the previous load.
        when (this.categoryIndex) {
            0 -> {
                val ss =
                    this.sumSportInfo
                if (ss != null) {
                    this.cachedSteps = ss.sumSteps
                    // Distances and calories are stored in hundredths. For example, a sumDistances
                    // of 152340 gives 1523.4.
                    this.cachedDistanceMeters =
                        ss.sumDistances * 0.01
                    this.cachedCalories =
                        ss.sumCalories * 0.01
                }
            }

            // Mode 0 parses per-record detail; other modes read the summed totals. Week and month
            // loads do not set sleepDetailRecords, so in mode 0 this parses whatever the last day
            // load left.
            1 ->
                if (this.sleepChartMode == 0) {
                    if (this.sleepDetailRecords != null) {
                        // currentAdapter must be set before a sleep load in mode 0, or the !!
                        // throws.
                        this.sleepDetail = this.currentAdapter!!.parseSleepData(this.sleepDetailRecords)
                    }
                } else {
                    val ff = this.detailDataInfo
                    if (ff != null) {
                        // Deep, light and total sleep sums go to statFast, statNormal and statSlow
                        // in that order. statModerate takes sumNormalSleepTimes.
                        this.statFast = ff.sumDeepSleepTimes
                        this.statNormal = ff.sumLightSleepTimes
                        this.statSlow = ff.sumSeepTimes
                        this.statModerate = ff.sumNormalSleepTimes
                    }
                }

            2 -> {
                val hhh = this.detailHeartrateInfo
                if (hhh != null) {
                    // toInt truncates toward zero, so an average of 72.9 becomes 72.
                    this.cachedStatus = hhh.avgHeartrate.toInt()
                    this.cachedRate = hhh.maxHeartrate
                    this.minHeartrate = hhh.minHeartrate
                    this.statExtreme = hhh.sumExtreme
                    this.statAerobic = hhh.sumCardiopulmonary
                    this.statBurning = hhh.sumFat
                }
            }
        }

        // Runs on every path, including when a query failed and left a result null.
        updateViews()
    }
}
