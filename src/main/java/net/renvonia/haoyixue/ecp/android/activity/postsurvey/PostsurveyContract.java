/*
 * Declares the three roles of the survey picker: the model fetches a page of records through
 * an asynchronous callback, the presenter drives it and forwards the outcome, and the view shows
 * loading, data or an error message.
 */
package net.renvonia.haoyixue.ecp.android.activity.postsurvey;

import net.renvonia.haoyixue.ecp.android.bean.PostSurveyBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface PostsurveyContract {

    interface Model{
        void getdata(String page, HttpCallback<PostSurveyBean> httpCallback );
    }

    interface View{
        void showloading();
        void hideloading();
        void showSuccess(PostSurveyBean postSurveyBean);
        void showErrorMessage(String message);
    }

    interface Presenter{
        void getdata(String page);
        void detach();
    }
}
