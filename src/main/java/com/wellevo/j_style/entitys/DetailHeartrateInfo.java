/*
 * Row model for tb_detail_heartrate: one timed heart-rate record with its date string and calendar
 * and clock parts, device address, history flag, stored average, minimum and maximum, five int
 * counters named extreme, cardiopulmonary, fat, warmUp and rest, and five readings. Fields with
 * @Column are stored by xUtils; the avg, min, max and sum fields below have none and hold only
 * in-memory values set by callers. A unique index on date allows one row per exact date string,
 * and HistoryHeartrateAdapter reads date, weekday and heartrateData1 to fill a list row.
 */
package com.wellevo.j_style.entitys;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * xUtils runs this SQL once after creating the table; the UNIQUE index makes an insert whose date
 * string matches an existing row fail with a constraint error, so a record for a date already
 * stored has to be updated rather than inserted again.
 */
@Table(name = "tb_detail_heartrate", onCreated = "CREATE UNIQUE INDEX unique_heartrate ON tb_detail_heartrate(date)")
public class DetailHeartrateInfo implements Serializable {

    /**
     * autoGen lets SQLite assign the id on insert; it is independent of the date uniqueness rule.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "address")
    private String address;
    /**
     * HistoryHeartrateAdapter splits this string at a space into a date part and a time part, so a
     * record shown there needs at least one space; it is also the value the unique index checks.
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
    /**
     * HistoryHeartrateAdapter maps 1 to the first week-name entry and 7 to the last; this class
     * stores any int without checking.
     */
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
     * heartrateAvg is a double while heartrateMin and heartrateMax are ints, so only the average
     * keeps a fraction.
     */
    @Column(name = "heartrate_avg")
    private double heartrateAvg;
    @Column(name = "heartrate_min")
    private int heartrateMin;
    @Column(name = "heartrate_max")
    private int heartrateMax;
    /**
     * extreme, cardiopulmonary, fat, warmUp and rest are stored independently; this class computes
     * no totals from them, and their memory-only counterparts are the sum fields below.
     */
    @Column(name = "extreme")     //燃烧峰值
    private int extreme;
    @Column(name = "cardiopulmonary")      //心肺功能
    private int cardiopulmonary;
    @Column(name = "fat")        //脂肪燃烧
    private int fat;
    @Column(name = "warm_up")     //热身
    private int warmUp;
    @Column(name = "rest")     //休息
    private int rest;
    /**
     * Only heartrateData1 is read by HistoryHeartrateAdapter, which shows it as the row's value
     * through String.valueOf; the other four readings are stored but not shown there.
     */
    @Column(name = "heartrate_data1")     //心率测量值
    private int heartrateData1;
    @Column(name = "heartrate_data2")     //心率测量值
    private int heartrateData2;
    @Column(name = "heartrate_data3")     //心率测量值
    private int heartrateData3;
    @Column(name = "heartrate_data4")     //心率测量值
    private int heartrateData4;
    @Column(name = "heartrate_data5")     //心率测量值
    private int heartrateData5;

    /**
     * 心率数据集合
     * */
    private double avgHeartrate;
    private int minHeartrate;
    private int maxHeartrate;

    /**
     * The five sum fields are memory-only as well and start at 0; they pair one for one with the
     * stored counters above.
     */
    private int sumExtreme;
    private  int sumCardiopulmonary;
    private  int sumFat;
    private  int sumWarmUp;
    private  int sumRest;

    public String getAddress() {
        return address;
    }

    /**
     * Returns the memory-only average, while getHeartrateAvg returns the stored column value; the
     * two are independent and nothing here copies one into the other.
     */
    public double getAvgHeartrate() {
        return avgHeartrate;
    }

    public int getCardiopulmonary() {
        return cardiopulmonary;
    }

    public String getDate() {
        return date;
    }

    public int getDay() {
        return day;
    }

    public int getExtreme() {
        return extreme;
    }

    public int getFat() {
        return fat;
    }

    public double getHeartrateAvg() {
        return heartrateAvg;
    }

    public int getHeartrateData1() {
        return heartrateData1;
    }

    public int getHeartrateData2() {
        return heartrateData2;
    }

    public int getHeartrateData3() {
        return heartrateData3;
    }

    public int getHeartrateData4() {
        return heartrateData4;
    }

    public int getHeartrateData5() {
        return heartrateData5;
    }

    public int getHeartrateMax() {
        return heartrateMax;
    }

    public int getHeartrateMin() {
        return heartrateMin;
    }

    public int getHour() {
        return hour;
    }

    public int getId() {
        return id;
    }

    public int getMaxHeartrate() {
        return maxHeartrate;
    }

    public int getMinHeartrate() {
        return minHeartrate;
    }

    public int getMinute() {
        return minute;
    }

    public int getMonth() {
        return month;
    }

    public int getRest() {
        return rest;
    }

    public int getSecond() {
        return second;
    }

    public int getSumCardiopulmonary() {
        return sumCardiopulmonary;
    }

    public int getSumExtreme() {
        return sumExtreme;
    }

    public int getSumFat() {
        return sumFat;
    }

    public int getSumRest() {
        return sumRest;
    }

    public int getSumWarmUp() {
        return sumWarmUp;
    }

    public int getWarmUp() {
        return warmUp;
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

    public void setAvgHeartrate(double avgHeartrate) {
        this.avgHeartrate = avgHeartrate;
    }

    public void setCardiopulmonary(int cardiopulmonary) {
        this.cardiopulmonary = cardiopulmonary;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setExtreme(int extreme) {
        this.extreme = extreme;
    }

    public void setFat(int fat) {
        this.fat = fat;
    }

    public void setHeartrateAvg(double heartrateAvg) {
        this.heartrateAvg = heartrateAvg;
    }

    public void setHeartrateData1(int heartrateData1) {
        this.heartrateData1 = heartrateData1;
    }

    public void setHeartrateData2(int heartrateData2) {
        this.heartrateData2 = heartrateData2;
    }

    public void setHeartrateData3(int heartrateData3) {
        this.heartrateData3 = heartrateData3;
    }

    public void setHeartrateData4(int heartrateData4) {
        this.heartrateData4 = heartrateData4;
    }

    public void setHeartrateData5(int heartrateData5) {
        this.heartrateData5 = heartrateData5;
    }

    public void setHeartrateMax(int heartrateMax) {
        this.heartrateMax = heartrateMax;
    }

    public void setHeartrateMin(int heartrateMin) {
        this.heartrateMin = heartrateMin;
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

    public void setMaxHeartrate(int maxHeartrate) {
        this.maxHeartrate = maxHeartrate;
    }

    public void setMinHeartrate(int minHeartrate) {
        this.minHeartrate = minHeartrate;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setRest(int rest) {
        this.rest = rest;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setSumCardiopulmonary(int sumCardiopulmonary) {
        this.sumCardiopulmonary = sumCardiopulmonary;
    }

    public void setSumExtreme(int sumExtreme) {
        this.sumExtreme = sumExtreme;
    }

    public void setSumFat(int sumFat) {
        this.sumFat = sumFat;
    }

    public void setSumRest(int sumRest) {
        this.sumRest = sumRest;
    }

    public void setSumWarmUp(int sumWarmUp) {
        this.sumWarmUp = sumWarmUp;
    }

    public void setWarmUp(int warmUp) {
        this.warmUp = warmUp;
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
     * Includes every field, stored and memory-only, so log output shows the column values and the
     * in-memory aggregates side by side.
     */
    @Override
    public String toString() {
        return "DetailHeartrateInfo [id=" + id + ", address=" + address + ", date="
                + date + ", year=" + year + ", month=" + month + ", day=" + day + ", week=" + week + ", weekday="
                + weekday + ", hour=" + hour + ", minute=" + minute + ", second=" + second + ", isHistory=" + isHistory
                + ", heartrateAvg=" + heartrateAvg + ", heartrateMin=" + heartrateMin + ", heartrateMax=" + heartrateMax
                + ", extreme=" + extreme + ", cardiopulmonary=" + cardiopulmonary + ", fat=" + fat + ", warmUp="
                + warmUp + ", rest=" + rest + ", heartrateData1=" + heartrateData1 + ", heartrateData2=" + heartrateData2
                + ", heartrateData3=" + heartrateData3 + ", heartrateData4=" + heartrateData4 + ", heartrateData5="
                + heartrateData5 + ", avgHeartrate=" + avgHeartrate + ", minHeartrate=" + minHeartrate
                + ", maxHeartrate=" + maxHeartrate + ", sumExtreme=" + sumExtreme + ", sumCardiopulmonary="
                + sumCardiopulmonary + ", sumFat=" + sumFat + ", sumWarmUp=" + sumWarmUp + ", sumRest=" + sumRest + "]";
    }
}
