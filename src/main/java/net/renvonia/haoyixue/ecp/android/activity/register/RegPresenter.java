/*
 * Mediates phone binding. It shows loading, calls the model, hides loading on either outcome, and
 * routes the result to the view's success or error method.
 */
package net.renvonia.haoyixue.ecp.android.activity.register;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class RegPresenter implements RegContract.Presenter {
    RegContract.View view;
    RegContract.Model model;

    public RegPresenter(RegContract.View view) {
        this.view = view;
        this.model = new RegModel();
    }

    @Override
    public void bindPhone(String newPhoneNumber) {
        view.showloading();
        model.bindPhone(newPhoneNumber, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                view.hideloading();
                // A reply that arrives can still report a business failure. isSuccessful decides,
                // and the server's message is shown otherwise.
                if (result.isSuccessful()) {
                    view.showSuccess("绑定成功");
                } else {
                    view.showErrowMessage(result.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                view.hideloading();
                // Transport failures show the exception's own message.
                view.showErrowMessage(e.getMessage());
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
