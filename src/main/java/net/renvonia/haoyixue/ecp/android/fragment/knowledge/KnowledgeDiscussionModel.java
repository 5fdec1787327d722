/*
 * Performs the discussion requests with Retrofit and RxJava and reports through HttpCallback on
 * the main thread. A response whose isSuccessful is false goes down the same onError path as a
 * network failure, carrying the server message, so callers see one failure callback for both
 * cases. Subscriptions are not kept, so nothing here cancels a started request.
 */
package net.renvonia.haoyixue.ecp.android.fragment.knowledge;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.KnowledgePost;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class KnowledgeDiscussionModel implements KnowledgeDiscussionContract.Model {

    @Override
    public void loadData(long pkid, final HttpCallback<KnowledgePost> callback, String _p) {
        // Page query for the course: pk_object is the course id, object_type is fixed to
        // lms_course, and _p is passed through exactly as the presenter gives it.
        Map<String, String> param = new HashMap<>();
        param.put("pk_object", String.valueOf(pkid));
        param.put("object_type", "lms_course");
        param.put("_p", _p);

        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<KnowledgePost>> observable = apiService.getCourseDiscussion(param);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<KnowledgePost>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<KnowledgePost> knowledgePostDXHttpResult) {
                        KnowledgePost knowledgePost = knowledgePostDXHttpResult.getResultBean();
                        if (knowledgePost.isSuccessful()) {
                            callback.onSuccess(knowledgePost);
                        } else {
                            // Calling the observer's own onError turns a server-side failure into
                            // callback.onFailed, with the server message as the throwable's text.
                            this.onError(new Throwable(knowledgePost.getMessage()));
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

    @Override
    public void deletePost(long pkid, final HttpCallback<Boolean> callback) {
        // Deletes by post id. Success is reported as true, and a failed result or an error goes to
        // onFailed.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<HttpResult>> observable = apiService.deletePost(pkid);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        HttpResult httpResult = httpResultDXHttpResult.getResultBean();
                        if (httpResult.isSuccessful()) {
                            callback.onSuccess(true);
                        } else {
                            this.onError(new Throwable(httpResult.getMessage()));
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
