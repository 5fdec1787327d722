/*
 * Declares the job-promotion screen's roles: Model loads the promotion data and reports through
 * HttpCallback, Presenter starts the load and is detached on teardown, and View shows loading
 * state, an error message or the loaded JobBean.
 */
package net.renvonia.haoyixue.ecp.android.activity.jobpromote;

import net.renvonia.haoyixue.ecp.android.bean.JobBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface JobpromoteContract {

    interface Model {
        void loadData(HttpCallback<JobBean> callback);
    }

    interface View {
        /**
         * 显示加载
         */
        void showloading();

        /**
         * 隐藏加载
         */
        void hideloading();

        /**
         * 显示接口错误信息
         */
        void showErroMessage(String message);

        /**
         * 显示晋升数据
         */
        void showLodaData(JobBean result);

    }

    interface Presenter {
        void loadData();

        void detach();
    }

}
