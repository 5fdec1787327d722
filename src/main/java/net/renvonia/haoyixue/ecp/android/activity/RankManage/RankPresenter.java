/*
 * Presenter that connects a `RankContract.View` to a `RankModel` it creates itself. `loadData`
 * shows loading, asks the model and, on reply, hides loading and shows either the data or the
 * error view plus a toast. `detach()` clears the view reference so replies that arrive later are
 * ignored.
 */
package net.renvonia.haoyixue.ecp.android.activity.RankManage;

import net.renvonia.haoyixue.ecp.android.bean.ClassManagent;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class RankPresenter implements RankContract.Presenter {
    private RankContract.View view;

    private RankContract.Model model;

    public RankPresenter(RankContract.View view) {
        this.view = view;
        model = new RankModel();
    }

    @Override public void loadData(int pkid) {
        // There is no null check here, so `loadData` must not be called after `detach()`.
        view.showLoading();
        model.loadData(pkid,new HttpCallback<ClassManagent>() {
            @Override public void onSuccess(ClassManagent result) {
                // The reply can arrive after `detach()`. The null check drops it rather than
                // updating a released view.
                if (view!=null){
                    view.hideLoading();
                    view.showClassData(result,false);
                }
            }

            @Override public void onFailed(Throwable e) {
                if (view!=null){
                    view.hideLoading();
                    view.showErrorView();
                    // This is the model's fixed message for an unsuccessful bean. For other errors
                    // it is the throwable's own message, which may be null.
                    view.showErrorToast(e.getMessage());
                }
            }
        });

    }

    @Override public void detach() {
        view =null;
    }
}
