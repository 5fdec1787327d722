/*
 * Declares the three roles of the job-course screen: Model fetches a course page for a job type
 * and pkid and reports through HttpCallback, Presenter drives that request and is detached on
 * teardown, and View shows loading state, errors and course data.
 */
package net.renvonia.haoyixue.ecp.android.activity.jobinformation;

import net.renvonia.haoyixue.ecp.android.bean.JobinforBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface JobinformationContract {

    interface Model {
        void getCourseList(int pktype, int pkid, String page, HttpCallback<JobinforBean> callback);
    }

    interface View {
        /**
         * 显示加载
         */
        void showloading();

        /**
         * 隐藏加载
         */
        void hideloading();

        /**
         * 显示接口错误信息
         */
        void showErroMessage(String message);

        /**
         * 显示课程数据
         */
        void showDataSuccess(JobinforBean data);

    }

    interface Presenter {
        void getCourseList(int pktype, int pkid, String page);

        void detach();
    }

}
