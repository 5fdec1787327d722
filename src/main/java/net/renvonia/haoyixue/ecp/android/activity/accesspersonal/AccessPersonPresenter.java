/*
 * Sits between the view and AccessPersonModel. getAccessList shows the loading mask, asks the
 * model, and on either outcome hides the mask before reporting anything. A result whose
 * isSuccessful() is true goes to showAccessList. Otherwise the server message is toasted, or a
 * fixed fallback text when that message is null. Network failures toast the Throwable's message.
 */
package net.renvonia.haoyixue.ecp.android.activity.accesspersonal;

import net.renvonia.haoyixue.ecp.android.bean.ExamListBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class AccessPersonPresenter implements AccessPersonContract.Presenter {

    AccessPersonContract.View view;
    AccessPersonContract.Model model;
    public AccessPersonPresenter(AccessPersonContract.View view){
        this.view=view;
        model=new AccessPersonModel();
    }

    @Override
    public void getAccessList(String dataparm,String page) {
        view.showloading();
        model.getAccessList(dataparm,page,new HttpCallback<ExamListBean>() {
            @Override
            public void onSuccess(ExamListBean result) {
                if(view==null) return;
                view.hideloading();
                if(result.isSuccessful()){
                    view.showAccessList(result);
                }else if (result.getMessage()!=null){
                    view.showErrorToast(result.getMessage());
                }else{
                    view.showErrorToast("服务出现点小问题");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if(view==null) return;
                view.hideloading();
                view.showErrorToast(e.getMessage());
            }
        });

    }

    @Override
    public void detach() {
        // Clears only the view reference; the model instance is kept.
        if(view!=null) view=null;
    }
}
