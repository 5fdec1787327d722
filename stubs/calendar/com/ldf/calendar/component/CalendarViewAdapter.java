/*
 * Stand-in for the ldf calendar library (com.ldf.calendar), which no Maven registry serves: the
 * pages of a MonthPager. Page MonthPager.CURRENT_DAY_INDEX starts on today's month; each page
 * further is a month (in week mode a week) further. Three Calendar pages are reused, page p shown
 * by getPagers().get(p % 3). The adapter keeps the selected day (today at first), which a tap on a
 * cell changes and reports to the OnSelectDateListener, and it hands the mark list to
 * Utils.loadMarkData(), which the day renderers read.
 */
package com.ldf.calendar.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ldf.calendar.Utils;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.Day;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.List;

public class CalendarViewAdapter extends PagerAdapter {

    private static final int PAGES = 3;

    private final ArrayList<Calendar> calendars = new ArrayList<>();
    /** The pager position each calendar shows, -1 when it is not in the pager. */
    private final int[] shownPositions = new int[PAGES];
    private final OnSelectDateListener onSelectDateListener;
    private final CalendarAttr.WeekArrayType weekArrayType;
    private CalendarAttr.CalendarType calendarType;
    private OnCalendarTypeChanged onCalendarTypeChangedListener;
    /** The page at seedPosition is built around seedDate; the others are counted from it. */
    private CalendarDate seedDate = new CalendarDate();
    private int seedPosition = MonthPager.CURRENT_DAY_INDEX;
    private int currentPosition = MonthPager.CURRENT_DAY_INDEX;
    private CalendarDate selectedDate = new CalendarDate();

    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                               CalendarAttr.CalendarType calendarType, CalendarAttr.WeekArrayType weekArrayType,
                               IDayRenderer dayRenderer) {
        this.onSelectDateListener = onSelectDateListener;
        this.calendarType = calendarType;
        this.weekArrayType = weekArrayType;
        for (int i = 0; i < PAGES; i++) {
            calendars.add(new Calendar(context, this, dayRenderer));
            shownPositions[i] = -1;
        }
    }

    @Override
    public int getCount() {
        return MonthPager.CURRENT_DAY_INDEX * 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Shows page position on its reused calendar. The pager may ask for a page before removing
     * the one that last used the same calendar; destroyItem then leaves the calendar in place.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int index = position % PAGES;
        Calendar calendar = calendars.get(index);
        if (calendar.getParent() != null) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        shownPositions[index] = position;
        calendar.show(seedFor(position), calendarType, weekArrayType, selectedDate);
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int index = calendars.indexOf(object);
        if (index >= 0 && shownPositions[index] == position) {
            shownPositions[index] = -1;
            container.removeView((View) object);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentPosition = position;
    }

    /** The three reused pages. */
    public ArrayList<Calendar> getPagers() {
        return calendars;
    }

    /** Dates (CalendarDate.toString() form) to mark; the list is kept, not copied. */
    public void setMarkData(List<String> markData) {
        Utils.setMarkData(markData);
    }

    public List<String> getMarkData() {
        return Utils.loadMarkData();
    }

    public CalendarAttr.CalendarType getCalendarType() {
        return calendarType;
    }

    public void setOnCalendarTypeChangedListener(OnCalendarTypeChanged listener) {
        onCalendarTypeChangedListener = listener;
    }

    /**
     * Shows date's month (or week) on the current page, the pages around it following, and
     * selects date.
     */
    public void notifyDataChanged(CalendarDate date) {
        seedDate = date;
        selectedDate = date;
        seedPosition = currentPosition;
        showAll();
    }

    /** Redraws the pages' cells, e.g. after the mark list changed. */
    public void invalidateCurrentCalendar() {
        for (Calendar calendar : calendars) {
            calendar.refresh(selectedDate);
        }
    }

    /**
     * Makes each page a week: the current page shows the row rowIndex of its month, and the
     * pager shrinks to one row.
     */
    public void switchToWeek(int rowIndex) {
        if (calendarType == CalendarAttr.CalendarType.WEEK) {
            return;
        }
        Calendar current = calendars.get(currentPosition % PAGES);
        CalendarDate seed = current.getDate(Math.max(0, Math.min(rowIndex, Calendar.ROWS - 1)), 0);
        if (seed == null) {
            seed = selectedDate;
        }
        changeType(CalendarAttr.CalendarType.WEEK, seed);
    }

    /** Makes each page a month again: the current page shows the month of its week. */
    public void switchToMonth() {
        if (calendarType == CalendarAttr.CalendarType.MONTH) {
            return;
        }
        Calendar current = calendars.get(currentPosition % PAGES);
        CalendarDate seed = current.getSeedDate() != null ? current.getSeedDate() : selectedDate;
        for (int c = 0; c < Calendar.COLUMNS; c++) {
            if (selectedDate.equals(current.getDate(0, c))) {
                seed = selectedDate;
            }
        }
        changeType(CalendarAttr.CalendarType.MONTH, seed);
    }

    /** Selects the tapped day, redraws the pages and tells the listener. */
    public void onClickDay(Day day) {
        selectedDate = day.getDate();
        invalidateCurrentCalendar();
        if (onSelectDateListener == null) {
            return;
        }
        onSelectDateListener.onSelectDate(day.getDate());
        if (day.getState() == State.PAST_MONTH) {
            onSelectDateListener.onSelectOtherMonth(-1);
        } else if (day.getState() == State.NEXT_MONTH) {
            onSelectDateListener.onSelectOtherMonth(1);
        }
    }

    private void changeType(CalendarAttr.CalendarType type, CalendarDate seed) {
        calendarType = type;
        seedDate = seed;
        seedPosition = currentPosition;
        showAll();
        for (Calendar calendar : calendars) {
            if (calendar.getParent() instanceof View) {
                ((View) calendar.getParent()).requestLayout();
            }
        }
        if (onCalendarTypeChangedListener != null) {
            onCalendarTypeChangedListener.onCalendarTypeChanged(type);
        }
    }

    private void showAll() {
        for (int i = 0; i < PAGES; i++) {
            if (shownPositions[i] >= 0) {
                calendars.get(i).show(seedFor(shownPositions[i]), calendarType, weekArrayType, selectedDate);
            }
        }
    }

    private CalendarDate seedFor(int position) {
        int offset = position - seedPosition;
        return calendarType == CalendarAttr.CalendarType.MONTH
                ? seedDate.plusMonths(offset) : seedDate.plusDays(offset * Calendar.COLUMNS);
    }

    /** Told when the pages switch between month and week. */
    public interface OnCalendarTypeChanged {
        void onCalendarTypeChanged(CalendarAttr.CalendarType type);
    }
}
