/*
 * Base of the paged list fragments: a pull-to-refresh list with a load-more footer
 * (LoadMoreRecyclerView around the subclass's adapter), an empty view and an error view whose tap
 * calls reLoad. Subclasses supply the adapter and the refresh / load-more requests, and switch the
 * states with the show* methods. Inside a ViewPager the first loadData runs when the page first
 * becomes visible, and again when a page whose view the pager destroyed is shown rebuilt;
 * requestLoadDataOneMoreTime makes it run again on the next showing. Fragments not driven by a
 * pager's visibility hint load themselves.
 */
package net.renvonia.haoyixue.ecp.android.fragment.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.widget.loadMoreRecycleView.HeaderAndFooterRecyclerViewAdapter;
import net.renvonia.haoyixue.ecp.android.widget.loadMoreRecycleView.LoadMoreRecyclerView;
import net.renvonia.haoyixue.ecp.android.widget.loadMoreRecycleView.OnLoadMoreEvent;

@SuppressLint("ValidFragment")
public abstract class SimpleViewFragment extends Fragment {

    protected Context context;
    protected LoadMoreRecyclerView recyclerView;

    private SwipeRefreshLayout refreshLayout;
    private ViewGroup emptyView;
    private View errorView;

    /**
     * True once loadData has run.
     */
    private boolean hasLoaded;
    /**
     * Set by requestLoadDataOneMoreTime: load again when shown next.
     */
    private boolean needReload;
    /**
     * True once a ViewPager has called setUserVisibleHint, so visibility decides the first load.
     */
    private boolean visibilityDriven;

    public SimpleViewFragment(Context context) {
        this.context = context;
    }

    /* 下拉刷新 */
    protected abstract void pullDownRefresh();

    /* 上拉加载更多 */
    protected abstract void pullUpLoadMore();

    protected abstract RecyclerView.Adapter getAdapter();

    /**
     * Subclasses start their first request here and call super first.
     */
    protected void loadData() {
        hasLoaded = true;
        needReload = false;
        if (isNeedListToTopRequired() && recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Tap on the error view: hides it; the list stays hidden until the reload shows content.
     * Subclasses call super, then load again.
     */
    protected void reLoad() {
        setStateVisibility(View.GONE, View.GONE, View.GONE);
    }

    /**
     * View shown when the list is empty; null gives a plain "no data" text.
     */
    protected View setEmptyView() {
        return null;
    }

    /**
     * Whether each loadData brings the list back to its first row.
     */
    protected boolean isNeedListToTopRequired() {
        return true;
    }

    /**
     * Whether the list is a paged one: pulled down to refresh and asked for the next page at its
     * end. False for a fixed, complete list.
     */
    protected boolean isDownRefreshRequired() {
        return true;
    }

    /**
     * Marks the data as stale: loadData runs again the next time the page is shown.
     */
    public void requestLoadDataOneMoreTime() {
        needReload = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_simple_view, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.simple_view_refresh);
        recyclerView = (LoadMoreRecyclerView) view.findViewById(R.id.simple_view_list);
        emptyView = (ViewGroup) view.findViewById(R.id.simple_view_empty);
        errorView = view.findViewById(R.id.simple_view_error);

        if (refreshLayout != null) {
            refreshLayout.setEnabled(isDownRefreshRequired());
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    pullDownRefresh();
                }
            });
        }
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(new HeaderAndFooterRecyclerViewAdapter(getAdapter()));
            if (isDownRefreshRequired()) {
                recyclerView.setOnLoadMoreEvent(new OnLoadMoreEvent() {
                    @Override
                    public void loadMore() {
                        pullUpLoadMore();
                    }
                });
            }
        }
        if (emptyView != null) {
            View empty = setEmptyView();
            if (empty == null) {
                TextView text = new TextView(getContext());
                text.setText(R.string.ui_base_empty);
                text.setTextColor(getResources().getColor(R.color.ui_base_text_secondary));
                text.setGravity(Gravity.CENTER);
                empty = text;
            }
            emptyView.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (errorView != null) {
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reLoad();
                }
            });
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (visibilityDriven && getUserVisibleHint() && (!hasLoaded || needReload)) {
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibilityDriven = true;
        // Before the view exists the load waits for onActivityCreated.
        if (isVisibleToUser && recyclerView != null && (!hasLoaded || needReload)) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hasLoaded = false;
        refreshLayout = null;
        recyclerView = null;
        emptyView = null;
        errorView = null;
    }

    /**
     * Shows the list with the rows the subclass has just handed to its adapter.
     */
    protected void showContentView() {
        setStateVisibility(View.VISIBLE, View.GONE, View.GONE);
        if (recyclerView != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    protected void showEmptyView() {
        setStateVisibility(View.GONE, View.VISIBLE, View.GONE);
    }

    protected void showErrorView() {
        setStateVisibility(View.GONE, View.GONE, View.VISIBLE);
    }

    private void setStateVisibility(int content, int empty, int error) {
        if (refreshLayout != null) {
            refreshLayout.setVisibility(content);
        }
        if (emptyView != null) {
            emptyView.setVisibility(empty);
        }
        if (errorView != null) {
            errorView.setVisibility(error);
        }
    }

    protected void showRefreshLoading() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    protected void showRefreshComplete() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    protected void showLoadMoreLoading() {
        if (recyclerView != null) {
            recyclerView.setLoadMoreStateLoading();
        }
    }

    protected void showLoadMoreNetError() {
        if (recyclerView != null) {
            recyclerView.setLoadMoreResultNetworkError(null);
        }
    }

    protected void showLoadMoreNoMoreData() {
        if (recyclerView != null) {
            recyclerView.setLoadMoreResultNoMoreData();
        }
    }

    protected void showLoadMoreComplete() {
        if (recyclerView != null) {
            recyclerView.setLoadMoreResultCompleted();
        }
    }
}
