/*
 * Stand-in for the ldf calendar library (com.ldf.calendar), which no Maven registry serves: how a
 * day cell stands on its page.
 */
package com.ldf.calendar.component;

public enum State {
    /** A day of the page's month (every day of a week page). */
    CURRENT_MONTH,
    /** A day of the month before, filling the first row of a month page. */
    PAST_MONTH,
    /** A day of the month after, filling the last rows of a month page. */
    NEXT_MONTH,
    /** The selected day. */
    SELECT
}
