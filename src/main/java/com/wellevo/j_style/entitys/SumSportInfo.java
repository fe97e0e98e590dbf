/*
 * Maps one day's totals to tb_sum_sportInfo via xUtils. It holds the date and its separate
 * calendar parts, an address, steps, calories, distance, sport time, three sleep amounts,
 * heart-rate average, minimum and maximum, and five sportDataN columns. Fields without @Column,
 * the sum group and the avg, min and max heart-rate trio, live only in memory and come back as 0
 * after a load.
 */
package com.wellevo.j_style.entitys;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * onCreated runs when xUtils creates the table, so editing it does not add the index to an
 * existing table. A second row with a date already present fails the unique constraint, so a day's
 * changes must update its existing row.
 */
@Table(name = "tb_sum_sportInfo", onCreated = "CREATE UNIQUE INDEX unique_sumsport ON tb_sum_sportInfo(date)")
/** 每日总运动的数据 */
public class SumSportInfo implements Serializable {
	@Column(name = "id", isId = true, autoGen = true)
	private int id;

	@Column(name = "address")
	private String address;

	/**
	 * The unique key, compared as text: one day written in two formats counts as two rows, so
	 * every writer must format it the same way.
	 */
	@Column(name = "date")
	private String date;

	/**
	 * year through second repeat parts of the moment as separate ints, letting queries filter on
	 * one part without parsing date. Nothing ties them to date, so writers must keep them in step.
	 */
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
	//年月日是否已经保存到数据库
	@Column(name = "isHistory")
	private boolean isHistory;

	/**
	 * Persisted day values; calorie and distance are doubles here, while the matching sum fields
	 * below are ints.
	 */
	@Column(name = "step")
	private int step;
	@Column(name = "calorie")
	private double calorie;
	@Column(name = "distance")
	private double distance;
	@Column(name = "sportTime")
	private int sportTime;
	/**
	 * The three sleep amounts are separate columns; their total is not stored and must be added up
	 * when needed.
	 */
	@Column(name = "deep_sleep")
	private int deep_sleep;
	@Column(name = "light_sleep")
	private int light_sleep;
	@Column(name = "normal_sleep")
	private int normal_sleep;
	/**
	 * These three are the persisted heart-rate figures. Keep them apart from avgHeartrate,
	 * minHeartrate and maxHeartrate below, which are not columns.
	 */
	@Column(name = "heartrate_avg")
	private double heartrateAvg;
	@Column(name = "heartrate_min")
	private int heartrateMin;
	@Column(name = "heartrate_max")
	private int heartrateMax;

	/**
	 * Five plain integer columns whose meaning this class does not define.
	 */
	@Column(name = "sportData1")
	private int sportData1;
	@Column(name = "sportData2")
	private int sportData2;
	@Column(name = "sportData3")
	private int sportData3;
	@Column(name = "sportData4")
	private int sportData4;
	@Column(name = "sportData5")
	private int sportData5;

	/**
	 * These are not written or read by xUtils, so set them after a query. Being ints, a total
	 * built from double calorie or distance values loses its fraction here; for example, 2.0 plus
	 * 3.7 becomes 5 after a cast.
	 */
	private int sumSteps;
	private int sumCalories;
	private int sumDistances;
	private int sumSportTimes;
	private int sumDeepSleeps;
	private int sumLightSleeps;
	private int sumNormalSleeps;
	// 保存计算 总平均心率
	private double avgHeartrate;
	// 保存计算 最低心率
	private int minHeartrate;
	// 保存计算 最高心率
	private int maxHeartrate;

	public String getAddress() {
		return address;
	}

	public double getAvgHeartrate() {
		return avgHeartrate;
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

	public double getDistance() {
		return distance;
	}

	public double getHeartrateAvg() {
		return heartrateAvg;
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

	public int getLight_sleep() {
		return light_sleep;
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

	public int getNormal_sleep() {
		return normal_sleep;
	}

	public int getSecond() {
		return second;
	}

	public int getSportData1() {
		return sportData1;
	}

	public int getSportData2() {
		return sportData2;
	}

	public int getSportData3() {
		return sportData3;
	}

	public int getSportData4() {
		return sportData4;
	}

	public int getSportData5() {
		return sportData5;
	}

	public int getSportTime() {
		return sportTime;
	}

	public int getStep() {
		return step;
	}

	public int getSumCalories() {
		return sumCalories;
	}

	public int getSumDeepSleeps() {
		return sumDeepSleeps;
	}

	public int getSumDistances() {
		return sumDistances;
	}

	public int getSumLightSleeps() {
		return sumLightSleeps;
	}

	public int getSumNormalSleeps() {
		return sumNormalSleeps;
	}

	public int getSumSportTimes() {
		return sumSportTimes;
	}

	public int getSumSteps() {
		return sumSteps;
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

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public void setHeartrateAvg(double heartrateAvg) {
		this.heartrateAvg = heartrateAvg;
	}

	public void setHeartrateMax(int heartrateMax) {
		this.heartrateMax = heartrateMax;
	}

	public void setHeartrateMin(int heartrateMin) {
		this.heartrateMin = heartrateMin;
	}

	public void setHistory(boolean isHistory) {
		this.isHistory = isHistory;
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

	public void setNormal_sleep(int normal_sleep) {
		this.normal_sleep = normal_sleep;
	}

	public void setSecond(int second) {
		this.second = second;
	}

	public void setSportData1(int sportData1) {
		this.sportData1 = sportData1;
	}

	public void setSportData2(int sportData2) {
		this.sportData2 = sportData2;
	}

	public void setSportData3(int sportData3) {
		this.sportData3 = sportData3;
	}

	public void setSportData4(int sportData4) {
		this.sportData4 = sportData4;
	}

	public void setSportData5(int sportData5) {
		this.sportData5 = sportData5;
	}

	public void setSportTime(int sportTime) {
		this.sportTime = sportTime;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public void setSumCalories(int sumCalories) {
		this.sumCalories = sumCalories;
	}

	public void setSumDeepSleeps(int sumDeepSleeps) {
		this.sumDeepSleeps = sumDeepSleeps;
	}

	public void setSumDistances(int sumDistances) {
		this.sumDistances = sumDistances;
	}

	public void setSumLightSleeps(int sumLightSleeps) {
		this.sumLightSleeps = sumLightSleeps;
	}

	public void setSumNormalSleeps(int sumNormalSleeps) {
		this.sumNormalSleeps = sumNormalSleeps;
	}

	public void setSumSportTimes(int sumSportTimes) {
		this.sumSportTimes = sumSportTimes;
	}

	public void setSumSteps(int sumSteps) {
		this.sumSteps = sumSteps;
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
	 * Prints persisted and in-memory fields together, so a logged object may show sum and
	 * heart-rate values that a database round trip resets to 0.
	 */
	@Override
	public String toString() {
		return "SumSportInfo [id=" + id + ", address=" + address + ", date="
				+ date + ", year=" + year + ", month=" + month + ", day=" + day
				+ ", week=" + week + ", weekday=" + weekday + ", hour=" + hour
				+ ", minute=" + minute + ", second=" + second + ", isHistory="
				+ isHistory + ", step=" + step + ", calorie=" + calorie
				+ ", distance=" + distance + ", sportTime=" + sportTime
				+ ", deep_sleep=" + deep_sleep + ", light_sleep=" + light_sleep
				+ ", normal_sleep=" + normal_sleep + ", heartrateAvg="
				+ heartrateAvg + ", heartrateMin=" + heartrateMin
				+ ", heartrateMax=" + heartrateMax + ", sportData1="
				+ sportData1 + ", sportData2=" + sportData2 + ", sportData3="
				+ sportData3 + ", sportData4=" + sportData4 + ", sportData5="
				+ sportData5 + ", sumSteps=" + sumSteps + ", sumCalories="
				+ sumCalories + ", sumDistances=" + sumDistances
				+ ", sumSportTimes=" + sumSportTimes + ", sumDeepSleeps="
				+ sumDeepSleeps + ", sumLightSleeps=" + sumLightSleeps
				+ ", sumNormalSleeps=" + sumNormalSleeps + ", avgHeartrate="
				+ avgHeartrate + ", minHeartrate=" + minHeartrate
				+ ", maxHeartrate=" + maxHeartrate + "]";
	}

}
