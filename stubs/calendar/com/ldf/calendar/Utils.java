/*
 * Stand-in for the ldf calendar library (com.ldf.calendar), which no Maven registry serves: the
 * calendar's helpers. It holds the list of marked dates that the calendar adapter is given and the
 * day renderers read.
 */
package com.ldf.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class Utils {

    private static List<String> markData = new ArrayList<>();
    private static final Map<View, View.OnLayoutChangeListener> FOLLOWERS = new WeakHashMap<>();

    private Utils() {
    }

    /**
     * The marked dates, in CalendarDate.toString() form: the list last given to
     * CalendarViewAdapter.setMarkData itself, so changes to it show at the next redraw.
     */
    public static List<String> loadMarkData() {
        return markData;
    }

    /** Keeps the list (not a copy) as the marked dates. */
    public static void setMarkData(List<String> data) {
        markData = data != null ? data : new ArrayList<String>();
    }

    public static int dpi2px(Context context, float dpi) {
        return (int) (dpi * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Moves child (the list under the calendar) so that its top is y pixels below the top of
     * parent, over duration milliseconds, and keeps it there when the layout changes (e.g. when
     * the calendar above it shrinks to one week or grows back).
     */
    public static void scrollTo(ViewGroup parent, final View child, final int y, int duration) {
        View.OnLayoutChangeListener old = FOLLOWERS.remove(child);
        if (old != null) {
            child.removeOnLayoutChangeListener(old);
        }
        child.animate().translationY(y - child.getTop()).setDuration(duration).start();
        View.OnLayoutChangeListener follower = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (top != oldTop) {
                    v.animate().cancel();
                    v.setTranslationY(y - top);
                }
            }
        };
        child.addOnLayoutChangeListener(follower);
        FOLLOWERS.put(child, follower);
    }
}
