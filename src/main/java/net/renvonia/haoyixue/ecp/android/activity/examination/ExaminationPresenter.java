/*
 * Connects the examination screen's view to an ExaminationModel: each public method asks the model
 * for data, and the model's callback then drives the view's loading indicator, content and error
 * display. The four paper loaders all follow one pattern. They show loading first. On success they
 * hide it, display the ExamPaper and hand it to the view to cache. On failure they hide it, show
 * the error view and toast the BusiException message. gettimes and getAnswer use HttpCallback
 * instead and check the result's isSuccessful flag before showing it. detach clears the view so
 * that later paper-loader callbacks do nothing.
 */
package net.renvonia.haoyixue.ecp.android.activity.examination;

import net.renvonia.haoyixue.ecp.android.bean.AnswerBeanTabs;
import net.renvonia.haoyixue.ecp.android.bean.LongBean;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.netmodel.ExamPaper;

public class ExaminationPresenter implements ExaminationContract.Presenter {

    /**
     * Set to null by detach, which is why the paper-loader callbacks test it before use.
     */
    private ExaminationContract.View view;
    /**
     * Always an ExaminationModel built in the constructor, so the presenter cannot be given
     * another model.
     */
    ExaminationContract.Model model;

    public ExaminationPresenter(ExaminationContract.View view) {
        this.view = view;
        this.model = new ExaminationModel();
    }

    @Override
    public void loadExam(int arrangeId) {
        // The paper loaders pass true to both showLoading and hideLoading, while getAnswer passes
        // false to both, so each show is matched by a hide with the same flag.
        view.showLoading(true);
        model.loadExam(arrangeId, new ExaminationContract.Model.Callback() {
            @Override
            public void onSuccess(ExamPaper question) {
                // The request may finish after detach has run, so a null view means the screen is
                // gone and the result is dropped.
                if (view != null) {
                    view.hideLoading(true);
                    view.showExamView(question);
                    // The paper is cached only on success and only after it has been shown.
                    view.saveHttpCache(question);
                }
            }

            @Override
            public void onFailed(BusiException exception) {
                if (view != null) {
                    view.hideLoading(true);
                    view.showErrorView();
                    // The toast text comes from the model's BusiException via getMsg rather than
                    // getMessage.
                    view.showErrorToast(exception.getMsg());
                }
            }
        });
    }

    @Override
    public void loadExams(int arrangeId) {
        view.showLoading(true);
        // Same flow as loadExam; only the model call differs.
        model.loadExams(arrangeId, new ExaminationContract.Model.Callback() {
            @Override
            public void onSuccess(ExamPaper question) {
                if (view != null) {
                    view.hideLoading(true);
                    view.showExamView(question);
                    view.saveHttpCache(question);
                }
            }

            @Override
            public void onFailed(BusiException exception) {
                if (view != null) {
                    view.hideLoading(true);
                    view.showErrorView();
                    view.showErrorToast(exception.getMsg());
                }
            }
        });
    }

    @Override
    public void loadNewExams(int type) {
        view.showLoading(true);
        // Takes a type instead of an arrange id and passes it straight to the model.
        model.loadNewExams(type, new ExaminationContract.Model.Callback() {
            @Override
            public void onSuccess(ExamPaper question) {
                if (view != null) {
                    view.hideLoading(true);
                    view.showExamView(question);
                    view.saveHttpCache(question);
                }
            }

            @Override
            public void onFailed(BusiException exception) {
                if (view != null) {
                    view.hideLoading(true);
                    view.showErrorView();
                    view.showErrorToast(exception.getMsg());
                }
            }
        });
    }

    @Override
    public void loadCourseExams(int type, int pk_course) {
        view.showLoading(true);
        // Sends both the type and the course key to the model; the response handling is identical
        // to the other loaders.
        model.loadCourseExams(type, pk_course, new ExaminationContract.Model.Callback() {
            @Override
            public void onSuccess(ExamPaper question) {
                if (view != null) {
                    view.hideLoading(true);
                    view.showExamView(question);
                    view.saveHttpCache(question);
                }
            }

            @Override
            public void onFailed(BusiException exception) {
                if (view != null) {
                    view.hideLoading(true);
                    view.showErrorView();
                    view.showErrorToast(exception.getMsg());
                }
            }
        });
    }

    @Override
    public void gettimes(long pk_person, int pk_arrange) {
        // No loading indicator is shown for this request.
        model.gettimes(pk_person, pk_arrange, new HttpCallback<LongBean>() {
            @Override
            public void onSuccess(LongBean result) {
                if (view == null) return;
                // A response that arrives but is flagged unsuccessful produces a fixed toast
                // instead of the times.
                if (result.isSuccessful()) {
                    view.showTimes(result);
                } else {
                    view.showErrorToast("获取时间失败");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                // A transport failure toasts the Throwable's own message.
                view.showErrorToast(e.getMessage());
            }
        });
    }

    @Override
    public void getAnswer(int pkid, int pk_arrange, int pk_paper) {
        view.showLoading(false);
        model.getAnswer(pkid, pk_arrange, pk_paper, new HttpCallback<AnswerBeanTabs>() {
            @Override
            public void onSuccess(AnswerBeanTabs result) {
                if (view == null) return;
                // The indicator is hidden before the success check, so it is cleared in both
                // branches.
                view.hideLoading(false);
                if (result.isSuccessful()) {
                    view.showAnswer(result);
                } else {
                    // Fixed toast used when the response is flagged unsuccessful.
                    view.showErrorToast("获取网络数据失败");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideLoading(false);
                view.showErrorToast(e.getMessage());
            }
        });
    }

    /**
     * 解除引用
     */
    @Override
    public void detach() {
        // Only the view is released; the model and any pending request stay in place.
        view = null;
    }

}
