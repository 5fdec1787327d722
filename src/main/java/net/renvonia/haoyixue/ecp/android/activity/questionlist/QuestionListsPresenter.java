/*
 * Mediates between the question list screen and its model. getQuestionList shows the loading mask
 * before the asynchronous fetch, and whichever callback fires hides it again. It then either
 * passes a successful bean to the view or turns the outcome into a toast text. detach sets the
 * view reference to null.
 */
package net.renvonia.haoyixue.ecp.android.activity.questionlist;

import net.renvonia.haoyixue.ecp.android.bean.SupplyQuestionListBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class QuestionListsPresenter implements QuestionListsContract.Presenter{

    QuestionListsContract.View view;
    QuestionListsContract.Model model;
    public QuestionListsPresenter(QuestionListsContract.View view){
        this.view = view;
        model = new QuestionListsModel();
    }
    @Override
    public void getQuestionList(final int pk_paper, final int pk_person) {
        view.showloading();
        model.getQuestionList(pk_paper, pk_person, new HttpCallback<SupplyQuestionListBean>() {
            @Override
            public void onSuccess(SupplyQuestionListBean supplyQuestionListBean) {
                view.hideloading();
                // The bean's own success flag decides between showing the list and showing an
                // error. A null or empty server message falls back to the fixed failure text.
                if (supplyQuestionListBean.isSuccessful()){
                    //显示题目列表
                    view.showSuccess(supplyQuestionListBean);
                }else{
                    if (supplyQuestionListBean.getMessage()!=null&&!supplyQuestionListBean.getMessage().equals("")){
                        view.showErrorToast(supplyQuestionListBean.getMessage());
                    }else{
                        view.showErrorToast("获取数据失败");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                view.hideloading();
                // For network or parse failures, the toast shows the throwable's message.
                view.showErrorToast(e.getMessage());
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
