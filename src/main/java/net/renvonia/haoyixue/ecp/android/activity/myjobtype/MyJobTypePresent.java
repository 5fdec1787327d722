/*
 * Drives the job position picker. Each request shows the loading mask on the view, calls the
 * model, then hides the mask on both success and failure before passing on either the data or an
 * error message. When the server reports failure without a message, a fixed fallback text is shown
 * instead.
 */
package net.renvonia.haoyixue.ecp.android.activity.myjobtype;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.JobTypeBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class MyJobTypePresent implements MyJobTypeContract.Present {

    private MyJobTypeContract.Model model;
    private MyJobTypeContract.View view;

    public MyJobTypePresent(MyJobTypeContract.View view){
        this.view = view;
        this.model = new MyJobTypeModel();
    }

    @Override
    public void getData(String type) {
        // Shown before the request; every callback path below hides it again.
        view.showloading();
        model.getData(type, new HttpCallback<JobTypeBean>() {
            @Override
            public void onSuccess(JobTypeBean result) {
                if (view == null) return;
                view.hideloading();

                if (result.isSuccessful()) {
                    view.showSuccess(result);
                } else {
                    // A null server message falls back to a generic notice, so the toast never
                    // receives null from this branch.
                    String msg = result.getMessage() != null ? result.getMessage() : "服务出现点小问题";
                    view.showErrorToast(msg);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                view.showErrorToast(e.getMessage());
            }
        });
    }

    @Override
    public void updatejobtype(final int code_id,long pkid,final String codeid,final String codename) {
        view.showloading();
        model.updatejobtype(code_id,pkid, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if (view == null) return;
                view.hideloading();

                if (result.isSuccessful()) {
                    // `code_id`, the chosen item's pkid, becomes the `jobid` the view stores.
                    view.showUpdateSuccess(codeid,codename,code_id);
                } else {
                    String msg = result.getMessage() != null ? result.getMessage() : "服务出现点小问题";
                    view.showErrorToast(msg);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                view.showErrorToast(e.getMessage());
            }
        });
    }

    /**
     * Called from the activity's `onDestroy` to drop its reference to the view.
     */
    @Override
    public void detach() {
        if(view != null){
            view = null;
        }
    }
}
