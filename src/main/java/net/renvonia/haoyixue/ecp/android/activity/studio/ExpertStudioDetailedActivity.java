/*
 * Shows one expert studio's detail page, built from a model passed in the launching intent. The
 * page has a header with the leader's photo and name, an image banner filled from a file-list
 * service call, and four tabbed fragments inside a suspending scroll layout. Without the model,
 * the activity toasts and finishes before any view is bound. Switching tabs points the scroll
 * layout at the new fragment and reports a page code for the first three tabs. The banner's auto
 * play follows onStart and onStop, and the banner is released in onDestroy.
 */
package net.renvonia.haoyixue.ecp.android.activity.studio;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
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
import net.renvonia.haoyixue.ecp.android.activity.expert.ExpertPersonalActivity;
import net.renvonia.haoyixue.ecp.android.adapter.StudioDetailedAdapter;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.fragment.expert.QuestionFragment;
import net.renvonia.haoyixue.ecp.android.fragment.studio.detail.SkillFragment;
import net.renvonia.haoyixue.ecp.android.fragment.studio.detail.StudioResultFragment;
import net.renvonia.haoyixue.ecp.android.fragment.studio.detail.StudioSynopsisFragment;
import net.renvonia.haoyixue.ecp.android.helper.other.GlideImageLoader;
import net.renvonia.haoyixue.ecp.android.localmodel.ExpertStudioListLocalModel;
import net.renvonia.haoyixue.ecp.android.localmodel.StudioMineLocalModel;
import net.renvonia.haoyixue.ecp.android.netmodel.ExpertModel;
import net.renvonia.haoyixue.ecp.android.netmodel.StudioMienModel;
import net.renvonia.haoyixue.ecp.android.rpc.Method;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCallerCallback;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.widget.CustomLineLengthTabLayout;
import net.renvonia.haoyixue.ecp.android.widget.MultiScrollableViewHelper;
import net.renvonia.haoyixue.ecp.android.widget.SuspendedLayout;

public class ExpertStudioDetailedActivity extends BaseActivity implements View.OnClickListener {

    private View backContent;

    private ExpertStudioListLocalModel model;

    private ImageView personImage;
    private TextView personName;
    private TextView studioName;

    /**
     * Page order must match title: the fragment at index i is the page labelled title[i].
     */
    private List<Fragment> fragment;

    private String[] title={"简介","成果展示","技巧绝活","联系我们"};

    private SuspendedLayout scrollableLayout;
    private ViewPager viewPager;
    private CustomLineLengthTabLayout tabLayout;
    private Banner banner;

    public ExpertStudioListLocalModel getModel() {
        return model;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pages the system restored are removed now, before their views are made; the pager is
        // built anew below, so the host's page list stays the pages shown.
        removeRestoredPages();
        setContentView(R.layout.activity_expert_studio_detailed);
        // The status bar is made translucent so content draws under it; initView then passes the
        // back button to moveBellowStatusBar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Views are looked up only when a model is present. On the null path finish() runs and
        // every view field, banner included, stays null.
        model = getDataFromLastActivity();
        if (model != null) {
            scrollableLayout = (SuspendedLayout) findViewById(R.id.sl_root);
            backContent = findViewById(R.id.back_content);
            banner = (Banner) findViewById(R.id._image_studio);
            personImage = (ImageView) findViewById(R.id.head_image);
            studioName = (TextView) findViewById(R.id.name_studio);
            personName = (TextView) findViewById(R.id.name_person);
            tabLayout = (CustomLineLengthTabLayout) findViewById(R.id.tabs);
            viewPager = (ViewPager) findViewById(R.id.viewpager);
            initView();
        } else {
            finish();
        }
    }

    private ExpertStudioListLocalModel getDataFromLastActivity() {
        // Reads the Parcelable stored under "model"; a missing extra yields null and a toast.
        ExpertStudioListLocalModel model = (ExpertStudioListLocalModel) getIntent().getParcelableExtra("model");
        if (model == null) {
            ToastUtil.showText(this, "数据丢失");
        }
        return model;
    }

    private void initView() {
        moveBellowStatusBar(backContent);

        initSimpleView();
        initLayoutView();

        backContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initLayoutView() {
        fragment = new ArrayList<>();
        fragment.add(new StudioSynopsisFragment());
        fragment.add(new StudioResultFragment());
        fragment.add(new SkillFragment());
        // The fourth page gets this studio's pKid and the "expert" tag.
        fragment.add(new QuestionFragment(QuestionFragment.EXPERT_QUESTION, model.getpKid(), "expert"));
        StudioDetailedAdapter adapter = new StudioDetailedAdapter(getSupportFragmentManager(),title,fragment);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // The limit equals the page count, so no page's view is destroyed when the user swipes
        // away from it.
        viewPager.setOffscreenPageLimit(fragment.size());
        // onPageSelected does not fire for the initial page, so page 0 is set on the scroll helper
        // explicitly.
        updateScrollableLayoutHelpStatus(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                updateScrollableLayoutHelpStatus(i);
                // Only the first three pages get a code; the fourth tab leaves codeid null, and
                // that null is still sent.
                String codeid = null;
                if (i == 0){
                    codeid = "030101";
                }
                if (i == 1){
                    codeid = "030102";
                }
                if (i == 2){
                    codeid = "030103";
                }

                // A null or non-numeric pKid throws NumberFormatException, which is only logged,
                // and 0 is sent instead.
                long pkid = 0;
                try {
                    pkid = Long.parseLong(model.getpKid());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                requestMemoryToServer(pkid, "", model.getStudioName(), codeid);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initSimpleView() {
        loadMien();
        // The male avatar mipmap is used as the placeholder image.
        ImageLoaderUtils.loadImage(this, model.getPersonImageUrl(), personImage, R.mipmap.avartar_male);
        studioName.setText(model.getStudioName());
        String personName = model.getPersonName();
        // Adds the leader label only when a name exists; an empty or null name blanks the line.
        if (!TextUtils.isEmpty(personName)){
            this.personName.setText("领衔人：" + personName);
        } else {
            this.personName.setText("");
        }
        personImage.setOnClickListener(this);
    }

    /**
     * Asks the file service for the files attached to this studio's shows; ServiceCallback then
     * builds the banner from them.
     */
    private void loadMien() {
        Map<String, Object> param = new HashMap<>();
        param.put("object_type", "ecp_studio_shows");
        param.put("pk_object", model.getpKid());
        ServiceCaller.callCommonService("fileService", "listFile", param, Method.GET, new ServiceCallback());
    }

    /**
     * 更新滚动状态
     */
    private void updateScrollableLayoutHelpStatus(int i) {
        // Every page fragment must implement ScrollableContainer, otherwise this cast throws
        // ClassCastException.
        scrollableLayout.getHelper().setCurrentScrollableContainer((MultiScrollableViewHelper.ScrollableContainer) fragment.get(i));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.head_image:
                Intent intent = new Intent(this, ExpertPersonalActivity.class);
                // Builds an ExpertModel from the leader's name, image URL and personpKid (also its
                // pk_expert), with two empty strings for the other fields.
                int pkExpert;
                try {
                    pkExpert = Integer.parseInt(model.getPersonpKid());
                } catch (NumberFormatException e) {
                    // No usable leader id: ExpertPersonalActivity.initPager would parse it again
                    // and crash, so the leader page is not opened.
                    break;
                }
                ExpertModel info = new ExpertModel(model.getPersonName(), "", "", model.getPersonImageUrl(), model.getPersonpKid(), pkExpert);
                intent.putExtra("expert_info", info);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Builds parallel URL and caption lists with one pair per item, so banner position n shows url
     * n with caption n.
     */
    private void initData(final List<StudioMineLocalModel> model) {
        final ArrayList<String> list = new ArrayList<>();
        final List<String> title = new ArrayList<>();
        for (StudioMineLocalModel studioMineLocalModel : model) {
            list.add(studioMineLocalModel.getUrl());
            title.add(studioMineLocalModel.getIntroduce());
        }
        banner.setBannerStyle(4);
        banner.setIndicatorGravity(7);
        banner.setImageLoader(new GlideImageLoader());
        // With no items, one fallback image with an empty caption is shown so the banner never
        // starts empty.
        if (list.size() == 0) {
            list.clear();
            list.add("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it" +
                    "/u=724934211,1932894042&fm=27&gp=0.jpg");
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
        // The offscreen limit equals the image count, so every slide stays loaded.
        banner.setOffscreenPageLimit(list.size());
        // Each slide stays on screen for 5000 ms while auto play runs.
        banner.setDelayTime(5000);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Opens the full image list at the tapped position; when there were no items, the
                // fallback list is what gets passed.
                PhotoActivity.startPhotoActivity(ExpertStudioDetailedActivity.this, position, list);
            }
        });
        //start
        banner.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Auto play resumes whenever the page becomes visible and pauses again in onStop.
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // banner is not set when the activity finishes early for lack of data
        if (banner != null) {
            banner.releaseBanner();
        }
    }

    /**
     * Only success is handled; on failure the banner is never configured or started.
     */
    class ServiceCallback implements ServiceCallerCallback {

        @Override
        public void onStartRequest() {

        }

        @Override
        public void onFailure(JSONObject rawJSON, BusiException exception) {

        }

        @Override
        public void onSuccess(JSONObject rawJSON) {
            // Converts the raw response to its JSON string, parses that into StudioMienModel, and
            // converts the result to the banner item list.
            StudioMienModel studioMienModel = JSONObject.parseObject(rawJSON.toJSONString(), StudioMienModel.class);
            List<StudioMineLocalModel> model = studioMienModel.convertToLocalModel();

            initData(model);
        }

        @Override
        public void onFinish() {

        }
    }
}
