/*
 * Wraps each question-detail request to the API in an RxJava pipeline and reports the outcome
 * through an HttpCallback. Each method gets an Observable from the shared ApiService, runs the
 * request on the io scheduler and delivers the result on the Android main thread. It then unwraps
 * the result bean. A successful bean goes to onSuccess as a converted detail, true, or the bean's
 * data string. Otherwise the bean's message is wrapped in a Throwable and sent to onFailed, the
 * same place stream errors go. No subscription is stored, so nothing here can cancel a request
 * once it has started.
 */
package net.renvonia.haoyixue.ecp.android.activity.wenda;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.OperatingLog;
import net.renvonia.haoyixue.ecp.android.localmodel.WenDaDetailed;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

/**
 * 问题详情Model
 */

public class QuestionDetailedModel implements QuestionDetailedContract.Model {

    /**
     * Created once, when the model is constructed, and shared by every request method of this
     * instance.
     */
    private ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);

    /**
     * Package-private, so only classes in this package, such as the presenter, can create the
     * model.
     */
    QuestionDetailedModel() {

    }

    /**
     * Uses a full Observer rather than two Consumers so that an unsuccessful bean can be routed
     * through the observer's own onError. The response carries the netmodel WenDaDetailed, and the
     * callback receives the localmodel type produced by convert().
     */
    @Override
    public void loadData(Map<String, String> param, final HttpCallback<WenDaDetailed> callback) {
        // The param map is passed to getWenDaDetail unchanged; the presenter fills in object_type
        // and pk_object.
        Observable<DXHttpResult<net.renvonia.haoyixue.ecp.android.netmodel.WenDaDetailed>> observable = apiService.getWenDaDetail(param);
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // runs every callback on the UI thread, so callers may update views directly from them.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<net.renvonia.haoyixue.ecp.android.netmodel.WenDaDetailed>>() {
                    // The Disposable is not kept, so this request cannot be disposed from the
                    // model.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<net.renvonia.haoyixue.ecp.android.netmodel.WenDaDetailed> wenDaDetailedDXHttpResult) {
                        net.renvonia.haoyixue.ecp.android.netmodel.WenDaDetailed bean = wenDaDetailedDXHttpResult.getResultBean();
                        if (bean.isSuccessful()) {
                            // convert() maps the network bean to the local model that the View
                            // displays.
                            callback.onSuccess(bean.convert());
                        } else {
                            // A bean that reports failure is turned into a Throwable carrying the
                            // server message and passed to this observer's onError, so server
                            // rejections and transport errors reach the callback by one path.
                            onError(new Throwable(bean.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached both for stream errors such as network or parse failures and for
                        // unsuccessful beans from onNext.
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Deletes a question by id. The two-Consumer form of subscribe is used: the first Consumer
     * handles the response and the second handles stream errors. deletePost, deletePostComment and
     * publishComment follow the same pattern against other endpoints.
     */
    @Override
    public void deleteWenda(long pkid, final HttpCallback<Boolean> callback) {
        Observable<DXHttpResult<HttpResult>> observable = apiService.deleteWenda(pkid);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void accept(DXHttpResult<HttpResult> httpResultDXHttpResult) throws Exception {
                        HttpResult httpResult = httpResultDXHttpResult.getResultBean();
                        boolean successful = httpResult.isSuccessful();
                        if (successful) {
                            // successful is always true in this branch, so onSuccess only ever
                            // receives true.
                            callback.onSuccess(successful);
                        } else {
                            // A server rejection becomes a Throwable holding the server's message,
                            // which the presenter shows as an error toast, the same as a network
                            // failure.
                            callback.onFailed(new Throwable(httpResult.getMessage()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing errors from the stream end here, in the same
                        // onFailed as server rejections.
                        callback.onFailed(throwable);
                    }
                });
    }

    /**
     * Deletes a reply by id, using the same unwrap as deleteWenda but the deletePost endpoint.
     */
    @Override
    public void deletePost(long pkid, final HttpCallback<Boolean> callback) {
        Observable<DXHttpResult<HttpResult>> observable = apiService.deletePost(pkid);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void accept(DXHttpResult<HttpResult> httpResultDXHttpResult) throws Exception {
                        HttpResult httpResult = httpResultDXHttpResult.getResultBean();
                        boolean successful = httpResult.isSuccessful();
                        if (successful) {
                            callback.onSuccess(successful);
                        } else {
                            callback.onFailed(new Throwable(httpResult.getMessage()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFailed(throwable);
                    }
                });
    }

    /**
     * Deletes a comment on a reply by id, using the same unwrap as deleteWenda.
     */
    @Override
    public void deletePostComment(long pkid, final HttpCallback<Boolean> callback) {
        Observable<DXHttpResult<HttpResult>> observable = apiService.deletePostComment(pkid);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void accept(DXHttpResult<HttpResult> httpResultDXHttpResult) throws Exception {
                        HttpResult httpResult = httpResultDXHttpResult.getResultBean();
                        boolean successful = httpResult.isSuccessful();
                        if (successful) {
                            callback.onSuccess(successful);
                        } else {
                            callback.onFailed(new Throwable(httpResult.getMessage()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFailed(throwable);
                    }
                });
    }

    /**
     * Sends a new reply through addPostComment with the caller's param map unchanged. On success
     * the callback only ever receives true.
     */
    @Override
    public void publishComment(Map<String, String> param, final HttpCallback<Boolean> callback) {
        Observable<DXHttpResult<HttpResult>> observable = apiService.addPostComment(param);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void accept(DXHttpResult<HttpResult> httpResultDXHttpResult) throws Exception {
                        HttpResult httpResult = httpResultDXHttpResult.getResultBean();
                        boolean successful = httpResult.isSuccessful();
                        if (successful) {
                            callback.onSuccess(successful);
                        } else {
                            callback.onFailed(new Throwable(httpResult.getMessage()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFailed(throwable);
                    }
                });
    }

    /**
     * Sends a like or unlike for a reply. On success the callback receives the OperatingLog's data
     * string rather than a boolean, and the presenter forwards it to the View together with the
     * like flag and the list position.
     */
    @Override
    public void postThumbsup(Map<String, String> param, final HttpCallback<String> callback) {
        Observable<DXHttpResult<OperatingLog>> observable = apiService.postThumbsup(param);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DXHttpResult<OperatingLog>>() {
                    @Override
                    public void accept(DXHttpResult<OperatingLog> operatingLogDXHttpResult) throws Exception {
                        OperatingLog bean = operatingLogDXHttpResult.getResultBean();
                        if (bean.isSuccessful()) {
                            // getData() is passed through as-is; the View decides how to use it.
                            callback.onSuccess(bean.getData());
                        } else {
                            callback.onFailed(new Throwable(bean.getMessage()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFailed(throwable);
                    }
                });
    }

    /**
     * Works the same way as postThumbsup, but for the question itself through the wendaThumbsup
     * endpoint.
     */
    @Override
    public void wendaThumbsup(Map<String, String> param, final HttpCallback<String> callback) {
        Observable<DXHttpResult<OperatingLog>> observable = apiService.wendaThumbsup(param);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DXHttpResult<OperatingLog>>() {
                    @Override
                    public void accept(DXHttpResult<OperatingLog> operatingLogDXHttpResult) throws Exception {
                        OperatingLog bean = operatingLogDXHttpResult.getResultBean();
                        if (bean.isSuccessful()) {
                            callback.onSuccess(bean.getData());
                        } else {
                            callback.onFailed(new Throwable(bean.getMessage()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFailed(throwable);
                    }
                });
    }
}
