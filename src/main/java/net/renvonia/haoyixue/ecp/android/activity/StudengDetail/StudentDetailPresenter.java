/*
 * Connects a StudentDetailContract.View to StudentDetailModel. Each presenter call starts a model
 * request, and its anonymous HttpCallback translates the outcome into view calls, usually
 * hideLoading followed by a success or error method. Callbacks arrive on the main thread because
 * of the model's scheduler setup.
 */
package net.renvonia.haoyixue.ecp.android.activity.StudengDetail;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.StudentDetail;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class StudentDetailPresenter implements StudentDetailContract.Presenter {

    /**
     * Created in the constructor and never replaced; the presenter owns this model instance.
     */
    private StudentDetailContract.Model model;
    /**
     * Set by the constructor and cleared by detach; every callback dereferences it.
     */
    private StudentDetailContract.View view;


    public StudentDetailPresenter(StudentDetailContract.View view) {
        this.view = view;
        model = new StudentDetailModel();
    }

    @Override
    public void loadData(int pkid) {
        // The loading mask is shown before the request starts and hidden when it completes.
        view.showLoading();

        model.loadDatas(new HttpCallback<StudentDetail>() {

            @Override
            public void onSuccess(StudentDetail result) {
                view.hideLoading();
                view.showDetailData(result);
            }

            @Override
            public void onFailed(Throwable e) {
                // The model turns a server rejection into a Throwable carrying the server message,
                // so that text is what the user sees here.
                view.hideLoading();
                view.showErrMessage(e.getMessage());
            }
        }, pkid);
    }

    @Override
    public void removegroup(int pkid) {
        view.showLoading();

       model.removegroup(new HttpCallback<HttpResult>() {
           @Override
           public void onSuccess(HttpResult result) {
               view.hideLoading();
               view.showremovegroup();
           }

           @Override
           public void onFailed(Throwable e) {
               view.hideLoading();
               view.showErrMessage(e.getMessage());
           }
       }, pkid);

    }

    @Override
    public void removeclass(int pkid) {

        view.showLoading();

        model.removeclass(new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                view.hideLoading();
                view.showremoveclass();
            }

            @Override
            public void onFailed(Throwable e) {
                view.hideLoading();
                view.showErrMessage(e.getMessage());
            }
        }, pkid);

    }

    @Override
    public void detach() {
          view = null;
    }

    @Override
    public void updatejobs(int pkid, int job) {
        // Shows the loading mask, then asks the model to change the job value; success is reported
        // through updatejobsuccess.
        view.showLoading();

        model.updatejob(pkid, job, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {

                view.hideLoading();
                view.updatejobsuccess();

            }

            @Override
            public void onFailed(Throwable e) {
                view.hideLoading();
                view.showErrMessage(e.getMessage());
            }
        });
    }

    @Override
    public void updatezhiwus(int pkid, String zhiwu) {
        view.showLoading();
        model.updatezhiwu(pkid, zhiwu, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                view.hideLoading();

                 // This check is needed here because the model's updatezhiwu forwards every result
                 // bean without filtering on isSuccessful().
                 if (result.isSuccessful()){
                     view.updatezhiwusuccess();
                 }
                 else {
                     view.showErrMessage("修改失败");
                 }
            }

            @Override
            public void onFailed(Throwable e) {
                view.hideLoading();
                view.showErrMessage(e.getMessage());
            }
        });
    }
}
