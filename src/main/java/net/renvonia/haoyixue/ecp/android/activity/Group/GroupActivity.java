/*
 * Shows either every member of a chat room or the members and point items of one group, depending
 * on whether the intent carries a nonzero pk_group. Room mode pages members 20 at a time through
 * GroupPresenter.loadData and the TwinklingRefreshLayout, with startpage holding the next page.
 * Group mode fetches everything with loadMembersUser, turns paging off and reloads on every
 * onResume. The quanxian extra decides whether add, rename, delete and point-item actions are
 * offered, and clicks either launch the related editing activities or ask the presenter to delete
 * the group, which then finishes this screen.
 */
package net.renvonia.haoyixue.ecp.android.activity.Group;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.InsertGroupPoint.InsertGroupPointActivity;
import net.renvonia.haoyixue.ecp.android.activity.InsertStudent.InsertStudentAllActivity;
import net.renvonia.haoyixue.ecp.android.activity.InsertStudent.InsertStudentGroupActivity;
import net.renvonia.haoyixue.ecp.android.activity.InsterGroup.UpdateGroupTitleActivity;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.GroupPoingAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.MemberAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.MembersUserAdapter;
import net.renvonia.haoyixue.ecp.android.bean.Members;
import net.renvonia.haoyixue.ecp.android.bean.MembersUser;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class GroupActivity extends BaseActivity implements GroupContract.View {
    /**
     * Permission flag from the quanxian extra; it hides the add, point-item and delete controls
     * and is also passed to every adapter.
     */
    boolean ifcan = false;
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.recycle_group)
    RecyclerView recycleGroup;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.isLinear)
    LinearLayout isLinear;
    @BindView(R.id.recycler_grouppointss)
    RecyclerView recyclerGrouppointss;
    @BindView(R.id.rela_layoutst)
    RelativeLayout relaLayoutst;
    @BindView(R.id.insert_groupuser)
    TextView insertGroupuser;
    @BindView(R.id.insert_pointxiangmus)
    TextView insertPointxiangmus;
    @BindView(R.id.tv_groupname)
    TextView tvGroupname;
    @BindView(R.id.delete_group)
    TextView deleteGroup;
    @BindView(R.id.tk_loadmore)
    TwinklingRefreshLayout tk_loadmore;
    @BindView(R.id.tv_grouppoint)
    TextView tvGrouppoint;
    private GroupPresenter presenter;
    CustomLinearLayoutManager linearLayoutManager;
    /**
     * A pk_group of 0 selects room mode; any other value selects that one group within
     * pk_chatroom.
     */
    int pk_chatroom, pk_group;
    int sumpoint;
    int pk_workshop;
    int position;
    int mypk_person;
    long timefo_begain;
    /**
     * Filled only by showMembersUser and read by the point-item and rename clicks, so those
     * handlers need the group data to have arrived first.
     */
    MembersUser.DataBean data;
    /**
     * Total member count from the intent, which onLoadMore uses to decide when the last page has
     * been fetched.
     */
    int count;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_s);
        ButterKnife.bind(this);
        ifcan = getIntent().getBooleanExtra("quanxian", false);
        sumpoint = getIntent().getIntExtra("grouppoints", 0);
        position = getIntent().getIntExtra("position", 0);
        count = getIntent().getIntExtra("count", 0);
        mypk_person = getIntent().getIntExtra("mypk_person", 0);
        timefo_begain = getIntent().getLongExtra("time", 0);
        // Initial heading built from the grouppoints extra; in group mode showMembersUser
        // overwrites it with the server's group_point.
        tvGrouppoint.setText("积分项目" + "（总积分" + sumpoint + "分）");
        linearLayoutManager = new CustomLinearLayoutManager(this);
        // Stops the member list from scrolling by itself; see CustomLinearLayoutManager.
        linearLayoutManager.setScrollEnabled(false);
        recycleGroup.setLayoutManager(linearLayoutManager);
        presenter = new GroupPresenter(this);
        pk_group = getIntent().getIntExtra("pk_group", 0);
        pk_chatroom = getIntent().getIntExtra("pk_chatroom", 0);
        // Unlike the other ids, this one defaults to 1 when the extra is missing.
        pk_workshop = getIntent().getIntExtra("pk_workshop", 1);
        if (pk_group == 0) {
            isLinear.setVisibility(View.GONE);
            // startpage is already 1 here because field initializers run during construction,
            // before onCreate, so the first request joins page number 1 with the page size 20.
            String pages = startpage + ".20";
            presenter.loadData(pk_chatroom, pages);
            insertPointxiangmus.setVisibility(View.GONE);
        } else {
            isLinear.setVisibility(View.VISIBLE);
            relaLayoutst.setVisibility(View.VISIBLE);
            insertPointxiangmus.setVisibility(View.VISIBLE);
            // Without permission the point-item and delete controls stay hidden even in group
            // mode.
            if (ifcan == false) {
                insertPointxiangmus.setVisibility(View.GONE);
                deleteGroup.setVisibility(View.GONE);
            }
            String groups = getIntent().getStringExtra("groupname");
            tvGroupname.setText(groups);
            title.setText("小组成员");
            // onResume also calls this right after onCreate, so group data is fetched on first
            // display and again each time the screen comes back to the front.
            presenter.loadMembersUser(pk_group);

        }

        if (ifcan) {
            insertGroupuser.setVisibility(View.VISIBLE);
        } else {
            insertGroupuser.setVisibility(View.GONE);
        }
        tk_loadmore.setHeaderView(new ProgressLayout(this));
        tk_loadmore.setBottomView(new LoadingView(this));


        tk_loadmore.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to 1 makes the next showData see startpage 2 and replace the adapter
                // instead of appending; load-more is re-enabled because reaching the end switches
                // it off.
                startpage = 1;
                tk_loadmore.setEnableLoadmore(true);
                presenter.loadData(pk_chatroom, "1.20");
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // page is the number of members already loaded. After pages 1 and 2 startpage is
                // 3, so page is 40; with count 45 page 3 is requested, and once it arrives
                // startpage 4 gives 60, which stops paging.
                int page = (startpage - 1) * 20;
                if (page >= count) {
                    ToastUtil.showMessage("已加载到最后一页");
                    tk_loadmore.finishLoadmore();
                    tk_loadmore.setEnableLoadmore(false);
                } else {
                    // startpage already points at the next page because showData advanced it.
                    int newsLoadMoreCount = startpage;

                    presenter.loadData(pk_chatroom, newsLoadMoreCount + ".20");
                }

            }


        });

        // Group mode loads all members in one request, so both pull gestures are switched off.
        if (pk_group != 0) {
            tk_loadmore.setEnableLoadmore(false);
            tk_loadmore.setEnableRefresh(false);
        }
    }

    /**
     * Next page to request; showData increments it for every page delivered.
     */
    private int startpage = 1;

    @Override
    public void showData(Members result, boolean isCache) {
        // After the increment, 2 means the first page just arrived, so it replaces the adapter and
        // ends the refresh; any later page is appended and ends the load-more instead.
        startpage++;
        List<Members.DataBean> data = result.getData();
        if (startpage == 2) {
            recycleGroup.setAdapter(new MemberAdapter(this, data, ifcan, pk_workshop));
            tk_loadmore.finishRefreshing();
        } else {
            MemberAdapter adapter = (MemberAdapter) recycleGroup.getAdapter();
            adapter.addList(data);
            tk_loadmore.finishLoadmore();
        }


    }


    public void showErrorView() {

    }


    @Override
    public void showErrorToast(String msg) {
        ToastUtil.showMessage(msg);
        tk_loadmore.finishRefreshing();
        tk_loadmore.finishLoadmore();
    }

    @Override
    public void showLoading() {
        showMask();
    }

    @Override
    public void hideLoading() {
        hideMask();
    }

    @Override
    public void showonsuccess() {

    }

    @Override
    public void showMembersUser(MembersUser results) {
        data = results.getData();
        // group_point is cast to int, dropping any fraction, and replaces the total that came from
        // the intent.
        tvGrouppoint.setText("积分项目" + "（总积分" + (int) data.getChatgroup().getGroup_point() + "分）");
        tvGroupname.setText(data.getChatgroup().getGroupname());
        MembersUserAdapter membersUserAdapter = new MembersUserAdapter(this, data.getMembers(), ifcan, pk_workshop,
                mypk_person, timefo_begain);
        recycleGroup.setAdapter(membersUserAdapter);

        // Both branches install the same non-scrolling list and adapter and differ only in the
        // heading's visibility, so an empty point list still replaces any older adapter.
        if (data.getPoints().size() != 0) {
            tvGrouppoint.setVisibility(View.VISIBLE);
            CustomLinearLayoutManager linearLayoutManagers = new CustomLinearLayoutManager(this);
            linearLayoutManagers.setScrollEnabled(false);
            recyclerGrouppointss.setLayoutManager(linearLayoutManagers);
            GroupPoingAdapter groupPoingAdapter = new GroupPoingAdapter(this, data.getPoints(), ifcan,
                    data.getChatgroup().getPkid());
            recyclerGrouppointss.setAdapter(groupPoingAdapter);
        } else {
            tvGrouppoint.setVisibility(View.GONE);
            CustomLinearLayoutManager linearLayoutManagers = new CustomLinearLayoutManager(this);
            linearLayoutManagers.setScrollEnabled(false);
            recyclerGrouppointss.setLayoutManager(linearLayoutManagers);
            GroupPoingAdapter groupPoingAdapter = new GroupPoingAdapter(this, data.getPoints(), ifcan,
                    data.getChatgroup().getPkid());
            recyclerGrouppointss.setAdapter(groupPoingAdapter);
        }
    }

    @Override
    public void showDeleteSuccess() {

        ToastUtil.showMessage("删除成功");
        // The screen closes once the presenter reports that the group was deleted.
        finish();
    }


    @OnClick({R.id.btnBack, R.id.insert_pointxiangmus, R.id.delete_group, R.id.tv_groupname, R.id.insert_groupuser})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.insert_pointxiangmus:
                // data supplies the group pkid, so this click needs showMembersUser to have run.
                if (ifcan && data != null) {
                    Intent it = new Intent(this, InsertGroupPointActivity.class);
                    it.putExtra("pkid", data.getChatgroup().getPkid());
                    startActivity(it);
                }
                break;
            case R.id.delete_group:
                // Here confirm() only dismisses and cancel() is the one that deletes; which dialog
                // button triggers each depends on how DialogUtil maps the two labels passed below.
                DialogUtil.ClickListener clickListener = new DialogUtil.ClickListener() {
                    @Override
                    public void confirm(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void cancel(Dialog dialog) {

                        presenter.deleteGroup(pk_chatroom, pk_group);
                        dialog.dismiss();
                    }
                };
                DialogUtil.showAlterDialog(this, "是否确认删除？", "再想想", "确认", clickListener);


                break;
            case R.id.tv_groupname:
                // The rename screen gets the list position from the intent along with the group id
                // and the current name.
                if (ifcan) {
                    Intent it = new Intent(this, UpdateGroupTitleActivity.class);
                    it.putExtra("position", position);
                    it.putExtra("pkid", pk_group);
                    it.putExtra("title", data != null ? data.getChatgroup().getGroupname() : tvGroupname.getText().toString());
                    startActivity(it);
                } else {
                    ToastUtil.showMessage("您没有该权限");
                }
                break;
            case R.id.insert_groupuser:


                // Room mode adds members to the whole room; group mode also passes pk_group so the
                // new members go into that group.
                if (pk_group == 0) {
                    Intent it = new Intent(this, InsertStudentAllActivity.class);
                    it.putExtra("pk_chatroom", pk_chatroom);
                    startActivity(it);
                } else {
                    Intent it = new Intent(this, InsertStudentGroupActivity.class);
                    it.putExtra("pk_chatroom", pk_chatroom);
                    it.putExtra("pk_group", pk_group);
                    startActivity(it);
                }
                break;
        }
    }


    /**
     * A LinearLayoutManager whose vertical scrolling can be switched off; as an inner class it
     * keeps a reference to the activity.
     */
    public class CustomLinearLayoutManager extends LinearLayoutManager {
        private boolean isScrollEnabled = true;

        public CustomLinearLayoutManager(Context context) {
            super(context);
        }

        public void setScrollEnabled(boolean flag) {
            this.isScrollEnabled = flag;
        }

        @Override
        public boolean canScrollVertically() {
            // Scrolling needs both the flag and the base class to allow it, so the flag can only
            // take scrolling away, never add it.
            return isScrollEnabled && super.canScrollVertically();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads in group mode so changes made in the launched rename, member or point screens
        // show up on return; room mode keeps its paged list.
        if (pk_group != 0) {
            presenter.loadMembersUser(pk_group);
        }
    }
}
