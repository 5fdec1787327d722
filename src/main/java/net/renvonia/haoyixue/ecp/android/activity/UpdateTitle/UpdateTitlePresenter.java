/*
 * Links the title-edit view to UpdateTitleModel. It shows loading, sends the update, and in either
 * callback hides loading before signalling success or showing the error message.
 */
package net.renvonia.haoyixue.ecp.android.activity.UpdateTitle;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class UpdateTitlePresenter implements UpdateTitleContract.Presenter {

    UpdateTitleContract.View view;
    UpdateTitleContract.Model model;


    public UpdateTitlePresenter(UpdateTitleContract.View view) {
        super();
        this.view = view;
        // Each presenter builds its own model, so a new presenter per click also means a new
        // model.
        model = new UpdateTitleModel();
    }

    @Override
    public void updatetitles(int pkid, String name) {
        view.showloading();
        model.updatetitle(pkid,name, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                view.hideloading();
                // The result body itself is not read; reaching onSuccess is enough to report
                // success.
                view.showSucess();

            }

            @Override
            public void onFailed(Throwable e) {
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        });
    }
}
