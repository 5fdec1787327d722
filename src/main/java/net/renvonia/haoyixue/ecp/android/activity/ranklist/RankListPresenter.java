/*
 * Runs rank list requests for the View through RankListModel. It shows loading before each request
 * and hides it whatever the outcome. It then passes back either the list or an error message.
 */
package net.renvonia.haoyixue.ecp.android.activity.ranklist;

import net.renvonia.haoyixue.ecp.android.bean.RankListBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class RankListPresenter implements RankListContract.Presenter {
    RankListContract.View view;
    RankListContract.Model model;

    public RankListPresenter(RankListContract.View view) {
        this.view = view;
        model = new RankListModel();
    }

    @Override
    public void getRanklist(String page) {
        view.showloading();
        model.getRanklist(page, new HttpCallback<RankListBean>() {
            @Override
            public void onSuccess(RankListBean result) {
                view.hideloading();
                if (result.isSuccessful()) {
                    view.showRanklist(result);
                } else {
                    // A null or empty server message is replaced by a fixed fallback text, so a
                    // failed reply still shows some text.
                    if (result.getMessage() == null || result.getMessage().equals("")) {
                        view.showErrorMessage("服务出现点小问题!");
                    } else {
                        view.showErrorMessage(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                view.hideloading();
                // The throwable's message is shown exactly as it is.
                view.showErrorMessage(e.getMessage());
            }
        });
    }

    @Override
    public void detach() {
        // Clearing the field drops the presenter's reference to the View.
        if (view != null) {
            view = null;
        }
    }
}
