/*
 * Declares the view, presenter and model roles for the job position picker. The presenter sits
 * between the activity and the network model and forwards each model result to one of the view's
 * callbacks.
 */
package net.renvonia.haoyixue.ecp.android.activity.myjobtype;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.JobTypeBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface MyJobTypeContract {

    interface View {
        void showloading();

        void hideloading();

        void showErrorToast(String message);

        void showSuccess(JobTypeBean result);

        void showUpdateSuccess(String codeid,String codename,int jobid);

    }

    interface Present {

        void getData(String type);
        /**
         * `code_id` is the chosen item's pkid and `pkid` is the person's pkid. `codeid` and
         * `codename` are not sent; they are handed back through `showUpdateSuccess`.
         */
        void updatejobtype(int code_id,long pkid,String codeid,String codename);

        void detach();
    }

    interface Model {
        void getData(String type, HttpCallback<JobTypeBean> callback);

        /**
         * Only the two ids reach the server; display fields stay in the presenter.
         */
        void updatejobtype(int code_id,long pkid,HttpCallback<HttpResult> callback);
    }

}
