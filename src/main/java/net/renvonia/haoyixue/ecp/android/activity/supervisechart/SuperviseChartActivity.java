/*
 * Shows a year chart per party branch, covering monthly group learning and required courses,
 * loaded by SuperviseChartPresenter for the current year. The presenter is attached in onCreate
 * and detached in onDestroy. It reports a normal, empty or error state, and each handler first
 * hides the scroll, empty and error views so only one stays visible. A successful load is saved as
 * JSON in the HTTP cache, and a later error shows that cached list instead of the error view.
 * Month circle clicks become local tips, while course clicks go back to the presenter, which
 * answers through showTipView.
 */
package net.renvonia.haoyixue.ecp.android.activity.supervisechart;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.bean.PartyBranch;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.manager.NoAllowScrollRecycleManager;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.utils.tip.TipUtils;

public class SuperviseChartActivity extends BaseActivity implements SuperviseChartContract.View, SuperviseChartAdapter.CircleClickListener {

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.empty_view)
    FrameLayout emptyView;
    @BindView(R.id.error_view)
    LinearLayout errorView;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;


    private SuperviseChartPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supervise_chart);
        ButterKnife.bind(this);
        // All three state views start hidden, so only the loading mask shows until the presenter
        // reports a state.
        hideAllViews();
        initData();
    }

    private void initData() {
        presenter = new SuperviseChartPresenter();
        presenter.attach(this);
        presenter.loadData(StringUtil.getCurrentYear());
    }

    @OnClick({R.id.btnBack, R.id.error_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.error_view:
                // Tapping the error view retries the same current-year load.
                presenter.loadData(StringUtil.getCurrentYear());
                break;
        }
    }

    private void hideAllViews() {
        scrollView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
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
    public void showEmptyView() {
        hideAllViews();
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorView() {
        // The cache key is the class's simple name, the same key showNormalView writes with, so
        // renaming the class makes earlier cached data unreachable.
        String httpCache = SharedPreferencesUtil.getHttpCache(this, getClass().getSimpleName());
        if (!TextUtils.isEmpty(httpCache)) {
            List<PartyBranch> branchList = JSON.parseArray(httpCache, PartyBranch.class);
            hideAllViews();
            scrollView.setVisibility(View.VISIBLE);
            SuperviseChartAdapter adapter = new SuperviseChartAdapter(this, branchList);
            recycleView.setLayoutManager(new NoAllowScrollRecycleManager(this));
            recycleView.setAdapter(adapter);
            adapter.setCircleClickListener(this);
        } else {


            hideAllViews();
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorToast(BusiException e) {
        ToastUtil.showText(this, e.getMsg());
    }

    @Override
    public void showNormalView(SparseArray<PartyBranch> branchSparseArray) {

        // The SparseArray is read by index through keyAt, which walks the keys in ascending order.
        // Keys 7 and 2 therefore give the list [branch 2, branch 7], whatever order they were
        // added in.
        List<PartyBranch> branchList = new ArrayList<>(branchSparseArray.size());
        for (int i = 0; i < branchSparseArray.size(); i++) {
            int keyAt = branchSparseArray.keyAt(i);
            branchList.add(branchSparseArray.get(keyAt));
        }
        hideAllViews();
        scrollView.setVisibility(View.VISIBLE);
        SuperviseChartAdapter adapter = new SuperviseChartAdapter(this, branchList);
        recycleView.setLayoutManager(new NoAllowScrollRecycleManager(this));
        recycleView.setAdapter(adapter);
        adapter.setCircleClickListener(this);
        // The list is stored only after it is shown; this stored copy is what showErrorView falls
        // back to.
        SharedPreferencesUtil.saveHttpCache(this, getClass().getSimpleName(), JSON.toJSONString(branchList));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here pairs with attach in initData.
        presenter.detach();
        presenter = null;
    }

    @Override
    public void onMonthCircleClick(int month, String partyBranchName, View view) {
        // Builds the tip "截止{month}月{day}日：\n{branch}未组织支部集体学习". For month 2 in a year whose
        // February ends on the 28th, the tip starts "截止2月28日：". The day is taken from the current
        // year, the same year loadData uses.
        StringBuffer tip = new StringBuffer("截止");
        tip.append(month);
        tip.append("月");
        int lastDayInOneMonth = StringUtil.getLastDayInOneMonth(StringUtil.getCurrentYear(), month);
        tip.append(lastDayInOneMonth);
        tip.append("日：\n");
        tip.append(partyBranchName);
        tip.append("未组织支部集体学习");
        TipUtils.showTip(this, view, tip);
    }

    @Override
    public void onCourseCircleClick(int partyPKid, int coursePKid, View view) {
        // This tip needs server data, so the anchor view travels with the ids to the presenter,
        // which later hands it back in showTipView.
        presenter.loadUnFinishNumber(partyPKid, coursePKid, view);

    }

    @Override
    public void showTipView(List<String> personArray, View view) {
        StringBuffer tip = new StringBuffer("有");
        tip.append(personArray.size());
        tip.append("位同志未完成学习：\n");
        // Names are joined with "、" and no separator follows the last one. Three names give
        // "有3位同志未完成学习：\nA、B、C".
        for (int i = 0; i < personArray.size(); i++) {
            tip.append(personArray.get(i));
            if (i < personArray.size() - 1) {
                tip.append("、");
            }
        }
        TipUtils.showTip(this, view, tip);
    }
}
