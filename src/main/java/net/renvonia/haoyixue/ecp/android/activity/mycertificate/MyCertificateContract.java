/*
 * Declares the three roles of the certificate screen: the View shows loading, errors and data; the
 * Presenter fetches and can be detached; and the Model delivers a MyCertificatesBean through an
 * HttpCallback.
 */
package net.renvonia.haoyixue.ecp.android.activity.mycertificate;

import net.renvonia.haoyixue.ecp.android.bean.MyCertificatesBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface MyCertificateContract {


    interface View {
        void showloading();

        void hideloading();

        void showErrorToast(String message);

        void showData(MyCertificatesBean result);

    }

    interface Presenter {
        void getData();
        void detach();
    }


    interface Model {
        void getData(HttpCallback<MyCertificatesBean> callback);
    }
}
