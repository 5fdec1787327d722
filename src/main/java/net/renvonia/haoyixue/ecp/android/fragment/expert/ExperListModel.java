/*
 * Fetches one page of the teacher list from the server and reports it through a paged callback.
 * Both methods build the same three query parameters, create an ApiService from RetrofitFactory,
 * run the request on the io scheduler and deliver the result on the Android main thread, so
 * callbacks may update views directly. They differ only in the endpoint they call: getTeacherList
 * or getTeacherLists. A failure flagged by the server in the response body and a transport error
 * both end in callback.onFailed, so the caller handles failure along a single path.
 */
package net.renvonia.haoyixue.ecp.android.fragment.expert;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.localmodel.Teacher;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallbackWithPage;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

class ExperListModel implements ExpertListContract.Model {

    @Override
    public void loadData(String _p, final long pkid, String searchName, final HttpCallbackWithPage<List<Teacher.TeacherInfo.RecordListBean>> callback) {
        // pk_catalog carries the catalog id as text. _p carries the page selector in the
        // "page.size" form the fragment builds, such as "1.20" for the first page of 20 rows.
        // pname carries the search text, put in as given.
        Map<String, String> param = new HashMap<>();
        param.put("pk_catalog", String.valueOf(pkid));
        param.put("_p", _p);
        param.put("pname", searchName);
        // A new Retrofit instance and service proxy are built on every request; nothing here is
        // kept between calls.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<Teacher>> observable = apiService.getTeacherList(param);
        // subscribeOn moves the network call off the main thread. observeOn brings both consumers
        // back to the main thread, which the presenter relies on when it changes view state.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DXHttpResult<Teacher>>() {
                    @Override
                    public void accept(DXHttpResult<Teacher> httpResult) throws Exception {
                        Teacher bean = httpResult.getResultBean();
                        // The HTTP call can succeed while the server reports failure in the body.
                        // That case becomes a Throwable carrying the server's message, so the
                        // presenter shows it in a toast just as it would a network error.
                        if (bean.isSuccessful()) {
                            Teacher.TeacherInfo data = bean.getData();
                            // The page number comes from the response rather than from the
                            // request, so the view computes the next _p from what the server says
                            // it returned.
                            callback.onSuccess(data.getCurrentPage(),data.getRecordList());
                        } else {
                            callback.onFailed(new Throwable(bean.getMessage()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing errors arrive here. Because RxJava routes exceptions
                        // thrown by the success consumer to the error consumer, an exception
                        // raised there also ends up here.
                        callback.onFailed(throwable);
                    }
                });

    }
    @Override
    public void loadDatas(String _p, final long pkid, String searchName, final HttpCallbackWithPage<List<Teacher.TeacherInfo.RecordListBean>> callback) {
        Map<String, String> param = new HashMap<>();
        param.put("pk_catalog", String.valueOf(pkid));
        param.put("_p", _p);
        param.put("pname", searchName);
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // Same flow as loadData, only against getTeacherLists. Keep the two methods in step when
        // changing parameters or result handling.
        Observable<DXHttpResult<Teacher>> observable = apiService.getTeacherLists(param);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DXHttpResult<Teacher>>() {
                    @Override
                    public void accept(DXHttpResult<Teacher> httpResult) throws Exception {
                        Teacher bean = httpResult.getResultBean();
                        if (bean.isSuccessful()) {
                            Teacher.TeacherInfo data = bean.getData();
                            callback.onSuccess(data.getCurrentPage(),data.getRecordList());
                        } else {
                            callback.onFailed(new Throwable(bean.getMessage()));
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
