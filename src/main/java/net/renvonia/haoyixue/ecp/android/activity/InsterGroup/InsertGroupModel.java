/*
 * Performs the group create and rename network calls, each through a fresh ApiService from
 * RetrofitFactory and an RxJava Observable. Each request is subscribed on the IO scheduler and
 * observed on the Android main thread, so the HttpCallback always runs where views may be touched.
 * The DXHttpResult envelope is unwrapped and only its inner bean reaches onSuccess; errors go to
 * onFailed. The class holds no state between calls.
 */
package net.renvonia.haoyixue.ecp.android.activity.InsterGroup;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.IntBean;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class InsertGroupModel implements InsertGroupContract.Model {
    @Override
    public void insertGroup(int pk_chatroom, String groupname, int position, final HttpCallback<IntBean> callback) {
        // A new Retrofit-backed ApiService is built for every call; nothing is cached in this
        // class.
        ApiService apiService = RetrofitFactory
                .createRetrofit()
                .create(ApiService.class);
        Observable<DXHttpResult<IntBean>> dxHttpResultObservable = apiService.insertGroup(pk_chatroom, groupname, position);
        // subscribeOn(io) keeps the request off the main thread, and observeOn(mainThread) makes
        // the callback run on the UI thread.
        dxHttpResultObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<IntBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<IntBean> intBeanDXHttpResult) {
                        // Only the inner bean is passed on; whether the server accepted the
                        // request is decided later by the presenter via isSuccessful.
                        IntBean resultBean = intBeanDXHttpResult.getResultBean();
                        callback.onSuccess(resultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors and response-conversion errors both arrive here and
                        // become onFailed.
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updateGroup(int pkid, String groupname,int position, final HttpCallback<HttpResult> callback) {
        ApiService apiService = RetrofitFactory
                .createRetrofit()
                .create(ApiService.class);
        // Same pipeline as insertGroup, but the inner bean is an HttpResult carrying only success
        // and message.
        Observable<DXHttpResult<HttpResult>> dxHttpResultObservable = apiService.updateGroupName(pkid, groupname,position);
        dxHttpResultObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        HttpResult resultBean = httpResultDXHttpResult.getResultBean();
                        callback.onSuccess(resultBean);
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


}
