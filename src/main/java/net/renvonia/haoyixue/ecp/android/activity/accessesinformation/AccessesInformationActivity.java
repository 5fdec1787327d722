/*
 * Shows the entries for one item identified by the pkid extra, lets each entry be scored, and
 * submits the whole item. The presenter loads the entries on creation. A score chosen in an
 * adapter row goes straight to DoAsses. The edit button, relabelled as a submit action, calls
 * submit with the same pkid. A successful submit finishes the screen, and the list screen then
 * reloads through its request-code-100 handler.
 */
package net.renvonia.haoyixue.ecp.android.activity.accessesinformation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.AccessesInformationAdapter;
import net.renvonia.haoyixue.ecp.android.bean.AssessesInformationBean;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class AccessesInformationActivity extends BaseActivity implements AccessesInformationContract.View {
    @BindView(R.id.tvExamss)
    TextView tvExamss;
    @BindView(R.id.recyclerExam)
    RecyclerView recyclerExam;
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.title)
    TextView title;

    AccessesInformationContract.Presenter presenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accessesinformation);
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        title.setText(getIntent().getStringExtra("title"));
        // Made visible and relabelled here so that, on this screen only, the shared edit view acts
        // as the submit button.
        edit.setVisibility(View.VISIBLE);
        edit.setText("提交");
        presenter = new AccessesInformationPresenter(this);
        Log.e("pkidss",getIntent().getIntExtra("pkid",0)+"-------------information");
        // A missing pkid extra falls back to 0, and that 0 is still sent to the server.
        presenter.getData(getIntent().getIntExtra("pkid",0));
    }

    @OnClick({R.id.btnBack, R.id.edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.edit:
                // pkid is re-read from the intent rather than stored in a field, so it gets the
                // same default of 0 if absent.
                presenter.submit(getIntent().getIntExtra("pkid",0));
                break;
        }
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
    public void showData(AssessesInformationBean result) {
        final List<AssessesInformationBean.DataBean> data = result.getData();
        Log.e("asses",data.size()+"-------------information");
        recyclerExam.setLayoutManager(new LinearLayoutManager(this));
        AccessesInformationAdapter adapter = new AccessesInformationAdapter(AccessesInformationActivity.this,data,0);
        recyclerExam.setAdapter(adapter);
        adapter.setOnItemClickListener(new AccessesInformationAdapter.ItemClickListener() {
            @Override
            public void onClick(int pkid, int mycheckscore) {
                Log.e("asses",mycheckscore+"-------------information" +pkid);
                // Each score is sent as soon as the row reports it; nothing is collected locally
                // before submit.
                presenter.DoAsses(pkid,mycheckscore);
            }
        });

    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    public void showSubmitSuccess() {
        new Intent();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching makes in-flight load, score or submit callbacks return without touching the
        // destroyed screen.
        presenter.detach();
    }


}
