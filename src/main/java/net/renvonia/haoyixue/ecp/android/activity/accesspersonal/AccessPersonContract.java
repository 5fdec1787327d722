/*
 * Declares the view, model and presenter roles for the assessment list. The presenter turns
 * getAccessList into a model call with an HttpCallback and reports through the view's loading,
 * error and list methods.
 */
package net.renvonia.haoyixue.ecp.android.activity.accesspersonal;

import net.renvonia.haoyixue.ecp.android.bean.ExamListBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface AccessPersonContract {
    interface View{

        void showloading();

        void hideloading();

        void showErrorToast(String s);

        void showAccessList(ExamListBean result);
    }

    interface Model{

        void getAccessList(String dataparm,String page,HttpCallback<ExamListBean> callback);

    }

    interface Presenter{

        void getAccessList(String dataparm,String page);

        void detach();
    }


}
