/*
 * Shows one course's detail screen. It takes a course id from the launching intent, plus an
 * optional workshop id and appraisal flag, asks a CourseDetailPresenter for the course, and
 * renders the result when the presenter calls back through the CourseDetailedContract.View
 * methods. showCourse fills the header, thumb-up counters and status labels, saves the result as a
 * JSON cache, and then builds the tabbed ViewPager of fragments in initView. A SuspendedLayout
 * header collapses over the tabs, and updateScrollableLayoutHelpStatus works out how far it may
 * scroll for each tab, keeping per-tab results in the height array. When loading fails,
 * showErrorView replays the last cached course through the same showCourse path.
 */
package net.renvonia.haoyixue.ecp.android.activity.knowledge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.QuestionSearch.QuestionSearchActivity;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.simple.SimpleFragmentPagerAdapter;
import net.renvonia.haoyixue.ecp.android.bean.CourseDetail;
import net.renvonia.haoyixue.ecp.android.bean.JobTypeid;
import net.renvonia.haoyixue.ecp.android.fragment.knowledge.AppriaseFragment;
import net.renvonia.haoyixue.ecp.android.fragment.knowledge.AssessFragment;
import net.renvonia.haoyixue.ecp.android.fragment.knowledge.DiscussionAreaFragment;
import net.renvonia.haoyixue.ecp.android.fragment.knowledge.EvaluateFragment;
import net.renvonia.haoyixue.ecp.android.fragment.knowledge.IntroduceFragment;
import net.renvonia.haoyixue.ecp.android.fragment.knowledge.chapter.ChapterFragment;
import net.renvonia.haoyixue.ecp.android.helper.other.OldExamBackRequestServerHelper;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.widget.CustomLineLengthTabLayout;
import net.renvonia.haoyixue.ecp.android.widget.LabelTriangleView;
import net.renvonia.haoyixue.ecp.android.widget.MultiScrollableViewHelper;
import net.renvonia.haoyixue.ecp.android.widget.SuspendedLayout;

/**
 * Acts both as the presenter's view and as the pager's page listener. Page events are ignored
 * until showCourse has run once, because hasInitData and the fragments list are only set there.
 */
public class KnowledgeDetailedActivity extends BaseActivity implements ViewPager.OnPageChangeListener, CourseDetailedContract.View {

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.video_scroll)
    SuspendedLayout videoScroll;

    @BindView(R.id.tabs)
    CustomLineLengthTabLayout tabs;

    @BindView(R.id.video_pager)
    ViewPager videoPager;

    // 状态字段
    private boolean hasInitData;

    @BindView(R.id.iv_thumb)
    ImageView ivThumb;//点赞
    @BindView(R.id.tv_count_see)
    TextView tvCountSee;//阅读量
    @BindView(R.id.tv_count_thumb)
    TextView tvCountThumb;//点赞数

    // fragment集合
    private List<Fragment> fragments;

    /**
     * Created in initData, then detached and nulled in onDestroy; thumb clicks and read records go
     * through it.
     */
    private CourseDetailedContract.Presenter presenter;

    /**
     * 控件高度配置, 如果positon返回-1, 使用以下记录
     */
    private final int[] height = new int[]{-1, -1, -1, -1,
             -1};
    /**
     * Whether the current user has already thumbed up; set from the server result and flipped on
     * each updateThumbCount callback.
     */
    private boolean isAgree;
    /**
     * Course intro text that is reported with page-change events; it stays null until showCourse
     * runs.
     */
    private String introduce;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.video_play)
    ImageView videoPlay;

    @BindView(R.id.btnBack)
    ImageView btnBack;

    @BindView(R.id.goto_pratice)
    TextView goto_pratice;

    /**
     * Only assigned when the course has a buy URL, which is also the only case where the buy
     * button is visible.
     */
    private String buy_urls;
    /**
     * True when reg_state is above 1. It must be set before initView, which reads it to decide
     * whether the exam page is enabled.
     */
    private boolean allend=true;
    private int pkid;
    /**
     * True only when the course config JSON holds do_eval_after_course set to true.
     */
    private boolean ifshoud;
    private Unbinder unBinder;
    /**
     * Workshop id from the intent, 0 when absent; it is passed to the presenter, the read record
     * and the chapter fragment.
     */
    private int pk_workshop=0;

    /**
     * Launches the detail screen in normal mode with the five-tab layout; the course id travels as
     * the pk_course extra.
     */
    public static void start(Context context, int pkid) {
        Intent intent = new Intent(context.getApplicationContext(), KnowledgeDetailedActivity.class);
        intent.putExtra("pk_course", pkid);
        context.startActivity(intent);
    }
    /**
     * Same as start but with is_appraise set, which swaps the evaluate tab for the appraise tab
     * and drops the exam tab.
     */
    public static void startappraise(Context context, int pkid) {
        Intent intent = new Intent(context.getApplicationContext(), KnowledgeDetailedActivity.class);
        intent.putExtra("pk_course", pkid);
        intent.putExtra("is_appraise", true);
        context.startActivity(intent);
    }
    /**
     * Variant of start for callers that are fragments; the fragment must be attached, since
     * getActivity is dereferenced.
     */
    public static void start(Fragment fragment, int pkid) {
        Intent intent = new Intent(fragment.getActivity().getApplicationContext(), KnowledgeDetailedActivity.class);
        intent.putExtra("pk_course", pkid);
        fragment.startActivity(intent);
    }
    public static void startappraise(Fragment fragment, int pkid) {
        Intent intent = new Intent(fragment.getActivity().getApplicationContext(), KnowledgeDetailedActivity.class);
        intent.putExtra("pk_course", pkid);
        intent.putExtra("is_appraise", true);
        fragment.startActivity(intent);
    }
    /**
     * Normal-mode launch that also carries a workshop id.
     */
    public static void starts(Context context, int pkid,int pk_workshop) {
        Intent intent = new Intent(context.getApplicationContext(), KnowledgeDetailedActivity.class);
        intent.putExtra("pk_course", pkid);
        intent.putExtra("pk_workshop", pk_workshop);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pages the system restored hold no course (it is loaded again below), so they are removed
        // now, before their views are made; initView builds the pages anew.
        removeRestoredPages(R.id.video_pager);
        setContentView(R.layout.activity_knowledge_video_player);
        // Views must be bound before initData, because presenter callbacks write straight into the
        // bound views.
        unBinder = ButterKnife.bind(this);
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // A missing pk_course gives -1 and a missing pk_workshop gives 0; both go to the presenter
        // unchanged.
        pkid = getIntent().getIntExtra("pk_course", -1);
        pk_workshop=getIntent().getIntExtra("pk_workshop",0);
        // Read before initData so that showCourse and initView see the right mode when the
        // presenter answers.
        is_appraise = getIntent().getBooleanExtra("is_appraise", false);
        initData();
    }
    private boolean is_appraise=false;
    private void initData() {
        // A new presenter per creation; it answers later through showLoading, showCourse,
        // showErrorView and the other View callbacks.
        presenter = new CourseDetailPresenter(this);
        Log.e("loadknowdge",pkid+"---"+pk_workshop);
        presenter.loadData(pkid,pk_workshop);
    }
    private boolean ifjobtype;
    /**
     * Builds the tab pages from the course detail and relies on showCourse having already set
     * allend, ifcomplete and is_appraise. The fragment order must match the title arrays. Normal
     * mode gets chapters, intro, discussion, evaluate and exam. Appraise mode gets the first
     * three, puts the appraise page in slot 3, and has no exam page.
     */
    private void initView(final CourseDetail.DataBean videoDetail) {
        final List<CourseDetail.DataBean.EpisodesBean> episodes = videoDetail.getEpisodes();
        String title[] = {"章节", "介绍", "讨论区", "评估", "考试"};
        String titles[]={"章节", "介绍", "讨论区", "评优"};
        // AssessFragment receives sabaid, so a null value is replaced with an empty string first.
        if(videoDetail.getSabaid()==null){
            videoDetail.setSabaid("");
        }
        String author="";
        if(videoDetail.getTeacher1()!=null&&!videoDetail.getTeacher1().equals("")){
            author+=videoDetail.getTeacher1();
        }
        if(videoDetail.getTeacher2()!=null&&!videoDetail.getTeacher2().equals("")){
            author+="，"+videoDetail.getTeacher2();
        }
        if(videoDetail.getTeacher3()!=null&&!videoDetail.getTeacher3().equals("")){
            author+=","+videoDetail.getTeacher3();
        }
        if(author.equals("")){
        }

        // A missing config, an empty config or one without the key all leave ifshoud false; only a
        // parsed do_eval_after_course value sets it.
        if(videoDetail.getConfig()!=null&&!videoDetail.getConfig().equals("")){
            JSONObject json=JSON.parseObject(videoDetail.getConfig());
            if(json.containsKey("do_eval_after_course"))
            {
                ifshoud=json.getBoolean("do_eval_after_course");
            }else{
                ifshoud=false;
            }

        }else{
            ifshoud=false;
        }
        if(videoDetail.getBuy_url()!=null&&!videoDetail.getBuy_url().equals(""))
        {
            tv_buy.setVisibility(View.VISIBLE);
            buy_urls=videoDetail.getBuy_url();

        }else{
            tv_buy.setVisibility(View.GONE);
        }

        // The capacity of 5 matches the largest layout. The list index is also the tab index used
        // by updateScrollableLayoutHelpStatus and onPageSelected.
        fragments = new ArrayList<>(5);

        ChapterFragment chapterFragment = new ChapterFragment(episodes, this,pkid);
        chapterFragment.setIf_move(videoDetail.isIs_move_video());
        chapterFragment.setPk_workshop(pk_workshop);
        fragments.add(chapterFragment);

        fragments.add(new IntroduceFragment(videoDetail.getExperts(), videoDetail.getNav(), videoDetail.getIntro()));
        fragments.add(new DiscussionAreaFragment(pkid));
        AppriaseFragment appriaseFragment=new AppriaseFragment();
        appriaseFragment.setPkid(videoDetail.getPkid());
        appriaseFragment.setIfcomlpete(videoDetail.isIs_complete());
        // When an appraisal completes, the finished label switches to the green
        // completed-appraisal state without reloading the course.
        appriaseFragment.setCompletesclick(new AppriaseFragment.Completesclick() {
            @Override
            public void oncomplete() {
                labelFinished.setVisibility(View.VISIBLE);
                labelFinished.setText("已\n评\n优");
                labelFinished.setBackgroundColorWithTriangle(getResources().getColor(R.color.green_finish));
            }
        });
        // Kept in a field because onPageSelected asks it for its row count when tab 3 is shown in
        // normal mode.
        evaluateFragment=new EvaluateFragment();
        evaluateFragment.setPkid(pkid);
        evaluateFragment.setTitle(videoDetail.getCourse_name());
        if(!is_appraise){
            fragments.add(evaluateFragment);
        }else{
            fragments.add(appriaseFragment);
        }

        AssessFragment assessFragment=new AssessFragment(videoDetail.getSabaid(),videoDetail.getPkid());
        // The exam page gets setIfcan(1) only when the config asks for an evaluation after the
        // course and reg_state is not above 1.
        if(ifshoud&&!allend)
        {
            assessFragment.setIfcan(1);
        }
        if(!is_appraise){
            fragments.add(assessFragment);
        }

        SimpleFragmentPagerAdapter simpleFragmentPagerAdapter ;
        if(is_appraise){
            simpleFragmentPagerAdapter=new SimpleFragmentPagerAdapter(getSupportFragmentManager(),titles,fragments);
        }else{
            simpleFragmentPagerAdapter=new SimpleFragmentPagerAdapter(getSupportFragmentManager(),title,fragments);
        }

        videoPager.setAdapter(simpleFragmentPagerAdapter);

        //隐藏滚动条
        videoPager.setHorizontalScrollBarEnabled(false);
        tabs.setupWithViewPager(videoPager);
        // The first tab is sized straight away from the episode count, since onPageSelected does
        // not fire for the page shown at start.
        updateScrollableLayoutHelpStatus(0, episodes.size());
        // Registered only now, after the adapter and fragments exist, because the handler indexes
        // into fragments.
        videoPager.addOnPageChangeListener(this);
        OldExamBackRequestServerHelper.requestServerByCourse();
    }
    EvaluateFragment evaluateFragment;
    /**
     * Tells the collapsing header which scrollable page is current and how far the header may
     * scroll so that page's rows can fill the screen. count is the number of rows to size for; -1
     * means reuse the cached height for that tab if there is one. Every page fragment must
     * implement ScrollableContainer or the cast throws.
     */
    public void updateScrollableLayoutHelpStatus(int index, int count) {

        MultiScrollableViewHelper.ScrollableContainer container = (MultiScrollableViewHelper.ScrollableContainer) fragments.get(index);
        videoScroll.getHelper().setCurrentScrollableContainer(container);

        // A cached value is used only when the caller passes -1; any real count forces a fresh
        // calculation.
        if (height[index] != -1&&count==-1) {
            videoScroll.setHeaderScrollHeight(height[index]);
        } else {

            // 加载顶部视图高度
            int headerHeight = DensityUtils.dip2px(this, 260);
            // tabs高度
            int tabHeight = DensityUtils.dip2px(this, 40);
            int screenH = DensityUtils.getScreenH(this);
            int firstScreeLeftHeight;

            // The intro page never lets the header scroll away.
            if (index == 1) {
                height[index] = 0;
                videoScroll.setHeaderScrollHeight(0);
            } else {
                // Screen space left below the 260dp header and the 40dp tabs before anything has
                // scrolled.
                firstScreeLeftHeight = screenH - headerHeight - tabHeight;
                // 当前页全屏情况下, 可滑动显示的高度
                int scrollAbleHeight = 0;
                // Reset first, so a call that matches no branch below, such as a -1 count with no
                // cached value, keeps the layout's default.
                videoScroll.resetHeaderScrollHeight();

                // Each chapter row is counted as 50dp. With 12 episodes the rows need 600dp; if
                // 450dp remain below header and tabs, the header may scroll 150dp. If the rows
                // fit, it does not scroll at all.
                if (index == 0 && count >= 0) {
                    scrollAbleHeight = DensityUtils.dip2px(this, 50) * count;
                    int scrollHeight = scrollAbleHeight - firstScreeLeftHeight;
                    if (scrollHeight < 0) {
                        scrollHeight = 0;
                    }

                    videoScroll.setHeaderScrollHeight(scrollHeight);
                    height[index] = scrollHeight;
                }
                if (index == 2 && count >= 0) {
                    // An empty discussion list needs no scrolling, and returning early also skips
                    // reading a layout manager that has no visible rows.
                    if (count == 0) {
                        videoScroll.setHeaderScrollHeight(0);
                        height[index] =0;
                        return;
                    }
                    int offset = DensityUtils.dip2px(this, 5);
                    RecyclerView recycler = (RecyclerView) container.getScrollableView();
                    RecyclerView.LayoutManager manager = recycler.getLayoutManager();
                    LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
                    int position = layoutManager.findLastVisibleItemPosition();
                    // Adds up the measured heights of rows 0 through the last visible one; rows
                    // without a view are skipped, so only laid-out rows count.
                    for (int i = 0; i < position + 1; i++) {
                        View view = layoutManager.findViewByPosition(i);
                        if (view == null) {
                            continue;
                        }
                        scrollAbleHeight += view.getMeasuredHeight();
                    }
                    // A further 70dp of the free area counts as taken on this tab before the
                    // comparison.
                    firstScreeLeftHeight = firstScreeLeftHeight-DensityUtils.dip2px(this,70);

                    int scrollHeight = scrollAbleHeight - firstScreeLeftHeight ;

                    if (scrollHeight < 0) {
                        scrollHeight = 0;
                    }else{
                        // When scrolling is needed, 5dp of slack is added; a zero result stays
                        // zero.
                        scrollHeight=scrollHeight+offset;
                    }
                    videoScroll.setHeaderScrollHeight(scrollHeight);
                    height[index] = scrollHeight;
                }


                if (index == 4 && count >= 0) {
                    int offset = DensityUtils.dip2px(this, 10);
                    // Exam rows count as 180dp each. With 3 rows and 400dp free: 540 - 400 =
                    // 140dp, plus 10dp for having more than one row, giving 150dp.
                    int scrollHeight = DensityUtils.dip2px(this, 180) * count - firstScreeLeftHeight;
                    if (scrollHeight < 0) {
                        scrollHeight = 0;
                    }
                    if (count > 1) {
                        scrollHeight+=offset;
                    }
                    videoScroll.setHeaderScrollHeight(scrollHeight);
                    height[index] = scrollHeight;
                }
                if (index == 3 && count >= 0) {
                    int scrollHeight;
                    if(!is_appraise) {
                        int offset = DensityUtils.dip2px(this, 10);
                        // Evaluate rows count as 105dp each, and 150dp of the free area counts as
                        // taken. With 4 rows and 450dp free: 420 - 300 = 120dp, plus 10dp for more
                        // than one row, giving 130dp.
                        scrollAbleHeight = DensityUtils.dip2px(this, 105) * count;
                        firstScreeLeftHeight=firstScreeLeftHeight-DensityUtils.dip2px(this, 150);
                        scrollHeight = scrollAbleHeight - firstScreeLeftHeight ;
                        if (scrollHeight < 0) {
                            scrollHeight = 0;
                        }
                        if (count > 1) {
                            scrollHeight+=offset;
                        }
                        videoScroll.setHeaderScrollHeight(scrollHeight);
                        height[index] = scrollHeight;
                    }else{
                        // In appraise mode rows count as 71dp each. An incomplete appraisal
                        // reserves room for one extra row, so 2 rows size as 3 × 71 = 213dp before
                        // the free area is subtracted.
                        if(ifcomplete){
                            scrollHeight = DensityUtils.dip2px(this, 71) * count  - firstScreeLeftHeight ;
                            if (scrollHeight < 0) {
                                scrollHeight = 0;
                            }

                            videoScroll.setHeaderScrollHeight(scrollHeight);
                            height[index] = scrollHeight;
                        }else {
                            scrollHeight = DensityUtils.dip2px(this, 71) * (count+1)   - firstScreeLeftHeight  ;
                            if (scrollHeight < 0) {
                                scrollHeight = 0;
                            }

                            videoScroll.setHeaderScrollHeight(scrollHeight);
                            height[index] = scrollHeight;
                        }

                    }

                }
            }
        }
    }

    @OnClick({R.id.video_play, R.id.btnBack, R.id.iv_thumb, R.id.tv_buy, R.id.goto_pratice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // itemClickDeal(-1, null) asks the chapter page to play its first item. Any exception,
            // for example a first page of another type, becomes a toast and is not rethrown.
            case R.id.video_play:
                // 播放第一个视频
                try {
                    ((ChapterFragment) (fragments.get(0))).itemClickDeal(-1, null);
                } catch (Exception e) {
                    ToastUtil.showMessage("数据有误");
                }
                break;

            case R.id.btnBack:
                finish();
                break;

            case R.id.iv_thumb:
                //点击了点赞.send请求
                if(!isAgree){
                    presenter.toggleThumb(pkid, !isAgree);
                }
                break;
            case R.id.tv_buy:
                // Opens the buy URL with the system VIEW action in whichever app handles it.
                Intent intent= new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(buy_urls);
                intent.setData(content_url);
                startActivity(intent);
                break;
            case R.id.goto_pratice:
                // Opens the question search screen for this course with surveyorexam set to 3, titled 课程练习.
                Intent it = new Intent(this, QuestionSearchActivity.class);
                it.putExtra("surveyorexam", 3);
                it.putExtra("pk_course",pkid);
                it.putExtra("title", "课程练习");
                startActivity(it);
                break;
        }
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Ignores page changes until showCourse has run, since the fragment list and intro text
        // are not ready before then.
        if (hasInitData) {
            //code
            String codeid = null;
            // Pages 3 and 4 leave codeid null when reported.
            if (position == 0) {
                codeid = "040101";
            }
            if (position == 1) {
                codeid = "040102";
            }
            if (position == 2) {
                codeid = "040103";
            }

            String intro=introduce;
            // A null intro is replaced with a fixed failure message before being reported.
            if(intro==null){
                intro="网络请求失败";
            }
            requestMemoryToServer(pkid, "", intro, codeid);
            // Pages other than 3 reuse their cached header height. In normal mode, page 3 is
            // recomputed from the evaluate list's current size on every visit; in appraise mode,
            // page 3 is not resized here.
            if (position != 3) {
                updateScrollableLayoutHelpStatus(position, -1);
            } else {
                if(!is_appraise) {
                    updateScrollableLayoutHelpStatus(position, evaluateFragment.getSize());
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }



    @Override
    protected void onDestroy() {
        // Tear-down order: drop the fragment references, unregister the pager listener, detach the
        // presenter so later callbacks stop, then unbind the views.
        super.onDestroy();

        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
        if (videoPager != null) {
            videoPager.removeOnPageChangeListener(this);
        }

        if(presenter!=null)
        {
            presenter.detach();
            presenter=null;
        }
        unBinder.unbind();
        unBinder=null;
    }
    /**
     * Marks the course as learned. The label changes only if it is already visible, so a hidden
     * label stays hidden.
     */
    public void setCourseFinish() {
        if (labelFinished.getVisibility() == View.GONE) {

        } else {
            labelFinished.setText("已\n学\n习");
            labelFinished.setBackgroundColorWithTriangle(getResources().getColor(R.color.green_finish));
        }
    }

    @BindView(R.id.label_force)
    LabelTriangleView labelForce;

    @BindView(R.id.label_finished)
    LabelTriangleView labelFinished;
    /**
     * Whether the appraisal is complete; set in showCourse before initView and read when sizing
     * tab 3 in appraise mode.
     */
    private boolean ifcomplete;

    @Override
    public void showLoading() {
        showMask();
    }

    @Override
    public void hideLoading() {
        hideMask();
    }

    /**
     * Main success callback: renders the course, caches it, sets the state flags, then builds the
     * tabs. It also runs when showErrorView replays the cache, so it may be handling stored data
     * rather than fresh data.
     */
    @Override
    public void showCourse(CourseDetail.DataBean result) {
        // A read record is added only in normal mode, including when the data came from the cache.
        if(!is_appraise) {
            presenter.addReadRecord(result.getPkid(), pk_workshop);
        }
        Log.e("loadknowdge",result.getPkid()+"-showcourse--"+pk_workshop);

        //保存历史数据到内部存储
        String urlKey = getClass().getSimpleName().concat(String.valueOf(pkid));
        // The cache key is the simple class name plus the course id, the same key showErrorView
        // reads, so each course has its own entry.
        SharedPreferencesUtil.saveHttpCache(this, urlKey, JSON.toJSONString(result));

        // Set before initView so page-change events are handled once the pager exists.
        hasInitData = true;

        String coverPic = result.getCover_pic();
        ImageLoaderUtils.loadImage(this, coverPic, image, R.mipmap.default_cover);
        tvCountSee.setText(String.valueOf(result.getRead_count()));
        tvCountThumb.setText(String.valueOf(result.getThumbup_count()));

        isAgree = result.isIs_agree();

        int res = result.isIs_agree() ? R.mipmap.thumbup : R.mipmap.thumbup_outline;
        ivThumb.setImageResource(res);

        title.setText(result.getCourse_name());
        // The practice button is hidden when pk_arrange is 0.
        if(result.getPk_arrange()==0){
            goto_pratice.setVisibility(View.GONE);
        }
        boolean forced;
        // forced is handled either as a Boolean or as a value whose text parses as a number. A
        // non-Boolean makes the cast throw; its text is then parsed as a double and truncated, so
        // 1 or 1.0 means forced, and anything else, or null, means not forced.
        try {
            forced = (boolean) result.getForced();
        }catch (Exception e){
            if(result.getForced()!=null) {
                double forcedDouble = Double.valueOf(result.getForced().toString());
                int forcedInt = (int) forcedDouble;
                Log.e("forced",""+forcedInt);
                if(forcedInt==1){
                    forced = true;
                }else{
                    forced = false;
                }
            }else{
                forced = false;
            }
        }

        // The course counts as required for this user when any course position's pk_pos_type
        // equals the job type stored in preferences; a null list counts as no match.
        List<JobTypeid> jobTypeids = result.getCoursePositions();
        int jobtype = SharedPreferencesUtil.getJobType(this);

        boolean ifjobtype = false;
        if (jobTypeids != null) {
            Log.e("jobtype",""+jobTypeids.size());
            for (JobTypeid js : jobTypeids) {
                if (js.getPk_pos_type() == jobtype) {
                    ifjobtype = true;
                    break;
                }else{
                    ifjobtype=false;
                }
            }
        }

        // Neither forced nor matching the user's position: the required label is hidden and only
        // the learned or not-completed label shows. Otherwise both labels show, and the finished
        // one turns green only when reg_state is above 1.
        if (!forced&&!ifjobtype) {
            labelForce.setVisibility(View.GONE);
            labelFinished.setVisibility(View.GONE);
            if(result.getReg_state()>1) {
                labelFinished.setVisibility(View.VISIBLE);
                labelFinished.setText("已\n学\n习");
                labelFinished.setBackgroundColorWithTriangle(getResources().getColor(R.color.green_finish));
            }else{
                labelFinished.setVisibility(View.VISIBLE);
                labelFinished.setText("未\n完\n成");
            }
        }else if(result.getReg_state()>1){
            labelFinished.setVisibility(View.VISIBLE);
            labelFinished.setText("已\n学\n习");
            labelFinished.setBackgroundColorWithTriangle(getResources().getColor(R.color.green_finish));
            labelForce.setVisibility(View.VISIBLE);
            labelForce.setText("必\n修");
            labelForce.setBackgroundColorWithTriangle(getResources().getColor(R.color.c5_1));
        } else{
            labelFinished.setVisibility(View.VISIBLE);
            labelFinished.setText("未\n完\n成");
            labelForce.setVisibility(View.VISIBLE);
            labelForce.setText("必\n修");
            labelForce.setBackgroundColorWithTriangle(getResources().getColor(R.color.c5_1));
        }
        // In appraise mode the finished label is overwritten with the appraisal state, whatever
        // the branches above chose.
        if(is_appraise){
            if(result.isIs_complete()){
                labelFinished.setVisibility(View.VISIBLE);
                labelFinished.setText("已\n评\n优");
                labelFinished.setBackgroundColorWithTriangle(getResources().getColor(R.color.green_finish));
            }else {
                labelFinished.setVisibility(View.VISIBLE);
                labelFinished.setText("未\n评\n优");
            }
        }
        // These fields must be set before initView, which reads allend and ifcomplete while
        // building and sizing the tabs.
        ifcomplete=result.isIs_complete();
        allend=result.getReg_state() > 1;

        introduce=result.getIntro();
        initView(result);
    }

    @Override
    public void showErrorToast(String message) {
        ToastUtil.showMessage(message);
    }

    /**
     * On a load failure, falls back to the last cached copy of this course if one exists; with no
     * cache, nothing is shown.
     */
    @Override
    public void showErrorView() {
        String urlKey = getClass().getSimpleName().concat(String.valueOf(pkid));

        String cache = SharedPreferencesUtil.getHttpCache(this, urlKey);
        if (!TextUtils.isEmpty(cache)) {
            CourseDetail.DataBean dataBean = JSON.parseObject(cache, CourseDetail.DataBean.class);
            showCourse(dataBean);
        }
    }

    /**
     * Called after a thumb request succeeds; flips the local flag and shows the new count the
     * server returned.
     */
    @Override
    public void updateThumbCount(int count) {
        //更新点赞的数量
        isAgree = !isAgree;
        int res = isAgree ? R.mipmap.thumbup : R.mipmap.thumbup_outline;
        ivThumb.setImageResource(res);
        tvCountThumb.setText(String.valueOf(count));
    }
}
