/*
 * Declares the roles of the attendance screen: Model fetches an AttendanceBean by key into an
 * HttpCallback, Presenter starts a request and can detach, and View receives the loading, error
 * and success calls.
 */
package net.renvonia.haoyixue.ecp.android.activity.attendance;

import net.renvonia.haoyixue.ecp.android.bean.AttendanceBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class AtteandanceContract {

    interface Model{
        void getdata(int pkid,HttpCallback<AttendanceBean> callback);
    }
    interface Presenter{
        void getdata(int pkid);
        void detach();
    }
    interface View{
        void showloading();
        void hideloading();
        void showErrorMessage(String message);
        void showSuccess(AttendanceBean result);
    }
}
