/*
 * Holds one snapshot of live activity values: steps, calories, distance, sport time and heart
 * rate. It is Serializable so it can travel through Java serialization, and it has no ORM
 * annotations, so xUtils does not map it to a table.
 */
package com.wellevo.j_style.entitys;

import java.io.Serializable;

/** 实时运动数据 */
public class RealTimeInfo implements Serializable {
	/** id */
	private int id;
	/** 步数 */
	private int step;
	/** 卡路里 */
	private double calorie;
	/** 距离 */
	private double distance;
	/** 运动时间 */
	private int sportTime;
	/** 心率 */
	private int heartrate;

	public double getCalorie() {
		return calorie;
	}

	public double getDistance() {
		return distance;
	}

	public int getHeartrate() {
		return heartrate;
	}

	public int getId() {
		return id;
	}

	public int getSportTime() {
		return sportTime;
	}

	public int getStep() {
		return step;
	}

	public void setCalorie(double calorie) {
		this.calorie = calorie;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public void setHeartrate(int heartrate) {
		this.heartrate = heartrate;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setSportTime(int sportTime) {
		this.sportTime = sportTime;
	}

	public void setStep(int step) {
		this.step = step;
	}

	@Override
	public String toString() {
		// Prints every field in one line for logging.
		return "RealTimeInfo [id=" + id + ", step=" + step + ", calorie="
				+ calorie + ", distance=" + distance + ", sportTime="
				+ sportTime + ", heartrate=" + heartrate + "]";
	}

}
