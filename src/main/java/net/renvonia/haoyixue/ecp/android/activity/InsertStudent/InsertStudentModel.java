/*
 * Carries out the member contract's network calls with Retrofit and RxJava. Each method builds an
 * ApiService from RetrofitFactory.createRetrofit(), gets an Observable of DXHttpResult, runs it on
 * the io scheduler and delivers it on the Android main thread. It then passes getResultBean() to
 * callback.onSuccess, or the Throwable to callback.onFailed. The model holds no fields, so calls
 * do not depend on one another and can run in any order. The Disposable from onSubscribe is not
 * kept, so nothing here cancels a request once it has started.
 */
package net.renvonia.haoyixue.ecp.android.activity.InsertStudent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.InsertUser;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class InsertStudentModel implements InsertStudentContract.Model {
    /**
     * Loads every member candidate for the chat room.
     */
    @Override
    public void InsertAlluserList(int pk_chatroom, final HttpCallback<InsertUser> callback) {
        // A Retrofit instance and service proxy are created on each call, so no client state
        // carries over between requests.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<InsertUser>> userList = apiService.getUserList(pk_chatroom);
        // The network call runs off the main thread. Because results are observed on the main
        // thread, callback implementations can update views directly.
        userList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<InsertUser>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<InsertUser> insertUserDXHttpResult) {
                        // The wrapped bean is handed to the callback as it is, with no status
                        // check in this layer.
                        InsertUser resultBean = insertUserDXHttpResult.getResultBean();
                        callback.onSuccess(resultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network, HTTP and parsing errors all reach this one failure path as a
                        // Throwable.
                        callback.onFailed(e);

                    }

                    // Nothing runs on completion, because onNext has already delivered the single
                    // result.
                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Same flow as the whole-room list, but it calls the getUserList overload that also takes
     * pk_group.
     */
    @Override
    public void InsertGroupuserList(int pk_chatroom, int pk_group, final HttpCallback<InsertUser> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // The extra pk_group argument picks the group variant of getUserList.
        Observable<DXHttpResult<InsertUser>> userList = apiService.getUserList(pk_chatroom,pk_group);
        userList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<InsertUser>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<InsertUser> insertUserDXHttpResult) {
                        InsertUser resultBean = insertUserDXHttpResult.getResultBean();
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

    /**
     * The search text is passed to the server unchanged. The activities trim it and send blank
     * queries to the plain list call instead.
     */
    @Override
    public void SearchAlluserList(int pk_chatroom, String searchs, final HttpCallback<InsertUser> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // Results come back as InsertUser, so the activity's list callback can show them without
        // changes.
        Observable<DXHttpResult<InsertUser>> userList = apiService.searchAlluser(pk_chatroom,searchs);
        userList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<InsertUser>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<InsertUser> insertUserDXHttpResult) {
                        InsertUser resultBean = insertUserDXHttpResult.getResultBean();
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

    /**
     * Combines the group and search filters in a single request to searchGroupuser.
     */
    @Override
    public void SearchGroupuserList(int pk_chatroom, int pk_group, String searchs, final HttpCallback<InsertUser> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<InsertUser>> userList = apiService.searchGroupuser(pk_chatroom,pk_group,searchs);
        userList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<InsertUser>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<InsertUser> insertUserDXHttpResult) {
                        InsertUser resultBean = insertUserDXHttpResult.getResultBean();
                        // Delivered through the same onSuccess path as an unfiltered group list.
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

    /**
     * Posts the JSON batch built by the whole-room activity. The string is sent as given, with no
     * validation here.
     */
    @Override
    public void InsertAllStudent(String jsonstring, final HttpCallback<HttpResult> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // insertAllMembers receives the serialized InsertStudentBean string.
        Observable<DXHttpResult<HttpResult>> dxHttpResultObservable =apiService.insertAllMembers(jsonstring);
        dxHttpResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        HttpResult resultBean = httpResultDXHttpResult.getResultBean();
                        // Success is reported as soon as a response arrives. Any meaning inside
                        // the HttpResult is left to the callback.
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

    /**
     * Group version of the batch insert. Its rows also carry pk_group, which the activity adds.
     */
    @Override
    public void InsertGroupStudent(String jsonstring, final HttpCallback<HttpResult> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // Uses insertGroupMembers, so whole-room and group batches go to different endpoints even
        // though both are plain JSON strings.
        Observable<DXHttpResult<HttpResult>> dxHttpResultObservable =apiService.insertGroupMembers(jsonstring);
        dxHttpResultObservable.subscribeOn(Schedulers.io())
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
                        // Errors follow the same path as in every other method, so one
                        // HttpCallback implementation can handle failures for all six calls.
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
