/*
 * Shows a paged, pull-to-refresh list of experts for one catalog id and opens a detail screen when
 * an item is tapped. The host ExpertListActivity supplies the search text. loadData creates the
 * presenter and runs the first refresh. Pull-down and loadDataWithSearch refresh again from page
 * one, while pull-up asks for the page held in _p, which showContent advances after each
 * successful page. onDestroy detaches the presenter so that replies arriving later no longer reach
 * this view.
 */
package net.renvonia.haoyixue.ecp.android.fragment.expert;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.activity.expert.ExpertListActivity;
import net.renvonia.haoyixue.ecp.android.activity.expert.ExpertPersonalActivity;
import net.renvonia.haoyixue.ecp.android.activity.expertpersonin.ExpertPersonalInActivity;
import net.renvonia.haoyixue.ecp.android.adapter.ExpertInfoAdapter;
import net.renvonia.haoyixue.ecp.android.fragment.base.SimpleViewFragment;
import net.renvonia.haoyixue.ecp.android.localmodel.Teacher;
import net.renvonia.haoyixue.ecp.android.netmodel.ExpertModel;

/**
 * 专家列表Fragment
 */
@SuppressLint("ValidFragment")
public class ExpertListFragment extends SimpleViewFragment implements ExpertListContract.View {
    private ExpertListPresenter presenter;
    private List<Teacher.TeacherInfo.RecordListBean> list;

    private ExpertInfoAdapter adapter;

    /**
     * Next page selector in "page.size" form. It starts at page 1 and is rewritten by showContent
     * after every page shown.
     */
    private String _p = "1.20";

    private ExpertListActivity activity;

    private long pkid;
    /**
     * 0 selects loadRefresh/loadMore and ExpertPersonalActivity. Any other value selects the
     * plural-named presenter calls, and so the second endpoint, along with
     * ExpertPersonalInActivity.
     */
    private int expertlist;


    /**
     * For the system's restore only: ExpertListActivity removes restored pages and builds them
     * anew.
     */
    public ExpertListFragment() {
        this(null, 0, 0);
    }

    public ExpertListFragment(Context context, long pkid, int expertlist) {
        super(context);
        // The context must be an ExpertListActivity because the search text is read from it; any
        // other non-null context fails this cast.
        this.activity = (ExpertListActivity) context;
        this.pkid = pkid;
        this.expertlist = expertlist;
    }

    @Override
    protected void pullDownRefresh() {
        refreshData();

    }

    /**
     * Search text used by the last refresh. pullUpLoadMore reuses it so that later pages match the
     * first one.
     */
    private String search;

    private void refreshData() {
        search = activity.getSearchString();
        if (expertlist == 0) {
            // A refresh restarts at page one with the fixed "1.20" selector rather than _p.
            presenter.loadRefresh(false, "1.20", pkid, search);
        } else {
            presenter.loadRefreshs(false, "1.20", pkid, search);
        }
    }

    @Override
    protected void pullUpLoadMore() {
        if (expertlist == 0) {
            presenter.loadMore(_p, pkid, search);
        } else {
            presenter.loadMores(_p, pkid, search);

        }
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // list holds whatever the last showContent stored, and may still be null at this point.
        // Later pages reach the adapter through setList.
        adapter = new ExpertInfoAdapter(context, list, expertlist);
        adapter.setCanClickChild(true);
        adapter.setOnItemClickListener(new ExpertInfoAdapter.ItemClickListener() {
            @Override
            public void click(ExpertModel model) {
                if (expertlist == 0) {
                    Intent intent = new Intent(getActivity(), ExpertPersonalActivity.class);
                    intent.putExtra("expert_info", model);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ExpertPersonalInActivity.class);
                    intent.putExtra("expert_info", model);
                    startActivity(intent);
                }
            }
        });
        return adapter;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Presenter methods can be called only after this line has run. reLoad calls loadData
        // again, which replaces the presenter with a new one.
        presenter = new ExpertListPresenter(this);
        search = activity.getSearchString();
        if (expertlist == 0) {
            presenter.loadRefresh(true, "1.20", pkid, search);
        } else {
            presenter.loadRefreshs(true, "1.20", pkid, search);
        }


    }

    @Override
    public void showEmpty() {
        showEmptyView();
    }

    @Override
    public void showError() {
        showErrorView();
    }

    @Override
    public void showContent(int currentPage, List<Teacher.TeacherInfo.RecordListBean> recordList) {
        // 下一页的分页参数：页码.每页条数
        _p = ((currentPage + 1)) + ".20";
        // With currentPage 3 from the server, _p above becomes "4.20", so the next pull-up asks
        // for page 4. On load-more the presenter passes its accumulated list, so this replaces the
        // adapter's data with all pages so far, not just the new page.
        list = recordList;
        if (adapter != null) {
            adapter.setList(list);
        }
        showContentView();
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
    public void showLoadMoreNoData(boolean b) {
        super.showLoadMoreNoMoreData();
        if (b) {
            // Scrolling happens only when the flag is set and recyclerView exists.
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public void showLoadMoreComplete() {
        super.showLoadMoreComplete();
    }

    @Override
    protected void reLoad() {
        super.reLoad();
        // After the base class handles its reload, the full first load runs again, including
        // creating a new presenter.
        loadData();
    }

    /**
     * Entry point for the host activity to rerun the list after its search text changes. It
     * re-reads the text and restarts at page one.
     */
    public void loadDataWithSearch() {
        refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaching clears the presenter's view reference, so callbacks still in flight see a
            // null view and do nothing.
            presenter.detach();
        }
        activity = null;
        presenter = null;
        _p = null;
        if (list != null) {
            // clear() empties the list object itself, not only this reference.
            list.clear();
        }
        list = null;
        adapter = null;
        search = null;
    }
}
