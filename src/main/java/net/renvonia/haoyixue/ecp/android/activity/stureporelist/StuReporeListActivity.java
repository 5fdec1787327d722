/*
 * Shows the report records for one year and month, fetched through StuReportListPresenter. init
 * reads year, month and pkid from the launching Intent, builds a query map and asks the presenter
 * for data. The presenter calls back showloading, then hideloading with either showErrorToast or
 * showData. showData either fills the RecyclerView with a StuReportAdapter or hides the list and
 * shows the refresh text. Tapping that text rebuilds the same map and requests the data again.
 */
package net.renvonia.haoyixue.ecp.android.activity.stureporelist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.StuReportAdapter;
import net.renvonia.haoyixue.ecp.android.bean.StuReport;
import net.renvonia.haoyixue.ecp.android.bean.StudentReport;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class StuReporeListActivity extends BaseActivity implements StuReportListContract.View {

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    /**
     * year, month and pkid are read once in init from Intent extras, and a missing extra becomes
     * 0.
     */
    private int year;
    private int month;
    private int pkid;

    StuReportListPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stureportlist);
        ButterKnife.bind(this);
        init();
    }

    @OnClick({R.id.btnBack, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.tv_refresh:
                // Builds the same map as init, so both must change together, because this refresh
                // text is the only way to retry after an empty result.
                Map<String, String> parm = new HashMap<>();
                parm.put("year", year + "");
                parm.put("month", month + "");
                parm.put("_p", "1.50");
                // A pkid of 0 means the extra was absent, so the pk_corp key is left out rather
                // than sent as "0". A pkid of 12 sends "pk_corp"="12".
                if (pkid != 0)
                    parm.put("pk_corp", pkid + "");
                presenter.getData(parm);

                break;
        }
    }

    private void init() {
        year = getIntent().getIntExtra("year", 0);
        month = getIntent().getIntExtra("month", 0);
        pkid = getIntent().getIntExtra("pkid", 0);
        // The presenter must exist before getData below; its callbacks come back on the main
        // thread, so the view methods can touch widgets.
        presenter = new StuReportListPresenter(this);

        Map<String, String> parm = new HashMap<>();
        parm.put("year", year + "");
        parm.put("month", month + "");
        parm.put("_p", "1.50");
        if (pkid != 0)
            parm.put("pk_corp", pkid + "");
        presenter.getData(parm);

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
    public void showData(StuReport result) {
        StudentReport.DataBean.PersonPageBean data = result.getData();

        // A null list and an empty list both take the else branch, which keeps the refresh text
        // reachable for a retry.
        if (data.getRecordList() != null && data.getRecordList().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            tvRefresh.setVisibility(View.GONE);

            List<StudentReport.DataBean.PersonPageBean.RecordListBean> list = data.getRecordList();
            // A fresh layout manager and adapter are set on each call, so every reload replaces
            // the whole list.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(new StuReportAdapter(this, list));
        } else {
            recyclerView.setVisibility(View.GONE);
            tvRefresh.setVisibility(View.VISIBLE);
        }
    }
}
