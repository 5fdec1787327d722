/*
 * Drives group creation and renaming for screens that implement InsertGroupContract.View, using an
 * InsertGroupModel it creates itself. Both actions show loading, call the model, hide loading on
 * every reply, then either report success to the view or show an error text, preferring the
 * server's message over a fixed fallback. detach drops the view reference.
 */
package net.renvonia.haoyixue.ecp.android.activity.InsterGroup;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.IntBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class InsertGroupPresenter implements InsertGroupContract.Presenter {

    InsertGroupContract.View view;
    InsertGroupContract.Model model;

    public InsertGroupPresenter(InsertGroupContract.View view) {
        this.view = view;
        model = new InsertGroupModel();
    }

    @Override
    public void insertGroups(int pk_chatroom, String groupname, int position) {
        view.showloading();
        model.insertGroup(pk_chatroom, groupname, position, new HttpCallback<IntBean>() {
            @Override
            public void onSuccess(IntBean result) {
                if (view == null) {
                    return;
                }
                // hideloading is repeated in both branches so the mask is removed on acceptance
                // and on rejection.
                if (result.isSuccessful()) {
                    view.hideloading();
                    // getData() carries the new group's id, which the view needs to open that
                    // group.
                    view.showSuccessinsert(result.getData());
                } else {
                    view.hideloading();
                    if (result.getMessage() != null && !result.getMessage().equals("")) {
                        view.showErrorMessage(result.getMessage());
                    } else {
                        view.showErrorMessage("新增小组失败");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) {
                    return;
                }
                view.hideloading();
                // Concatenating with "" turns a null message into the text "null", so the view
                // never receives a null string on this path.
                view.showErrorMessage("" + e.getMessage());
            }
        });


    }

    @Override
    public void updateGroups(int pkid, String groupname,int position) {
        view.showloading();
        model.updateGroup(pkid, groupname,position, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if (view == null) {
                    return;
                }
                view.hideloading();
                if (result.isSuccessful()) {
                    view.showupdateSuccess();
                } else {
                    // A null or empty server message falls back to a fixed update-failed text.
                    if (result.getMessage() != null && !result.getMessage().equals("")) {
                        view.showErrorMessage(result.getMessage());
                    } else {
                        view.showErrorMessage("更新失败");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) {
                    return;
                }
                view.hideloading();
                // Unlike insertGroups, the raw message is passed here and may be null.
                view.showErrorMessage(e.getMessage());
            }
        });
    }

    @Override
    public void detach() {
        // Only clears the reference; callbacks already in flight still run but return once the view field is null.
        if(view!=null){
            view=null;
        }
    }
}
