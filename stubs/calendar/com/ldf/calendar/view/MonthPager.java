/*
 * Stand-in for the ldf calendar library (com.ldf.calendar), which no Maven registry serves: the
 * ViewPager of calendar pages. Its height is the one set with setViewHeight (6 rows of cells), or
 * one cell row while its CalendarViewAdapter shows weeks. Page changes are reported through the
 * ViewPager's OnPageChangeListener.
 */
package com.ldf.calendar.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;

public class MonthPager extends ViewPager {

    /** The page showing today's month when the pager opens; pages before it are past months. */
    public static final int CURRENT_DAY_INDEX = 1000;

    private int viewHeight;

    public MonthPager(Context context) {
        super(context);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Height of a month page, in pixels. */
    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
        requestLayout();
    }

    public int getViewHeight() {
        return viewHeight;
    }

    /** Height of one row of day cells. */
    public int getCellHeight() {
        return viewHeight / Calendar.ROWS;
    }

    /** The row of the selected day on the current page, 0 when that page does not show it. */
    public int getRowIndex() {
        if (!(getAdapter() instanceof CalendarViewAdapter)) {
            return 0;
        }
        CalendarViewAdapter adapter = (CalendarViewAdapter) getAdapter();
        return adapter.getPagers().get(getCurrentItem() % adapter.getPagers().size()).getSelectedRowIndex();
    }

    public int getCurrentPosition() {
        return getCurrentItem();
    }

    /**
     * Shows the page at once: a jump of many months (as to CURRENT_DAY_INDEX) is not animated, and
     * the reused pages are laid out again once the pager has placed them at their new positions.
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, Math.abs(item - getCurrentItem()) <= 1);
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    /** Moves offset pages (months, or weeks in week mode) from the current one. */
    public void selectOtherMonth(int offset) {
        setCurrentItem(getCurrentItem() + offset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewHeight > 0) {
            boolean week = getAdapter() instanceof CalendarViewAdapter
                    && ((CalendarViewAdapter) getAdapter()).getCalendarType() == CalendarAttr.CalendarType.WEEK;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(week ? getCellHeight() : viewHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
