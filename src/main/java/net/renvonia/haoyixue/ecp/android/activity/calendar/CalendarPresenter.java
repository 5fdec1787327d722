/*
 * Connects the calendar view to CalendarModel. Each request shows the loading mask first, hides it
 * on either outcome, then forwards the result or the error message. Callbacks check for a null
 * view, so results arriving after detach are dropped. attach must be called before loadData or
 * deleteEvent, because both use the view at once.
 */
package net.renvonia.haoyixue.ecp.android.activity.calendar;

import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.CalendarEvent;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class CalendarPresenter implements CalendarContact.Presenter {

    private CalendarContact.View view;
    private CalendarContact.Model model;

    public CalendarPresenter() {
        model = new CalendarModel();
    }

    @Override
    public void loadData() {
        view.showLoading();
        model.loadData(new HttpCallback<Map<String, List<CalendarEvent>>>() {
            @Override
            public void onSuccess(Map<String, List<CalendarEvent>> eventMap) {
                if (view != null) {
                    view.hideLoading();
                    view.refreshCalendarView(eventMap);
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (view != null) {
                    view.hideLoading();
                    view.showErrorToast(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void detach() {
        view = null;
    }

    @Override
    public void attach(CalendarContact.View view) {
        this.view = view;
    }

    @Override
    public void deleteEvent(final CalendarEvent event, String username) {
        view.showLoading();
        // The event's pkid is sent as the course key. On success the same event object is handed
        // back, so the view can remove it from its lists.
        model.deleteEvent(username, event.getPkid(), new HttpCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                if (view != null) {
                    view.hideLoading();
                    view.deleteEventSuccess(event);
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (view != null) {
                    view.hideLoading();
                    view.showErrorToast(throwable.getMessage());
                }
            }
        });
    }
}
