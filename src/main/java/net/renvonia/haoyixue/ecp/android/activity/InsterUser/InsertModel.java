/*
 * Fetches point items for a type from the ApiService and turns the wrapped response into success
 * or failure on an HttpCallback. The request runs on the RxJava io scheduler and results are
 * delivered on the Android main thread, so the callback can update views directly.
 */
package net.renvonia.haoyixue.ecp.android.activity.InsterUser;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.GroupName;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class InsertModel implements InsertContract.Modle {


    @Override
    public void getPoints(int type,final HttpCallback<GroupName> callback) {
        // The service is obtained from RetrofitFactory on every call rather than kept in a field.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<GroupName>> pointItems = apiService.getPointItems(type);
        pointItems.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<GroupName>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<GroupName> groupNameDXHttpResult) {
                        GroupName resultBean = groupNameDXHttpResult.getResultBean();
                        // A response that arrives but reports failure is routed through this
                        // observer's own onError, so the callback sees it exactly as it sees a
                        // network error, via onFailed.
                        if (resultBean.isSuccessful()){
                            callback.onSuccess(resultBean);
                        }else {
                            // An absent or empty server message is replaced by a fixed fallback
                            // text, so the Throwable passed on always carries a non-empty message.
                            if (resultBean.getMessage()==null||resultBean.getMessage().equals("")){
                                onError(new Throwable("服务出现点小状况"));
                            }else {
                                onError(new Throwable(resultBean.getMessage()));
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
