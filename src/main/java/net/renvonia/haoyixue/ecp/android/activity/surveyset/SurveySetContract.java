/*
 * Declares the roles of the practice settings screen. The presenter loads, saves and searches, and
 * the model runs each of these as an asynchronous request that answers through an HttpCallback.
 * The view shows loading, the loaded data, search results, success or an error message.
 */
package net.renvonia.haoyixue.ecp.android.activity.surveyset;

import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.SearchExamBean;
import net.renvonia.haoyixue.ecp.android.bean.SurveySetBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface SurveySetContract {

    interface Presenter {
        void getData();

        void saveData(Map<String,String> parms);

        void searchData(String code);

        void detach();

    }

    interface Model {
        void getData(HttpCallback<SurveySetBean> callback);

        void saveData(Map<String,String> parm, HttpCallback<HttpResult> callback);

        void searchData(String code, HttpCallback<SearchExamBean> callback);

    }

    interface View {
        void showloading();

        void hideloading();

        /**
         * Takes no argument, because a save only reports that it worked.
         */
        void showSuccess();

        void showErrorToast(String message);

        void showData(SurveySetBean result);

        void showSearchData(SearchExamBean result);

    }

}
