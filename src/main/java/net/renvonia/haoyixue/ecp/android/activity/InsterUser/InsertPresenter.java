/*
 * Bridges the insert screen to InsertModel: it creates its own model, requests point items by type
 * and hands a successful GroupName to the view's showsuccess.
 */
package net.renvonia.haoyixue.ecp.android.activity.InsterUser;

import net.renvonia.haoyixue.ecp.android.bean.GroupName;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class InsertPresenter implements InsertContract.Presenter {

    InsertContract.View view;
    InsertModel model;

    public InsertPresenter(InsertContract.View view) {
        this.view = view;
        model = new InsertModel();
    }

    @Override
    public void getPoint(int type) {
        model.getPoints(type, new HttpCallback<GroupName>() {
            @Override
            public void onSuccess(GroupName result) {

                // Runs on the main thread because the model observes there.
                view.showsuccess(result);
            }

            @Override
            public void onFailed(Throwable e) {

                view.showerrmessage();
            }
        });
    }
}
