/*
 * Defines the detail screen's three requests: loading an item's entries, recording one entry's
 * score, and completing the item. Each request reports through an HttpCallback. The presenter
 * drives them, and the view shows loading, data, errors or submit success.
 */
package net.renvonia.haoyixue.ecp.android.activity.accessesinformation;

import net.renvonia.haoyixue.ecp.android.bean.AssessesInformationBean;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface AccessesInformationContract {

    interface Model {
        void getData(int pkid, HttpCallback<AssessesInformationBean> callback);
        void DoAsses(int pkid,int score,HttpCallback<HttpResult> callback);
        void submit(int pkid,HttpCallback<HttpResult> callback);
    }

    interface View {
        void showloading();

        void hideloading();

        void showData(AssessesInformationBean result);

        void showErrorMessage(String message);

        void showSubmitSuccess();

    }

    interface Presenter {
        void getData(int pkid);
        void DoAsses(int pkid,int score);
        void submit(int pkid);
        void detach();
    }

}
