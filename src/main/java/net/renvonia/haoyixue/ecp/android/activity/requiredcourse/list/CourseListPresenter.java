/*
 * Connects the course list view to CourseListModel through two load paths that differ only in
 * feedback. loadData shows the mask, and on failure it also asks for the error page. refreshData
 * toggles the swipe indicator, and on failure it only toasts, so the current list stays visible.
 * detach clears view so that results arriving after the screen is destroyed are dropped. The
 * callbacks check for null, but the opening calls to view do not, so loadData and refreshData need
 * a view that is still attached.
 */
package net.renvonia.haoyixue.ecp.android.activity.requiredcourse.list;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.RequiredCourse;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;

public class CourseListPresenter implements CourseListContract.Presenter {

    private CourseListContract.View view;
    private CourseListContract.Model model;

    public CourseListPresenter(CourseListContract.View view) {
        this.view = view;
        this.model = new CourseListModel();
    }

    @Override
    public void loadData() {
        view.showLoading();
        model.loadData(new CourseListContract.Callback() {
            @Override
            public void onSuccess(List<RequiredCourse> courses) {
                // view may have been cleared by detach while the request was running. In that case
                // the result is discarded.
                if (view != null) {
                    view.hideLoading();
                    view.showListView(courses);
                }
            }

            @Override
            public void onFailed(BusiException e) {
                if (view != null) {
                    view.hideLoading();
                    // The error page is requested before the toast, but the activity shows it only
                    // when no list has ever been displayed.
                    view.showErrorView();
                    view.showErrorToast(e);
                }
            }
        });
    }

    @Override
    public void refreshData() {
        view.refreshing();
        model.loadData(new CourseListContract.Callback() {
            @Override
            public void onSuccess(List<RequiredCourse> courses) {
                if (view != null) {
                    view.refreshComplete();
                    view.showListView(courses);
                }
            }

            @Override
            public void onFailed(BusiException e) {
                if (view != null) {
                    // A failed refresh stops the indicator and keeps the list already on screen,
                    // so no error page is requested.
                    view.refreshComplete();
                    view.showErrorToast(e);
                }
            }
        });
    }

    public void detach() {
        view = null;
    }
}
