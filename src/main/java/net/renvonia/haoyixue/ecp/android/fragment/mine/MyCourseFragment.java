/*
 * Shows a list of the user's courses in one of three modes: course, history or appraise. The type
 * string picks the mode and maps to the server function name sent with every request. On load, the
 * list cached under the class name plus function name is shown first, and then MyCoursePresenter
 * is asked for page one. Pull-down reloads page one; pull-up asks for the page held in _p. The
 * presenter answers through the MyCourseContract.View methods, which map onto SimpleViewFragment's
 * content, empty, error and footer states, and each first page received is written back to the
 * cache.
 */
package net.renvonia.haoyixue.ecp.android.fragment.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeDetailedActivity;
import net.renvonia.haoyixue.ecp.android.adapter.MyCourseHistoryAdapter;
import net.renvonia.haoyixue.ecp.android.bean.HomeTypeFive;
import net.renvonia.haoyixue.ecp.android.fragment.base.SimpleViewFragment;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;

/**
 * 我的课程历史
 */
@SuppressLint("ValidFragment")
public class MyCourseFragment extends SimpleViewFragment
        implements MyCourseContract.View, MyCourseHistoryAdapter.OnItemClickListener {

    private final String type;
    private List<HomeTypeFive> list;
    private MyCoursePresenter presenter;
    private final boolean requestAtOnce;//是否进入立刻请求数据（有些互切换，不想立刻请求数据）
    /**
     * Set once a cached list has been shown, so the cache is shown at most once per fragment and
     * later request errors keep that content on screen instead of the error page.
     */
    private boolean hasShowCache;
    /**
     * Paging token sent by pullUpLoadMore, in the form page.size; it starts at page 1 of 20 and is
     * advanced by showContent.
     */
    private String _p = "1.20";
    private MyCourseHistoryAdapter adapter;//适配器
    private final String functionName;
    /**
     * Passed to the presenter on every request; the value 1 turns on the appraise request's flag,
     * and any other value leaves it off.
     */
    private int ref1=0;



    /**
     * For the system's restore only: MyCourseActivity removes restored lists and builds them anew.
     */
    public MyCourseFragment() {
        this(null, "course");
    }

    /**
     * @param context
     * @param string  显示类型：JumpConstant.COURSE为我的课程，JumpConstant.HISTORY为历史课程
     */
    public MyCourseFragment(Context context, String string) {
        this(context, string, true);
    }

    /**
     * @param context
     * @param string         显示类型：JumpConstant.COURSE为我的课程，JumpConstant.HISTORY为历史课程
     * @param requestAtOnce  是否进入立刻请求数据
     */
    public MyCourseFragment(Context context, String string, boolean requestAtOnce) {
        super(context);
        this.requestAtOnce = requestAtOnce;
        presenter = new MyCoursePresenter(this);
        this.type = string;
        // Only the three known types are accepted; any other string throws, and a null type throws
        // NullPointerException from the string switch.
        switch (type) {
            case "course":
                functionName = "getMyForcedCoursesPage";
                break;
            case "history":
                functionName = "getMyHistoryCoursesPage";
                break;
            case "appraise":
                functionName = "getMyAppraiseCourses";
                break;
            default:
                throw new IllegalArgumentException("type参数只能为" +
                        "JumpConstant.COURSE或者JumpConstant.HISTORY");
        }
    }




    /**
     * Same as the three-argument constructor, but it also stores ref1, which otherwise stays 0.
     */
    public MyCourseFragment(Context context, String string,boolean requestAtOnce,int ref1) {
        super(context);
        this.requestAtOnce = requestAtOnce;
        this.ref1=ref1;
        presenter = new MyCoursePresenter(this);
        this.type = string;
        switch (type) {
            case "course":
                functionName = "getMyForcedCoursesPage";
                break;
            case "history":
                functionName = "getMyHistoryCoursesPage";
                break;
            case "appraise":
                functionName = "getMyAppraiseCourses";
                break;
            default:
                throw new IllegalArgumentException("type参数只能为" +
                        "JumpConstant.COURSE或者JumpConstant.HISTORY");
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With requestAtOnce false nothing loads here, and data first arrives through a pull-down
        // refresh or reLoad.
        if (requestAtOnce)
            loadData();
    }


    /* 下拉刷新 */
    @Override
    protected void pullDownRefresh() {
        // A refresh always asks for page 1 of 20; isFirstTime false makes a network failure show a
        // toast instead of the error page.
        presenter.loadRefresh(false, "1.20",functionName,ref1);
    }


    /* 上拉加载更多 */
    @Override
    protected void pullUpLoadMore() {
        // Uses the token from the last showContent; for example, after page 2 arrives, _p is
        // "3.20".
        presenter.loadMore(_p,functionName,ref1);
    }


    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter gets the list as it is now, which may still be null before any data;
        // showContent hands it each new list later.
        adapter = new MyCourseHistoryAdapter(context, list);
        adapter.setOnItemClickListener(this);
        // Only the history mode shows the last opened time.
        adapter.setShowLastOpenTime(type.equals("history"));
        return adapter;
    }

    /**
     * 请求加载数据，会首先判断是否有可用缓存，有则显示，无则不显示，然后获取数据更新
     */
    @Override
    protected void loadData() {
        super.loadData();
        // The cache key joins the class's simple name with the function name, so each mode keeps
        // its own cached first page.
        String http = SharedPreferencesUtil.getHttpCache(context, getClass().getSimpleName()
                .concat(functionName));

        if (!hasShowCache && !TextUtils.isEmpty(http)) {
            showContent(1, JSON.parseArray(http, HomeTypeFive.class));
            hasShowCache = true;
        }

        // isFirstTime true means a network failure shows the error page, which showError holds
        // back when the cache is already on screen.
        presenter.loadRefresh(true, "1.20",functionName,ref1);
    }

    @Override
    public void showEmpty() {
        showEmptyView();
    }

    @Override
    public void showError() {
        if (!hasShowCache)
            showErrorView();
    }

    @Override
    public void showContent(int currentPage, List<HomeTypeFive> recordList) {
        // 下一次请求的起始数值，每页显示20条数据
        _p = (currentPage + 1) + ".20";
        // The list replaces the old one rather than being appended; during load-more the presenter
        // passes its whole accumulated list.
        list = recordList;
        if (adapter != null) {
            adapter.setCourseList(list);
        }
        showContentView();
        // Only page 1 is cached, so the cache holds the first page as last received; the appraise
        // list always arrives as page 1 and is cached too.
        if (currentPage == 1)
            SharedPreferencesUtil.saveHttpCache(context, getClass().getSimpleName()
                    .concat(functionName), JSON.toJSONString(recordList));
    }

    @Override
    public void showLoading() {
        showRefreshLoading();
    }

    @Override
    public void hideLoading() {
        showRefreshComplete();
    }

    @Override
    public void showLoadMoreLoading() {
        super.showLoadMoreLoading();
    }

    @Override
    public void showLoadMoreError() {
        super.showLoadMoreNetError();
    }

    @Override
    public void showLoadMoreNoData() {
        super.showLoadMoreNoMoreData();
    }

    @Override
    public void showLoadMoreComplete() {
        super.showLoadMoreComplete();
    }


    /* 错误页面点击事件，重新加载 */
    @Override
    protected void reLoad() {
        super.reLoad();
        loadData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching nulls the presenter's view, so its null checks drop results that arrive after
        // destruction.
        if (presenter != null)
            presenter.detach();
        if (list != null && !list.isEmpty()) {
            list.clear();
        }
        list = null;
        presenter = null;
    }

    // 点击后跳转详情

    @Override
    public void itemClick(int pkid,boolean appraise) {
        // The appraise flag comes from the adapter for each item and decides which detail entry
        // point opens.
        if(appraise){
            KnowledgeDetailedActivity.startappraise(this, pkid);
        }else{
            KnowledgeDetailedActivity.start(this, pkid);
        }

    }
}
