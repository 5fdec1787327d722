/*
 * Connects AttendanceActivity to AttendanceModel. getdata shows the loading mask and starts the
 * request. On return it hides the mask and routes the result to showSuccess or showErrorMessage.
 * The view reference is shared state: detach clears it, and both callbacks stop early when it is
 * null.
 */
package net.renvonia.haoyixue.ecp.android.activity.attendance;

import net.renvonia.haoyixue.ecp.android.bean.AttendanceBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class AttendancePresenter implements AtteandanceContract.Presenter {
    AtteandanceContract.View view;
    AtteandanceContract.Model model;
    public AttendancePresenter(AtteandanceContract.View view) {
        this.view = view;
        model = new AttendanceModel();
    }
    @Override
    public void getdata(int pkid) {
        view.showloading();
        model.getdata(pkid, new HttpCallback<AttendanceBean>() {
            @Override
            public void onSuccess(AttendanceBean result) {
                // the view may have been detached while the request was running
                if (view == null)
                    return;
                view.hideloading();
                // A delivered response may still report failure; a null or empty message is
                // replaced by a generic error text.
                if (result.isSuccessful()) {
                    view.showSuccess(result);
                } else {
                    if (result.getMessage()!=null && !result.getMessage().equals("")){
                        view.showErrorMessage(result.getMessage());
                    }else {
                        view.showErrorMessage("获取数据失败");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                // Skips all view calls once detached, matching the success path.
                if (view == null)
                    return;
                view.hideloading();
                view.showErrorMessage(e.getMessage());
            }
        });
    }

    @Override
    public void detach() {
        // Clears the view unconditionally, so repeated calls are harmless and later callbacks
        // return before using it.
        view=null;
    }
}
