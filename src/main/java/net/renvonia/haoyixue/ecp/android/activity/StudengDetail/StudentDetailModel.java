/*
 * Implements the model side of the student-detail screen: each method sends one ApiService request
 * and reports back through an HttpCallback. Every method follows the same pipeline: create an
 * ApiService from RetrofitFactory, run the request on the RxJava io scheduler, deliver results on
 * the Android main thread, then unwrap DXHttpResult.getResultBean() and decide which callback to
 * fire. The class holds no state, so calls are independent and can be made in any order. Callers
 * can therefore update views directly from the callbacks.
 */
package net.renvonia.haoyixue.ecp.android.activity.StudengDetail;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.StudentDetail;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class StudentDetailModel implements StudentDetailContract.Model{

    /**
     * Loads one student's detail by pkid; a result whose isSuccessful() is false is turned into a
     * failure, so the caller sees both network errors and server-side rejections through onFailed.
     */
    @Override
    public void loadDatas(final HttpCallback<StudentDetail> callback, int pkid) {
        // The ApiService is built anew on every call, and no Retrofit instance or service is kept
        // in a field.
        ApiService service = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<StudentDetail>> studentDetail = service.getStudentDetail(pkid);
        // The request runs on the io scheduler and onNext/onError run on the main thread, which is
        // why HttpCallback implementations may update views directly.
        studentDetail.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<StudentDetail>>() {

                    // The Disposable is not stored, so nothing here can cancel the request once it
                    // starts.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DXHttpResult<StudentDetail> studentDetailDXHttpResult) {
                        StudentDetail resultBean = studentDetailDXHttpResult.getResultBean();
                        // The wrapper's result bean carries its own success flag; only a true flag
                        // is passed on as data.
                        if (resultBean.isSuccessful()) {
                            callback.onSuccess(resultBean);
                        }else{
                            // Routes a server-side failure through the same onError path as a
                            // transport error, wrapping the bean's message in a Throwable, so
                            // callback.onFailed receives getMessage() as the error text.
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

    /**
     * Removes the member identified by pkid from a group via removeFromGroup; transport errors go
     * to onFailed, and onSuccess fires only when the result bean reports success.
     */
    @Override
    public void removegroup(final HttpCallback<HttpResult> callback, int pkid) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<HttpResult>> dxHttpResultObservable = apiService.removeFromGroup(pkid);
        dxHttpResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        HttpResult resultBean = httpResultDXHttpResult.getResultBean();

                        if (resultBean.isSuccessful()){
                             callback.onSuccess(resultBean);
                        }else{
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

    /**
     * Same pipeline as removegroup, but the request is removeFromChatRoom for the given pkid.
     */
    @Override
    public void removeclass(final HttpCallback<HttpResult> callback, int pkid) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<HttpResult>> dxHttpResultObservable = apiService.removeFromChatRoom(pkid);
        dxHttpResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        HttpResult resultBean = httpResultDXHttpResult.getResultBean();

                        if (resultBean.isSuccessful()){
                            callback.onSuccess(resultBean);
                        }else{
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

    /**
     * Sends updatejob(pkid, job). Unlike the methods above, the callback is the last parameter;
     * onSuccess fires only for a bean whose isSuccessful() is true.
     */
    @Override
    public void updatejob(int pkid , int job, final HttpCallback<HttpResult> callback) {

        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<HttpResult>> updatejob = apiService.updatejob(pkid, job);

        updatejob.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        HttpResult resultBean = httpResultDXHttpResult.getResultBean();

                        if (resultBean.isSuccessful()){
                            callback.onSuccess(resultBean);
                        }else{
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


    /**
     * Sends updatezhiwu(pkid, zhiwu) with the free-text value.
     */
    @Override
    public void updatezhiwu(int pkid , String zhiwu, final HttpCallback<HttpResult> callback) {

        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<HttpResult>> updatejob = apiService.updatezhiwu(pkid, zhiwu);

        updatejob.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        HttpResult resultBean = httpResultDXHttpResult.getResultBean();
                        // Every received bean is forwarded without checking isSuccessful(), so the
                        // caller must inspect the result itself;
                        // StudentDetailPresenter.updatezhiwus does exactly that.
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
}
