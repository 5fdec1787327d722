/*
 * Carries out each request of the training-date screen against ApiService endpoints and reports
 * the outcome through the caller's HttpCallback. Every method follows the same path. It builds an
 * ApiService from a fresh RetrofitFactory.createRetrofit() and gets an Observable of a
 * DXHttpResult wrapper. The request runs on the RxJava io scheduler and switches to the Android
 * main thread. Then it hands the unwrapped getResultBean() to onSuccess, or the Throwable to
 * onFailed. The class holds no fields, so its methods may be called in any order and any number of
 * times.
 */
package net.renvonia.haoyixue.ecp.android.activity.trainInformation;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.BooBean;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.ExamGotoBean;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.IntBean;
import net.renvonia.haoyixue.ecp.android.bean.LiveBroadcasts;
import net.renvonia.haoyixue.ecp.android.bean.TraindateinforBean;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

/**
 * Each method starts its request as soon as it is called. The Disposable passed to onSubscribe is
 * not stored, so this class offers no way to cancel a request or stop its callback once it has
 * been issued.
 */
public class TraindateInforModel implements TraindateInforContract.Model {

    @Override
    public void getdata(int pkid, final HttpCallback<TraindateinforBean> callback) {
        // A new ApiService is created on every call. subscribeOn(io) keeps the network work off
        // the caller's thread, and observeOn(mainThread) makes every callback method run on the
        // main thread, so the callback may update views.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<TraindateinforBean>> resultObservable = apiService.getTraindateinfor(pkid);
        resultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<TraindateinforBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<TraindateinforBean> traindateinforBeanDXHttpResult) {
                        // The result of getResultBean() is passed on as it is. No other part of
                        // the DXHttpResult is inspected here, so the callback must handle whatever
                        // the bean holds.
                        TraindateinforBean lists = traindateinforBeanDXHttpResult.getResultBean();
                        callback.onSuccess(lists);
                    }

                    // Any error in the stream goes to onFailed on the main thread. This covers a
                    // network failure or an HTTP error raised by the Retrofit adapter, and once it
                    // happens onNext is not called again.
                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed(e);

                    }

                    // Left empty: the callback hears of success only through onNext. If the stream
                    // completed without emitting anything, neither onSuccess nor onFailed would be
                    // called.
                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void update(String stringjson, final HttpCallback<IntBean> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // update posts the JSON string to addActualOperation and yields an IntBean. It is updates
        // below that calls updateActualOperation.
        Observable<DXHttpResult<IntBean>> dxHttpResultObservable = apiService.addActualOperation(stringjson);
        dxHttpResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<IntBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<IntBean> intBeanDXHttpResult) {
                        callback.onSuccess(intBeanDXHttpResult.getResultBean());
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
    public void updates(String stringjson, final HttpCallback<HttpResult> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // Sends the JSON string to updateActualOperation. The callback gets the inner HttpResult
        // taken out of the DXHttpResult, not the wrapper itself.
        Observable<DXHttpResult<HttpResult>> dxHttpResultObservable = apiService.updateActualOperation(stringjson);
        dxHttpResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> intBeanDXHttpResult) {
                        callback.onSuccess(intBeanDXHttpResult.getResultBean());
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
    public void delete(int pkid, final HttpCallback<HttpResult> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // pkid is forwarded to deleteActualOperation without any range check, so zero or negative
        // ids reach the server unchanged.
        Observable<DXHttpResult<HttpResult>> resultObservable = apiService.deleteActualOperation(pkid);
        resultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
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
     * The parameter is named pk_arrange here but pkid in the interface; either way it is forwarded
     * unchanged to apiService.getExam.
     */
    @Override
    public void getExam(int pk_arrange, final HttpCallback<ExamGotoBean> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<ExamGotoBean>> resultObservable = apiService.getExam(pk_arrange);
        resultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<ExamGotoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<ExamGotoBean> examGotoBeanDXHttpResult) {
                        ExamGotoBean examGotoBean = examGotoBeanDXHttpResult.getResultBean();
                        callback.onSuccess(examGotoBean);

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
    public void getBroadcast(int pkid, final HttpCallback<LiveBroadcasts> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // Fetches through getLiveBroadcasts. As in the other methods, only the unwrapped
        // LiveBroadcasts reaches the callback.
        Observable<DXHttpResult<LiveBroadcasts>> resultObservable = apiService.getLiveBroadcasts(pkid);
        resultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<LiveBroadcasts>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<LiveBroadcasts> liveBroadcastsDXHttpResult) {
                        LiveBroadcasts liveBroadcasts = liveBroadcastsDXHttpResult.getResultBean();
                        callback.onSuccess(liveBroadcasts);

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
    public void addLive(int broadcast, int type, final HttpCallback<BooBean> callback) {
        ApiService service = RetrofitFactory.createRetrofit().create(ApiService.class);
        // Both ints are sent as decimal strings. For example, broadcast 12 and type 1 give
        // {"pk_live_broadcast": "12", "type": "1"}. A HashMap keeps no key order, so insertRecord
        // must not depend on one.
        Map<String, String> maps=new HashMap<>();
        maps.put("pk_live_broadcast", ""+broadcast);
        maps.put("type", ""+type);
        // insertRecord is the only request here that takes a map of fields instead of a single id
        // or JSON string.
        Observable<DXHttpResult<BooBean>> resultObservable = service.insertRecord(maps);
        resultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<BooBean>>() {
                    @Override
                    public void onSubscribe(final Disposable d) {

                    }

                    @Override
                    public void onNext(final DXHttpResult<BooBean> intBeanDXHttpResult) {
                        // Only the BooBean reaches the callback. The LiveBroadcasts that
                        // Presenter.addLive receives never passes through this model.
                        callback.onSuccess(intBeanDXHttpResult.getResultBean());
                        }


                    @Override
                    public void onError(Throwable e) {
                        // Failures reach onFailed on the main thread, just as in the other
                        // methods.
                        callback.onFailed(e);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
