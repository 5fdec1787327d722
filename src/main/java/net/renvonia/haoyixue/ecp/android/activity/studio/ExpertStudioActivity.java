/*
 * Lists expert studios grouped by major type in tabs, with a search box above them. On creation a
 * presenter loads the type list and calls back into this view: success builds the tabs from the
 * server list and caches it, while a network error toasts and rebuilds the tabs from the cache if
 * one exists. A search is applied when the keyboard's search action fires or when a finger-down
 * lands outside the focused EditText. Both paths hide the keyboard, make every tab fragment reload
 * if the text changed since the last search, and then run the search on the current tab. The
 * presenter is detached in onDestroy.
 */
package net.renvonia.haoyixue.ecp.android.activity.studio;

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
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.ExpertStudioTypesAdapter;
import net.renvonia.haoyixue.ecp.android.fragment.studio.ExpertStudioFragment;
import net.renvonia.haoyixue.ecp.android.localmodel.MajorType;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.widget.DXEditText;
import net.renvonia.haoyixue.ecp.android.widget.NoAnimationViewpager;

public class ExpertStudioActivity extends BaseActivity implements View.OnFocusChangeListener,
        TextView.OnEditorActionListener, ExpertStudioContract.View {

    private TabLayout tab;
    private NoAnimationViewpager viewPager;
    private List<MajorType> list;
    private ExpertStudioTypesAdapter adapter;
    private DXEditText search;
    private TextView btn_back;
    private TextView tvTitle;

    private ExpertStudioPresenter presenter;

    /**
     * Holds the last applied search text. It starts empty, so the first search with any non-empty
     * text makes every tab reload.
     */
    private String lastSearchName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_expert_studio);
        super.onCreate(savedInstanceState);
        // Pages the system restored are removed now, before their views are made; the pager is
        // built anew once the types are loaded.
        removeRestoredPages(R.id.view_pager);

        findViews();
        initBelowAllData();

        getTypeStudio();

        requestMemoryToServer(0, "", "专家工作室", "03");
    }

    private void initBelowAllData() {
        // Must exist before the presenter reports back, because showNormalView appends into this
        // list.
        list = new ArrayList<>();
    }

    private void getTypeStudio() {
        presenter = new ExpertStudioPresenter(this);

        presenter.loadDatas();

    }

    private void findViews() {
        tab = (TabLayout) findViewById(R.id.tab);
        viewPager = (NoAnimationViewpager) findViewById(R.id.view_pager);
        search = (DXEditText) findViewById(R.id.search);
        btn_back = (TextView) findViewById(R.id.btnBack);
        tvTitle = (TextView) findViewById(R.id.tv_title);

        tvTitle.setText(getIntent().getStringExtra("title"));

        search.setOnFocusChangeListener(this);
        search.setOnEditorActionListener(this);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHint();
    }

    private void setHint() {
        // The leading "a" is only a placeholder character: the ImageSpan below covers index 0 to 1
        // and draws the search icon in its place, so the hint reads icon followed by text.
        SpannableString ss = new SpannableString("a在当前专业下搜索名称");
        Drawable d = getResources().getDrawable(R.drawable.search);
        // ImageSpan needs explicit bounds; using the intrinsic size draws the icon unscaled.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        ss.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        search.setHint(ss);
    }

    private void initPager(List<MajorType> typeList, boolean fromNet) {
        search.setVisibility(View.VISIBLE);
        adapter = new ExpertStudioTypesAdapter(this, getSupportFragmentManager(), typeList);

        viewPager.setAdapter(adapter);

        // Up to five tabs share the width equally; six or more scroll. For example, 5 types give
        // fixed tabs and 6 give scrollable ones.
        tab.setTabMode(typeList.size() <= 5 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        tab.setupWithViewPager(viewPager);

        if (fromNet) {
            // Saves the field list, which on this path is the same list that was shown, so
            // showErrorView can rebuild the tabs from it later.
            SharedPreferencesUtil.saveExpertStudioTypeList(this, list);
        }
    }

    @Override
    public void showNormalView(List<MajorType> typeList) {
        // Server types are appended to the field list, which then backs both the pager and the
        // cache.
        list.addAll(typeList);
        initPager(list, true);
    }

    @Override
    public void showErrorView() {
        ToastUtil.showNetworkError();

        // When nothing is cached, only the toast appears and the pager is never built.
        List<MajorType> list = SharedPreferencesUtil.getExpertStudioTypeList(ExpertStudioActivity.this);
        if (list != null) {
            initPager(list, false);
        }
    }

    @Override
    public void showEmptyView() {
        ToastUtil.showEmpty(ExpertStudioActivity.this);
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
        //获得焦点为true
        ((EditText) view).setCursorVisible(hasFocus);
    }

    public String getSearchString() {
        return search.getText().toString().trim();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The search key applies the query through hideSoftKeyBoard and consumes the event; other
        // actions fall through to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideSoftKeyBoard(textView);
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On every finger-down, a touch outside the focused EditText hides the keyboard and
        // applies the search, and the event is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftKeyBoard(v);
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window's views first; the activity's onTouchEvent only sees
        // events that no view consumed.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    private void hideSoftKeyBoard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        // Clearing focus also hides the cursor through onFocusChange.
        search.clearFocus();

        // Only a changed query marks every tab fragment to reload, so repeating the same text
        // leaves the other tabs untouched.
        if (!(getSearchString().equals(lastSearchName))) {
            for (int i = 0; i < adapter.getCount(); i ++) {
                if (adapter.getItem(i) instanceof ExpertStudioFragment) {
                    ((ExpertStudioFragment) adapter.getItem(i)).requestLoadDataOneMoreTime();
                }
            }
        }
        lastSearchName = getSearchString();

        // The current tab then runs the search. Any exception from the fragment lookup or the
        // search is only logged.
        try {
            ExpertStudioFragment fragment = (ExpertStudioFragment) adapter.getItem(viewPager.getCurrentItem());
            fragment.loadDataWithSearch();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * on-screen rectangle. A null or non-EditText focus, or a touch on the box itself, keeps the
     * keyboard open.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // All edges are exclusive, so a touch exactly on the border counts as outside. For
            // example, with left 0 and width 100, x = 100 hides the keyboard.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaching in onDestroy stops the presenter from calling back into this finished view.
        presenter.detach();
    }
}
