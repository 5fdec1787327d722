/*
 * Declares the feedback screen's three roles: the view shows loading and results, the presenter
 * takes the submit map, and the model makes the request and answers through an HttpCallback.
 */
package net.renvonia.haoyixue.ecp.android.activity.supplyquestion;

import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface SupplyQuestionContract {
    interface Presenter {
        void addQuestion(Map<String,String> parms);
        void detach();

    }

    interface Model {
        void addQuestion(Map<String,String> parm, HttpCallback<HttpResult> callback);
    }

    interface View {
        void showloading();

        void hideloading();

        void showErrorToast(String message);

        void showSuccess(HttpResult result);
    }

}
