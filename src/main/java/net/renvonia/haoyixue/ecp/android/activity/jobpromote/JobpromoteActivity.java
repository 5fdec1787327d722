/*
 * Shows a person's skill-promotion page: a profile header and a list of job levels. onCreate calls
 * requestMemoryToServer from the base activity, then initData creates the presenter and starts
 * loading, and the presenter answers through showloading, hideloading, showLodaData or
 * showErroMessage. showLodaData fills the header, picks the starting level with getCodeId and
 * wires each level row to open JobinformationActivity with the person's details as Intent extras.
 */
package net.renvonia.haoyixue.ecp.android.activity.jobpromote;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.activity.jobinformation.JobinformationActivity;
import net.renvonia.haoyixue.ecp.android.adapter.JobLevelAdapter;
import net.renvonia.haoyixue.ecp.android.bean.JobBean;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class JobpromoteActivity extends BaseActivity implements JobpromoteContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.insertGroupuser)
    TextView insertGroupuser;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_specialty)
    TextView tvSpecialty;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.recycler_joblevel)
    RecyclerView recyclerJoblevel;
    @BindView(R.id.linear01)
    LinearLayout linear01;
    @BindView(R.id.relative02)
    RelativeLayout relative02;

    private JobpromotePresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobpro);
        ButterKnife.bind(this);
        requestMemoryToServer(0L, "", "技能晋升", "123");
        initData();
    }

    public void initData() {

        presenter = new JobpromotePresenter(this);
        presenter.loadData();
        // Setting the layout manager after the request starts still comes before the adapter,
        // because the response is delivered through the main-thread scheduler after this method
        // has returned.
        recyclerJoblevel.setLayoutManager(new LinearLayoutManager(this));

    }

    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        finish();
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
    public void showLodaData(JobBean result) {
        JobBean.DataBean data = result.getData();
        JobBean.DataBean.PersonInfoBean personInfo = data.getPersonInfo();
        // linear01 follows personInfo and relative02 follows levels; each is hidden when its part
        // of the response is missing or empty.
        if (personInfo == null) {
            linear01.setVisibility(View.GONE);
        } else {
            linear01.setVisibility(View.VISIBLE);
        }
        List<JobBean.DataBean.LevelsBean> levels = data.getLevels();

        if (levels == null || levels.size() == 0) {
            relative02.setVisibility(View.GONE);
        } else {
            relative02.setVisibility(View.VISIBLE);
        }

        // Without personInfo there is nothing to label or link, so the header texts and the
        // adapter are left unset; for example, levels present with personInfo null leaves
        // relative02 visible but gives the RecyclerView no adapter.
        if (personInfo == null) {
            return;
        }

        tvName.setText(personInfo.getPsnname());
        ImageLoaderUtils.loadCircleImageIntoCircle(this,personInfo.getImg_url(), R.drawable.avartar_male_ss,imgHead);
        tvSpecialty.setText("专业：" + personInfo.getPro_name());
        tvJob.setText("职业：" + personInfo.getJob_name());
        if (personInfo.getWork_code() == null || personInfo.getWork_code().equals("")) {
            tvClassify.setText("工种：" + personInfo.getWork_name());
        } else {
            tvClassify.setText("工种：" + personInfo.getWork_name() + "[" + personInfo.getWork_code() + "]");
        }

        if (levels == null) {
            return;
        }

        String job_level_id = personInfo.getJob_level_id();
        //初始化这个开始的Position
        int codeId = getCodeId(job_level_id, levels);

        JobLevelAdapter jobLevelAdapter = new JobLevelAdapter(levels, this, codeId);
        recyclerJoblevel.setAdapter(jobLevelAdapter);

        // Each click builds the Intent from the personInfo captured when the adapter was set, plus
        // the row's own pkid and title.
        jobLevelAdapter.setonItemClickLisner(new JobLevelAdapter.OnitemClickLisnter() {
            @Override
            public void onclick(int pkid, String title) {
                Intent it = new Intent(JobpromoteActivity.this, JobinformationActivity.class);
                it.putExtra("img", personInfo.getImg_url());
                it.putExtra("user_name", personInfo.getPsnname());
                it.putExtra("pro_name", personInfo.getPro_name());
                it.putExtra("job_name", personInfo.getJob_name());
                it.putExtra("work_name", personInfo.getWork_name());
                it.putExtra("work_code", personInfo.getWork_code());
                it.putExtra("pkid", pkid);
                // JobinformationActivity reads pkid and type with getIntExtra and a default of 0,
                // so these extras are expected as ints.
                it.putExtra("type", personInfo.getPk_jobtypepro());
                // The row title becomes the heading on JobinformationActivity, with a fixed suffix
                // appended there.
                it.putExtra("title", title);
                JobpromoteActivity.this.startActivity(it);
            }
        });

    }

    @Override
    public void showErroMessage(String message) {
        ToastUtil.showMessage( message );
        // On error both sections are hidden, so the page shows neither the header nor the level
        // list.
        linear01.setVisibility(View.GONE);
        relative02.setVisibility(View.GONE);
    }

    /**
     * 获取这个开始的位置
     */
    public int getCodeId(String levelid, List<JobBean.DataBean.LevelsBean> list) {
        // Starting at 1 makes an unmatched or empty list return 1. The loop does not stop at a
        // match, so the last match wins; with levels A at seq 1 and B at seq 2 and levelid B, the
        // result is 2.
        int codeid = 1;
        for (JobBean.DataBean.LevelsBean levelbean : list) {
            if (levelbean.getCode_id().equals(levelid)) {
                codeid = levelbean.getSeq();
            }
        }

        return codeid;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before initData has assigned the presenter.
        if (presenter != null) {
            presenter.detach();
        }
    }
}
