/*
 * Menu of learn-score ranking lists, built from three hard-coded JobTypeBean.DataBean entries and
 * shown through JobTypeAdapter in a vertical RecyclerView. The screen title comes from the
 * intent's "title" extra. A tap on an item is routed by its code_name: the first two labels open
 * LearnScoreJumpListActivity with type 0 or 1, and the third opens SquarterListAcitivity.
 */
package net.renvonia.haoyixue.ecp.android.activity.jumplist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.JobTypeAdapter;
import net.renvonia.haoyixue.ecp.android.bean.JobTypeBean;

public class LearnScoreListActivity extends BaseActivity {
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.recycler_live)
    RecyclerView recyclerLive;
    JobTypeAdapter jobTypeAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_jobtype);
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        title.setText(getIntent().getStringExtra("title"));
        recyclerLive.setLayoutManager(new LinearLayoutManager(this));
        List<JobTypeBean.DataBean> list = getList();
        jobTypeAdapter = new JobTypeAdapter(this, list);
        recyclerLive.setAdapter(jobTypeAdapter);
        jobTypeAdapter.setListener(new JobTypeAdapter.ItemClickListener() {
            @Override
            public void onclick(JobTypeBean.DataBean jobtype) {
                // Routing matches on the exact label text set in getList, so a label changed there
                // must be changed here too; a name that matches nothing does nothing.
                if (jobtype.getCode_name().equals("本单位学员排名")) {
                    Intent it = new Intent(LearnScoreListActivity.this, LearnScoreJumpListActivity.class);
                    // Type 0 and type 1 select which ranking LearnScoreJumpListActivity passes to
                    // all of its fragments.
                    it.putExtra("type", 0);
                    startActivity(it);
                } else if (jobtype.getCode_name().equals("学院百强榜单")) {
                    Intent it = new Intent(LearnScoreListActivity.this, LearnScoreJumpListActivity.class);
                    it.putExtra("type", 1);
                    startActivity(it);
                } else if (jobtype.getCode_name().equals("学院各单位季度排名")) {
                    Intent it = new Intent(LearnScoreListActivity.this, SquarterListAcitivity.class);
                    startActivity(it);
                }
            }
        });

    }

    /**
     * Each entry has children_count 0 and a display name; the order of the adds sets the menu
     * order.
     */
    private List<JobTypeBean.DataBean> getList() {
        List<JobTypeBean.DataBean> list = new ArrayList<>();
        JobTypeBean.DataBean bean1 = new JobTypeBean.DataBean();
        JobTypeBean.DataBean bean2 = new JobTypeBean.DataBean();
        JobTypeBean.DataBean bean3 = new JobTypeBean.DataBean();
        bean1.setChildren_count(0);
        bean1.setCode_name("本单位学员排名");
        bean2.setChildren_count(0);
        bean2.setCode_name("学院百强榜单");
        bean3.setChildren_count(0);
        bean3.setCode_name("学院各单位季度排名");
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        return list;
    }


    /**
     * Only the back button is bound here, and it closes this screen.
     */
    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        finish();
    }
}
