/*
 * Shows the training courses of one workshop as a list, fetches them through the presenter, and
 * reloads the list whenever the user comes back from a course page. The workshop id arrives as an
 * intent extra and is read once in init. It is then reused for every fetch and passed on to the
 * detail screen. Loading, errors and results come back through the View callbacks.
 */
package net.renvonia.haoyixue.ecp.android.activity.courseslist;

import android.content.Intent;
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
import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeDetailedActivity;
import net.renvonia.haoyixue.ecp.android.adapter.MyCourseHistoryAdapter;
import net.renvonia.haoyixue.ecp.android.bean.CoursesListBean;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class CoursesListActivity extends BaseActivity implements CoursesListContract.View {

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.tv_examss)
    TextView tvExamss;
    @BindView(R.id.recycler_exam)
    RecyclerView recyclerExam;
    @BindView(R.id.title)
    TextView title;

    CoursesListContract.Presenter presenter;

    private MyCourseHistoryAdapter adapter;

    /**
     * Workshop id taken from the launching intent; if the extra is absent it stays 0, and 0 is
     * sent to the server as is.
     */
    private int pk_workshop = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_list);
        ButterKnife.bind(this);
        init();
    }

    @OnClick({R.id.btnBack, R.id.tv_examss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.tv_examss:
                // Re-runs the same fetch for the current workshop, and the result replaces the
                // list.
                presenter.getData(pk_workshop);
                break;
        }
    }

    private void init() {
        title.setText("培训课程");
        // The presenter must exist before the first getData call below; it is created here and
        // holds this activity as its view.
        presenter = new CoursesListPresenter(this);
        pk_workshop = getIntent().getIntExtra("pk_workshop", 0);
        presenter.getData(pk_workshop);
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
    public void showErrorMessage(String message) {
        ToastUtil.showMessage(message);
    }


    @Override
    public void showData(CoursesListBean result) {
        // A new adapter and layout manager are built for every result, so each reload replaces the
        // whole list rather than updating it.
        adapter = new MyCourseHistoryAdapter(this, result.getData());
        recyclerExam.setLayoutManager(new LinearLayoutManager(this));
        recyclerExam.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyCourseHistoryAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int pkid, boolean appraise) {
                Intent intent = new Intent(CoursesListActivity.this, KnowledgeDetailedActivity.class);
                intent.putExtra("pk_course", pkid);
                intent.putExtra("pk_workshop", pk_workshop);
                // Request code 123 is matched in onActivityResult to trigger a refresh.
                startActivityForResult(intent, 123);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 123 refreshes the list, whatever the result code, so changes made
        // on the detail screen show up here.
        if (requestCode == 123){
            presenter.getData(pk_workshop);
        }
    }
}
