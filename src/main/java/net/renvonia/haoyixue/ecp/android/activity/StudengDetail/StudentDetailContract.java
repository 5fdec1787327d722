/*
 * Declares the model, view and presenter roles for the student detail screen. The presenter takes
 * calls from the view and passes them to the model with an HttpCallback, then reports results back
 * through the view's show and success methods.
 */
package net.renvonia.haoyixue.ecp.android.activity.StudengDetail;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.StudentDetail;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface StudentDetailContract {

    /**
     * Each request takes the callback that receives the HTTP result; the two update methods take
     * it as their last argument rather than their first.
     */
    interface Model {
        void loadDatas(HttpCallback<StudentDetail> callback, int detailpkid);
        void removegroup(HttpCallback<HttpResult> callback, int detailpkid);
        void removeclass(HttpCallback<HttpResult> callback,int detailpkid);
        void updatejob(int detailpkid,int job,HttpCallback<HttpResult> callback);
        void updatezhiwu(int detailpkid,String zhiwu,HttpCallback<HttpResult> callback);
    }

    interface View {

        void showDetailData(StudentDetail detail);

        void showErrMessage(String msg);

        void showLoading();

        void hideLoading();

        void showsuccess();

        void showremoveclass();

        void showremovegroup();
        void updatejobsuccess();
        void updatezhiwusuccess();
    }

    interface Presenter {

        void loadData(int detailpkid);

        void detach();

        void removegroup(int detailpkid);

        void removeclass(int detailpkid);
        void updatejobs(int detailpkid,int job);

        void updatezhiwus(int detailpkid,String zhiwu);

    }
}
