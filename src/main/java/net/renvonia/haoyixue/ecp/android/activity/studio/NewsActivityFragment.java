/*
 * Two-level list: a catalog list built from MajorType entries and a list of
 * ExpertStudioListLocalModel items for the chosen catalog. When the view is created, an
 * ExpertStudioPresenter loads the catalogs through loadDatas. showNormalView turns each catalog
 * into an ArticleCatalogsBean and marks the first one, then asks an ExpertStudioListPresenter for
 * that catalog's items. catalogpkid holds the current catalog key; the catalog click handler and
 * the pull-to-refresh listener both use it. Tapping an item opens ExpertStudioDetailedActivity
 * when a network is available.
 */
package net.renvonia.haoyixue.ecp.android.activity.studio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.adapter.ExpertStudioListAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.SimpleTextAdapter;
import net.renvonia.haoyixue.ecp.android.bean.NewsContentnew;
import net.renvonia.haoyixue.ecp.android.fragment.studio.ExpertStudioListContract;
import net.renvonia.haoyixue.ecp.android.fragment.studio.ExpertStudioListItemClickListener;
import net.renvonia.haoyixue.ecp.android.fragment.studio.ExpertStudioListPresenter;
import net.renvonia.haoyixue.ecp.android.localmodel.ExpertStudioListLocalModel;
import net.renvonia.haoyixue.ecp.android.localmodel.MajorType;
import net.renvonia.haoyixue.ecp.android.utils.NetworkUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

/**
 * One object serves as the view for both presenters, so a method declared by both contracts has a
 * single shared implementation.
 */
public class NewsActivityFragment extends Fragment implements ExpertStudioContract.View, ExpertStudioListContract.View, ExpertStudioListItemClickListener {

    private RecyclerView recyclerView_news;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView_catalog;
    private ExpertStudioPresenter presenter;
    private ExpertStudioListPresenter presenter2;
    private Context context;
    /**
     * Stays empty until the first catalog list arrives; while it is empty, a pull-to-refresh only
     * stops the spinner.
     */
    private String catalogpkid = "";
    private ExpertStudioListAdapter adapter;
    /**
     * Holds the latest item list handed over by showListView.
     */
    private List<ExpertStudioListLocalModel> list;

    public NewsActivityFragment(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_news, container, false);
        findViews(inflate);
        return inflate;
    }

    private void findViews(View inflates) {
        recyclerView_news = (RecyclerView) inflates.findViewById(R.id.recycler_news);
        recyclerView_catalog = (RecyclerView) inflates.findViewById(R.id.recycler_catalog);
        swipeRefreshLayout = (SwipeRefreshLayout) inflates.findViewById(R.id.swipe_layouts);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // With no catalog yet there is nothing to reload, so the indicator is turned off
                // at once. Otherwise presenter2 is created on first use and asked again for the
                // current catalog with the same fixed arguments used elsewhere.
                if (catalogpkid.equals("")) {
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    if (presenter2 == null) {
                        presenter2 = new ExpertStudioListPresenter(NewsActivityFragment.this);
                    }
                    presenter2.loadData(0, "", catalogpkid, "1.90");
                }
            }
        });

        // The catalog request starts as soon as the views are found, still inside onCreateView.
        getTypeStudio();

    }

    private void getTypeStudio() {
        // Each call creates a fresh ExpertStudioPresenter with this fragment as its view and uses
        // its loadDatas variant.
        presenter = new ExpertStudioPresenter(this);
        presenter.loadDatas();
    }

    @Override
    public void showNormalView(List<MajorType> typeList) {
        // Repeats the presenter's non-empty check; an empty list hides the catalog list instead.
        if (typeList != null && typeList.size() > 0) {
            recyclerView_catalog.setVisibility(View.VISIBLE);
            List<NewsContentnew.DataBean.ArticleCatalogsBean> cataloglists = new ArrayList<>();
            for (int i = 0; i < typeList.size(); i++) {
                NewsContentnew.DataBean.ArticleCatalogsBean articleCatalogsBean = new NewsContentnew.DataBean.ArticleCatalogsBean();
                articleCatalogsBean.setCode_name(typeList.get(i).getCodeName());
                // The key is turned into text and parsed back to an int; if that text is not a
                // valid int, parseInt throws NumberFormatException.
                articleCatalogsBean.setPkid(Integer.parseInt(typeList.get(i).getPkid() + ""));
                // Only the first catalog gets status 1, matching the catalog whose items are
                // requested below; the rest keep the bean's default status.
                if (i == 0) {
                    articleCatalogsBean.setStatus(1);
                }
                cataloglists.add(articleCatalogsBean);
            }

            recyclerView_catalog.setVisibility(View.VISIBLE);
            recyclerView_catalog.setLayoutManager(new LinearLayoutManager(context));
            SimpleTextAdapter adapters = new SimpleTextAdapter(cataloglists, context);
            recyclerView_catalog.setAdapter(adapters);
            // presenter2 is created lazily here, in the click handler or in the refresh listener,
            // whichever runs first.
            if (presenter2 == null) {
                presenter2 = new ExpertStudioListPresenter(NewsActivityFragment.this);
            }
            // The first catalog's items load right away and its key is stored so a later refresh
            // targets it. For example, with catalogs keyed 7 and 9, items for 7 are requested and
            // catalogpkid becomes "7".
            presenter2.loadData(0, "", "" + typeList.get(0).getPkid(), "1.90");
            catalogpkid = "" + typeList.get(0).getPkid();
            adapters.setSimpleItemClick(new SimpleTextAdapter.SimpleItemClick() {
                @Override
                public void onclick(int position) {
                    // A click switches the current catalog: its items are requested and
                    // catalogpkid is updated, so a refresh afterwards reloads the clicked catalog.
                    // The status flags in cataloglists are not changed here.
                    NewsContentnew.DataBean.ArticleCatalogsBean articleCatalogsBean = cataloglists.get(position);
                    if (presenter2 == null) {
                        presenter2 = new ExpertStudioListPresenter(NewsActivityFragment.this);
                    }
                    presenter2.loadData(0, "", articleCatalogsBean.getPkid() + "", "1.90");
                    catalogpkid = articleCatalogsBean.getPkid() + "";
                }
            });

        } else {
            recyclerView_catalog.setVisibility(View.GONE);
        }

    }

    /**
     * No-op; this fragment shows no loading indicator of its own.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorView() {
        // Stops the swipe indicator so a failed refresh does not keep spinning.
        ToastUtil.showNetworkError();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showEmptyView() {
        // Also reached from ExpertStudioPresenter when the catalog list is empty, so the item list
        // is hidden in that case too.
        recyclerView_news.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showListView(int currentPage, List<ExpertStudioListLocalModel> list) {
        // currentPage is not used; a new layout manager is set and each result replaces the whole
        // list.
        recyclerView_news.setLayoutManager(new LinearLayoutManager(context));
        recyclerView_news.setVisibility(View.VISIBLE);
        this.list = list;
        // The adapter is built once and then reused through setList, so switching catalogs
        // replaces the shown items in place.
        if (adapter != null) {
            adapter.setList(list);
        } else {
            adapter = new ExpertStudioListAdapter(list, context);
            recyclerView_news.setAdapter(adapter);
        }
        adapter.expertStudioListItemClickListener(this);
        swipeRefreshLayout.setRefreshing(false);

    }

    /**
     * The load-more callbacks do nothing; this screen only ever loads whole lists.
     */
    @Override
    public void showLoadMoreNoDataView(boolean b) {

    }

    @Override
    public void showLoadMoreErrorView() {

    }

    @Override
    public void showLoadMoreLoadingView() {

    }

    @Override
    public void showLoadMoreComplete() {

    }

    @Override
    public void click(int position, ExpertStudioListLocalModel model) {
        // The detail screen opens only when a network is available; otherwise only a network-error
        // toast appears.
        if (NetworkUtil.isNetworkAvailable(context.getApplicationContext())) {

            Intent intent = new Intent(context.getApplicationContext(), ExpertStudioDetailedActivity.class);
            // The tapped item is passed to the detail activity under the "model" key.
            intent.putExtra("model", model);
            startActivity(intent);
        }else {
            ToastUtil.showNetworkError();

        }

    }


}
