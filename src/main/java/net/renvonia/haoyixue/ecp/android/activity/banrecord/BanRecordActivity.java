/*
 * Shows a list of ban records that a presenter fetches, with a back button and a refresh control.
 * onCreate inflates the layout, binds the views with ButterKnife and creates the presenter, which
 * starts a request right away. The presenter then calls back into showloading, hideloading,
 * showData or showErrorToast on the main thread. The refresh control repeats the request, and
 * onDestroy detaches the presenter so that late responses are ignored.
 */
package net.renvonia.haoyixue.ecp.android.activity.banrecord;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.BanRecordAdapter;
import net.renvonia.haoyixue.ecp.android.bean.BanRecordBean;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class BanRecordActivity extends BaseActivity implements BanRecordContract.View {


    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.recycler_banrecord)
    RecyclerView recyclerBanrecord;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    private BanRecordPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banrecord);
        // Binding must come after setContentView because the bound views are looked up in the
        // inflated layout. initData runs after binding so the recycler exists before any result
        // arrives.
        ButterKnife.bind(this);
        initData();
    }


    @OnClick({R.id.btnBack, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.tv_refresh:
                // Every tap starts another request and shows the loading mask again. Requests
                // already running are left as they are.
                presenter.getData();
                break;
        }
    }

    private void initData() {
        presenter = new BanRecordPresenter(this);
        presenter.getData();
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
    public void showData(BanRecordBean result) {
        // A new layout manager and adapter are installed for every result, so each refresh
        // replaces the whole list instead of updating it in place.
        recyclerBanrecord.setLayoutManager(new LinearLayoutManager(this));
        recyclerBanrecord.setAdapter(new BanRecordAdapter(this, result.getData()));
    }

    @Override
    public void showErrorToast(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Clearing the presenter's view reference lets callbacks that arrive after the
            // activity is gone return early without touching destroyed views.
            presenter.detach();
        }
    }
}
