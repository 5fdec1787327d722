/*
 * Connects JobpromoteActivity to JobpromoteModel: loadData shows the loading mask, requests the
 * data, then hides the mask and sends the bean to showLodaData or an error message to
 * showErroMessage. The view reference is cleared by detach.
 */
package net.renvonia.haoyixue.ecp.android.activity.jobpromote;

import net.renvonia.haoyixue.ecp.android.bean.JobBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class JobpromotePresenter implements JobpromoteContract.Presenter {
    JobpromoteContract.View view;
    JobpromoteModel model;

    public JobpromotePresenter(JobpromoteContract.View view) {
        this.view = view;
        model = new JobpromoteModel();
    }

    @Override
    public void loadData() {
        view.showloading();
        model.loadData(new HttpCallback<JobBean>() {
            @Override
            public void onSuccess(JobBean result) {
                if (view == null) return;
                view.hideloading();
                if (result.isSuccessful()) {
                    view.showLodaData(result);
                } else if (result.getMessage() != null && !result.getMessage().equals("")) {
                    view.showErroMessage(result.getMessage());
                } else {
                    view.showErroMessage("获取数据失败");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                // The throwable's message is shown, and the activity's showErroMessage also hides
                // both page sections.
                view.showErroMessage(e.getMessage());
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
