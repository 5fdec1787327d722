/*
 * Drives the required course detail view along two load paths that share the same model. loadData
 * shows a loading mask, then either displays the course and caches it, or shows the error view and
 * a toast. refreshData fetches without a mask and only updates scores, and it does nothing when
 * the request fails. Callbacks on both paths skip the view once detach has cleared it.
 */
package net.renvonia.haoyixue.ecp.android.activity.requiredcourse.detail;

import net.renvonia.haoyixue.ecp.android.bean.CompulsoryCourse;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;

public class RequireCoursePresenter implements RequireCourseContract.Presenter {
    private RequireCourseContract.View view;

    public RequireCoursePresenter(RequireCourseContract.View view) {
        this.view = view;
    }

    @Override
    public void loadData(long pkid) {
        view.showLoading();
        // A new model is created per request, and it holds no state between calls.
        RequireCourseContract.Model model = new RequireCourseModel();
        model.loadData(pkid, new RequireCourseContract.Model.Callback() {
            @Override
            public void onSuccess(CompulsoryCourse result) {
                if (null != view) {
                    view.hideLoading();
                    view.showNormalView(result);
                    // The cache is saved after the view is drawn, using the same result object.
                    view.saveHttpCache(result);
                }
            }

            @Override
            public void onFailed(BusiException e) {
                if (null != view) {
                    view.hideLoading();
                    view.showErrorView();
                    view.showErrorToast(e);
                }
            }
        });
    }

    @Override
    public void refreshData(long pkid) {
        RequireCourseContract.Model model = new RequireCourseModel();
        model.loadData(pkid, new RequireCourseContract.Model.Callback() {
            @Override
            public void onSuccess(CompulsoryCourse compulsoryCourse) {
                if (null != view) {
                    // Only the score display is updated, and there is no loading mask to hide on
                    // this path.
                    view.refreshScore(compulsoryCourse);
                }
            }

            @Override
            public void onFailed(BusiException e) {

            }
        });

    }

    /**
     * Not part of the Presenter interface, so callers need the concrete type. After this call,
     * pending callbacks from either path do nothing.
     */
    public void detach() {
        this.view = null;
    }
}
