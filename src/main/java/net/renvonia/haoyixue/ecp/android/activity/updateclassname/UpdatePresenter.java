/*
 * Connects an UpdateContract.View to UpdateModel for both class operations. Each call shows
 * loading, starts the model request, and in either callback hides loading before reporting.
 * Failures pass the throwable's message to showErrorMessage, and that message may be null. Success
 * is not checked again, because UpdateModel has already filtered on isSuccessful().
 */
package net.renvonia.haoyixue.ecp.android.activity.updateclassname;

import net.renvonia.haoyixue.ecp.android.bean.ClassListName;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class UpdatePresenter implements UpdateContract.Presenter {
    UpdateContract.View view;
    UpdateContract.Model model;

    public UpdatePresenter(UpdateContract.View view) {
        this.view = view;
        model = new UpdateModel();
    }

    @Override
    public void loadDatas(String page) {
        view.showloading();
        model.loadData(page, new HttpCallback<ClassListName>() {
            @Override
            public void onSuccess(ClassListName result) {
                if (view == null) return;
                view.hideloading();
                // The whole ClassListName is handed over; the view digs out the record list.
                view.showClassList(result);
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                view.showErrorMessage(e.getMessage());
            }
        });
    }

    @Override
    public void updatenames(int pkid, String trim) {
        view.showloading();
        model.updatename(pkid, trim, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if (view == null) return;
                view.hideloading();
                // The HttpResult is not passed on; the view reads the new title from its own input
                // field.
                view.showUpdateSuccess();
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                view.showErrorMessage(e.getMessage());
            }
        });
    }

    @Override
    public void detach() {
        // Clears the view reference; the class-list screen calls this from onDestroy.
        view=null;
    }
}
