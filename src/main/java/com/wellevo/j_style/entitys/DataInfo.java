/*
 * Row model for the xUtils table tb_datainfo: a date string with its year, month and day split
 * out, plus step, calorie, distance and sport-time totals and a boolean flag. Each field's @Column
 * annotation maps it to a column, the id is generated by the database on insert, and Serializable
 * lets a record be passed between components.
 */
package com.wellevo.j_style.entitys;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "tb_datainfo")
public class DataInfo implements Serializable {
    /**
     * autoGen lets SQLite assign the id on insert, so a freshly constructed object holds 0 here
     * until it is read back from the table.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "date")
    private String date;
    @Column(name = "year")
    private int year;
    @Column(name = "month")
    private int month;
    @Column(name = "day")
    private int day;

    @Column(name = "step")
    private int step;
    /**
     * calorie and distance are doubles while step and sportTime are ints, so a fraction is kept
     * only in the first two.
     */
    @Column(name = "calorie")
    private double calorie;
    @Column(name = "distance")
    private double distance;
    @Column(name = "sportTime")
    private int sportTime;

    /**
     * SQLite has no boolean type, so xUtils stores this flag as an integer 0 or 1.
     */
    @Column(name = "isGet")
    private boolean isGet;

    public double getCalorie() {
        return calorie;
    }

    public String getDate() {
        return date;
    }

    public int getDay() {
        return day;
    }

    public double getDistance() {
        return distance;
    }

    public int getId() {
        return id;
    }

    public int getMonth() {
        return month;
    }

    public int getSportTime() {
        return sportTime;
    }

    public int getStep() {
        return step;
    }

    public int getYear() {
        return year;
    }

    public boolean isGet() {
        return isGet;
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

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setGet(boolean get) {
        isGet = get;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setSportTime(int sportTime) {
        this.sportTime = sportTime;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public String toString() {
        return "DataInfo [id=" + id + ", date=" + date + ", year=" + year
                + ", month=" + month + ", day=" + day + ", step=" + step
                + ", calorie=" + calorie + ", distance=" + distance + ", sportTime="
                + sportTime + ", isGet=" + isGet + "]";
    }
}
