/*
 * Lets the user pick a job position by walking a category tree fetched level by level from the
 * server. The activity keeps a stack of the category codes it has entered, in `listcode`, and
 * `position` indexes its top. Each level is loaded through `MyJobTypePresent.getData`, and the
 * presenter draws the result back through `showSuccess`. Choosing a leaf asks for confirmation and
 * calls `updatejobtype`. On success, `showUpdateSuccess` returns the chosen code and name to the
 * caller and closes the screen.
 */
package net.renvonia.haoyixue.ecp.android.activity.myjobtype;

import android.app.Dialog;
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

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.JobTypeAdapter;
import net.renvonia.haoyixue.ecp.android.bean.JobTypeBean;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

/**
 * 完善岗位信息
 */

public class MyJobTypeActivity extends BaseActivity implements MyJobTypeContract.View {
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.recycler_live)
    RecyclerView recyclerLive;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    MyJobTypePresent present;
    /**
     * Stack of category codes entered so far, from the top level down. It always has `position +
     * 1` entries.
     */
    List<String> listcode = new ArrayList<>();
    /**
     * Index of the top of `listcode`, or -1 while the top level is shown.
     */
    int position = -1;//点了第几条标签详情

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_jobtype);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        present = new MyJobTypePresent(this);
        // A null parent code asks for the top level of the tree.
        present.getData(null);
    }


    @OnClick({R.id.btnBack, R.id.edit, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                // Back pops one level rather than closing while inside a category. Example: after
                // entering A and then B, the stack is [A, B] and position is 1. Back removes B,
                // sets position to 0 and reloads A. A second back empties the stack, sets position
                // to -1 and reloads the top level. A third back finishes.
                if (position >= 0) {
                    listcode.remove(position);
                    position--;
                    if(position==-1){
                        present.getData(null);
                    }else {
                        present.getData(listcode.get(position));
                    }

                } else {
                    finish();
                }
                break;
            case R.id.tv_refresh:
                listcode.clear();
                position = -1;
                present.getData(null);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        present.detach();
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
    public void showSuccess(JobTypeBean result) {
        // Called once per loaded level; the list and the click handler are rebuilt from scratch
        // each time.
        final List<JobTypeBean.DataBean> data = result.getData();

        recyclerLive.setLayoutManager(new LinearLayoutManager(this));
        JobTypeAdapter jobTypeAdapter = new JobTypeAdapter(this, data);
        recyclerLive.setAdapter(jobTypeAdapter);
        jobTypeAdapter.setListener(new JobTypeAdapter.ItemClickListener() {
            @Override
            public void onclick(final JobTypeBean.DataBean dataBean) {
                Log.e("jobtype",dataBean.getCode_id());
                // A non-zero child count marks a category: its code is pushed so back can return
                // to it. A zero count marks a selectable position.
                if (dataBean.getChildren_count() != 0) {//是岗位类别，不是具体岗位
                    present.getData(dataBean.getCode_id());
                    position++;
                    listcode.add(dataBean.getCode_id());

                } else {//岗位
                    DialogUtil.showChooseDialog(MyJobTypeActivity.this, "是否确认岗位？", new DialogUtil.ClickListener() {
                        @Override
                        public void confirm(Dialog dialog) {
                            dialog.dismiss();
                            // Sends the item's pkid as the position type, together with the
                            // current person's pkid. The code and name are carried along so they
                            // can be returned once the update succeeds.
                            present.updatejobtype(dataBean.getPkid(), SharedPreferencesUtil.getPersonpkid(MyJobTypeActivity.this),dataBean.getCode_id(),dataBean.getCode_name());
                        }

                        @Override
                        public void cancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });

                }
            }
        });

    }

    @Override
    public void showUpdateSuccess(String codeid, String codename, int jobid) {
        // Extras "codeid" and "codename" with result code 10 are what the calling screen receives.
        // The jobid is the chosen item's pkid, and it is also stored locally.
        Intent it=new Intent();
        it.putExtra("codeid",codeid);
        it.putExtra("codename",codename);
        setResult(10,it);
        SharedPreferencesUtil.saveJobType(MyJobTypeActivity.this,jobid);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Same level-popping rule as the on-screen back button, so the system back key and the
        // title back button behave alike.
        if (position >= 0) {
            listcode.remove(position);
            position--;
            if(position==-1){
                present.getData(null);
            }else {
                present.getData(listcode.get(position));
            }

        } else {
            finish();
        }
    }
}
