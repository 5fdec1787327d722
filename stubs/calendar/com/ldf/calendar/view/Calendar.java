/*
 * Stand-in for the ldf calendar library (com.ldf.calendar), which no Maven registry serves: one
 * page of the calendar. A month page is a grid of 6 rows of 7 day cells, starting on the weekday
 * the adapter sets, with the days of the neighbouring months filling the first and last rows; a
 * week page shows only its first row. Each cell is a copy of the app's day renderer. A tap on a
 * cell goes to the adapter, which selects the day.
 */
package com.ldf.calendar.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;

public class Calendar extends LinearLayout {

    public static final int ROWS = 6;
    public static final int COLUMNS = 7;

    private final LinearLayout[] rows = new LinearLayout[ROWS];
    private final IDayRenderer[][] cells = new IDayRenderer[ROWS][COLUMNS];
    private final CalendarDate[][] dates = new CalendarDate[ROWS][COLUMNS];
    private final State[][] states = new State[ROWS][COLUMNS];
    private CalendarDate seedDate;
    private CalendarAttr.CalendarType calendarType = CalendarAttr.CalendarType.MONTH;

    /**
     * renderer must be a View (a DayView): each cell is renderer.copy(). Taps are passed to
     * adapter.onClickDay.
     */
    public Calendar(Context context, final CalendarViewAdapter adapter, IDayRenderer renderer) {
        super(context);
        setOrientation(VERTICAL);
        for (int r = 0; r < ROWS; r++) {
            rows[r] = new LinearLayout(context);
            rows[r].setOrientation(HORIZONTAL);
            addView(rows[r], new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
            for (int c = 0; c < COLUMNS; c++) {
                final IDayRenderer cell = renderer.copy();
                final int row = r;
                final int column = c;
                cells[r][c] = cell;
                View view = (View) cell;
                view.setClickable(true);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dates[row][column] != null) {
                            adapter.onClickDay(new Day(dates[row][column], states[row][column]));
                        }
                    }
                });
                rows[r].addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
        }
    }

    /** The date the page was built around: in month mode a day of its month, else of its week. */
    public CalendarDate getSeedDate() {
        return seedDate;
    }

    /**
     * Builds the page around seed: its month, or in week mode its week, with rows starting on
     * weekStart's day, and marks selected as selected.
     */
    public void show(CalendarDate seed, CalendarAttr.CalendarType type, CalendarAttr.WeekArrayType weekStart,
                     CalendarDate selected) {
        seedDate = seed;
        calendarType = type;
        int firstWeekday = weekStart == CalendarAttr.WeekArrayType.Monday
                ? java.util.Calendar.MONDAY : java.util.Calendar.SUNDAY;
        CalendarDate from = type == CalendarAttr.CalendarType.MONTH
                ? new CalendarDate(seed.year, seed.month, 1) : seed;
        CalendarDate start = from.plusDays(-((from.getDayOfWeek() - firstWeekday + 7) % 7));
        int visibleRows = type == CalendarAttr.CalendarType.MONTH ? ROWS : 1;
        for (int r = 0; r < ROWS; r++) {
            rows[r].setVisibility(r < visibleRows ? VISIBLE : GONE);
            for (int c = 0; c < COLUMNS; c++) {
                dates[r][c] = r < visibleRows ? start.plusDays(r * COLUMNS + c) : null;
            }
        }
        refresh(selected);
    }

    /** Sets every cell's state with selected as the selected day and redraws the cells. */
    public void refresh(CalendarDate selected) {
        if (seedDate == null) {
            return;
        }
        int seedMonth = seedDate.year * 12 + seedDate.month;
        for (int r = 0; r < ROWS; r++) {
            for (int c = 0; c < COLUMNS; c++) {
                CalendarDate date = dates[r][c];
                if (date == null) {
                    states[r][c] = null;
                    continue;
                }
                int month = date.year * 12 + date.month;
                State state;
                if (calendarType == CalendarAttr.CalendarType.MONTH && month < seedMonth) {
                    state = State.PAST_MONTH;
                } else if (calendarType == CalendarAttr.CalendarType.MONTH && month > seedMonth) {
                    state = State.NEXT_MONTH;
                } else if (date.equals(selected)) {
                    state = State.SELECT;
                } else {
                    state = State.CURRENT_MONTH;
                }
                states[r][c] = state;
                cells[r][c].setDay(new Day(date, state));
                try {
                    cells[r][c].refreshContent();
                } catch (Exception e) {
                    Log.e("Calendar", "cannot draw " + date, e);
                }
            }
        }
    }

    /** The row of the page holding the selected day, 0 when the page does not show it. */
    public int getSelectedRowIndex() {
        for (int r = 0; r < ROWS; r++) {
            for (int c = 0; c < COLUMNS; c++) {
                if (states[r][c] == State.SELECT) {
                    return r;
                }
            }
        }
        return 0;
    }

    /** The date of a cell, null for a hidden row. */
    public CalendarDate getDate(int row, int column) {
        return dates[row][column];
    }
}
