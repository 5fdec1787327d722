/*
 * Sends a request that asks the server to calculate exam scores, either for an exam or for a
 * course. Both public methods pass a service name and a function name to request, which sends one
 * call and ignores the outcome.
 */
package net.renvonia.haoyixue.ecp.android.helper.other;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

import retrofit2.Retrofit;

/**
 * 考试返回后请求服务器计算成绩
 */
public class OldExamBackRequestServerHelper {

    public static void requestServerByExam() {
        request("examService", "calculateExamPoint");
    }

    public static void requestServerByCourse() {
        request("courseService", "calculateCourseExamPoint");
    }

    private static void request(String service, String function) {
        // A fresh Retrofit instance and ApiService proxy are built on every request.
        Retrofit retrofit = RetrofitFactory.createRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<DXHttpResult<HttpResult>> observable = apiService.requestServerWhenTestBack(service, function);
        // The call runs on the io scheduler and any result is delivered on the main thread. Both
        // consumers are empty, so the response and any error are dropped. Supplying an error
        // consumer stops RxJava 2 from routing a failure to its global error handler. The returned
        // Disposable is not kept, so the request cannot be cancelled from here.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DXHttpResult<HttpResult>>() {
                               @Override
                               public void accept(DXHttpResult<HttpResult> httpResult) throws Exception {

                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {

                               }
                           }
                );
    }
}
