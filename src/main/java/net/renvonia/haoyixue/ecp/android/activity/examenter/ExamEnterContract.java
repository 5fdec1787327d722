/*
 * Splits the exam-registration screen into three roles. The model makes the two network calls, and
 * the presenter runs them and decides what to show. The view only displays loading, errors, the
 * list and the outcome of a registration.
 */
package net.renvonia.haoyixue.ecp.android.activity.examenter;

import net.renvonia.haoyixue.ecp.android.bean.BooBean;
import net.renvonia.haoyixue.ecp.android.bean.ExamEnterBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface ExamEnterContract {
    interface Model{
        void getData(HttpCallback<ExamEnterBean> httpCallback);
        void setExamEnter(int pkprearrange, HttpCallback<BooBean> httpCallback);
    }
    interface View{
        void showloading();
        void hideloading();
        void showErrorMessage(String message);
        void showData(ExamEnterBean bean);
        void setExamEnterSuccess(boolean boo);
    }
    interface Presenter{
        void getData();
        void setExamEnter(int pkprearrange);
        void detach();
    }
}
