/*
 * Connects a question-search screen to its data source: each public method starts a request on the
 * QuestionSearchModel built in the constructor, and its anonymous callback turns the reply into
 * calls on the view. Most paper-loading methods follow one pattern: show the loading indicator,
 * hide it when the reply arrives, then pass the bean to showData or show an error text. The view
 * reference is the only shared state. detach clears it, and each callback reads the field when it
 * runs, not when its request started.
 */
package net.renvonia.haoyixue.ecp.android.activity.QuestionSearch;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.IntBean;
import net.renvonia.haoyixue.ecp.android.bean.PracticExamBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

/**
 * Implements the contract's Presenter. The view is passed in, while the model is created here, so
 * each presenter has its own model instance.
 */
public class QuestionSearchPresenter implements QuestionSearchContract.Presenter {
    /**
     * Assigned once in the constructor and never replaced.
     */
    private QuestionSearchContract.Model model;
    /**
     * Set by the constructor and cleared by detach; every callback reaches the screen through this
     * field.
     */
    private QuestionSearchContract.View view;

    public QuestionSearchPresenter(QuestionSearchContract.View view) {
        this.view = view;
        this.model = new QuestionSearchModel();
    }

    @Override
    public void loadData(int pk_paper) {
        // The indicator is shown before the request and hidden first thing in both callbacks, so
        // it is dismissed whichever way the request ends.
        view.showloading();
        model.loadData(pk_paper, new HttpCallback<PracticExamBean>() {
            @Override
            public void onSuccess(PracticExamBean beans) {
                view.hideloading();
                if (beans.isSuccessful()) {
                    view.showData(beans);

                } else {
                    // The bean's message is used only when it is non-null and non-empty. For
                    // example, a failed bean whose message is "" falls through to the fixed
                    // fallback text below.
                    if (beans.getMessage() != null && !beans.getMessage().equals("")) {
                        view.showErroMessage(beans.getMessage());
                    } else {
                        view.showErroMessage("获取数据失败");
                    }
                }

            }


            @Override
            public void onFailed(Throwable throwable) {
                view.hideloading();
                // On a transport failure, the throwable's own message text is passed to the view
                // unchanged.
                view.showErroMessage(throwable.getMessage());
            }
        });
    }

    @Override
    public void loadExamData(int pk_paper) {
        view.showloading();
        // Handles the reply the same way as loadData; only the model call differs, and both end in
        // the same showData call on the view.
        model.loadExamData(pk_paper, new HttpCallback<PracticExamBean>() {

            @Override
            public void onSuccess(PracticExamBean beans) {
                view.hideloading();
                if (beans.isSuccessful()) {
                    view.showData(beans);

                } else {
                    if (beans.getMessage() != null && !beans.getMessage().equals("")) {
                        view.showErroMessage(beans.getMessage());
                    } else {
                        view.showErroMessage("获取数据失败");
                    }
                }

            }

            @Override
            public void onFailed(Throwable throwable) {
                view.hideloading();
                view.showErroMessage(throwable.getMessage());
            }
        });
    }

    @Override
    public void loadSurveyData(int pk_paper) {
        view.showloading();
        // Same reply handling as loadData, so survey papers are also shown through showData.
        model.loadSurveyData(pk_paper, new HttpCallback<PracticExamBean>() {

            @Override
            public void onSuccess(PracticExamBean beans) {
                view.hideloading();
                if (beans.isSuccessful()) {
                    view.showData(beans);

                } else {
                    if (beans.getMessage() != null && !beans.getMessage().equals("")) {
                        view.showErroMessage(beans.getMessage());
                    } else {
                        view.showErroMessage("获取数据失败");
                    }
                }

            }

            @Override
            public void onFailed(Throwable throwable) {
                view.hideloading();
                view.showErroMessage(throwable.getMessage());
            }
        });
    }

    @Override
    public void loadNewSurveyData(int type) {
        view.showloading();
        // Takes a type instead of a paper key but reports through the same showData and error
        // path.
        model.loadNewSurveyData(type, new HttpCallback<PracticExamBean>() {
            @Override
            public void onSuccess(PracticExamBean beans) {
                view.hideloading();
                if (beans.isSuccessful()) {
                    view.showData(beans);
                } else {
                    if (beans.getMessage() != null && !beans.getMessage().equals("")) {
                        view.showErroMessage(beans.getMessage());
                    } else {
                        view.showErroMessage("获取数据失败");
                    }
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                view.hideloading();
                view.showErroMessage(throwable.getMessage());
            }
        });

    }

    @Override
    public void loadCoursePracticeInfo(int type, int pk_course) {
        view.showloading();
        // Passes both the type and the course key to the model; the reply is handled as in
        // loadData.
        model.loadCoursePracticeInfo(type, pk_course, new HttpCallback<PracticExamBean>() {
            @Override
            public void onSuccess(PracticExamBean beans) {
                view.hideloading();
                if (beans.isSuccessful()) {
                    view.showData(beans);
                } else {
                    if (beans.getMessage() != null && !beans.getMessage().equals("")) {
                        view.showErroMessage(beans.getMessage());
                    } else {
                        view.showErroMessage("获取数据失败");
                    }
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                view.hideloading();
                view.showErroMessage(throwable.getMessage());
            }
        });

    }

    @Override
    public void postPhoto(List<File> map, int answerId) {
        view.showloading();
        // Raw HttpCallback: the reply object is ignored, so any call to onSuccess is reported as a
        // successful upload without an isSuccessful check.
        model.postPhoto(map, answerId, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                view.hideloading();
                view.showPostSuccess();//上传成功
            }

            @Override
            public void onFailed(Throwable throwable) {
                view.hideloading();
                view.showErroMessage(throwable.getMessage());
            }
        });
    }


    @Override
    public void checkCode(String code) {
        view.showloading();
        model.checkCode(code, new HttpCallback<IntBean>() {
            @Override
            public void onSuccess(IntBean intBean) {
                // On success the loading indicator is not hidden here; only the two failure paths
                // call hideloading.
                if (intBean.isSuccessful()) {
                    view.showCheckSuccess(intBean);
                } else {
                    view.hideloading();
                    // Unlike the paper loaders, the bean's own message is not read here; the fixed
                    // text is always shown.
                    view.showErroMessage("获取数据失败");
                }

            }

            @Override
            public void onFailed(Throwable throwable) {
                view.hideloading();
                view.showErroMessage(throwable.getMessage());
            }
        });

    }

    @Override
    public void logout(int pkid, String username) {
        // Uses the library's BaseHttpRequestCallback rather than HttpCallback. No showloading call
        // is made in this method, yet both outcomes call hideloading.
        model.logout(pkid, username, new BaseHttpRequestCallback() {
            @Override
            protected void onSuccess(Object o) {
                // Calls the base class's onSuccess first, then updates the view.
                super.onSuccess(o);
                view.hideloading();
                view.showlogoutSuccess();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                view.hideloading();
                // Concatenating with an empty string turns a null msg into the text "null" instead
                // of passing null to the view.
                view.showErroMessage("" + msg);
            }
        });
    }

    @Override
    public void postAward(HashMap<String, String> map) {
        // No loading indicator is shown or hidden for this request. On failure the reply's message
        // goes to the view without the null-or-empty check the loaders use.
        model.postAward(map, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult httpResult) {
                if (httpResult.isSuccessful()) {
                    view.showpostAwardSuccess();
                } else {
                    view.showErroMessage(httpResult.getMessage());
                }

            }

            @Override
            public void onFailed(Throwable throwable) {
                view.showErroMessage(throwable.getMessage());
            }
        });

    }

    @Override
    public void getTimeNow(int pk_paper) {
        view.showloading();
        // Sends the same model request as loadData but forwards only the bean's time value, not
        // the whole bean.
        model.loadData(pk_paper, new HttpCallback<PracticExamBean>() {
            @Override
            public void onSuccess(PracticExamBean practiceExamBean) {
                view.hideloading();
                if (practiceExamBean.isSuccessful()) {
                    view.showTimeNow(practiceExamBean.getTime());
                } else {
                    if (practiceExamBean.getMessage() != null && !practiceExamBean.getMessage().equals("")) {
                        view.showErroMessage(practiceExamBean.getMessage());
                    } else {
                        view.showErroMessage("获取数据失败");
                    }
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                view.hideloading();
                view.showErroMessage(throwable.getMessage());
            }
        });
    }

    @Override
    public void detach() {
        // The null check makes a repeated detach call harmless; afterwards the presenter holds no
        // view reference.
        if (this.view != null) {
            this.view = null;
        }
    }
}
