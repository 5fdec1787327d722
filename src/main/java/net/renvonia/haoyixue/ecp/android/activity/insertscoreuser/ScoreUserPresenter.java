/*
 * Connects the person-search screen to ScoreUserModel: it shows the loading indicator, starts the
 * search, then hides the indicator and routes the result to showData or to an error toast. The
 * view is held until detach clears it.
 */
package net.renvonia.haoyixue.ecp.android.activity.insertscoreuser;

import net.renvonia.haoyixue.ecp.android.bean.ChooseScoreStudent;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class ScoreUserPresenter implements ScoreUserContract.Presenter {

    private ScoreUserContract.View view;
    private ScoreUserContract.Model model;

    public ScoreUserPresenter(ScoreUserContract.View view) {
        this.view = view;
        // The model is created here rather than passed in, so each presenter sends its requests
        // through its own ScoreUserModel.
        model = new ScoreUserModel();
    }

    @Override
    public void searchScoreUser(String psname, String page) {

        view.showLoading();
        model.searchScoreUser(psname, page, new HttpCallback<ChooseScoreStudent>() {
            @Override
            public void onSuccess(ChooseScoreStudent result) {
                view.hideLoading();
                if (result.isSuccessful()) {
                    view.showData(result);
                } else if (result.getMessage() != null && !result.getMessage().equals("")) {
                    view.showErrorToast(result.getMessage());
                } else {
                    view.showErrorToast("服务出现点小状况");
                }

            }

            @Override
            public void onFailed(Throwable e) {
                view.hideLoading();
                // Failures before any bean arrives, such as network errors, show the throwable's
                // message.
                view.showErrorToast(e.getMessage());
            }
        });
    }

    @Override
    public void detach() {
        if (view != null) {
            view = null;
        }
    }

}
