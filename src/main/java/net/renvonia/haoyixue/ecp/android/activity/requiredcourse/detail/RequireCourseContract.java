/*
 * Defines the roles for the required course detail screen. The view has a full load path with a
 * loading mask, an error view and cache saving, plus a lighter path that only refreshes scores.
 * The model reports through its own nested Callback, which carries a BusiException on failure.
 */
package net.renvonia.haoyixue.ecp.android.activity.requiredcourse.detail;

import net.renvonia.haoyixue.ecp.android.bean.CompulsoryCourse;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;

public interface RequireCourseContract {
    interface View {
        void showNormalView(CompulsoryCourse result);

        void showErrorView();

        void showLoading();

        void hideLoading();

        void showErrorToast(BusiException e);

        void saveHttpCache(CompulsoryCourse coursePackages);

        void refreshScore(CompulsoryCourse course);
    }

    interface Presenter {
        void loadData(long pkid);

        void refreshData(long pkid);
    }

    public interface Model {
        void loadData(long pkid, Callback callback);

        public interface Callback {
            void onSuccess(CompulsoryCourse compulsoryCourse);

            void onFailed(BusiException e);
        }
    }

}
