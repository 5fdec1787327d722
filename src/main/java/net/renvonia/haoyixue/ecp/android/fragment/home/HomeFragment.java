/*
 * Drives the home screen. Cached JSON stored under the class's simple name is drawn first in
 * onActivityCreated, and fresh presenter results arrive through showHomeData. showHomeData
 * rebuilds the banner and its dots, the entry-button grid, one card per server module chosen by
 * its action code, the shared unread badge on MainActivity, user info posted over EventBus, and
 * the push alias and tags. Item clicks open reader, web, exam, live or list screens, and their
 * results return through onActivityResult keyed by request code; fields such as articleid,
 * isreadss, buy_url and backstate carry state from a click to that later result. An update check
 * started in onCreate can also queue an APK download, show its progress through a ContentObserver
 * and Handler, and install it when a completion broadcast for the queued id arrives.
 */
package net.renvonia.haoyixue.ecp.android.fragment.home;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.zenvovel.common.FBReaderHelper;
import com.google.gson.Gson;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;
import com.yanzhenjie.permission.Permission;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.CommonWebViewActivity;
import net.renvonia.haoyixue.ecp.android.activity.CommonWebViewNewActivity;
import net.renvonia.haoyixue.ecp.android.activity.H5Activity;
import net.renvonia.haoyixue.ecp.android.activity.PDFReaderActivity;
import net.renvonia.haoyixue.ecp.android.activity.QuestionSearch.QuestionSearchActivity;
import net.renvonia.haoyixue.ecp.android.activity.base.DefaultActivity;
import net.renvonia.haoyixue.ecp.android.activity.ebooklist.EbookListActivity;
import net.renvonia.haoyixue.ecp.android.activity.exam.ExamlistActivity;
import net.renvonia.haoyixue.ecp.android.activity.expert.ExpertListActivity;
import net.renvonia.haoyixue.ecp.android.activity.jumplist.MyCourseActivity;
import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeDetailedActivity;
import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeShareActivity;
import net.renvonia.haoyixue.ecp.android.activity.learningexchange.LearningExchangeListActivity;
import net.renvonia.haoyixue.ecp.android.activity.liveList.LiveListActivity;
import net.renvonia.haoyixue.ecp.android.activity.login.LoginActivity;
import net.renvonia.haoyixue.ecp.android.activity.main.MainActivity;
import net.renvonia.haoyixue.ecp.android.activity.myjobtype.MyJobTypeActivity;
import net.renvonia.haoyixue.ecp.android.activity.news.NewsActivity;
import net.renvonia.haoyixue.ecp.android.activity.ranklist.RankListActivity;
import net.renvonia.haoyixue.ecp.android.activity.requiredcourse.list.RequiredCourseListActivity;
import net.renvonia.haoyixue.ecp.android.activity.splash.LoadingActivity;
import net.renvonia.haoyixue.ecp.android.adapter.GotoButtonAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.HomeQuestionAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.HomeQuestionsAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.HomeTypeEpubAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.HomeTypeFiveAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.HomeTypeFourAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.HomeTypeOneAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.HomeTypeLiveAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.HomeTypeSevenAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.HomeTypeSixAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.HomeTypeThreeAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.HomeTypeTwoAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.ItemDecoration;
import net.renvonia.haoyixue.ecp.android.bean.DomainsBean;
import net.renvonia.haoyixue.ecp.android.bean.ExamBean;
import net.renvonia.haoyixue.ecp.android.bean.Home;
import net.renvonia.haoyixue.ecp.android.bean.HomeTypeEpub;
import net.renvonia.haoyixue.ecp.android.bean.HomeTypeFive;
import net.renvonia.haoyixue.ecp.android.bean.HomeTypeLive;
import net.renvonia.haoyixue.ecp.android.bean.HomeTypeOne;
import net.renvonia.haoyixue.ecp.android.bean.HomeTypeSix;
import net.renvonia.haoyixue.ecp.android.bean.HomeTypeTwoAndThree;
import net.renvonia.haoyixue.ecp.android.bean.User;
import net.renvonia.haoyixue.ecp.android.helper.other.GlideImageLoader;
import net.renvonia.haoyixue.ecp.android.manager.NoAllowScrollRecycleGridManager;
import net.renvonia.haoyixue.ecp.android.manager.NoAllowScrollRecycleManager;
import net.renvonia.haoyixue.ecp.android.rpc.NameValuePair;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.NetworkUtil;
import net.renvonia.haoyixue.ecp.android.utils.PermissionCheckUtil;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;
import net.renvonia.haoyixue.ecp.android.utils.SystemTool;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.utils.Utils;
import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpFileDownload;
import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpFileDownloadListener;
import net.renvonia.haoyixue.ecp.android.widget.HomeDynamicModuleLayout;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.book.Book;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import player.DebugActivity;
import player.IJKVideoPlayActivity;

/**
 * 主页
 */
public class HomeFragment extends Fragment implements ViewPager.OnPageChangeListener,
        HomeDynamicModuleLayout.MoreClickListener, HomeContract.View, SwipeRefreshLayout.OnRefreshListener, OnBannerListener {

    private static final int REQUEST_CODE_VIDEO = 10;

    /**
     * Request code shared by article web pages and the PDF reader. When either returns RESULT_OK
     * with data while the device is online, onActivityResult reports the article held in
     * articleid.
     */
    private static final int REQUEST_CODE_PDF = 20;

    private static final int REQUEST_CODE_EPUB = 30;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.indicator)
    LinearLayout indicator;

    @BindView(R.id.dynamic_module_layout)
    LinearLayout dynamicModuleLayout;

    /**
     * Expand toggle for the entry grid. It shows small previews of the hidden icons and is visible
     * only when there are more than four buttons.
     */
    @BindView(R.id.more_button_layout)
    LinearLayout moreButtonLayout;

    /**
     * Collapse toggle. It is shown while the grid is expanded, and refreshButtons hides it again
     * on every refresh.
     */
    @BindView(R.id.close_more_bottom_content)
    FrameLayout closeMoreBottomContent;

    @BindView(R.id.close_more_bottom)
    ImageView closeMoreBottom;

    /**
     * Holds the overlapping preview icons drawn by addSmallBottomIntoBottom.
     */
    @BindView(R.id.more_button_content)
    FrameLayout moreButtonContent;

    @BindView(R.id.iv_choose_college)
    ImageView ivChooseCollege;

    @BindView(R.id.tv_college)
    TextView tvCollege;

    @BindView(R.id.ll_choose_college)
    LinearLayout llChooseCollege;

    /**
     * Sized to the status bar height on KitKat and later so the content starts below the status
     * bar.
     */
    @BindView(R.id.placeholder_view)
    View placeholderView;

    /**
     * Grid of entry buttons. Its GridLayoutManager and GotoButtonAdapter are created on the first
     * refreshButtons call and reused after that.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * Its alpha is driven by the scroll listener set in onViewCreated: 0 at the top, rising to
     * fully opaque.
     */
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;

    @BindView(R.id.mid_content_layout)
    LinearLayout midContentLayout;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * 轮播图下方圆形指示点
     */
    private List<ImageView> circleIndicator = new ArrayList<>();

    /**
     * 上一次游览的页面位置
     */
    private int lastPosition;


    /**
     * Domain list stored by refreshCollege when it matches the current domain id against each
     * entry.
     */
    private List<Home.DataBean.Domains> domains;

    /**
     * Host activity, cast to DefaultActivity in onCreateView. The file-download paths cast it
     * further to MainActivity to show and hide a mask.
     */
    private DefaultActivity parentActivity;

    /**
     * Created for each view in onCreateView and detached and cleared in onDestroyView, so
     * presenter calls are only valid while the view exists.
     */
    private HomeContract.Presenter presenter;//对应的Presenter

    /**
     * Holds the ButterKnife binding made in onCreateView; it is released in onDestroyView.
     */
    Unbinder unbinder; //黄油刀

    /**
     * Text views of the update dialog. They are reassigned each time updateDialog inflates a new
     * layout.
     */
    TextView content, cancel, confirm;

    private String currentSessionID;

    /**
     * Set during a module rebuild when a workshop card wants a plain dot rather than a number. It
     * forces the MainActivity badge to an empty dot and is reset at the start of each rebuild.
     */
    private boolean ifshowicon;

    /**
     * Slides from the last refreshSlide call. OnBannerClick indexes this list by banner page
     * position.
     */
    private List<Home.DataBean.SlideBean> slideimg;

    private ProgressDialog progressDialog;

    /**
     * Checked by playData. When it is non-null, the PDF reader opens it directly and nothing is
     * downloaded.
     */
    private Uri uri;

    /**
     * Whether the article being opened was unread. On its return, onActivityResult sends the
     * status update only when this is true, while the view count is posted either way.
     */
    private boolean isreadss=false;

    /**
     * Id of the article last opened from the news module or from a banner. It is read when the web
     * or PDF screen returns, so it must be set before the result comes back.
     */
    private int articleid=0;

    /**
     * Request code for both the playback and the live players. Their return closes the live record
     * and stops the refresh timer.
     */
    private int BACKLIVE=11111;

    /**
     * Set to 1 when an exam screen (request 666) returns. The next showHomeData then skips
     * rebuilding the entry buttons once and sets it back to 0.
     */
    int backstate=0;

    private boolean ifown1=false;
    private  boolean ifown2=false;

    /**
     * Display name passed to live screens. It keeps the default placeholder until showHomeData
     * reads the person's name.
     */
    private String pname="匿名用户";

    /**
     * Registers on EventBus before any view exists so home_load_data events reach this fragment;
     * unregistering happens in onDestroy, not onDestroyView. The update check is also started once
     * per fragment instance, not once per view.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        updatePgy();
    }

    /**
     * Everything made here belongs to one view: bindings, a new presenter, the e-book reader
     * helper, and the pull-to-refresh listener that routes to onRefresh.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        parentActivity = (DefaultActivity) getActivity();
        unbinder = ButterKnife.bind(this, rootView);
        this.presenter = new HomePresenter(this);
        fbReaderHelper = new FBReaderHelper(parentActivity);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.labelBgColor);
        return rootView;
    }

    /**
     * Releases everything tied to the view. The live timer is cancelled first so no further runs
     * reach the presenter, then the presenter is detached and the banner is released.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
        if (banner != null) {
            banner.releaseBanner();
            banner = null;
        }
    }

    /**
     * The college row asks the presenter for the domain list, which comes back in showDominData.
     * The other two targets switch the button grid between collapsed and expanded and swap which
     * toggle is visible.
     */
    @OnClick({R.id.ll_choose_college, R.id.close_more_bottom_content, R.id.more_button_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_college:
                presenter.getDomins(Utils.getPkDomain());
                break;
            case R.id.close_more_bottom_content:
                // Collapsing turns off show-more on the adapter and puts the expand toggle back in
                // place of the collapse one.
                GotoButtonAdapter adapter = (GotoButtonAdapter) recyclerView.getAdapter();
                adapter.setShowMore(false);
                adapter.notifyDataSetChanged();
                moreButtonLayout.setVisibility(View.VISIBLE);
                closeMoreBottomContent.setVisibility(View.GONE);
                break;
            case R.id.more_button_layout:
                // Expanding only happens when an adapter exists, that is, after refreshButtons has
                // run at least once.
                adapter = (GotoButtonAdapter) recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.setShowMore(true);
                    adapter.notifyDataSetChanged();
                    moreButtonLayout.setVisibility(View.GONE);
                    closeMoreBottomContent.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fade distance starts at 50dp. On KitKat and later, the placeholder takes the status
        // bar height and the distance is recomputed with that height added to 50.
        int headerScaleAreaHeight = DensityUtils.dpi2px(getActivity(), 50);//设置渐变出现的距离
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int windowStatusBarHeight = DensityUtils.getWindowStatusBarHeight(parentActivity);
            placeholderView.getLayoutParams().height = windowStatusBarHeight;
            headerScaleAreaHeight = DensityUtils.dpi2px(getActivity(), windowStatusBarHeight + 50);
        }
        final int finalHeaderScaleAreaHeight = headerScaleAreaHeight;
        NestedScrollView.OnScrollChangeListener listener = new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha grows linearly with scrollY and is capped at 1. For example, with a
                // distance of 150px the bar is half visible at scrollY 120 (120 / 240) and fully
                // opaque from 240 on.
                float alpha = (float) (scrollY) / (finalHeaderScaleAreaHeight * 1.6f);
                if (alpha > 1) {
                    alpha = 1;
                }
                titleLayout.setAlpha(alpha);
            }
        };
        scrollView.setOnScrollChangeListener(listener);
    }

    /**
     * Draws cached data immediately so the page is not blank, then asks the presenter only for
     * checkData, which verifies the account, instead of a full load. With no cache this method
     * requests nothing, so the first full load must come from a refresh, an event or a domain
     * switch.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String simpleName = getClass().getSimpleName();
        String homeCache = SharedPreferencesUtil.getHttpCache(parentActivity,simpleName);

        Utils.checkPermission(parentActivity);

        if (!TextUtils.isEmpty(homeCache)){
            Gson gson = new Gson();
            Home result = gson.fromJson(homeCache, Home.class);
            // Passing true for isCache suppresses the daily dialog and stops showHomeData from
            // writing the same data back to the cache.
            showHomeData(result,true);
            presenter.checkData(Utils.getPkDomain());
        }
    }

    /**
     * 检查更新
     *
     * @param androidupdateInfo 更新信息
     */
    private void checkUpdate(final Home.DataBean.AndroidupdateInfoBean androidupdateInfo) {
        // Stores the update URL before comparing build numbers so the dialog's confirm path can
        // read it back. The prompt appears only when the server build is strictly higher: server
        // 120 against installed 118 prompts, while equal numbers do not.
        if (androidupdateInfo != null) {
            Utils.setUpdateUrl(androidupdateInfo.getUpdateurl());
            int serverBuildno = androidupdateInfo.getBuildno();
            int clientBuildno = SystemTool.getAppVersionCode(getContext());
            if (serverBuildno > clientBuildno) {
                String info = androidupdateInfo.getInfo();

                DialogUtil.showUpdateDialog(parentActivity, info, new DialogUtil.Update() {
                    @Override
                    public void confirm(DialogInterface dialog) {
                        // Opens the stored URL with a VIEW intent in a new task, leaving the
                        // download to whichever app handles the link.
                        String updateUrl = Utils.getUpdateUrl();
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(updateUrl));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void cancel(DialogInterface dialog) {
                        dialog.cancel();
                    }
                });
            }
        }
    }

    /**
     * 在此方法添加或者删减布局
     *
     * @param mainModules 后台数据
     */
    private void addVariableContent(List<Home.DataBean.MainModulesBean> mainModules) {
        // params makes each card's RecyclerView fill its card. paramsMarginBottom gives every card
        // a 10dp gap on the left, right and bottom inside the module column.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams paramsMarginBottom = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsMarginBottom.bottomMargin = DensityUtils.dip2px(parentActivity, 10);
        paramsMarginBottom.leftMargin = DensityUtils.dip2px(parentActivity, 10);
        paramsMarginBottom.rightMargin = DensityUtils.dip2px(parentActivity, 10);
        // Modules are rebuilt from scratch on each load; without this step, repeated loads would
        // append duplicate cards.
        dynamicModuleLayout.removeAllViews();//移除所有动态布局，重新添加
        if (mainModules != null){
            // Unread flags and counts start fresh for each rebuild. setContentAndStyle appends to
            // them for news, course and workshop cards, and the badge logic below reads the
            // totals.
            listboo=new ArrayList<>();
            listcounts=new ArrayList<>();
            ifshowicon=false;
            for (int i = 0; i < mainModules.size(); i++) {
                Home.DataBean.MainModulesBean bean = mainModules.get(i);
                String mainType = bean.getAction();
                HomeDynamicModuleLayout contentLayout = new HomeDynamicModuleLayout(parentActivity);
                contentLayout.setAction(mainType);
                contentLayout.setMoreClickListener(HomeFragment.this);
                contentLayout.setTitle(bean.getTittle());
                contentLayout.setRefId(bean.getRefid());
                // An empty or missing ref1 becomes "0", because moreClickEvent parses ref1 as an
                // int for APCURS cards.
                if (bean.getRef1()!=null&&!bean.getRef1().equals("")){
                    contentLayout.setRef1(bean.getRef1());
                }else{
                    contentLayout.setRef1("0");
                }
                RecyclerView recyclerView = new RecyclerView(parentActivity);
                // Picks the layout manager, adapter, click wiring and badge state for this action,
                // and may hide contentLayout when it shows nothing.
                setContentAndStyle(bean, mainType, recyclerView,contentLayout);
                contentLayout.addView(recyclerView, params);
                contentLayout.setBackground(getResources().getDrawable(R.drawable.shape_7_corner_background));
                dynamicModuleLayout.addView(contentLayout, paramsMarginBottom);
            }
            // Sets the shared badge on MainActivity. It is hidden when no card flagged unread, and
            // shown as an empty size-12 dot when a workshop asked for one. Otherwise it shows the
            // summed counts at size 15: 3 unread news plus 2 unread courses shows 5, and a zero
            // sum falls back to an empty size-12 dot.
            if (ifUnRead(listboo)){
                MainActivity.tv_tagyuandian.setVisibility(View.VISIBLE);
                if (ifshowicon){
                    Utils.setWidth(MainActivity.tv_tagyuandian,12);
                    Utils.setHeight(MainActivity.tv_tagyuandian,12);
                    MainActivity.tv_tagyuandian.setText("");
                }else{
                    int sumCount=getSumCount(listcounts);
                    if (sumCount>0){
                        Utils.setWidth(MainActivity.tv_tagyuandian,15);
                        Utils.setHeight(MainActivity.tv_tagyuandian,15);
                        MainActivity.tv_tagyuandian.setText(""+sumCount);
                    }else {
                        Utils.setWidth(MainActivity.tv_tagyuandian,12);
                        Utils.setHeight(MainActivity.tv_tagyuandian,12);
                        MainActivity.tv_tagyuandian.setText("");
                    }
                }
            }else{
                MainActivity.tv_tagyuandian.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each action code gets its own layout manager and adapter; some also wire item clicks and
     * record unread state for the badge. Exam, workshop, live and e-book cards request a full
     * presenter reload when their list is missing. After the switch, a card with no adapter or
     * zero items is hidden.
     */
    private void setContentAndStyle(Home.DataBean.MainModulesBean bean, String mainType, RecyclerView recyclerView,HomeDynamicModuleLayout contentLayout) {
        RecyclerView.Adapter adapter = null;
        // The 10dp gap used by every ItemDecoration below.
        int space = DensityUtils.dip2px(parentActivity, 10);
        RecyclerView.LayoutManager manager;
        ItemDecoration decoration;
        switch (mainType) {
            case "PLCURS": //学习课程
                manager = new NoAllowScrollRecycleManager(parentActivity);
                recyclerView.setLayoutManager(manager);
                if (bean.getCourses() != null) {
                    // Converts the courses into HomeTypeOne items by serialising them to JSON with
                    // Gson and parsing that back.
                    adapter = new HomeTypeOneAdapter(Arrays.asList(new Gson().fromJson(new Gson().toJson(bean.getCourses()), HomeTypeOne[].class)), parentActivity);
                    recyclerView.setAdapter(adapter);
                }
                break;
            case "LRARTL": //学习交流一列
                manager = new NoAllowScrollRecycleManager(parentActivity);
                recyclerView.setLayoutManager(manager);
                adapter = new HomeTypeTwoAdapter(bean.getArticles(), parentActivity);
                recyclerView.setAdapter(adapter);
                break;
            case "TPNEWS":
                // Two-column news grid. Its card badge counts unread articles.
                manager = new NoAllowScrollRecycleGridManager(parentActivity, 2);
                recyclerView.setLayoutManager(manager);
                decoration = new ItemDecoration(space, true, true, true, true);
                recyclerView.addItemDecoration(decoration);
                adapter = new HomeTypeThreeAdapter(bean.getArticles(), parentActivity);
                recyclerView.setAdapter(adapter);
                List<HomeTypeTwoAndThree> listthree=bean.getArticles();
                // The number of unread articles sets the card badge. Zero gives a size-12 plain
                // header with the icon off and a false flag. Three unread gives size 15, a count
                // of 3, a true flag, and adds 3 to the shared total.
                int listcount=getcount2(listthree);
                if (listcount == 0) {
                    contentLayout.setlimit(12, 12);
                    contentLayout.setIcon(false);
                    listboo.add(false);
                } else {
                    contentLayout.setlimit(15, 15);
                    contentLayout.setIcon(true);
                    listboo.add(true);
                    contentLayout.setCount(listcount);
                    listcounts.add(listcount);
                }
                HomeTypeThreeAdapter adapter2= (HomeTypeThreeAdapter) adapter;
                adapter2.setOnitemclick(new HomeTypeThreeAdapter.onItemTypeClick() {
                    @Override
                    public void onclick(HomeTypeTwoAndThree articlesBean) {
                        // Remembered so that, when this article returns, onActivityResult knows
                        // whether to send a read-status update.
                        isreadss=articlesBean.isUnread();
                        // Chosen by content_src and content_format. content_src 0 opens the
                        // article page URL built from the server URL, pkid and Utils.getCK(),
                        // using the comment-enabled web screen when allow_comment is true. Any
                        // other source with format 1 downloads the file and opens it as a PDF, and
                        // formats 2 to 4 do nothing.
                        if (articlesBean.getContent_src()==0){
                            String url = Utils.getServerUrl() + "/mvc/page/article/" +
                                    articlesBean.getPkid() + ".htm?ck=" + Utils.getCK();
                            if (articlesBean.isAllow_comment()) {
                                // Both web screens use REQUEST_CODE_PDF, so their return is
                                // handled exactly like a PDF return.
                                CommonWebViewNewActivity.startForResult(HomeFragment.this, url, articlesBean.getPkid(), REQUEST_CODE_PDF);
                            }else{
                                CommonWebViewActivity.startForResult(HomeFragment.this, url, articlesBean.getPkid(), REQUEST_CODE_PDF);
                            }
                            articleid=articlesBean.getPkid();
                        }else {
                            if (articlesBean.getContent_format() == 1){
                                articleid=articlesBean.getPkid();
                                // Article id is set before playData, because the PDF reader
                                // receives articleid when it starts.
                                playData(articlesBean.getUrl());
                            }else if (articlesBean.getContent_format() == 2){

                            }else if (articlesBean.getContent_format() == 3){

                            }else if (articlesBean.getContent_format() == 4){

                            }
                        }
                    }
                });
                break;
            case "PRACTC": //练习
                // Practice card: the adapter's third argument is 2, and a click always forwards
                // the timing and score fields whatever the exam time.
                manager=new LinearLayoutManager(parentActivity);
                recyclerView.setLayoutManager(manager);
                final List<ExamBean> exampra=bean.getExams();
                if (bean.getExams() != null){
                    adapter=new HomeQuestionAdapter(parentActivity,exampra,2);
                    recyclerView.setAdapter(adapter);
                    HomeQuestionAdapter adapter1= (HomeQuestionAdapter) adapter;
                    adapter1.setOnItemClickListener(new HomeQuestionAdapter.ItemClickListener() {
                        @Override
                        public void onClick(int status, String name, String tishi, int pkid, int type, long examtime,int pk_paper,int position) {
                            Intent it=new Intent(parentActivity, QuestionSearchActivity.class);
                            it.putExtra("exam_status",status);
                            it.putExtra("exam_name",name);
                            it.putExtra("exam_tishi",tishi);
                            it.putExtra("exam_id",pkid);
                            it.putExtra("exam_type",type);
                            it.putExtra("pk_paper",pk_paper);
                            // position indexes the same list given to the adapter, so these extras
                            // come from the exam that was clicked.
                            it.putExtra("end_time",exampra.get(position).getTimeof_end());
                            it.putExtra("continue_time",exampra.get(position).getExam_duration());
                            it.putExtra("sum_score",exampra.get(position).getSum_score());
                            it.putExtra("pass_score",exampra.get(position).getPass_score());
                            it.putExtra("num",exampra.get(position).getQuestion_count());
                            it.putExtra("show_intro",exampra.get(position).getShow_intro());
                            // Request 666 makes onActivityResult reload the page with backstate
                            // set, so the entry buttons are kept as they are.
                            startActivityForResult(it,666);
                        }
                    });
                }else{
                    // A missing exam list triggers a full reload of the current domain. No adapter
                    // is set, so the card is hidden below.
                    presenter.loadData(Utils.getPkDomain());
                }
                break;
            case "EXAMMD":
                manager=new LinearLayoutManager(parentActivity);
                recyclerView.setLayoutManager(manager);
                 final List<ExamBean> exams=bean.getExams();
                if (bean.getExams() != null){
                    adapter=new HomeQuestionAdapter(parentActivity,exams,1);
                    recyclerView.setAdapter(adapter);
                    HomeQuestionAdapter adapter1= (HomeQuestionAdapter) adapter;
                    adapter1.setOnItemClickListener(new HomeQuestionAdapter.ItemClickListener() {
                        @Override
                        public void onClick(int status, String name, String tishi, int pkid, int type, long examtime,int pk_paper,int position) {
                            // An exam time at or after now opens with the status the adapter gave.
                            // An elapsed time forces status 2 and adds exam_supply 1.
                            if (examtime>=System.currentTimeMillis()){
                                Intent it=new Intent(parentActivity, QuestionSearchActivity.class);
                                it.putExtra("exam_status",status);
                                it.putExtra("exam_name",name);
                                it.putExtra("exam_tishi",tishi);
                                it.putExtra("exam_id",pkid);
                                it.putExtra("exam_type",type);
                                it.putExtra("show_intro",exams.get(position).getShow_intro());
                                startActivityForResult(it,666);
                            }else{
                                Intent it=new Intent(parentActivity, QuestionSearchActivity.class);
                                it.putExtra("exam_status",2);
                                it.putExtra("exam_supply",1);
                                it.putExtra("exam_name",name);
                                it.putExtra("exam_tishi",tishi);
                                it.putExtra("exam_id",pkid);
                                it.putExtra("exam_type",type);
                                it.putExtra("show_intro",exams.get(position).getShow_intro());
                                startActivityForResult(it,666);
                            }
                        }
                    });
                }else {
                    presenter.loadData(Utils.getPkDomain());
                }
                break;
            case "SURVEY": //调研
                manager=new LinearLayoutManager(parentActivity);
                recyclerView.setLayoutManager(manager);
                final  List<ExamBean> exames=bean.getExams();
                if (bean.getExams() != null){
                    adapter=new HomeQuestionAdapter(parentActivity,exames,1);
                    recyclerView.setAdapter(adapter);
                    HomeQuestionAdapter adapter1= (HomeQuestionAdapter) adapter;
                    adapter1.setOnItemClickListener(new HomeQuestionAdapter.ItemClickListener() {
                        @Override
                        public void onClick(int status, String name, String tishi, int pkid, int type,long examtime,int pk_paper,int position) {
                            // Same time split as the EXAMMD card, except that an elapsed survey
                            // keeps its original status and only adds exam_supply 1.
                            if (examtime>=System.currentTimeMillis()){
                                Intent it=new Intent(parentActivity, QuestionSearchActivity.class);
                                it.putExtra("exam_status",status);
                                it.putExtra("exam_name",name);
                                it.putExtra("exam_tishi",tishi);
                                it.putExtra("exam_id",pkid);
                                it.putExtra("exam_type",type);
                                it.putExtra("show_intro",exames.get(position).getShow_intro());
                                startActivityForResult(it,666);
                            }else{
                                Intent it=new Intent(parentActivity, QuestionSearchActivity.class);
                                it.putExtra("exam_status",status);
                                it.putExtra("exam_supply",1);
                                it.putExtra("exam_name",name);
                                it.putExtra("exam_tishi",tishi);
                                it.putExtra("exam_id",pkid);
                                it.putExtra("exam_type",type);
                                it.putExtra("show_intro",exames.get(position).getShow_intro());
                                startActivityForResult(it,666);
                            }
                        }
                    });
                }else {
                    presenter.loadData(Utils.getPkDomain());
                }
                break;
            case "EXAMIN": //考试入口
                manager=new LinearLayoutManager(parentActivity);
                recyclerView.setLayoutManager(manager);
                final  List<ExamBean> testexams=bean.getExams();
                if (bean.getExams() != null){
                    // Entrance exams use HomeQuestionsAdapter and send the full set of exam
                    // fields, with exam_type fixed at 0.
                    adapter=new HomeQuestionsAdapter(parentActivity, testexams);
                    recyclerView.setAdapter(adapter);
                    HomeQuestionsAdapter adapter1= (HomeQuestionsAdapter) adapter;
                    adapter1.setOnItemClickListener(new HomeQuestionsAdapter.ItemClickListener() {
                        @Override
                        public void onClick(int status, String name, String tishi, int pkid, int type, long examtime,int pk_paper,int position) {
                            Intent it=new Intent(parentActivity, QuestionSearchActivity.class);
                            it.putExtra("exam_status",status);
                            // exam_supply is added when examtime is before the exam's own sys_time
                            // value. Here the server-provided time is used, not the device clock
                            // as in the EXAMMD and SURVEY cards.
                            if (examtime<testexams.get(position).getSys_time()){
                                it.putExtra("exam_supply",1);
                            }
                            it.putExtra("exam_name",name);
                            it.putExtra("exam_tishi",tishi);
                            it.putExtra("exam_id",pkid);
                            it.putExtra("exam_type",0);
                            it.putExtra("pk_paper",pk_paper);
                            it.putExtra("end_time",testexams.get(position).getTimeof_end());
                            it.putExtra("continue_time",testexams.get(position).getExam_duration());
                            it.putExtra("sum_score",testexams.get(position).getSum_score());
                            it.putExtra("pass_score",testexams.get(position).getPass_score());
                            it.putExtra("num",testexams.get(position).getQuestion_count());
                            it.putExtra("allow_repeat",testexams.get(position).isAllow_repeat());
                            it.putExtra("show_intro",testexams.get(position).getShow_intro());
                            it.putExtra("pk_pkid",testexams.get(position).getEms_student_id());
                            it.putExtra("need_photo",testexams.get(position).isNeed_photo());
                            it.putExtra("img_url",testexams.get(position).getImg_url());
                            it.putExtra("start_time",testexams.get(position).getTimeof_start());
                            it.putExtra("stu_score",testexams.get(position).getStu_score());
                            startActivityForResult(it,666);
                        }
                    });
                }else {
                    presenter.loadData(Utils.getPkDomain());
                }
                break;
            case "EXPERT": //专家入口
                // Three-column grid of experts. A null list leaves the adapter unset, so the card
                // is hidden.
                manager = new NoAllowScrollRecycleGridManager(parentActivity, 3);
                recyclerView.setLayoutManager(manager);
                if (bean.getExperts() != null){
                    adapter=new HomeTypeFourAdapter(bean.getExperts(),parentActivity);
                    recyclerView.setAdapter(adapter);
                }
                break;
            case "CTCURS":
                // Uses the same grid, adapter and unread rule as MYCURS: each course not yet read
                // counts toward this card and the shared badge.
                manager = new NoAllowScrollRecycleGridManager(parentActivity, 2);
                recyclerView.setLayoutManager(manager);
                decoration = new ItemDecoration(space, true, true, true, true);
                recyclerView.addItemDecoration(decoration);
                 adapter = new HomeTypeFiveAdapter(bean.getCourses(), parentActivity);
                recyclerView.setAdapter(adapter);
                int count3s1=getcount3s(bean.getCourses());
                if (count3s1 > 0) {
                    contentLayout.setlimit(15, 15);
                    contentLayout.setIcon(true);
                    listboo.add(true);
                    listcounts.add(count3s1);
                    contentLayout.setCount(count3s1);
                } else {
                    contentLayout.setlimit(12, 12);
                    contentLayout.setIcon(false);
                    listboo.add(false);
                }
                break;
            // No adapter is set, so this card is always hidden by the check after the switch.
            case "EXPERT0212":
                break;
            case "WRKSHP":
                manager = new NoAllowScrollRecycleManager(parentActivity);
                recyclerView.setLayoutManager(manager);
                if (bean.getWorkshops() != null){
                   adapter = new HomeTypeSixAdapter(parentActivity,bean.getWorkshops());
                    recyclerView.setAdapter(adapter);
                    List<HomeTypeSix> list=bean.getWorkshops();
                    // Adds up the workshops' unread notices, for example 2 + 1 = 3. With notices
                    // the card flags unread: if no workshop is signed in, the count is shown at
                    // size 15; otherwise a plain dot is requested through ifshowicon. Without
                    // notices, a plain dot is shown only when some workshop is signed in, and an
                    // empty list shows nothing.
                    int getcount=getcount(list);
                    if (getcount>0){
                        contentLayout.setIcon(true);
                        listboo.add(true);
                        if (ifSigns(list)){
                            contentLayout.setlimit(15, 15);
                            contentLayout.setCount(getcount);
                            listcounts.add(getcount);
                        }else{
                            contentLayout.setlimit(12, 12);
                            ifshowicon=true;
                        }
                    }else{
                        if (ifSigns(list)){
                            contentLayout.setlimit(12, 12);
                            contentLayout.setIcon(false);
                            listboo.add(false);
                        }else{
                            contentLayout.setlimit(12, 12);
                            contentLayout.setIcon(true);
                            listboo.add(true);
                            ifshowicon=true;
                        }
                    }
                }else{
                    presenter.loadData(Utils.getPkDomain());
                }
                break;
            case "LIVEBD": //直播
                manager = new NoAllowScrollRecycleManager(parentActivity);
                recyclerView.setLayoutManager(manager);
                if (bean.getLiveBroadcasts() != null){
                    // Clicks on live items go through addLiveRecord, which may ask for a room
                    // password before anything opens.
                    adapter = new HomeTypeLiveAdapter(parentActivity,bean.getLiveBroadcasts());
                    recyclerView.setAdapter(adapter);
                    HomeTypeLiveAdapter liveAdapter= (HomeTypeLiveAdapter) adapter;
                    liveAdapter.setOnLiveItemClick(new HomeTypeLiveAdapter.OnLiveItemClick() {
                        @Override
                        public void onclick(HomeTypeLive workshops) {
                            addLiveRecord(workshops);
                        }
                    });
                }else{
                    presenter.loadData(Utils.getPkDomain());
                }
                break;
            case "MYCURS": //我的课程
                manager = new NoAllowScrollRecycleGridManager(parentActivity, 2);
                recyclerView.setLayoutManager(manager);
                decoration = new ItemDecoration(space, true, true, true, true);
                recyclerView.addItemDecoration(decoration);
                adapter = new HomeTypeFiveAdapter(bean.getCourses(), parentActivity);
                recyclerView.setAdapter(adapter);
                int count3s=getcount3s(bean.getCourses());
                if (count3s > 0) {
                    contentLayout.setlimit(15, 15);
                    contentLayout.setIcon(true);
                    listboo.add(true);
                    listcounts.add(count3s);
                    contentLayout.setCount(count3s);
                } else {
                    contentLayout.setlimit(12, 12);
                    contentLayout.setIcon(false);
                    listboo.add(false);
                }
                break;
            case "EBOOKS": //电子图书
                manager = new NoAllowScrollRecycleGridManager(parentActivity, 3);
                recyclerView.setLayoutManager(manager);
                decoration = new ItemDecoration(space, true, true, true, true);
                recyclerView.addItemDecoration(decoration);
                 if (bean.getEbooks() !=null){
                     adapter = new HomeTypeEpubAdapter(bean.getEbooks(), parentActivity);
                     recyclerView.setAdapter(adapter);
                     HomeTypeEpubAdapter adapterepub= (HomeTypeEpubAdapter) adapter;
                     adapterepub.setOnItemepubclick(new HomeTypeEpubAdapter.OnEpubItemClick() {
                         @Override
                         public void onclick(HomeTypeEpub epub) {
                             // playEpubData opens the book. buy_url is read by the reader-opening
                             // runnable and reset to null once the book is open, and the presenter
                             // records the e-book in history.
                             playEpubData(epub.getData_url());
                             buy_url=epub.getBuy_url();
                            presenter.addEbookHistory(epub.getPkid());
                         }
                     });
                 }else{
                     presenter.loadData(Utils.getPkDomain());
                 }
                break;
            case "SLDCRS": //知识共享
                // The only horizontally scrolling strip; every other list here is a vertical list
                // or a grid.
                manager = new LinearLayoutManager(parentActivity, RecyclerView.HORIZONTAL, false);
                recyclerView.setLayoutManager(manager);
                decoration = new ItemDecoration(space, false, false, false, true);
                recyclerView.addItemDecoration(decoration);
                adapter = new HomeTypeSevenAdapter(bean.getCourses(), parentActivity);
                recyclerView.setAdapter(adapter);
                break;
            case "APCURS": //单独评价课程
                manager = new NoAllowScrollRecycleGridManager(parentActivity, 2);
                recyclerView.setLayoutManager(manager);
                decoration = new ItemDecoration(space, true, true, true, true);
                recyclerView.addItemDecoration(decoration);
                adapter = new HomeTypeFiveAdapter(bean.getCourses(), parentActivity);
                recyclerView.setAdapter(adapter);
                break;
        }
        // Final visibility rule: no adapter (an unknown action or missing data) or an empty
        // adapter hides the whole card.
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            if (itemCount == 0) {
                contentLayout.setVisibility(View.GONE);
            }
        } else {
            contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 添加入口按钮
     *
     * @param gotoModules 后台数据
     */
    private void refreshButtons(List<Home.DataBean.GotoModulesBean> gotoModules) {
        // Shows the entry buttons with at most four columns: 6 buttons use 4 columns, 3 buttons
        // use 3. The first call creates the manager and adapter; later calls reuse them with a new
        // span count and list, and always collapse the grid.
        recyclerView.setVisibility(View.VISIBLE);
        int size = gotoModules.size();
        int maxColumns = size > 4 ? 4 : size;
        if (size == 0) {
            recyclerView.setVisibility(View.GONE);
            moreButtonLayout.setVisibility(View.GONE);
        } else {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                // The cast relies on this method being the only place that sets a manager on this
                // RecyclerView, and it always sets a GridLayoutManager.
                GridLayoutManager manager = (GridLayoutManager) layoutManager;
                manager.setSpanCount(maxColumns);
            } else {
                GridLayoutManager manager = new GridLayoutManager(parentActivity.getApplicationContext(), maxColumns);
                recyclerView.setLayoutManager(manager);
            }
            if (adapter == null) {
                GotoButtonAdapter realAdapter = new GotoButtonAdapter(parentActivity, gotoModules);
                realAdapter.setShowMore(false);
                recyclerView.setAdapter(realAdapter);
            } else {
                GotoButtonAdapter realAdapter = (GotoButtonAdapter) adapter;
                realAdapter.setButtonList(gotoModules);
                realAdapter.setShowMore(false);
                realAdapter.notifyDataSetChanged();
            }
            // A refresh discards any expanded state, so the collapse toggle is hidden.
            closeMoreBottomContent.setVisibility(View.GONE);
            if (size <= 4) {
                moreButtonLayout.setVisibility(View.GONE);
            } else {
                moreButtonLayout.setVisibility(View.VISIBLE);
                // Collects the icons of the buttons past the first four, such as indexes 4 and 5
                // of 6, and previews them inside the expand toggle.
                List<String> url = new ArrayList<>();
                for (int i = 4; i < size; i++) {
                    Home.DataBean.GotoModulesBean bean = gotoModules.get(i);
                    url.add(bean.getIconUrl());
                }
                addSmallBottomIntoBottom(moreButtonContent, url);
            }
        }
    }

    /**
     * 在底部添加标记更多的 帧布局
     *
     * @param container 放置帧布局的容器
     * @param url       所有要添加的 边长为20dp的图片
     */
    private void addSmallBottomIntoBottom(FrameLayout container, List<String> url) {
        // Clears old previews first, so repeated refreshes do not stack icons on top of each
        // other.
        container.removeAllViews();
        int height = DensityUtils.dip2px(parentActivity, 20);
        int width = height;
        int count = 0;
        for (String s : url) {
            ImageView imageView = new ImageView(parentActivity.getApplicationContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            // Each icon starts 0.8 icon-widths after the previous one, so neighbours overlap by a
            // fifth. If 20dp is 40px, the icons start at 0, 32 and 64 px.
            params.setMarginStart((int) (count * width * 0.8));
            container.addView(imageView, params);
            // The same drawable is used while loading and on failure, so a broken icon URL still
            // shows something.
            Glide.with(parentActivity)
                    .load(s)
                    .asBitmap()
                    .override(width, height)
                    .placeholder(R.mipmap.goto_studio)
                    .error(R.mipmap.goto_studio)
                    .into(imageView);
            count++;
        }
    }

    /**
     * 添加直播记录
     */
    private void addLiveRecord(final HomeTypeLive  workshops){
        // A playback entry with a URL is registered straight away; one whose URL is missing or
        // empty falls through to the live path. A live entry with a non-empty code is registered
        // only when the typed password exactly matches it, and otherwise a toast is shown and the
        // dialog closes. Entries without a code are registered directly. The 0 passed here
        // contrasts with the 1 sent when the player returns.
        if (workshops.isPlayback() && workshops.getPlayback_url() != null && !workshops.getPlayback_url().equals("")) {
            presenter.addLive(workshops.getPkid(),0,workshops);
        }else{
            if (workshops.getLive_code() !=null && !workshops.getLive_code().equals("")){
                DialogUtil.showLivePasswordDialog(parentActivity, "请输入直播间密码!", "确定", new DialogUtil.LiveClickListener() {
                    @Override
                    public void confirm(Dialog dialog, String password) {
                        if (!password.equals("")&&password.equals(workshops.getLive_code())){
                            presenter.addLive(workshops.getPkid(),0,workshops);
                            dialog.dismiss();
                        }else {
                            ToastUtil.showMessage("密码错误");
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
            }else {
                presenter.addLive(workshops.getPkid(),0,workshops);
            }
        }

    }

    /**
     * 刷新个人信息
     *
     * @param person 后台数据
     */
    private void refreshPersonInfo(Home.DataBean.PersonBean person,Home.DataBean databeans) {
        // Posts a User on EventBus even when person is null, in which case it carries only default
        // values. The logout permission fields come from the top-level data, not from the person.
        User user = new User();
        if (person != null) {
            String userName = person.getUsername();
            String personName = person.getPsnname();
            String img_url=person.getImg_url();
            int studypoint=person.getStudy_point();
            Home.DataBean.PersonBean.AboutBean about = person.getAbout();
            String address = "";
            if (about != null) {
                address = about.getParam_value();
                about.getRef1();
            }
            String mobile = person.getMobile();
            List<NameValuePair> pairs = new ArrayList<>();
            person.getPerson_board();
            user.setPair(pairs);
            user.setUserName(userName);
            user.setPersonName(personName);
            user.setAddress(address);
            user.setPhone(mobile);
            user.setImage_url(img_url);
            user.setStudypoint(studypoint);
            Home.DataBean.LogoutPermission logout_permission=databeans.getLogout_permission();
                if (logout_permission!=null){
                user.setAllowed(logout_permission.isAllowde());
                user.setMessage(logout_permission.getMessage());
                }
        }
        EventBus.getDefault().post(user);
    }

    /**
     * 刷新轮播图
     *
     * @param slides 后台数据
     */
    private void refreshSlide(List<Home.DataBean.SlideBean> slides) {
        // Kept so OnBannerClick can map a page position back to its slide.
        slideimg=slides;
        // The banner's own indicator is turned off. addIndicator draws custom dots instead, and
        // onPageSelected updates them.
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(4500);
        banner.setOnPageChangeListener(this);
        banner.setOnBannerListener(this);
        // An empty slide list still yields one default image, so the banner and the dots always
        // have at least one page.
        List<Object> list = getImageUrl(slides);
        // Keeps every page loaded, since the offscreen limit equals the page count.
        banner.setOffscreenPageLimit(list.size());
        addIndicator(list.size());
        banner.setImages(list).start();
    }

    /**
     * 获取最新直播预告，每天只弹一次
     * @param slideimg
     */
    private void ifshowliveDialog(List<Home.DataBean.SlideBean> slideimg,int pk_pos_type){
        // Shows the live preview of the current live slide at most once per calendar day: when no
        // time is stored, or the stored time falls on another day by Utils.isSameData. The time is
        // saved only when such a slide exists. When none qualifies, or the dialog was already
        // shown today, the job-type reminder is shown instead when pk_pos_type is 0.
        final Home.DataBean.SlideBean liveDialog=getLiveDialog(slideimg);
        if (SharedPreferencesUtil.getDialogTime(parentActivity)==0||!Utils.isSameData(System.currentTimeMillis(),SharedPreferencesUtil.getDialogTime(parentActivity))){
            if (liveDialog!=null){
                SharedPreferencesUtil.saveDialogTime(parentActivity);
                DialogUtil.showBoardCastDialog(parentActivity, liveDialog.getRef6(), new DialogUtil.ClickListener() {
                    @Override
                    public void confirm(Dialog dialog) {
                        gotoBanner(liveDialog);
                        dialog.dismiss();
                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
            }else{
                // Job-type reminder: confirming opens MyJobTypeActivity. It is skipped when the
                // app_name resource equals one specific literal.
                if (pk_pos_type==0 && !getResources().getString(R.string.app_name).equals("技能中油")){
                    DialogUtil.showOnlyDialog(parentActivity, "你的岗位类别为空，请先\n设置岗位类别再进行其他操作。", "前往设置", new DialogUtil.ClickListener() {
                        @Override
                        public void confirm(Dialog dialog) {
                            dialog.dismiss();
                            Intent it=new Intent(parentActivity, MyJobTypeActivity.class);
                            startActivity(it);
                        }

                        @Override
                        public void cancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        }else{
            // Same reminder as above. It repeats on every fresh load for as long as pk_pos_type
            // stays 0.
            if (pk_pos_type==0 && !getResources().getString(R.string.app_name).equals("技能中油")){
                DialogUtil.showOnlyDialog(parentActivity, "你的岗位类别为空，请先\n设置岗位类别再进行其他操作。", "前往设置", new DialogUtil.ClickListener() {
                    @Override
                    public void confirm(Dialog dialog) {
                        dialog.dismiss();
                        Intent it=new Intent(parentActivity, MyJobTypeActivity.class);
                        startActivity(it);
                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        }

    }

    /**
     * Among slides with a non-empty ref6, keeps those whose ref4–ref5 window strictly contains now
     * and returns the one with the earliest ref4. For example, windows starting at 09:00 and 10:00
     * that both cover 10:30 yield the 09:00 slide. Returns null when none match.
     */
    private Home.DataBean.SlideBean getLiveDialog(List<Home.DataBean.SlideBean> slideimg){
         Home.DataBean.SlideBean slidess=null;
        for (Home.DataBean.SlideBean slidebean:slideimg){
            if (slidebean.getRef6()!=null&&!slidebean.getRef6().equals("")){
              if (StringUtil.getTime(slidebean.getRef4())<System.currentTimeMillis()&& StringUtil.getTime(slidebean.getRef5())>System.currentTimeMillis()){
                  if (slidess!=null){
                      if (StringUtil.getTime(slidebean.getRef4())<StringUtil.getTime(slidess.getRef4())){
                          slidess=slidebean;
                      }
                  }else{
                      slidess=slidebean;
                  }
              }

            }
        }
        return slidess;
    }

    /**
     * 添加指示点
     *
     * @param count 点的数量
     */
    @SuppressLint("ResourceType")
    private void addIndicator(int count) {
        // Clears the old dots and sets lastPosition back to 0 so it matches the banner restarting
        // at page 0. The first new dot starts out selected.
        indicator.removeAllViews();
        circleIndicator.clear();
        lastPosition = 0;
        int h = DensityUtils.dip2px(parentActivity, 5);
        int w = h;
        // One LayoutParams object is shared by all dots. The size is 5dp converted to pixels,
        // while the 8 margins are raw pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(parentActivity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            params.leftMargin = 8;
            params.rightMargin = 8;
            if (i == 0) {
                imageView.setImageResource(R.drawable.shape_circle_indicator_selected);
            } else {
                imageView.setImageResource(R.drawable.shape_circle_indicator_unselected);
            }
            indicator.addView(imageView, params);
            circleIndicator.add(imageView);
        }
    }

    /**
     * Returns either one drawable id or a list of URL strings, which is why the element type is
     * Object.
     */
    @NonNull
    private List<Object> getImageUrl(List<Home.DataBean.SlideBean> slides) {
        List<Object> list = new ArrayList<>();
        if (slides.size() == 0) {
            list.add(R.drawable.default_cover);
        } else {
            for (Home.DataBean.SlideBean slide : slides) {
                list.add(slide.getUrl());
            }
        }
        return list;
    }

    @Override
    public void OnBannerClick(int position) {
        // Handles the single default page shown when there are no slides: slideimg is empty then,
        // so a click at position 0 returns without acting.
        if (position >= slideimg.size()) {
            return;
        }
        Home.DataBean.SlideBean slideBean=slideimg.get(position);
        gotoBanner(slideBean);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Moves the selection from the previous dot to this one. It relies on the banner's page
        // count matching the dots created by addIndicator.
        circleIndicator.get(lastPosition).setImageResource(R.drawable.shape_circle_indicator_unselected);
        circleIndicator.get(position).setImageResource(R.drawable.shape_circle_indicator_selected);
        lastPosition = position;

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 接收刷新首页数据的事件
     * @param flag 刷新数据标志 若 flag.equals("home_load_data") 则刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String flag) {
        // Only the exact string home_load_data reloads the current domain. EventBus delivers it on
        // the main thread because of ThreadMode.MAIN.
        if (flag.equals("home_load_data")) {
            presenter.loadData(Utils.getPkDomain());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only while the fragment is started; onStop pauses it.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    /**
     * 根据type来确定是哪个动态布局的view点击更多 则跳转到对应的布局
     *
     * @param type 标志
     */
    @Override
    public void moreClickEvent(String type, long refId, String title, String ref1) {
        // Routes a card's "more" action to its list screen, usually passing the card title. CTCURS
        // and SLDCRS share the knowledge-share screen keyed by refId, and the exam-style actions
        // share ExamlistActivity, which tells them apart by the action extra.
        switch (type) {
            case "CTCURS":
            case "SLDCRS":
                Intent mIntent = new Intent(parentActivity.getApplicationContext(),
                        KnowledgeShareActivity.class);
                mIntent.putExtra("title", title);
                mIntent.putExtra("pkid", refId);
                parentActivity.startActivity(mIntent);
                break;
            case "PLCURS": //学习课程
                parentActivity.showActivity(parentActivity, RequiredCourseListActivity.class);
                break;
            case "LRARTL": //学习交流
                parentActivity.showActivity(parentActivity, LearningExchangeListActivity.class);
                break;
            case "APCURS": //单独评价课程
                Intent intentapcurs = new Intent(parentActivity, MyCourseActivity.class);
                intentapcurs.putExtra("ifapprise", true);
                intentapcurs.putExtra("title", title);
                // ref1 is parsed as an int. addVariableContent replaces empty values with "0"
                // before they reach here.
                intentapcurs.putExtra("ref", Integer.parseInt(ref1));
                Log.e("refstring",ref1+"-----------------home");
                startActivity(intentapcurs);
                break;
            case "MYCURS": //我的课程
                MyCourseActivity.start(parentActivity);
                break;
            case "EBOOKS": //电子图书
                Intent itbook = new Intent(parentActivity, EbookListActivity.class);
                itbook.putExtra("title", title);
                startActivity(itbook);
                break;
            case "LIVEBD": //直播列表
                Intent itlive = new Intent(parentActivity, LiveListActivity.class);
                itlive.putExtra("title", title);
                itlive.putExtra("pname",pname);
                startActivity(itlive);
                break;
            case "WRKSHP":
                Intent itshop = new Intent(parentActivity, RankListActivity.class);
                itshop.putExtra("title", title);
                startActivity(itshop);
                break;
            case "EXPERT0212":

                break;
            case "EXPERT": //专家
                Intent itexp = new Intent(parentActivity, ExpertListActivity.class);
                itexp.putExtra("title", title);
                startActivity(itexp);
                break;
            case "EXAMMD":
                Intent it = new Intent();
                break;
            case "EXAMIN": //考试列表
                Intent its = new Intent(parentActivity, ExamlistActivity.class);
                its.putExtra("title", title);
                its.putExtra("action", type);
                startActivity(its);
                break;
            case "SURVEY": //调研列表
                Intent itsur = new Intent(parentActivity, ExamlistActivity.class);
                itsur.putExtra("title", title);
                itsur.putExtra("action", type);
                startActivity(itsur);
                break;
            case "PRACTC": //练习
                Intent itpra = new Intent(parentActivity, ExamlistActivity.class);
                itpra.putExtra("title", title);
                itpra.putExtra("action", type);
                startActivity(itpra);
                break;
            case "TPNEWS":
                Intent intent = new Intent(parentActivity, NewsActivity.class);
                intent.putExtra("title",title);
                // Integer.MIN_VALUE counts as having no refId. Any other refId adds the fixed pkid
                // extra 2, and ref1 is passed as the type.
                if (refId != Integer.MIN_VALUE){
                    intent.putExtra("pkid",2);
                }
                intent.putExtra("type",ref1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Main render path for both cached and fresh data. A sealed or banned person instead clears
     * the saved login values and cache and returns to login. Otherwise it redraws the banner,
     * domain label, buttons, layout offsets, modules, update prompt and user info. Only fresh data
     * shows the daily dialog and is written back to the cache, while the push alias and tags are
     * registered either way.
     */
    @Override
    public void showHomeData(Home result, boolean isCache) {
        Home.DataBean data = result.getData();
        Log.e("jobtype",""+data.getPerson().getPk_pos_type());
        if (!data.getPerson().isSealed()&&!data.getPerson().isBan()){
            refreshSlide(data.getSlides());
            pname=data.getPerson().getPsnname();
            if (!isCache){
                ifshowliveDialog(data.getSlides(),data.getPerson().getPk_pos_type());
            }
            refreshDomins(data.getCurrentDomainObj());
            // After an exam returns (backstate 1), the button grid is left as it is for this one
            // render and the flag is cleared.
            if (backstate==0){
                refreshButtons(data.getGotoModules());
            }else{
                backstate=0;
            }
            SharedPreferencesUtil.saveJobType(parentActivity,data.getPerson().getPk_pos_type());
            // A non-zero slidesHeight (in dp) puts the content card top at that height and the
            // dots 19.5dp above it, and makes the banner slidesHeight + 53.5dp tall. For example,
            // 160 gives a card at 160, dots at 140.5 and a 213.5 banner. Zero uses the defaults
            // 139.5, 120 and 193.
            if (result.getData().getSlidesHeight()!=0.000){
                // New RelativeLayout params are built from the current ones so the margins apply
                // within the RelativeLayout that holds these views.
                RelativeLayout.LayoutParams   layoutParams = new RelativeLayout.LayoutParams(midContentLayout.getLayoutParams());
                int dp_leftandright= Utils.getpxfromdp(parentActivity,10);
                int dp_top= Utils.getpxfromdp(parentActivity,result.getData().getSlidesHeight());
                layoutParams.setMargins(dp_leftandright,dp_top,dp_leftandright,0);
                midContentLayout.setLayoutParams(layoutParams);

                RelativeLayout.LayoutParams   layoutParamses = new RelativeLayout.LayoutParams(indicator.getLayoutParams());
                int dp_leftandrights= Utils.getpxfromdp(parentActivity,0);
                int dp_tops= Utils.getpxfromdp(parentActivity,result.getData().getSlidesHeight()-19.5);
                layoutParamses.setMargins(dp_leftandrights,dp_tops,dp_leftandrights,0);
                indicator.setLayoutParams(layoutParamses);

                RelativeLayout.LayoutParams   layoutParams3 = new RelativeLayout.LayoutParams(banner.getLayoutParams());
                double heghit=result.getData().getSlidesHeight()-139.5+193;
                int dp_heghit= Utils.getpxfromdp(parentActivity,heghit);
                layoutParams3.height=dp_heghit;
                banner.setLayoutParams(layoutParams3);
            }else{
                RelativeLayout.LayoutParams   layoutParams = new RelativeLayout.LayoutParams(midContentLayout.getLayoutParams());
                int dp_leftandright= Utils.getpxfromdp(parentActivity,10);
                int dp_top= Utils.getpxfromdp(parentActivity,139.5);
                layoutParams.setMargins(dp_leftandright,dp_top,dp_leftandright,0);
                midContentLayout.setLayoutParams(layoutParams);

                RelativeLayout.LayoutParams   layoutParamses = new RelativeLayout.LayoutParams(indicator.getLayoutParams());
                int dp_leftandrights= Utils.getpxfromdp(parentActivity,0);
                int dp_tops= Utils.getpxfromdp(parentActivity,120);
                layoutParamses.setMargins(dp_leftandrights,dp_tops,dp_leftandrights,0);
                indicator.setLayoutParams(layoutParamses);

                RelativeLayout.LayoutParams   layoutParams3 = new RelativeLayout.LayoutParams(banner.getLayoutParams());
                double heghit=193;
                int dp_heghit= Utils.getpxfromdp(parentActivity,heghit);
                layoutParams3.height=dp_heghit;
                banner.setLayoutParams(layoutParams3);
            }

            addVariableContent(data.getMainModules());
            checkUpdate(data.getAndroidupdateInfo());
            refreshPersonInfo(data.getPerson(),data);
            if (!isCache){
                Gson gson = new Gson();
                // The cache is written only when savePkDomain returns true, so the cached page is
                // stored together with its domain.
                if (SharedPreferencesUtil.savePkDomain(parentActivity, data.getCurrentDomain())) {
                    SharedPreferencesUtil.saveHttpCache(parentActivity,getClass().getSimpleName(), gson.toJson(result));
                }
            }
            // The tag joins the host URL with its slashes removed, the stored domain, a dot and
            // the job type. For example, host a.b/c, domain 12 and job type 3 give a.bc12.3.
            JPushInterface.setAlias(parentActivity,SharedPreferencesUtil.getPersonpk_person(parentActivity),SharedPreferencesUtil.getUserName(parentActivity));
            String tags=Utils.getHostUrl().replace("/","")+SharedPreferencesUtil.getPkDomain(parentActivity)+"." +SharedPreferencesUtil.getJobType(parentActivity);
            Log.e("jpushtag",tags);
            JPushInterface.setTags(parentActivity,SharedPreferencesUtil.getPersonpk_person(parentActivity), LoadingActivity.setUserTags(tags));

        }else {
            ToastUtil.showMessage("用户已封禁");
            // Wipes the saved login values and the HTTP cache, then restarts at LoginActivity and
            // finishes the host. Unlike showCheckData, this path keeps the stored domain.
            SharedPreferencesUtil.saveCK(parentActivity, "");
            SharedPreferencesUtil.savePersonpkid(parentActivity, -1L);
            SharedPreferencesUtil.saveClassid(parentActivity, 0);
            SharedPreferencesUtil.clearHttpCache(parentActivity);
            Intent intent = new Intent(parentActivity, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            parentActivity.finish();
        }

    }

    @Override
    public void showCheckData(Home result) {
        // Result of presenter.checkData. A sealed account is logged out and the stored domain is
        // cleared as well; the ban flag is not checked here. Otherwise only the user info is
        // refreshed and this response replaces the cache, without redrawing the page.
        boolean sealed=result.getData().getPerson().isSealed();
        if (sealed){
            ToastUtil.showMessage("用户已封存");
            SharedPreferencesUtil.saveCK(parentActivity, "");
            SharedPreferencesUtil.savePersonpkid(parentActivity, -1L);
            SharedPreferencesUtil.saveClassid(parentActivity, 0);
            SharedPreferencesUtil.savePkDomain(parentActivity,"");
            SharedPreferencesUtil.clearHttpCache(parentActivity);
            Intent intent = new Intent(parentActivity, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            parentActivity.finish();
        }else{
            refreshPersonInfo(result.getData().getPerson(),result.getData());
            Gson gson = new Gson();
            if (SharedPreferencesUtil.savePkDomain(parentActivity, result.getData().getCurrentDomain())) {
                SharedPreferencesUtil.saveHttpCache(parentActivity,getClass().getSimpleName(), gson.toJson(result));
            }
        }
    }

    /**
     * 添加直播记录返回结果
     * @param boo
     * @param workshops
     */
    @Override
    public void showAddSuccess(boolean boo, HomeTypeLive workshops) {
        // Playback opens the IJK player on the playback URL. A live room opens DebugActivity only
        // when boo is true, and shows a room-full toast otherwise. Both players start with
        // BACKLIVE and start the 60-second refresh timer for the room.
        if (workshops.isPlayback()) {
            if (workshops.getPlayback_url() != null && !workshops.getPlayback_url().equals("")) {
                Intent intent = new Intent(parentActivity, IJKVideoPlayActivity.class);
                String urls = workshops.getPlayback_url();
                intent.setData(Uri.parse(urls));
                intent.putExtra("position", 0);
                intent.putExtra("pkid",workshops.getPkid());
                intent.putExtra("host", Utils.getBaseServerUrl());
                intent.putExtra("ck", Utils.getCK());
                  // The player is started before the timer, and its return cancels the timer in
                  // onActivityResult.
                  startActivityForResult(intent, BACKLIVE);
                refreshLiveRecord(workshops.getPkid());
            }
            else {
                ToastUtil.showMessage("数据有误");
            }
        }else{
            if (boo){
                Intent intent = new Intent(parentActivity, DebugActivity.class);
                String urls = workshops.getUrl();
                if (urls != null && !urls.equals("")) {
                    intent.setData(Uri.parse(urls));
                    intent.putExtra("position", -10086);
                    intent.putExtra("statess", 0);
                    String hostUrl = Utils.getHostUrl();
                    String[] split = hostUrl.split("/");
                    String s = split[0];
                    intent.putExtra("host", hostUrl);
                    intent.putExtra("pkid",workshops.getPkid());
                    intent.putExtra("pkperson", SharedPreferencesUtil.getPersonpkid(parentActivity));
                    intent.putExtra("intro",workshops.getIntroduce());
                    intent.putExtra("ck",Utils.getCK());
                    intent.putExtra("pname",pname);
                    startActivityForResult(intent, BACKLIVE);
                    refreshLiveRecord(workshops.getPkid());
                }
                else
                    ToastUtil.showMessage("缺失数据");
            }else {
                ToastUtil.showMessage("直播间人数已满");
            }
        }

    }

    /**
     * 刷新学院
     *
     * @param result 后台返回的json
     */
    @Override
    public void showDominData(DomainsBean result) {
        // The names are listed in the same order as homedomains, so the index the user picks maps
        // back to that domain's code_id.
        List<DomainsBean.DataBean> domains=result.getData();
        homedomains=domains;
        if (domains!=null) {
            List<String> message = new ArrayList<>(4);
            for (DomainsBean.DataBean domain:domains) {
                message.add(domain.getCode_name());
            }
            showChooseCollegeDialog(message);
        }
    }

    private List<DomainsBean.DataBean> homedomains;

    /**
     * 添加学院
     *
     * @param domains  后台获取的学院列表
     * @param domainId 本地保存的当前学院id
     */
    private void refreshCollege(List<Home.DataBean.Domains> domains, String domainId) {
        // Shows the name of the domain whose id equals domainId; if several match, the last one
        // wins. The chooser arrow is hidden when exactly one domain exists.
        if (domains != null) {
            this.domains = domains;
            for (Home.DataBean.Domains domain : domains) {
                if (domain.getId().equals(domainId)) { //匹配到对应的学院
                    tvCollege.setText(domain.getName());
                    tvCollege.setVisibility(View.VISIBLE);
                }
            }
            if (domains.size() == 1) {
                ivChooseCollege.setVisibility(View.GONE);
            } else {
                ivChooseCollege.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 添加学院
     */
    private void refreshDomins(Home.DataBean.CurrentDomainObjBean currentDomainObjBean) {
        // The chooser arrow is shown regardless. The label changes only when a current domain
        // object is present; otherwise the previous text stays.
        ivChooseCollege.setVisibility(View.VISIBLE);
        if (currentDomainObjBean!=null){
            tvCollege.setText(currentDomainObjBean.getCode_name());
            tvCollege.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showErrorToast(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void showLoading() {
        // Loading state is shown with the pull-to-refresh spinner, so automatic loads look the
        // same as pulled ones.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters EventBus here, the counterpart of registering in onCreate. It also removes
        // the download observer and receiver if an update download was queued; both are registered
        // on the host activity, so they outlast any single view.
        EventBus.getDefault().unregister(this);
        if (downloadChangeObserver != null) {
            parentActivity.getContentResolver().unregisterContentObserver(downloadChangeObserver);
            downloadChangeObserver = null;
        }
        if (broadcastReceiver != null) {
            parentActivity.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the currently stored domain.
        presenter.loadData(Utils.getPkDomain());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 选择学院
     *
     * @param message 内容
     */
    private void showChooseCollegeDialog(List<String> message) {
        // Picking row n reloads the page for homedomains[n] by its code_id. Cancelling closes the
        // dialog and changes nothing.
        String title = "切换学院";
        DialogUtil.DialogParamListener listener = new DialogUtil.DialogParamListener() {

            @Override
            public void positionClick(Dialog dialog, int position) {
                DomainsBean.DataBean dataBean=homedomains.get(position);
                dialog.cancel();
                presenter.loadData(dataBean.getCode_id());
            }

            @Override
            public void cancelClick(Dialog dialog) {
                dialog.cancel();
            }
        };
        DialogUtil.showVerticalVariableParameterdomin(parentActivity, title, message, listener);
    }

    /**
     * 记录应用是否是第一次启动
     * @return 启动标志
     */
    private boolean isfirstRun() {
        // Returns true on the first call for this install only. It stores false right away with a
        // synchronous commit, so later calls return false.
        SharedPreferences sharedPreferences = parentActivity.getSharedPreferences("shareyf", Context.MODE_PRIVATE);
        boolean isFirstRun = sharedPreferences.getBoolean("isFirstRun", true);
        if (isFirstRun) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("isFirstRun", false);
            editor.commit();
            return true;
        }
        return false;
    }

    /**
     * Repeats the live refresh calls. refreshLiveRecord cancels any previous timer first, so there
     * is at most one.
     */
    Timer timer;

    /**
     * 刷新直播时间
     * @param pkid
     */
    private void refreshLiveRecord(final int pkid) {
        // Starts at once and repeats every 60 000 ms on a daemon timer thread. A five-minute
        // session makes about six refresh and update calls before the player returns and the timer
        // is cancelled.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread, not the UI thread.
                presenter.refreshLive(pkid);
                presenter.updateLive(pkid);
                Log.e("refresh","刷新中");
            }
        };
        timer.schedule(timerTask, 0, 60000);
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three paths. Request 666 from any exam screen reloads with backstate 1, so the buttons
        // are kept. A RESULT_OK return with data from anything but a live player reports the
        // article for REQUEST_CODE_PDF when a network is available. BACKLIVE closes the live
        // record with type 1 and stops the timer.
        if (requestCode==666){
            backstate=1;
            presenter.loadData(Utils.getPkDomain());
        }else
        if (requestCode != BACKLIVE && resultCode == Activity.RESULT_OK && data != null) {
            int position = data.getIntExtra("position", -1);
            int statess = data.getIntExtra("state", -1);
            if (NetworkUtil.isWifiConnect() || NetworkUtil.isNetworkAvailable(parentActivity)) {
                if (requestCode == REQUEST_CODE_PDF) {
                    if (isreadss){
                        // The status update goes only to articles that were unread when opened;
                        // the view count is posted in every case.
                        presenter.updateArticleStatus(articleid);
                    }
                    presenter.addArticleCount(articleid);
                }
            } else {
                ToastUtil.showMessage("请检查网络");
            }
        }else if (requestCode==BACKLIVE){
            if (data != null) {
                // The room id comes back in the result data, defaulting to 0 when absent. No
                // record is sent when the player returns no data, but the timer is still
                // cancelled.
                presenter.addLive(data.getIntExtra("pkid", 0), 1, null);
            }
            if (timer != null) {
                timer.cancel();
                timer=null;
            }
        }
    }

    /**
     * 得到岗位未读信息
     * @param list 岗位消息列表
     * @return
     */
    private int getcount(List<HomeTypeSix> list){
        // Adds up the unread notices across all workshops, for example 2 + 0 + 5 = 7.
        int count = 0;
        for (HomeTypeSix bean:list){
            count += bean.getChatRoom().getUnread_notice_count();
        }
        return count;
    }

    /**
     * 得到是否有未签到
     * @param list
     * @return
     */
    private boolean ifSigns(List<HomeTypeSix> list){
        // Returns false as soon as any workshop is signed in, and true when none is, including for
        // an empty list.
        for (HomeTypeSix bean:list){
            if (bean.isSignined()){
                return false;
            }
        }
        return true;
    }

    /**
     * 进入板块未读
     * @param list
     * @return
     */
    private int getcount2(List<HomeTypeTwoAndThree> list){
        // Counts the articles flagged unread. The TPNEWS badge uses this number.
        int count=0;
        for (HomeTypeTwoAndThree bean:list){
            if (bean.isUnread()){
                count++;
            }
        }
        return count;
    }

    /**
     * 我的课程
     * @param list
     * @return
     */
    private int getcount3(List<HomeTypeFive> list){
        // Counts courses whose finished value is 1 or less.
        int count=0;
        for (HomeTypeFive bean:list){
            if (bean.getFinished()<=1){
                count++;
            }
        }
        return count;
    }

    private int getcount3s(List<HomeTypeFive> list){
        // Counts courses not yet read. This is the badge number for the CTCURS and MYCURS cards.
        int count=0;
        for (HomeTypeFive bean:list){
            if (!bean.isReaded()){
                count++;
            }
        }
        return count;
    }

    private int getSumCount(List<Integer> list){
        // Adds up the per-card counts collected during a rebuild to give the number shown on the
        // shared badge.
        int count=0;
        for (int i:list){
            count+=i;
        }
        return count;
    }

    private boolean ifUnRead(List<Boolean> list){
        // True if any card flagged unread; a null or empty list gives false.
        boolean f=false;
        if (list!=null &&list.size()>0){
            for (boolean boo:list){
                if (boo){
                    f=true;
                    break;
                }
            }
        }
        return  f;
    }

    /**
     * Created fresh in each addVariableContent run and null before the first one, so
     * setContentAndStyle must only run from there.
     */
    private List<Boolean> listboo;
    private List<Integer> listcounts;
    private void updatePgy(){
        // Registers an update check with forced prompting. When an update is found, the custom
        // dialog is shown. The listener names are swapped relative to the labels: confirm is wired
        // to the left "later" button and only closes the dialog, while cancel is wired to the
        // right "update" button and starts the download.
        new PgyUpdateManager.Builder()
                .setForced(true)                //设置是否强制提示更新,非自定义回调更新接口此方法有用
                .setUserCanRetry(false)         //失败后是否提示重新下载，非自定义下载 apk 回调此方法有用
                .setDeleteHistroyApk(false)     // 检查更新前是否删除本地历史 Apk
                .setUpdateManagerListener(new UpdateManagerListener() {
                    @Override
                    public void onNoUpdateAvailable() {
                        //没有更新时回调此方法
                        Log.d("pgyer", "there is no new version");
                    }

                    @Override
                    public void onUpdateAvailable(final AppBean appBean) {
                        //有更新时回调此方法
                        Log.d("pgyer", "there is new version can update"
                                + "new versionCode is " + appBean.getVersionCode());
                        updateDialog(appBean.getReleaseNote(),"暂不更新","更新",new DialogUtil.ClickListener() {
                            @Override
                            public void confirm(Dialog dialog) {
                                dialog.cancel();
                            }

                            @Override
                            public void cancel(Dialog dialog) {
                                String url =appBean.getDownloadURL();//下载地址

                                // Queues the APK into the app's external downloads folder, watches
                                // the download table for progress, and registers for the
                                // completion broadcast. The dialog's buttons are then hidden and
                                // its progress bar shown in their place.
                                mDownloadManager = (DownloadManager) parentActivity.getSystemService(Context.DOWNLOAD_SERVICE);
                                final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));//下载地址
                                //设置通知栏标题
                                request.setNotificationVisibility (DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                request.setTitle("下载");
                                request.setDescription("apk正在下载");
                                // The name combines the version name with the current millis to
                                // keep it unique. It is kept in a field because installApk
                                // rebuilds the file path from it.
                                apkname="nmg_"+appBean.getVersionName()+ System.currentTimeMillis()+".apk";
                                request.setDestinationInExternalFilesDir (parentActivity,Environment.DIRECTORY_DOWNLOADS,apkname);
                                mId = mDownloadManager.enqueue(request);
                                // The observer reports to updatehandler, which moves the progress
                                // bar in the dialog that is still open.
                                downloadChangeObserver = new MyContentObserver(updatehandler);
                                parentActivity.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, downloadChangeObserver);
                                listener(mId);
                                linear_button.setVisibility(View.GONE);
                                updateProgressBar.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void checkUpdateFailed(Exception e) {
                        //更新检测失败回调
                        Log.e("pgyer", "check update failed ", e);
                    }
                })
                .register();
    }


    Dialog dialogs1;
    ProgressBar updateProgressBar;
    LinearLayout linear_button;
    /**
     * Builds the update dialog and keeps its views in fields, so the download callbacks can later
     * move updateProgressBar, hide linear_button and dismiss dialogs1. The left title goes on
     * confirm and the right on cancel; null titles keep the layout's defaults. Touching outside
     * does not close it.
     */
    private void updateDialog(String  title, String leftTitle, String rightTitle, final DialogUtil.ClickListener listener) {
        dialogs1 = new Dialog(parentActivity, R.style.ActionBottomDialogStyle);
        View view = View.inflate(parentActivity, R.layout.dialog_confirm_update, null);
        confirm = view.findViewById(R.id.confirm);
        cancel = view.findViewById(R.id.cancel);
        content = view.findViewById(R.id.tv_dialog_make_sure_content);
        updateProgressBar=view.findViewById(R.id.updateloading_progress);
        linear_button=view.findViewById(R.id.linear_button);
        if (title != null) {
            content.setText(title);
        }
        if (leftTitle != null) {
            confirm.setText(leftTitle);
        }
        if (rightTitle != null) {
            cancel.setText(rightTitle);
        }
        dialogs1.setContentView(view);
        Window dialogWindow = dialogs1.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(0);
        dialogs1.setCanceledOnTouchOutside(false);
        dialogs1.show();
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.confirm(dialogs1);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel(dialogs1);
            }
        });
    }

    private DownloadManager mDownloadManager;
    /**
     * Id of the queued download. The observer filters its query by it, and the receiver installs
     * only when a broadcast carries the same id.
     */
    private long mId;
    private MyContentObserver downloadChangeObserver;
    private BroadcastReceiver broadcastReceiver;




    /**
     * On every change to the downloads table, looks up this download's byte counts, stores percent
     * and floored progress in fields, and signals the handler to update the bar.
     */
    class MyContentObserver extends ContentObserver {
        private Handler handler;
        public MyContentObserver(Handler handler) {
            super(handler);
            this.handler = handler;
        }
        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public void onChange(boolean selfChange) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(mId);
            DownloadManager dManager = (DownloadManager) parentActivity.getSystemService(Context.DOWNLOAD_SERVICE);
            Cursor cursor = dManager.query(query);
            if (cursor != null&&cursor.moveToFirst()) {
                int totalColumn = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                int currentColumn = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                int totalSize = cursor.getInt(totalColumn);
                int currentSize = cursor.getInt(currentColumn);
                // Non-positive counts, such as before the total size is known, give 0. For
                // example, 3 500 000 of 7 000 000 bytes gives a percent of 0.5 and a progress of
                // 50.
                if (currentSize>0&&totalSize>0){
                    percent = currentSize / (float) totalSize;
                    progress = (float) Math.floor(percent * 100);
                }else {
                    percent = 0;
                    progress = 0;
                }
                Log.e("update",percent + "----percent"+progress+"----progress");
                handler.sendEmptyMessage(0);
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    String apkname;
    float percent;
    float progress;
    /**
     * Bound to the looper of the thread that constructs the fragment, so progress updates touch
     * views there. The dialog closes when progress reaches exactly 100.
     */
    private Handler updatehandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updateProgressBar.setProgress((int) progress);
            // 下载完成后关闭更新对话框
            if(progress==100){

                dialogs1.dismiss();
            }
        }
    };
     /**
      * Registers a receiver on the host activity for DOWNLOAD_COMPLETE. Only a broadcast whose
      * download id equals the queued id triggers installation; other completions are ignored.
      */
     private void listener(final long id) {


        // 注册广播监听系统的下载完成事件。
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long ID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                Log.e("listen",""+id);
                if (id == ID) {
                    installApk();

                }
            }
        };
        parentActivity.registerReceiver(broadcastReceiver, intentFilter);

    }
    private void installApk() {
        // Rebuilds the APK path from the same folder and apkname used when the download was
        // queued.
        File mfiles = new File(parentActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkname);

        // The authority is the package name plus .fileProvider. It must match a provider declared
        // in the manifest, or getUriForFile throws.
        String path= parentActivity.getApplication().getPackageName()+".fileProvider";

        // 参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
        Uri apkUri = FileProvider.getUriForFile(parentActivity, path, mfiles);

        int version = Build.VERSION.SDK_INT;
        // On Android N and later the file goes to Utils.installApk; earlier versions hand a file
        // Uri to PgyUpdateManager instead.
        if(version >= Build.VERSION_CODES.N){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Utils.installApk(parentActivity,mfiles);
            }else{
                Utils.installApk(parentActivity,mfiles);
            }
            Log.e("tag","1");

        }else {
            PgyUpdateManager.installApk(Uri.fromFile(mfiles));
            Log.e("tag","2");

        }

        Toast.makeText(parentActivity, "下载完成", Toast.LENGTH_SHORT).show();

    }

    /**
     * Acts on the slide's action. 1 opens ref1 as an H5 page, 2 a knowledge detail by int id, 3 a
     * course catalogue by long id, and 4 an article page returned under REQUEST_CODE_PDF. 5
     * downloads the PDF in ref2 and marks it unread so its status is updated, and 6 builds a live
     * entry from the id. Any other action does nothing. For actions 2 to 6, ref1 must parse as a
     * number or the parse throws.
     */
    private void  gotoBanner(final Home.DataBean.SlideBean slideBean){
        if (slideBean != null) {
            if (slideBean.getAction() == 1) {
                H5Activity.start(parentActivity,slideBean.getRef1(),true);
            }else if (slideBean.getAction() == 3) {
                long refid=Long.parseLong(slideBean.getRef1());
                Intent intent=new Intent(parentActivity,KnowledgeShareActivity.class);
                intent.putExtra("pkid",refid);
                intent.putExtra("title","课程目录");
                startActivity(intent);
            }else if (slideBean.getAction() == 2){
                int refid=Integer.parseInt(slideBean.getRef1());
                KnowledgeDetailedActivity.start(parentActivity,refid);
            } else if (slideBean.getAction() == 4) {
                String pkids=slideBean.getRef1();
                long pkidts=Long.parseLong(pkids);
                // Narrows the long id to int because articleid is an int.
                articleid=(int)pkidts;
                String urls= Utils.getServerUrl()+"/mvc/page/article/"+pkids+".htm?ck="+Utils.getCK();
                CommonWebViewActivity.startForResult(this, urls, pkidts, REQUEST_CODE_PDF);
            }
            else if (slideBean.getAction() == 5) {
                if (slideBean.getRef2()!=null&&!slideBean.getRef2().equals("")){
                    articleid=Integer.parseInt(slideBean.getRef1());
                    // Forces the read-status update when the PDF returns, whatever the article's
                    // actual state.
                    isreadss=true;
                    playData(slideBean.getRef2());
                }else{
                    ToastUtil.showMessage("没有文章数据");
                }
            }else if (slideBean.getAction() == 6) {
                int refid=Integer.parseInt(slideBean.getRef1());
                HomeTypeLive homeTypeLive=new HomeTypeLive();
                homeTypeLive.setPkid(refid);
                homeTypeLive.setIntroduce("欢迎来到直播间");
                // A non-empty URL lets showAddSuccess pass its URL check for this banner-built
                // entry. With playback false, addLiveRecord takes the live path, which has no room
                // code.
                homeTypeLive.setUrl("bannerurl");
                homeTypeLive.setPlayback(false);
                addLiveRecord(homeTypeLive);
            }
        }
    }

    /**
     * 播放PDF
     * @param url
     */
    private void playData(final String url) {
        // Runs after storage permission is granted, under permission request code 101. A set uri
        // opens directly; otherwise the file is downloaded as a PDF when a network is available,
        // or a network error is shown.
        PermissionCheckUtil.checkAndRequest(parentActivity, Permission.STORAGE, 101, new PermissionCheckUtil.Callback() {
            @Override
            public void hadRequestPermission(int requestCode) {
                {
                    if (uri == null) {
                        if (NetworkUtil.isNetworkAvailable(parentActivity)) {
                            prepareDownloadFile(url, false);
                        } else {
                            ToastUtil.showNetworkError();
                        }
                    } else {
                        PDFReaderActivity.startActivityForResult(HomeFragment.this, uri, REQUEST_CODE_PDF,articleid);
                    }
                }
            }
        });
    }

    FBReaderHelper fbReaderHelper;
    private String buy_url;

    private Uri epuburi;
    /**
     * 播放EPUB
     * @param url
     */
    private void playEpubData(final String url) {
        // Same flow for e-books: a set epuburi opens at once through the reader service, otherwise
        // the file is downloaded as an epub when online.
        PermissionCheckUtil.checkAndRequest(parentActivity, Permission.STORAGE, 101, new PermissionCheckUtil.Callback() {
            @Override
            public void hadRequestPermission(int requestCode) {
                {
                    if (epuburi == null) {
                        if (NetworkUtil.isNetworkAvailable(parentActivity)) {
                            prepareDownloadFile(url, true);
                        } else {
                            ToastUtil.showNetworkError();
                        }
                    } else {
                        fbReaderHelper.bindToService(new Runnable() {

                            public void run() {
                                // Looks the book up by its file path, passes buy_url to the
                                // reader, opens it, then unbinds and clears buy_url so the next
                                // book starts without it.
                                Book book = fbReaderHelper.getCollection().getBookByFile(epuburi.getEncodedPath());
                                fbReaderHelper.setUrl(buy_url);
                                FBReader.openBook(parentActivity, book, null);
                                fbReaderHelper.unBind();
                                buy_url=null;
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 若使用移动网络则先弹出提示将 是否使用移动网络播放的dialog
     *
     * @param url 文件地址
     */
    private void prepareDownloadFile(final String url, final  boolean ifepub) {
        // On Wi-Fi the download starts at once. Otherwise the user must accept using mobile data
        // first, and cancelling drops the request.
        if (NetworkUtil.isWifiConnect()) {
            downloadFile(url, ifepub);
        } else {
            String info = "您当前不处于wifi网络，查看文件会消耗您的流量，确定继续吗？";
            DialogUtil.showUpdateDialog(parentActivity, info, new DialogUtil.Update() {
                @Override
                public void confirm(DialogInterface dialog) {
                    dialog.cancel();
                    downloadFile(url, ifepub);
                }

                @Override
                public void cancel(DialogInterface dialog) {
                    dialog.cancel();
                }
            });
        }
    }

    /**
     * 请求后台获得对应的文件
     *
     * @param url 文件地址
     */
    private void downloadFile(final String url, final boolean ifepub) {
        ((MainActivity) parentActivity).showMask();
        // The type string tells the downloader which format to fetch: epub or pdf.
        String type;
        if (ifepub){
            type="epub";
        }else {
            type="pdf";
        }
        // The mask shown before the download is hidden in both the success and the failure
        // callbacks.
        HttpFileDownload.get().download(url,type, new HttpFileDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                ((MainActivity) parentActivity).hideMask();
                if (ifepub){
                    // This local epuburi shadows the field, so the field is left unchanged and a
                    // later e-book click downloads the file again.
                    final Uri epuburi = Uri.fromFile(file);
                    fbReaderHelper.bindToService(new Runnable() {

                        public void run() {
                            Book book = fbReaderHelper.getCollection().getBookByFile(epuburi.getEncodedPath());
                            fbReaderHelper.setUrl(buy_url);
                            FBReader.openBook(parentActivity, book, null);
                            fbReaderHelper.unBind();
                            buy_url=null;
                        }
                    });
                }else if (isAdded()) { // a fragment that has left its screen can start no reader
                    // Opens the downloaded PDF with the articleid from the click that started it,
                    // so the return under REQUEST_CODE_PDF reports that article.
                    Uri uri = Uri.fromFile(file);
                    PDFReaderActivity.startActivityForResult(HomeFragment.this, uri, REQUEST_CODE_PDF,articleid);
                }
            }

            @Override
            public void onDownloading(long progress) {

            }

            @Override
            public void onDownloadFailed(String message) {
                ((MainActivity) parentActivity).hideMask();
                // The same generic message is shown whether or not the downloader supplied one.
                if (TextUtils.isEmpty(message)) {
                    ToastUtil.showMessage("文件格式错误或者文件已损坏");
                } else {
                    ToastUtil.showMessage("文件格式错误或者文件已损坏");
                }
            }
        });
    }
}
