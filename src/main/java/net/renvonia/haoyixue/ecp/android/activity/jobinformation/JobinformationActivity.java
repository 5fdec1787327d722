/*
 * Shows a person's profile header and the course list for one job level. initData reads the person
 * details plus pkid and type from the launching Intent and fills the header, then loadData creates
 * the presenter and asks it for courses. The presenter answers through showloading, hideloading,
 * showDataSuccess or showErroMessage. Tapping a course opens KnowledgeDetailedActivity with that
 * course's pkid, and the presenter's view reference is dropped in onDestroy.
 */
package net.renvonia.haoyixue.ecp.android.activity.jobinformation;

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
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeDetailedActivity;
import net.renvonia.haoyixue.ecp.android.adapter.JobCourseAdapter;
import net.renvonia.haoyixue.ecp.android.bean.JobinforBean;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.widget.CircularImageView;

public class JobinformationActivity extends BaseActivity implements JobinformationContract.View {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.insertGroupuser)
    TextView insertGroupuser;
    @BindView(R.id.img_head)
    CircularImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_specialty)
    TextView tvSpecialty;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.recycler_job_information)
    RecyclerView recyclerJobInformation;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    JobinformationPresenter presenter;

    /**
     * pkid and type are set by initData and must hold the Intent values before loadData sends them
     * to the presenter; both default to 0 when the extra is absent.
     */
    int pkid;
    int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_job_information);
        // Binding has to come before initData, because initData writes into the bound views.
        ButterKnife.bind(this);
        // initData runs first so that pkid and type are filled when loadData reads them.
        initData();
        loadData();
    }


    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        finish();
    }

    void loadData() {
        presenter = new JobinformationPresenter(this);
        // The third argument goes to the model unchanged as its page parameter.
        presenter.getCourseList(type, pkid, "1.50");

    }

    /**
     * 显示加载
     */
    @Override
    public void showloading() {
        showMask();
    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideloading() {
        hideMask();
    }

    @Override
    public void showErroMessage(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    public void showDataSuccess(JobinforBean result) {
        JobinforBean.DataBean data = result.getData();
        List<JobinforBean.DataBean.RecordListBean> recordList = data.getRecordList();
        // A fresh layout manager and adapter are set on every successful response, replacing any
        // list shown earlier.
        recyclerJobInformation.setLayoutManager(new LinearLayoutManager(this));
        JobCourseAdapter jobCourseAdapter = new JobCourseAdapter(this, recordList);
        recyclerJobInformation.setAdapter(jobCourseAdapter);

        // tvTag is shown only when the server returned no records; for example, an empty
        // recordList makes it VISIBLE while the RecyclerView shows nothing.
        if (recordList.size() == 0) {
            tvTag.setVisibility(View.VISIBLE);
        } else {
            tvTag.setVisibility(View.GONE);
        }

        jobCourseAdapter.setOnItemClickListener(new JobCourseAdapter.OnItemClickListener() {
            @Override
            public void itemClick(JobinforBean.DataBean.RecordListBean catalog) {
                KnowledgeDetailedActivity.start(JobinformationActivity.this, catalog.getPkid());
            }
        });

    }


    /**
     * 初始化数据
     */
    void initData() {
        Intent intent = getIntent();
        // JobpromoteActivity puts these two extras as ints from the chosen level row and the
        // person's job type.
        pkid = intent.getIntExtra("pkid", 0);
        type = intent.getIntExtra("type", 0);
        String img_url = intent.getStringExtra("img");
        String titlestring = intent.getStringExtra("title");
        String username = intent.getStringExtra("user_name");
        String proname = intent.getStringExtra("pro_name");
        String jobname = intent.getStringExtra("job_name");
        String workname = intent.getStringExtra("work_name");
        String workcode = intent.getStringExtra("work_code");
        title.setText(titlestring + "课程");
        tvName.setText(username);
        tvSpecialty.setText("专业：" + proname);
        tvJob.setText("职业：" + jobname);
        // With work name Welder and work code A1 the label reads 工种：Welder[A1]; with a null or
        // empty code the bracketed part is left out.
        if (workcode == null || workcode.equals("")) {
            tvClassify.setText("工种：" + workname);
        } else {
            tvClassify.setText("工种：" + workname + "[" + workcode + "]");
        }

        // The avatar is loaded into the circular image view, with avartar_male_ss passed as the
        // default image resource.
        ImageLoaderUtils.loadCircleImageIntoCircle(this, img_url, R.drawable.avartar_male_ss, imgHead);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before loadData has assigned the presenter.
        if (presenter != null) {
            presenter.detach();
        }
    }
}
