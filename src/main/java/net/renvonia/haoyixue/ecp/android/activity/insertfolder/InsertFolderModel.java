/*
 * Runs the catalog screen's network calls. Four go through a Retrofit ApiService that returns
 * RxJava Observables, subscribed on the io scheduler and observed on the Android main thread, so
 * every HttpCallback runs on the UI thread and may touch views. Each of these unwraps the
 * DXHttpResult envelope with getResultBean. The cover upload goes through ServiceCaller as a form
 * with file parts instead, and passes the raw response JSON to its callback.
 */
package net.renvonia.haoyixue.ecp.android.activity.insertfolder;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.IntBean;
import net.renvonia.haoyixue.ecp.android.bean.PicFile;
import net.renvonia.haoyixue.ecp.android.bean.PicList;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;
import net.renvonia.haoyixue.ecp.android.rpc.NameValuePair;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCallerWithFileCallback;
import net.renvonia.haoyixue.ecp.android.utils.Utils;

import retrofit2.Retrofit;

public class InsertFolderModel implements InsertFolderContract.Model {
    @Override
    public void getpic(String type, HttpCallback<PicList> callback) {
        Retrofit retrofit = RetrofitFactory.createRetrofit();
        Observable<DXHttpResult<PicList>> observable = retrofit.create(ApiService.class)
                .getPiclist("lms_works_defcover");
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<PicList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<PicList> picListDXHttpResult) {
                        // Only the unwrapped result bean reaches the callback.
                        callback.onSuccess(picListDXHttpResult.getResultBean());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and response-parsing errors both arrive here as the Throwable
                        // and are passed on unchanged.
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void updateWorkCatalog(String workstitle, int workpkid, HttpCallback<IntBean> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // Sends the new title together with the existing id, so the entry is renamed rather than a
        // new one created.
        Observable<DXHttpResult<IntBean>> dxHttpResultObservable = apiService.updateWorkscatalog(workstitle, workpkid);
        dxHttpResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<IntBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<IntBean> intBeanDXHttpResult) {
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

    @Override
    public void submitDiscussCreateCoverPhoto(List<File> param, int pkid, HttpCallback httpCallback) {
        // Upload endpoint appended to the server base URL taken from Utils.
        String reqUrl = Utils.getServerUrl() + "/mvc/service/file/uploadfile";
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("object_type", "dap_codeitem"));
        // pk_object ties the uploaded file to the catalog id, and object_type matches the one
        // submitImgurl uses for URL covers.
        params.add(new NameValuePair("pk_object", pkid));
        for (File file : param) {
            // Every file becomes its own part under the same name "file"; the activity passes
            // exactly one.
            params.add(new NameValuePair("file", file));
        }
        ServiceCaller.callCommonService(params, reqUrl, new ServiceCallerWithFileCallback() {
            @Override
            public void onSuccess(JSONObject rawJSON) {
                // The base callback's own handling runs before the result is forwarded.
                super.onSuccess(rawJSON);
                httpCallback.onSuccess(rawJSON);

            }

            @Override
            public void onFailure(JSONObject rawJSON, BusiException exception) {
                super.onFailure(rawJSON, exception);
                // Only the BusiException is forwarded; rawJSON is not passed on.
                httpCallback.onFailed(exception);
            }
        });
    }

    @Override
    public void postPicfile(String jsonstring, HttpCallback<PicFile> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // The JSON string built by submitImgurl is sent as is, with no parsing here.
        Observable<DXHttpResult<PicFile>> dxHttpResultObservable = apiService.postPic(jsonstring);
        dxHttpResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<PicFile>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<PicFile> picFileDXHttpResult) {
                        PicFile resultBean = picFileDXHttpResult.getResultBean();
                        callback.onSuccess(resultBean);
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

    @Override
    public void addWorkCatalog(String workstitle, HttpCallback callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<IntBean>> dxHttpResultObservable = apiService.addWorkCatalog(workstitle);
        dxHttpResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<IntBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<IntBean> intBeanDXHttpResult) {
                        // Same envelope handling as the other Retrofit calls: only the result bean
                        // is passed on.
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
