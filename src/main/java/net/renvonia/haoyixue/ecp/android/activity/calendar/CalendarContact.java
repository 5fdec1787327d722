/*
 * Declares the contract between the calendar screen, its presenter and the network model. The
 * model reports each request through an HttpCallback, and the presenter turns those results into
 * calls on the view. The presenter must be attached to a view before loadData or deleteEvent.
 * Event maps are keyed by date string, each holding that day's events.
 */
package net.renvonia.haoyixue.ecp.android.activity.calendar;

import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.CalendarEvent;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface CalendarContact {
    interface Model {
        void deleteEvent(String username, int pk_course, HttpCallback<Boolean> callback);

        void loadData(HttpCallback<Map<String, List<CalendarEvent>>> callback);
    }

    interface View {

        void showLoading();

        void hideLoading();

        void showErrorToast(String msg);

        void refreshCalendarView(Map<String, List<CalendarEvent>> event);

        void deleteEventSuccess(CalendarEvent calendarEvent);
    }

    interface Presenter {
        void loadData();

        void detach();

        void attach(View view);

        void deleteEvent(CalendarEvent calendarEvent,String username);
    }
}
