/*
 * Shows the party member ranking for one tag as a swipe-refreshable list with a search box, using
 * a JumpPresenter with the party member model. The type field decides which presenter methods run.
 * Type 0 uses loadData, refreshData and the search; any other value uses loadDatas and
 * refreshDatas and hides the search box and the lines view. As in the branch list, the list that
 * creates the adapter is saved as JSON under a key built from the tag, and an error falls back on
 * that copy when one exists. Detaching the presenter in onDestroyView keeps late replies away from
 * the views.
 */
package net.renvonia.haoyixue.ecp.android.fragment.jumplist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.jumplist.LearnScoreJumpListActivity;
import net.renvonia.haoyixue.ecp.android.adapter.JumpAdapter;
import net.renvonia.haoyixue.ecp.android.bean.Rank;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

/**
 * 党员排行版
 */
@SuppressLint("ValidFragment")
public class LearnScoreJumpListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        JumpContract.View, TextView.OnEditorActionListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    @BindView(R.id.error_view)
    LinearLayout errorView;

    @BindView(R.id.empty_view)
    FrameLayout emptyView;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.ed_search_score)
    EditText ed_search_score;

    @BindView(R.id.lines)
    View lines;

    Unbinder unbinder;

    /**
     * Must be a LearnScoreJumpListActivity, because showLoading and hideLoading cast it to reach
     * the activity's mask.
     */
    private final Context context;

    private final String tag;
    /**
     * 0 unless setType changes it; the value is read at the first load, on every refresh and on
     * every error retry.
     */
    int type;
    private JumpPresenter presenter;

    /**
     * For the system's restore only: LearnScoreJumpListActivity removes restored lists and builds
     * them anew.
     */
    public LearnScoreJumpListFragment() {
        this(null, null);
    }

    @SuppressLint("ValidFragment")
    public LearnScoreJumpListFragment(Context context, String tag) {
        this.context = context;
        this.tag = tag;
        type = 0;
    }


    /**
     * To affect the first load and the hidden search box, this must be called before
     * onActivityCreated; any nonzero value switches to the presenter's loadDatas and refreshDatas.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jump_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        swipeLayout.setColorSchemeResources(R.color.labelBgColor);
        swipeLayout.setOnRefreshListener(this);

        // The keyboard's search action is handled in onEditorAction.
        ed_search_score.setOnEditorActionListener(this);

        presenter = new JumpPresenter(this, "type_party_member");

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Type 0 starts the plain load. Any other type runs loadDatas and hides the search box and
        // the lines view, since searching always goes through searchData.
        if(type==0){
            presenter.loadData(tag);
        }else{
            presenter.loadDatas(tag);
            ed_search_score.setVisibility(View.GONE);
            lines.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Nulls the presenter's view, so replies after this point are dropped.
        presenter.detach();
    }

    @Override
    public void onRefresh() {
        // A refresh makes the same type choice as the first load.
        if(type==0){
            presenter.refreshData(tag);
        }else {
            presenter.refreshDatas(tag);
        }
    }

    @Override
    public void showErrorView() {
      //先读取缓存中的数据
        String httpCache = SharedPreferencesUtil.getHttpCache(context, "partymemberjumpfragment".concat(tag));
        if (TextUtils.isEmpty(httpCache)) {
            hideAllViews();
            // With no saved copy, swipe refresh is turned off, so tapping the error view is the
            // only retry.
            swipeLayout.setEnabled(false);
            errorView.setVisibility(View.VISIBLE);
        } else {
            List<Rank.DataBean> partymembers = JSON.parseArray(httpCache, Rank.DataBean.class);
            showListView(partymembers);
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
        hideAllViews();
        recycleView.setVisibility(View.VISIBLE);

        RecyclerView.Adapter adapter = recycleView.getAdapter();
        // Only the list that creates the adapter is saved. Later lists, including search results
        // and cached copies, only replace the adapter's data.
        if (adapter == null) {
            adapter = new JumpAdapter(context, ranks);
            recycleView.setLayoutManager(new LinearLayoutManager(context));
            recycleView.setAdapter(adapter);
            //存起来
            SharedPreferencesUtil.saveHttpCache(context, "partymemberjumpfragment".concat(tag), JSON.toJSONString(ranks));
        } else {
            ((JumpAdapter) adapter).setList(ranks);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {
        ((LearnScoreJumpListActivity) context).showMask();
    }

    @Override
    public void hideLoading() {
        ((LearnScoreJumpListActivity) context).hideMask();
    }

    @Override
    public void showRefreshing() {
        swipeLayout.setRefreshing(true);
    }

    @Override
    public void showRefreshComplete() {
        swipeLayout.setRefreshing(false);
    }

    private void hideAllViews() {
        emptyView.setVisibility(View.GONE);
        recycleView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    @OnClick(R.id.error_view)
    public void onViewClicked() {
        // Retries with the same type choice as onActivityCreated.
        if(type==0){
            presenter.loadData(tag);
        }else {
            presenter.loadDatas(tag);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the search action is consumed; returning false for any other action leaves it to
        // the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            // Blank or whitespace-only text reloads the full ranking. Other text is searched
            // untrimmed, so "  abc " is sent with its spaces.
            if (v.getText().toString().trim() == null || v.getText().toString().trim() . equals("")) {
                presenter.loadData(tag);
            }else{
                presenter.searchData(tag, v.getText().toString());
            }
            handled = true;
        }
        return handled;
    }
}
