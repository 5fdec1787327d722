/*
 * Carries out the contract's requests and turns each outcome into a success or failure on an
 * HttpCallback. Most methods create an ApiService from RetrofitFactory and subscribe on the IO
 * scheduler, observing on the Android main thread. They then unwrap the DXHttpResult envelope. A
 * successful inner bean goes to onSuccess; an unsuccessful one becomes a Throwable that the
 * observer's own onError passes to onFailed. Cover photos go through ServiceCaller as form fields,
 * and video files go through HttpFileUpload. The class keeps no state between calls.
 */
package net.renvonia.haoyixue.ecp.android.activity.InsertResult;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.application.AppContext;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.PicFile;
import net.renvonia.haoyixue.ecp.android.bean.PicList;
import net.renvonia.haoyixue.ecp.android.bean.ResultDetailShow;
import net.renvonia.haoyixue.ecp.android.bean.TitleResult;
import net.renvonia.haoyixue.ecp.android.bean.VideoContent;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;
import net.renvonia.haoyixue.ecp.android.rpc.NameValuePair;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCallerWithFileCallback;
import net.renvonia.haoyixue.ecp.android.utils.Utils;
import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpFileUpload;
import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpMultiFileUploadListener;

/**
 * The class has no fields, so each request's callback is captured only by its own observer.
 */
public class InsertResultModel implements InsertResultContractss.Model {
    @Override
    public void addTitle(int pkWork, String title, final HttpCallback<TitleResult> httpCallback) {
       // A new Retrofit instance and service proxy are created on every call; nothing is cached
       // here.
       ApiService apiService= RetrofitFactory.createRetrofit().create(ApiService.class);
       // The first argument fixes which object type receives the title. addTitleclass sends the
       // workshop type through addWorkWithTitle instead.
       Observable<DXHttpResult<TitleResult>> titleObservable=apiService.addWorkWithTitles("lms_works",pkWork,title);
       // The request runs on the IO scheduler. observeOn moves onNext and onError to the main
       // thread, so the callback can touch views.
       titleObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Observer<DXHttpResult<TitleResult>>() {
                   @Override
                   public void onSubscribe(Disposable d) {

                   }

                   @Override
                   public void onNext(DXHttpResult<TitleResult> titleResultDXHttpResult) {
                       // The business status is carried by the inner bean, so a response that
                       // arrived without a transport error can still fail here.
                       TitleResult resultBean=titleResultDXHttpResult.getResultBean();
                       if (resultBean.isSuccessful()){
                           httpCallback.onSuccess(resultBean);
                       }else if (resultBean.getMessage()!=null&&!resultBean.getMessage().equals("")){
                           onError(new Throwable(resultBean.getMessage()));
                       }else{
                           // A null or empty message falls back to fixed text, so this path never
                           // produces an empty error message.
                           onError(new Throwable("服务出了点小状况"));
                       }
                   }

                   @Override
                   public void onError(Throwable e) {
                       // Transport errors and the business failures rerouted from onNext both end
                       // here, so the callback sees a single failure path.
                       httpCallback.onFailed(e);
                   }

                   @Override
                   public void onComplete() {

                   }
               });
    }

    @Override
    public void addTitleclass(int pk_workshop, String title, final HttpCallback<TitleResult> httpCallback) {
        ApiService apiService=RetrofitFactory.createRetrofit().create(ApiService.class);
        // Same flow as addTitle, but against the workshop object type and the addWorkWithTitle
        // endpoint method.
        Observable<DXHttpResult<TitleResult>> titleObservable=apiService.addWorkWithTitle("lms_workshop",pk_workshop,title);
        titleObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<TitleResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<TitleResult> titleResultDXHttpResult) {
                        TitleResult resultBean=titleResultDXHttpResult.getResultBean();
                        if (resultBean.isSuccessful()){
                            httpCallback.onSuccess(resultBean);
                        }else if (resultBean.getMessage()!=null&&!resultBean.getMessage().equals("")){
                            onError(new Throwable(resultBean.getMessage()));
                        }else{
                            onError(new Throwable("服务出了点小状况"));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        httpCallback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getpic(String defaultpic, final HttpCallback<PicList> picListHttpCallback) {
        ApiService apiService=RetrofitFactory.createRetrofit().create(ApiService.class);
        // The picture list is requested with a fixed object type string.
        Observable<DXHttpResult<PicList>> picobserv=apiService.getPiclist("lms_works_defcover");
        picobserv.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<PicList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<PicList> picListDXHttpResult) {
                        // Same three-way outcome as addTitle, with its own fallback text when the
                        // message is missing.
                        PicList resultBean=picListDXHttpResult.getResultBean();
                        if (resultBean.isSuccessful()){
                            picListHttpCallback.onSuccess(resultBean);
                        }else if (resultBean.getMessage()!=null&&!resultBean.getMessage().equals("")){
                            onError(new Throwable(resultBean.getMessage()));
                        }else{
                            onError(new Throwable("服务出了点小问题"));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        picListHttpCallback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void submitDiscussCreateCoverPhoto(List<File> file,int pkWork,final HttpCallback callback) {
        // The upload target is the configured server base URL followed by the file upload path.
        String url = Utils.getServerUrl() + "/mvc/service/file/uploadfile";
        // The form carries the owning object type and key, then one "file" entry for each file in
        // list order. An empty list adds no file entries.
        List<NameValuePair> params = new ArrayList();
        params.add(new NameValuePair("object_type", "lms_works"));
        params.add(new NameValuePair("pk_object", pkWork));
        for (File f : file) {
            params.add(new NameValuePair("file", f));
        }
        // ServiceCaller performs the upload itself. This callback forwards the raw JSON on success
        // and the BusiException on failure.
        ServiceCaller.callCommonService(params, url, new ServiceCallerWithFileCallback() {
            @Override
            public void onSuccess(JSONObject rawJSON) {
                // The base handler runs first, and only then is the caller's callback notified.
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

    @Override
    public void postPicfile(String jsonstring, final HttpCallback<PicFile> picFileHttpCallback) {
        ApiService apiService=RetrofitFactory.createRetrofit().create(ApiService.class);
       // The JSON string goes to postPic unchanged; its shape is whatever the caller built.
       Observable<DXHttpResult<PicFile>> dxHttpResultObservable=apiService.postPic(jsonstring);
        dxHttpResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<PicFile>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<PicFile> picFileDXHttpResult) {
                        // Unwrapped and classified exactly as in addTitle.
                        PicFile resultBean=picFileDXHttpResult.getResultBean();
                        if (resultBean.isSuccessful()){
                            picFileHttpCallback.onSuccess(resultBean);
                        }else if (resultBean.getMessage()!=null&&!resultBean.getMessage().equals("")){
                            onError(new Throwable(resultBean.getMessage()));
                        }else{
                            onError(new Throwable("服务出现点小问题"));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        picFileHttpCallback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void submitDiscussCreateVideoToAli(List<String> files, HttpMultiFileUploadListener httpMultiFileUploadListener) {
        // There is no envelope check here. The upload helper reports progress, URLs and failure
        // directly to the listener, and is given the application context rather than a screen.
        HttpFileUpload.get().upload(AppContext.getContext(),
                files,
                httpMultiFileUploadListener);
    }

    @Override
    public void postVideo(int pkid, int conttype, String content,String workfroms, final HttpCallback<VideoContent> videoContentHttpCallback) {
        ApiService apiService=RetrofitFactory.createRetrofit().create(ApiService.class);
        // Logs the key, content type and content at error level on every call.
        Log.e("urlmsg", pkid+"-"+conttype+"-"+content);
        Observable<DXHttpResult<VideoContent>> postvideo;
        // The literal "statenull" selects the three-argument postvideos overload; any other string
        // is sent as a fourth argument. workfroms must be non-null, because equals is called on
        // it.
        if (workfroms.equals("statenull")){
            postvideo=  apiService.postvideos(pkid,conttype,content);
        }else{
            postvideo=apiService.postvideos(pkid,conttype,content,workfroms);
        }
        // From here on it follows the same threading and envelope handling as the other Retrofit
        // calls.
        postvideo.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<VideoContent>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<VideoContent> httpResultDXHttpResult) {
                        VideoContent resultBean=httpResultDXHttpResult.getResultBean();
                        if (resultBean.isSuccessful()){
                            videoContentHttpCallback.onSuccess(resultBean);
                        }else if (resultBean.getMessage()!=null&&!resultBean.getMessage().equals("")){
                            onError(new Throwable(resultBean.getMessage()));
                        }else{
                            onError(new Throwable("服务出现点小问题"));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        videoContentHttpCallback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void postqrcode(String action, String url, String qrcodecontent, int pk, final HttpCallback<HttpResult> httpCallback) {
        // Unlike the other requests, this one is built with createRetrofits, and the value from
        // Utils.getCK is passed as an explicit argument.
        ApiService apiService=RetrofitFactory.createRetrofits().create(ApiService.class);
        String token=Utils.getCK();
        Observable<DXHttpResult<HttpResult>> postqrcode=apiService.postqrcode(action,url,qrcodecontent,pk,token);
        postqrcode.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        // A successful HttpResult is forwarded as is; the presenter does not read
                        // its contents.
                        HttpResult resultBean=httpResultDXHttpResult.getResultBean();
                        if (resultBean.isSuccessful()){
                            httpCallback.onSuccess(resultBean);
                        }else if (resultBean.getMessage()!=null&&!resultBean.getMessage().equals("")){
                            onError(new Throwable(resultBean.getMessage()));
                        }else{
                            onError(new Throwable("服务出现点小问题"));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        httpCallback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void deleteContent(int pk, final HttpCallback<HttpResult> httpCallback) {
        ApiService apiService=RetrofitFactory.createRetrofit().create(ApiService.class);
        // Deletes by primary key; the result only signals success or failure.
        Observable<DXHttpResult<HttpResult>> dxHttpResultObservable=apiService.deleteContent(pk);
        dxHttpResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        HttpResult resultBean=httpResultDXHttpResult.getResultBean();
                        if (resultBean.isSuccessful()){
                            httpCallback.onSuccess(resultBean);
                        }else if (resultBean.getMessage()!=null&&!resultBean.getMessage().equals("")){
                            onError(new Throwable(resultBean.getMessage()));
                        }else{
                            onError(new Throwable("服务出现点小问题"));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        httpCallback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void refreshResultData(int pk, final HttpCallback<ResultDetailShow> showHttpCallback) {
        ApiService apiService=RetrofitFactory.createRetrofit().create(ApiService.class);
        // Reloads the work detail for the given key, so the view can redraw after edits.
        Observable<DXHttpResult<ResultDetailShow>> worksDetail=apiService.getWorksDetail(pk);
        worksDetail.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<ResultDetailShow>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<ResultDetailShow> resultDetailShowDXHttpResult) {
                        ResultDetailShow resultBean=resultDetailShowDXHttpResult.getResultBean();
                        if (resultBean.isSuccessful()){
                            showHttpCallback.onSuccess(resultBean);
                        }else if (resultBean.getMessage()!=null&&!resultBean.getMessage().equals("")){
                            onError(new Throwable(resultBean.getMessage()));
                        }else{
                            onError(new Throwable("服务出现点小问题"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    // Ends the refresh with the same single failure path as the other requests.
                    showHttpCallback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
