/*
 * Connects the report list view to StuReportListModel. getData shows the loading mask and forwards
 * the query map. Either callback hides the mask first, then shows the data or an error toast.
 */
package net.renvonia.haoyixue.ecp.android.activity.stureporelist;

import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.StuReport;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class StuReportListPresenter implements StuReportListContract.Presenter{
    StuReportListContract.View view;
    StuReportListContract.Model model;

    public StuReportListPresenter(StuReportListContract.View view) {
        this.view = view;
        this.model = new StuReportListModel();
    }

    @Override
    public void getData(Map<String,String> parm) {
        view.showloading();
        model.getData(parm, new HttpCallback<StuReport>() {
            @Override
            public void onSuccess(StuReport result) {
                view.hideloading();
                // A reply that arrived but is not successful is shown as a toast with its own
                // message, or with fixed fallback text when that message is null.
                if (result.isSuccessful()) {
                    view.showData(result);
                } else {
                    if (result.getMessage() != null)
                        view.showErrorToast(result.getMessage());
                    else
                        view.showErrorToast("服务出现点小问题");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                view.hideloading();
                // Transport failures toast the throwable's message as it is.
                view.showErrorToast(e.getMessage());
            }
        });
    }

    @Override
    public void detach() {
        if(view!=null) view = null;
    }

}
