/*
 * Sits between the registration screen and its model and turns network results into view calls.
 * Each request shows the loading mask first and hides it in both the success and failure
 * callbacks, so every shown mask is paired with exactly one hide. A reply flagged as unsuccessful
 * becomes an error message, using the server's text when there is one. detach clears the view
 * reference when the activity is destroyed.
 */
package net.renvonia.haoyixue.ecp.android.activity.examenter;

import net.renvonia.haoyixue.ecp.android.bean.BooBean;
import net.renvonia.haoyixue.ecp.android.bean.ExamEnterBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class ExamEnterPresenter implements ExamEnterContract.Presenter{
    ExamEnterContract.View view;
    ExamEnterContract.Model model;

    public ExamEnterPresenter(ExamEnterContract.View view) {
        this.view = view;
        // The model is created here, not injected, so each presenter owns its own ExamEnterModel.
        model = new ExamEnterModel();
    }

    @Override
    public void getData() {
        view.showloading();
        model.getData(new HttpCallback<ExamEnterBean>() {
            @Override
            public void onSuccess(ExamEnterBean result) {
                if(view==null){
                    return;
                }
                view.hideloading();
                // isSuccessful reflects the server's business status, so a reply that arrived but
                // failed still takes the error path.
                if(result.isSuccessful()){
                    view.showData(result);
                }else {
                    if(result.getMessage()!=null){
                        view.showErrorMessage(result.getMessage());
                    }else {
                        // A generic text is shown when the server sent no message.
                        view.showErrorMessage("服务出现点小问题!");
                    }
                }
            }
            @Override
            public void onFailed(Throwable e) {
                if(view==null){
                    return;
                }
                view.hideloading();
                view.showErrorMessage(e.getMessage());
            }
        });
    }

    @Override
    public void setExamEnter(int pkarrange) {
        view.showloading();
        model.setExamEnter(pkarrange, new HttpCallback<BooBean>() {
            @Override
            public void onSuccess(BooBean result) {
                if(view==null){
                    return;
                }
                view.hideloading();
                if(result.isSuccessful()){
                    // The server's boolean is passed on as is, so a successful call can still
                    // report a failed registration.
                    view.setExamEnterSuccess(result.getData());
                }else {
                    if(result.getMessage()!=null){
                        view.showErrorMessage(result.getMessage());
                    }else {
                        // When there is no message, the failure goes through
                        // setExamEnterSuccess(false), which shows the view's own failure toast,
                        // instead of through showErrorMessage.
                        view.setExamEnterSuccess(false);
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if(view==null){
                    return;
                }
                view.hideloading();
                // The exception's message is shown directly as the error text.
                view.showErrorMessage(e.getMessage());
            }
        });
    }

    @Override
    public void detach() {
        // After this call the view field is null.
        if(view!=null){
            view = null;
        }
    }
}
