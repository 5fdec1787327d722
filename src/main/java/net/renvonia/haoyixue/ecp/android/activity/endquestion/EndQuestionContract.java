/*
 * Splits the end-question screen three ways: Model makes the network calls with callbacks, view
 * shows the results, and Presenter connects the two.
 */
package net.renvonia.haoyixue.ecp.android.activity.endquestion;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.QuestionPersonBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface EndQuestionContract {
    interface Model {
        void getPersonData(int pkid, HttpCallback<QuestionPersonBean> callback);

        void setScore(String jsonstring, HttpCallback<HttpResult> callback);

        void setEnd(int pkid, HttpCallback<HttpResult> callback);
    }

    interface view {
        void showloading();

        void hideloading();

        void showSuccess(QuestionPersonBean result);

        void showScoreSuccess(HttpResult result);

        void showEnd(HttpResult result);

        void showErrorToast(String message);
    }

    interface Presenter {
        void getPersonData(int pkid);

        void setScore(String jsonstring);

        void setEnd(int pkid);

        /**
         * Makes the same request as setEnd but also shows the loading mask, because it closes a
         * question with no scoring request before it.
         */
        void setEnds(int pkid);

        void detach();
    }
}
