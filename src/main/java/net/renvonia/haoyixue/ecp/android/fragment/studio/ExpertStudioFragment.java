/*
 * Shows one catalog's paged list of expert studios and opens a studio's detail screen on tap. All
 * fetching goes to an ExpertStudioListPresenter, which reports back through the View methods
 * below. The presenter is created lazily by the first loadData or refresh, and later page loads
 * reuse it. Each request reads the current search text from the hosting ExpertStudioActivity and
 * sends the catalog pkid with a page string of the form page.size, such as "1.20" for the first
 * twenty rows.
 */
package net.renvonia.haoyixue.ecp.android.fragment.studio;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.activity.studio.ExpertStudioActivity;
import net.renvonia.haoyixue.ecp.android.activity.studio.ExpertStudioDetailedActivity;
import net.renvonia.haoyixue.ecp.android.adapter.ExpertStudioListAdapter;
import net.renvonia.haoyixue.ecp.android.fragment.base.SimpleViewFragment;
import net.renvonia.haoyixue.ecp.android.localmodel.ExpertStudioListLocalModel;
import net.renvonia.haoyixue.ecp.android.utils.NetworkUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class ExpertStudioFragment extends SimpleViewFragment implements ExpertStudioListContract.View, ExpertStudioListItemClickListener{

    private List<ExpertStudioListLocalModel> list;
    private ExpertStudioListAdapter adapter;

    private ExpertStudioListPresenter presenter;
    private String pkid;//catalog的pkid
    /**
     * Page number from the last shown response; the next load-more asks for this plus one, so
     * after page 2 it requests "3.20".
     */
    private int currentPage;
    private ExpertStudioActivity activity;

    /**
     * For the system's restore only: ExpertStudioActivity removes restored pages and builds them
     * anew.
     */
    public ExpertStudioFragment() {
        this(null, null);
    }

    public ExpertStudioFragment(Context context, String pkid){
        super(context);
        // The cast requires the context to be an ExpertStudioActivity (a null context passes the
        // cast); that activity supplies the search text for every request.
        activity = (ExpertStudioActivity)context;
        this.pkid = pkid;
    }

    //自己写下拉刷新
    @Override
    protected void pullDownRefresh() {
        refreshStudio();
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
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
    public void showListView(int currentPage, List<ExpertStudioListLocalModel> list) {
        // Keeps the list instance the presenter holds; if the adapter is not built yet, getAdapter
        // later creates it from this field.
        this.list = list;
        this.currentPage = currentPage;
        if (adapter != null) {
            adapter.setList(list);
        }
        showContentView();
    }

    @Override
    public void showLoadMoreNoDataView(boolean scrollToTop) {
        showLoadMoreNoMoreData();
        // Only normal and refresh loads ask for the jump to the top; the null check covers a call
        // before the recycler view exists.
        if(scrollToTop && recyclerView!=null){
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void showLoadMoreErrorView() {
        showLoadMoreNetError();
    }

    @Override
    public void showLoadMoreLoadingView() {
        showLoadMoreLoading();
    }

    @Override
    public void showLoadMoreComplete() {
        super.showLoadMoreComplete();
    }

    @Override
    protected void pullUpLoadMore() {
        // Relies on the presenter already created by loadData or a refresh; with currentPage 1
        // this sends "2.20".
        presenter.loadData(ExpertStudioListPresenter.LOAD_MORE, activity.getSearchString(), pkid, (currentPage + 1) + ".20");
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Each call builds a new adapter over the current list, attaches it to the recycler view
        // and registers this fragment for item clicks.
        adapter = new ExpertStudioListAdapter(list, context);
        recyclerView.setAdapter(adapter);
        adapter.expertStudioListItemClickListener(this);
        return adapter;
    }

    @Override
    protected void reLoad() {
        super.reLoad();
        loadData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        if(presenter == null){
            presenter = new ExpertStudioListPresenter(this);
        }
        String searchString = activity.getSearchString();
        // A normal load always starts again at page 1 with twenty rows per page.
        presenter.loadData(ExpertStudioListPresenter.LOAD_NORMAL, searchString, pkid, "1.20");
    }

    @Override
    public void click(int position, ExpertStudioListLocalModel model) {
        // Opens the detail screen only when a network is available, passing the tapped model as
        // the "model" extra; otherwise only a toast is shown.
        if(NetworkUtil.isNetworkAvailable(context.getApplicationContext())){
            Intent intent = new Intent(context.getApplicationContext(), ExpertStudioDetailedActivity.class);
            intent.putExtra("model",model);
            startActivity(intent);
        }else {
            ToastUtil.showNetworkError();
        }
    }

    /**
     * Runs the same first-page refresh as pull-down, so the activity's current search text is
     * applied.
     */
    public void loadDataWithSearch() {
        refreshStudio();
    }

    private void refreshStudio() {
        if(presenter == null){
            presenter = new ExpertStudioListPresenter(this);
        }
        String searchString = activity.getSearchString();
        // Refresh also restarts at page 1, but the presenter then replaces the list and resets the
        // load-more footer.
        presenter.loadData(ExpertStudioListPresenter.LOAD_REFRESH, searchString, pkid, "1.20");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaching first turns any response still in flight into a no-op before the fields
            // below are cleared.
            presenter.detach();
        }
        presenter = null;
        activity = null;
        adapter = null;
        // This is the same list instance the presenter built and handed over, so clearing it
        // empties that shared data.
        if (list != null) list.clear();
        list = null;
    }
}
