/*
 * Fetches one page of people matching a name from the server through a Retrofit-built ApiService
 * and hands the unwrapped result to an HttpCallback. The request is subscribed on the RxJava io
 * scheduler and observed on the Android main thread, so the callback can update views directly.
 * Transport failures reach onFailed, and deciding whether the returned bean reports success is
 * left to the caller.
 */
package net.renvonia.haoyixue.ecp.android.activity.insertscoreuser;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.ChooseScoreStudent;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

import retrofit2.Retrofit;

public class ScoreUserModel implements ScoreUserContract.Model {

    @Override
    public void searchScoreUser(String psname, String page, final HttpCallback<ChooseScoreStudent> callback) {
        // A new Retrofit instance and service proxy are built on every call, so the model holds no
        // state between searches.
        Retrofit retrofit = RetrofitFactory.createRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);

        final Observable<DXHttpResult<ChooseScoreStudent>> persons = apiService.getPersonsByPage(psname, page);

        persons.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<ChooseScoreStudent>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull DXHttpResult<ChooseScoreStudent> chooseScoreStudentDXHttpResult) {
                        // Each emitted response is unwrapped with getResultBean, so only the inner
                        // bean, not the DXHttpResult wrapper, reaches the callback.
                        callback.onSuccess(chooseScoreStudentDXHttpResult.getResultBean());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
