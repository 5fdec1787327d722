/*
 * Declares the view, presenter and model roles for the ban-record screen. The presenter drives the
 * view's loading and result methods and gets its data from the model through an HttpCallback.
 */
package net.renvonia.haoyixue.ecp.android.activity.banrecord;

import net.renvonia.haoyixue.ecp.android.bean.BanRecordBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface BanRecordContract {
    interface View {
        void showloading();

        void hideloading();

        void showData(BanRecordBean result);

        void showErrorToast(String message);
    }

    interface Presenter {
        void getData();

        void detach();
    }

    interface Model {
        void getData(HttpCallback<BanRecordBean> callback);
    }
}
