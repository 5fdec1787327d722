/*
 * A RecyclerView subclass with only a Context constructor, so it is built in code rather than
 * inflated from XML; touches go unchanged to the base class.
 */
package net.renvonia.haoyixue.ecp.android.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

public class ExamRecyclerView extends RecyclerView {
    public ExamRecyclerView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return super.onTouchEvent(e);
    }
}
