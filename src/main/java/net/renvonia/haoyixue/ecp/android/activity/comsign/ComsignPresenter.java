/*
 * Mediates between the sign-apply screen and ComsignModel: each action shows the loading mask,
 * calls the model, and on reply hides the mask and reports data, a success message or an error
 * toast. Both actions share the view and model fields set in the constructor.
 */
package net.renvonia.haoyixue.ecp.android.activity.comsign;

import net.renvonia.haoyixue.ecp.android.bean.ComSignBean;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class ComsignPresenter implements ComsignContract.Presenter {


    ComsignContract.View view;
    ComsignContract.Model model;

    public ComsignPresenter(ComsignContract.View view) {
        this.view = view;
        this.model = new ComsignModel();
    }

    @Override
    public void getData(int pk_workshop) {
        view.showloading();
        model.getData(pk_workshop, new HttpCallback<ComSignBean>() {
            @Override
            public void onSuccess(ComSignBean result) {
                if (view == null) return;
                view.hideloading();
                if (result.isSuccessful()) {
                    view.showSuccessData(result);

                } else {
                    // The server's own message is shown as is; there is no fallback text on this
                    // path.
                    view.showErrorToast(result.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                view.showErrorToast(e.getMessage());
            }
        });
    }

    @Override
    public void approve(int pkid, int apply_state) {
        view.showloading();
        model.approve(pkid, apply_state, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if (view == null) return;
                view.hideloading();
                if (result.isSuccessful()) {
                    // A successful approval shows a fixed success text; the activity then reloads
                    // the list from showSuccessMessage.
                    view.showSuccessMessage("操作成功");
                } else {
                    // A reply that is not successful shows a fixed failure text rather than the
                    // server message.
                    view.showErrorToast("操作失败");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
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
