/*
 * Runs the two learning-credit requests through ApiService. Each method builds the service,
 * subscribes on the RxJava io scheduler, and delivers results on the Android main thread, so the
 * HttpCallback can update views directly. onNext hands the unwrapped result bean to onSuccess, and
 * onError hands the throwable to onFailed. The Disposable from onSubscribe is not stored, and
 * onComplete does nothing.
 */
package net.renvonia.haoyixue.ecp.android.activity.learnscore;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.CreditPointBean;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class LearnScoreModel implements LearnScoreContract.Model  {

    @Override
    public void getData(int pyear,int month, int quar, final HttpCallback<CreditPointBean> callback) {

        // A new Retrofit instance and service proxy are created on every call.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Map<String,Object> parm = new HashMap<>();
        // pyear is always sent, while pmonth and pquarter are added only when they are nonzero.
        // For example, (y, 5, 0) sends pyear and pmonth=5, (y, 0, 2) sends pyear and pquarter=2,
        // and (y, 0, 0) sends pyear only.
        parm.put("pyear",pyear);
        if (month!=0){
            parm.put("pmonth",month);
        }
        if (quar!=0){
            parm.put("pquarter",quar);
        }
        Observable<DXHttpResult<CreditPointBean>> learnScoreList = apiService.getLearnScoreList(parm);

        learnScoreList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<CreditPointBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<CreditPointBean> creditPointBeanDXHttpResult) {

                        // Only the inner result bean reaches the callback, and the presenter
                        // decides from that bean whether the call succeeded.
                        callback.onSuccess(creditPointBeanDXHttpResult.getResultBean());
                    }

                    @Override
                    public void onError(Throwable e) {
                            // Network and parsing failures from the observable end here, already
                            // on the main thread.
                            callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getInformation(int pk_person,final HttpCallback<CreditPointBean> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);


        // The person key is passed straight through as the request argument, with no filter map.
        Observable<DXHttpResult<CreditPointBean>> learnScoreList = apiService.getLearnScoreInformation(pk_person);

        learnScoreList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<CreditPointBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<CreditPointBean> creditPointBeanDXHttpResult) {

                        callback.onSuccess(creditPointBeanDXHttpResult.getResultBean());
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
