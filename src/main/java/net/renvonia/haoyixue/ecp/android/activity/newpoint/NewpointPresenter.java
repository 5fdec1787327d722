/*
 * Connects the newpoint screens to NewpointModel: each request method shows the loading mask,
 * starts one model call, and on reply hides the mask and routes the outcome to a view method. A
 * reply that arrives with isSuccessful false is shown as its server message, or as a fixed
 * fallback text when that message is null or empty. A transport failure shows the Throwable's
 * message. The view is set by the constructor and cleared by detach, and the model is created once
 * here. The two photo-upload methods go through ServiceCaller-based paths and never show the mask
 * themselves.
 */
package net.renvonia.haoyixue.ecp.android.activity.newpoint;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.IntBean;
import net.renvonia.haoyixue.ecp.android.bean.NewChooseScoreBean;
import net.renvonia.haoyixue.ecp.android.bean.NewScoreBean;
import net.renvonia.haoyixue.ecp.android.bean.NewpointBean;
import net.renvonia.haoyixue.ecp.android.bean.NewpointItemBean;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.rpc.NameValuePair;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCallerWithFileCallback;

public class NewpointPresenter implements NewpointContract.Presenter {

    /**
     * Set once by the constructor and set to null by detach.
     */
    NewpointContract.View view;

    /**
     * Created in the constructor; because the model keeps no state, one instance serves every
     * request.
     */
    NewpointModel model;


    public NewpointPresenter(NewpointContract.View view) {
        this.view = view;
        this.model = new NewpointModel();
    }

    @Override
    public void getNewpoing() {
        view.showloading();

        // The anonymous callback keeps a reference to this presenter, and through it the view,
        // until the reply arrives.
        model.getNewpoing(new HttpCallback<NewpointBean>() {
            @Override
            public void onSuccess(NewpointBean response) {
                if (view == null) return;
                view.hideloading();

                // The model has already unwrapped DXHttpResult, so this is the bean's own success
                // flag; a response that was delivered can still be a server-side failure.
                if (response.isSuccessful()) {

                    view.showData(response);

                } else {
                    // The null check must come first, because calling equals on a null message
                    // would throw.
                    if (null != (response.getMessage()) && !(response.getMessage().equals(""))) {
                        view.showErroMessage(response.getMessage());
                    } else {
                        view.showErroMessage("获取数据失败");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                // e.getMessage() can be null for some exceptions, and that value goes to the view
                // unchanged.
                view.showErroMessage(e.getMessage());    //网络失败
            }
        });

    }

    @Override
    public void getNewScore() {
        view.showloading();

        model.getNewScore(new HttpCallback<NewScoreBean>() {
            @Override
            public void onSuccess(NewScoreBean result) {
                if (view == null) return;
                view.hideloading();

                if (result.isSuccessful()) {

                    view.showScoreData(result);

                } else {
                    if (null != (result.getMessage()) && !(result.getMessage().equals(""))) {
                        view.showErroMessage(result.getMessage());
                    } else {
                        view.showErroMessage("获取数据失败");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                view.showErroMessage(e.getMessage());    //网络失败

            }
        });


    }

    @Override
    public void getNewChooseScore(int pkid) {
        view.showloading();

        model.getNewChooseScore(pkid, new HttpCallback<NewChooseScoreBean>() {
            @Override
            public void onSuccess(NewChooseScoreBean result) {
                if (view == null) return;
                view.hideloading();

                if (result.isSuccessful()) {

                    view.showChooseScoreData(result);

                } else {
                    if (null != (result.getMessage()) && !(result.getMessage().equals(""))) {
                        view.showErroMessage(result.getMessage());
                    } else {
                        view.showErroMessage("获取数据失败");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                view.showErroMessage(e.getMessage());    //网络失败
            }
        });

    }

    @Override
    public void insertWorkScore(int pk_workid, int item_id, double score, int state, String note) {
        view.showloading();

        model.insertWorkScore(pk_workid, item_id, score, state, note, new HttpCallback<IntBean>() {
            @Override
            public void onSuccess(IntBean result) {
                if (view == null) return;
                // This method calls hideloading only on its failure branches; on success the view
                // receives the id that getData returns.
                if (result.isSuccessful()) {
                    view.showInserScore(result.getData());
                    view.showPostSuccess();
                } else {
                    view.hideloading();
                    if (null != (result.getMessage()) && !(result.getMessage().equals(""))) {
                        view.showErroMessage(result.getMessage());
                    } else {
                        view.showErroMessage("获取数据失败");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                view.showErroMessage(e.getMessage());    //网络失败

            }
        });

    }

    /**
     * Same request and same handling as insertWorkScore; both call the model's insertWorkScore.
     */
    @Override
    public void insertWorkScores(int pk_workid, int item_id, double score, int state, String note) {
        view.showloading();

        model.insertWorkScore(pk_workid, item_id, score, state, note, new HttpCallback<IntBean>() {
            @Override
            public void onSuccess(IntBean result) {
                if (view == null) return;
                if (result.isSuccessful()) {
                    view.showInserScore(result.getData());
                } else {
                    view.hideloading();
                    if (null != (result.getMessage()) && !(result.getMessage().equals(""))) {
                        view.showErroMessage(result.getMessage());
                    } else {
                        view.showErroMessage("获取数据失败");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                view.showErroMessage(e.getMessage());    //网络失败

            }
        });

    }

    @Override
    public void updateWorkScore(final int workid, int pkid, int itemid, double score, int state, String notes) {
        view.showloading();

        // The arguments pass by position, not by name: workid fills the model's pkid, pkid its
        // pk_workid, itemid its item_id, state its state and notes its note.
        model.updateWorkScore(workid, pkid, itemid, score, state, notes, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult intBean) {
                if (view == null) return;
                view.hideloading();

                if (intBean.isSuccessful()) {
                    // A successful update signals twice, first showInserScore with the workid this
                    // method received (it uploads the photos), which is why workid is final, and
                    // then the general post-success callback, which may close the screen.
                    view.showInserScore(workid);
                    view.showPostSuccess();
                } else {
                    view.hideloading();
                    if (null != (intBean.getMessage()) && !(intBean.getMessage().equals(""))) {
                        view.showErroMessage(intBean.getMessage());
                    } else {
                        view.showErroMessage("获取数据失败");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();

                view.showErroMessage(e.getMessage());    //网络失败
            }

        });

    }

    @Override
    public void submitDiscussCreateCoverPhoto(List<File> param, int pk_psnscore) {

        // Unlike the other requests, this one does not show the mask; both outcomes still call
        // hideloading, and on success the raw JSON result is not used beyond calling
        // showPostSuccess.
        model.submitDiscussCreateCoverPhoto(param, pk_psnscore, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                if (view == null) return;

                view.hideloading();

                view.showPostSuccess();

            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;

                view.hideloading();

                view.showErroMessage(e.getMessage());

            }
        });

    }


    @Override
    public void submitAskQuestionPhoto(List<NameValuePair> param) {

        // This overload takes no URL, and the caller supplies every name/value pair, including any
        // files.
        ServiceCaller.callCommonService(param, new ServiceCallerWithFileCallback() {

            @Override
            public void onSuccess(JSONObject rawJSON) {
                super.onSuccess(rawJSON);

                // Upload callbacks can arrive after detach, so view is checked before each use.
                if (view != null) {
                    view.hideloading();
                    view.showPostSuccess();
                }
            }

            @Override
            public void onFailure(JSONObject rawJSON,  BusiException exception) {
                // Only the exception's message reaches the view; rawJSON goes to the base callback
                // and is otherwise unused.
                super.onFailure(rawJSON, exception);

                if (view != null) {
                    view.hideloading();
                    view.showErroMessage(exception.getMessage());
                }

            }

            @Override
            public void onProgress(int progress, long networkSpeed, boolean done) {
                super.onProgress(progress, networkSpeed, done);

                // Progress is only logged, under the tag onFailure, and never reaches the view.
                Log.d("onFailure", "onProgress: " + progress);

            }
        });


    }

    @Override
    public void deleteWorkScore(int pkid) {
        view.showloading();
        model.deleteWorkScore(pkid, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if (view == null) return;
                view.hideloading();

                if (result.isSuccessful()) {

                    view.showDeleteSuccess();

                } else {
                    if (null != (result.getMessage()) && !(result.getMessage().equals(""))) {
                        view.showErroMessage(result.getMessage());
                    } else {
                        // Failed deletes fall back to a different text from the one the other
                        // requests use.
                        view.showErroMessage("服务出现点小状况");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                view.showErroMessage(e.getMessage());    //网络失败

            }
        });


    }

    @Override
    public void getItemData(int pkid) {
        view.showloading();

        model.getItemData(pkid, new HttpCallback<NewpointItemBean>() {
            @Override
            public void onSuccess(NewpointItemBean result) {
                if (view == null) return;
                view.hideloading();

                if (result.isSuccessful()) {

                    view.showItemDataSuccess(result);

                } else {
                    if (null != (result.getMessage()) && !(result.getMessage().equals(""))) {
                        view.showErroMessage(result.getMessage());
                    } else {
                        view.showErroMessage("获取数据失败");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                view.showErroMessage(e.getMessage());    //网络失败

            }
        });
    }

    @Override
    public void detach() {
        // Dropping the view reference lets the finished Activity be collected even while a request
        // is still pending.
        if (view != null)
            view = null;

    }

}
