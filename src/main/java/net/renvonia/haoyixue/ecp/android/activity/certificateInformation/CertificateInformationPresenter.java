/*
 * Connects the certificate screen to the model: getData shows the loading mask and asks the model
 * for the certificate, and when the reply arrives it hides the mask and shows either the data or
 * an error. detach nulls the view, and both callbacks return early when it is null, which is how
 * results that arrive after the screen closes are dropped.
 */
package net.renvonia.haoyixue.ecp.android.activity.certificateInformation;

import net.renvonia.haoyixue.ecp.android.bean.CertificateInforBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

/**
 *功能：证书详情
 */
public class CertificateInformationPresenter implements CertificateInformationContract.Presenter {
    CertificateInformationContract.View view;
    CertificateInformationContract.Model model;

    public CertificateInformationPresenter(CertificateInformationContract.View view) {
        this.view = view;
        model = new CertificateInformationModel();
    }

    @Override
    public void getData(int  pkid) {
        view.showloading();
        model.getData( pkid, new HttpCallback<CertificateInforBean>() {
            @Override
            public void onSuccess(CertificateInforBean result) {
                // 页面已销毁
                if (view == null) {
                    return;
                }
                view.hideloading();
                // An unsuccessful reply shows the server's message, or a generic one when that
                // message is null.
                if (result.isSuccessful()) {
                    view.showData(result);
                } else {
                    if (result.getMessage() != null) {
                        view.showErrorMessage(result.getMessage());
                    } else {
                        view.showErrorMessage("服务出现点小问题!");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) {
                    return;
                }
                view.hideloading();
                // A failure uses the throwable's message as the toast text.
                view.showErrorMessage(e.getMessage());
            }
        });
    }

    @Override
    public void detach() {
        if (view != null) {
            view = null;
        }
    }
}
