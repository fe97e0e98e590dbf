/*
 * Gathers one sleep period's figures for display. The total and the start and end times are held
 * as ready-made strings, with counts for deep, light, normal and no sleep and a list of quality
 * values. It is neither Serializable nor mapped to the database. Its fields are package-private,
 * so classes in this package can read them without the getters.
 */
package com.wellevo.j_style.entitys;

import java.util.List;

/** 睡眠详情 */
public class SleepDetailInfo {
	String sleepTotalStr, endSleepTimeStr, StartSleepTimeStr;// 总睡眠, 结束睡眠时间, 开始睡眠时间
	int sleepDeep = 0;// 深睡眠
	int sleepLight = 0;// 轻睡眠
	int sleepNormal = 0;// 正常睡眠
	int sleepNo = 0;// 未睡眠

	/**
	 * Starts as null; getQualitys returns null until a list is set.
	 */
	List<Integer> qualitys;// 睡眠质量

	public String getEndSleepTimeStr() {
		return endSleepTimeStr;
	}

	public List<Integer> getQualitys() {
		return qualitys;
	}

	public int getSleepDeep() {
		return sleepDeep;
	}

	public int getSleepLight() {
		return sleepLight;
	}

	public int getSleepNo() {
		return sleepNo;
	}

	public int getSleepNormal() {
		return sleepNormal;
	}

	public String getSleepTotalStr() {
		return sleepTotalStr;
	}

	public String getStartSleepTimeStr() {
		return StartSleepTimeStr;
	}

	public void setEndSleepTimeStr(String endSleepTimeStr) {
		this.endSleepTimeStr = endSleepTimeStr;
	}

	/**
	 * Stores the caller's list reference itself, so later changes to that list show through
	 * getQualitys.
	 */
	public void setQualitys(List<Integer> qualitys) {
		this.qualitys = qualitys;
	}

	public void setSleepDeep(int sleepDeep) {
		this.sleepDeep = sleepDeep;
	}

	public void setSleepLight(int sleepLight) {
		this.sleepLight = sleepLight;
	}

	public void setSleepNo(int sleepNo) {
		this.sleepNo = sleepNo;
	}

	public void setSleepNormal(int sleepNormal) {
		this.sleepNormal = sleepNormal;
	}

	public void setSleepTotalStr(String sleepTotalStr) {
		this.sleepTotalStr = sleepTotalStr;
	}

	/**
	 * The parameter differs from the field StartSleepTimeStr only in case, so the bare name
	 * assigns the field without this.
	 */
	public void setStartSleepTimeStr(String startSleepTimeStr) {
		StartSleepTimeStr = startSleepTimeStr;
	}

}
