/*
 * Shows experts in one tab per major category, with a name search box above the pager. onCreate
 * either asks ExpertListPresenter for the category list or builds one local category, depending on
 * the "expertlist" extra. Either path ends in showNormalView or showNormalViews, which put an "所有"
 * tab first and build the ExpertListAdapter pages. A search runs when the keyboard is hidden, by
 * the IME search key or a tap outside the box. The current ExpertListFragment then loads with the
 * text while the other pages are flagged to reload. The presenter keeps a reference to this view
 * until onDestroy detaches it.
 */
package net.renvonia.haoyixue.ecp.android.activity.expert;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.activity.studio.ExpertStudioContract;
import net.renvonia.haoyixue.ecp.android.adapter.ExpertListAdapter;
import net.renvonia.haoyixue.ecp.android.fragment.expert.ExpertListFragment;
import net.renvonia.haoyixue.ecp.android.localmodel.MajorType;
import net.renvonia.haoyixue.ecp.android.widget.DXEditText;
import net.renvonia.haoyixue.ecp.android.widget.NoAnimationViewpager;

/**
 * expertlist 为 0 时，请求获取基础的MajorType，
 * 否则只需要添加一个"内部"这种额外属性的对象即可,这时的expertlist相当于是个boolean值；
 *
 */

public class ExpertListActivity extends BaseActivity implements ExpertStudioContract.View, View.OnFocusChangeListener, TextView.OnEditorActionListener {

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.search)
    DXEditText search;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    NoAnimationViewpager viewPager;
    @BindView(R.id.normal_view)
    LinearLayout normalView;
    @BindView(R.id.reLoad)
    TextView reLoad;
    /**
     * Only created when expertlist is 0; it stays null otherwise, which onDestroy checks.
     */
    private ExpertListPresenter presenter;
    /**
     * Trimmed text of the previous search, compared in hideSoftKeyBoard so the other pages are
     * flagged to reload only when the text changed.
     */
    private String lastSearchName = "";

    private ExpertListAdapter adapter;
    private int expertlist;//非0时只显示内部栏目，=0全都普通的

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pages the system restored are removed now, before their views are made; the pager is
        // built anew once the types are loaded.
        removeRestoredPages(R.id.viewPager);
        setContentView(R.layout.activity_expert_list);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        expertlist = getIntent().getIntExtra("expertlist", 0);

        // setHint also installs the focus and editor listeners that drive searching, so it runs
        // before the user can type.
        setHint(title);
        getAllType();//获取类型集合
        requestMemoryToServer(0, "", title, "08");
    }

    private void setHint(String title) {
        this.title.setText(title);

        search.setOnFocusChangeListener(this);
        search.setOnEditorActionListener(this);

        // The leading "a" is covered by the ImageSpan set over index 0 to 1, so the search icon is
        // drawn there in front of the hint text.
        SpannableString ss = new SpannableString("a" + "在当前分类下搜索姓名");
        Drawable d = getResources().getDrawable(R.drawable.search);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        ss.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        search.setHint(ss);
    }

    private void getAllType() {
        if (expertlist == 0) {//正常情况下(非内部)
            presenter = new ExpertListPresenter(this);
            presenter.loadData();
        } else {//只显示内部
            List<MajorType> typeList = new ArrayList<>();
            // With a non-zero expertlist there is no network request: one local "内部" category is
            // shown and the presenter stays null.
            typeList.add(0, new MajorType("", "内部", "", 0, 0));
            showNormalViews(typeList);

        }
    }

    @Override
    public void showNormalView(List<MajorType> typeList) {
        normalView.setVisibility(View.VISIBLE);
        search.setVisibility(View.VISIBLE);
        reLoad.setVisibility(View.GONE);
        // This changes the caller's list: page 0 becomes "所有", so server category k sits at page
        // k+1.
        typeList.add(0, new MajorType("", "所有", "", 0, 0));
        adapter = new ExpertListAdapter(this, getSupportFragmentManager(), typeList, expertlist);
        viewPager.setAdapter(adapter);
        // Up to five tabs, counting "所有", share the width; six or more scroll.
        tab.setTabMode(typeList.size() <= 5 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        tab.setupWithViewPager(viewPager);

        int position = getIntent().getIntExtra("position", -1);
        // The "position" extra counts categories without "所有", hence the +1. For example, position
        // 2 opens page 3, but only if the list now has at least 4 entries; -1 or an out-of-range
        // value keeps page 0.
        if (position != -1 && position + 1 < typeList.size()) {
            viewPager.setCurrentItem(position + 1);
        }
    }

    @Override
    public void showErrorView() {
        normalView.setVisibility(View.GONE);
        reLoad.setVisibility(View.VISIBLE);
        reLoad.setText("网络好像出错了，点击屏幕重新加载");
    }

    @Override
    public void showEmptyView() {
        normalView.setVisibility(View.GONE);
        reLoad.setVisibility(View.VISIBLE);
        reLoad.setText("暂时没有数据，稍后再试");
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
    public void onFocusChange(View view, boolean hasFocus) {
        ((EditText) view).setCursorVisible(hasFocus);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The search key runs the search through hideSoftKeyBoard and consumes the action; any
        // other action falls through to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideSoftKeyBoard(textView);
            return true;
        }
        return false;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a press outside the focused EditText the keyboard is hidden, which also runs the
        // search; the press is still dispatched normally.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, event)) {
                hideSoftKeyBoard(view);
            }
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        // Events that no view in the window consumes fall back to the activity's own onTouchEvent.
        return onTouchEvent(event);
    }

    private void hideSoftKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Clearing focus also hides the cursor through onFocusChange.
        search.clearFocus();

        // When the text changed, every page is flagged to reload, so pages off screen show results
        // for the new text once reached. lastSearchName is updated afterwards, so repeating the
        // same search flags nothing.
        if (!getSearchString().equals(lastSearchName)) {
            for (int i = 0; i < adapter.getCount(); i++) {
                ExpertListFragment fragment = (ExpertListFragment) adapter.getItem(i);
                if (fragment != null) fragment.requestLoadDataOneMoreTime();
            }
        }
        lastSearchName = getSearchString();

        // Any exception from the cast or the load is printed and swallowed, leaving the current
        // page as it was.
        try {
            ExpertListFragment fragment = (ExpertListFragment) adapter.getItem(viewPager.getCurrentItem());
            fragment.loadDataWithSearch();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are strict and measured from the box's window location. For a box at left
            // 40, top 200, 600 wide and 80 high, only x in (40, 640) and y in (200, 280) count as
            // inside, so a touch exactly on an edge hides the keyboard.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        // A null or non-EditText focus never hides the keyboard.
        return false;
    }

    public String getSearchString() {
        // The text is trimmed, so "  abc " and "abc" count as the same search.
        return search.getText().toString().trim();
    }

    /**
     * Same steps as showNormalView, called directly for the local "内部" list, so that list also
     * gets the "所有" tab in front.
     */
    public void showNormalViews(List<MajorType> typeList) {
        normalView.setVisibility(View.VISIBLE);
        search.setVisibility(View.VISIBLE);
        reLoad.setVisibility(View.GONE);
        typeList.add(0, new MajorType("", "所有", "", 0, 0));
        adapter = new ExpertListAdapter(this, getSupportFragmentManager(), typeList, expertlist);
        viewPager.setAdapter(adapter);
        tab.setTabMode(typeList.size() <= 5 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        tab.setupWithViewPager(viewPager);

        int position = getIntent().getIntExtra("position", -1);
        if (position != -1 && position + 1 < typeList.size()) {
            viewPager.setCurrentItem(position + 1);
        }
    }

    @OnClick({R.id.btnBack, R.id.reLoad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.reLoad:
                // Retries the category load; with expertlist 0 a new presenter replaces the field.
                getAllType();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching makes every later presenter callback skip its view updates.
        if (presenter != null) presenter.detach();
    }
}
