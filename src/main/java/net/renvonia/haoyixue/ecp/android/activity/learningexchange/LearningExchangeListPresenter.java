/*
 * Drives the list screen for three kinds of request: first load, pull-to-refresh and load-more.
 * All three call the same model and differ only in which view states they set before and after.
 * The model is created here, and every pending callback shares the view reference. detach nulls
 * that reference, and each callback checks for null before touching the view. The size checks
 * against 20 match the page size the activity appends to each request.
 */
package net.renvonia.haoyixue.ecp.android.activity.learningexchange;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.HomeTypeTwoAndThree;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;

public class LearningExchangeListPresenter implements LearningExchangeContract.Presenter {

    private LearningExchangeContract.View view;

    private LearningExchangeContract.Model model;

    public LearningExchangeListPresenter(LearningExchangeContract.View view) {
        this.view = view;
        this.model = new LearningExchangeListModel();
    }

    @Override
    public void loadData(String pageInfo) {
        view.showLoading();
        // Sets the load-more footer to its completed state before a fresh first page, so a
        // no-more-data state left from earlier paging is replaced.
        view.showLoadMoreComplete();
        model.loadData(pageInfo, new LearningExchangeContract.Callback() {
            @Override
            public void onSuccess(int currentPage, List<HomeTypeTwoAndThree> articles) {
                if (view != null) {
                    view.hideLoading();
                    view.showListView(currentPage, articles);
                    // A first page shorter than 20 items means there is nothing further, e.g. 7
                    // items sets no-more-data right away.
                    if (articles.size() < 20) {
                        view.showLoadMoreNoMoreData();
                    }
                }
            }

            @Override
            public void onFailed(BusiException exception) {
                if (view != null) {
                    view.hideLoading();
                    view.showErrorView();
                    view.showErrorToast(exception);
                }
            }
        });
    }

    @Override
    public void refreshData(String pageInfo) {
        view.refreshing();
        view.showLoadMoreComplete();
        model.loadData(pageInfo, new LearningExchangeContract.Callback() {
            @Override
            public void onSuccess(int currentPage, List<HomeTypeTwoAndThree> articles) {
                if (view != null) {
                    view.refreshComplete();
                    view.showListView(currentPage, articles);
                    if (articles.size() < 20) {
                        view.showLoadMoreNoMoreData();
                    }
                }
            }

            @Override
            public void onFailed(BusiException exception) {
                if (view != null) {
                    // A failed refresh keeps the current list and does not show the error view; it
                    // only stops the spinner and shows the toast.
                    view.refreshComplete();
                    view.showErrorToast(exception);
                }
            }
        });
    }

    @Override
    public void loadMore(String pageInfo) {
        view.showLoadMoreLoading();
        model.loadData(pageInfo, new LearningExchangeContract.Callback() {
            @Override
            public void onSuccess(int currentPage, List<HomeTypeTwoAndThree> articles) {
                if (view != null) {
                    // Unlike the first page, a short page is still marked complete; no-more-data
                    // appears only when a later request returns zero items.
                    if (articles.size() != 0) {
                        view.showLoadMoreComplete();
                        view.addLoadMoreData(currentPage, articles);
                    } else {
                        view.showLoadMoreNoMoreData();
                    }

                }
            }

            @Override
            public void onFailed(BusiException exception) {
                if (view != null) {
                    view.showErrorToast(exception);
                    view.showLoadMoreErrorView();
                }
            }
        });
    }

    public void detach() {
        // Pending callbacks keep running after this, but their null checks stop them from updating
        // the view.
        this.view = null;
    }
}
