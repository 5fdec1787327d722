/*
 * Fetches the training report for a query map and delivers the outcome on the Android main thread.
 * The request runs on the io scheduler. The result envelope is unwrapped, and a result that
 * reports itself unsuccessful is turned into a failure that carries its message. Each emission
 * therefore reaches the callback as either onSuccess or onFailed.
 */
package net.renvonia.haoyixue.ecp.android.activity.report.train;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.Train;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class TrainReportModel implements TrainReportContract.Model {
    @Override
    public void loadData(Map<String, String> param, final HttpCallback<Train> callback) {
        ApiService service = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<Train>> observable = service.getTrainReport(param);
        // subscribeOn keeps the network call off the main thread, and observeOn lets the callbacks
        // update views directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<Train>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<Train> trainDXHttpResult) {
                        Train train = trainDXHttpResult.getResultBean();
                        if (train.isSuccessful()) {
                            callback.onSuccess(train);
                        } else {
                            // Sends a server-side failure down the same onError path as transport
                            // errors, so callers handle both alike; the Throwable message is the
                            // server's message.
                            onError(new Throwable(train.getMessage()));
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
