/*
 * Declares the four roles of the learning-exchange list screen. The presenter takes a page request
 * string and hands it to the model with a callback. The callback's result then drives the view
 * through its loading, refresh, error and load-more states.
 */
package net.renvonia.haoyixue.ecp.android.activity.learningexchange;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.HomeTypeTwoAndThree;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;

public interface LearningExchangeContract {
    interface View {

        void showLoading();

        void hideLoading();

        void refreshing();

        void refreshComplete();

        void showErrorView();

        void showLoadMoreLoading();

        void showLoadMoreErrorView();

        void showLoadMoreComplete();

        void showLoadMoreNoMoreData();

        void addLoadMoreData(int currentPage, List<HomeTypeTwoAndThree> articles);

        void showErrorToast(BusiException exception);

        void showListView(int currentPage, List<HomeTypeTwoAndThree> article);
    }

    interface Presenter {
        void loadData(String pageInfo);

        void refreshData(String pageInfo);

        void loadMore(String pageInfo);
    }

    interface Model {
        void loadData(String pageInfo, Callback callback);
    }

    /**
     * Only one of the two methods is called per request. currentPage is the page number read from
     * the response.
     */
    interface Callback {
        void onSuccess(int currentPage, List<HomeTypeTwoAndThree> articles);

        void onFailed(BusiException e);
    }
}
