/*
 * Defines the report list roles: the view renders loading, results and errors, the model fetches
 * one page into an HttpCallback, and the presenter links them until it is detached.
 */
package net.renvonia.haoyixue.ecp.android.activity.reportlist;

import net.renvonia.haoyixue.ecp.android.bean.ReportlistBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface ReportListContract {

    interface View {
        void showloading();

        void hideloading();

        void showReport(ReportlistBean result);

        void showErrorMessage(String message);

    }

    interface Model {
        void getReportlist(int pageIndex, HttpCallback<ReportlistBean> callback);
    }

    interface Presenter {
        void getReportlist(int pageIndex);

        void detach();
    }
}
