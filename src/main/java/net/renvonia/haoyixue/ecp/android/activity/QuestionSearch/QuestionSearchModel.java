/*
 * Carries out the network requests behind the question search screen and reports each outcome to a
 * callback supplied by the caller. Most methods build an ApiService from a new Retrofit instance,
 * run the call on the IO scheduler and deliver the unwrapped result bean or the error on the
 * Android main thread. Photo upload goes through ServiceCaller with a list of name-value pairs,
 * and logout posts form fields with the okhttpfinal HttpRequest helper. No state is kept between
 * calls, so the methods can be called in any order.
 */
package net.renvonia.haoyixue.ecp.android.activity.QuestionSearch;

import android.os.Build;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.application.AppContext;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.IntBean;
import net.renvonia.haoyixue.ecp.android.bean.PracticExamBean;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;
import net.renvonia.haoyixue.ecp.android.rpc.NameValuePair;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCallerWithFileCallback;
import net.renvonia.haoyixue.ecp.android.utils.SystemTool;
import net.renvonia.haoyixue.ecp.android.utils.Utils;

/**
 * Has no fields, so every request is independent and all configuration comes from RetrofitFactory,
 * Utils and SystemTool.
 */
public class QuestionSearchModel implements QuestionSearchContract.Model {
  @Override
  public void loadData(int pk_paper, final HttpCallback<PracticExamBean> callback) {
    // A Retrofit instance and service proxy are created on every call and are not reused.
    ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
    Observable<DXHttpResult<PracticExamBean>> practicExam = apiService.getPracticExam(pk_paper);
    // The request runs on the IO scheduler and the observer is called on the main thread, so
    // callback code may update views directly.
    practicExam.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
        subscribe(new Observer<DXHttpResult<PracticExamBean>>() {
          // The Disposable is not kept, so a request that has started always runs to completion or
          // error and then invokes the callback.
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(DXHttpResult<PracticExamBean> practicExamBeanDXHttpResult) {
            // Only the result bean inside the DXHttpResult wrapper is passed on; any other data in
            // the wrapper is dropped here.
            callback.onSuccess(practicExamBeanDXHttpResult.getResultBean());
          }

          @Override
          public void onError(Throwable e) {
            // Network and parsing errors both arrive here and are forwarded unchanged.
            callback.onFailed(e);
          }

          @Override
          public void onComplete() {

          }
        });
  }

  /**
   * Follows the same flow as loadData, but its request goes through getExaminfo.
   */
  @Override
  public void loadExamData(int pk_paper, HttpCallback<PracticExamBean> callback) {
    ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
    Observable<DXHttpResult<PracticExamBean>> practicExam = apiService.getExaminfo(pk_paper);
    practicExam.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
        subscribe(new Observer<DXHttpResult<PracticExamBean>>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(DXHttpResult<PracticExamBean> practicExamBeanDXHttpResult) {
            callback.onSuccess(practicExamBeanDXHttpResult.getResultBean());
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

  /**
   * Same flow as loadData, using getSurveyinfo for the given id.
   */
  @Override
  public void loadSurveyData(int pk_paper, HttpCallback<PracticExamBean> callback) {
    ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
    Observable<DXHttpResult<PracticExamBean>> practicExam = apiService.getSurveyinfo(pk_paper);
    practicExam.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
        subscribe(new Observer<DXHttpResult<PracticExamBean>>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(DXHttpResult<PracticExamBean> practicExamBeanDXHttpResult) {
            callback.onSuccess(practicExamBeanDXHttpResult.getResultBean());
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

  /**
   * Same flow, but the request is keyed by a type value instead of an id and uses
   * getNewSurveyinfo.
   */
  @Override
  public void loadNewSurveyData(int type, HttpCallback<PracticExamBean> callback) {
    ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
    Observable<DXHttpResult<PracticExamBean>> newSurveyinfo = apiService.getNewSurveyinfo(type);
    newSurveyinfo.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
        subscribe(new Observer<DXHttpResult<PracticExamBean>>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(DXHttpResult<PracticExamBean> practicExamBeanDXHttpResult) {
            callback.onSuccess(practicExamBeanDXHttpResult.getResultBean());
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

  /**
   * Sends both the type and the course key to getCoursePraceticeinfo; the rest matches loadData.
   */
  @Override
  public void loadCoursePracticeInfo(int type, int pk_course, HttpCallback<PracticExamBean> callback) {
    ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
    Observable<DXHttpResult<PracticExamBean>> newSurveyinfo = apiService.getCoursePraceticeinfo(type, pk_course);
    newSurveyinfo.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
        subscribe(new Observer<DXHttpResult<PracticExamBean>>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(DXHttpResult<PracticExamBean> practicExamBeanDXHttpResult) {
            callback.onSuccess(practicExamBeanDXHttpResult.getResultBean());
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

  /**
   * Builds a multipart-style parameter list and reports the raw JSON reply or a BusiException to
   * the callback.
   */
  @Override
  public void postPhoto(List<File> files, int pkid, HttpCallback callback) {
    String url = Utils.getServerUrl() + "/mvc/service/file/uploadfile";
    List<NameValuePair> params = new ArrayList<>();
    // Marks the upload as belonging to the student object identified by pkid.
    params.add(new NameValuePair("object_type", "ems_student"));
    params.add(new NameValuePair("pk_object", pkid));
    // Each file is added under the same key "file", so two files give two "file" entries; an empty
    // list sends only the two object fields.
    for (File file : files) {
      params.add(new NameValuePair("file", file));
    }
    // Unlike the Retrofit methods, this request uses the ServiceCaller helper, so which thread the
    // callback runs on depends on that helper.
    ServiceCaller.callCommonService(params, url, new ServiceCallerWithFileCallback() {
      @Override
      public void onSuccess(JSONObject rawJSON) {
        // The parent callback's handling runs first and then the caller's callback is invoked with
        // the unparsed JSON.
        super.onSuccess(rawJSON);
        callback.onSuccess(rawJSON);
      }

      @Override
      public void onFailure(JSONObject rawJSON, BusiException exception) {
        super.onFailure(rawJSON, exception);
        callback.onFailed(exception);
      }
    });
  }

  /**
   * Passes the okhttpfinal callback straight to HttpRequest.post, so the caller gets that
   * library's raw response handling instead of an HttpCallback.
   */
  @Override
  public void logout(int pkid, String username, BaseHttpRequestCallback callback) {
    String url = Utils.getServerUrl() + "/mvc/service/sec/userlogout.json";
    String app_version = SystemTool.getAppVersionName(AppContext.getContext());
    String client_model = Build.MODEL;
    String client_id = SystemTool.getClient_code();
    RequestParams requestParams = new RequestParams();
    requestParams.addFormDataPart("username", username);
    // Form values must be strings, so the numeric person key is turned into text, for example 42
    // becomes "42".
    requestParams.addFormDataPart("pk_person", pkid + "");
    requestParams.addFormDataPart("client_type", "1");
    requestParams.addFormDataPart("app_version", app_version);
    // The device model from Build.MODEL is sent under the client_version key, while the app
    // version name has its own field.
    requestParams.addFormDataPart("client_version", client_model);
    requestParams.addFormDataPart("device_id", client_id);
    // The post is asynchronous; this method returns before the server replies.
    HttpRequest.post(url, requestParams, callback);
  }

  /**
   * Sends the caller's map as the request data without checking or copying it, then follows the
   * usual flow of unwrapping the result and switching to the main thread.
   */
  @Override
  public void postAward(HashMap<String, String> map, HttpCallback<HttpResult> callback) {

    ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
    Observable<DXHttpResult<HttpResult>> resultObservable = apiService.postAward(map);
    resultObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<DXHttpResult<HttpResult>>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
            callback.onSuccess(httpResultDXHttpResult.getResultBean());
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

  /**
   * Overrides the interface method using a raw HttpCallback type, which matches
   * HttpCallback<IntBean> after erasure, so the IntBean is delivered through an unchecked call.
   */
  @Override
  public void checkCode(String code, HttpCallback callback) {
    ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
    Observable<DXHttpResult<IntBean>> observable = apiService.checkCode(code);
    observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<DXHttpResult<IntBean>>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(DXHttpResult<IntBean> intBeanDXHttpResult) {
            // The IntBean taken from the wrapper is passed on, and a null bean reaches the
            // callback unchanged.
            callback.onSuccess(intBeanDXHttpResult.getResultBean());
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
