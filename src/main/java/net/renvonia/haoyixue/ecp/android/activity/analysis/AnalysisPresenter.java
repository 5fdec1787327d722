/*
 * Connects AnalysisActivity to AnalysisModel. getdata shows the loading mask and starts the
 * request. When the request returns, it hides the mask and routes the bean to showSuccess or
 * showErrorMessage. The view reference is the only shared state: detach sets it to null, and both
 * callbacks return early when it is.
 */
package net.renvonia.haoyixue.ecp.android.activity.analysis;

import net.renvonia.haoyixue.ecp.android.bean.AnalysisBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class AnalysisPresenter implements AnalysisContract.Presenter {
    AnalysisContract.View view;
    AnalysisContract.Model model;

    public AnalysisPresenter(AnalysisContract.View view) {
        this.view = view;
        model = new AnalysisModel();
    }

    @Override
    public void getdata(int pkid) {
        view.showloading();
        model.getdata(pkid, new HttpCallback<AnalysisBean>() {
            @Override
            public void onSuccess(AnalysisBean result) {
                // the view may have been detached while the request was running
                if (view == null)
                    return;
                view.hideloading();
                // A delivered response can still be a failure; isSuccessful decides, and a null or
                // empty message falls back to a generic error text.
                if (result.isSuccessful()) {
                    view.showSuccess(result);
                } else {
                    if (result.getMessage() != null && !result.getMessage().equals("")) {
                        view.showErrorMessage(result.getMessage());
                    } else {
                        view.showErrorMessage("获取数据失败");
                    }
                }

            }

            @Override
            public void onFailed(Throwable e) {
                // Same detached check as onSuccess, so a failed request after onDestroy shows no
                // toast.
                if (view == null)
                    return;
                view.hideloading();
                // The exception's own message is shown as the error text.
                view.showErrorMessage(e.getMessage());
            }
        });
    }

    @Override
    public void detach() {
        // Setting the view to null is what makes the pending callbacks above return without
        // touching the view.
        if (view != null)
            view = null;
    }
}
