/*
 * Sits between TraindateActivity and TraindateModel. It shows the loading mask, starts the fetch,
 * and on every outcome hides the mask before reporting. A response whose isSuccessful() is false
 * gets the same fixed error text as a transport failure.
 */
package net.renvonia.haoyixue.ecp.android.activity.traindate;

import net.renvonia.haoyixue.ecp.android.bean.TraindateBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class TraindatePresenter implements TraindateContract.Presenter {
    TraindateContract.View view;
    TraindateContract.Model model;

    public TraindatePresenter(TraindateContract.View view) {
        this.view = view;
        model = new TraindateModel();
    }


    @Override
    public void getdata(int pk_chatroom, String page ) {
        view.showloading();
        model.getdata(pk_chatroom, page, new HttpCallback<TraindateBean>() {
            @Override
            public void onSuccess(TraindateBean result) {
                if (view == null) {
                    return;
                }
                view.hideloading();
                // The model never filters responses, so this check is the only place the success
                // flag is read.
                if (result.isSuccessful()) {
                    view.showSuccess(result);
                } else {
                    view.showErrorMessage("获取数据失败");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) {
                    return;
                }
                view.hideloading();
                view.showErrorMessage("获取数据失败");
            }
        });
    }

    @Override
    public void detach() {
        // Drops the view reference; the activity calls this from onDestroy.
        view = null;
    }
}
