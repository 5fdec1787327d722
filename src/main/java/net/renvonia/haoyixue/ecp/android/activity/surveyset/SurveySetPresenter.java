/*
 * Drives the practice settings screen. Each public method shows the loading mask, asks the model
 * for one request, and in the callback hides the mask before routing the result. A reply marked
 * successful goes to showData, showSuccess or showSearchData. An unsuccessful reply shows the
 * server message, or a fixed fallback when that message is null. A thrown error shows the
 * exception's message.
 */
package net.renvonia.haoyixue.ecp.android.activity.surveyset;

import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.SearchExamBean;
import net.renvonia.haoyixue.ecp.android.bean.SurveySetBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class SurveySetPresenter implements SurveySetContract.Presenter {
    SurveySetContract.Model model;
    SurveySetContract.View view;

    public SurveySetPresenter(SurveySetContract.View view) {
        this.view = view;
        this.model = new SurveySetModel();
    }

    @Override
    public void getData() {
        view.showloading();
        model.getData(new HttpCallback<SurveySetBean>() {
            @Override
            public void onSuccess(SurveySetBean result) {
                if (view == null) return;
                // Hiding comes first on every branch, so the mask set at the start is always
                // cleared.
                view.hideloading();
                if (result.isSuccessful()) {
                    view.showData(result);
                } else {
                    // Only a null message picks the fallback text; an empty message is passed on
                    // as it is.
                    if (result.getMessage()!=null){
                        view.showErrorToast(result.getMessage());
                    }else {
                        view.showErrorToast("服务出现点小问题!");
                    }


                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                // Transport errors show the exception's own message instead of a fixed text.
                view.showErrorToast(e.getMessage());
            }
        });
    }

    @Override
    public void saveData(Map<String, String> parms) {
        view.showloading();
        model.saveData(parms, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if (view == null) return;
                view.hideloading();
                if (result.isSuccessful()) {
                    // A successful save passes no data on; the view only confirms and closes.
                    view.showSuccess();
                } else {
                    if (result.getMessage()!=null){
                        view.showErrorToast(result.getMessage());
                    }else {
                        view.showErrorToast("保存失败");
                    }

                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                view.showErrorToast(e.getMessage());
            }
        });
    }

    @Override
    public void searchData(String code) {
        view.showloading();
        model.searchData(code, new HttpCallback<SearchExamBean>() {
            @Override
            public void onSuccess(SearchExamBean result) {
                if (view == null) return;
                view.hideloading();
                if (result.isSuccessful()) {
                    // The whole result is handed over, and the view decides what to do with an
                    // empty list.
                    view.showSearchData(result);
                } else {
                    if (result.getMessage()!=null){
                        view.showErrorToast(result.getMessage());
                    }else {
                        view.showErrorToast("服务出现点小问题");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                view.showErrorToast(e.getMessage());
            }
        });

    }

    @Override
    public void detach() {
        // Drops the view reference when the activity is destroyed.
        if (view != null) {
            view = null;
        }

    }

}
