/*
 * Fetches the course list with a GET call to the "getCourseList" operation of
 * "coursePortalService", sending no parameters. It converts each element of resultBean.data into a
 * RequiredCourse with fastjson and passes the whole list to the contract callback. A failure is
 * handed on unchanged as the BusiException supplied by ServiceCaller. The start and finish hooks
 * do nothing, so all view feedback is left to the presenter.
 */
package net.renvonia.haoyixue.ecp.android.activity.requiredcourse.list;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.RequiredCourse;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.rpc.Method;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCallerCallback;

public class CourseListModel implements CourseListContract.Model {

    @Override
    public void loadData(final CourseListContract.Callback callback) {

        ServiceCaller.callCommonService("coursePortalService", "getCourseList", null, Method.GET, new ServiceCallerCallback() {
            @Override
            public void onStartRequest() {

            }

            @Override
            public void onFailure(JSONObject rawJSON, BusiException be) {
                callback.onFailed(be);
            }

            @Override
            public void onSuccess(JSONObject rawJSON) {
                // The response must hold a resultBean object that contains a data array. An empty
                // array produces an empty list, which is still delivered through onSuccess.
                JSONArray array = rawJSON.getJSONObject("resultBean").getJSONArray("data");
                List<RequiredCourse> courses = new ArrayList<>();

                for (int i = 0; i < array.size(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    // Fields are mapped by name onto RequiredCourse, and the list keeps the
                    // server's array order.
                    RequiredCourse course = JSONObject.toJavaObject(object, RequiredCourse.class);
                    courses.add(course);
                }

                callback.onSuccess(courses);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
