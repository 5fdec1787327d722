/*
 * Shows a pull-to-refresh list of exams through a TestContract presenter. On creation it asks the
 * presenter for a ck and the exam content for the stored user name. The presenter reports back
 * through saveCk, showTestContent, showEmpty, the error callbacks and the loading and refreshing
 * toggles. Lists that came from the network are saved as JSON in shared preferences under this
 * class's simple name and shown again when a later load reports an error. Tapping an exam opens
 * its entry page in an H5Activity with pk_arrange and ck in the URL, and the return from that page
 * triggers a server request through OldExamBackRequestServerHelper.
 */
package net.renvonia.haoyixue.ecp.android.activity.oldexam;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.H5Activity;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.helper.other.OldExamBackRequestServerHelper;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class ExamOldActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TestContract.View, ExamOldAdapter.ItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    FrameLayout emptyView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in initView and set to null in onDestroy after detach.
     */
    private TestContract.Presenter presenter;
    /**
     * Null until the presenter calls saveCk; refresh and item clicks check it to decide whether a
     * full reload is needed first.
     */
    private String ck;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_exam);
        ButterKnife.bind(this);
        // initView creates the presenter, so it must run before initData uses it.
        initView();
        initData();
    }

    /**
     * 请求服务器
     */
    private void initData() {
        // Full load: the presenter fetches a ck for this user name as well as the content, and
        // saveCk stores the ck.
        presenter.loadCkAndContent(SharedPreferencesUtil.getUserName(this));
    }

    private void initView() {
        // 标题显示
        String titles = getIntent().getStringExtra("title");
        // Without a title extra, the layout's own title text stays.
        if (!TextUtils.isEmpty(titles)) {
            title.setText(titles);
        }

        swipeRefreshLayout.setColorSchemeResources(R.color.labelBgColor);
        swipeRefreshLayout.setOnRefreshListener(this);

        presenter = new TestPresenter(this);
    }

    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // With a ck only the content is reloaded; without one, the ck and the content are both
        // requested again.
        if (!TextUtils.isEmpty(ck)) {
            presenter.loadOnlyContent(ck);
        } else {
            initData();
        }
    }

    /**
     * Also hides the refresh layout, so each show method must make it visible again.
     */
    public void hideAllViews() {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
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
    public void showRefreshing() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void showRefreshComplete() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showTestContent(List<Test.DataBean> test, boolean fromNet) {
        hideAllViews();
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        // The first list creates the adapter, layout manager, click listener and divider. Later
        // lists reuse the adapter with new data, so the divider is added only once.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            ExamOldAdapter finalAdapter = new ExamOldAdapter(this, test,0);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(finalAdapter);
            finalAdapter.setItemClickListener(this);
            DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(decoration);
        } else {
            ExamOldAdapter finalAdapter = (ExamOldAdapter) adapter;
            finalAdapter.setTestData(test);
            adapter.notifyDataSetChanged();
        }
        // Only network data is cached; a list restored from the cache arrives with false and is
        // not written again.
        if (fromNet) {
            String s = JSON.toJSONString(test);
            SharedPreferencesUtil.saveHttpCache(this, getClass().getSimpleName(), s);
        }
    }

    @Override
    public void showEmpty() {
        hideAllViews();
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorToast(Throwable throwable) {
        ToastUtil.showMessage(throwable.getMessage());
    }

    @Override
    public void showErrorView() {
        // Errors fall back to the last cached list; with no cache the current views stay as they
        // are.
        String httpCache = SharedPreferencesUtil.getHttpCache(this, getClass().getSimpleName());
        if (!TextUtils.isEmpty(httpCache)) {
            List<Test.DataBean> data = JSON.parseArray(httpCache, Test.DataBean.class);
            showTestContent(data, false);
        }
    }

    @Override
    public void saveCk(String ck) {
        this.ck = ck;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null){
            presenter.detach();
            presenter = null;
        }
    }

    @Override
    public void itemClick(int pkid,Test.DataBean databean) {
        // Without a ck the tap only starts a full reload, and the user must tap again after saveCk
        // has run.
        if (TextUtils.isEmpty(ck)) {
            initData();
            return;
        }
        // The base address is whatever TestModel.portal returns for the given portal address.
        String h5Url = TestModel.portal("http://www.learning-portal.example/") + "delearn/exam.entrance.f?";
        String pkArrgeEnd = "&ck=";
        // Example: pkid 42 with ck "abc" gives the base followed by
        // "delearn/exam.entrance.f?pk_arrange=42&ck=abc".
        String url = h5Url.concat("pk_arrange=").concat("" + pkid).concat(pkArrgeEnd).concat(ck);
        // Request code 100 is the one onActivityResult matches.
        H5Activity.startForResult(this, url, false, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 100, whatever its resultCode or data, triggers the helper's
        // server request.
        if (requestCode == 100) {
            OldExamBackRequestServerHelper.requestServerByExam();
        }
    }

}
