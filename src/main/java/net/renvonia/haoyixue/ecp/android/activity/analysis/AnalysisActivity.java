/*
 * Shows summary figures for a workshop (member count, attendance rate, average and total study
 * minutes) and a list of scheduled exams. onCreate binds the views, reads the intent extras and
 * asks AnalysisPresenter to load data. The presenter then calls back showloading, hideloading, and
 * either showSuccess or showErrorMessage. showSuccess stores the payload, which the attendance tap
 * handler reads later, and wires the exam list so a tap opens ExamManageActivity. onDestroy
 * detaches the presenter so a late response never reaches the finished screen.
 */
package net.renvonia.haoyixue.ecp.android.activity.analysis;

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

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.attendance.AttendanceActivity;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.activity.exammanage.ExamManageActivity;
import net.renvonia.haoyixue.ecp.android.adapter.AnalysisAdapter;
import net.renvonia.haoyixue.ecp.android.bean.AnalysisBean;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class AnalysisActivity extends BaseActivity implements AnalysisContract.View {


    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_usercount)
    TextView tvUsercount;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.tv_complete)
    TextView complete;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;

    AnalysisPresenter presenter;
    /**
     * Set only by showSuccess, so it is null until the first successful load; the attendance tap
     * checks this before reading it.
     */
    AnalysisBean.DataBean data;
    /**
     * Read from the "pk_chatroom" extra and only forwarded to AttendanceActivity as "pkid"; the
     * request itself is keyed by pk_workshop.
     */
    int pkid;
    int pk_workshop;
    /**
     * Chooses the branch in the exam click handler: at 0 the user must be admin or manager, and
     * any other value opens the exam directly.
     */
    private int quanxian;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analysis);
        ButterKnife.bind(this);
        initdata();
    }

    private void initdata() {
        // Both extras default to 0 when missing, in which case the request is sent with key 0.
        pkid = getIntent().getIntExtra("pk_chatroom", 0);
        pk_workshop = getIntent().getIntExtra("pk_workshop", 0);
        quanxian = getIntent().getIntExtra("quanxian", 0);
        presenter = new AnalysisPresenter(this);
        presenter.getdata(pk_workshop);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's view reference; a response arriving after this is dropped by the
        // presenter's null check.
        presenter.detach();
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
    public void showSuccess(AnalysisBean result) {
        data = result.getData();
        tvUsercount.setText("总人数：" + data.getChatmembers());
        // Attendance is a fraction turned into a whole percent by truncating, e.g. 0.876 becomes
        // 87.6, then 87, shown as 87%.
        tv01.setText("出勤率\n" + ((int) (data.getAttendance() * 100)) + "%");
        tv02.setText("平均学时\n" + data.getAvgCourseLength() + "分钟");
        tv03.setText("总学时\n" + data.getCourseLength() + "分钟");
        // The same list object feeds the adapter and is captured by the click listener, so an
        // adapter position indexes the exam that was tapped.
        List<AnalysisBean.DataBean.SchedultExamBean> schedultExam = data.getSchedultExam();
        AnalysisAdapter adapter = new AnalysisAdapter(this, schedultExam);
        recyclerList.setLayoutManager(new LinearLayoutManager(this));
        recyclerList.setAdapter(adapter);
        adapter.setOnitemclick(new AnalysisAdapter.onItemClick() {
            @Override
            public void onclick(int postion) {
                if (quanxian == 0) {
                    // Role flags are read from SharedPreferencesUtil on every tap, so a change to
                    // the stored role takes effect without reloading the screen.
                    if (SharedPreferencesUtil.ifAdmin(AnalysisActivity.this) || SharedPreferencesUtil.ifManager(AnalysisActivity.this)) {
                        Intent it = new Intent(AnalysisActivity.this, ExamManageActivity.class);
                        // Both branches send identical extras: type 0, the paper key, the
                        // arrangement key as exam_id and the arrangement name.
                        it.putExtra("type", 0);
                        it.putExtra("pk_paper", schedultExam.get(postion).getPk_paper());
                        it.putExtra("exam_id", schedultExam.get(postion).getPk_arrange());
                        it.putExtra("exam_name", schedultExam.get(postion).getArrange_name());
                        startActivity(it);
                    } else {
                        ToastUtil.showMessage("没有权限");
                    }
                } else {
                    Intent it = new Intent(AnalysisActivity.this, ExamManageActivity.class);
                    it.putExtra("type", 0);
                    it.putExtra("pk_paper", schedultExam.get(postion).getPk_paper());
                    it.putExtra("exam_id", schedultExam.get(postion).getPk_arrange());
                    it.putExtra("exam_name", schedultExam.get(postion).getArrange_name());
                    startActivity(it);
                }

            }
        });
    }

    @OnClick({R.id.btnBack, R.id.tv_01})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.btnBack) {
            finish();
        } else if (i == R.id.tv_01 && data != null) {//出勤率
            Intent it = new Intent(this, AttendanceActivity.class);
            // AttendanceActivity gets the raw fraction rather than the truncated percent, plus
            // both keys, and derives its own header from them.
            it.putExtra("pkid", pkid);
            it.putExtra("attend", data.getAttendance());
            it.putExtra("pk_workshop", pk_workshop);
            startActivity(it);
        }
    }
}
