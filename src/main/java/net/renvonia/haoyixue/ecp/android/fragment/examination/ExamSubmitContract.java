/*
 * Declares the view, presenter and model roles for submitting exam answers and for saving a
 * question to the wrong-question list. The presenter drives the view's loading, refresh and error
 * calls. The model reports answer submissions through its nested Callback and the wrong-question
 * save through HttpCallback.
 */
package net.renvonia.haoyixue.ecp.android.fragment.examination;

import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.ExamSubmit;
import net.renvonia.haoyixue.ecp.android.bean.IntBean;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface ExamSubmitContract {

    interface View {

        void showLoading();

        void hideLoading();

        void refreshExam(ExamSubmit examSubmit);

        void showErrorToast(String msg);
    }

    interface Presenter {

        void submitAnswer(ExamSubmit examSubmit);

        void dosaveQuestionwrong(Map<String, String> parm);

    }

    interface Model {

        void submitAnswer(ExamSubmit examSubmit, Callback callback);

        void dosubmitPractic(ExamSubmit examSubmit, Callback callback);

        void dosubmitAnswer(ExamSubmit examSubmit, Callback callback);

        interface Callback {

            void onSuccess();

            /**
             * Carries the business error whose message the presenter shows.
             */
            void onFailed(BusiException e);
        }


        /**
         * 保存错题
         */
        void dosaveQuestionwrong(Map<String, String> parm, HttpCallback<IntBean> callback);
    }

}
