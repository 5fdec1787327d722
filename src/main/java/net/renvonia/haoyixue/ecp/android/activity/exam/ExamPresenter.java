/*
 * Sits between the exam list screen and ExamModel. Each load method shows the loading mask and
 * starts the matching model request. In its callback it hides the mask and routes the bean to the
 * matching show method or to an error message. The view reference is the only shared state; detach
 * clears it, so callbacks that arrive later return early instead of updating a screen that is
 * gone.
 */
package net.renvonia.haoyixue.ecp.android.activity.exam;

import net.renvonia.haoyixue.ecp.android.bean.ExamListBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class ExamPresenter implements ExamContract.Presenter {
    /**
     * Set in the constructor and cleared by detach; every callback checks it for null before use.
     */
    private ExamContract.View view;
    private ExamContract.Model model;

    public ExamPresenter(ExamContract.View view) {
        this.view = view;
        // The model is always the network-backed ExamModel; it cannot be swapped through the
        // constructor.
        this.model = new ExamModel();
    }

    @Override
    public void loadSurveyData(){
        // The mask is shown before the request starts and hidden in both callbacks, so every
        // finished request clears it.
        view.showloading();
        model.loadSurveyData(new HttpCallback<ExamListBean>() {
            @Override
            public void onSuccess(ExamListBean result) {
                // view was detached while the request was running
                if (view == null) {
                    return;
                }
                view.hideloading();
                // A delivered response can still be a server-side failure; isSuccessful decides
                // between showing the list and showing a message.
                if (result.isSuccessful()) {
                    view.showSurveyData(result);
                } else {
                    // The server's own message is shown when it is non-null and non-empty; for
                    // null or "" the fixed fallback text is shown instead.
                    if (result.getMessage() != null && !result.getMessage().equals("")) {
                        view.showErroMessage(result.getMessage());
                    } else {
                        view.showErroMessage("服务出了点小状况");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) {
                    return;
                }
                view.hideloading();
                // Transport failures show the exception's own message rather than the fallback
                // text.
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void loadExaminData(){
        view.showloading();
        model.loadExaminData(new HttpCallback<ExamListBean>() {
            @Override
            public void onSuccess(ExamListBean result) {
                if (view == null) {
                    return;
                }
                view.hideloading();
                if (result.isSuccessful()) {
                    view.showExaminData(result);
                } else {
                    if (result.getMessage() != null && !result.getMessage().equals("")) {
                        view.showErroMessage(result.getMessage());
                    } else {
                        view.showErroMessage("服务出了点小状况");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) {
                    return;
                }
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void loadPraticData(){
        view.showloading();
        model.loadPraticData(new HttpCallback<ExamListBean>() {
            @Override
            public void onSuccess(ExamListBean result) {
                if (view == null) {
                    return;
                }
                view.hideloading();
                if (result.isSuccessful()) {
                    view.showPraticData(result);
                } else {
                    if (result.getMessage() != null && !result.getMessage().equals("")) {
                        view.showErroMessage(result.getMessage());
                    } else {
                        view.showErroMessage("服务出了点小状况");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) {
                    return;
                }
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void detach(){
        // After this, pending callbacks from any load still reach the null check and do nothing.
        if(view !=null){
            view = null;
        }
    }
}
