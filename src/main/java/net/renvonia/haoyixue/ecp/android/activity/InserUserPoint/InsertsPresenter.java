/*
 * Connects an InsertsContract.View to its own InsertModel. For both update and delete it shows the
 * loading state, starts the model request, and on success hides loading before telling the view
 * that the change finished.
 */
package net.renvonia.haoyixue.ecp.android.activity.InserUserPoint;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

/**
 * 单个
 */
public class InsertsPresenter implements InsertsContract.Presenter {


    private InsertsContract.View view;
    private InsertsContract.Model model;
    /**
     * The model is always an InsertModel created here, and the view is kept for the presenter's
     * lifetime so the asynchronous callbacks can reach it.
     */
    public  InsertsPresenter(InsertsContract.View view){
        this.view=view;
        this.model=new InsertModel();
    }
    @Override
    public void updates(String  pointBean) {
        view.showloading();
        model.update( pointBean, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                view.hideloading();
                view.showDataUpdate();
            }

            @Override
            public void onFailed(Throwable e) {
                // The text comes either from the server message InsertModel wrapped, with its
                // fixed fallback, or from the transport error's own message.
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void deletes(int pkid) {
        view.showloading();
        model.delete( pkid, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                view.hideloading();
                view.showDeletedata();
            }

            @Override
            public void onFailed(Throwable e) {
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        });
    }
}
