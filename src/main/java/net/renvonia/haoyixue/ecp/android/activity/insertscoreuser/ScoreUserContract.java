/*
 * Contract linking ChooseUserScoreActivity to its presenter and model. The presenter's
 * searchScoreUser passes the search text and page parameter string to the model, whose callback
 * delivers a ChooseScoreStudent to showData.
 */
package net.renvonia.haoyixue.ecp.android.activity.insertscoreuser;

import net.renvonia.haoyixue.ecp.android.bean.ChooseScoreStudent;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface ScoreUserContract {

    interface View {

        void showData(ChooseScoreStudent result);

        void showErrorView();

        void showErrorToast(String msg);

        void showLoading();

        void hideLoading();
    }

    interface Model {

        void searchScoreUser(String searchText, String pageParam, HttpCallback<ChooseScoreStudent> callback);
    }

    interface Presenter {

        void searchScoreUser(String searchText,String pageParam);

        void detach();
    }
}
