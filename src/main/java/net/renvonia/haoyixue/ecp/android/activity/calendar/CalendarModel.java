/*
 * Performs the two calendar requests through Retrofit and RxJava, subscribing on the IO scheduler
 * and delivering results to an HttpCallback on the Android main thread. loadData reads the raw
 * response, takes the resultBean.data object and converts it into a map from date string to
 * events. deleteEvent posts the user name and course key and reports the server's success flag.
 * Errors from the request, and exceptions thrown while handling a response, reach the callback's
 * onFailed.
 */
package net.renvonia.haoyixue.ecp.android.activity.calendar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.CalendarEvent;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;
import net.renvonia.haoyixue.ecp.android.netmodel.CalendarCourse;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;

import okhttp3.ResponseBody;

class CalendarModel implements CalendarContact.Model {

    @Override
    public void deleteEvent(String username, int pk_course, final HttpCallback<Boolean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("pk_courses", String.valueOf(pk_course));
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<HttpResult>> observable = apiService.deleteCalendarEvents(params);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void accept(DXHttpResult<HttpResult> reply) throws Exception {
                        HttpResult result = reply.getResultBean();
                        boolean successful = result.isSuccessful();
                        if (successful) {
                            callback.onSuccess(successful);
                        } else {
                            callback.onFailed(new Throwable(result.getMessage()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFailed(throwable);
                    }
                });
    }

    @Override
    public void loadData(final HttpCallback<Map<String, List<CalendarEvent>>> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<ResponseBody> observable = apiService.getCalendarEvents();
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The body is read and parsed on the main thread, since observeOn comes
                        // before subscribe. If resultBean is missing, the chained call throws, and
                        // RxJava hands that exception to the error consumer below, so the callback
                        // gets onFailed.
                        String string = responseBody.string();
                        JSONObject object = JSON.parseObject(string).getJSONObject("resultBean")
                                .getJSONObject("data");
                        callback.onSuccess(parseJson(object));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFailed(throwable);
                    }
                });
    }

    /**
     * Groups both kinds of pending course by end date, formatted by StringUtil.getTimeWithSign
     * into the map key. Entries from noNotify become REMIND events and those from psnNoReg become
     * JOIN events. Because reminders are added first, they come before join items within one day.
     * For example, two noNotify entries and one psnNoReg entry ending on the same day give one key
     * whose list is REMIND, REMIND, JOIN.
     */
    private Map<String, List<CalendarEvent>> parseJson(JSONObject object) {
        CalendarCourse calendarCourse = JSONObject.toJavaObject(object, CalendarCourse.class);
        List<CalendarCourse.NoNotifyBean> noNotify = calendarCourse.getNoNotify();
        List<CalendarCourse.PsnNoRegBean> psnNoReg = calendarCourse.getPsnNoReg();
        Map<String, List<CalendarEvent>> event = new HashMap<>();
        for (int i = 0; i < noNotify.size(); i++) {
            CalendarCourse.NoNotifyBean notifyBean = noNotify.get(i);
            String allDate = StringUtil.getTimeWithSign(notifyBean.getDateof_end());
            CalendarEvent calendarEvent = new CalendarEvent();
            calendarEvent.setCourseName(notifyBean.getCourse_name());
            calendarEvent.setPkid(notifyBean.getPkid());
            calendarEvent.setSeq(notifyBean.getSeq());
            calendarEvent.setEventType(CalendarEvent.EventType.REMIND);
            // The first event for a date creates its list; later events on the same date are
            // appended to it.
            if (event.containsKey(allDate)) {
                event.get(allDate).add(calendarEvent);
            } else {
                List<CalendarEvent> list = new ArrayList<>();
                list.add(calendarEvent);
                event.put(allDate, list);
            }
        }
        for (CalendarCourse.PsnNoRegBean noRegBean : psnNoReg) {
            String allDate = StringUtil.getTimeWithSign(noRegBean.getDateof_end());
            CalendarEvent calendarEvent = new CalendarEvent();
            calendarEvent.setCourseName(noRegBean.getCourse_name());
            calendarEvent.setPkid(noRegBean.getPkid());
            calendarEvent.setSeq(noRegBean.getSeq());
            calendarEvent.setEventType(CalendarEvent.EventType.JOIN);
            if (event.containsKey(allDate)) {
                event.get(allDate).add(calendarEvent);
            } else {
                List<CalendarEvent> list = new ArrayList<>();
                list.add(calendarEvent);
                event.put(allDate, list);
            }
        }
        return event;
    }
}
