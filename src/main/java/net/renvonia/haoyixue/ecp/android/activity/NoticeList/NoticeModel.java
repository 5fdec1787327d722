/*
 * Network layer for chat room notices. Each method builds an ApiService from RetrofitFactory,
 * issues one request and reports the outcome to the caller's HttpCallback. Requests run on the
 * RxJava io scheduler, and results are delivered on the Android main thread, so callbacks may
 * update views directly. Every response arrives wrapped in DXHttpResult and only its result bean
 * is passed on. An error goes to onFailed instead.
 */
package net.renvonia.haoyixue.ecp.android.activity.NoticeList;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.NoticeDetail;
import net.renvonia.haoyixue.ecp.android.bean.NoticeList;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class NoticeModel  implements NoticeContract.Model{

    @Override
    public void loadData(int pk_chatroom, HttpCallback<NoticeList> callback) {
        // A fresh service is created on every call; nothing is kept between requests.
        ApiService apiService=RetrofitFactory.createRetrofit().create(ApiService.class);
        // Passes the room id together with a fixed string argument that is the same on every call.
        Observable<DXHttpResult<NoticeList>> chatNotices=apiService.getChatNotices(pk_chatroom,"1.50");
        // subscribeOn keeps the request off the main thread, and observeOn brings onNext and
        // onError back to it. Without the first the UI would block; without the second, callbacks
        // would touch views from a background thread.
        chatNotices.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<NoticeList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<NoticeList> noticeListDXHttpResult) {
                        // Only the result bean is forwarded and the wrapper is discarded, so
                        // success is judged later from the bean's own isSuccessful and message.
                        callback.onSuccess(noticeListDXHttpResult.getResultBean());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the request or of parsing the response lands here, and
                        // onSuccess is not called for that request.
                        callback.onFailed(e);
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadDetail(int pkid, HttpCallback<NoticeDetail> callback) {
        ApiService apiService=RetrofitFactory.createRetrofit().create(ApiService.class);
        // Same pipeline as loadData, keyed by the notice id instead of the room id.
        Observable<DXHttpResult<NoticeDetail>> chatNotic=apiService.getChatNotic(pkid);
        chatNotic.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<NoticeDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DXHttpResult<NoticeDetail> noticeDetailDXHttpResult) {
                        // Forwards the detail bean, which the presenter checks before the screen
                        // reads its data.
                        callback.onSuccess(noticeDetailDXHttpResult.getResultBean());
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
    public void deleteNotice(int pkid, HttpCallback<HttpResult> callback) {
        ApiService apiService=RetrofitFactory.createRetrofit().create(ApiService.class);
        // The delete reply carries only an HttpResult status, which the presenter checks.
        Observable<DXHttpResult<HttpResult>> dxHttpResultObservable=apiService.deleteChatNotice(pkid);
        dxHttpResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        // The status bean goes on unchanged; a refused delete is still delivered
                        // through onSuccess.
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

    @Override
    public void updateNotice(int pkid, String title, String content, HttpCallback<HttpResult> callback) {
        ApiService apiService=RetrofitFactory.createRetrofit().create(ApiService.class);
        // Title and content are sent exactly as given; the edit screen has already rejected blank
        // values.
        Observable<DXHttpResult<HttpResult>> dxHttpResultObservable=apiService.updateChatNotice(pkid,title,content);
        dxHttpResultObservable.subscribeOn(Schedulers.io())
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

    @Override
    public void addNotice(int pk_chatroom, String title, String content, HttpCallback<HttpResult> callback) {
        ApiService apiService=RetrofitFactory.createRetrofit().create(ApiService.class);
        // Targets the chat room given by pk_chatroom rather than a notice id, because the notice
        // does not exist yet.
        Observable<DXHttpResult<HttpResult>> dxHttpResultObservable=apiService.addChatNotice(pk_chatroom,title,content);
        dxHttpResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        // Like update and delete, a server-side refusal arrives as a bean with its
                        // success flag off, not through onFailed.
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
}
