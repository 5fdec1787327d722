/*
 * Mediates between the certificate screen and MyCertificateModel. getData shows the loading mask
 * and starts the request. On a reply it hides the mask and shows either the data or a toast.
 * detach nulls the view so that replies arriving after the screen closes are dropped.
 */
package net.renvonia.haoyixue.ecp.android.activity.mycertificate;

import net.renvonia.haoyixue.ecp.android.bean.MyCertificatesBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class MyCertificatePresenter implements MyCertificateContract.Presenter {
    MyCertificateContract.View view;

    MyCertificateContract.Model model;

    public MyCertificatePresenter(MyCertificateContract.View view) {
        this.view = view;
        model = new MyCertificateModel();
    }

    @Override
    public void getData() {
        view.showloading();
        model.getData(new HttpCallback<MyCertificatesBean>() {
            @Override
            public void onSuccess(MyCertificatesBean result) {
                // the view may have been detached while the request was running
                if (view == null) {
                    return;
                }
                view.hideloading();
                // A reply can arrive but be marked unsuccessful; then the server's message is
                // shown, or the fixed fallback text when the message is null.
                if(result.isSuccessful()){
                    view.showData(result);
                }else {
                    if(result.getMessage()!=null){
                        view.showErrorToast(result.getMessage());
                    }else {
                        view.showErrorToast("服务出现点小问题");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) {
                    return;
                }
                view.hideloading();
                // A failed request shows the exception's own message as the toast.
                view.showErrorToast(e.getMessage());
            }
        });
    }

    @Override
    public void detach() {
        // After this, both callbacks in getData return early without touching the view.
        if(view!=null){
            view=null;
        }
    }
}
