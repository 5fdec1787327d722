/*
 * Wraps each score-related server call used by the newpoint screens and hands the outcome to an
 * HttpCallback. Every Retrofit-based method follows one pattern: build an ApiService, get a
 * single-response Observable, run it on the io scheduler, deliver on the Android main thread, then
 * forward either the unwrapped result bean to onSuccess or the Throwable to onFailed. The class
 * keeps no fields, so calls are independent and may overlap. The file upload takes a different
 * route, posting multipart name/value pairs through ServiceCaller instead of Retrofit. The caller
 * decides whether a delivered bean counts as success.
 */
package net.renvonia.haoyixue.ecp.android.activity.newpoint;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.IntBean;
import net.renvonia.haoyixue.ecp.android.bean.NewChooseScoreBean;
import net.renvonia.haoyixue.ecp.android.bean.NewScoreBean;
import net.renvonia.haoyixue.ecp.android.bean.NewpointBean;
import net.renvonia.haoyixue.ecp.android.bean.NewpointItemBean;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;
import net.renvonia.haoyixue.ecp.android.rpc.NameValuePair;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCallerWithFileCallback;
import net.renvonia.haoyixue.ecp.android.utils.Utils;

/**
 * Holds no state; NewpointPresenter creates one instance in its constructor, and its methods can
 * be called in any order.
 */
public class NewpointModel implements NewpointContract.Model {



    @Override
    public void getNewpoing(final HttpCallback callback) {
        // A new Retrofit instance and service proxy are built on every call rather than shared, so
        // nothing carries over between requests.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);

        Observable<DXHttpResult<NewpointBean>> scoreList = apiService.getScoreList();


        // subscribeOn moves the HTTP request off the main thread, and observeOn brings onNext and
        // onError back to it, so the callback may touch views directly.
        scoreList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<NewpointBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<NewpointBean> newpointBeanDXHttpResult) {

                        // Only the inner result bean is passed on and the DXHttpResult wrapper is
                        // dropped here; whatever getResultBean returns goes to the callback
                        // unchanged, and the caller checks isSuccessful on that bean.
                        callback.onSuccess(newpointBeanDXHttpResult.getResultBean());

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and conversion failures arrive here instead of onNext and are
                        // forwarded unchanged.
                        callback.onFailed(e);
                    }

                    // Nothing to do on completion: a Retrofit call emits at most one response, and
                    // onNext has already handled it.
                    @Override
                    public void onComplete() {

                    }
                });


    }

    @Override
    public void getNewScore(final HttpCallback<NewScoreBean> callback) {

        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);

        // Both string arguments are fixed constants, so callers cannot choose them.
        Observable<DXHttpResult<NewScoreBean>> observable = apiService.getNewScore("SCO", "_top");

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<NewScoreBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<NewScoreBean> newScoreBeanDXHttpResult) {

                        callback.onSuccess(newScoreBeanDXHttpResult.getResultBean());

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
    public void getNewChooseScore(int pkid, final HttpCallback<NewChooseScoreBean> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);

        // pkid is passed straight through as the only request parameter.
        Observable<DXHttpResult<NewChooseScoreBean>> observable = apiService.getScoreValue(pkid);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<NewChooseScoreBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<NewChooseScoreBean> newChooseScoreBeanDXHttpResult) {

                        callback.onSuccess(newChooseScoreBeanDXHttpResult.getResultBean());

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
    public void insertWorkScore(int pk_workid, int item_id, double score, int state, String note, final HttpCallback<IntBean> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);

        // The arguments go out in the order they were received; note may be null or empty, and
        // nothing here checks the range of score.
        Observable<DXHttpResult<IntBean>> dxHttpResultObservable = apiService.insertWorkScore(pk_workid, item_id, score, state, note);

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
    public void updateWorkScore(int pkid, int pk_workid, int item_id, double score, int state, String note, final HttpCallback<HttpResult> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);

        // A constant 1 is always appended after the caller's six values, so callers cannot vary
        // that argument.
        Observable<DXHttpResult<HttpResult>> dxHttpResultObservable = apiService.updateWorkScore(pkid, pk_workid, item_id, score, state, note, 1);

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
    public void submitDiscussCreateCoverPhoto(List<File> param, int pk_psnscore, final HttpCallback callback) {

        // The upload URL is built from the configured server base at call time, so a changed
        // server setting applies to the next upload.
        String serverUrl = Utils.getServerUrl();

        String url = serverUrl + "/mvc/service/file/uploadfile";

        // The first two pairs identify the record the files belong to: object_type is a fixed
        // string and pk_object carries pk_psnscore.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("object_type", "lms_psnscore"));
        params.add(new NameValuePair("pk_object", pk_psnscore));

        // Each file becomes its own pair under the same field name "file", so several files go in
        // one request; an empty list still sends the two identifying pairs, and a null list throws
        // NullPointerException here.
        for (File path : param) {
            NameValuePair namevae = new NameValuePair("file", path);
            params.add(namevae);
        }

        // ServiceCaller works through callbacks rather than RxJava, so this method sets no
        // schedulers, and callback threading is left to ServiceCaller.
        ServiceCaller.callCommonService(params, url, new ServiceCallerWithFileCallback() {

            @Override
            public void onSuccess(JSONObject rawJSON) {
                // The super call runs first, so the base callback's own handling happens before
                // the result is forwarded.
                super.onSuccess(rawJSON);

                // The raw JSON response is passed on as it is, which is why this method takes an
                // untyped HttpCallback.
                callback.onSuccess(rawJSON);

            }

            @Override
            public void onFailure(JSONObject rawJSON,  BusiException exception) {
                super.onFailure(rawJSON, exception);

                // Only the BusiException is forwarded, and the raw JSON body of the failure is
                // dropped.
                callback.onFailed(exception);

            }
        });

    }

    @Override
    public void getItemData(int pkid, final HttpCallback<NewpointItemBean> callback) {

        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);

        Observable<DXHttpResult<NewpointItemBean>> itemData = apiService.getItemData(pkid);

        itemData.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<NewpointItemBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<NewpointItemBean> newpointItemBeanDXHttpResult) {

                        callback.onSuccess(newpointItemBeanDXHttpResult.getResultBean());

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
    public void deleteWorkScore(int pkid, final HttpCallback callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);

        // The response has the same HttpResult shape as updateWorkScore, and because the callback
        // parameter is untyped, the presenter's HttpCallback<HttpResult> fits here.
        Observable<DXHttpResult<HttpResult>> dxHttpResultObservable = apiService.deleteWorkScore(pkid);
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
}
