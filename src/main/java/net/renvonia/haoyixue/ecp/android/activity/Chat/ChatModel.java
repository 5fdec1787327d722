/*
 * Runs the chat screen's network calls and reports each outcome to the caller's HttpCallback.
 * Loading, text, video, survey and workshop calls each build a fresh ApiService from
 * RetrofitFactory. They run the request on the RxJava io scheduler and deliver the result on the
 * Android main thread. Most handlers unwrap DXHttpResult and treat a result bean whose
 * isSuccessful is false as a failure. Images go instead as form parameters with file entries
 * through ServiceCaller. The class keeps no state between calls, and the Disposable from each
 * subscription is not kept, so a request started here cannot be stopped from this class.
 */
package net.renvonia.haoyixue.ecp.android.activity.Chat;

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
import net.renvonia.haoyixue.ecp.android.bean.Message;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;
import net.renvonia.haoyixue.ecp.android.rpc.NameValuePair;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCallerWithFileCallback;
import net.renvonia.haoyixue.ecp.android.utils.Utils;

public class ChatModel implements ChatContract.Model {
    @Override
    public void loadData(HttpCallback<Message> callback, int pk_chat) {
        // A new Retrofit instance and ApiService are created on every call rather than shared, so
        // each request picks up whatever RetrofitFactory builds at that moment.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<Message>> maxDocument = apiService.getMessage(pk_chat);
        // The request runs on the io scheduler and the callback runs on the main thread, so
        // callers may update views directly from onSuccess and onFailed.
        maxDocument.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<Message>>() {
                    // The Disposable is ignored, so the subscription lives until the request ends
                    // on its own.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<Message> documentDXHttpResult) {
                        Message resultBean = documentDXHttpResult.getResultBean();
                        // A reply that arrives but reports isSuccessful false becomes a failure;
                        // for example, a bean with successful false and message "x" reaches the
                        // caller as onFailed with a Throwable whose message is "x".
                        if (resultBean.isSuccessful()) {
                            callback.onSuccess(resultBean);
                        } else {
                            // Calls this observer's own onError directly, which only forwards to
                            // the callback, so server refusals and transport errors reach the
                            // caller the same way.
                            onError(new Throwable(resultBean.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors and errors in reading the reply arrive here from RxJava
                        // and go straight to the caller unchanged.
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadMoreData(HttpCallback<Message> callback, long time, int pk_chat) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // time and pk_chat go to getmoreMessage as given; this method adds no paging logic of its
        // own.
        Observable<DXHttpResult<Message>> moreDocument = apiService.getmoreMessage(time, pk_chat);
        moreDocument.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<Message> documentDXHttpResult) {
                        Message resultBean = documentDXHttpResult.getResultBean();
                        // Same success rule as loadData: only a bean reporting success is passed
                        // on.
                        if (resultBean.isSuccessful()) {
                            callback.onSuccess(resultBean);
                        } else {
                            onError(new Throwable(resultBean.getMessage()));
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
    public void loadRefreshData(HttpCallback<Message> callback, long time, int pk_chat) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // Same path as loadMoreData but through getrefreshMessage, so the two differ only in which
        // endpoint the time is sent to.
        Observable<DXHttpResult<Message>> refreshDocument = apiService.getrefreshMessage(time, pk_chat);
        refreshDocument.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<Message> documentDXHttpResult) {
                        Message resultBean = documentDXHttpResult.getResultBean();
                        if (resultBean.isSuccessful()) {
                            callback.onSuccess(resultBean);
                        } else {
                            onError(new Throwable(resultBean.getMessage()));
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
    public void sendTextMessage(HttpCallback<Message> callback, long time, String message, int pk_chat) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // The text, its time and the room id are sent as given; the Message passed to onSuccess is
        // the server's reply, not a copy built here.
        Observable<DXHttpResult<Message>> sendMessage = apiService.sendTextMessage(time, message, pk_chat);
        sendMessage.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<Message> documentDXHttpResult) {
                        Message resultBean = documentDXHttpResult.getResultBean();
                        if (resultBean.isSuccessful()) {
                            callback.onSuccess(resultBean);
                        } else {
                            onError(new Throwable(resultBean.getMessage()));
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
    public void sendSurveyMessageData(long time, String message, int pk_chat, int refid, HttpCallback<Message> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // A fixed 5 is always passed as the last argument, whatever the caller gives, so survey
        // messages differ from text messages only by refid and this constant.
        Observable<DXHttpResult<Message>> sendSurveyMessage = apiService.sendSurveyMessage(time, message, pk_chat, refid,
                5);
        sendSurveyMessage.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<Message> documentDXHttpResult) {
                        Message resultBean = documentDXHttpResult.getResultBean();
                        if (resultBean.isSuccessful()) {
                            callback.onSuccess(resultBean);
                        } else {
                            onError(new Throwable(resultBean.getMessage()));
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
    public void sendVideoMessage(HttpCallback<Message> callback, long time, String url, int pk_chat) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<Message>> videoMessage = apiService.sendVideoMessage(time, url, pk_chat);
        videoMessage.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<Message> documentDXHttpResult) {
                        Message resultBean = documentDXHttpResult.getResultBean();
                        if (resultBean.isSuccessful()) {
                            callback.onSuccess(resultBean);
                        } else {
                            // Unlike the other handlers, a refused video send reports a fixed
                            // message instead of the server's own text, and calls the callback
                            // directly rather than going through onError.
                            callback.onFailed(new Throwable("服务出现点小问题"));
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
    public void sendImageMessage(List<File> param, int pkid, int pk_chatroom, long timess, HttpCallback callback) {

        // The upload address is built on every call from the current server URL, so a change to it
        // takes effect on the next image sent.
        String remoteURL = Utils.getServerUrl() + "/mvc/service/file/sendimgmessage";
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Author, room and message time are added ahead of the files, so they go out as the first
        // form fields.
        params.add(new NameValuePair("pk_author", pkid));
        params.add(new NameValuePair("pk_chatroom", pk_chatroom));
        params.add(new NameValuePair("message_time", timess));
        // One "file" parameter is added per file, in list order; an empty list sends the request
        // with no file, and a null list throws here before anything is sent.
        for (File file : param) {
            params.add(new NameValuePair("file", file));
        }
        // This call does not go through Retrofit or RxJava, so the thread the callbacks run on is
        // set by ServiceCaller, not by the schedulers used elsewhere in this class.
        ServiceCaller.callCommonService(params, remoteURL, new ServiceCallerWithFileCallback() {
            @Override
            public void onSuccess(JSONObject rawJSON) {
                // The parent handler runs first, then the raw JSON reply goes to the caller
                // unparsed; the raw HttpCallback type lets a JSONObject through where the other
                // methods pass a Message.
                super.onSuccess(rawJSON);
                callback.onSuccess(rawJSON);
            }

            @Override
            public void onFailure(JSONObject rawJSON, BusiException exception) {
                super.onFailure(rawJSON, exception);
                // The parent's failure handling runs first, then the business exception goes to
                // the caller as the failure cause.
                callback.onFailed(exception);

            }
        });

    }

    @Override
    public void addworkshop(String jsonstring, HttpCallback<HttpResult> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<HttpResult>> addworkshop = apiService.addworkshop(jsonstring);
        addworkshop.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        HttpResult resultBean = httpResultDXHttpResult.getResultBean();
                        // The result bean is passed on without checking whether it reports
                        // success, so the caller must inspect the HttpResult itself; only
                        // transport errors come through onFailed.
                        callback.onSuccess(resultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors are forwarded unchanged, as in the other
                        // Retrofit calls.
                        callback.onFailed(e);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
