/*
 * Defines the roles of the training-schedule screen: the presenter drives a single fetch, the
 * model reports its result through an HttpCallback, and the view receives the loading toggles and
 * then either the result or an error text.
 */
package net.renvonia.haoyixue.ecp.android.activity.traindate;

import net.renvonia.haoyixue.ecp.android.bean.TraindateBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface TraindateContract {
    interface View {
        void showloading();

        void hideloading();

        void showSuccess(TraindateBean result);

        void showErrorMessage(String message );

    }

    interface Model {
        void getdata(int pkChatroom, String page,HttpCallback<TraindateBean> httpCallback);
    }

    interface Presenter {
        void getdata(int pkChatroom, String page);
        void detach();
    }
}
