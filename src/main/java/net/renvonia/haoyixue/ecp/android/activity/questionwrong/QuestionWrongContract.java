/*
 * Declares the three roles of the wrong-question screen. The View shows loading, errors, data and
 * delete success. The Model performs the fetch and delete requests and reports through
 * HttpCallback. The Presenter links the two and can be told to detach.
 */
package net.renvonia.haoyixue.ecp.android.activity.questionwrong;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.QustionWrongBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface QuestionWrongContract {
    interface View {
        void showloading();

        void hideloading();

        void showErrorToast(String message);

        void showData(QustionWrongBean result);

        void showDeleteSuccess();

    }

    interface Model {
        void getData(HttpCallback<QustionWrongBean> callback);
        void deleteById(int pkid,HttpCallback<HttpResult>callback);
    }

    interface Presenter {
        void getData();
        void deleteById(int pkid);
        void detach();
    }
}
