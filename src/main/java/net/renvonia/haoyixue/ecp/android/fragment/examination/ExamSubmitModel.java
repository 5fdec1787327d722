/*
 * Sends exam answers and wrong-question saves to the server. Each of the three answer methods
 * serialises the ExamSubmit to JSON under answerJson and posts it through ServiceCaller to a
 * different examService method. Each then maps the outcome onto the contract Callback and ignores
 * the raw response JSON. The wrong-question save uses a Retrofit ApiService over RxJava instead
 * and reports through HttpCallback.
 */
package net.renvonia.haoyixue.ecp.android.fragment.examination;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.ExamSubmit;
import net.renvonia.haoyixue.ecp.android.bean.IntBean;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;
import net.renvonia.haoyixue.ecp.android.rpc.Method;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCallerCallback;

public class ExamSubmitModel implements ExamSubmitContract.Model {

    /**
     * Posts to saveAnswer with only the answerJson field; unlike the two methods below, it sends
     * no separate pk_arrange.
     */
    @Override
    public void submitAnswer(ExamSubmit examSubmit, final Callback callback) {
        Map<String, Object> param = new HashMap<>();
        // fastjson builds the JSON from the bean's properties, so pk_arrange and the other keys
        // travel inside answerJson.
        String valueJson = JSONObject.toJSONString(examSubmit);
        param.put("answerJson", valueJson);

        ServiceCaller.callCommonService("examService", "saveAnswer", param, Method.POST,
                new ServiceCallerCallback() {

                    // The start and finish hooks are left empty; the presenter handles the loading
                    // state.
                    @Override
                    public void onStartRequest() {

                    }

                    // Only the BusiException is passed on; the raw JSON is dropped.
                    @Override
                    public void onFailure(JSONObject rawJSON, BusiException e) {
                        callback.onFailed(e);
                    }

                    @Override
                    public void onSuccess(JSONObject rawJSON) {
                        callback.onSuccess();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * 正卷提交答案
     */
    @Override
    public void dosubmitAnswer(ExamSubmit examSubmit, final Callback callback) {
        Map<String, Object> param = new HashMap<>();
        String valueJson = JSONObject.toJSONString(examSubmit);
        param.put("answerJson", valueJson);
        // Sent both inside answerJson and as its own top-level parameter.
        param.put("pk_arrange", examSubmit.getPk_arrange());
        ServiceCaller.callCommonService("examService", "doSaveAnswer", param, Method.POST,
                new ServiceCallerCallback() {

                    @Override
                    public void onStartRequest() {

                    }

                    @Override
                    public void onFailure(JSONObject rawJSON, BusiException e) {
                        callback.onFailed(e);
                    }

                    @Override
                    public void onSuccess(JSONObject rawJSON) {
                        callback.onSuccess();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * practic提交答案
     */
    @Override
    public void dosubmitPractic(ExamSubmit examSubmit, final Callback callback) {
        Map<String, Object> param = new HashMap<>();
        String valueJson = JSONObject.toJSONString(examSubmit);
        param.put("answerJson", valueJson);
        param.put("pk_arrange", examSubmit.getPk_arrange());
        // Same request shape as dosubmitAnswer, aimed at doSavePracticeAnswer; the presenter picks
        // this method when examtype is 5.
        ServiceCaller.callCommonService("examService", "doSavePracticeAnswer", param, Method.POST,
                new ServiceCallerCallback() {

                    @Override
                    public void onStartRequest() {

                    }

                    @Override
                    public void onFailure(JSONObject rawJSON, BusiException e) {
                        callback.onFailed(e);
                    }

                    @Override
                    public void onSuccess(JSONObject rawJSON) {
                        callback.onSuccess();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void dosaveQuestionwrong(Map<String, String> parm, final HttpCallback<IntBean> callback) {
        // A Retrofit instance and its service are created on every call.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<IntBean>> dxHttpResultObservable = apiService.saveQueWrong(parm);
        // The request runs on the io scheduler and results arrive on the Android main thread, so
        // the callback can touch views.
        dxHttpResultObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DXHttpResult<IntBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DXHttpResult<IntBean> intBeanDXHttpResult) {
                // Unwraps the result bean from the DXHttpResult; the presenter decides success
                // from that bean.
                callback.onSuccess(intBeanDXHttpResult.getResultBean());
            }

            @Override
            public void onError(Throwable e) {
                // Network and parsing errors arrive here as a Throwable rather than as a
                // BusiException.
                callback.onFailed(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
