/*
 * Shows the branch ranking for one tag as a swipe-refreshable list, with separate empty and error
 * views. When the view is created, it binds the views and builds a JumpPresenter with the branch
 * model. Once the activity exists it asks for data, and the presenter calls back into the View
 * methods here. The list that first creates the adapter is saved as JSON in SharedPreferences
 * under a key built from the tag, and an error shows that saved copy instead of the error view
 * when one exists. The presenter is detached when the view is destroyed, so later replies no
 * longer touch the views.
 */
package net.renvonia.haoyixue.ecp.android.fragment.jumplist;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.jumplist.BranchJumpListActivity;
import net.renvonia.haoyixue.ecp.android.adapter.JumpAdapter;
import net.renvonia.haoyixue.ecp.android.bean.Rank;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

/**
 * 支部排行版
 */
public class BranchJumpListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, JumpContract.View {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    @BindView(R.id.error_view)
    LinearLayout errorView;

    @BindView(R.id.empty_view)
    FrameLayout emptyView;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    Unbinder unbinder;

    /**
     * Used for the adapter, the preference cache and the loading mask; it must be a
     * BranchJumpListActivity, because showLoading and hideLoading cast it to reach the activity's
     * mask.
     */
    private final Context context;

    /**
     * Passed unchanged to the presenter, which passes it to the model, and appended to the cache
     * key, so each tag keeps its own saved list.
     */
    private final String tag;

    private JumpPresenter presenter;

    /**
     * For the system's restore only: BranchJumpListActivity removes restored lists and builds them
     * anew.
     */
    public BranchJumpListFragment() {
        this(null, null);
    }

    public BranchJumpListFragment(Context context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jump_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        swipeLayout.setColorSchemeResources(R.color.labelBgColor);
        swipeLayout.setOnRefreshListener(this);

        // Built in onCreateView so that each new view gets a presenter holding this fragment;
        // onDestroyView detaches it again.
        presenter = new JumpPresenter(this, "type_branch");

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load uses the full-screen mask; a pull-to-refresh goes through onRefresh and
        // shows the swipe spinner instead.
        presenter.loadData(tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Detaching nulls the presenter's view, so a reply arriving after this point is dropped
        // instead of touching the unbound views.
        presenter.detach();
    }

    @Override
    public void onRefresh() {
        presenter.refreshData(tag);
    }

    @Override
    public void showErrorView() {
        //先读取缓存中的数据
        String httpCache = SharedPreferencesUtil.getHttpCache(context, "branchjumpfragment".concat(tag));
        // With no saved copy, the list and empty view are hidden and the error view is shown.
        // Swipe refresh is turned off, so tapping the error view is the only retry.
        if (TextUtils.isEmpty(httpCache)) {
            hideAllViews();
            swipeLayout.setEnabled(false);
            errorView.setVisibility(View.VISIBLE);
        } else {
            // With a saved copy, the last stored list is shown instead of the error view, and
            // showListView turns swipe refresh back on.
            List<Rank.DataBean> branchs = JSON.parseArray(httpCache, Rank.DataBean.class);
            showListView(branchs);
        }
    }


    @Override
    public void showErrorToast(String exception) {
        ToastUtil.showMessage(exception);
    }

    @Override
    public void showEmptyView() {
        hideAllViews();
        swipeLayout.setEnabled(true);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showListView(List<Rank.DataBean> ranks) {
        swipeLayout.setEnabled(true);
        // hideAllViews runs before one view is made visible, so exactly one of list, empty and
        // error view shows at a time.
        hideAllViews();
        recycleView.setVisibility(View.VISIBLE);

        RecyclerView.Adapter adapter = recycleView.getAdapter();
        // Only the list that creates the adapter and layout manager is written to the cache. Later
        // lists, from a refresh or after a cached list was shown, only replace the adapter's data
        // and are not saved.
        if (adapter == null) {
            adapter = new JumpAdapter(context, ranks);
            recycleView.setLayoutManager(new LinearLayoutManager(context));
            recycleView.setAdapter(adapter);
            //存起来
            SharedPreferencesUtil.saveHttpCache(context, "branchjumpfragment".concat(tag), JSON.toJSONString(ranks));
        } else {
            ((JumpAdapter) adapter).setList(ranks);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {
        ((BranchJumpListActivity) context).showMask();
    }

    @Override
    public void hideLoading() {
        ((BranchJumpListActivity) context).hideMask();
    }

    @Override
    public void showRefreshing() {
        swipeLayout.setRefreshing(true);

    }

    @Override
    public void showRefreshComplete() {
        swipeLayout.setRefreshing(false);
    }

    /**
     * Resets all three state views; each show method calls it and then makes exactly one of them
     * visible.
     */
    private void hideAllViews() {
        emptyView.setVisibility(View.GONE);
        recycleView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    @OnClick(R.id.error_view)
    public void onViewClicked() {
        // Tapping the error view retries the same masked load, which is the only retry while swipe
        // refresh is disabled.
        presenter.loadData(tag);
    }
}
