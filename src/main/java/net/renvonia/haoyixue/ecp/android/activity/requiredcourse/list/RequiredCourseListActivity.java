/*
 * Shows the required training course list. It implements the contract view and the
 * swipe-to-refresh listener. onCreate first shows any course list cached under this class's simple
 * name, then creates the presenter and starts a full load with the mask. showListView both renders
 * the list and writes it back to the cache. Because of this, the error page appears only when
 * nothing at all could be shown. Pull-to-refresh and taps on the error page go back through the
 * presenter. onDestroy detaches the presenter so late results are ignored.
 */
package net.renvonia.haoyixue.ecp.android.activity.requiredcourse.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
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
import net.renvonia.haoyixue.ecp.android.adapter.PoliticsCourseAdapter;
import net.renvonia.haoyixue.ecp.android.bean.RequiredCourse;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

/**
 * 培训课程
 */
public class RequiredCourseListActivity extends BaseActivity implements CourseListContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.listView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshView)
    SwipeRefreshLayout refreshView;
    @BindView(R.id.error_view)
    LinearLayout errorView;

    /**
     * Created in initData during onCreate. The refresh, retry and destroy handlers all rely on it
     * already existing.
     */
    private CourseListPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_recycler_view_list);
        ButterKnife.bind(this);

        refreshView.setColorSchemeResources(R.color.labelBgColor);
        // The swipe indicator is stopped only by refreshComplete, which the presenter calls on
        // both success and failure.
        refreshView.setOnRefreshListener(this);

        //http缓存
        String cache = SharedPreferencesUtil.getHttpCache(this, getClass().getSimpleName());
        // A cached list is shown straight away. The fresh load that follows replaces it on screen
        // and overwrites it in the cache.
        if (!TextUtils.isEmpty(cache)) {
            showListView(JSON.parseArray(cache, RequiredCourse.class));
        }

        // This runs after the cached list is drawn, so the mask covers the cached content until
        // the network result arrives.
        initData();
    }

    @Override
    public void onRefresh() {
        presenter.refreshData();
    }


    private void initData() {
        presenter = new CourseListPresenter(this);
        presenter.loadData();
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
        // When a list is already showing, whether from the cache or an earlier load, the adapter
        // is set. In that case failures stay as a toast and the content is kept.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorToast(BusiException e) {
        ToastUtil.showText(this, e.getMsg());
    }

    @Override
    public void showListView(List<RequiredCourse> courses) {
        recyclerView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);

        // The first call installs the divider, the layout manager and the adapter exactly once.
        // Later calls only swap the data, so dividers do not pile up.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();

        if (adapter == null) {
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(new PoliticsCourseAdapter(this, courses));
        } else {
            ((PoliticsCourseAdapter) adapter).setCourses(courses);
            adapter.notifyDataSetChanged();
        }

        //缓存数据
        SharedPreferencesUtil.saveHttpCache(this, getClass().getSimpleName(), JSON.toJSONString(courses));
    }

    @OnClick({R.id.btnBack, R.id.error_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.error_view:
                // Tapping the error page retries with the full masked load.
                presenter.loadData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detach, results still in flight find a null view and are skipped.
        presenter.detach();
    }
}
