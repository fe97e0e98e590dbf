/*
 * Maps one row of tb_locationinfo through xUtils annotations, with each annotated field becoming a
 * column, and plain getters, setters and a toString. A row is either a single coordinate fix or,
 * when total is true, the closing summary of a session. That summary carries start and stop times,
 * distance, duration, speed and step count. The id is generated by the database, so a new object
 * keeps id 0 until the framework saves it.
 */
package com.wellevo.j_style.entitys;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/** 运动的数据 */
@Table(name = "tb_locationinfo")
public class LocationInfo implements Serializable {
	/**
	 * Primary key assigned by SQLite on insert, so its value is only meaningful after the object
	 * has been saved.
	 */
	@Column(name = "id", isId = true, autoGen = true)
	private int id;
	@Column(name = "date")
	private String date;
	@Column(name = "longitude")
	private double longitude;
	@Column(name = "latitude")
	private double latitude;
	/**
	 * Stored under sport_order, so queries and orderings must use that column name rather than the
	 * field name.
	 */
	@Column(name = "sport_order")
	private int sportOrder;
	/** 是否是最后结束数据 0:定位数据 1:最后结束数据 */
	@Column(name = "total")
	private boolean total;
	@Column(name = "start_time")
	private String startTime;
	@Column(name = "stop_time")
	private String stopTime;
	/**
	 * distance, duration and speed are text kept beside the numeric distance_d and duration_d, and
	 * nothing here keeps the two forms consistent, so update both together.
	 */
	@Column(name = "distance")
	private String distance;
	/**
	 * The column is named distance_dt, not distance_d, so where clauses and selectors written
	 * against the table must say distance_dt.
	 */
	@Column(name = "distance_dt")
	private double distance_d;
	@Column(name = "duration")
	private String duration;
	@Column(name = "duration_d")
	private double duration_d;
	@Column(name = "speed")
	private String speed;
	@Column(name = "step_count")
	private int stepCount;

	public String getDate() {
		return date;
	}

	public String getDistance() {
		return distance;
	}

	public double getDistance_d() {
		return distance_d;
	}

	public String getDuration() {
		return duration;
	}

	public double getDuration_d() {
		return duration_d;
	}

	public int getId() {
		return id;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getSpeed() {
		return speed;
	}

	public int getSportOrder() {
		return sportOrder;
	}

	public String getStartTime() {
		return startTime;
	}

	public int getStepCount() {
		return stepCount;
	}

	public String getStopTime() {
		return stopTime;
	}

	public boolean isTotal() {
		return total;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setDistance_d(double distance_d) {
		this.distance_d = distance_d;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setDuration_d(double duration_d) {
		this.duration_d = duration_d;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setSpeed(String speed) {
		this.speed = speed;
	}

	public void setSportOrder(int sportOrder) {
		this.sportOrder = sportOrder;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setStepCount(int stepCount) {
		this.stepCount = stepCount;
	}

	public void setStopTime(String stopTime) {
		this.stopTime = stopTime;
	}

	public void setTotal(boolean total) {
		this.total = total;
	}

	@Override
	public String toString() {
		return "LocationInfo{" +
				"id=" + id +
				", date='" + date + '\'' +
				", longitude=" + longitude +
				", latitude=" + latitude +
				", sportOrder=" + sportOrder +
				", total=" + total +
				", startTime='" + startTime + '\'' +
				", stopTime='" + stopTime + '\'' +
				", distance='" + distance + '\'' +
				", distance_d=" + distance_d +
				", duration='" + duration + '\'' +
				", duration_d=" + duration_d +
				", speed='" + speed + '\'' +
				", stepCount=" + stepCount +
				'}';
	}
}
