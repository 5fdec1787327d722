/*
 * Declares the report list screen's layers: the Model fetches a StuReport asynchronously through
 * HttpCallback, the Presenter drives it, and the View receives the loading, error and data calls.
 */
package net.renvonia.haoyixue.ecp.android.activity.stureporelist;

import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.StuReport;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface StuReportListContract {
    interface Model {
        void getData(Map<String, String> parm, HttpCallback<StuReport> callback);
    }

    interface View {
        void showloading();

        void hideloading();

        void showErrorToast(String message);

        void showData(StuReport result);

    }

    interface Presenter {
        void getData(Map<String, String> parm);

        void detach();
    }
}
