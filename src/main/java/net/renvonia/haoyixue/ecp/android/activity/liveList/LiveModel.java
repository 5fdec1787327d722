/*
 * Performs the three live-list requests over Retrofit with RxJava. Each method gets an ApiService
 * from RetrofitFactory, subscribes on the io scheduler and observes on the Android main thread, so
 * callbacks reach the presenter on the UI thread. Each response is unwrapped from DXHttpResult
 * through getResultBean and handed to onSuccess, and any error goes to onFailed. The Disposable
 * from onSubscribe is not kept, so nothing here cancels a request once it has started.
 */
package net.renvonia.haoyixue.ecp.android.activity.liveList;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.BooBean;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.LiveListBean;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class LiveModel implements LiveContract.Model {
    @Override
    public void loadData(String get_p, final HttpCallback<LiveListBean> callback) {
        // Obtained on every call from RetrofitFactory; the model itself keeps no fields.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);

        // unpublished is always false, and _p is the caller's value unchanged, for example "1.100"
        // from the activity.
        Map<String, Object> map = new HashMap<>();
        map.put("unpublished", false);
        map.put("_p", get_p);

        Observable<DXHttpResult<LiveListBean>> liveList = apiService.getLiveList(map);
        liveList.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DXHttpResult<LiveListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DXHttpResult<LiveListBean> liveListBeanDXHttpResult) {
                // The unwrapped bean is passed on as is, and the presenter then checks
                // isSuccessful on it.
                callback.onSuccess(liveListBeanDXHttpResult.getResultBean());
            }

            @Override
            public void onError(Throwable e) {
                callback.onFailed(e);
            }

            @Override
            public void onComplete() {

            }
        });

    }


    @Override
    public void addLive(int pk_live_broadcast, int type, final HttpCallback<BooBean> callback) {

        ApiService service = RetrofitFactory.createRetrofit().create(ApiService.class);
        // Both values are sent as strings: pk 42 with type 0 becomes pk_live_broadcast="42" and
        // type="0".
        Map<String, String> maps = new HashMap<>();
        maps.put("pk_live_broadcast", pk_live_broadcast + "");
        maps.put("type", type + "");
        Observable<DXHttpResult<BooBean>> resultObservable = service.insertRecord(maps);
        resultObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DXHttpResult<BooBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DXHttpResult<BooBean> httpResultDXHttpResult) {

                callback.onSuccess(httpResultDXHttpResult.getResultBean());
            }

            @Override
            public void onError(Throwable e) {
                callback.onFailed(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 刷新直播状态
     */
    @Override
    public void refreshLive(int pk_live_broadcast, final HttpCallback<HttpResult> httpCallback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // The id is passed straight to the endpoint, without a parameter map.
        Observable<DXHttpResult<HttpResult>> resultObservable = apiService.refreshLiveRecord(pk_live_broadcast);
        resultObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        // The presenter only reacts here when the result is unsuccessful.
                        httpCallback.onSuccess(httpResultDXHttpResult.getResultBean());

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
