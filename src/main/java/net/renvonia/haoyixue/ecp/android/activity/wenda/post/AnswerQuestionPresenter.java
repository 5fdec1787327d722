/*
 * Sits between AnswerActivity and AnswerQuestionModel. It forwards each submission to the model
 * and routes the reply to the matching view method after hiding loading. The view and model
 * references are shared state cleared by detach. After detach, new submissions are dropped by the
 * model check and late replies are ignored by the view checks.
 */
package net.renvonia.haoyixue.ecp.android.activity.wenda.post;

import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.rpc.NameValuePair;

public class AnswerQuestionPresenter implements PostQuestionContract.presenter
{
    private PostQuestionContract.View view;

    private PostQuestionContract.Model model;


    public AnswerQuestionPresenter(PostQuestionContract.View view) {
        this.view = view;
        model = new AnswerQuestionModel();
    }

    @Override
    public void submitAskQuestionText(Map<String, Object> param) {

        if(model != null){

            // Loading is shown only for the text stage; the activity shows it itself before the
            // photo upload, while both stages hide it here.
            view.showLoading();

            model.submitAskQuestionText(param, new Callback() {
                @Override
                public void onSuccess(long pkid) {

                    if(view != null){
                        view.hideLoading();
                        view.submitTextSuccess(pkid);
                    }

                }

                @Override
                public void onFailed() {

                    if(view != null){
                        view.hideLoading();
                        view.submitTextFailed();
                    }
                }
            });
        }

    }

    @Override
    public void submitAskQuestionPhoto(List<NameValuePair> param) {

        if(model != null){

            model.submitAskQuestionPhoto(param, new Callback() {
                @Override
                public void onSuccess(long pkid) {

                    // The id passed on photo success is not used.
                    if(view != null){
                        view.hideLoading();
                        view.submitPhotoSuccess();
                    }
                }

                @Override
                public void onFailed() {

                    if(view != null){
                        view.hideLoading();
                        view.submitPhotoFailed();
                    }
                }
            });
        }

    }

    /**
     * Called from the activity's onDestroy; every later submission or reply then does nothing.
     */
    public void detach(){
        this.view = null;
        this.model = null;
    }
}
