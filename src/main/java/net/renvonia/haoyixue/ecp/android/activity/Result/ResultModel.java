/*
 * Fetches result folders and pages of result details from the server through ApiService and
 * reports the outcome to an HttpCallback. Every method builds a fresh ApiService from
 * RetrofitFactory, runs the request on the io scheduler and delivers it on the Android main
 * thread, so callbacks may update views directly. Each response is unwrapped from DXHttpResult: a
 * successful bean goes to onSuccess, while an unsuccessful bean or a transport error goes to
 * onFailed. The two detail methods choose between filtered and unfiltered endpoint overloads by
 * checking whether the id passed is 0.
 */
package net.renvonia.haoyixue.ecp.android.activity.Result;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.ResultDetails;
import net.renvonia.haoyixue.ecp.android.bean.ResultFolder;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class ResultModel implements ResultContract.Model {

    @Override
    public void loadData(String page, final HttpCallback<ResultFolder> callback) {
        // A new service instance is created on every call. onSubscribe ignores the Disposable, so
        // nothing here cancels the request once it starts.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<ResultFolder>> resultFolder = apiService.getResultFolder(page);
        resultFolder.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<ResultFolder>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<ResultFolder> resultFolderDXHttpResult) {

                        ResultFolder resultBean = resultFolderDXHttpResult.getResultBean();
                        // When the bean is not successful, its server message becomes the
                        // Throwable message. A fixed fallback text is used when that message is
                        // null, so onFailed always gets a message.
                        if (resultBean.isSuccessful()) {
                            callback.onSuccess(resultBean);
                        } else {
                            if (resultBean.getMessage() != null) {
                                callback.onFailed(new Throwable(resultBean.getMessage()));
                            } else {
                                callback.onFailed(new Throwable("服务器出现点小问题"));
                            }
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
    public void loadDataref(String page,String ref ,final HttpCallback<ResultFolder> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<ResultFolder>> resultFolder = apiService.getResultFolderref(page,ref);
        resultFolder.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<ResultFolder>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<ResultFolder> resultFolderDXHttpResult) {


                        ResultFolder resultBean = resultFolderDXHttpResult.getResultBean();
                        if (resultBean.isSuccessful()) {
                            callback.onSuccess(resultBean);
                        } else {
                            if (resultBean.getMessage() != null) {
                                callback.onFailed(new Throwable(resultBean.getMessage()));
                            } else {
                                callback.onFailed(new Throwable("服务器出现点小问题"));
                            }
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
    public void loadDataDetail(final HttpCallback<ResultDetails> callback, int pkid, int pk_person,String page) {
        // pk_person 0 means no person filter, so the overload without a person id is used. The
        // all-records tab in ResultDetailActivity passes 0 for this.
        if(pk_person==0) {
            ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
            Observable<DXHttpResult<ResultDetails>> resultDetail = apiService.getResultDetail(pkid,page);
            resultDetail.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<DXHttpResult<ResultDetails>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(DXHttpResult<ResultDetails> resultDetailsDXHttpResult) {

                            ResultDetails resultBean = resultDetailsDXHttpResult.getResultBean();
                            if (resultBean.isSuccessful()) {
                                //返回正确结果
                                callback.onSuccess(resultBean);
                            } else {

                                // The null check is written the other way round from loadData, but
                                // the outcome is the same: server message when present, fallback
                                // text otherwise.
                                if (resultBean.getMessage() == null) {
                                    callback.onFailed(new Throwable("服务器出现点小问题"));

                                } else {
                                    callback.onFailed(new Throwable(resultBean.getMessage()));
                                }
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

        }else {
            ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
            // A non-zero pk_person is sent along, so the server is asked only for that person's
            // records.
            Observable<DXHttpResult<ResultDetails>> resultDetail = apiService.getResultDetail(pkid,pk_person,page);
            resultDetail.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<DXHttpResult<ResultDetails>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(DXHttpResult<ResultDetails> resultDetailsDXHttpResult) {

                            ResultDetails resultBean = resultDetailsDXHttpResult.getResultBean();
                            if (resultBean.isSuccessful()) {
                                //返回正确结果
                                callback.onSuccess(resultBean);
                            } else {
                                if (resultBean.getMessage() == null) {
                                    callback.onFailed(new Throwable("服务器出现点小问题"));

                                } else {
                                    callback.onFailed(new Throwable(resultBean.getMessage()));
                                }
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
    }

    @Override
    public void loadDataDetailss(final HttpCallback<ResultDetails> callback, int pkid, int pk_person,String page) {
        if(pk_person==0) {
            ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
            Observable<DXHttpResult<ResultDetails>> resultDetail = apiService.getResultDetail("lms_workshop",pkid,page);
            resultDetail.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<DXHttpResult<ResultDetails>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(DXHttpResult<ResultDetails> resultDetailsDXHttpResult) {

                            ResultDetails resultBean = resultDetailsDXHttpResult.getResultBean();
                            if (resultBean.isSuccessful()) {
                                //返回正确结果
                                callback.onSuccess(resultBean);
                            } else {

                                if (resultBean.getMessage() == null) {
                                    callback.onFailed(new Throwable("服务器出现点小问题"));

                                } else {
                                    callback.onFailed(new Throwable(resultBean.getMessage()));
                                }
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

        }else {
            ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
            // Filtered workshop form: pk_person is added after pkid, with the same success and
            // failure handling as above.
            Observable<DXHttpResult<ResultDetails>> resultDetail = apiService.getResultDetail("lms_workshop",pkid,pk_person,page);
            resultDetail.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<DXHttpResult<ResultDetails>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(DXHttpResult<ResultDetails> resultDetailsDXHttpResult) {

                            ResultDetails resultBean = resultDetailsDXHttpResult.getResultBean();
                            if (resultBean.isSuccessful()) {
                                //返回正确结果
                                callback.onSuccess(resultBean);
                            } else {
                                if (resultBean.getMessage() == null) {
                                    callback.onFailed(new Throwable("服务器出现点小问题"));

                                } else {
                                    callback.onFailed(new Throwable(resultBean.getMessage()));
                                }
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
    }

}
