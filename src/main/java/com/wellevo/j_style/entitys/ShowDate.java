package com.wellevo.j_style.entitys;

/**
 * The date the main screen shows: year, month (1-based), week of year and day of month, in the
 * order of MainActivity.dateParts.
 */
public class ShowDate {
    public int year;
    public int month;
    public int week;
    public int day;

    public void setDate(int year, int month, int week, int day) {
        this.year = year;
        this.month = month;
        this.week = week;
        this.day = day;
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day + " (week " + week + ")";
    }
}
