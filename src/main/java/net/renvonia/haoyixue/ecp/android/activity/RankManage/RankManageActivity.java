/*
 * Shows the management screen for a class workshop. On create and on every resume it asks
 * RankPresenter to load data, using either the class id stored in preferences or the pk_chatroom
 * intent extra. The presenter answers through showClassData, showErrorToast and the loading hooks.
 * showClassData fills the header, the member avatar strip, the group list and the arrangement
 * list, and reads the current user's member_role to choose which controls appear and whether ifcan
 * grants edit rights. The loaded data, mine and ifcan stay in fields that the click handlers later
 * read to pass ids to other screens. Coming back from the large-photo screen skips one reload
 * through ifimg.
 */
package net.renvonia.haoyixue.ecp.android.activity.RankManage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.Group.GroupActivity;
import net.renvonia.haoyixue.ecp.android.activity.H5Activity;
import net.renvonia.haoyixue.ecp.android.activity.InsterGroup.InsertGroupTitleActivity;
import net.renvonia.haoyixue.ecp.android.activity.InsterUser.InsterUserActivity;
import net.renvonia.haoyixue.ecp.android.activity.NoticeList.NoticeActivity;
import net.renvonia.haoyixue.ecp.android.activity.PhotoLargeActivity;
import net.renvonia.haoyixue.ecp.android.activity.Result.ResultDetailActivity;
import net.renvonia.haoyixue.ecp.android.activity.StudengDetail.StudengDetailActivity;
import net.renvonia.haoyixue.ecp.android.activity.analysis.AnalysisActivity;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.activity.courseslist.CoursesListActivity;
import net.renvonia.haoyixue.ecp.android.activity.traindate.TraindateActivity;
import net.renvonia.haoyixue.ecp.android.activity.updateclassname.UpdateclassNameActivity;
import net.renvonia.haoyixue.ecp.android.adapter.GroupAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.PicAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.WorkShopAdapter;
import net.renvonia.haoyixue.ecp.android.bean.ClassManagent;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.Utils;
import net.renvonia.haoyixue.ecp.android.widget.CircularImageView;

/**
 * Acts as both the presenter's view and the click listener for the back button.
 */
public class RankManageActivity extends BaseActivity implements RankContract.View, View.OnClickListener {

    @BindView(R.id.btn_back)
    ImageView btnBack;

    /**
     * Created in onCreate before the first loadData call, and reused by every reload in onResume.
     */
    RankPresenter presenter;

    @BindView(R.id.rank_recycle)
    RecyclerView rankRecycle;

    @BindView(R.id.more_content)
    TextView moreContent;
    @BindView(R.id.more_contentss)
    TextView moreContentss;

    @BindView(R.id.insertuser)
    TextView insertuser;
    @BindView(R.id.insertgroup)
    TextView insertgroup;

    @BindView(R.id.grouptitles)
    TextView grouptitles;
    @BindView(R.id.linearAllUser)
    LinearLayout linearAllUser;
    @BindView(R.id.insert_groupss_count)
    TextView insertGroupssCount;
    @BindView(R.id.img_class)
    ImageView imgClass;
    @BindView(R.id.imgPics)
    CircularImageView imgPics;
    @BindView(R.id.tvNames)
    TextView tvNames;
    @BindView(R.id.relativeLayouts)
    RelativeLayout relativeLayouts;
    @BindView(R.id.tvQiandao)
    TextView tvQiandao;
    @BindView(R.id.tvJifen)
    TextView tvJifen;
    @BindView(R.id.tvGroups)
    TextView tvGroups;
    @BindView(R.id.tvWeiyuan)
    TextView tvWeiyuan;
    @BindView(R.id.typess)
    TextView typess;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    /**
     * Last payload given to showClassData, even when it is null. The click handlers dereference
     * it, so they depend on a load having finished.
     */
    ClassManagent.DataBean data;
    /**
     * 0 means load by the class id from SharedPreferences, and any other value means load by the
     * pk_chatroom extra. It is also forwarded to UpdateclassNameActivity.
     */
    int class_state;
    @BindView(R.id.pic_recycler)
    RecyclerView picRecycler;

    /**
     * The current user's own entry from the payload. When it is null the personal header is hidden
     * and no role-based setup runs.
     */
    public ClassManagent.DataBean.MineBean mine;
    @BindView(R.id.tv_traindate)
    TextView tv_traindate;
    @BindView(R.id.tv_analynis)
    TextView tv_analynis;
    @BindView(R.id.tv_classtask)
    TextView tvClasstask;
    @BindView(R.id.recyclerExamlist)
    RecyclerView recyclerExamlist;
    /**
     * Edit permission handed to the adapters and to the detail and group screens. It becomes true
     * for role codes 1, 3, 4 and 5 and false for 0 and 2. Any other code keeps the previous value,
     * which starts as false.
     */
    public boolean ifcan = false;
    /**
     * Static, so it is shared across instances and keeps the workshop pkid of the latest
     * successful load.
     */
    public static int pk_workshp_id;
    /**
     * Cleared after returning from the photo screen so the next onResume skips exactly one reload
     * and then sets it back to true.
     */
    boolean ifimg = true;
    @BindView(R.id.tv_classcourse)
    TextView tvclasscourse;
    /**
     * Chat room id from the intent, 0 when the extra is absent. It is used as the load key
     * whenever class_state is not 0.
     */
    int pk_chatroom;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_manage);
        ButterKnife.bind(this);
        // FLAG_TRANSLUCENT_STATUS exists only from API 19, so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        class_state = getIntent().getIntExtra("class_state", 0);
        pk_chatroom = getIntent().getIntExtra("pk_chatroom", 0);
        // Vertical scrolling is switched off so the group list does not scroll by itself inside
        // the page.
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        linearLayoutManager.setScrollEnabled(false);
        rankRecycle.setLayoutManager(linearLayoutManager);
        presenter = new RankPresenter(this);
        int classid = SharedPreferencesUtil.getClassid(RankManageActivity.this);
        // Picks the load key from class_state. onResume also runs right after onCreate with ifimg
        // true, so a fresh start calls loadData twice.
        if (class_state == 0) {
            presenter.loadData(classid);
        } else {
            presenter.loadData(pk_chatroom);
        }
        btnBack.setOnClickListener(this);
        // The member avatars are laid out in one horizontal row.
        LinearLayoutManager linear = new LinearLayoutManager(RankManageActivity.this);
        linear.setOrientation(LinearLayoutManager.HORIZONTAL);
        picRecycler.setLayoutManager(linear);
    }

    @Override
    public void showClassData(ClassManagent result, boolean isCache) {
        data = result.getData();
        // A null payload falls through to the exit dialog at the end.
        if (data != null) {
            mine = result.getData().getMine();
            ClassManagent.DataBean.WorkshopExtBean workshopExt = result.getData().getWorkshopExt();
            // A payload without workshopExt is handled like no data. The dialog's confirm finishes
            // the activity, cancel does nothing, and the return leaves every view unfilled.
            if (workshopExt != null) {
                pk_workshp_id = workshopExt.getPkid();
            } else {
                DialogUtil.showOnlyDialog(RankManageActivity.this, "暂无数据，请退出", "确定", new DialogUtil.ClickListener() {
                    @Override
                    public void confirm(Dialog dialog) {
                        finish();
                    }

                    @Override
                    public void cancel(Dialog dialog) {

                    }
                });
                return;
            }
            ImageLoaderUtils.loadImage(this, workshopExt.getImg_url(), imgClass, R.drawable.default_cover);
            // Member count text, for example 12 members gives "共12人".
            moreContent.setText("共" + data.getChatMembersCount() + "人");
            grouptitles.setText(data.getWorkshopExt().getTitle());
            data.getChatGroups();
            List<ClassManagent.DataBean.WorkShopArrange> workShopArrange = data.getWorkShopArrange();
            // The course entry appears only when the workshop uses workshop points.
            if (workshopExt.isUse_workshop_point()) {
                tvclasscourse.setVisibility(View.VISIBLE);
            } else {
                tvclasscourse.setVisibility(View.GONE);
            }
            /**
             * 数据为空时处理 无我个人信息  默认显示公开的信息
             */

            if (mine != null) {
                relativeLayouts.setVisibility(View.VISIBLE);
                linearAllUser.setVisibility(View.VISIBLE);
                rankRecycle.setVisibility(View.VISIBLE);
                // Stores the user's own pkid in preferences through saveadminid.
                SharedPreferencesUtil.saveadminid(RankManageActivity.this, mine.getPkid());
                // Roles 3, 4 and 5 get the management controls: add user, add group, train date,
                // analysis and the arrangement list. The sign-in and points labels are hidden for
                // them.
                if (mine.getMember_role() == 3 || mine.getMember_role() == 4 || mine.getMember_role() == 5) { //设置列表可删除
                    ifcan = true;
                    insertuser.setVisibility(View.VISIBLE);
                    insertGroupssCount.setVisibility(View.VISIBLE);
                    tvQiandao.setVisibility(View.GONE);
                    tvJifen.setVisibility(View.GONE);
                    tvGroups.setVisibility(View.VISIBLE);
                    tv_traindate.setVisibility(View.VISIBLE);
                    tv_analynis.setVisibility(View.VISIBLE);
                    recyclerExamlist.setVisibility(View.VISIBLE);
                } else {
                    // All other roles see personal status (sign-in, points, group name, class
                    // role) instead of management controls.
                    if (mine.getMember_role() == 0 || mine.getMember_role() == 2) {
                        ifcan = false;
                    } else if (mine.getMember_role() == 1) {
                        ifcan = true;
                    }
                    tvGroups.setVisibility(View.GONE);
                    tv_traindate.setVisibility(View.VISIBLE);
                    tv_analynis.setVisibility(View.VISIBLE);
                    recyclerExamlist.setVisibility(View.GONE);
                    insertuser.setVisibility(View.GONE);
                    insertGroupssCount.setVisibility(View.GONE);
                    // The sign-in reminder shows only when is_attend is false.
                    if (!mine.isIs_attend()) {
                        tvQiandao.setVisibility(View.VISIBLE);
                        tvQiandao.setText("今日未签到 ");
                    } else {
                        tvQiandao.setVisibility(View.GONE);
                    }
                    tvJifen.setVisibility(View.VISIBLE);
                    tvGroups.setVisibility(View.VISIBLE);
                    // Points label, for example 30 points gives "积30分".
                    tvJifen.setText("积" + mine.getPoint() + "分");
                    if (mine.getGroupname() != null) {
                        tvGroups.setText(mine.getGroupname());
                    } else {
                        tvGroups.setText("");
                    }
                    // The class role label is hidden when the value is null.
                    if (mine.getClass_role() != null) {
                        tvWeiyuan.setVisibility(View.VISIBLE);
                        tvWeiyuan.setText(mine.getClass_role());
                    } else {
                        tvWeiyuan.setVisibility(View.GONE);
                    }
                }
                // The adapters are built after ifcan is decided, so they receive the final
                // permission for this load.
                rankRecycle.setAdapter(new GroupAdapter(this, data.getChatGroups(), data.getWorkshopExt().getPk_chatroom(), ifcan, data.getWorkshopExt().getPkid(), data.getMine().getPk_person(), data.getWorkshopExt().getTimeof_begin()));
                picRecycler.setAdapter(new PicAdapter(this, data.getChatMembers(), ifcan, data.getWorkshopExt().getPkid(), data.getMine().getPk_person(), data.getWorkshopExt().getTimeof_begin()));
                if (mine.getNickname() != null) {
                    tvNames.setText(mine.getNickname());
                }
                ImageLoaderUtils.loadCircleImageIntoCircle(RankManageActivity.this, mine.getImg_url(), R.drawable.avartar_male_ss, imgPics);
                // Role codes 5, 4, 3 and 2 each set their own label in typess. Codes 0 and 1 hide
                // it, and any other code leaves its visibility as it was.
                if (mine.getMember_role() == 5) {
                    typess.setVisibility(View.VISIBLE);
                    typess.setText("班主任");
                } else        if (mine.getMember_role() == 4) {
                    typess.setVisibility(View.VISIBLE);
                    typess.setText("群主");
                } else if (mine.getMember_role() == 3) {
                    typess.setVisibility(View.VISIBLE);
                    typess.setText("讲师");
                } else if (mine.getMember_role() == 2) {
                    typess.setVisibility(View.VISIBLE);
                    typess.setText("机器人");
                }
                if (mine.getMember_role() == 0 || mine.getMember_role() == 1) {
                    typess.setVisibility(View.GONE);
                }
                // Tapping the personal header opens the user's own member detail, but only when
                // mine has a nonzero pkid.
                relativeLayouts.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mine != null) {
                            if (mine.getPkid() != 0) {
                                Intent it = new Intent(RankManageActivity.this, StudengDetailActivity.class);
                                it.putExtra("detailid", mine.getPkid()); //赋值
                                it.putExtra("imgurl", mine.getImg_url()); //赋值
                                it.putExtra("pk_workshop", data.getWorkshopExt().getPkid()); //赋值
                                it.putExtra("quanxian", ifcan); //赋值
                                it.putExtra("mypk_person", data.getMine().getPk_person());
                                it.putExtra("time", data.getWorkshopExt().getTimeof_begin());
                                startActivity(it);
                            }
                        }
                    }
                });
                // The arrangement list is rebuilt on every load with a fresh adapter and click
                // listener.
                recyclerExamlist.setLayoutManager(new LinearLayoutManager(RankManageActivity.this));
                WorkShopAdapter workShopAdapter = new WorkShopAdapter(RankManageActivity.this, workShopArrange);
                recyclerExamlist.setAdapter(workShopAdapter);
                workShopAdapter.setOnitemclick(new WorkShopAdapter.onItemclickarrange() {
                    @Override
                    public void onclick(int pk_arrange) {
                        // The report URL joins the server URL, the survey report path, the
                        // pk_arrange value and the ck token. For example, arrangement 7 gives
                        // ".../surveyreport.htm?pk_arrange=7&ck=" followed by the token.
                        String url = Utils.getServerUrl().concat("/mvc/page/survey/surveyreport.htm?pk_arrange=") + pk_arrange + "&ck=" + Utils.getCK();
                        H5Activity.start(RankManageActivity.this, url, true);
                    }
                });
            } else {
                // With no personal entry the header is hidden and the notice entry is shown, and
                // the user has no management rights. Each list is filled only when its data is
                // non-null.
                ifcan = false;
                insertuser.setVisibility(View.GONE);
                insertGroupssCount.setVisibility(View.GONE);
                relativeLayouts.setVisibility(View.GONE);
                linearAllUser.setVisibility(View.VISIBLE);
                rankRecycle.setVisibility(View.VISIBLE);
                tv_notice.setVisibility(View.VISIBLE);
                if (data.getChatGroups() != null) {
                    rankRecycle.setAdapter(new GroupAdapter(this, data.getChatGroups(), data.getWorkshopExt().getPk_chatroom(), ifcan, data.getWorkshopExt().getPkid(), 0, data.getWorkshopExt().getTimeof_begin()));
                }
                if (data.getChatMembers() != null) {
                    picRecycler.setAdapter(new PicAdapter(this, data.getChatMembers(), ifcan, data.getWorkshopExt().getPkid(), 0, data.getWorkshopExt().getTimeof_begin()));
                }
                if (workShopArrange != null) {
                    recyclerExamlist.setLayoutManager(new LinearLayoutManager(RankManageActivity.this));
                    WorkShopAdapter workShopAdapter = new WorkShopAdapter(RankManageActivity.this, workShopArrange);
                    recyclerExamlist.setAdapter(workShopAdapter);
                    workShopAdapter.setOnitemclick(new WorkShopAdapter.onItemclickarrange() {
                        @Override
                        public void onclick(int pk_arrange) {
                            String url = Utils.getServerUrl().concat("/mvc/page/survey/surveyreport.htm?pk_arrange=") + pk_arrange + "&ck=" + Utils.getCK();
                            H5Activity.start(RankManageActivity.this, url, true);
                        }
                    });
                }

            }
        } else {
            // A null payload shows the same exit dialog as a missing workshopExt.
            DialogUtil.showOnlyDialog(RankManageActivity.this, "暂无数据，请退出", "确定", new DialogUtil.ClickListener() {
                @Override
                public void confirm(Dialog dialog) {
                    finish();
                }

                @Override
                public void cancel(Dialog dialog) {

                }
            });
        }
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showErrorToast(String msg) {
        // Every load error shows the fixed exit dialog. The msg argument is not used.
        DialogUtil.showOnlyDialog(RankManageActivity.this, "暂无数据，请退出", "确定", new DialogUtil.ClickListener() {
            @Override
            public void confirm(Dialog dialog) {
                finish();
            }

            @Override
            public void cancel(Dialog dialog) {

            }
        });
    }

    @Override
    public void showLoading() {
        // Loading state is shown by BaseActivity's mask.
        showMask();
    }

    @Override
    public void hideLoading() {
        hideMask();
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @OnClick({R.id.more_content, R.id.insertuser, R.id.insertgroup, R.id.grouptitles, R.id.insert_groupss_count, R.id.img_class, R.id.tv_notice, R.id.tv_traindate, R.id.tv_analynis, R.id.tv_classtask, R.id.tv_classcourse})
    public void onViewClicked(View view) {
        // The large-photo entry handles a missing workshopExt itself (it sends the "img" marker).
        if (data == null || (data.getWorkshopExt() == null && view.getId() != R.id.img_class)) {
            return;
        }
        switch (view.getId()) {
            case R.id.more_content:

                Intent it = new Intent(RankManageActivity.this, GroupActivity.class);
                it.putExtra("pk_chatroom", data.getWorkshopExt().getPk_chatroom()); //赋值
                // pk_group 0 is sent together with the full member count.
                it.putExtra("pk_group", 0); //赋值
                it.putExtra("quanxian", ifcan); //赋值
                it.putExtra("count", data.getChatMembersCount()); //赋值
                it.putExtra("pk_workshop", data.getWorkshopExt().getPkid()); //赋值
                it.putExtra("mypk_person", mine == null ? 0 : mine.getPk_person());
                it.putExtra("time", data.getWorkshopExt().getTimeof_begin());
                startActivity(it);

                break;
            case R.id.insertuser:
                Intent it6 = new Intent(RankManageActivity.this, InsterUserActivity.class);
                it6.putExtra("pk_chatroom", data.getWorkshopExt().getPk_chatroom()); //赋值
                startActivity(it6);
                break;
            case R.id.grouptitles:
                Intent it2 = new Intent(RankManageActivity.this, UpdateclassNameActivity.class);
                it2.putExtra("classname", data.getWorkshopExt().getTitle()); //赋值
                it2.putExtra("classid", data.getWorkshopExt().getPkid()); //赋值
                it2.putExtra("class_state", class_state);
                it2.putExtra("quanxian", ifcan); //赋值
                startActivity(it2);
                break;
            case R.id.insert_groupss_count:
                Intent it3 = new Intent(RankManageActivity.this, InsertGroupTitleActivity.class);
                it3.putExtra("pk_chatroom", data.getWorkshopExt().getPk_chatroom()); //赋值
                // Sends the current number of groups as position, so three existing groups send 3.
                it3.putExtra("position", data.getChatGroups() == null ? 0 : data.getChatGroups().size()); //赋值     位置
                startActivity(it3);
                break;
            case R.id.img_class:
                Intent it5 = new Intent(RankManageActivity.this, PhotoLargeActivity.class);
                if (data.getWorkshopExt() != null && data.getWorkshopExt().getImg_url() != null) {
                    it5.putExtra("img", data.getWorkshopExt().getImg_url());
                } else {
                    // Without an image URL the literal "img" is sent in its place.
                    it5.putExtra("img", "img");
                }
                // Request code 1234 is the one onActivityResult checks. Passing 0 to
                // overridePendingTransition removes the transition animation.
                startActivityForResult(it5, 1234);
                overridePendingTransition(0, 0);
                break;
            case R.id.tv_notice:
                Intent intent = new Intent(RankManageActivity.this, NoticeActivity.class);
                intent.putExtra("pk_chatroom", data.getWorkshopExt().getPk_chatroom());
                startActivity(intent);
                break;
            case R.id.tv_traindate:
                Intent it9 = new Intent(RankManageActivity.this, TraindateActivity.class);
                // Sends the workshop pkid under the key pk_chatroom.
                it9.putExtra("pk_chatroom", data.getWorkshopExt().getPkid());
                // quanxian is set to 1 only for roles 3, 4 and 5. Other roles get no quanxian
                // extra at all.
                if (mine != null && (mine.getMember_role() == 3 || mine.getMember_role() == 4 || mine.getMember_role() == 5)) {
                    it9.putExtra("quanxian", 1);
                }
                startActivity(it9);
                break;
            case R.id.tv_analynis:
                Intent it8 = new Intent(RankManageActivity.this, AnalysisActivity.class);
                it8.putExtra("pk_chatroom", data.getWorkshopExt().getPk_chatroom());
                it8.putExtra("pk_workshop", data.getWorkshopExt().getPkid());
                if (mine != null && (mine.getMember_role() == 3 || mine.getMember_role() == 4 || mine.getMember_role() == 5)) {
                    it8.putExtra("quanxian", 1);
                }
                startActivity(it8);
                break;
            case R.id.tv_classtask:
                Intent it10 = new Intent(RankManageActivity.this, ResultDetailActivity.class);
                // Opens the result screen in class task mode, with the state set to "statenull".
                it10.putExtra("ifclasstask", true);
                it10.putExtra("pk_workshop", data.getWorkshopExt().getPkid());
                it10.putExtra("state", "statenull");
                startActivity(it10);
                break;
            case R.id.tv_classcourse:
                Intent it11 = new Intent(RankManageActivity.this, CoursesListActivity.class);
                it11.putExtra("pk_workshop", data.getWorkshopExt().getPkid());
                startActivity(it11);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, so changes made in the screens
        // it opened show up here.
        if (ifimg) {
            if (class_state == 0) {
                int classid = SharedPreferencesUtil.getClassid(RankManageActivity.this);
                presenter.loadData(classid);
            } else {
                // This local shadows the field but reads the same intent extra.
                int pk_chatroom = getIntent().getIntExtra("pk_chatroom", 0);
                presenter.loadData(pk_chatroom);
            }
        } else {
            // Skips this one reload and re-arms the next one.
            ifimg = true;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // onActivityResult runs before onResume, so the flag is already cleared when onResume
        // checks it.
        super.onActivityResult(requestCode, resultCode, data);

        /** 从大图返回时不重新加载 */
        if (requestCode == 1234) {
            // resultCode is not checked, so any return from the photo screen suppresses the
            // reload.
            ifimg = false;
        }
    }

    /**
     * 自定义linearLayoutManager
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
            // Returns false whenever scrolling is disabled, whatever the base class would allow.
            return isScrollEnabled && super.canScrollVertically();
        }
    }
}
