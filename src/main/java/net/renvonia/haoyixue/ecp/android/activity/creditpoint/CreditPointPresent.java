/*
 * Connects a credit-point View to CreditPointModel for both the list and the detail requests. Each
 * request shows loading, then hides it when the callback returns. A successful bean goes to
 * showSuccessData; otherwise an error toast is shown. Server-declared failures prefer the bean's
 * message and fall back to fixed text, while transport errors show the throwable's message. detach
 * drops the View reference.
 */
package net.renvonia.haoyixue.ecp.android.activity.creditpoint;

import net.renvonia.haoyixue.ecp.android.bean.CreditPointBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class CreditPointPresent implements CreditPointContract.Present {

    CreditPointContract.View view;

    CreditPointContract.Model model;

    public CreditPointPresent(CreditPointContract.View  view) {
        this.view = view;
        // The model is created here, so each presenter has its own CreditPointModel.
        model = new CreditPointModel();

    }



    @Override
    public void loadData(String pk_project) {
        view.showloading();
        model.loadData(pk_project, new HttpCallback<CreditPointBean>() {
            @Override
            public void onSuccess(CreditPointBean result) {
                // The mask is hidden before branching, so it clears on both success and a
                // server-declared failure.
                view.hideloading();
                if (result.isSuccessful()) {
                    view.showSuccessData(result);
                }else{
                    // The server message is used only when it is non-null and non-empty. Otherwise
                    // a fixed fallback text is shown, so a server-declared failure never produces
                    // an empty toast.
                    if(result.getMessage()!=null&&!result.getMessage().equals("")){
                        view.showErrorToast(result.getMessage());
                    }else{
                        view.showErrorToast("服务出现了小问题!");
                    }

                }
            }
            @Override
            public void onFailed(Throwable e) {
                view.hideloading();
                // The throwable's message is used as is and may be null.
                view.showErrorToast(e.getMessage());
            }
        });
    }

    @Override
    public void loadDetailData(String pk_project, int pk_person) {
        view.showloading();
        model.loadDetailData(pk_project,pk_person, new HttpCallback<CreditPointBean>() {
            @Override
            public void onSuccess(CreditPointBean result) {
                view.hideloading();
                if (result.isSuccessful()) {
                    view.showSuccessData(result);
                }else{
                    if(result.getMessage()!=null&&!result.getMessage().equals("")){
                        view.showErrorToast(result.getMessage());
                    }else{
                        view.showErrorToast("服务出现了小问题!");
                    }

                }
            }
            @Override
            public void onFailed(Throwable e) {
                view.hideloading();
                view.showErrorToast(e.getMessage());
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
