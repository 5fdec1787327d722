/*
 * Shows a paged list of articles in a pull-to-refresh, load-more list, acting as the view for
 * LearningExchangeListPresenter. On creation it first draws any cached JSON saved by an earlier
 * run, then asks the presenter for page 1, which later calls back into the methods below. Every
 * request string is a page number followed by DEFAULT_PAGE_COUNT, and currentPage holds the next
 * page to ask for. The list's outer adapter wraps a HomeTypeTwoAdapter; showListView creates that
 * pair once, and later calls only replace or append the inner data.
 */
package net.renvonia.haoyixue.ecp.android.activity.learningexchange;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.HomeTypeTwoAdapter;
import net.renvonia.haoyixue.ecp.android.bean.HomeTypeTwoAndThree;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.widget.loadMoreRecycleView.HeaderAndFooterRecyclerViewAdapter;
import net.renvonia.haoyixue.ecp.android.widget.loadMoreRecycleView.LoadMoreRecyclerView;
import net.renvonia.haoyixue.ecp.android.widget.loadMoreRecycleView.OnLoadMoreEvent;

public class LearningExchangeListActivity extends BaseActivity implements
        LearningExchangeContract.View, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreEvent {


    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.topTip)
    TextView topTip;
    @BindView(R.id.refreshView)
    SwipeRefreshLayout refreshView;
    @BindView(R.id.recyclerView)
    LoadMoreRecyclerView recyclerView;
    @BindView(R.id.error_view)
    LinearLayout errorView;

    /**
     * Appended to the page number to form the request string, e.g. page 3 becomes "3.20"; the
     * presenter's size checks against 20 assume the same number.
     */
    private final String DEFAULT_PAGE_COUNT = ".20";
    /**
     * Next page to request; it is set to the server-reported page plus one whenever data arrives,
     * so receiving page 1 makes the next load-more ask for "2.20".
     */
    private int currentPage = 1;
    private LearningExchangeListPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_recycler_view_list);
        ButterKnife.bind(this);

        refreshView.setColorSchemeResources(R.color.labelBgColor);
        refreshView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreEvent(this);
        recyclerView.setShowEmptyViewWhenFewData(true);

        topTip.setText("学习与交流");

        // The cache is keyed by the class's simple name. When present, it is drawn before the
        // network call so the list is not blank. It also creates the adapter, so a failed first
        // load keeps this list instead of showing the error view.
        String cache = SharedPreferencesUtil.getHttpCache(this, getClass().getSimpleName());
        if (!TextUtils.isEmpty(cache)) {
            showListView(1, JSON.parseArray(cache, HomeTypeTwoAndThree.class));
        }
        initData();
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts from page 1; currentPage is reset when the result reaches
        // showListView.
        presenter.refreshData("1".concat(DEFAULT_PAGE_COUNT));
    }

    private void initData() {
        presenter = new LearningExchangeListPresenter(this);
        presenter.loadData("1".concat(DEFAULT_PAGE_COUNT));
    }

    @Override
    public void showLoading() {
        showMask();
    }

    @Override
    public void hideLoading() {
        hideMask();
    }

    @Override
    public void refreshing() {
        refreshView.setRefreshing(true);
    }

    @Override
    public void refreshComplete() {
        refreshView.setRefreshing(false);
    }

    @Override
    public void showErrorView() {
        // The error view replaces the list only when nothing has ever been shown; once an adapter
        // exists, old data stays visible and only the toast reports the failure.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoadMoreLoading() {
        recyclerView.setLoadMoreStateLoading();
    }

    @Override
    public void showLoadMoreErrorView() {
        recyclerView.setLoadMoreResultNetworkError(null);
    }

    @Override
    public void showLoadMoreComplete() {
        recyclerView.setLoadMoreResultCompleted();
    }

    @Override
    public void showLoadMoreNoMoreData() {
        recyclerView.setLoadMoreResultNoMoreData();
    }

    @Override
    public void addLoadMoreData(int currentPage, List<HomeTypeTwoAndThree> articles) {
        // Uses the page the server reports rather than incrementing the field, so the next request
        // follows whatever page actually arrived.
        this.currentPage = currentPage + 1;
        RecyclerView.Adapter outAdapter = recyclerView.getAdapter();
        // Requires showListView to have run first, since the inner adapter is reached through the
        // wrapper it installs.
        HomeTypeTwoAdapter adapter2 = (HomeTypeTwoAdapter) ((HeaderAndFooterRecyclerViewAdapter) outAdapter).getInnerAdapter();
        adapter2.addArticlesBeen(articles);
        outAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorToast(BusiException exception) {
        ToastUtil.showText(this, exception.getMsg());
    }

    @Override
    public void showListView(int currentPage, List<HomeTypeTwoAndThree> articles) {
        this.currentPage = currentPage + 1;
        recyclerView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        RecyclerView.Adapter outAdapter = recyclerView.getAdapter();
        // On the first data, this builds the layout manager, inner adapter and wrapper once; later
        // calls take the else branch and replace the inner list in place.
        if (outAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            HomeTypeTwoAdapter adapter2 = new HomeTypeTwoAdapter(articles, this);
            HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(adapter2);
            recyclerView.setAdapter(adapter);
            // The cache is written in both branches, so the newest first page replaces it.
            SharedPreferencesUtil.saveHttpCache(this, getClass().getSimpleName(), JSON.toJSONString(articles));
        } else {
            HomeTypeTwoAdapter adapter2 = (HomeTypeTwoAdapter) ((HeaderAndFooterRecyclerViewAdapter)
                    outAdapter).getInnerAdapter();
            adapter2.setArticlesBeen(articles);
            outAdapter.notifyDataSetChanged();
            SharedPreferencesUtil.saveHttpCache(this, getClass().getSimpleName(), JSON.toJSONString(articles));
        }
    }

    @OnClick({R.id.btnBack, R.id.error_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.error_view:
                // Tapping the error view retries page 1 with the full-screen loading mask.
                presenter.loadData("1".concat(DEFAULT_PAGE_COUNT));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's view reference so responses arriving after the activity is gone
        // do not touch its widgets.
        presenter.detach();
    }

    @Override
    public void loadMore() {
        // Called by the list when it wants more; asks for currentPage, which is already advanced
        // past the last received page.
        presenter.loadMore(String.valueOf(this.currentPage).concat(DEFAULT_PAGE_COUNT));
    }
}
