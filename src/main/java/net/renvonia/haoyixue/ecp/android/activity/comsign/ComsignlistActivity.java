/*
 * Shows the sign applies of one workshop, chosen by the pkid intent extra, and lets the user
 * approve or reject pending ones. It binds views with ButterKnife, creates a ComsignPresenter in
 * init and loads the list at once; tapping tv_examss reloads it. Each successful approve or reject
 * toasts and reloads, so the list shows the new state. The presenter is detached in onDestroy.
 */
package net.renvonia.haoyixue.ecp.android.activity.comsign;

import android.app.Dialog;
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
import net.renvonia.haoyixue.ecp.android.adapter.ComsignListAdapter;
import net.renvonia.haoyixue.ecp.android.bean.ComSignBean;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class ComsignlistActivity extends BaseActivity implements ComsignContract.View {


    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.recyclerExam)
    RecyclerView recyclerExam;
    @BindView(R.id.tv_examss)
    TextView tvExamss;
    ComsignPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_list);
        ButterKnife.bind(this);
        // init runs after ButterKnife.bind because it writes to the bound title view and the
        // presenter must exist before any click handler calls it.
        init();
    }

    @OnClick({R.id.btnBack, R.id.tv_examss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;

            case R.id.tv_examss:
                // Reloads with the same pkid extra; a missing extra yields 0.
                presenter.getData(getIntent().getIntExtra("pkid",0));
                break;
        }
    }

    private void init() {
        title.setText("补签申请");
        presenter = new ComsignPresenter(this);
        presenter.getData(getIntent().getIntExtra("pkid",0));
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

    @Override
    public void showSuccessData(ComSignBean result) {
        // Each load installs a fresh layout manager and adapter built from result.getData(), so a
        // reload redraws the whole list.
        recyclerExam.setLayoutManager(new LinearLayoutManager(this));
        ComsignListAdapter adapter = new ComsignListAdapter(this, result.getData());
        recyclerExam.setAdapter(adapter);
        adapter.setOnItemClicks(new ComsignListAdapter.OnItemClicks() {
            @Override
            public void onclick(ComSignBean.DataBean data) {
                // Only applies with state 0 open the dialog; taps on others do nothing. Confirm
                // sends state 1 and cancel sends state 2, both for the tapped apply's pkid.
                if (data.getApply_state() == 0) {
                    DialogUtil.showChooseDialoges(ComsignlistActivity.this, "是否通过？", new DialogUtil.ClickListener() {
                        @Override
                        public void confirm(Dialog dialog) {
                            dialog.dismiss();
                            presenter.approve(data.getPkid(), 1);
                        }

                        @Override
                        public void cancel(Dialog dialog) {
                            // Cancel does more than close the dialog: it rejects the apply.
                            dialog.dismiss();
                            presenter.approve(data.getPkid(), 2);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void showSuccessMessage(String message) {
        ToastUtil.showMessage(message);
        // Reloading after a successful approve or reject refreshes the states shown in the list.
        presenter.getData(getIntent().getIntExtra("pkid",0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }
}
