/*
 * Sends the course-detail requests for three course endpoints and reports each outcome through an
 * HttpCallback. Each method builds its parameters and makes a fresh ApiService from
 * RetrofitFactory. It runs the call on the IO scheduler and delivers the result on the Android
 * main thread. loadData and toggleThumb check the server's success flag and turn a failed response
 * into a Throwable carrying the server message. addReadRecord passes the result bean through
 * unchecked, so the caller must inspect it. The class holds no state, so calls are independent and
 * can overlap.
 */
package net.renvonia.haoyixue.ecp.android.activity.knowledge;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.CourseDetail;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.ThumbSuccess;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

/**
 * Stateless implementation of the contract's Model, visible only inside this package, where the
 * presenter creates it.
 */
class CourseDetailModel implements CourseDetailedContract.Model{

    @Override
    public void loadData(int pkCourse, int pk_workshop, final HttpCallback<CourseDetail.DataBean> callback) {
        // A new Retrofit instance and service are built on every call; nothing is cached between
        // requests.
        ApiService service= RetrofitFactory.createRetrofit().create(ApiService.class);
        Map<String,Object> parm=new HashMap<>();
        parm.put("pk_course",pkCourse);
        // A pk_workshop of 0 means no workshop and the key is left out, so loadData(12, 0, cb)
        // sends only pk_course=12.
        if (pk_workshop != 0){
            parm.put("pk_workshop",pk_workshop);
        }
        Observable<DXHttpResult<CourseDetail>> observable=service.getCourseDetail(parm);

        // subscribeOn moves the network work off the UI thread and observeOn brings the result
        // back to it, so callback methods may touch views directly.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DXHttpResult<CourseDetail>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DXHttpResult<CourseDetail> courseDetailDXHttpResult) {
                CourseDetail detail=courseDetailDXHttpResult.getResultBean();
                // The HTTP call can succeed while the server reports failure; the success flag and
                // message live inside the result bean, not in the wrapper.
                if (detail.isSuccessful()){
                    callback.onSuccess(detail.getData());
                }else {
                    // Calls this observer's own onError, so server-reported failures and transport
                    // errors both end in callback.onFailed with a single path.
                    onError(new Throwable(detail.getMessage()));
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
    public void addReadRecord(int pkid, int pk_workshop, final HttpCallback<HttpResult> callback) {
        ApiService service=RetrofitFactory.createRetrofit().create(ApiService.class);
        Map<String,Object> parm=new HashMap<>();
        // The record is keyed as a course object for a fixed client_type of 1; pk_workshop follows
        // the same omit-on-zero rule as loadData.
        parm.put("pk_object",pkid);
        parm.put("object_type","lms_course");
        parm.put("client_type",1);
        if (pk_workshop != 0){
            parm.put("pk_workshop",pk_workshop);
        }
        Observable<DXHttpResult<HttpResult>> resultObservable=service.addReadRecord(parm);
        resultObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DXHttpResult<HttpResult>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                // No success check here: the raw HttpResult goes to onSuccess even when the server
                // rejected the record.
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
    public void toggleThumb(int pkCourse, boolean isAgree, final HttpCallback<ThumbSuccess> callback) {
        ApiService service=RetrofitFactory.createRetrofit().create(ApiService.class);

        // Unlike the other two calls, the course id and flag are passed as direct arguments rather
        // than a parameter map.
        Observable<DXHttpResult<ThumbSuccess>> observable=service.thumbCourse(pkCourse,isAgree);

        // The two-Consumer form handles the value and the error separately and has no completion
        // handler.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DXHttpResult<ThumbSuccess>>() {
            @Override
            public void accept(DXHttpResult<ThumbSuccess> result) throws Exception {
                ThumbSuccess resultBean = result.getResultBean();
                if (resultBean.isSuccessful()) {
                    callback.onSuccess(resultBean);
                }else {
                    callback.onFailed(new Throwable(resultBean.getMessage()));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                callback.onFailed(throwable);
            }
        });
    }

}
