/*
 * Requests the question list for a paper and a person via Retrofit. It subscribes on the IO
 * scheduler and observes on the Android main thread, so the callback runs on the UI thread. Each
 * reply wrapper is unwrapped with getResultBean and handed to onSuccess. A stream error is passed
 * unchanged to onFailed, and subscription and completion are ignored.
 */
package net.renvonia.haoyixue.ecp.android.activity.questionlist;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.SupplyQuestionListBean;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

import retrofit2.Retrofit;

public class QuestionListsModel implements QuestionListsContract.Model {
    @Override
    public void getQuestionList(int pk_paper, int pk_person, final HttpCallback<SupplyQuestionListBean> httpCallback) {
        Retrofit retrofit = RetrofitFactory.createRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<DXHttpResult<SupplyQuestionListBean>> data = apiService.getQuestionList(pk_paper, pk_person);
        // Observing on the main thread lets callers update views directly from the callback.
        data.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<SupplyQuestionListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<SupplyQuestionListBean> supplyQuestionListBeanDXHttpResult) {
                        // Only the inner bean reaches the presenter, which then checks the bean's
                        // own success flag; the wrapper is not inspected here.
                        httpCallback.onSuccess(supplyQuestionListBeanDXHttpResult.getResultBean());
                    }

                    @Override
                    public void onError(Throwable e) {
                        httpCallback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
