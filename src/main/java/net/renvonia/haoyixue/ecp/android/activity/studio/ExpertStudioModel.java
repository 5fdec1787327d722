/*
 * Fetches a type code set from the server through a Retrofit ApiService and passes the resulting
 * list to an HttpCallback. The request runs on the RxJava io scheduler and its result is delivered
 * on the Android main thread, so the callbacks may touch views. loadData requests code set "STU"
 * and loadDatas requests "EXP"; apart from that the two methods are identical. A response whose
 * bean reports failure is sent to onFailed with the server's message, the same path that transport
 * errors take.
 */
package net.renvonia.haoyixue.ecp.android.activity.studio;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.localmodel.MajorType;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;
import net.renvonia.haoyixue.ecp.android.netmodel.ExpertStudioType;

public class ExpertStudioModel implements ExpertStudioContract.Model {

    @Override
    public void loadData(final HttpCallback<List<MajorType>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("codesetid", "STU");
        // createRetrofit is called again for every request.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<ExpertStudioType>> type = apiService.getAllType(params);

        // Subscribing starts the request: the network work runs on an io thread and every Observer
        // callback below runs on the main thread.
        type.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<ExpertStudioType>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<ExpertStudioType> expertStudioTypeDXHttpResult) {
                        ExpertStudioType bean = expertStudioTypeDXHttpResult.getResultBean();
                        // Success is decided by the bean's own flag, not just by the HTTP response
                        // arriving; the data is passed through unchanged.
                        if (bean.isSuccessful()) {
                            callback.onSuccess(bean.getData());
                        } else {
                            // Calling onError directly turns a server-reported failure into
                            // callback.onFailed, with the server message as the Throwable's
                            // message.
                            onError(new Throwable(bean.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both transport errors and server-reported failures reach the caller
                        // here.
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void loadDatas(final HttpCallback<List<MajorType>> callback) {
        Map<String, String> params = new HashMap<>();
        // Sends the same request as loadData, but for code set "EXP".
        params.put("codesetid", "EXP");
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<ExpertStudioType>> type = apiService.getAllType(params);
        type.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<ExpertStudioType>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<ExpertStudioType> expertStudioTypeDXHttpResult) {
                        ExpertStudioType bean = expertStudioTypeDXHttpResult.getResultBean();
                        // Same success check as loadData: the bean's flag decides, and the data is
                        // passed through unchanged.
                        if (bean.isSuccessful()) {
                            callback.onSuccess(bean.getData());
                        } else {
                            // A server-reported failure reaches callback.onFailed with the server
                            // message, just as in loadData.
                            onError(new Throwable(bean.getMessage()));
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
