/*
 * Lists one level of the course catalog inside MainActivity, acting as the View for a
 * KnowledgeSharePresenter it builds on first use. Loads start when the activity is created, on
 * pull-to-refresh and on a tap of the error text; the last two first take the keyword from
 * MainActivity. A network list replaces what the adapter shows and is cached as JSON under this
 * class's simple name plus pkid, and a failure falls back to that cache before showing the error
 * text. Further pages come from load-more using currentPage, and dictionary items open a nested
 * instance of this fragment through MainActivity.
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
import net.renvonia.haoyixue.ecp.android.activity.main.MainActivity;
import net.renvonia.haoyixue.ecp.android.adapter.KnowledgeAdapter;
import net.renvonia.haoyixue.ecp.android.bean.CourseCatalog;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.widget.loadMoreRecycleView.HeaderAndFooterRecyclerViewAdapter;
import net.renvonia.haoyixue.ecp.android.widget.loadMoreRecycleView.LoadMoreRecyclerView;
import net.renvonia.haoyixue.ecp.android.widget.loadMoreRecycleView.OnLoadMoreEvent;

/**
 * 知识库：显示课程列表
 */
public class KnowledgeShareMainFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener
        , KnowledgeContract.View, KnowledgeAdapter.OnItemClickListener, OnLoadMoreEvent {

    private TextView emptyTextView;
    private TextView errorTextView;
    private MainActivity activity;
    private KnowledgeSharePresenter presenter;
    /**
     * Next page for load-more. It begins at 1 and becomes the last-loaded page plus one through
     * saveCurrentPage.
     */
    private int currentPage = 1;
    /**
     * Parent id used for every request and for the cache key; it is 0 when the no-argument
     * constructor is used.
     */
    private long pkid;
    /**
     * Keyword used in requests and in the empty message. Refresh and retry replace it from
     * MainActivity, while load-more sends it unchanged.
     */
    private String searchName;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LoadMoreRecyclerView recyclerView;
    /**
     * Sort type and tags are read at each request, so calling the setters changes nothing until
     * the next load or load-more.
     */
    private int sort_type = 0;
    private String tags = "";

    public KnowledgeShareMainFragment() {

    }

    @SuppressLint("ValidFragment")
    public KnowledgeShareMainFragment(long pkid, String searchName) {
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
        //所在Activity
        activity = (MainActivity) getActivity();
        //初始化布局
        recyclerView = (LoadMoreRecyclerView) view.findViewById(R.id.knowledge_recycle_view);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_view);
        // The host is cast to MainActivity, which must also provide the search string, the mask
        // and addFragment.
        swipeRefreshLayout.setColorSchemeColors(activity.getResources().getColor(R.color.labelBgColor));
        emptyTextView = (TextView) view.findViewById(R.id.empty_view);
        errorTextView = (TextView) view.findViewById(R.id.error_view);
        //监听事件
        errorTextView.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        //隐藏所有视图
        hideAllViews();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //首次获取课程目录
        getKnowledge(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.error_view:
                // The retry text stays visible until a result arrives and its state switch hides
                // the error view.
                errorTextView.setText("正在重试...");
                searchName = activity.getSearchString();
                getKnowledge(true);
                break;
        }
    }

    @Override
    public void onRefresh() {
        searchName = activity.getSearchString();
        // Refresh passes false, so the presenter treats it as a refresh and not as a first load.
        getKnowledge(false);
    }

    /**
     * 获取课程目录信息
     *
     * @param isFirstTime true：代表是第一次加载，false：代表从刷新加载
     */
    private void getKnowledge(boolean isFirstTime) {
        // The presenter is built once per fragment and set back to null in onDestroy.
        if (presenter == null) {
            presenter = new KnowledgeSharePresenter(this);
        }
        presenter.loadKnowledge(pkid, searchName, sort_type, tags, isFirstTime);
    }

    @Override
    public void showKnowledge(List<CourseCatalog> kList, boolean isHttpCache) {
        hideAllViews();
        //全新初始化
        if (recyclerView.getAdapter() == null) {
            // The adapter chain is built only on the first result. The load-more listener is
            // attached here, so loadMore cannot fire before a successful or cached list exists.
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
            // The key starts with this class's simple name, so this fragment and
            // KnowledgeShareFragment keep separate caches even for the same pkid, such as
            // "KnowledgeShareMainFragment0" versus "KnowledgeShareFragment0".
            SharedPreferencesUtil.saveHttpCache(activity, getClass().getSimpleName() + pkid, JSON.toJSONString(kList));
        }
    }

    @Override
    public void showErrorView(Throwable error) {
        //http缓存
        String KnowledgesCache = SharedPreferencesUtil.getHttpCache(activity, getClass().getSimpleName() + pkid);
        // Cached data is shown with the cache flag set to true, which stops showKnowledge from
        // writing the same JSON back.
        if (!TextUtils.isEmpty(KnowledgesCache)) {
            List<CourseCatalog> Knowledges = JSON.parseArray(KnowledgesCache, CourseCatalog.class);
            showKnowledge(Knowledges, true);
        } else {
            hideAllViews();
            errorTextView.setVisibility(View.VISIBLE);
            errorTextView.setText("好像出错了，点击屏幕重试");
        }
        // The error toast is shown whether or not cached data was found.
        ToastUtil.showMessage(error.getMessage());
    }

    @Override
    public void showEmptyView() {
        hideAllViews();
        emptyTextView.setVisibility(View.VISIBLE);
        // An empty or null keyword picks the pull-to-refresh hint; otherwise the message quotes
        // the keyword.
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
        // Expects showKnowledge to have installed the wrapped adapter, since it casts the current
        // adapter and appends to its inner list.
        HeaderAndFooterRecyclerViewAdapter recyclerViewAdapter = (HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter();
        KnowledgeAdapter knowledgeAdapter = (KnowledgeAdapter) recyclerViewAdapter.getInnerAdapter();
        knowledgeAdapter.addCourseList(kList);
        recyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void saveCurrentPage(int pageNum_current) {
        // Stores one past the reported page, so a report of 1 makes the next load-more ask for
        // page 2.
        this.currentPage = pageNum_current + 1;
    }

    /**
     * Every state switch calls this first, so only one of the list, empty text and error text is
     * visible at a time.
     */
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
        // A dictionary entry pushes a nested KnowledgeShareMainFragment for its pkid with the
        // current search string. Any other entry opens the detail activity.
        if (course.isDictionary()) {
            activity.addFragment(new KnowledgeShareMainFragment(course.getPkid(), activity.getSearchString()), course.getName());
        } else {
            KnowledgeDetailedActivity.start(activity, course.getPkid());
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMore() {
        // The page string is currentPage with ".20" appended, for example 2 becomes "2.20"; the
        // keyword, sort type and tags are the ones used by the last full load.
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
