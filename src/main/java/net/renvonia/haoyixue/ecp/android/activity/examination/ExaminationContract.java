/*
 * Defines the model, view and presenter roles for the exam screen. The model loads an ExamPaper by
 * arrangement, by config type and course, or by config type, and it also fetches times and
 * answers. The presenter exposes matching calls plus detach. The view shows loading, errors, the
 * paper or an error view, and it can save the paper as a cache.
 */
package net.renvonia.haoyixue.ecp.android.activity.examination;

import net.renvonia.haoyixue.ecp.android.bean.AnswerBeanTabs;
import net.renvonia.haoyixue.ecp.android.bean.LongBean;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.netmodel.ExamPaper;

public interface ExaminationContract {
    interface Model {
        void loadExam(int arrangeId, Callback callback);

        void loadExams(int arrangeId, Callback callback);

        void loadCourseExams(int type, int pk_course, Callback callback);

        void loadNewExams(int type, Callback callback);

        void gettimes(long pk_person, int pk_arrange, HttpCallback<LongBean> callback);

        void getAnswer(int pkid, int pk_arrange, int pk_paper, HttpCallback<AnswerBeanTabs> callback);

        /**
         * Paper loads report through this callback and fail with a BusiException, while times and
         * answers use HttpCallback instead.
         */
        interface Callback {
            void onSuccess(ExamPaper question);

            void onFailed(BusiException e);
        }
    }

    interface View {
        void showLoading(boolean cache);

        void hideLoading(boolean cache);

        void showErrorToast(String msg);

        void showErrorView();

        void showExamView(ExamPaper question);

        void saveHttpCache(ExamPaper question);

        void showTimes(LongBean result);

        void showAnswer(AnswerBeanTabs result);
    }

    interface Presenter {
        void detach();

        void loadExam(int arrangeId);

        void loadExams(int arrangeId);

        void loadCourseExams(int type, int pk_course);

        void loadNewExams(int type);

        void gettimes(long pk_person, int pk_arrange);

        void getAnswer(int pkid, int pk_arrange, int pk_paper);
    }
}
