/*
 * Shows the signed-in person's task book. It reads the cached home data for the person's name and
 * pkid, then asks TaskBookPresenter to fetch that person's task book. The presenter drives the
 * loading mask and reports back through the TaskBookContract.View callbacks, which render either
 * the task panel or a refresh prompt. The refresh view re-issues the same request with the stored
 * pkid. onDestroy detaches the presenter from this activity.
 */
package net.renvonia.haoyixue.ecp.android.activity.taskbook;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.bean.Home;
import net.renvonia.haoyixue.ecp.android.bean.TaskBookBean;
import net.renvonia.haoyixue.ecp.android.utils.DoubleTrans;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.utils.Utils;

public class TaskBookActivity extends BaseActivity implements TaskBookContract.View {


    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.tv_names)
    TextView tvNames;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_point_end)
    TextView tvPointEnd;
    @BindView(R.id.tv_point_current)
    TextView tvPointCurrent;
    @BindView(R.id.tv_taskcontent)
    WebView tvTaskContent;
    @BindView(R.id.linear_task)
    LinearLayout linearTask;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    private TaskBookPresenter presenter;
    /**
     * These defaults hold only until init() overwrites both from the cached home data; pkid is the
     * key sent on every fetch, refreshes included.
     */
    private String userName = "用户";
    private  int pkid =1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taskbook);
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // layout that call inflates.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Assumes home data with a person in it was cached earlier, since each step of this chain
        // is dereferenced without a null check.
        Home homeData = SharedPreferencesUtil.getHomeData(TaskBookActivity.this);
        userName = homeData.getData().getPerson().getPsnname();
        pkid = homeData.getData().getPerson().getPkid();
        tvNames.setText(userName);
        presenter = new TaskBookPresenter(this);
        // The fetch starts at once, and its outcome comes back later through showSuccess or
        // showErrorMessage.
        presenter.getTaskBookByOwer(pkid);
    }

    @Override
    public void showloading() {
        showMask();
    }

    @Override
    public void hideloading() {
        hideMask();
    }

    @Override
    public void showSuccess(TaskBookBean result) {
        TaskBookBean.DataBean data = result.getData();
        // A response whose data is null hides the task panel and shows the refresh view instead,
        // so the user can retry.
        if (data != null) {
            linearTask.setVisibility(View.VISIBLE);
            tvRefresh.setVisibility(View.GONE);
            tvYear.setText(data.getTask_year());
            // Both scores are formatted through DoubleTrans.doubleTrans before display, rather
            // than shown as raw doubles.
            tvPointEnd.setText(DoubleTrans.doubleTrans(data.getScore()));
            // The task content goes into the WebView through Utils.setContent instead of setText.
            Utils.setContent(data.getContent(), tvTaskContent);
            tvPointCurrent.setText(DoubleTrans.doubleTrans(data.getCurrent_score()));
        } else {
            linearTask.setVisibility(View.GONE);
            tvRefresh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detach the presenter no longer holds a reference to this activity.
        presenter.detach();
    }

    @OnClick({R.id.btnBack, R.id.tv_refresh})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;

            // A retry reuses the pkid read in init(), so it asks for the same person's task book.
            case R.id.tv_refresh:
                presenter.getTaskBookByOwer(pkid);
                break;
        }
    }


}
