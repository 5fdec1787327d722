/*
 * Quarterly ranking list screen that acts as the view for a JumpPresenter created with
 * TYPE_PARTY_MEMBER. init starts the first load with loadSquaData. Swipe-to-refresh and taps on
 * the error view call refreshSuaData, and the presenter answers through the JumpContract.View
 * callbacks, which switch between the list, empty and error views. The first list shown is saved
 * as JSON in the HTTP cache, and an error falls back to that cached list when one exists.
 * onDestroy detaches the presenter.
 */
package net.renvonia.haoyixue.ecp.android.activity.jumplist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.JumpAdapter;
import net.renvonia.haoyixue.ecp.android.bean.Rank;
import net.renvonia.haoyixue.ecp.android.fragment.jumplist.JumpContract;
import net.renvonia.haoyixue.ecp.android.fragment.jumplist.JumpPresenter;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class SquarterListAcitivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, JumpContract.View {
    @BindView(R.id.lines)
    View lines;
    @BindView(R.id.empty_tips_tv)
    TextView emptyTipsTv;
    @BindView(R.id.empty_view)
    FrameLayout emptyView;
    @BindView(R.id.ed_searchScore)
    EditText edSearchScore;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.error_view)
    LinearLayout errorView;

    /**
     * Created in init; every refresh path and onDestroy expect it to be set.
     */
    JumpPresenter presenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_squa_list);
        ButterKnife.bind(this);
        init();
    }


    private void init() {
        swipeLayout.setColorSchemeResources(R.color.labelBgColor);
        // This activity is its own refresh listener, so a pull-down calls onRefresh.
        swipeLayout.setOnRefreshListener(this);
        presenter = new JumpPresenter(this, JumpConstant.TYPE_PARTY_MEMBER);
        presenter.loadSquaData();
    }


    @OnClick({R.id.error_view, R.id.empty_tips_tv, R.id.btnBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.error_view:
                presenter.refreshSuaData();
                break;
            case R.id.empty_tips_tv:
                break;
            case R.id.btnBack:
                finish();
                break;
            default:
                break;

        }
    }

    @Override
    public void onRefresh() {
        presenter.refreshSuaData();
    }

    /**
     * Called before showing one of the three views, so that only one stays visible.
     */
    private void hideAllViews() {
        emptyView.setVisibility(View.GONE);
        recycleView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }


    @Override
    public void showErrorView() {
        // This key must match the one that showListView passes to saveHttpCache.
        String cacheStr = SharedPreferencesUtil.getHttpCache(this, "partymemberjumpfragment");
        if (TextUtils.isEmpty(cacheStr)) {
            hideAllViews();
            // With no cached data, pull-to-refresh is disabled and a tap on the error view, which
            // calls refreshSuaData, is the only retry path.
            swipeLayout.setEnabled(false);
            errorView.setVisibility(View.VISIBLE);
        } else {
            // The cached JSON is parsed back into Rank.DataBean items and shown as if it had just
            // loaded.
            List<Rank.DataBean> contentInfoList = JSON.parseArray(cacheStr, Rank.DataBean.class);
            showListView(contentInfoList);
        }
    }

    @Override
    public void showErrorToast(String exception) {
        ToastUtil.showMessage(exception);
    }

    @Override
    public void showEmptyView() {
        hideAllViews();
        // Empty results leave pull-to-refresh on, so the user can try again.
        swipeLayout.setEnabled(true);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showListView(List<Rank.DataBean> branch) {
        swipeLayout.setEnabled(true);
        hideAllViews();
        recycleView.setVisibility(View.VISIBLE);
        RecyclerView.Adapter adapter = recycleView.getAdapter();
        // The first data creates the adapter and layout manager and writes the cache. Later data
        // only replaces the adapter's list through setList and notifies it, so the cache holds the
        // first list shown by this screen instance.
        if (adapter == null) {
            adapter = new JumpAdapter(this, branch);
            recycleView.setLayoutManager(new LinearLayoutManager(this));
            recycleView.setAdapter(adapter);
            SharedPreferencesUtil.saveHttpCache(this, "partymemberjumpfragment", JSON.toJSONString(branch));
        } else {
            ((JumpAdapter) adapter).setList(branch);
            adapter.notifyDataSetChanged();
        }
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
    public void showRefreshing() {
        // showRefreshing and showRefreshComplete drive the swipe spinner, which is separate from
        // the showMask and hideMask loading mask.
        swipeLayout.setRefreshing(true);
    }

    @Override
    public void showRefreshComplete() {
        swipeLayout.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached when the screen is destroyed, after the base class cleanup has
        // run.
        presenter.detach();
    }


}
