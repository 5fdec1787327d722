/*
 * Declares the certificate search roles: the presenter takes search text, the model fetches a
 * CertificateBean through an HttpCallback, and the view shows loading, data or an error message.
 */
package net.renvonia.haoyixue.ecp.android.activity.certificatesearch;

import net.renvonia.haoyixue.ecp.android.bean.CertificateBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface CertificateContract {
    interface View{
        void showloading();
        void hideloading();
        void showData(CertificateBean result);
        void showErrorMessage(String message);
    }

    interface Model{
        void getData(String searchtext, HttpCallback<CertificateBean> callback);
    }

    interface Presenter{
        void getData(String searchtext);
        void detach();
    }
}
