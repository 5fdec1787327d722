/*
 * Fetches course and broadcast schedules for a date range, and records a live-broadcast action,
 * over HTTP. Each unwrapped result goes to an HttpCallback. Every method builds a fresh ApiService
 * from RetrofitFactory and packs its arguments into a string map. It runs the request on the io
 * scheduler and delivers the outcome on the Android main thread. The presenter supplies the
 * callback and decides what a successful bean means; this class only unwraps DXHttpResult with
 * getResultBean and forwards stream errors to onFailed. No state is kept between calls, so the
 * methods can be called in any order.
 */
package net.renvonia.haoyixue.ecp.android.activity.coursetime;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.BoardcasttimelistBean;
import net.renvonia.haoyixue.ecp.android.bean.BooBean;
import net.renvonia.haoyixue.ecp.android.bean.CoursetimelistBean;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class CoursetimeModel implements CoursetimeContract.Model {
    @Override
    public void loadData(String starttime, String endtime, final HttpCallback<CoursetimelistBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("begin_date",starttime);
        map.put("end_date",endtime);
        // A new Retrofit service is created on every call rather than held in a field.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<CoursetimelistBean>> coursetimeList = apiService.getCoursetimeList(map);
        // subscribeOn moves the network call off the main thread. observeOn makes onNext and
        // onError run on the main thread, so the callback may update views directly.
        coursetimeList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<CoursetimelistBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<CoursetimelistBean> coursetimelistBeanDXHttpResult) {
                        // Only the inner bean reaches the caller. Whether the request really
                        // succeeded is judged later from that bean, not from the DXHttpResult
                        // wrapper.
                        callback.onSuccess(coursetimelistBeanDXHttpResult.getResultBean());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network, HTTP and parsing errors arrive here instead of onNext and are
                        // passed on untouched.
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void loadDatas(String starttime, String endtime, final HttpCallback<BoardcasttimelistBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("begin_date",starttime);
        map.put("end_date",endtime);
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<BoardcasttimelistBean>> boardcasttimeList = apiService.getBoardcasttimeList(map);
        boardcasttimeList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<BoardcasttimelistBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<BoardcasttimelistBean> boardcasttimelistBeanDXHttpResult) {
                        callback.onSuccess(boardcasttimelistBeanDXHttpResult.getResultBean());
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
    public void addLive(int pk_live_broadcast, int type, final HttpCallback<BooBean> callback) {
        ApiService service = RetrofitFactory.createRetrofit().create(ApiService.class);
        Map<String, String> maps = new HashMap<>();
        maps.put("pk_live_broadcast",pk_live_broadcast+"");
        maps.put("type",type+"");
        Observable<DXHttpResult<BooBean>> resultObservable = service.insertRecord(maps);
        resultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<BooBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<BooBean> httpResultDXHttpResult) {
                        // The BooBean is forwarded as is; its isSuccessful flag is checked by the
                        // presenter, not here.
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
