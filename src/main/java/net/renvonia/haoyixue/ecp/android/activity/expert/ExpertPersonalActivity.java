/*
 * Shows one expert's profile. It has a header with name and avatar, a photo banner filled from the
 * file service, and three pages under a tab bar inside a SuspendedLayout whose header can scroll
 * away. The expert arrives as the "expert_info" Parcelable, and findViews must run before anything
 * touches the views. Each page fragment must implement
 * MultiScrollableViewHelper.ScrollableContainer: on every page change
 * updateScrollableLayoutHelpStatus hands that page's scrollable view to the layout and sets how
 * far the header may scroll, caching results in height. Page changes are also reported with a
 * per-page code through requestMemoryToServer, and back presses first step back through web
 * history.
 */
package net.renvonia.haoyixue.ecp.android.activity.expert;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.PhotoActivity;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.simple.SimpleFragmentPagerAdapter;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.fragment.base.WebFragment;
import net.renvonia.haoyixue.ecp.android.fragment.expert.IntroduceFragment;
import net.renvonia.haoyixue.ecp.android.fragment.expert.QuestionFragment;
import net.renvonia.haoyixue.ecp.android.fragment.knowledge.knowlist.KnowListFragment;
import net.renvonia.haoyixue.ecp.android.helper.other.GlideImageLoader;
import net.renvonia.haoyixue.ecp.android.localmodel.StudioMineLocalModel;
import net.renvonia.haoyixue.ecp.android.netmodel.ExpertModel;
import net.renvonia.haoyixue.ecp.android.netmodel.StudioMienModel;
import net.renvonia.haoyixue.ecp.android.rpc.Method;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCallerCallback;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.widget.CircularImageView;
import net.renvonia.haoyixue.ecp.android.widget.CustomLineLengthTabLayout;
import net.renvonia.haoyixue.ecp.android.widget.MultiScrollableViewHelper;
import net.renvonia.haoyixue.ecp.android.widget.SuspendedLayout;

public class ExpertPersonalActivity extends BaseActivity {

    private CircularImageView headImage;
    private TextView name;
    private CustomLineLengthTabLayout tab;
    private ViewPager pager;
    private List<Fragment> fragment;
    /**
     * Tab titles, in the same order as the fragments added in initPager.
     */
    String[] title = {"介绍", "课程展示", "互动交流"};

    private View backContent;

    private SuspendedLayout scrollableLayout;

    /**
     * Null when the extra is missing; then the header and the pages are never set up.
     */
    private ExpertModel personInfo;

    private Banner banner;

    /**
     * Header scroll height per page, where MATCH_PARENT means not measured yet. Pages 1 and 2
     * store their computed value here, and later switches back to them reuse it instead of
     * measuring again; page 0 is never stored.
     */
    private final int[] height = new int[]{ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT};

    public ExpertModel getPersonInfo() {
        return personInfo;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pages the system restored are removed now, before their views are made; the pager is
        // built anew below, so the host's page list stays the pages shown.
        removeRestoredPages();
        setContentView(R.layout.activity_expert_personal_data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        personInfo = getIntent().getParcelableExtra("expert_info");
        // The views must be found before loadMien and the header setup use them.
        findViews();
        loadMien();
        getDataFromLastActivity();
    }

    private void getDataFromLastActivity() {
        if (personInfo != null) {
            initBanner();
            initPager();
        }
    }

    private void initBanner() {
        backContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        name.setText(personInfo.getName());
        ImageLoaderUtils.loadImage(this, personInfo.getImageUrl(), headImage, R.mipmap.avartar_male);
    }

    private void initPager() {
        fragment = new ArrayList<>();
        // This order fixes the page indexes used below: 0 IntroduceFragment, 1 KnowListFragment, 2
        // QuestionFragment.
        fragment.add(new IntroduceFragment(personInfo));
        KnowListFragment fragments = new KnowListFragment();
        // pKid must parse as an int here; onPageSelected parses it again, separately, as a long.
        int id = Integer.parseInt(personInfo.getpKid());
        fragments.setPk_expert(id);
        fragment.add(fragments);
        fragment.add(new QuestionFragment(-1, personInfo.getpKid()));
        pager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), title, fragment));
        // Keeps all three fragments attached while off screen instead of letting the pager destroy
        // them.
        pager.setOffscreenPageLimit(fragment.size());
        tab.setupWithViewPager(pager);
        // The first page starts with the header scroll reset; false means no cached height is
        // consulted.
        updateScrollableLayoutHelpStatus(0, false);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int currentPage) {
                updateScrollableLayoutHelpStatus(currentPage, true);

                String s = personInfo.getpKid();
                // Stays 0 when pKid is not numeric.
                long pkid = 0;
                try {
                    pkid = Long.parseLong(s);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                String url = "";
                // Page 0 reports "080101", page 1 "080102" and page 2 "080103". A url is sent only
                // when the page's fragment is a WebFragment; otherwise it stays empty.
                String codeid = "080101";
                if (currentPage != 2) {
                    Fragment fragment = ExpertPersonalActivity.this.fragment.get(currentPage);
                    if (fragment instanceof WebFragment)
                        url = ((WebFragment) fragment).getUrl();
                    if (currentPage == 1)
                        codeid = "080102";
                } else
                    codeid = "080103";

                requestMemoryToServer(pkid, url, "专家风采明细", codeid);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void findViews() {
        headImage = (CircularImageView) findViewById(R.id.head_image);
        name = (TextView) findViewById(R.id.name);
        tab = (CustomLineLengthTabLayout) findViewById(R.id.tabs);
        pager = (ViewPager) findViewById(R.id.person_pager);
        backContent = findViewById(R.id.btnBack);
        scrollableLayout = (SuspendedLayout) findViewById(R.id.scroll);
        banner = (Banner) findViewById(R.id.banner_image_expert);
    }

    /**
     * Points the SuspendedLayout at page index's scrollable view and sets how far the header may
     * scroll. A cached height reached by a tab switch wins; otherwise page 0 resets to the
     * layout's default. Pages 1 and 2 measure their list: the visible rows' heights minus the
     * space left below 210 dp of header and 40 dp of tabs, clamped at 0 and otherwise increased by
     * 5 dp. Both pages assume a RecyclerView with a LinearLayoutManager.
     */
    public void updateScrollableLayoutHelpStatus(int index, boolean isFromViewPagerScroll) {
        MultiScrollableViewHelper.ScrollableContainer
                scrollableContainer = (MultiScrollableViewHelper.ScrollableContainer) fragment.get(index);
        scrollableLayout.getHelper().setCurrentScrollableContainer(scrollableContainer);
        if (isFromViewPagerScroll && height[index] != ViewGroup.LayoutParams.MATCH_PARENT) {
            scrollableLayout.setHeaderScrollHeight(height[index]);//Tab切换后设置恢复之前高度
        } else if (index == 0) { //第一个页面重置高度
            scrollableLayout.resetHeaderScrollHeight();
        } else {
            // For example, if these come to 630 px, 120 px and a 1920 px screen, leftHeight is
            // 1170 px.
            int defaultSpace = DensityUtils.dip2px(this, 210);
            int tabHeight = DensityUtils.dip2px(this, 40);
            int screenHeight = DensityUtils.getScreenH(this);
            int leftHeight = screenHeight - defaultSpace - tabHeight;

            int bottom = DensityUtils.dip2px(this, 5);
            if (index == 2) {
                RecyclerView recyclerView = (RecyclerView) scrollableContainer.getScrollableView();

                RecyclerView.Adapter mRecyclerViewAdapter = recyclerView.getAdapter();
                // With no rows the header cannot scroll at all, and nothing is cached, so the next
                // switch measures again.
                if (mRecyclerViewAdapter == null || mRecyclerViewAdapter.getItemCount() == 0) {
                    scrollableLayout.setHeaderScrollHeight(0);
                    return;
                }

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

                int itemIndex = linearLayoutManager.findLastVisibleItemPosition();

                int height = 0;
                // Only laid-out rows up to the last visible one are summed, and rows without a
                // view are skipped; page 2 also counts 5 dp above and below each row.
                for (int i = 0; i < itemIndex + 1; i++) {
                    View itemView = layoutManager.findViewByPosition(i);
                    if (itemView != null) {
                        height += itemView.getMeasuredHeight();
                        height += bottom * 2;
                    }
                }
                // Page 2 reserves another 70 dp. With leftHeight 1170 px, 70 dp as 210 px and 5 dp
                // as 15 px, rows totalling 1500 px give 1500 - 960 = 540, then 555 after the
                // bottom margin.
                leftHeight -= DensityUtils.dip2px(this, 70);
                height -= leftHeight;
                if (height < 0) height = 0;
                else
                    height += bottom;//底部多拉出5dp

                scrollableLayout.setHeaderScrollHeight(height);
                this.height[index] = height;
            }
            if (index == 1) {
                RecyclerView recyclerView = (RecyclerView) scrollableContainer.getScrollableView();

                RecyclerView.Adapter mRecyclerViewAdapter = recyclerView.getAdapter();
                if (mRecyclerViewAdapter == null || mRecyclerViewAdapter.getItemCount() == 0) {
                    scrollableLayout.setHeaderScrollHeight(0);
                    return;
                }

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

                int itemIndex = linearLayoutManager.findLastVisibleItemPosition();

                int height = 0;
                for (int i = 0; i < itemIndex + 1; i++) {
                    View itemView = layoutManager.findViewByPosition(i);
                    if (itemView != null) {
                        height += itemView.getMeasuredHeight();
                    }
                }
                // For example, rows totalling 1500 px against a leftHeight of 1170 px give 330
                // before the 5 dp margin, while rows totalling 900 px give 0.
                height -= leftHeight;
                if (height < 0) height = 0;//只有一页数据的话，有可能不足一屏，设置为0，避免可滑动
                else {
                    height += bottom;
                }
                scrollableLayout.setHeaderScrollHeight(height);
                this.height[index] = height;
            }
        }

    }

    @Override
    public void onBackPressed() {
        int currentItem = pager.getCurrentItem();
        // Pages 0 and 1 may hold a WebView; if it has history, back steps through it instead of
        // leaving. Page 2 goes straight to the default handling.
        if (currentItem == 0 || currentItem == 1) {
            View view = ((MultiScrollableViewHelper.ScrollableContainer) fragment.get(currentItem)).getScrollableView();
            if (view instanceof WebView) {
                WebView webView = (WebView) view;
                if (webView.canGoBack()) {
                    webView.goBack();
                    return;
                }
            }
        }

        super.onBackPressed();
    }

    private void loadMien() {
        // Asks the file service for the files attached to this expert under "ecp_expert_shows";
        // the reply fills the banner through initData.
        Map<String, Object> param = new HashMap<>();
        param.put("object_type", "ecp_expert_shows");
        param.put("pk_object", "" + personInfo.getPk_expert());
        ServiceCaller.callCommonService("fileService", "listFile", param, Method.GET, new ServiceCallback());
    }

    class ServiceCallback implements ServiceCallerCallback {
        @Override
        public void onStartRequest() {

        }

        @Override
        public void onFailure(JSONObject rawJSON, BusiException exception) {
        }

        @Override
        public void onSuccess(JSONObject rawJSON) {
            // Round-trips the raw JSON through fastjson to bind it to StudioMienModel.
            StudioMienModel studioMienModel = JSONObject.parseObject(rawJSON.toJSONString(), StudioMienModel.class);
            List<StudioMineLocalModel> model = studioMienModel.convertToLocalModel();
            initData(model);
        }

        @Override
        public void onFinish() {
        }
    }

    private void initData(final List<StudioMineLocalModel> model) {
        // The two lists are built in parallel so image i and title i match; list is final because
        // the click listener hands it to PhotoActivity.
        final ArrayList<String> list = new ArrayList<>();
        List<String> title = new ArrayList<>();
        for (StudioMineLocalModel studioMineLocalModel : model) {
            list.add(studioMineLocalModel.getUrl());
            title.add(studioMineLocalModel.getIntroduce());
        }
        banner.setBannerStyle(4);
        banner.setIndicatorGravity(7);
        banner.setImageLoader(new GlideImageLoader());
        // With no files, one fixed image with an empty title is shown so the banner still has a
        // page.
        if (list.size() == 0) {
            list.clear();
            list.add("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=724934211,1932894042&fm=27&gp=0.jpg");
            banner.setImages(list);
            title.clear();
            title.add("");
            banner.setBannerTitles(title);
        } else {
            banner.setImages(list);
            banner.setBannerTitles(title);
        }
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // Keeps as many pages off screen as there are images, and auto-play turns every 5000 ms.
        banner.setOffscreenPageLimit(list.size());
        banner.setDelayTime(5000);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The clicked index and the full url list go to PhotoActivity, so it can open at
                // the same image.
                PhotoActivity.startPhotoActivity(ExpertPersonalActivity.this, position, list);
            }
        });
        banner.start();
    }
}
