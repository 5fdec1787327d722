/*
 * Shows a list of records fetched as a fixed first page and lets the user pick one to return to the
 * launching screen. On create it binds the views and builds a presenter, which calls back into the
 * loading, success and error methods here. The success callback fills the list and installs a
 * click handler that sets the activity result and closes the screen. The presenter is detached in
 * onDestroy so that replies arriving later are dropped.
 */
package net.renvonia.haoyixue.ecp.android.activity.postsurvey;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.PostSurveyAdapter;
import net.renvonia.haoyixue.ecp.android.bean.PostSurveyBean;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class PostsurveyActivity extends BaseActivity implements PostsurveyContract.View {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.recycler_survey)
    RecyclerView recyclerSurvey;

    PostsurveyPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postsurvey);
        // Views are bound before the request starts, so showSuccess can always use recyclerSurvey.
        ButterKnife.bind(this);
        initdata();
    }

    private void initdata() {
        presenter = new PostsurveyPresenter(this);
        presenter.getdata("1.50");
    }


    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the presenter's view reference makes its callbacks return early for replies
        // that arrive after the screen is gone.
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
    public void showSuccess(PostSurveyBean result) {
        PostSurveyBean.DataBean data = result.getData();
        final List<PostSurveyBean.DataBean.RecordListBean> recordList = data.getRecordList();

        recyclerSurvey.setLayoutManager(new LinearLayoutManager(this));
        PostSurveyAdapter adapter = new PostSurveyAdapter(this, recordList);
        recyclerSurvey.setAdapter(adapter);
        //点击后把所选记录返回给上一页
        adapter.setOnitemclick(new PostSurveyAdapter.onItemClickpost() {
            @Override
            public void onclick(int position) {
                // position indexes the same list that was given to the adapter, so it maps
                // directly to the tapped record.
                PostSurveyBean.DataBean.RecordListBean recordListBean = recordList.get(position);

                Intent it = new Intent();
                it.putExtra("pkids",recordListBean.getPkid());
                it.putExtra("names",recordListBean.getArrange_name());
                // The caller gets result code 123, with the record's pkid under "pkids" and its
                // arrange name under "names". It must check for this code, not RESULT_OK.
                setResult(123,it);
                finish();
            }
        });

    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtil.showMessage(message);
    }
}
