/*
 * Shows one person's credit-point details within a project. It reads pk_project, pk_person and
 * title from the Intent extras set by CreditPointActivity. On create, and again on refresh, it
 * asks the presenter for detail data. Results are shown through CreditPointAdapter in mode 1. The
 * loading mask and error toasts follow the same View callbacks as the list screen.
 */
package net.renvonia.haoyixue.ecp.android.activity.creditpoint;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.CreditPointAdapter;
import net.renvonia.haoyixue.ecp.android.bean.CreditPointBean;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class CreditPointInformationActivity extends BaseActivity implements CreditPointContract.View {

    @BindView(R.id.recycler_live)
    RecyclerView recyclerLive;
    CreditPointPresent present;
    String pk_project;
    int  pk_person;

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit)
    TextView edit;

    @BindView(R.id.tv_refresh)
    TextView tvRefresh;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the list screen's layout, so the same view IDs are bound.
        setContentView(R.layout.activity_my_jobtype);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        title.setText( getIntent().getStringExtra("title") );
        recyclerLive.setLayoutManager(new LinearLayoutManager(this));
        pk_project = getIntent().getStringExtra("pk_project");
        // If the extra is missing, pk_person falls back to 0, and that 0 is sent to the server
        // unchanged.
        pk_person = getIntent().getIntExtra("pk_person",0);
        present = new CreditPointPresent(this);
        present.loadDetailData( pk_project,pk_person );
    }

    @OnClick({R.id.btnBack, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.tv_refresh:
                // Refresh reuses the ids read in init; they are not read from the Intent again.
                present.loadDetailData( pk_project,pk_person );
                break;
        }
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
    public void showSuccessData(CreditPointBean data) {
        // Unlike the list screen, no item click listener is set here, so rows on this screen open
        // nothing further.
        CreditPointAdapter adapter = new CreditPointAdapter(this, data.getData(),1);
        recyclerLive.setAdapter(adapter);
    }
}
