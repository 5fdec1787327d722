/*
 * Shows the attendance breakdown for a workshop: a fixed formula text, the percentage passed in by
 * the caller, and a list of records loaded through AttendancePresenter. showSuccess either fills
 * the list or shows the empty placeholder. Tapping a record opens SignInformationActivity for it,
 * and onDestroy detaches the presenter.
 */
package net.renvonia.haoyixue.ecp.android.activity.attendance;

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
import net.renvonia.haoyixue.ecp.android.activity.signinformation.SignInformationActivity;
import net.renvonia.haoyixue.ecp.android.adapter.AttendanceAdapter;
import net.renvonia.haoyixue.ecp.android.bean.AttendanceBean;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class AttendanceActivity extends BaseActivity implements AtteandanceContract.View, AttendanceAdapter.OnitemClicks {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.card_title)
    TextView cardTitle;
    @BindView(R.id.tv_rateAttandence)
    TextView tvRateAttandence;
    @BindView(R.id.tv_ratePercents)
    TextView tvRatePercents;
    @BindView(R.id.recycler_attend)
    RecyclerView recyclerAttend;
    @BindView(R.id.tv_nulldata)
    TextView tvNulldata;

    AttendancePresenter presenter;

    int pkid;
    int pk_workshop;
    /**
     * Fraction from the caller, 0 when the extra is missing; used only for the header, e.g. 0.5
     * shows 50%.
     */
    double attend;
    /**
     * Holds the last loaded data. click reads its record list, and the adapter only exists once
     * this has been set.
     */
    AttendanceBean.DataBean data;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attandence);
        ButterKnife.bind(this);
        initdata();
    }

    void initdata() {
        pkid = getIntent().getIntExtra("pkid", 0);
        pk_workshop = getIntent().getIntExtra("pk_workshop", 0);
        attend = getIntent().getDoubleExtra("attend", 0);
        // Fixed label describing what the rate counts; it does not depend on loaded data.
        tvRateAttandence.setText("线下培训班签到人数+总考试记录数+在线课程学习人数+总实操记录数");
        tvRatePercents.setText("出勤率：" + (int) (attend * 100) + "%");


        presenter = new AttendancePresenter(this);
        // The request is keyed by pk_workshop, the same key the analysis screen used for its own
        // request.
        presenter.getdata(pk_workshop);

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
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
    public void showSuccess(AttendanceBean result) {
        data = result.getData();
        // Null data, a null list or an empty list all hide the RecyclerView and show the empty
        // placeholder instead.
        if (data != null && data.getRecordList() != null && data.getRecordList().size() != 0) {
            AttendanceAdapter adapter = new AttendanceAdapter(this, data.getRecordList());
            recyclerAttend.setLayoutManager(new LinearLayoutManager(this));
            recyclerAttend.setAdapter(adapter);
            // The listener is attached only when records exist, so click only runs against a
            // non-empty list held in data.
            adapter.setOnitemClicks(this);
        } else {
            recyclerAttend.setVisibility(View.GONE);
            tvNulldata.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void click(int position) {
        // The position comes from the adapter built over this same list, so it indexes the record
        // that was tapped.
        List<AttendanceBean.DataBean.RecordListBean> recordList = data.getRecordList();
        Intent it = new Intent(this, SignInformationActivity.class);
        AttendanceBean.DataBean.RecordListBean recordListBean = recordList.get(position);
        it.putExtra("title", recordListBean.getTitle());
        it.putExtra("pkid", recordListBean.getPkid());
        // The workshop key is forwarded unchanged, alongside the record's own title and key.
        it.putExtra("pk_workshop", pk_workshop);
        startActivity(it);
    }
}
