/*
 * Drives certificate search: it shows the loading mask, asks the model for data, then hides the
 * mask and routes the reply to the view as data or as an error message.
 */
package net.renvonia.haoyixue.ecp.android.activity.certificatesearch;

import net.renvonia.haoyixue.ecp.android.bean.CertificateBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class CertificatePresenter implements CertificateContract.Presenter {


    CertificateContract.View view;
    CertificateContract.Model model;

    public CertificatePresenter(CertificateContract.View view) {
        this.view = view;
        this.model = new CertificateModel();
    }

    @Override
    public void getData(String searchtext) {
        view.showloading();
        model.getData(searchtext, new HttpCallback<CertificateBean>() {
            @Override
            public void onSuccess(CertificateBean result) {
                // The mask is hidden first on both the reply and the failure path, so it does not
                // stay up once the model calls back.
                view.hideloading();
                if (result.isSuccessful()) {
                    view.showData(result);
                } else {
                    // A failed reply with no message falls back to a fixed notice, so this branch
                    // always passes non-null text to the view.
                    if (result.getMessage() != null) {
                        view.showErrorMessage(result.getMessage());
                    } else {
                        view.showErrorMessage("服务出现点小问题！");
                    }

                }
            }

            @Override
            public void onFailed(Throwable e) {
                view.hideloading();
                view.showErrorMessage(e.getMessage());
            }
        });

    }

    @Override
    public void detach() {
        // Clears the view reference so the presenter no longer holds the screen.
        if (view != null) {
            view = null;
        }
    }
}
