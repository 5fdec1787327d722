/*
 * Performs the result detail screen's network requests with a Retrofit ApiService and RxJava, then
 * hands each outcome to an HttpCallback. Every method builds a fresh service, subscribes on the io
 * scheduler and observes on the Android main thread, so the callbacks run on the UI thread. Each
 * response wraps a bean, and the bean's isSuccessful flag chooses the callback branch. Transport
 * and parsing errors arrive through onError and are passed to onFailed. The class keeps no state,
 * so separate calls do not affect one another.
 */
package net.renvonia.haoyixue.ecp.android.activity.ResultDetailShow;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.IntBean;
import net.renvonia.haoyixue.ecp.android.bean.ResultDetailShow;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class ResultShowModel implements ResultShowContract.Model {


    @Override
    public void loadData(int pkid, final HttpCallback<ResultDetailShow> callback) {
        // A new Retrofit instance and service are built on every call, and nothing is cached
        // between requests.
        ApiService service = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<ResultDetailShow>> responseObservable = service.getWorksDetail(pkid);

        // subscribeOn moves the request off the main thread, and observeOn brings onNext and
        // onError back to it so the callback can touch views. The Disposable given to onSubscribe
        // is not stored, so this class holds no handle on the subscription.
        responseObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DXHttpResult<ResultDetailShow>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DXHttpResult<ResultDetailShow> resultDetailShowDXHttpResult) {
                // getResultBean unwraps the payload, and its own isSuccessful flag decides which
                // callback runs.
                ResultDetailShow resultBean = resultDetailShowDXHttpResult.getResultBean();
                // When the bean reports failure, onFailed is called so a waiting caller gets a
                // reply.
                if (resultBean.isSuccessful()) {
                    callback.onSuccess(resultBean);
                } else {
                    // The Throwable carries the bean's message when there is one and a fixed
                    // fallback text otherwise. For example, a message of "not found" becomes
                    // Throwable("not found"), and a null message gives the fallback, so the
                    // presenter never receives a null message on this path.
                    callback.onFailed(new Throwable(resultBean.getMessage() != null ? resultBean.getMessage() : "服务器出现点小问题"));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network and parsing errors skip onNext and are passed on unchanged, so their
                // message may be whatever the underlying exception holds.
                callback.onFailed(e);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void deleByid(int pkid, final HttpCallback<HttpResult> callback) {
        ApiService service = RetrofitFactory.createRetrofit().create(ApiService.class);
        // Calls the deleteByid endpoint with the id and follows the same subscribe and unwrap flow
        // as loadData.
        Observable<DXHttpResult<HttpResult>> dxHttpResultObservable = service.deleteByid(pkid);
        dxHttpResultObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DXHttpResult<HttpResult>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                HttpResult resultBean = httpResultDXHttpResult.getResultBean();
                // Same rule as loadData: an unsuccessful bean is reported through onFailed.
                if (resultBean.isSuccessful()) {
                    callback.onSuccess(resultBean);
                } else {
                    callback.onFailed(new Throwable(resultBean.getMessage() != null ? resultBean.getMessage() : "服务器出现点小问题"));
                }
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
    public void insertplay(int pk_work, String title, String url, String clientversion, String appversion, int clienttype, final HttpCallback<HttpResult> callback) {
        ApiService service = RetrofitFactory.createRetrofit().create(ApiService.class);
        // The six values are passed to addPlay in the same order as this method's parameters.
        Observable<DXHttpResult<HttpResult>> dxHttpResultObservable = service.addPlay(pk_work, title, url, clientversion, appversion, clienttype);

        dxHttpResultObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DXHttpResult<HttpResult>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                HttpResult resultBean = httpResultDXHttpResult.getResultBean();
                if (resultBean.isSuccessful()) {
                    callback.onSuccess(resultBean);
                }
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
    public void addthump(int pkid, boolean istrue, final HttpCallback<IntBean> callback) {
        ApiService service = RetrofitFactory.createRetrofit().create(ApiService.class);
        // istrue is forwarded to doThumbsup unchanged. On success the server's IntBean reaches the
        // callback as it arrived.
        Observable<DXHttpResult<IntBean>> dxHttpResultObservable = service.doThumbsup(pkid, istrue);
        dxHttpResultObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DXHttpResult<IntBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DXHttpResult<IntBean> intBeanDXHttpResult) {

                IntBean resultBean = intBeanDXHttpResult.getResultBean();
                if (resultBean.isSuccessful()) {
                    callback.onSuccess(resultBean);
                } else {
                    callback.onFailed(new Throwable(resultBean.getMessage() != null ? resultBean.getMessage() : "服务器出现点小问题"));
                }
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
    public void deleteDisscus(int pkid, final HttpCallback<HttpResult> callback) {
        ApiService service = RetrofitFactory.createRetrofit().create(ApiService.class);
        // Discussion deletion uses the deletePosts endpoint, while deleByid uses deleteByid. The
        // two share the same unwrap and fallback-message rules.
        Observable<DXHttpResult<HttpResult>> dxHttpResultObservable = service.deletePosts(pkid);
        dxHttpResultObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DXHttpResult<HttpResult>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                HttpResult resultBean = httpResultDXHttpResult.getResultBean();
                if (resultBean.isSuccessful()) {
                    callback.onSuccess(resultBean);
                } else {
                    callback.onFailed(new Throwable(resultBean.getMessage() != null ? resultBean.getMessage() : "服务器出现点小问题"));
                }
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
