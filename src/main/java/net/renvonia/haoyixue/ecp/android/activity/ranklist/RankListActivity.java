/*
 * Shows a paged rank list with pull-to-refresh and load-more, acting as the View for
 * RankListPresenter. page holds the next page to request and ifcanloadmore says whether more pages
 * exist; showRanklist sets both from each non-empty reply, and refresh resets page. The request
 * argument is the page number, a dot and 50, e.g. "1.50". Until the first non-empty list arrives
 * the full-screen mask shows progress; after that only the refresh layout's header and footer do.
 */
package net.renvonia.haoyixue.ecp.android.activity.ranklist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.HomeTypeSixAdapter;
import net.renvonia.haoyixue.ecp.android.bean.HomeTypeSix;
import net.renvonia.haoyixue.ecp.android.bean.RankListBean;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class RankListActivity extends BaseActivity implements RankListContract.View {

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_rank)
    RecyclerView recyclerRank;
    @BindView(R.id.twrefresh)
    TwinklingRefreshLayout twrefresh;

    @BindView(R.id.linear_show)
    LinearLayout linearShow;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;

    RankListPresenter presenter;
    private HomeTypeSixAdapter adapter;
    /**
     * The next page to request, starting at 1. Refresh resets it, and each non-empty reply sets it
     * to the reply's current page plus one.
     */
    private int page = 1;
    /**
     * Becomes false when the reply's current page equals its end page, after which load-more stops
     * sending requests.
     */
    private boolean ifcanloadmore = true;
    private boolean first = true;//第一次初始加载用dialog 其后用刷新控件

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranklist);
        ButterKnife.bind(this);
        init();
        // The refresh listeners are installed right after init sends the first request. That reply
        // is delivered on the main thread later, after onCreate has finished.
        initRefreshView();
    }

    private void init() {
        title.setText(getIntent().getStringExtra("title"));
        presenter = new RankListPresenter(this);
        presenter.getRanklist(page + "." + 50);
    }

    @OnClick({R.id.btnBack, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.tv_refresh:
                // The retry text restarts from page 1, so its reply builds a new adapter instead
                // of appending.
                page = 1;
                presenter.getRanklist(page + "." + 50);
                break;
        }
    }

    private void initRefreshView() {
        twrefresh.setHeaderView(new ProgressLayout(this));
        twrefresh.setBottomView(new LoadingView(this));
        twrefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                presenter.getRanklist(page + "." + 50);
                // Refresh turns load-more back on, since the end-of-list branch below may have
                // turned it off.
                twrefresh.setEnableLoadmore(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // page was already advanced by the last reply, so this asks for the page after the
                // one shown.
                if (ifcanloadmore) {
                    presenter.getRanklist(page + "." + 50);
                } else {
                    // At the last page the footer is closed at once and load-more stays off until
                    // the next refresh.
                    ToastUtil.showMessage("已加载到最后一页");
                    twrefresh.finishLoadmore();
                    twrefresh.setEnableLoadmore(false);

                }
            }
        });
    }

    @Override
    public void showloading() {
        // Once a non-empty list has arrived, first is false and these methods do nothing, leaving
        // progress to the refresh layout.
        if (first == true) {
            showMask();
        }

    }

    @Override
    public void hideloading() {
        if (first == true) {
            hideMask();
        }

    }

    @Override
    public void showRanklist(RankListBean result) {
        RankListBean.DataBean data = result.getData();
        // Null data, a null record list and an empty record list all count as nothing to show, and
        // the retry text appears instead.
        if (data != null && data.getRecordList() != null && data.getRecordList().size() > 0) {
            first = false;
            linearShow.setVisibility(View.VISIBLE);
            tvRefresh.setVisibility(View.GONE);
            int currentPage = data.getCurrentPage();
            int endPage = data.getEndPageIndex();
            // page equal to 1 means a fresh load, so a new adapter replaces any previous one. Any
            // other page appends its records to the existing adapter.
            if (page == 1) {
                twrefresh.finishRefreshing();
                recyclerRank.setLayoutManager(new LinearLayoutManager(this));
                List<HomeTypeSix> list = data.getRecordList();
                adapter = new HomeTypeSixAdapter(this, list);
                recyclerRank.setAdapter(adapter);
            } else {
                twrefresh.finishLoadmore();
                adapter.addList(data.getRecordList());
            }
            // Example: currentPage 3 with endPage 3 sets ifcanloadmore to false and page to 4.
            // currentPage 2 with endPage 5 sets it to true and page to 3.
            if (currentPage == endPage) {
                ifcanloadmore = false;
            } else {
                ifcanloadmore = true;
            }
            page = currentPage + 1;
        } else {
            if (page == 1) {
                twrefresh.finishRefreshing();
            } else {
                twrefresh.finishLoadmore();
            }
            linearShow.setVisibility(View.GONE);
            tvRefresh.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showErrorMessage(String message) {
        // Any error hides the list and shows the retry text, even when earlier pages are already
        // on screen.
        if (page == 1) {
            twrefresh.finishRefreshing();
        } else {
            twrefresh.finishLoadmore();
        }
        linearShow.setVisibility(View.GONE);
        tvRefresh.setVisibility(View.VISIBLE);
        ToastUtil.showMessage(message);
    }
}
