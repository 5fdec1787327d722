/*
 * Declares the question list roles. The view shows loading, an error toast or the result. The
 * presenter starts a fetch for a paper and a person and can be detached. The model performs the
 * fetch and answers through an HttpCallback.
 */
package net.renvonia.haoyixue.ecp.android.activity.questionlist;

import net.renvonia.haoyixue.ecp.android.bean.SupplyQuestionListBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface QuestionListsContract {

    interface Presenter{
        void getQuestionList(int pk_paper,int pk_person);
        void detach();
    }

    interface Model{
        void getQuestionList(int pk_paper, int pk_person, HttpCallback<SupplyQuestionListBean> httpCallback);
    }

    interface View{
        void showloading();
        void hideloading();
        void showErrorToast(String message);
        void showSuccess(SupplyQuestionListBean result);
    }
}
