/*
 * Performs the group screen's network requests through Retrofit and RxJava and reports each
 * outcome through an HttpCallback. Every method builds an ApiService, runs the request on the IO
 * scheduler and observes it on the Android main thread, so callbacks can touch views directly. The
 * server reply arrives wrapped in a DXHttpResult; its result bean is unwrapped and, except in
 * deleteGroups, checked before onSuccess is called. An unsuccessful bean is turned into a
 * Throwable carrying the server message and passed to onFailed, the same path used for transport
 * errors. The Disposable from onSubscribe is not stored.
 */
package net.renvonia.haoyixue.ecp.android.activity.Group;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.Members;
import net.renvonia.haoyixue.ecp.android.bean.MembersUser;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;
import net.renvonia.haoyixue.ecp.android.utils.CommonConsts;

public class GroupModel implements GroupContract.Model {

    /**
     * Fetches chatroom members for one page of results.
     */
    @Override
    public void loadData(int pk_chatroom, String page, final HttpCallback<Members> callback) {
//完成retrofit框架请求
        ApiService apiservice = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<Members>> memberObservable = apiservice.
                getChatMember(pk_chatroom, page);
        // subscribeOn moves the request off the main thread; observeOn brings onNext and onError
        // back to it for the presenter's view calls.
        memberObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<Members>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DXHttpResult<Members> surveyDXHttpResult) {
                        Members memberBeans = surveyDXHttpResult.getResultBean();
                        // A successful HTTP reply can still carry a failed bean, so success is
                        // judged by the bean and not by the transport.
                        if (memberBeans.isSuccessful()) {
                            callback.onSuccess(memberBeans);
                        } else {
                            // Calling this observer's own onError reuses the failure path. For
                            // example, a bean with isSuccessful false and message "m" reaches
                            // callback.onFailed as a Throwable whose message is "m".
                            onError(new Throwable(memberBeans.getMessage()));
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

    /**
     * Same member request keyed by group instead of page; the int argument selects a different
     * getChatMember overload.
     */
    @Override
    public void loadDatas(int pk_chatroom, int pk_group, final HttpCallback<Members> callback) {
        ApiService apiservice = RetrofitFactory.createRetrofit().create(ApiService.class);
        // pk_group is passed in the position where loadData passes page.
        Observable<DXHttpResult<Members>> memberObservable = apiservice.
                getChatMember(pk_chatroom, pk_group);
        memberObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<Members>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(DXHttpResult<Members> surveyDXHttpResult) {
                        Members memberBeans = surveyDXHttpResult.getResultBean();
                        if (memberBeans.isSuccessful()) {
                            callback.onSuccess(memberBeans);
                        } else {
                            onError(new Throwable(memberBeans.getMessage()));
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

    /**
     * Sends the string s as the request body of insertuserbody.
     */
    @Override
    public void insertpoint(String s, final HttpCallback<HttpResult> callback) {
        ApiService apiservice =RetrofitFactory.createRetrofit().create(ApiService.class);
        // Logs a fixed marker on every call.
        Log.e("inserts","---------");
        Observable<DXHttpResult<HttpResult>> insertuser =apiservice.insertuserbody(s);
        insertuser.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        HttpResult httpResults=httpResultDXHttpResult.getResultBean();
                        // Only status 1 reaches onSuccess, and it receives an empty HttpResult
                        // rather than the server's. Any other status is routed to onFailed.
                        if(httpResults.getStatus()==CommonConsts.STATUS_OK){
                            // The server's HttpResult is not passed on, so the presenter's
                            // onSuccess receives none of its fields.
                            callback.onSuccess(new HttpResult());
                        } else {
                            // A non-OK status is turned into a Throwable carrying the server
                            // message, so it ends in onFailed like a transport error.
                            onError(new Throwable(httpResults.getMessage()));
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

    /**
     * Fetches the users of one group.
     */
    @Override
    public void loadMembersUser(int pk_group, final HttpCallback<MembersUser> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // Built from apiService, a second local distinct from the apiservice name used above.
        Observable<DXHttpResult<MembersUser>> membersUser=apiService.getMembersUser(pk_group);
        membersUser.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<MembersUser>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(DXHttpResult<MembersUser> membersUserDXHttpResult) {
                        MembersUser membersUser=membersUserDXHttpResult.getResultBean();
                        // An unsuccessful result is routed to onFailed.
                        if(membersUser.isSuccessful()){
                            callback.onSuccess(membersUser);
                        } else {
                            onError(new Throwable(membersUser.getMessage()));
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

    /**
     * Deletes a group within a chatroom.
     */
    @Override
    public void deleteGroups(int pk_chatroom, int pk_group, final HttpCallback<HttpResult> callback) {
        ApiService apiService=RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<HttpResult>> dxHttpResultObservable=apiService.deleteGroup(pk_chatroom,pk_group);
        dxHttpResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        // The bean is forwarded without any success check, so a server-side
                        // refusal arrives in onSuccess; GroupPresenter.deleteGroup tells the two
                        // apart with isSuccessful.
                        HttpResult httpResult=httpResultDXHttpResult.getResultBean();
                        callback.onSuccess(httpResult);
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
