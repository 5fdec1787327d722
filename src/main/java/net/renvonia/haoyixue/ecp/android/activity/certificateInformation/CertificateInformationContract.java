/*
 * Declares the three roles of the certificate detail screen: the View shows loading, errors and
 * data, the Presenter fetches by certificate id and can be detached, and the Model delivers the
 * result through an HttpCallback.
 */
package net.renvonia.haoyixue.ecp.android.activity.certificateInformation;

import net.renvonia.haoyixue.ecp.android.bean.CertificateInforBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

/**
 *功能：证书详情
 */
public interface CertificateInformationContract {
    interface Presenter {
        void getData(int  pkid);
        void detach();
    }

    interface View {
        void showloading();

        void hideloading();

        void showErrorMessage(String message);
        void showData(CertificateInforBean result);
    }

    interface Model {
        void getData(int pkid,HttpCallback<CertificateInforBean> callback);
    }
}
