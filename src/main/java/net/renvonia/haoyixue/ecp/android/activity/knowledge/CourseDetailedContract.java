/*
 * Groups the Model, View and Presenter interfaces of the course detail screen. Model calls report
 * through callbacks. Presenter methods return nothing and push every result to the View instead.
 */
package net.renvonia.haoyixue.ecp.android.activity.knowledge;

import net.renvonia.haoyixue.ecp.android.bean.CourseDetail;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.ThumbSuccess;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface CourseDetailedContract {

    interface Model{

        /**
         * In the shipped model a pk_workshop of 0 means no workshop and is not sent.
         */
        void loadData(int pkCourse, int pk_workshop,HttpCallback<CourseDetail.DataBean> callback);

        void addReadRecord(int pkid, int pk_workshop,HttpCallback<HttpResult> callback);

        void toggleThumb(int pkCourse, boolean isAgree,HttpCallback<ThumbSuccess> callback);
    }

    interface View{

        void showErrorToast(String msg);

        void showLoading();

        void hideLoading();

        void showCourse(CourseDetail.DataBean data);

        void updateThumbCount(int count);

        void showErrorView();
    }

    interface Presenter{

        void loadData(int pkCourse, int pk_workshop);

        void addReadRecord(int pkid, int pk_workshop);

        void toggleThumb(int pkid, boolean isAgree);

        /**
         * Must be called when the view goes away, so pending responses are not delivered to it.
         */
        void detach();

    }
}
