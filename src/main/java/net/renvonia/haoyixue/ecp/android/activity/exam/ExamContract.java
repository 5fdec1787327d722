/*
 * Contract tying the exam list screen's three load paths together: the presenter asks the model
 * for one of three lists, the model reports through an HttpCallback, and the presenter forwards
 * the outcome to the view's matching show method or to its error method.
 */
package net.renvonia.haoyixue.ecp.android.activity.exam;

import net.renvonia.haoyixue.ecp.android.bean.ExamListBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface ExamContract {
    interface Model {
        void loadSurveyData(HttpCallback<ExamListBean> mCallback);
        void loadExaminData(HttpCallback<ExamListBean> mCallback);
        void loadPraticData(HttpCallback<ExamListBean> mCallback);
    }

    interface View {
        void showloading();
        void hideloading();
        void showSurveyData(ExamListBean result);
        void showExaminData(ExamListBean result);
        void showPraticData(ExamListBean result);
        void showErroMessage(String message);
    }

    interface Presenter {
        void loadSurveyData();
        void loadExaminData();
        void loadPraticData();
        void detach();
    }
}
