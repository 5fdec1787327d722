/*
 * Runs the network calls behind the question list: fetching a page of questions and asking whether
 * a person may post a question. Each call builds an ApiService from RetrofitFactory, subscribes on
 * the IO scheduler and delivers results on the Android main thread. Results go back through the
 * callback that the presenter passes in. The subscription is not kept, so the presenter's
 * null-view checks are what ignore late results.
 */
package net.renvonia.haoyixue.ecp.android.fragment.expert;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.BooBean;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.Wenda;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.HttpCallbackWithPage;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class QuestionModel implements QuestionContract.Model {

    /**
     * A response counts as a success only when its result bean reports success. The callback then
     * gets the server's current page number and record list, and any other response becomes
     * onFailed carrying the server's message.
     */
    @Override
    public void loadData(Map<String, Object> param, final HttpCallbackWithPage<List<Wenda.DataBean.WenDaList>> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<Wenda>> observable = apiService.getWenDa(param);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DXHttpResult<Wenda>>() {
                    @Override
                    public void accept(DXHttpResult<Wenda> wendaDXHttpResult) throws Exception {
                        Wenda bean = wendaDXHttpResult.getResultBean();
                        if (bean.isSuccessful()) {
                            Wenda.DataBean data = bean.getData();
                            callback.onSuccess(data.getCurrentPage(), data.getRecordList());
                        }else {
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

    /**
     * The result bean is passed on without checking its success flag;
     * QuestionPresenter.checkQuestion makes that decision. Transport errors go to onFailed.
     */
    @Override
    public void checkQuestion(int pk_person, final HttpCallback<BooBean> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<BooBean>> dxHttpResultObservable = apiService.checkQuestion(pk_person);
        dxHttpResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<BooBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<BooBean> booBeanDXHttpResult) {
                        callback.onSuccess(booBeanDXHttpResult.getResultBean());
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
