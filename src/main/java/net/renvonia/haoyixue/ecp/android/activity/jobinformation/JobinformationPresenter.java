/*
 * Runs the course request for JobinformationActivity: it shows the loading mask, asks
 * JobinformationModel for the list, then hides the mask and either passes the bean to
 * showDataSuccess or reports an error message. The view reference is kept until detach.
 */
package net.renvonia.haoyixue.ecp.android.activity.jobinformation;

import net.renvonia.haoyixue.ecp.android.bean.JobinforBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class JobinformationPresenter implements JobinformationContract.Presenter {
    JobinformationContract.View view;
    JobinformationModel model;


    public JobinformationPresenter(JobinformationContract.View view) {
        this.view = view;
        model = new JobinformationModel();
    }

    @Override
    public void getCourseList(int pktype, int pkid, String page) {
        view.showloading();
        model.getCourseList(pktype, pkid, page, new HttpCallback<JobinforBean>() {
            @Override
            public void onSuccess(JobinforBean result) {
                if (view == null) return;
                view.hideloading();
                if (result.isSuccessful()) {
                    view.showDataSuccess(result);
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
                // Failures before a bean arrives, such as network errors, show the throwable's
                // message.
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
