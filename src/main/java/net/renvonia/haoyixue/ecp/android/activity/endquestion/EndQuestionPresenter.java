/*
 * Drives EndQuestionActivity through EndQuestionModel and turns each reply into view calls.
 * Loading the people shows and hides the mask around a single request. Handing out the reward
 * takes two requests in a chain. setScore shows the mask and, on success, leaves it up while the
 * activity calls setEnd, which hides it when its reply arrives. setEnds is the single-request
 * close used when nobody is listed. When the server's message is null or empty, failed results
 * fall back to fixed messages.
 */
package net.renvonia.haoyixue.ecp.android.activity.endquestion;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.QuestionPersonBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class EndQuestionPresenter implements EndQuestionContract.Presenter {
    EndQuestionContract.view view;
    EndQuestionContract.Model model;

    public EndQuestionPresenter(EndQuestionContract.view view) {
        this.view = view;
        this.model = new EndQuestionModel();
    }

    @Override
    public void getPersonData(int pkid) {
        view.showloading();
        model.getPersonData(pkid, new HttpCallback<QuestionPersonBean>() {
            @Override
            public void onSuccess(QuestionPersonBean result) {
                if (view == null) return;
                view.hideloading();
                if (result.isSuccessful()) {
                    view.showSuccess(result);
                } else {
                    // Null and empty messages both count as missing, so the toast never shows
                    // blank text.
                    if (result.getMessage() != null && !result.getMessage().equals("")) {
                        view.showErrorToast(result.getMessage());
                    } else {
                        view.showErrorToast("获取数据失败");
                    }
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
    public void setScore(String jsonstring) {
        view.showloading();
        model.setScore(jsonstring, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if (view == null) return;
                // hideloading is not called on success, so the mask stays up through the setEnd
                // request that showScoreSuccess starts.
                if (result.isSuccessful()) {
                    view.showScoreSuccess(result);
                } else {
                    view.hideloading();
                    if (result.getMessage() != null && !result.getMessage().equals("")) {
                        view.showErrorToast(result.getMessage());
                    } else {
                        view.showErrorToast("获取数据失败");
                    }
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
    public void setEnd(int pkid) {
        // There is no showloading here because this call follows setScore, whose mask is still
        // showing; this callback hides it on every outcome.
        model.setEnd(pkid, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if (view == null) return;
                view.hideloading();
                if (result.isSuccessful()) {
                    view.showEnd(result);
                } else {
                    if (result.getMessage() != null && !result.getMessage().equals("")) {
                        view.showErrorToast(result.getMessage());
                    } else {
                        view.showErrorToast("服务出了点小状况");
                    }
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
    public void setEnds(int pkid) {
        // This is the entry point when there are no scores to send, so it opens the mask itself
        // before the same setEnd request.
        view.showloading();
        model.setEnd(pkid, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if (view == null) return;
                view.hideloading();
                if (result.isSuccessful()) {
                    view.showEnd(result);
                } else {
                    if (result.getMessage() != null && !result.getMessage().equals("")) {
                        view.showErrorToast(result.getMessage());
                    } else {
                        view.showErrorToast("服务出了点小状况");
                    }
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
        // The activity calls this from onDestroy, after which the presenter no longer holds the
        // view.
        if (view != null) {
            view = null;
        }
    }
}
