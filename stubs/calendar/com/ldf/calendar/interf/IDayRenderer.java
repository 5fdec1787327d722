/*
 * Stand-in for the ldf calendar library (com.ldf.calendar), which no Maven registry serves: draws
 * one day cell. The calendar makes one renderer per cell with copy(), gives it its day with
 * setDay and calls refreshContent whenever the cell must be redrawn. Renderers are DayView
 * subclasses.
 */
package com.ldf.calendar.interf;

import com.ldf.calendar.view.Day;

public interface IDayRenderer {

    void setDay(Day day);

    /** Shows the cell's current day and state. */
    void refreshContent() throws Exception;

    /** A new renderer of the same kind, for another cell. */
    IDayRenderer copy();
}
