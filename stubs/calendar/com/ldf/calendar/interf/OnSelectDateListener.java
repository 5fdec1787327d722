/*
 * Stand-in for the ldf calendar library (com.ldf.calendar), which no Maven registry serves: told
 * when the user taps a day.
 */
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {

    /** The tapped day, now selected. */
    void onSelectDate(CalendarDate date);

    /**
     * The tapped day belongs to the month before (-1) or after (1) the page's month; called after
     * onSelectDate.
     */
    void onSelectOtherMonth(int offset);
}
