/*
 * Shows the news screen. It reads a type from the launching intent, defaulting to "0", and asks a
 * NewsPresenter for the news categories of that type. The presenter calls back into the
 * NewsContract.View methods here, which switch between the normal, empty and error views. A
 * successful list becomes one NewsRoleFragment per category in a ViewPager linked to the tab
 * strip. The list is also saved as JSON in shared preferences under this class's simple name, and
 * that saved list is shown when a later load fails; the tappable error view appears only when
 * nothing is saved.
 */
package net.renvonia.haoyixue.ecp.android.activity.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.LinkedList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.simple.SimpleFragmentPagerAdapter;
import net.renvonia.haoyixue.ecp.android.bean.NewsType;
import net.renvonia.haoyixue.ecp.android.fragment.news.NewsRoleFragment;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.widget.CustomLineLengthTabLayout;

/**
 * 信息资讯
 */
public class NewsActivity extends BaseActivity implements
        View.OnClickListener,
        NewsContract.View {
    private CustomLineLengthTabLayout tabLayout;
    private RecyclerView tabLayout_horizontal;
    private ViewPager pager;
    /**
     * After any show method exactly one of normalView, emptyView and errorView is visible, since
     * each first hides all three through hideAllViews.
     */
    private View normalView;
    private View emptyView;
    private View errorView;
    /**
     * Replaced by a fresh NewsPresenter on every getType call, retries included; onDestroy
     * detaches whichever one is current.
     */
    private NewsPresenter presenter;
    /**
     * Category type sent to the server; a null or empty value from the intent becomes "0" in
     * getType.
     */
    String type;
    int hdbook;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        // Views are looked up before any load starts, because the show methods the presenter calls
        // use these fields.
        findViews();

        getIntent().getIntExtra("pkid",-1);
        hdbook = getIntent().getIntExtra("hdbook",0);
        type = getIntent().getStringExtra("type");
        getType();
        requestMemoryToServer(0L, "", "信息资讯", "07");
    }

    /**
     * Clears the content_can_replace frame and commits a transaction that puts a single
     * NewsRoleFragment for the given pkid there, replacing any fragment already in that container.
     */
    private void initView(int pkid) {
        FrameLayout frameLayout = findViewById(R.id.content_can_replace);
        frameLayout.removeAllViews();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        NewsRoleFragment fragment = new NewsRoleFragment(this, pkid, true);
        transaction.replace(R.id.content_can_replace, fragment);
        transaction.commit();

    }

    /**
     * Builds a new presenter bound to this activity and starts loading categories for type; the
     * error view's click handler calls it again to retry.
     */
    private void getType() {
        presenter = new NewsPresenter(this);
        if (type == null || type.equals("")){
            type = "0";
        }
        presenter.loadRoleDatas(type);
    }

    private void findViews() {
        View backButton = findViewById(R.id.btnBack);
        TextView header = findViewById(R.id.header_title);
        // The header shows the title extra from the launching intent.
        String title = getIntent().getStringExtra("title");
        header.setText(title);
        tabLayout = (CustomLineLengthTabLayout) findViewById(R.id.tabs);
        pager = (ViewPager) findViewById(R.id.pager);
        normalView = findViewById(R.id.normal_view);
        emptyView = findViewById(R.id.empty_view);
        errorView = findViewById(R.id.error_view);

        // Only the back button is wired here; the error view gets its listener when it is shown
        // without a cache.
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btnBack) {
            finish();
        } else if (viewId == R.id.error_view) {
            getType();
        }
    }

    /**
     * titles[i] and the i-th fragment come from the same item, so tab i shows page i. Called both
     * with fresh server data and with the cached list from showErrorView.
     */
    @Override
    public void showNormalView(List<NewsType.News> news) {
        List<Fragment> fragments = new LinkedList<>();
        String[] titles = new String[news.size()];
        for (int i = 0; i < news.size(); i++) {
            NewsType.News n = news.get(i);
            titles[i] = n.getCode_name();
            NewsRoleFragment fragment = new NewsRoleFragment(this, n.getPkid(), n.getCode_id());
            fragments.add(fragment);
        }
        hideAllViews();
        // More than four tabs scroll, up to four share the width: 5 categories give
        // MODE_SCROLLABLE, 4 give MODE_FIXED.
        int tabMode = titles.length > 4 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED;
        tabLayout.setTabMode(tabMode);
        normalView.setVisibility(View.VISIBLE);
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
        pager.setAdapter(adapter);
        // Linking after setAdapter lets the tab strip build its tabs from the adapter just set.
        tabLayout.setupWithViewPager(pager);
        // Cached on every display, so a list restored from the cache is written back unchanged.
        String s = JSON.toJSONString(news);
        SharedPreferencesUtil.saveHttpCache(this, getClass().getSimpleName(), s);
    }

    @Override
    public void showErrorView() {
        // Fallback for failed loads; the key is the class's simple name, the same key
        // showNormalView writes.
        String httpCache = SharedPreferencesUtil.getHttpCache(this, getClass().getSimpleName());
        if (TextUtils.isEmpty(httpCache)) {
            hideAllViews();
            errorView.setVisibility(View.VISIBLE);
            errorView.setOnClickListener(this);
        } else {
            // Rebuilds the list that showNormalView serialised and displays it as if it had just
            // arrived.
            List<NewsType.News> news = JSON.parseArray(httpCache, NewsType.News.class);
            showNormalView(news);
        }
    }

    @Override
    public void showEmptyView() {
        hideAllViews();
        emptyView.setVisibility(View.VISIBLE);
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
    protected void onDestroy() {
        super.onDestroy();
        // Done after super.onDestroy; any later callback finds a null view and returns.
        presenter.detach();
    }

    private void hideAllViews() {
        normalView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

}
