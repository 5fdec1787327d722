/*
 * Connects the feedback screen to its model: it shows the loading mask, starts the request, then
 * hides the mask and sends the outcome to the view.
 */
package net.renvonia.haoyixue.ecp.android.activity.supplyquestion;

import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class SupplyQuestionPresenter implements SupplyQuestionContract.Presenter {
    SupplyQuestionContract.Model model;
    SupplyQuestionContract.View view;
    public SupplyQuestionPresenter(SupplyQuestionContract.View view){
        this.view=view;
        this.model=new SupplyQuestionModel();
    }

    @Override
    public void addQuestion(Map<String, String> parms) {
        // Both callback paths call hideloading first, so this mask is cleared whether the request
        // succeeds, is refused or fails.
        view.showloading();
        model.addQuestion(parms, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if (view == null) return;
                view.hideloading();
                // A reply that arrives but is not marked successful shows a fixed message, not the
                // server's text.
                if (result.isSuccessful()) {
                    view.showSuccess(result);
                } else {
                    view.showErrorToast("获取数据失败");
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
        if (view!=null){
            view=null;
        }
    }



}
