/*
 * Defines the three roles of the access-list screen: a Model that fetches an ExamListBean for a
 * period string and page through an HttpCallback, a View that shows loading, errors and the list,
 * and a Presenter that links them.
 */
package net.renvonia.haoyixue.ecp.android.activity.accesslist;

import net.renvonia.haoyixue.ecp.android.bean.ExamListBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface AccessListContract {

    interface Model {
        void getAccessList(String dataparm, String page, HttpCallback<ExamListBean> callback);
    }


    interface View {
        void showloading();

        void hideloading();

        void showErrorToast(String message);

        void showAccessList(ExamListBean obj);


    }


    interface Presenter {
        void getAccessList(String dataparm, String page);

        void detach();
    }
}
