/*
 * Runs the chapter's three network calls on the IO scheduler and delivers results to the view on
 * the Android main thread. requestSession shows the mask, and on success stores the session id
 * through saveSession before calling requestSessionSuccess; on a failed result or an error it
 * passes the message and the episode's content format to showErrorToast. updateLearnState calls
 * updateLearnStateSuccess only when the server reports success, and updateLearnDuration discards
 * every outcome. detach clears the view, and each view callback checks for null, so replies that
 * arrive after detach are dropped.
 */
package net.renvonia.haoyixue.ecp.android.fragment.knowledge.chapter;

import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.ChapterSessionPosition;
import net.renvonia.haoyixue.ecp.android.bean.CourseDetail;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.OperatingLog;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class ChapterPresenter implements ChapterContract.Presenter {
    private ChapterContract.View view;

    ChapterPresenter(ChapterContract.View view) {
        this.view = view;
    }

    @Override
    public void requestSession(Map<String, String> params, final CourseDetail.DataBean.EpisodesBean data, final Uri uri) {
        view.showMask();
        // Each call builds a new Retrofit instance and service.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<ChapterSessionPosition>> httpResultObservable = apiService.recordCourseChapter(params);
        httpResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DXHttpResult<ChapterSessionPosition>>() {
                    @Override
                    public void accept(DXHttpResult<ChapterSessionPosition> httpResult) throws Exception {
                        if (view != null) {
                            view.hideMask();
                            // The mask is hidden first, so it goes away whether the result
                            // succeeds or not.
                            ChapterSessionPosition bean = httpResult.getResultBean();
                            if (bean.isSuccessful()) {
                                // The id is saved before requestSessionSuccess so the player and
                                // later state updates can send it.
                                view.saveSession(bean.getData().getIdkey());
                                view.requestSessionSuccess(data,bean.getData(),uri);
                            }else {
                                // The content format lets the view still open a stored file even
                                // though the session failed.
                                view.showErrorToast(new Throwable(bean.getMessage()),uri,data.getCourseware().getContent_format());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        if (view != null) {
                            view.hideMask();
                            view.showErrorToast(t,uri,data.getCourseware().getContent_format());
                        }
                    }
                });
    }

    @Override
    public void updateLearnState(Map<String, String> param) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<OperatingLog>> optLogObservable = apiService.updateCourseChapter(param);
        optLogObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DXHttpResult<OperatingLog>>() {
                    @Override
                    public void accept(DXHttpResult<OperatingLog> operatingLogResult) throws Exception {
                        if (view != null) {
                            if (operatingLogResult.getResultBean().isSuccessful()) {
                                view.updateLearnStateSuccess();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors are dropped; the episode keeps its old state and nothing is retried.
                    @Override
                    public void accept(Throwable t) throws Exception {
                    }
                });
    }

    @Override
    public void updateLearnDuration(int pkid, int pk_workshop) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // Values are Integers here, unlike the String maps of the other calls; pk_object carries
        // the id the fragment passes, and pk_workshop is added only when non-zero.
        Map<String, Object> parm = new HashMap<>();
        parm.put("pk_object", pkid);
        if(pk_workshop!=0){
            parm.put("pk_workshop", pk_workshop);
        }
        Observable<DXHttpResult<HttpResult>> httpResultObservable = apiService.updateVideoDuration(parm);
        httpResultObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void detach() {
        // After this, callbacks still in flight find a null view and do nothing.
        view = null;
    }
}
