/*
 * Shows one person's credit details in the same layout as the period list. It hides the period
 * toggle row, shows the title passed in the intent, reads pk_person from the intent, and asks its
 * own presenter for that person's information. Results come back through the same View callbacks
 * as the list screen and fill the list with adapter mode 1. The presenter is detached in
 * onDestroy.
 */
package net.renvonia.haoyixue.ecp.android.activity.learnscore;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.LearnScoresAdapter;
import net.renvonia.haoyixue.ecp.android.bean.CreditPointBean;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class LearnScoreInformationActivity extends BaseActivity implements LearnScoreContract.View {
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.linearTimes)
    LinearLayout lineartimes;
    @BindView(R.id.recyclerLive)
    RecyclerView recyclerLive;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.btnBack)
    TextView btnBack;

    LearnScoreContract.Present present;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_score);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        // This screen has no period selection, so the month, quarter and year toggle row from the
        // shared layout is hidden.
        lineartimes.setVisibility(View.GONE);
        title.setVisibility(View.VISIBLE);
        title.setText(getIntent().getStringExtra("title"));
       // If the extra is missing, this defaults to 0, and that 0 is still passed on as the person
       // key.
       int pk_person= getIntent().getIntExtra("pk_person",0);

        present = new LearnScorePresent(this);
        present.getInformation(pk_person);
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
    public void showSuccess(CreditPointBean data) {

        List<CreditPointBean.DataBean> data1 = data.getData();
        recyclerLive.setLayoutManager(new LinearLayoutManager(this));
        // Mode 1 marks the detail layout; the period list passes 0 to the same adapter.
        LearnScoresAdapter adapter = new LearnScoresAdapter(this, data1, 1);
        recyclerLive.setAdapter(adapter);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the presenter's reference to this activity once it is destroyed.
        present.detach();
    }

    @OnClick({R.id.btnBack, R.id.edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.edit:
                // The edit view is bound to this handler but has no action.
                break;
        }
    }
}
