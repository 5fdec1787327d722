/*
 * Coordinates the detail view with AccessesInformationModel for loading entries, scoring one entry
 * and submitting the item. Every action raises the loading mask first. Each callback lowers it,
 * then routes to showData, showSubmitSuccess or showErrorMessage, based on the bean's success flag
 * or a thrown error. The view field is the only shared state: detach nulls it, and every callback
 * checks it first.
 */
package net.renvonia.haoyixue.ecp.android.activity.accessesinformation;

import net.renvonia.haoyixue.ecp.android.bean.AssessesInformationBean;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class AccessesInformationPresenter implements AccessesInformationContract.Presenter{


    AccessesInformationContract.View view;
    AccessesInformationContract.Model model;

    public AccessesInformationPresenter(AccessesInformationContract.View iview) {
        this.view = iview;
        this.model = new AccessesInformationModel();
    }

    @Override
    public void getData(int pkid) {
        // The mask is raised on view without a null check, so getData, DoAsses and submit must
        // only be called before detach.
        view.showloading();
        model.getData(pkid,new HttpCallback<AssessesInformationBean>() {
            @Override
            public void onSuccess(AssessesInformationBean result) {
                // the view is cleared once detached
                if (view == null) return;
                view.hideloading();
                if (result.isSuccessful()) {
                    view.showData(result);
                } else {
                    view.showErrorMessage(result.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                view.showErrorMessage(e.getMessage());
            }
        });

    }

    @Override
    public void DoAsses(int pkid, int score) {
        view.showloading();
        model.DoAsses(pkid, score, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if (view == null) return;
                view.hideloading();
                // A successful score gives no feedback beyond hiding the mask; a failed one shows
                // a fixed scoring-failed text rather than the server's message.
                if (!result.isSuccessful()) {
                    view.showErrorMessage("评分失败");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                // The throwable's message is shown as is, and Throwable.getMessage can be null.
                view.showErrorMessage(e.getMessage());
            }
        });
    }

    @Override
    public void submit(int pkid) {
        view.showloading();
        model.submit(pkid, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if (view == null) return;
                view.hideloading();
                if (result.isSuccessful()) {
                    // This is the only path that tells the view about success, and it leads the
                    // screen to finish.
                    view.showSubmitSuccess();
                } else {
                    // The server's own message is dropped in favour of a fixed submit-failed text.
                    view.showErrorMessage("提交失败");
                }
            }
            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                view.showErrorMessage(e.getMessage());
            }
        });
    }

    @Override
    public void detach() {
        // After this, every pending callback returns at its view null check; the model reference
        // is kept.
        if (view != null) {
            view = null;
        }
    }
}
