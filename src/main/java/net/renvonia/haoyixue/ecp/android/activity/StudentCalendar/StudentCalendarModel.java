/*
 * Runs the three student calendar requests through ApiService: attendance for a workshop and
 * person, submitting an apply for a date, and looking up the apply for a date. Every method
 * follows the same pipeline. It builds an ApiService, does the network work on the IO scheduler
 * and delivers results on the Android main thread. It then unwraps the DXHttpResult body and
 * routes it to the caller's HttpCallback. Rejected bodies and stream errors both end in onFailed,
 * so callers handle a single failure path.
 */
package net.renvonia.haoyixue.ecp.android.activity.StudentCalendar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.Attend;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.SeacchApplyBean;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class StudentCalendarModel implements StudentCalendarContract.Model {
    @Override
    public void loadDatas(int pk_workshop, int pk_person,  final HttpCallback<Attend> callback) {

        // A new Retrofit-backed service is created on every call; nothing is cached between
        // requests.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);

        Observable<DXHttpResult<Attend>> attendances = apiService.getAttendances(pk_workshop, pk_person);
        // Because of observeOn, the callback runs on the main thread, so the presenter may touch
        // views directly from onSuccess and onFailed.
        attendances.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DXHttpResult<Attend>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DXHttpResult<Attend> attendDXHttpResult) {
                Attend resultBean = attendDXHttpResult.getResultBean();
                // Success is judged by the body's own isSuccessful flag, not by the transport. A
                // delivered response whose flag is false becomes onFailed with a fixed message
                // instead of reaching onSuccess.
                if(resultBean.isSuccessful()){
                    callback.onSuccess(resultBean);
                }else{
                    callback.onFailed(new Throwable("获取数据失败"));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network and parsing errors are passed on unchanged, so the presenter shows their
                // own message.
                callback.onFailed(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void addApply(int pk_workshop, int pk_person, String date,int type, final HttpCallback<HttpResult> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // The request is sent as a key/value map. These key names are what addApplyReg receives,
        // so renaming them changes what the server sees.
        Map<String,Object> maps = new HashMap<>();
        maps.put("pk_workshop",pk_workshop);
        maps.put("pk_person",pk_person);
        maps.put("dateof_apply",date);
        // The type passed in travels as apply_type; the presenter echoes the same value back to
        // the view on success.
        maps.put("apply_type",type);
        Observable<DXHttpResult<HttpResult>> attendances = apiService.addApplyReg(maps);
        attendances.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DXHttpResult<HttpResult>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DXHttpResult<HttpResult> attendDXHttpResult) {
                HttpResult resultBean = attendDXHttpResult.getResultBean();
                if(resultBean.isSuccessful()){
                    callback.onSuccess(resultBean);
                }else{
                    callback.onFailed(new Throwable("提交失败"));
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
    public void searchApply(int pk_workshop, int pk_person, String date,final HttpCallback<SeacchApplyBean> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // Same keys as addApply except apply_type, because the lookup is by workshop, person and
        // date only.
        Map<String,Object> maps = new HashMap<>();
        maps.put("pk_workshop",pk_workshop);
        maps.put("pk_person",pk_person);
        maps.put("dateof_apply",date);
        Observable<DXHttpResult<SeacchApplyBean>> attendances = apiService.searchApply(maps);
        attendances.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DXHttpResult<SeacchApplyBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DXHttpResult<SeacchApplyBean> attendDXHttpResult) {
                SeacchApplyBean resultBean = attendDXHttpResult.getResultBean();
                // A successful body may still carry null data; the presenter treats that case as
                // no record.
                if(resultBean.isSuccessful()){
                    callback.onSuccess(resultBean);
                }else{
                    callback.onFailed(new Throwable("获取数据失败"));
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
