/*
 * Shows one level of a course catalog inside KnowledgeShareActivity and acts as the View of a
 * KnowledgeSharePresenter that it creates itself. After the activity is created it asks for the
 * first load; pull-to-refresh and a tap on the error text ask again after re-reading the keyword
 * from the activity. Each network result replaces the list and is saved as JSON in shared
 * preferences, and on error that saved list is shown instead when one exists. Scrolling to the end
 * requests the page held in currentPage, and tapping a dictionary item pushes another instance of
 * this fragment for that item.
 */
package net.renvonia.haoyixue.ecp.android.fragment.knowledge.catalog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeDetailedActivity;
import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeShareActivity;
import net.renvonia.haoyixue.ecp.android.adapter.KnowledgeAdapter;
import net.renvonia.haoyixue.ecp.android.bean.CourseCatalog;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.widget.loadMoreRecycleView.HeaderAndFooterRecyclerViewAdapter;
import net.renvonia.haoyixue.ecp.android.widget.loadMoreRecycleView.LoadMoreRecyclerView;
import net.renvonia.haoyixue.ecp.android.widget.loadMoreRecycleView.OnLoadMoreEvent;

public class KnowledgeShareFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener
        , KnowledgeContract.View, KnowledgeAdapter.OnItemClickListener, OnLoadMoreEvent {

    private TextView emptyTextView;
    private TextView errorTextView;
    private KnowledgeShareActivity activity;
    private KnowledgeSharePresenter presenter;
    /**
     * Page number sent by the next load-more. It starts at 1, and saveCurrentPage sets it to one
     * past the page just loaded, so a report of page 2 makes the next request page 3.
     */
    private int currentPage = 1;
    /**
     * Parent catalog id sent with every request and appended to the cache key; it stays 0 when the
     * no-argument constructor is used.
     */
    private long pkid;
    private String searchName;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LoadMoreRecyclerView recyclerView;
    /**
     * Sort type and tags go into every request, including load-more. Their setters start no
     * request, so a new value applies from the next load.
     */
    private int sort_type = 0;
    private String tags = "";

    public KnowledgeShareFragment() {

    }

    @SuppressLint("ValidFragment")
    public KnowledgeShareFragment(long pkid, String searchName) {
        this.pkid = pkid;
        this.searchName = searchName;
    }

    public void setSort_type(int sort_type) {
        this.sort_type = sort_type;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_knowledge_share, container, false);
        // The host must be a KnowledgeShareActivity, because the mask, the search string and
        // fragment navigation all go through it.
        activity = (KnowledgeShareActivity) getActivity();
        recyclerView = (LoadMoreRecyclerView) view.findViewById(R.id.knowledge_recycle_view);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_view);
        swipeRefreshLayout.setColorSchemeColors(activity.getResources().getColor(R.color.labelBgColor));
        emptyTextView = (TextView) view.findViewById(R.id.empty_view);
        errorTextView = (TextView) view.findViewById(R.id.error_view);
        errorTextView.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Nothing is visible until the first result decides whether the list, the empty text or
        // the error text appears.
        hideAllViews();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load passes true as the first-time flag, while a refresh passes false.
        getKnowledge(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.error_view:
                // The keyword is re-read, so a retry uses the activity's current search string
                // rather than the one this fragment was created with.
                errorTextView.setText("正在重试...");
                searchName = activity.getSearchString();
                getKnowledge(true);
                break;
        }
    }

    @Override
    public void onRefresh() {
        searchName = activity.getSearchString();
        getKnowledge(false);
    }

    private void getKnowledge(boolean showMask) {
        // The presenter is created lazily on the first load and dropped in onDestroy, so a later
        // load builds a new one.
        if (presenter == null) {
            presenter = new KnowledgeSharePresenter(this);
        }
        presenter.loadKnowledge(pkid, searchName, sort_type, tags, showMask);
    }

    @Override
    public void showKnowledge(List<CourseCatalog> kList, boolean isHttpCache) {
        hideAllViews();
        //全新初始化
        if (recyclerView.getAdapter() == null) {
            KnowledgeAdapter knowledgeAdapter = new KnowledgeAdapter(activity.getApplicationContext(), kList);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
            HeaderAndFooterRecyclerViewAdapter recyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(knowledgeAdapter);
            recyclerView.setAdapter(recyclerViewAdapter);
            knowledgeAdapter.setOnItemClickListener(this);
            recyclerView.setOnLoadMoreEvent(this);
        } else {
            HeaderAndFooterRecyclerViewAdapter recyclerViewAdapter = (HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter();
            KnowledgeAdapter knowledgeAdapter = (KnowledgeAdapter) recyclerViewAdapter.getInnerAdapter();
            knowledgeAdapter.setCourseList(kList);
            recyclerViewAdapter.notifyDataSetChanged();
        }
        recyclerView.setVisibility(View.VISIBLE);
        //缓存数据
        if (!isHttpCache) {
            SharedPreferencesUtil.saveHttpCache(activity, getClass().getSimpleName() + pkid, JSON.toJSONString(kList));
        }
    }

    @Override
    public void showErrorView(Throwable error) {
        //http缓存
        String KnowledgesCache = SharedPreferencesUtil.getHttpCache(activity, getClass().getSimpleName() + pkid);
        // An empty or missing cache falls through to the error text. The toast with the error
        // message appears in both branches.
        if (!TextUtils.isEmpty(KnowledgesCache)) {
            List<CourseCatalog> Knowledges = JSON.parseArray(KnowledgesCache, CourseCatalog.class);
            showKnowledge(Knowledges, true);
        } else {
            hideAllViews();
            errorTextView.setVisibility(View.VISIBLE);
            errorTextView.setText("好像出错了，点击屏幕重试");
        }
        ToastUtil.showMessage(error.getMessage());
    }

    @Override
    public void showEmptyView() {
        hideAllViews();
        emptyTextView.setVisibility(View.VISIBLE);
        // With no keyword the text suggests pulling to refresh; otherwise it names the keyword
        // that matched nothing.
        if (TextUtils.isEmpty(searchName)) {
            emptyTextView.setText("暂时没有数据，下拉刷新试试吧");
        } else {
            emptyTextView.setText(("暂时没有与关键词" + searchName + "匹配的结果"));
        }
    }

    @Override
    public void showLoading() {
        activity.showMask();
    }

    @Override
    public void hideLoading() {
        activity.hideMask();
    }

    @Override
    public void showRefreshView() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void refreshComplete() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoadMoreLoading() {
        recyclerView.setLoadMoreStateLoading();
    }

    @Override
    public void showLoadMoreComplete() {
        recyclerView.setLoadMoreResultCompleted();
    }

    @Override
    public void showLoadMoreError() {
        recyclerView.setLoadMoreResultNetworkError(null);
    }

    @Override
    public void showLoadMoreNoMoreData() {
        recyclerView.setLoadMoreResultNoMoreData();
    }

    @Override
    public void addKnowledgeList(List<CourseCatalog> kList) {
        // Appends to the list already shown, so it relies on showKnowledge having set the adapter
        // first.
        HeaderAndFooterRecyclerViewAdapter recyclerViewAdapter = (HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter();
        KnowledgeAdapter knowledgeAdapter = (KnowledgeAdapter) recyclerViewAdapter.getInnerAdapter();
        knowledgeAdapter.addCourseList(kList);
        recyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void saveCurrentPage(int pageNum_current) {
        this.currentPage = pageNum_current + 1;
    }

    private void hideAllViews() {
        recyclerView.setVisibility(View.GONE);
        emptyTextView.setVisibility(View.GONE);
        errorTextView.setVisibility(View.GONE);
    }

    /**
     * 点击某项
     *
     * @param course 跳转到课程目录
     */
    @Override
    public void itemClick(CourseCatalog course) {
        // A dictionary item opens a nested fragment for its pkid, titled with its name and using
        // the current search string. Any other item opens the detail screen for its pkid.
        if (course.isDictionary()) {
            activity.addFragment(new KnowledgeShareFragment(course.getPkid(), activity.getSearchString()), course.getName());
        } else {
            KnowledgeDetailedActivity.start(activity, course.getPkid());
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMore() {
        // The page argument is currentPage followed by ".20", so page 3 is sent as "3.20". This
        // runs only after showKnowledge registered the listener, which needs an earlier load that
        // created the presenter.
        presenter.loadMoreKnowledge(pkid, searchName, sort_type, tags, currentPage + ".20");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //如果presenter不为空，解绑view和model层
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
    }

}
