/*
 * Shows a full-screen, four-page image guide. initView decodes the pages into bitmaps and gives
 * them to the pager adapter. This activity then listens to the pager, so the indicator view slides
 * with each swipe and the last page swaps the skip control for the start control. Either control
 * opens the login or main screen depending on the stored CK value, stores false as the guide state
 * and finishes. onDestroy unhooks the listener and has the adapter release its pages.
 */
package net.renvonia.haoyixue.ecp.android.activity.guide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.DefaultActivity;
import net.renvonia.haoyixue.ecp.android.activity.login.LoginActivity;
import net.renvonia.haoyixue.ecp.android.activity.main.MainActivity;
import net.renvonia.haoyixue.ecp.android.adapter.GuidePagerAdapter;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.widget.SectorIndicatorView;

public class GuideActivity extends DefaultActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.circleIndicator)
    SectorIndicatorView circleIndicator;
    @BindView(R.id.jump)
    TextView jump;
    @BindView(R.id.start_use)
    TextView startUse;
    /**
     * Indicator step sizes in pixels, converted from 8dp and 13dp in onCreate; one full page of
     * scrolling moves the indicator by their sum.
     */
    private int circleWidth;
    private int circleGap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        // Set after setContentView and binding, so the window goes full-screen before the first
        // layout pass is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initView();
        circleWidth = DensityUtils.dip2px(this,8);
        circleGap = DensityUtils.dip2px(this,13);
    }

    private void initView() {
        List<Integer> guideResIds = new ArrayList<>(4);
        guideResIds.add(R.drawable.guide_p1);
        guideResIds.add(R.drawable.guide_p2);
        guideResIds.add(R.drawable.guide_p3);
        guideResIds.add(R.drawable.guide_p4);
        List<Bitmap> list = new ArrayList<>();
        for (int i = 0; i < guideResIds.size(); i++) {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, which halves the
            // memory of each full-screen page but drops transparency.
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), guideResIds.get(i), opt);
            list.add(bitmap);
        }
        GuidePagerAdapter adapter = new GuidePagerAdapter(list,this);
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) circleIndicator.getLayoutParams();
        // Position plus the fractional offset gives a continuous page index, so the indicator
        // glides between slots instead of jumping. Example at 2 px per dp: the step is 16 + 26 =
        // 42 px, and position 1 with offset 0.5 gives 42 + 21 = 63 px.
        params.leftMargin = (int) ((circleWidth+circleGap) * position + (circleWidth+circleGap) * positionOffset);
        // Changing the margin alone does not move the view; requestLayout makes the parent apply
        // it.
        circleIndicator.requestLayout();
    }

    @Override
    public void onPageSelected(int position) {
        int count = viewpager.getAdapter().getCount();
        // The last index is count - 1, so when the adapter reports 4 pages only position 3 shows
        // the start control.
        if (position + 1 == count) {
            //滑动到最后一页显示‘立即使用’按钮
            startUse.setVisibility(View.VISIBLE);
            jump.setVisibility(View.GONE);
        } else {
            jump.setVisibility(View.VISIBLE);
            startUse.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.jump, R.id.start_use})
    public void onViewClicked(View view) {
        // An empty or null CK routes to LoginActivity; any other value goes straight to
        // MainActivity.
        String ck = SharedPreferencesUtil.getCK(this);
        if (TextUtils.isEmpty(ck)){
            showActivity(this, LoginActivity.class);
        } else {
            showActivity(this, MainActivity.class);
        }
        //关闭引导页
        SharedPreferencesUtil.saveGuideState(this,false);
        // Finishing removes the guide from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewpager != null) {
            viewpager.removeOnPageChangeListener(this);
            // The cast holds because initView is the only place an adapter is set; release runs
            // before the pager's child views are removed.
            GuidePagerAdapter adapter = (GuidePagerAdapter) viewpager.getAdapter();
            adapter.release();
            viewpager.removeAllViews();
        }
    }
}
