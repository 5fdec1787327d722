/*
 * Connects the wrong-question View with QuestionWrongModel. Every request first shows the loading
 * mask, and both success and failure hide it before reporting. After a successful delete the View
 * calls getData again, so the two requests are chained through the View.
 */
package net.renvonia.haoyixue.ecp.android.activity.questionwrong;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.QustionWrongBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class QuestionWrongPresenter implements QuestionWrongContract.Presenter {
    QuestionWrongContract.View view;
    QuestionWrongContract.Model model;

    public QuestionWrongPresenter(QuestionWrongContract.View view) {
        this.view = view;
        model = new QuestionWrongModel();
    }

    @Override
    public void getData() {
        view.showloading();
        model.getData(new HttpCallback<QustionWrongBean>() {
            @Override
            public void onSuccess(QustionWrongBean result) {
                view.hideloading();
                // A reply can arrive yet report failure. Its message is shown when present,
                // otherwise a fixed fallback text.
                if (result.isSuccessful()) {
                    view.showData(result);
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
                view.hideloading();
                view.showErrorToast(e.getMessage());
            }
        });
    }

    @Override
    public void deleteById(int pkid) {
        view.showloading();
        model.deleteById(pkid, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                view.hideloading();
                if (result.isSuccessful()) {
                    view.showDeleteSuccess();

                } else {
                    // A failed delete always shows one fixed message, and any server message is
                    // not used.
                    view.showErrorToast("删除失败");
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
        // Clearing the field drops the presenter's reference to the View.
        if (view != null) {
            view = null;
        }
    }
}
