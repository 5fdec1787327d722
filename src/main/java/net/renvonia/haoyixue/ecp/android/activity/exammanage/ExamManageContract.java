/*
 * Declares the three roles of the exam manage screen: the presenter takes requests from the view,
 * passes them to the model together with an HttpCallback, and reports the results back through the
 * view's show and hide methods.
 */
package net.renvonia.haoyixue.ecp.android.activity.exammanage;

import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.ExamBeanManage;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.PracticBeanManage;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

/**
 * 考试管理模块接口
 */

public interface ExamManageContract {
    interface View {
        void showloadData(ExamBeanManage beans);

        void showPracticData(PracticBeanManage beans);

        void showSuccess();

        void showloading();

        void hideloading();

        void showErroMessage(String messgae);

    }

    interface Presenter {
        void loadData(Map<String, String> parm);

        void loadPracticData(Map<String, String> parm);

        void setExamStatus(int pk_arrange, int pkid, int pk_person, int examstatus);

        void detach();
    }

    /**
     * Model methods return nothing and answer only through the callback; loadData takes the
     * callback first, while the other two take it last.
     */
    interface Model {
        void loadData(HttpCallback<ExamBeanManage> callback, Map<String, String> parm);

        void loadPracticData(Map<String, String> parm, HttpCallback<PracticBeanManage> callback);

        void setExamStatus(int pk_arrange, int pkid, int pk_person, int examstatus, HttpCallback<HttpResult> callback);
    }
}
