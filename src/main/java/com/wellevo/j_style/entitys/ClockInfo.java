package com.wellevo.j_style.entitys;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * One of the band's alarms. week holds the on/off flag in bit 7 and the seven weekdays in bits
 * 6..0; hour and minute are plain numbers. The band numbers its alarms id - 1.
 */
@Table(name = "tb_clockinfo")
public class ClockInfo implements Serializable {
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "week")
    private int week;
    @Column(name = "hour")
    private int hour;
    @Column(name = "minute")
    private int minute;
    @Column(name = "clockName")
    private String clockName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public String getClockName() {
        return clockName;
    }

    public void setClockName(String clockName) {
        this.clockName = clockName;
    }

    @Override
    public String toString() {
        return "ClockInfo{id=" + id + ", week=" + week + ", hour=" + hour + ", minute=" + minute + "}";
    }
}
