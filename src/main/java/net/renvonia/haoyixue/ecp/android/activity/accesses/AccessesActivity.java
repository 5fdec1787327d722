/*
 * Shows the list returned by the presenter in a recycler view and opens the information screen for
 * a tapped row. On creation it binds views, sets the title from the launching intent's "title"
 * extra and asks a new AccessesPresenter to load. The presenter then calls back into showloading,
 * hideloading, showData or showErrorMessage. Coming back from the information screen started with
 * request code 100 triggers a fresh load. onDestroy detaches the presenter so late responses are
 * dropped.
 */
package net.renvonia.haoyixue.ecp.android.activity.accesses;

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
import net.renvonia.haoyixue.ecp.android.activity.accessesinformation.AccessesInformationActivity;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.AccessesListesAdapter;
import net.renvonia.haoyixue.ecp.android.bean.AssessesBean;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class AccessesActivity extends BaseActivity implements AccessesContract.View {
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

    /**
     * Assigned in initData, so every callback and onDestroy assume onCreate has already run.
     */
    AccessesContract.Presenter presenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_list);
        ButterKnife.bind(this);
        initData();
    }
    private void initData() {
        title.setText(getIntent().getStringExtra("title"));
        // The shared list layout's header button reloads on the other list screens; this screen
        // gives it no action, so it is hidden.
        findViewById(R.id.tv_examss).setVisibility(View.GONE);
        presenter = new AccessesPresenter(this);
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
    public void showData(AssessesBean result) {
        List<AssessesBean.DataBean> data = result.getData();
        Log.e("asses",data.size()+"-------------");
        // The layout manager and adapter are replaced on every load, so a reload after returning
        // rebuilds the list from scratch instead of updating the old adapter.
        recyclerExam.setLayoutManager(new LinearLayoutManager(this));
        AccessesListesAdapter adapter = new AccessesListesAdapter(AccessesActivity.this,data,0);
        recyclerExam.setAdapter(adapter);
        adapter.setOnItemClickListener(new AccessesListesAdapter.ItemClickListener() {
            @Override
            public void onClick(int pkid,String title) {
                Intent it = new Intent(AccessesActivity.this, AccessesInformationActivity.class);
                it.putExtra("pkid",pkid);
                it.putExtra("title",title);
                // Request code 100 is the value onActivityResult compares against to decide
                // whether to reload.
                startActivityForResult(it,100);
            }
        });

    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the presenter's view makes pending network callbacks return early instead of
        // touching a destroyed activity.
        presenter.detach();
    }

    @OnClick({R.id.btnBack, R.id.edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            // The edit view is wired for clicks but has no action on this screen.
            case R.id.edit:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return from the launched screen, including pressing
        // back, reloads the list.
        if (requestCode == 100){
            presenter.getData();
        }
    }
}
