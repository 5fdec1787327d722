/*
 * Sits between the course detail view and its model and turns each view request into a model call.
 * The callbacks map the result back onto view methods. The presenter creates its own
 * CourseDetailModel and keeps the view passed to its constructor. detach clears both references.
 * Callbacks check the view for null, so a response that arrives after detach is dropped. loadData
 * and toggleThumb also skip the request entirely once the model is null.
 */
package net.renvonia.haoyixue.ecp.android.activity.knowledge;

import net.renvonia.haoyixue.ecp.android.bean.CourseDetail;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.ThumbSuccess;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class CourseDetailPresenter implements CourseDetailedContract.Presenter {

    private CourseDetailedContract.View view;
    private CourseDetailedContract.Model model;

    public CourseDetailPresenter(CourseDetailedContract.View view) {
        this.view=view;
        model=new CourseDetailModel();
    }

    @Override
    public void loadData(int pkCourse, int pk_workshop) {
        // The model is null only after detach, so requests made then are ignored.
        if (model!=null){
            view.showLoading();
            model.loadData(pkCourse, pk_workshop, new HttpCallback<CourseDetail.DataBean>() {
                @Override
                public void onSuccess(CourseDetail.DataBean result) {
                    if (view!=null){
                        // Pairs with showLoading above: each outcome hides the indicator before
                        // showing content or errors.
                        view.hideLoading();
                        view.showCourse(result);
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    if (view!=null){
                        view.hideLoading();
                        // A failed load gives both a toast with the error message and the full
                        // error view.
                        view.showErrorToast(e.getMessage());
                        view.showErrorView();
                    }
                }
            });

        }
    }

    @Override
    public void toggleThumb(int pkid, boolean isAgree) {
        if (model!=null){
            model.toggleThumb(pkid, isAgree, new HttpCallback<ThumbSuccess>() {
                @Override
                public void onSuccess(ThumbSuccess result) {
                    if (view!=null){
                        // The thumb response's data is the count handed to the view.
                        view.updateThumbCount(result.getData());
                    }
                }

                @Override
                public void onFailed(Throwable e) {

                    if (view!=null){
                        view.showErrorToast(e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void addReadRecord(int pkid, int pk_workshop) {
        // Unlike the other actions there is no model null check, so this must not be called after
        // detach.
        model.addReadRecord(pkid, pk_workshop, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                // Success stays silent; the user sees a toast only when the server rejects the
                // record and gives a non-empty message.
                if (view!=null && !result.isSuccessful()){
                    if (result.getMessage()!=null && !result.getMessage().equals(""))
                    view.showErrorToast(result.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view!=null){
                    view.showErrorToast(e.getMessage());
                }
            }
        });
    }


    /**
     * Drops both references so late callbacks no longer reach a destroyed view.
     */
    @Override
    public void detach() {
        view=null;
        model=null;
    }
}
