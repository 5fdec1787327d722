/*
 * Fetches a project's credit-point list or one person's credit-point detail over HTTP and hands
 * the unwrapped CreditPointBean to a callback. Both methods build a fresh ApiService and run the
 * request on the io scheduler, then observe on the main thread. Both pass the ids directly as
 * arguments instead of a map. The two methods differ only in endpoint and in whether pk_person is
 * included.
 */
package net.renvonia.haoyixue.ecp.android.activity.creditpoint;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.CreditPointBean;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class CreditPointModel implements CreditPointContract.Model {
    @Override
    public void loadData(String pk_project, final HttpCallback<CreditPointBean> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create( ApiService.class  );
        // pk_project is sent as received; nothing is checked before the request.
        Observable<DXHttpResult<CreditPointBean>> creditPoingList = apiService.getCreditPoingList( pk_project );
        // The request runs off the main thread, and the callback runs on it, so the presenter can
        // update views directly.
        creditPoingList.subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(  new Observer<DXHttpResult<CreditPointBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<CreditPointBean> creditPointBeanDXHttpResult) {

                        // Only the inner bean is forwarded. The presenter decides success from its
                        // isSuccessful flag.
                        callback.onSuccess( creditPointBeanDXHttpResult.getResultBean() );
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing errors come here instead of onNext and reach the
                        // presenter unchanged.
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                } );
    }

    @Override
    public void loadDetailData(String pk_project,int pk_person, final HttpCallback<CreditPointBean> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create( ApiService.class  );
        // Uses the same flow as loadData, plus pk_person, against the detail endpoint.
        Observable<DXHttpResult<CreditPointBean>> creditPoingList = apiService.getCreditDetailList( pk_project ,pk_person);
        creditPoingList.subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(  new Observer<DXHttpResult<CreditPointBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<CreditPointBean> creditPointBeanDXHttpResult) {

                        // Detail results use the same bean type as the list, so the same View
                        // method can render them.
                        callback.onSuccess( creditPointBeanDXHttpResult.getResultBean() );
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                } );
    }


}
