/*
 * Stand-in for the ldf calendar library (com.ldf.calendar), which no Maven registry serves: the
 * base of the app's day renderers. It is the cell itself: a RelativeLayout holding the inflated
 * layoutResource, placed in the calendar's grid. Subclasses find their views in it, show the day in
 * refreshContent and make new cells in copy.
 */
package com.ldf.calendar.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ldf.calendar.interf.IDayRenderer;

public abstract class DayView extends RelativeLayout implements IDayRenderer {

    /** The cell's day, set before each refreshContent. */
    protected Day day;
    protected Context context;
    protected int layoutResource;

    public DayView(Context context, int layoutResource) {
        super(context);
        this.context = context;
        this.layoutResource = layoutResource;
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    @Override
    public void setDay(Day day) {
        this.day = day;
    }

    /** Subclasses show the day and then call this; the cell is a live view, so nothing is left to do. */
    @Override
    public void refreshContent() throws Exception {
    }
}
