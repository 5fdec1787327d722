/*
 * Shows the selectable score values for one item and returns the value the user taps to the screen
 * that started it. The caller passes the item key and a display name as Intent extras. onCreate
 * binds the views, reads those extras, then asks the presenter for the value list. Of the View
 * callbacks, only loading, errors and showChooseScoreData do anything here. A tap sets result code
 * 234 with the chosen value's id, score and name, then finishes.
 */
package net.renvonia.haoyixue.ecp.android.activity.newpoint;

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
import net.renvonia.haoyixue.ecp.android.adapter.InsertScoreAdapter;
import net.renvonia.haoyixue.ecp.android.bean.NewChooseScoreBean;
import net.renvonia.haoyixue.ecp.android.bean.NewScoreBean;
import net.renvonia.haoyixue.ecp.android.bean.NewpointBean;
import net.renvonia.haoyixue.ecp.android.bean.NewpointItemBean;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

/**
 * 添加评分：选择分数
 */

public class NewpointScoreActivity extends BaseActivity implements NewpointContract.View {


    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.recycler_choose_score)
    RecyclerView recyclerChooseScore;
    @BindView(R.id.works_name)
    TextView worksName;

    private NewpointPresenter presenter;
    private int pkid;
    private String allname;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_points_score);

        ButterKnife.bind(this);

        initData();

        loadData();

    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {

        finish();
    }

    void initData() {

        // A missing pkid extra defaults to 0 and is still requested; a missing work_name leaves
        // allname null, which the string concatenation below shows as the text null.
        pkid = getIntent().getIntExtra("pkid", 0);
        allname = getIntent().getStringExtra("work_name");

        worksName.setText("为" + allname + "选择值");
    }

    void loadData() {

        // The presenter is created only after the views are bound, because its reply fills
        // recyclerChooseScore.
        presenter = new NewpointPresenter(this);

        presenter.getNewChooseScore(pkid);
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
    public void showData(NewpointBean result) {

    }

    @Override
    public void showErroMessage(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    public void showScoreData(NewScoreBean result) {

    }

    @Override
    public void showChooseScoreData(NewChooseScoreBean result) {

        List<NewChooseScoreBean.DataBean> data = result.getData();

        // The layout manager and adapter are set again on every reply, so a repeated request
        // replaces the list instead of adding to it.
        recyclerChooseScore.setLayoutManager(new LinearLayoutManager(this));

        final InsertScoreAdapter insertScoreAdapter = new InsertScoreAdapter(NewpointScoreActivity.this, data);

        recyclerChooseScore.setAdapter(insertScoreAdapter);

        insertScoreAdapter.setItemClickLisnter(new InsertScoreAdapter.ItemClick() {
            @Override
            public void onclick(int id, double value, String item_name) {

                Intent it = new Intent();
                it.putExtra("pkid", id);
                it.putExtra("score", value);
                it.putExtra("item_name", item_name);

                // A caller reading this result has to check for code 234 and read the extras pkid
                // as an int, score as a double and item_name as a String.
                setResult(234, it);

                finish();

            }
        });


    }

    @Override
    public void showInserScore(int work_id) {

    }

    @Override
    public void showPostSuccess() {

    }

    @Override
    public void showDeleteSuccess() {

    }

    @Override
    public void showItemDataSuccess(NewpointItemBean result) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaching clears the presenter's view reference, so a late reply no longer holds this
        // Activity.
        if (presenter != null) presenter.detach();

    }


}
