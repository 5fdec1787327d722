/*
 * Fetches a page of survey records from the server with Retrofit and RxJava. The request runs
 * on the IO scheduler and its outcome is delivered on the Android main thread. The reply wrapper
 * is unpacked, and only its inner result bean is passed to the callback's onSuccess; any stream
 * error goes to onFailed.
 */
package net.renvonia.haoyixue.ecp.android.activity.postsurvey;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.PostSurveyBean;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

import retrofit2.Retrofit;

public class PostsurveyModel implements PostsurveyContract.Model {
    @Override
    public void getdata(String page, final HttpCallback<PostSurveyBean> httpCallback) {
        Retrofit retrofit = RetrofitFactory.createRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<DXHttpResult<PostSurveyBean>> observable = apiService.getPostsurvey(1,page,0);
        // Because results are observed on the main thread, the callback can update views directly.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<PostSurveyBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<PostSurveyBean> postSurveyBeanDXHttpResult) {
                        // The wrapper itself is not inspected; the presenter checks the inner
                        // bean's own success flag.
                        httpCallback.onSuccess(postSurveyBeanDXHttpResult.getResultBean());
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
