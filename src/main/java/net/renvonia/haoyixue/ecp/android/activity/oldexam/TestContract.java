package net.renvonia.haoyixue.ecp.android.activity.oldexam;

import java.util.List;

/**
 * Model, view and presenter for the exam list. The ck returned by the first request is passed into
 * every later list request.
 */
public interface TestContract {
    interface Presenter{
        void loadCkAndContent(String userId);
        void loadOnlyContent(String ck);
        /**
         * Clears the view so late network callbacks stop updating it.
         */
        void detach();
    }
    interface Model{
        void loadCkAndContent(String userId, TestHttpCallback callback);
        void loadOnlyContent(String ck, TestHttpCallback callback);
    }
    interface View{
        void showLoading();
        /**
         * fromNet is true from the presenter, so each loaded list is cached; showErrorView passes false for the cached copy.
         */
        void showTestContent(List<Test.DataBean> data, boolean fromNet);
        void showEmpty();
        void showErrorView();
        void hideLoading();
        void saveCk(String ck);
        void showErrorToast(Throwable e);
        void showRefreshing();
        void showRefreshComplete();
    }
}
