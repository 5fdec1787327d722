/*
 * Shows the attendance for one workshop session, split into signed and unsigned people, under a
 * title and today's date. The title and both ids come from intent extras. The ids go to the
 * presenter, which fetches the data and calls back into showSuccess or showErrorToast. showSuccess
 * filters the records by status into two grids. Each grid has at most four columns, and an empty
 * group shows a single "无" placeholder cell.
 */
package net.renvonia.haoyixue.ecp.android.activity.signinformation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.SignInformationAdapter;
import net.renvonia.haoyixue.ecp.android.bean.PersonAttendBean;
import net.renvonia.haoyixue.ecp.android.manager.NoAllowScrollRecycleGridManager;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class SignInformationActivity extends BaseActivity implements SignInformationContract.View {

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.recycler_sign)
    RecyclerView recyclerSign;
    @BindView(R.id.recycler_unsign)
    RecyclerView recyclerUnsign;
    private SignInformationPresenter presenter;
    private String title;
    /**
     * Read from the intent and defaults to 0 when the extra is absent. The same applies to
     * pk_workshop.
     */
    private int pkid;
    private int pk_workshop;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_times)
    TextView tv_times;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signinformation);
        ButterKnife.bind(this);
        init();
        settime();
    }

    private void init() {
        presenter = new SignInformationPresenter(this);
        title = getIntent().getStringExtra("title");
        pkid = getIntent().getIntExtra("pkid", 0);
        pk_workshop = getIntent().getIntExtra("pk_workshop", 0);
        tv_title.setText(title);
        // pk_workshop is passed in the first parameter position and pkid in the second, and the
        // presenter and model forward them in that order.
        presenter.getPersonAttend(pk_workshop, pkid);
    }

    private void settime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // 获取当前年份
        int year = calendar.get(Calendar.YEAR);
        // 获取当前月份
        int month = calendar.get(Calendar.MONTH) + 1;
        // 获取当日期
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        tv_times.setText("日期：" + year + "年" + month + "月" + day + "日");
    }

    @OnClick({R.id.btnBack, R.id.complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.complete:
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
    public void showSuccess(PersonAttendBean result) {
        // data may be null. getListsign then returns an empty list, so both grids fall back to the
        // placeholder.
        List<PersonAttendBean.DataBean> data = result.getData();
        // Status 1 goes to the signed grid and 0 to the unsigned grid. A record with any other
        // status appears in neither.
        List<PersonAttendBean.DataBean> listsign = getListsign(data, 1);
        List<PersonAttendBean.DataBean> listunsign = getListsign(data, 0);
        // These are computed before any placeholder is added, so an empty group yields 0. The else
        // branches therefore recompute after adding the placeholder.
        int maxColumnsign = getColumn(listsign);
        int maxColunnunsign = getColumn(listunsign);
        if (listsign.size() > 0) {
            recyclerSign.setLayoutManager(new NoAllowScrollRecycleGridManager(this, maxColumnsign));
            recyclerSign.setAdapter(new SignInformationAdapter(this, listsign));
        } else {
            // With no signed records, one placeholder entry named "无" is added. getColumn on that
            // one-entry list gives 1, so the grid shows a single cell.
            PersonAttendBean.DataBean personAttendBean = new PersonAttendBean.DataBean();
            personAttendBean.setPsnname("无");
            listsign.add(personAttendBean);
            int maxColumnsigns = getColumn(listsign);
            recyclerSign.setLayoutManager(new NoAllowScrollRecycleGridManager(this, maxColumnsigns));
            recyclerSign.setAdapter(new SignInformationAdapter(this, listsign));
        }

        if (listunsign.size() > 0) {
            recyclerUnsign.setLayoutManager(new NoAllowScrollRecycleGridManager(this, maxColunnunsign));
            recyclerUnsign.setAdapter(new SignInformationAdapter(this, listunsign));
        } else {
            PersonAttendBean.DataBean personAttendBean = new PersonAttendBean.DataBean();
            personAttendBean.setPsnname("无");
            listunsign.add(personAttendBean);
            int maxColumnunsigns = getColumn(listunsign);
            recyclerUnsign.setLayoutManager(new NoAllowScrollRecycleGridManager(this, maxColumnunsigns));
            recyclerUnsign.setAdapter(new SignInformationAdapter(this, listunsign));
        }
    }

    @Override
    public void showErrorToast(String message) {
        ToastUtil.showMessage(message);
    }

    /**
     * @param status 0 代表未签到   1代表已签到
     */
    private List<PersonAttendBean.DataBean> getListsign(List<PersonAttendBean.DataBean> list, int status) {
        // A new list is built, so adding a placeholder later never changes the server data.
        List<PersonAttendBean.DataBean> getlist = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (PersonAttendBean.DataBean personattendbean : list) {
                if (personattendbean.getStatusX() == status) {
                    getlist.add(personattendbean);
                }
            }
        }
        return getlist;
    }


    /**
     * Returns the list size capped at 4. For example, 7 entries give 4 columns, 3 entries give 3,
     * and an empty list gives 0.
     */
    private int getColumn(List<PersonAttendBean.DataBean> list) {
        int column = list.size();
        if (column <= 4) {
            column = list.size();
        } else {
            column = 4;
        }
        return column;
    }
}
