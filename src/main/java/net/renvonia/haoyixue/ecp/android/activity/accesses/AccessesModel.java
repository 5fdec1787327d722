/*
 * Fetches the list from the API and hands the unwrapped result to a callback. Each call builds a
 * fresh Retrofit service, runs the request on the IO scheduler and delivers on the Android main
 * thread. Because of that, callback methods may touch views directly.
 */
package net.renvonia.haoyixue.ecp.android.activity.accesses;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.AssessesBean;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class AccessesModel implements AccessesContract.Model {
    @Override
    public void getData(final HttpCallback<AssessesBean> callback) {
        // A new Retrofit instance and service proxy are built per request; nothing is cached
        // between calls.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<AssessesBean>> myAssessesList = apiService.getMyAssessesList();
        myAssessesList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<AssessesBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull DXHttpResult<AssessesBean> assessesBeanDXHttpResult) {
                        // Only the inner result bean is forwarded, so a server-side failure still
                        // arrives through onSuccess and is judged by the presenter's isSuccessful
                        // check.
                        callback.onSuccess(assessesBeanDXHttpResult.getResultBean());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Network and parsing errors reach the callback here, also on the main
                        // thread.
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
