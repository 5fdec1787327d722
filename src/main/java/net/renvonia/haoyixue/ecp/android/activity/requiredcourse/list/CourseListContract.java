/*
 * Defines how the course list screen's model, view and presenter talk to each other. The presenter
 * asks the model to load courses, and the model answers through Callback with either a list of
 * RequiredCourse or a BusiException. The presenter then drives the view. loadData uses the
 * blocking loading mask and the error page. refreshData uses the pull-to-refresh indicator and
 * only a toast. Both paths end in showListView on success.
 */
package net.renvonia.haoyixue.ecp.android.activity.requiredcourse.list;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.RequiredCourse;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;

public interface CourseListContract {

    interface Model {

        /**
         * 加载数据
         *
         * @param callback 回调
         */
        void loadData(CourseListContract.Callback callback);
    }

    interface View {
        /**
         * 显示菊花等待框
         */
        void showLoading();

        /**
         * 隐藏菊花等待框
         */
        void hideLoading();

        /**
         * 刷新信息
         */
        void refreshing();

        /**
         * 停止刷新
         */
        void refreshComplete();

        /**
         * 显示错误页面
         */
        void showErrorView();

        /**
         * 显示错误信息
         *
         * @param e 异常
         */
        void showErrorToast(BusiException e);

        /**
         * 显示数据
         *
         * @param courses 课程列表
         */
        void showListView(List<RequiredCourse> courses);
    }

    interface Presenter {
        /**
         * 加载数据
         */
        void loadData();

        /**
         * 刷新数据
         */
        void refreshData();
    }

    /**
     * Receives the outcome of one Model.loadData call. The presenter gives every call its own
     * instance, so a result always goes back to the path that started it.
     */
    interface Callback {

        /**
         * 成功调用
         *
         * @param courses 课程列表
         */
        void onSuccess(List<RequiredCourse> courses);

        /**
         * 失败调用
         *
         * @param e 异常
         */
        void onFailed(BusiException e);
    }
}
