/*
 * Stand-in for the ldf calendar library (com.ldf.calendar), which no Maven registry serves: the
 * calendar's display settings.
 */
package com.ldf.calendar.component;

public class CalendarAttr {

    private CalendarAttr() {
    }

    /** A page shows a whole month or one week. */
    public enum CalendarType {
        WEEK, MONTH
    }

    /** The weekday of a row's first column. */
    public enum WeekArrayType {
        Sunday, Monday
    }
}
