/*
 * Shows the user's certificates in two three-column grids, one for the necessary list and one for
 * the not-necessary list. onCreate binds the views, then creates MyCertificatePresenter and asks
 * it for data. The presenter calls back showloading, hideloading, and then either showData or
 * showErrorToast. showData reveals both sections and gives each list a fresh layout manager and
 * adapter. onDestroy detaches the presenter so that late network replies do not touch the closed
 * screen.
 */
package net.renvonia.haoyixue.ecp.android.activity.mycertificate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.MyCerNecessaryAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.MyCerNotnecessaryAdapter;
import net.renvonia.haoyixue.ecp.android.bean.MyCertificatesBean;
import net.renvonia.haoyixue.ecp.android.manager.NoAllowScrollRecycleGridManager;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class MyCertificateActivity extends BaseActivity implements MyCertificateContract.View {

    @BindView(R.id.recycler_certificate1)
    RecyclerView recyclerCertificate1;
    @BindView(R.id.recycler_certificate2)
    RecyclerView recyclerCertificate2;
    @BindView(R.id.relative01)
    RelativeLayout relative01;
    @BindView(R.id.relative02)
    RelativeLayout relative02;

    private MyCertificatePresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycertificate);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        presenter = new MyCertificatePresenter(this);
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
    public void showErrorToast(String message) {
        ToastUtil.showMessage(message);
    }

    /**
     * The two sections are made visible only here, so after an error they keep whatever visibility
     * the layout gave them.
     */
    @Override
    public void showData(MyCertificatesBean result) {
        relative01.setVisibility(View.VISIBLE);
        relative02.setVisibility(View.VISIBLE);
        MyCertificatesBean.DataBean data = result.getData();
        List<MyCertificatesBean.DataBean.NecessaryBean> necessary = data.getNecessary();
        List<MyCertificatesBean.DataBean.NotNecessaryBean> notNecessary = data.getNotNecessary();
        // Each RecyclerView gets its own NoAllowScrollRecycleGridManager with span count 3,
        // because a layout manager can be attached to only one RecyclerView at a time.
        NoAllowScrollRecycleGridManager mylayout1 = new NoAllowScrollRecycleGridManager(MyCertificateActivity.this, 3);
        NoAllowScrollRecycleGridManager mylayout2 = new NoAllowScrollRecycleGridManager(MyCertificateActivity.this, 3);
        recyclerCertificate1.setLayoutManager(mylayout1);
        recyclerCertificate2.setLayoutManager(mylayout2);
        // New adapters are built on every call, so a repeated showData replaces the lists rather
        // than appending to them.
        recyclerCertificate1.setAdapter(new MyCerNecessaryAdapter(necessary, MyCertificateActivity.this));
        recyclerCertificate2.setAdapter(new MyCerNotnecessaryAdapter(notNecessary, MyCertificateActivity.this));
    }

    @OnClick({R.id.btnBack, R.id.complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.complete:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check keeps onDestroy from failing if onCreate ended before init created the
        // presenter.
        if (presenter != null) {
            presenter.detach();
        }
    }
}
