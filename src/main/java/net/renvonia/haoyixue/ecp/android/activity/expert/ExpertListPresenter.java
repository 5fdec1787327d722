/*
 * Fetches the expert category list for codeset "EXP" and passes the outcome to an
 * ExpertStudioContract.View as a normal, empty or error state. The request runs on the io
 * scheduler and its callbacks on the main thread, so view methods are called on the UI thread.
 * detach() clears the view, and every callback checks for null first, so a response arriving after
 * detach changes nothing.
 */
package net.renvonia.haoyixue.ecp.android.activity.expert;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.activity.studio.ExpertStudioContract;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.localmodel.MajorType;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;
import net.renvonia.haoyixue.ecp.android.netmodel.ExpertStudioType;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class ExpertListPresenter implements ExpertStudioContract.Presenter {

    /**
     * Nulled by detach and read only inside the callbacks.
     */
    private ExpertStudioContract.View view;

    ExpertListPresenter(ExpertStudioContract.View view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("codesetid", "EXP");
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<ExpertStudioType>> type = apiService.getAllType(params);
        type.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<ExpertStudioType>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DXHttpResult<ExpertStudioType> expertStudioTypeDXHttpResult) {
                        if (view != null) {
                            view.hideLoading();
                            ExpertStudioType bean = expertStudioTypeDXHttpResult.getResultBean();
                            // A reply the server marks unsuccessful goes through onError with its
                            // message, giving the same error view and toast as a network failure.
                            if (bean.isSuccessful()) {
                                List<MajorType> majorTypes = bean.getData();
                                // A null or empty list shows the empty state instead of building
                                // tabs.
                                if (majorTypes != null && majorTypes.size() > 0) {
                                    view.showNormalView(majorTypes);
                                } else {
                                    view.showEmptyView();
                                }
                            } else {
                                onError(new Throwable(bean.getMessage()));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideLoading();
                            view.showErrorView();
                            ToastUtil.showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void loadDatas() {

    }

    public void detach() {
        view = null;
    }
}
