/*
 * Fetches the three exam lists from the server, one method per list. Each method sends the same
 * request with a different action name and hands the unwrapped result bean to the caller's
 * HttpCallback. The request runs on the RxJava io scheduler and results are observed on the
 * Android main thread, so the callback can touch views directly. No state is kept between calls,
 * and the API service is obtained from RetrofitFactory again on every call.
 */
package net.renvonia.haoyixue.ecp.android.activity.exam;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.ExamListBean;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class ExamModel implements ExamContract.Model {
    @Override
    public void loadSurveyData(HttpCallback<ExamListBean> mCallback) {
        // The first argument picks which list the server returns; the second is passed unchanged
        // on all three calls.
        Observable<DXHttpResult<ExamListBean>> getSurveys = RetrofitFactory.createRetrofit().create(ApiService.class).getExamBean("getSurveys", "1.100");
        final HttpCallback<ExamListBean> callback = mCallback;
        // Without observeOn, onNext and onError would run on an io thread, and the presenter's
        // view updates would then happen off the UI thread.
        getSurveys.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<ExamListBean>>() {
            // No Disposable is kept, so a subscribed request runs to its end; late results are
            // dropped by the presenter's null view check.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DXHttpResult<ExamListBean> examBeanDXHttpResult) {
                //将请求结果传递给Callback去处理
                ExamListBean resultBean = examBeanDXHttpResult.getResultBean();
                // Only the inner result bean is forwarded; the presenter later decides from that
                // bean whether the server call succeeded.
                callback.onSuccess(resultBean);
            }

            // Failures raised by the stream, such as a failed connection, reach the callback as
            // onFailed instead of onSuccess.
            @Override
            public void onError(Throwable e) {
                //将请求错误传递给Callback去处理
                callback.onFailed(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void loadExaminData(HttpCallback<ExamListBean> mCallback) {
        // Same flow as the survey load, differing only in the action name sent.
        Observable<DXHttpResult<ExamListBean>> getExams = RetrofitFactory.createRetrofit().create(ApiService.class).getExamBean("getExams", "1.100");
        final HttpCallback<ExamListBean> callback = mCallback;
        getExams.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<ExamListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<ExamListBean> examBeanDXHttpResult) {
                        //将请求结果传递给Callback去处理
                        ExamListBean resultBean = examBeanDXHttpResult.getResultBean();
                        callback.onSuccess(resultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        //将请求错误传递给Callback去处理
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadPraticData(HttpCallback<ExamListBean> mCallback) {
        // Same flow again, with the practice action name.
        Observable<DXHttpResult<ExamListBean>> getPractice = RetrofitFactory.createRetrofit().create(ApiService.class).getExamBean("getPractice", "1.100");
        final HttpCallback<ExamListBean> callback = mCallback;
        getPractice.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<ExamListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<ExamListBean> examBeanDXHttpResult) {
                        //将请求结果传递给Callback去处理
                        ExamListBean resultBean = examBeanDXHttpResult.getResultBean();
                        callback.onSuccess(resultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        //将请求错误传递给Callback去处理
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
