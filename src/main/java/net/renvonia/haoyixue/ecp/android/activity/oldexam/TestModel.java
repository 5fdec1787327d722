/*
 * Fetches the exam list over HTTP with Retrofit and RxJava and reports each stage to a
 * TestHttpCallback. loadCkAndContent first requests a ck for the user, passes it to onSuccessCk on
 * the main thread, then uses it to request the list. loadOnlyContent skips the first request and
 * uses a ck the caller already has. Both deliver the response body as a string to onSuccessTest,
 * or any error to onFailed, on the main thread. Each call builds its own Retrofit instances and
 * keeps no state between calls.
 */
package net.renvonia.haoyixue.ecp.android.activity.oldexam;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.OperatingLog;

import android.text.TextUtils;

import net.renvonia.haoyixue.ecp.android.application.AppContext;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class TestModel implements TestContract.Model {

    /** The outside host (exam portal, academy site, object store), or the app's server where the server setting names one (as RetrofitFactory does). */
    public static String portal(String host) {
        String serverAddress = SharedPreferencesUtil.getServerAddress(AppContext.getContext());
        return TextUtils.isEmpty(serverAddress) ? host : "http://" + serverAddress + "/";
    }

    @Override
    public void loadCkAndContent(String userId, final TestHttpCallback callback) {
        // This instance has the Gson converter because getExaminationCk returns a parsed
        // OperatingLog.
        Retrofit retrofitCk = new Retrofit.Builder()
                .baseUrl(portal("https://www.exam-portal.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // No converter here: the list call returns a raw ResponseBody, which Retrofit handles
        // without one, so the presenter can unescape the text before parsing it.
        Retrofit retrofitExam = new Retrofit.Builder()
                .baseUrl(portal("https://www.exam-portal.example/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        final OldCkService serviceCk = retrofitCk.create(OldCkService.class);
        final OldExamService serviceExam = retrofitExam.create(OldExamService.class);
        // The Observable is cold, so nothing is requested until subscribe is called below.
        Observable<OperatingLog> examinationCk = serviceCk.getExaminationCk(userId);
        // fetch the ck first, hand it to the callback, then load the exam list with it
        examinationCk
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<OperatingLog>() {
                    @Override
                    public void accept(OperatingLog operatingLog) throws Exception {
                        // Runs on the main thread because of the preceding observeOn, so the view
                        // can store the ck. If this throws, the chain errors and onFailed is
                        // called instead of loading the list.
                        callback.onSuccessCk(operatingLog.getData());
                    }
                }).observeOn(Schedulers.io())
                .flatMap(new Function<OperatingLog, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(OperatingLog operatingLog) throws Exception {
                        // The call adapter factory is created without a scheduler, so this request
                        // runs on whichever thread subscribes to it. Here that is the io thread
                        // set by the observeOn just before flatMap.
                        return serviceExam.getExaminationList(operatingLog.getData());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // string() reads the whole body, and a ResponseBody can be consumed only
                        // once. If reading throws, the error consumer below receives it.
                        callback.onSuccessTest(responseBody.string());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure from either request, or from the callbacks above, ends the
                        // chain here on the main thread.
                        callback.onFailed(throwable);
                    }
                });
    }

    @Override
    public void loadOnlyContent(String ck, final TestHttpCallback callback) {
        Retrofit retrofitExam = new Retrofit.Builder()
                .baseUrl(portal("https://www.exam-portal.example/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        OldExamService serviceExam = retrofitExam.create(OldExamService.class);
        // Only the list request is made, with the ck supplied by the caller. subscribeOn puts the
        // request on io, and observeOn delivers both callbacks on the main thread.
        Observable<ResponseBody> observable = serviceExam.getExaminationList(ck);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        callback.onSuccessTest(responseBody.string());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFailed(throwable);
                    }
                });
    }
}
