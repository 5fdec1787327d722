/*
 * Links the report list view to its model. A request shows the loading mask and asks the model for
 * a page. On reply the mask is hidden and the result goes to the report display or to an error
 * message. detach nulls the view, which both callbacks check before using it.
 */
package net.renvonia.haoyixue.ecp.android.activity.reportlist;

import net.renvonia.haoyixue.ecp.android.bean.ReportlistBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class ReportListPresenter implements ReportListContract.Presenter {

    ReportListContract.View view;
    ReportListContract.Model model;

    public ReportListPresenter(ReportListContract.View view) {
        this.view = view;
        model = new ReportListModel();
    }

    @Override
    public void getReportlist(int pageIndex) {
        view.showloading();
        model.getReportlist(pageIndex, new HttpCallback<ReportlistBean>() {

            @Override
            public void onSuccess(ReportlistBean result) {
                // The view may have been detached before the response arrived
                if (view == null) {
                    return;
                }
                view.hideloading();
                // A reply can arrive normally yet carry a business failure, and isSuccessful
                // decides which branch runs.
                if (result.isSuccessful()) {
                    view.showReport(result);
                } else {
                    // A null or empty server message falls back to the fixed default text, so the
                    // error toast is never blank.
                    if (result.getMessage() != null && !result.getMessage().equals("")) {
                        view.showErrorMessage(result.getMessage());
                    } else {
                        view.showErrorMessage("服务出现点小问题!");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) {
                    return;
                }
                view.hideloading();
                // Transport failures show the Throwable's own message, which can be null.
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
