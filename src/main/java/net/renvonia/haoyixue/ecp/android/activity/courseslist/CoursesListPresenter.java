/*
 * Sits between the course list screen and its model. It turns on the loading mask and asks the
 * model for data. When the answer arrives it hides the mask and sends either the data or an error
 * message to the view.
 */
package net.renvonia.haoyixue.ecp.android.activity.courseslist;

import net.renvonia.haoyixue.ecp.android.bean.CoursesListBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class CoursesListPresenter implements CoursesListContract.Presenter {
    CoursesListContract.View view;
    CoursesListContract.Model model;

    public CoursesListPresenter(CoursesListContract.View view) {
        this.view = view;
        model = new CoursesListModel();
    }

    @Override
    public void getData(int pk_workshop) {
        view.showloading();
        model.getData(pk_workshop, new HttpCallback<CoursesListBean>() {
            @Override
            public void onSuccess(CoursesListBean result) {
                view.hideloading();
                // A response that arrived but is flagged unsuccessful is shown as its server
                // message rather than as data.
                if (result.isSuccessful()) {
                    view.showData(result);
                } else {
                    view.showErrorMessage(result.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                view.hideloading();
                view.showErrorMessage(e.getMessage());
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
