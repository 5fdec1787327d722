/*
 * Stand-in for the ldf calendar library (com.ldf.calendar), which no Maven registry serves: a day
 * of the calendar. The month is 1-based. The text form is year-month-day without zero padding
 * ("2024-3-5"), the form the app's mark list and event map use as keys.
 */
package com.ldf.calendar.model;

public class CalendarDate {

    public final int year;
    public final int month;
    public final int day;

    /** Today. */
    public CalendarDate() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        year = today.get(java.util.Calendar.YEAR);
        month = today.get(java.util.Calendar.MONTH) + 1;
        day = today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** The date the given number of days later (earlier when negative). */
    public CalendarDate plusDays(int days) {
        java.util.Calendar c = toCalendar();
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        return fromCalendar(c);
    }

    /**
     * The same day the given number of months later (earlier when negative), or that month's last
     * day when it is shorter.
     */
    public CalendarDate plusMonths(int months) {
        java.util.Calendar c = new java.util.GregorianCalendar(year, month - 1, 1);
        c.add(java.util.Calendar.MONTH, months);
        int last = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        c.set(java.util.Calendar.DAY_OF_MONTH, Math.min(day, last));
        return fromCalendar(c);
    }

    /** 1 for Sunday up to 7 for Saturday, as java.util.Calendar.DAY_OF_WEEK. */
    public int getDayOfWeek() {
        return toCalendar().get(java.util.Calendar.DAY_OF_WEEK);
    }

    private java.util.Calendar toCalendar() {
        return new java.util.GregorianCalendar(year, month - 1, day);
    }

    private static CalendarDate fromCalendar(java.util.Calendar c) {
        return new CalendarDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarDate)) {
            return false;
        }
        CalendarDate other = (CalendarDate) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 31 + day;
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
