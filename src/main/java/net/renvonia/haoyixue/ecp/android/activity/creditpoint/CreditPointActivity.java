/*
 * Lists credit points for one project and opens a per-person detail screen when a row is tapped.
 * The project key and the screen title arrive as Intent extras. The presenter loads data on create
 * and again from the refresh button. showSuccessData builds a new adapter for each result.
 * CreditPointPresent drives the loading mask and the error toasts through the View callbacks
 * implemented here.
 */
package net.renvonia.haoyixue.ecp.android.activity.creditpoint;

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

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.CreditPointAdapter;
import net.renvonia.haoyixue.ecp.android.bean.CreditPointBean;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class CreditPointActivity extends BaseActivity implements CreditPointContract.View {



    @BindView(R.id.recycler_live)
    RecyclerView recyclerLive;
    CreditPointPresent present;
    String pk_project;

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
        // Uses the same layout as CreditPointInformationActivity, so both screens bind the same
        // view IDs.
        setContentView(R.layout.activity_my_jobtype);
        // Binding must happen before init, because init writes to title and recyclerLive.
        ButterKnife.bind(this);
        init();
    }

    private void init(  ) {
        title.setText(getIntent().getStringExtra("title") );

        recyclerLive.setLayoutManager(new LinearLayoutManager(this));
        // pk_project stays the String read from the Intent. It is passed unchanged to the list
        // request and to the detail screen.
        pk_project = getIntent().getStringExtra( "pk_project");
        present = new CreditPointPresent(this);
        present.loadData(pk_project);
    }

    @OnClick({R.id.btnBack, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.tv_refresh:
                // Refresh repeats the first request with the same pk_project. The old adapter
                // stays in place until a successful result replaces it.
                present.loadData(pk_project);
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

        // Logs the row count at error level; twelve rows print as "12----------".
        Log.e("creditpoint",data.getData().size()+"----------");
                    // Mode 0 is passed here, while the detail screen passes 1. The adapter is
                    // rebuilt, not updated, on every successful load.
                    CreditPointAdapter adapter = new CreditPointAdapter(this, data.getData(), 0);
        adapter.setOnItemClickCreditListener(new CreditPointAdapter.OnItemClickCreditListener() {
            @Override
            public void onClick(int pk_person,String name) {

                Intent it = new Intent(CreditPointActivity.this, CreditPointInformationActivity.class);
                it.putExtra("title",name );
                it.putExtra("pk_project",pk_project );
                // pk_person is stored as an int, matching the getIntExtra read in
                // CreditPointInformationActivity.
                it.putExtra("pk_person",pk_person );
                startActivity(it);
            }
        });
        recyclerLive.setAdapter(adapter);
    }
}
