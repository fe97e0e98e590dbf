/*
 * Row model for tb_detail_dataInfo, holding one timed detail record: the date string with its
 * calendar and clock parts, a device address, a history flag, five generic detail values, a type
 * code, activity figures and sleep counters. Fields with @Column are stored by xUtils; the sum
 * fields have none and live only in memory. A unique index on date allows at most one row per
 * exact date string.
 */
package com.wellevo.j_style.entitys;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * xUtils runs this SQL once, right after creating the table; because the index is UNIQUE,
 * inserting a second row whose date string equals an existing one fails with a constraint error
 * instead of adding a duplicate. Strings that differ in even one character are distinct to the
 * index.
 */
@Table(name = "tb_detail_dataInfo", onCreated = "CREATE UNIQUE INDEX realative_unique ON tb_detail_dataInfo(date)")
public class DetailDataInfo implements Serializable {

    /**
     * Primary key assigned by the database; it is separate from the date rule, so two objects with
     * different ids can still clash on date.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "address")
    private String address;
    /**
     * date is the value the unique index checks; year, month, day, hour, minute and second are
     * stored separately, and nothing in this class keeps them consistent with it, so whoever fills
     * a record must set both.
     */
    @Column(name = "date")
    private String date;
    @Column(name = "year")
    private int year;
    @Column(name = "month")
    private int month;
    @Column(name = "day")
    private int day;
    @Column(name = "week")
    private int week;
    @Column(name = "weekday")
    private int weekday;
    @Column(name = "hour")
    private int hour;
    @Column(name = "minute")
    private int minute;
    @Column(name = "second")
    private int second;
    /**
     * SQLite has no boolean type, so xUtils stores this flag as an integer 0 or 1.
     */
    @Column(name = "isHistory")
    private boolean isHistory;
    /**
     * detailData1 and detailData2 are text columns while detailData3 to detailData5 are ints, so
     * the first two accept any string and the last three stay 0 when unset.
     */
    @Column(name = "detailData1")
    private String detailData1;
    @Column(name = "detailData2")
    private String detailData2;
    @Column(name = "detailData3")
    private int detailData3;
    @Column(name = "detailData4")
    private int detailData4;
    @Column(name = "detailData5")
    private int detailData5;
    @Column(name = "type")
    private int type;
    @Column(name = "step")
    private int step;
    /**
     * calorie and distance are doubles, unlike the int step, so fractional amounts are kept.
     */
    @Column(name = "calorie")
    private double calorie;
    @Column(name = "distance")
    private double distance;
    @Column(name = "deep_sleep")     //深睡眠计数值
    private int deep_sleep;
    @Column(name = "light_sleep")      //浅睡眠计数值
    private int light_sleep;
    @Column(name = "total_sleep")      //总睡眠计数值
    private int total_sleep;
    /**
     * The field normal_sleep is persisted in the column running_steps, so SQL that reads
     * running_steps gets this value, and getNormal_sleep and setNormal_sleep are its accessors.
     */
    @Column(name = "running_steps")      //跑步步数
    private int normal_sleep;
    /**
     * sleep_type is stored as free text; no allowed values are checked here.
     */
    @Column(name = "sleep_type")      //睡眠类型
    private String sleep_type;

    /**
     * 运动模式数据
     * */
    private int sumSteps;
    private int sumDistances;
    /**
     * Unlike distance and calorie, these sums are ints, so adding doubles into them needs a cast
     * that drops the fraction.
     */
    private int sumCalories;

    /**
     * 睡眠模式数据
     * */
    private int sumNormalSleepTimes;
    private int sumSeepTimes;
    private int sumDeepSleepTimes;
    private int sumLightSleepTimes;

    public String getAddress() {
        return address;
    }

    public double getCalorie() {
        return calorie;
    }

    public String getDate() {
        return date;
    }

    public int getDay() {
        return day;
    }

    public int getDeep_sleep() {
        return deep_sleep;
    }

    public String getDetailData1() {
        return detailData1;
    }

    public String getDetailData2() {
        return detailData2;
    }

    public int getDetailData3() {
        return detailData3;
    }

    public int getDetailData4() {
        return detailData4;
    }

    public int getDetailData5() {
        return detailData5;
    }

    public double getDistance() {
        return distance;
    }

    public int getHour() {
        return hour;
    }

    public int getId() {
        return id;
    }

    public int getLight_sleep() {
        return light_sleep;
    }

    public int getMinute() {
        return minute;
    }

    public int getMonth() {
        return month;
    }

    public int getNormal_sleep() {
        return normal_sleep;
    }

    public int getSecond() {
        return second;
    }

    public String getSleep_type() {
        return sleep_type;
    }

    public int getStep() {
        return step;
    }

    public int getSumCalories() {
        return sumCalories;
    }

    public int getSumDeepSleepTimes() {
        return sumDeepSleepTimes;
    }

    public int getSumDistances() {
        return sumDistances;
    }

    public int getSumLightSleepTimes() {
        return sumLightSleepTimes;
    }

    public int getSumNormalSleepTimes() {
        return sumNormalSleepTimes;
    }

    public int getSumSeepTimes() {
        return sumSeepTimes;
    }

    public int getSumSteps() {
        return sumSteps;
    }

    public int getTotal_sleep() {
        return total_sleep;
    }

    public int getType() {
        return type;
    }

    public int getWeek() {
        return week;
    }

    public int getWeekday() {
        return weekday;
    }

    public int getYear() {
        return year;
    }

    public boolean isHistory() {
        return isHistory;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCalorie(double calorie) {
        this.calorie = calorie;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDeep_sleep(int deep_sleep) {
        this.deep_sleep = deep_sleep;
    }

    public void setDetailData1(String detailData1) {
        this.detailData1 = detailData1;
    }

    public void setDetailData2(String detailData2) {
        this.detailData2 = detailData2;
    }

    public void setDetailData3(int detailData3) {
        this.detailData3 = detailData3;
    }

    public void setDetailData4(int detailData4) {
        this.detailData4 = detailData4;
    }

    public void setDetailData5(int detailData5) {
        this.detailData5 = detailData5;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLight_sleep(int light_sleep) {
        this.light_sleep = light_sleep;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setNormal_sleep(int normal_sleep) {
        this.normal_sleep = normal_sleep;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setSleep_type(String sleep_type) {
        this.sleep_type = sleep_type;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setSumCalories(int sumCalories) {
        this.sumCalories = sumCalories;
    }

    public void setSumDeepSleepTimes(int sumDeepSleepTimes) {
        this.sumDeepSleepTimes = sumDeepSleepTimes;
    }

    public void setSumDistances(int sumDistances) {
        this.sumDistances = sumDistances;
    }

    public void setSumLightSleepTimes(int sumLightSleepTimes) {
        this.sumLightSleepTimes = sumLightSleepTimes;
    }

    public void setSumNormalSleepTimes(int sumNormalSleepTimes) {
        this.sumNormalSleepTimes = sumNormalSleepTimes;
    }

    public void setSumSeepTimes(int sumSeepTimes) {
        this.sumSeepTimes = sumSeepTimes;
    }

    public void setSumSteps(int sumSteps) {
        this.sumSteps = sumSteps;
    }

    public void setTotal_sleep(int total_sleep) {
        this.total_sleep = total_sleep;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public void setWeekday(int weekday) {
        this.weekday = weekday;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Lists stored and memory-only fields alike, reporting the running_steps column under its
     * field name normal_sleep; detailData1 to detailData5 are not included, so log output does not
     * show them.
     */
    @Override
    public String toString() {
        return "DetailDataInfo [id=" + id + ", isHistory=" + isHistory + ", address=" + address + ", date="
                + date + ", year=" + year + ", month=" + month + ", day=" + day + ", week=" + week + ", weekday="
                + weekday + ", hour=" + hour + ", minute=" + minute + ", second=" + second + ", type=" + type
                + ", step=" + step + ", calorie=" + calorie + ", distance=" + distance + ", normal_sleep=" + normal_sleep
                + ", deep_sleep=" + deep_sleep + ", light_sleep=" + light_sleep + ", total_sleep=" + total_sleep
                + ", sleep_type=" + sleep_type + ", sumSteps=" + sumSteps + ", sumDistances=" + sumDistances
                + ", sumCalories=" + sumCalories + ", sumNormalSleepTimes=" + sumNormalSleepTimes + ", sumSeepTimes="
                + sumSeepTimes + ", sumDeepSleepTimes=" + sumDeepSleepTimes + ", sumLightSleepTimes="
                + sumLightSleepTimes + "]";
    }
}
