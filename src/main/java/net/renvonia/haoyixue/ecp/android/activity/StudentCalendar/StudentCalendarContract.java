/*
 * Declares the student calendar screen as three roles. The view calls the presenter with workshop
 * and person ids. The presenter shows loading and hands the call to the model. The model runs the
 * request and answers through an HttpCallback, and the presenter turns that answer into view
 * updates.
 */
package net.renvonia.haoyixue.ecp.android.activity.StudentCalendar;

import net.renvonia.haoyixue.ecp.android.bean.Attend;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.SeacchApplyBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface StudentCalendarContract {


    /**
     * Each call reports exactly one outcome through the given callback, either onSuccess with the
     * unwrapped result or onFailed.
     */
    interface Model {
        void loadDatas(int pk_workshop, int pk_person,  HttpCallback<Attend> callback);

        void addApply(int pk_workshop, int pk_person, String date,int type,HttpCallback<HttpResult> callback);

        void searchApply(int pk_workshop, int pk_person, String date,HttpCallback<SeacchApplyBean> callback);
    }

    interface Presenter {
        void loadDataAttend(int pk_workshop, int pk_person);
        void addApply(int pk_workshop, int pk_person, String date,int type);
        void searchApply(int pk_workshop, int pk_person, String date);
        void detach();
    }

    interface View {
        void showloading();
        void hideloading();
        void showDataAttend(Attend atttend);
        void showErrorMessage(String msg);
        /**
         * On submit, type echoes the apply type that was sent. On search, it is the record's
         * attend type, or -1 when no record exists.
         */
        void showSuccess(String msg,int type);
    }
}
