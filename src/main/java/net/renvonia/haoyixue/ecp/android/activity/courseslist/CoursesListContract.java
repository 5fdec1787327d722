/*
 * Splits the course list into three roles: the Model fetches by workshop id and reports through a
 * callback, the Presenter drives it, and the View shows loading, errors and data.
 */
package net.renvonia.haoyixue.ecp.android.activity.courseslist;

import net.renvonia.haoyixue.ecp.android.bean.CoursesListBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface CoursesListContract {
    interface Model{
        void getData(int pk_workshop, HttpCallback<CoursesListBean> callback);
    }
    interface View{
        void showloading();
        void hideloading();
        void showErrorMessage(String message);
        void showData(CoursesListBean result);
    }
    interface Presenter{
        void getData(int pk_workshop);
        void detach();
    }
}
