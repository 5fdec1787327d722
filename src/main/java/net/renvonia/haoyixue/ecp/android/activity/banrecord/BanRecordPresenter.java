/*
 * Coordinates the ban-record screen. getData shows the loading state and asks the model for data.
 * On the main-thread callback it hides loading, then shows either the result or a toast. The view
 * reference is the only shared state, and detach sets it to null so that callbacks arriving later
 * do nothing.
 */
package net.renvonia.haoyixue.ecp.android.activity.banrecord;

import net.renvonia.haoyixue.ecp.android.bean.BanRecordBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class BanRecordPresenter implements BanRecordContract.Presenter {

    private BanRecordContract.Model model;
    private BanRecordContract.View view;

    public BanRecordPresenter(BanRecordContract.View view) {
        this.view = view;
        this.model = new BanRecordModel();
    }

    @Override
    public void getData() {
        view.showloading();
        model.getData(new HttpCallback<BanRecordBean>() {
            @Override
            public void onSuccess(BanRecordBean result) {
                // the view may have been detached while the request was running
                if (view == null) {
                    return;
                }
                view.hideloading();
                // A response that arrives but reports failure gets a fixed message. Transport
                // failures in onFailed show the exception's own message instead.
                if (result.isSuccessful()) {
                    view.showData(result);
                } else {
                    view.showErrorToast("服务器出现点小问题");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) {
                    return;
                }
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
