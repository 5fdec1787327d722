/*
 * Connects the survey picker screen to its model. getdata shows the loading mask, starts the
 * fetch, and on reply hides the mask, then either passes the bean to the view or shows an error
 * text. The view reference is the only shared state. detach clears it, and both callbacks check it
 * first, so replies after the screen is destroyed do nothing.
 */
package net.renvonia.haoyixue.ecp.android.activity.postsurvey;

import net.renvonia.haoyixue.ecp.android.bean.PostSurveyBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class PostsurveyPresenter implements PostsurveyContract.Presenter{


    PostsurveyContract.View view;
    PostsurveyContract.Model model;
    public PostsurveyPresenter(PostsurveyContract.View view){
        this.view = view;
        model = new PostsurveyModel();
    }
    @Override
    public void getdata(final String page) {
        view.showloading();
        model.getdata(page, new HttpCallback<PostSurveyBean>() {
            @Override
            public void onSuccess(PostSurveyBean postSurveyBean) {
                //页面已销毁
                if (view == null){
                    return;
                }
                view.hideloading();
                // A reply can arrive with isSuccessful false. In that case the server message is
                // shown, or the fixed fallback text if the message is null or empty.
                if (postSurveyBean.isSuccessful()){
                    view.showSuccess(postSurveyBean);
                }else{
                    if (postSurveyBean.getMessage()!=null&&!postSurveyBean.getMessage().equals("")){
                        view.showErrorMessage(postSurveyBean.getMessage());
                    }else{
                        view.showErrorMessage("获取数据失败");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null){
                    return;
                }
                view.hideloading();
                // Transport or parse errors show the throwable's message as it is.
                view.showErrorMessage(e.getMessage());
            }
        });
    }

    @Override
    public void detach() {
        if (view!=null){
            view = null;
        }
    }
}
