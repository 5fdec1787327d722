/*
 * Connects the question-detail View to the model. Each presenter call builds or forwards request
 * parameters, starts one model request, and turns the callback into a single View method. The view
 * and model fields are shared by every callback. detach clears both. After that, new calls do
 * nothing because each method checks model, and callbacks from requests already running skip the
 * View because each one checks view. The model delivers callbacks on the main thread, so every
 * View call here runs on the UI thread.
 */
package net.renvonia.haoyixue.ecp.android.activity.wenda;

import android.app.Dialog;

import java.util.HashMap;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.localmodel.WenDaDetailed;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

/**
 * 问题详情Presenter
 */

public class QuestionDetailedPresenter implements QuestionDetailedContract.Presenter {
    /**
     * Set by the constructor and cleared by detach; every callback checks it for null before use.
     */
    private QuestionDetailedContract.View view;
    /**
     * Created by the presenter itself, so each presenter owns its own model and ApiService.
     */
    private QuestionDetailedContract.Model model;

    QuestionDetailedPresenter(QuestionDetailedContract.View view) {
        this.view = view;
        model = new QuestionDetailedModel();
    }


    /**
     * type NORMAL is a first load: it shows the loading state and, on failure, the error page. Any
     * other value refreshes silently, and a failure shows only a toast.
     */
    @Override
    public void loadData(long questionPKid, final int type) {
        if (model != null) {
            if (type == QuestionDetailedActivity.NORMAL) {
                view.showLoading();
            }
            // The object type is fixed to ecp_wenda, and the id is sent as a decimal string; for
            // example, questionPKid 42 becomes "42".
            Map<String, String> param = new HashMap<>();
            param.put("object_type", "ecp_wenda");
            param.put("pk_object", String.valueOf(questionPKid));
            model.loadData(param, new HttpCallback<WenDaDetailed>() {
                @Override
                public void onSuccess(WenDaDetailed result) {
                    if (view != null) {
                        // Called on every success, even for a silent refresh where showLoading was
                        // not called, so the loading state of a NORMAL load is always ended.
                        view.showLoadComplete();
                        // A null result leaves the content already shown unchanged.
                        if (result != null) {
                            view.showContent(result);
                        }
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    if (view != null) {
                        view.showLoadComplete();
                        // On a NORMAL load both the error page and a toast appear. On a silent
                        // refresh only the toast appears, so the content already on screen stays
                        // visible.
                        if (type == QuestionDetailedActivity.NORMAL) {
                            view.showError();
                        }
                        view.showErrorToast(e);
                    }
                }
            });
        }
    }

    @Override
    public void deleteWenda(long pkid) {
        if (model != null) {
            model.deleteWenda(pkid, new HttpCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    if (view != null) {
                        // The model only calls onSuccess with true, so this check passes whenever
                        // a success arrives.
                        if (result) {
                            view.deleteWendaSuccess();
                        }
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    if (view != null) {
                        view.showErrorToast(e);
                    }
                }
            });
        }
    }

    @Override
    public void deletePost(long pkid) {
        if (model != null) {
            model.deletePost(pkid, new HttpCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    if (view != null) {
                        if (result) {
                            view.deletePostSuccess();
                        }
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    if (view != null) {
                        view.showErrorToast(e);
                    }
                }
            });
        }
    }

    @Override
    public void deletePostComment(long pkid) {
        if (model != null) {
            model.deletePostComment(pkid, new HttpCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    if (view != null) {
                        if (result) {
                            view.deletePostCommentSuccess();
                        }
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    if (view != null) {
                        view.showErrorToast(e);
                    }
                }
            });
        }
    }

    @Override
    public void publishComment(Map<String, String> param, final Dialog dialog) {
        if (model != null) {
            model.publishComment(param, new HttpCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    if (view != null) {
                        if (result) {
                            // The same dialog that was passed in is handed back, so the View can
                            // close the comment box that sent the reply.
                            view.publishCommentSuccess(dialog);
                        }
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    if (view != null) {
                        view.showErrorToast(e);
                    }
                }
            });
        }
    }

    @Override
    public void postThumbsup(Map<String, String> param, final boolean isLike, final int position) {
        if (model != null) {
            model.postThumbsup(param, new HttpCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    if (view != null) {
                        // isLike and position are captured when the call is made, not read from
                        // the response. The View therefore updates the item at the position it had
                        // when the request started.
                        view.postThumbsupSuccess(result, isLike, position);
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    if (view != null) {
                        view.showErrorToast(e);
                    }
                }
            });
        }
    }

    @Override
    public void wendaThumbsup(Map<String, String> param) {
        if (model != null) {
            model.wendaThumbsup(param, new HttpCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    if (view != null) {
                        view.wendaThumbsupSuccess(result);
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    if (view != null) {
                        view.showErrorToast(e);
                    }
                }
            });
        }
    }


    /**
     * Call this when the View goes away. Requests already started still complete, but their
     * callbacks do nothing. The model is not recreated, so a detached presenter stays inactive for
     * good.
     */
    public void detach(){
        view = null;
        model = null;
    }
}
