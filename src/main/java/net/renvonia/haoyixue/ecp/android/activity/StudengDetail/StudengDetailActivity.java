/*
 * Shows one class member's detail record and lets a permitted user change or remove that
 * membership. On create it reads the launch extras, sets up the non-scrolling points list and asks
 * StudentDetailPresenter to load the record by detailpkid. The presenter calls back into
 * showDetailData, which caches the record in resultstudent and fills the views. Click handlers
 * read that cached record, so they depend on a load having finished. The permission flag ifcan,
 * read from the intent, decides which actions are shown or started; removals close the screen and
 * role changes trigger a reload.
 */
package net.renvonia.haoyixue.ecp.android.activity.StudengDetail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.InserUserPoint.InsterUserPointActivity;
import net.renvonia.haoyixue.ecp.android.activity.RankManage.RankManageActivity;
import net.renvonia.haoyixue.ecp.android.activity.StudentCalendar.StudentCalendarActivity;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.DetailpointAdapter;
import net.renvonia.haoyixue.ecp.android.bean.StudentDetail;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.widget.CircularImageView;

/**
 * Implements the contract's View so the presenter can push loaded data, errors, loading state and
 * the results of remove and update requests back to this screen.
 */
public class StudengDetailActivity extends BaseActivity implements StudentDetailContract.View {

    @BindView(R.id.btnBack)
    TextView btnBack;

    @BindView(R.id.liear_01)
    LinearLayout liear01;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tv_detailnames)
    TextView tvDetailnames;
    @BindView(R.id.tv_detailgroups)
    TextView tvDetailgroups;
    @BindView(R.id.tv_detailjifen)
    TextView tvDetailjifen;
    @BindView(R.id.tv_detailjob)
    TextView tvDetailjob;
    @BindView(R.id.tv_detailjuese)
    TextView tvDetailjuese;
    @BindView(R.id.tv_detailreg)
    TextView tvDetailreg;
    @BindView(R.id.recycler_detail)
    RecyclerView recyclerDetail;
    @BindView(R.id.group_delte)
    TextView groupDelte;
    @BindView(R.id.class_delete)
    TextView classDelete;
    @BindView(R.id.img_head)
    CircularImageView imgHead;
    @BindView(R.id.tv_isjifen)
    TextView tvIsjifen;
    @BindView(R.id.tv_yincangjifen)
    TextView tvYincangjifen;
    @BindView(R.id.insert_userpoint)
    TextView insertUserpoint;
    StudentDetailPresenter presenter;
    /**
     * Last record delivered by showDetailData; null until the first load succeeds, and read by
     * every click handler that needs the member's ids.
     */
    StudentDetail.DataBean resultstudent;
    List<String> liststring;
    /**
     * Permission flag from the "quanxian" extra, default false. It sets the visibility of the
     * add-points and remove buttons, decides whether the role and calendar screens may open, and
     * is passed on to the points adapter.
     */
    boolean ifcan;
    /**
     * Id sent to the presenter on every load and forwarded to the add-points screen; 0 when the
     * extra is absent.
     */
    int detailpkid;
    int pk_workshop;
    String imgurl;
    int pk_group;
    /**
     * Start time forwarded unchanged to the calendar screen; 0 when the extra is absent.
     */
    long timeof_begain;
    /**
     * Id of the viewing user. It is compared with the member's pk_person so a user may open their
     * own sign-in calendar without ifcan.
     */
    int mypk_person;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studeng_detail);
        ButterKnife.bind(this);
        ifcan = getIntent().getBooleanExtra("quanxian", false);
        // Scrolling is switched off so the points list never scrolls on its own.
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        linearLayoutManager.setScrollEnabled(false);
        recyclerDetail.setLayoutManager(linearLayoutManager);

        pk_group = getIntent().getIntExtra("quanxian", -1);
        pk_workshop = getIntent().getIntExtra("pk_workshop", 1);
        mypk_person = getIntent().getIntExtra("mypk_person", 0);
        timeof_begain = getIntent().getLongExtra("time", 0l);
        // Without permission the three action buttons are set to GONE, so they also take no layout
        // space.
        if (ifcan) {
            insertUserpoint.setVisibility(View.VISIBLE);
            classDelete.setVisibility(View.VISIBLE);
            groupDelte.setVisibility(View.VISIBLE);
        } else {
            insertUserpoint.setVisibility(View.GONE);
            groupDelte.setVisibility(View.GONE);
            classDelete.setVisibility(View.GONE);
        }
        detailpkid = getIntent().getIntExtra("detailid", 0);
        Log.e("workshopsss", detailpkid + "-------------------");
        imgurl = getIntent().getStringExtra("imgurl");
        presenter = new StudentDetailPresenter(this);
        presenter.loadData(detailpkid);
        // The avatar comes from the launch extra, not from the loaded record, so it can be shown
        // before the data arrives.
        ImageLoaderUtils.loadCircleImageIntoCircle(this, imgurl, R.drawable.avartar_male_ss, imgHead);
        // For users without permission the compound drawables are removed from the job, role and
        // sign-in rows, so those rows show no icons beside their text.
        if (ifcan == false) {
            tvDetailjob.setCompoundDrawables(null, null, null, null);
            tvDetailjuese.setCompoundDrawables(null, null, null, null);
            tvDetailreg.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Linear layout manager whose vertical scrolling can be turned off. canScrollVertically
     * returns true only when the flag is set and the base manager also allows it.
     */
    public class CustomLinearLayoutManager extends LinearLayoutManager {
        public CustomLinearLayoutManager(Context context) {
            super(context);
        }

        private boolean isScrollEnabled = true;

        public void setScrollEnabled(boolean flag) {
            this.isScrollEnabled = flag;
        }

        @Override
        public boolean canScrollVertically() {
            return isScrollEnabled && super.canScrollVertically();
        }
    }

    /**
     * Sets all four margins on v in pixels, then requests a new layout so they take effect. If v's
     * layout params carry no margins, nothing changes.
     */
    public void margin(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * Single handler for every clickable view bound in the binder; each case reads resultstudent
     * or the fields taken from the intent.
     */
    @OnClick({R.id.btnBack, R.id.tv_detailjob, R.id.tv_detailreg, R.id.group_delte, R.id.class_delete, R.id.insert_userpoint, R.id.relative_juese, R.id.relative_zhiwu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            // Role options are listed in the order that showChooseCollegeDialog maps to role codes
            // 5, 4 and 3. Changing the order of this list changes which code is sent.
            case R.id.relative_juese:
                if (resultstudent == null) break;
                liststring = new ArrayList<String>();
                liststring.add("班主任");
                liststring.add("群主");
                liststring.add("讲师");
                if (ifcan)
                    showChooseCollegeDialog(liststring);
                break;
            case R.id.tv_detailjob:
                break;
            // Opens the job edit screen with the member's pkid and current class role, or the
            // placeholder text when the role is null. The screen starts only when ifcan is true.
            case R.id.relative_zhiwu:
                if (resultstudent == null)
                    break;
                Intent it = new Intent(this, StudentUpdateActivity.class);
                it.putExtra("pkid", resultstudent.getMember().getPkid());
                if (resultstudent.getMember().getClass_role() != null)
                    it.putExtra("zhiwu", resultstudent.getMember().getClass_role());
                else
                    it.putExtra("zhiwu", "无");
                if (ifcan)
                    startActivity(it);
                break;
            // The calendar opens for permitted users, or when the shown member's pk_person equals
            // mypk_person, i.e. a user viewing their own record.
            case R.id.tv_detailreg:
                if (resultstudent == null)
                    break;
                Intent itre = new Intent(this, StudentCalendarActivity.class);
                itre.putExtra("pk_person", resultstudent.getMember().getPk_person());
                itre.putExtra("pkname", resultstudent.getMember().getNickname());
                itre.putExtra("pk_workshop", pk_workshop);
                itre.putExtra("time", timeof_begain);
                if (ifcan || resultstudent.getMember().getPk_person() == mypk_person)
                    startActivity(itre);

                break;
            // Both remove actions ask for confirmation first; when the request succeeds the
            // presenter calls showremovegroup or showremoveclass.
            case R.id.group_delte:
                if (resultstudent == null) break;
                DialogUtil.showAlterDialog(this, "是否确认移除", "再想想", "确认", new DialogUtil.ClickListener() {
                    @Override
                    public void confirm(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        presenter.removegroup(resultstudent.getMember().getPkid());
                        dialog.dismiss();
                    }
                });

                break;
            case R.id.class_delete:
                if (resultstudent == null) break;

                DialogUtil.showAlterDialog(this, "是否确认移除", "再想想", "确认", new DialogUtil.ClickListener() {
                    @Override
                    public void confirm(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        presenter.removeclass(resultstudent.getMember().getPkid());
                        dialog.dismiss();

                    }
                });
                break;
            // Passes the member's pk_person as "pkid", together with detailpkid, to the add-points
            // screen. This button is visible only with permission, and onResume reloads the record
            // when that screen returns.
            case R.id.insert_userpoint:
                if (resultstudent == null) break;
                Intent it2 = new Intent(this, InsterUserPointActivity.class);
                it2.putExtra("pkid", resultstudent.getMember().getPk_person());
                it2.putExtra("detailid", detailpkid);
                startActivity(it2);
                break;
        }
    }

    /**
     * Called by the presenter with a loaded record. It caches the record and refreshes every text
     * field, so it must run before any click handler that reads resultstudent.
     */
    @Override
    public void showDetailData(StudentDetail result) {
        resultstudent = result.getData();
        title.setText(resultstudent.getMember().getNickname());
        tvDetailnames.setText(resultstudent.getMember().getNickname());
        // A member with no group shows the placeholder text and loses the group removal button,
        // even when ifcan had made it visible.
        if (resultstudent.getMember().getGroupname() != null)
            tvDetailgroups.setText(resultstudent.getMember().getGroupname());
        else {
            tvDetailgroups.setText("无");
            groupDelte.setVisibility(View.GONE);
        }
        // The (int) cast drops any fractional part of the point value before the unit suffix is
        // appended.
        tvDetailjifen.setText((int) resultstudent.getMember().getPoint() + "分");
        tvDetailreg.setText(resultstudent.getMember().getUnsigned_times() + "次未签到");
        List<StudentDetail.DataBean.PointsBean> listpoint = resultstudent.getPoints();
        // Both branches set the same adapter, which also receives ifcan and the member's
        // pk_person. Only the visibility of tvYincangjifen depends on whether the list has
        // entries.
        if (listpoint.size() > 0) {
            tvYincangjifen.setVisibility(View.VISIBLE);
            recyclerDetail.setAdapter(new DetailpointAdapter(this, listpoint, ifcan, resultstudent.getMember().getPk_person()));
        } else {
            tvYincangjifen.setVisibility(View.GONE);
            recyclerDetail.setAdapter(new DetailpointAdapter(this, listpoint, ifcan, resultstudent.getMember().getPk_person()));
        }
        if (resultstudent.getMember().getClass_role() != null)
            tvDetailjob.setText(resultstudent.getMember().getClass_role());
        else
            tvDetailjob.setText("无");
        // Maps member_role codes to labels. Codes 5, 4 and 3 are the roles offered in the role
        // dialog, 2 has its own label, and any other value, including 0 or 1, shows the ordinary
        // member label.
        if (resultstudent.getMember().getMember_role() == 5)
            tvDetailjuese.setText("班主任");
        else if (resultstudent.getMember().getMember_role() == 4)
            tvDetailjuese.setText("群主");
        else if (resultstudent.getMember().getMember_role() == 3)
            tvDetailjuese.setText("讲师");
        else if (resultstudent.getMember().getMember_role() == 2)
            tvDetailjuese.setText("机器人");
        else
            tvDetailjuese.setText("普通成员");


    }

    @Override
    public void showErrMessage(String errmessage) {
        ToastUtil.showMessage(errmessage);
    }

    @Override
    public void showsuccess() {
    }

    /**
     * After a class removal, the removed member's pkid is compared with the admin id stored in
     * shared preferences. On a match the app restarts into RankManageActivity in a cleared task
     * instead of returning to the previous screen; otherwise this screen just closes.
     */
    @Override
    public void showremoveclass() {
        ToastUtil.showMessage("删除成功");
        int adminid = SharedPreferencesUtil.getadminid(this);
        if (resultstudent.getMember().getPkid() == adminid) {
            Intent intent = new Intent(this, RankManageActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else
            finish();
    }

    @Override
    public void showremovegroup() {
        ToastUtil.showMessage("删除成功");
        finish();
    }

    /**
     * A role change reloads the record so tvDetailjuese shows the new role.
     */
    @Override
    public void updatejobsuccess() {
        ToastUtil.showMessage("修改成功");
        presenter.loadData(detailpkid);
    }

    @Override
    public void updatezhiwusuccess() {

    }

    @Override
    public void showLoading() {
        showMask();
    }

    @Override
    public void hideLoading() {
        hideMask();
    }


    /**
     * Reloading on every resume refreshes the screen after returning from the edit, calendar or
     * add-points screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadData(detailpkid);
    }

    /**
     * Shows the role options as a vertical list. The tapped position becomes a role code that is
     * sent with the member's pkid: 0 gives 5, 1 gives 4 and 2 gives 3. Any other position sends
     * nothing.
     */
    private void showChooseCollegeDialog(List<String> message) {

        DialogUtil.DialogParamListener listener = new DialogUtil.DialogParamListener() {
            @Override
            public void positionClick(Dialog dialog, int position) {
                dialog.cancel();
                if (position == 0) {
                    int job = 5;
                    presenter.updatejobs(resultstudent.getMember().getPkid(), job);
                } else if (position == 1) {
                    int job = 4;
                    presenter.updatejobs(resultstudent.getMember().getPkid(), job);
                } else if (position == 2) {
                    int job = 3;
                    presenter.updatejobs(resultstudent.getMember().getPkid(), job);
                }

            }

            @Override
            public void cancelClick(Dialog dialog) {
                dialog.cancel();
            }
        };
        DialogUtil.showVerticalVariableParameter(this, message, listener);
    }
}
