/*
 * Sits between the exam manage view and ExamManageModel. Each request shows the loading state and
 * calls the model; when the answer comes, the callback hides the loading state and shows either
 * the data or an error message. A reply whose bean reports failure shows the server's message, or
 * a fixed fallback text when that message is null or empty. detach drops the view, so late
 * callbacks do nothing.
 */
package net.renvonia.haoyixue.ecp.android.activity.exammanage;

import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.ExamBeanManage;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.PracticBeanManage;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class ExamManagePresenter implements ExamManageContract.Presenter {

    private ExamManageContract.View view;
    private ExamManageContract.Model model;

    /**
     * The model is created here, so each presenter has its own ExamManageModel and it cannot be
     * replaced from outside.
     */
    public ExamManagePresenter(ExamManageContract.View view) {
        this.view=view;
        this.model=new ExamManageModel();
    }

    @Override
    public void loadData(Map<String,String> parm) {
        // view is used here without a null check, so this must be called before detach.
        view.showloading();
        model.loadData(new HttpCallback<ExamBeanManage>() {
            @Override
            public void onSuccess(ExamBeanManage result) {
                // The callback can fire after detach because the model does not cancel requests;
                // this check must come before hideloading.
                if (view==null) return;
                view.hideloading();
                // The bean's isSuccessful flag, not the transport, picks the branch: a reply can
                // arrive and still be a failure.
                if (result.isSuccessful()){
                    view.showloadData(result);
                }else if (result.getMessage()!=null&&!result.getMessage().equals("")){
                    view.showErroMessage(result.getMessage());
                }else{
                    view.showErroMessage("服务出了点小状况");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view==null) return;
                view.hideloading();
                // Throwable.getMessage can return null, and that null is passed to the view
                // unchanged.
                view.showErroMessage(e.getMessage());
            }
        }, parm);
    }

    @Override
    public void setExamStatus(int pk_arrange, int pkid, int pk_person, int examstatus) {
        view.showloading();
        model.setExamStatus(pk_arrange, pkid, pk_person, examstatus, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if (view==null) return;
                view.hideloading();
                if (result.isSuccessful()){
                    // Only a success signal reaches the view; the content of the result is not
                    // passed on.
                    view.showSuccess();
                }else if (result.getMessage()!=null&&!result.getMessage().equals("")){
                    view.showErroMessage(result.getMessage());
                }else{
                    view.showErroMessage("服务出了点小状况");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view==null) return;
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        });

    }

    @Override
    public void loadPracticData(Map<String,String> parm) {
        view.showloading();
        // Follows the same branch order as loadData, ending in showPracticData on success.
        model.loadPracticData(parm,new HttpCallback<PracticBeanManage>() {
            @Override
            public void onSuccess(PracticBeanManage result) {
                if (view==null) return;
                view.hideloading();
                if (result.isSuccessful()){
                    view.showPracticData(result);
                }else if (result.getMessage()!=null&&!result.getMessage().equals("")){
                    view.showErroMessage(result.getMessage());
                }else{
                    view.showErroMessage("服务出了点小状况");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view==null) return;
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void detach() {
        // After detach, callbacks from requests still running return without touching the view.
        if (view!=null){
            view=null;
        }
    }
}
