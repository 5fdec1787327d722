/*
 * Connects the access-list view to AccessListModel. Each request shows the loading mask first. On
 * reply the presenter hides the mask and then either passes a successful result to the view or
 * shows an error toast. It holds the view until detach clears it.
 */
package net.renvonia.haoyixue.ecp.android.activity.accesslist;

import net.renvonia.haoyixue.ecp.android.bean.ExamListBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class AccessListPresenter implements AccessListContract.Presenter {


    AccessListContract.View view;
    AccessListContract.Model model;

    public AccessListPresenter(AccessListContract.View view) {
        this.view = view;
        this.model = new AccessListModel();
    }

    @Override
    public void getAccessList(String dataparm, String page) {
        view.showloading();
        model.getAccessList(dataparm, page, new HttpCallback<ExamListBean>() {
            @Override
            public void onSuccess(ExamListBean result) {
                if (view == null) {
                    return;
                }
                view.hideloading();
                // A reply that arrives is not enough: when isSuccessful is false, the result's
                // message is shown, or a fixed fallback text if the message is null.
                if (result.isSuccessful()) {
                    view.showAccessList(result);
                } else {
                    if (result.getMessage() != null) {
                        view.showErrorToast(result.getMessage());
                    } else {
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
                // Network and parsing failures show the throwable's own message.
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
