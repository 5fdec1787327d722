/*
 * Connects an ExamSubmitContract.View to a new ExamSubmitModel for each request. Each request
 * shows loading first and hides it when the model reports back. It then refreshes the view or
 * shows an error or status message.
 */
package net.renvonia.haoyixue.ecp.android.fragment.examination;

import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.ExamSubmit;
import net.renvonia.haoyixue.ecp.android.bean.IntBean;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class ExamSubmitPresenter implements ExamSubmitContract.Presenter {

    private ExamSubmitContract.View view;

    public ExamSubmitPresenter(ExamSubmitContract.View view) {
        this.view = view;
    }

    @Override
    public void submitAnswer(final ExamSubmit examSubmit) {
        view.showLoading();

        ExamSubmitContract.Model model = new ExamSubmitModel();
        // An examtype of 5 goes to dosubmitPractic and any other value to dosubmitAnswer. Both
        // success paths hide loading and then pass the same submitted object to refreshExam.
        if (examSubmit.getExamtype() != 5) {
            model.dosubmitAnswer(examSubmit, new ExamSubmitContract.Model.Callback() {
                @Override
                public void onSuccess() {
                    // The view comes from the constructor. refreshExam receives the very object
                    // that was submitted, so the page reads the chosen seq back from it.
                    if (view != null) {
                        view.hideLoading();
                        view.refreshExam(examSubmit);
                    }
                }

                @Override
                public void onFailed(BusiException e) {
                    if (view != null) {

                        view.hideLoading();
                        view.showErrorToast(e.getMsg());
                    }
                }

            });
        } else {
            model.dosubmitPractic(examSubmit, new ExamSubmitContract.Model.Callback() {
                @Override
                public void onSuccess() {
                    if (view != null) {
                        view.hideLoading();
                        view.refreshExam(examSubmit);
                    }
                }

                @Override
                public void onFailed(BusiException e) {
                    if (view != null) {

                        view.hideLoading();
                        view.showErrorToast(e.getMsg());
                    }
                }

            });
        }
    }

    @Override
    public void dosaveQuestionwrong(Map<String, String> parm) {
        view.showLoading();
        ExamSubmitContract.Model model = new ExamSubmitModel();
        model.dosaveQuestionwrong(parm, new HttpCallback<IntBean>() {
            @Override
            public void onSuccess(IntBean result) {
                view.hideLoading();
                // A successful bean with data 2 shows 收藏成功, data 1 shows 该题已收藏过, and any other
                // data shows 数据有误. An unsuccessful bean shows its own message, or 数据有误 when that
                // message is null.
                if (result.isSuccessful()) {
                    if (result.getData() == 2) {
                        view.showErrorToast("收藏成功");
                    } else if (result.getData() == 1) {
                        view.showErrorToast("该题已收藏过");
                    } else {
                        view.showErrorToast("数据有误");
                    }
                } else if (result.getMessage() != null) {
                    view.showErrorToast(result.getMessage());
                } else {
                    view.showErrorToast("数据有误");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                view.hideLoading();
                // Failures show the Throwable's message through the same toast method that success
                // uses.
                view.showErrorToast(e.getMessage());
            }
        });
    }
}
