/*
 * Runs a knowledge-sharing screen as a stack of child KnowledgeShareMainFragment pages shown
 * inside R.id.content, with a search box, a breadcrumb path and two filter checkboxes. When the
 * activity is created it starts a background request for course tags, wires the views, and pushes
 * a first "课程" page. Filter choices and addFragment push new pages and hide earlier ones, and
 * isCanBack pops the top page and shows the previous one again. The fragments list holds the page
 * stack, and titles holds the breadcrumb entries that drive the heading, the catalog path and the
 * visibility of the back button and filter bar. Popups change the window alpha before showing, and
 * CustomerDismissListener resets it to 1.0 on dismiss.
 */
package net.renvonia.haoyixue.ecp.android.fragment.knowledge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.main.MainActivity;
import net.renvonia.haoyixue.ecp.android.adapter.CommPopTagAdapter;
import net.renvonia.haoyixue.ecp.android.bean.CourseTagBean;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.fragment.knowledge.catalog.KnowledgeShareMainFragment;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.widget.CommonFilterPop;
import net.renvonia.haoyixue.ecp.android.widget.DXEditText;

/**
 * 干货分享
 */
public class KnowledgeMainFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener, TextView.OnEditorActionListener, DXEditText.ClearTextHasDone {
    /**
     * Set in onActivityCreated, so the popup and keyboard methods that use its window or system
     * services must run after that.
     */
    private MainActivity activity;
    private View view;
    /**
     * Container id for child pages, assigned in findViews before the first addFragment uses it.
     */
    private int contentID;
    /**
     * Page stack whose last element is the visible page; refreshCurrentFragment and isCanBack both
     * act on that last entry.
     */
    private List<Fragment> fragments = new ArrayList<>();            //存放
    /**
     * Breadcrumb entries joined by getPath; while it is non-empty, onActivityCreated skips
     * initData so the stack is not rebuilt.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Only one filter popup is held at a time; both show methods dismiss and drop the previous one
     * first.
     */
    private CommonFilterPop mPopupWindow;
    private FragmentManager manager;
    private CheckBox cb01;
    private CheckBox cb02;
    private LinearLayout llselsect;
    private TextView title, catalog;
    private DXEditText search;
    View back;
    /**
     * Course tags for the multi-select popup; empty until the tag request succeeds, and while
     * empty cb_02 only shows a toast.
     */
    List<CourseTagBean.DataBean> list;
    /**
     * Subscription of the tag request, kept so onDestroy can dispose it.
     */
    private Disposable tagDisposable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so a recreated view hierarchy reuses the same widgets that
        // findViews already bound.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_knowledge_main, container, false);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (MainActivity) getActivity();
        // Order matters: the tag request starts first, and findViews must come before initData
        // because addFragment uses title, catalog, back and contentID.
        getSelectData();
        findViews();
        if (titles.size() == 0) {
            initData();
        }
    }

    private void findViews() {
        back = view.findViewById(R.id.btnBack);
        title = (TextView) view.findViewById(R.id.title);
        catalog = (TextView) view.findViewById(R.id.catalog);
        search = (DXEditText) view.findViewById(R.id.search);
        llselsect = (LinearLayout) view.findViewById(R.id.ll_selsect);
        cb01 = (CheckBox) view.findViewById(R.id.cb_01);
        cb02 = (CheckBox) view.findViewById(R.id.cb_02);
        back.setOnClickListener(this);
        cb01.setOnClickListener(this);
        cb02.setOnClickListener(this);
        search.setOnFocusChangeListener(this);
        search.setOnEditorActionListener(this);
        search.setClearTextHasDone(this);
        contentID = R.id.content;
        setHint();
    }

    private void setHint() {
        // The leading "a" is only a placeholder that the ImageSpan over range [0,1) replaces, so
        // the hint shows the search icon followed by 搜索名称.
        SpannableString ss = new SpannableString("a搜索名称");
        Drawable d = this.getResources().getDrawable(R.drawable.search);
        // ImageSpan needs explicit bounds to measure the drawable; the intrinsic size is used
        // here.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        search.setHint(ss);
    }

    private void initData() {
        manager = getChildFragmentManager();
        // Removes any child fragments restored from saved state, so they do not stay stacked under
        // the new first page.
        FragmentTransaction restored = manager.beginTransaction();
        for (Fragment f : manager.getFragments()) {
            restored.remove(f);
        }
        restored.commit();
        // The first page starts with id 0L and the current trimmed search text.
        KnowledgeShareMainFragment fragment = new KnowledgeShareMainFragment(0L, getSearchString());
        addFragment(fragment, "课程");
    }

    /**
     * Trimmed, so "  abc " yields "abc" and a blank box yields "".
     */
    public String getSearchString() {
        return search.getText().toString().trim();
    }

    public void addFragment(KnowledgeShareMainFragment fragment, String titleName) {
        // Pages pushed with the title 综合 (the filter results) keep the current heading and
        // breadcrumb; any other title becomes the heading and a new breadcrumb entry.
        if (titleName != "综合") {
            title.setText(titleName);
            titles.add(titleName);
        }
        if (manager == null) {
            manager = getChildFragmentManager();
        }
        FragmentTransaction transaction = manager.beginTransaction();    //开启事务
        // Earlier pages are hidden rather than removed, so isCanBack can show them again with
        // their state.
        for (Fragment f : fragments) {
            transaction.hide(f);
        }
        transaction.add(contentID, fragment);
        fragments.add(fragment);
        transaction.commit();
        // getPath puts ＞ only between entries, so this checks for two or more titles: [课程] gives
        // "课程" and shows the filter bar, while [课程, X] gives "课程＞X" and shows the catalog path and
        // back button instead.
        if (getPath().contains("＞")) {
            catalog.setVisibility(View.VISIBLE);
            catalog.setText(getPath());
            back.setVisibility(View.VISIBLE);
            llselsect.setVisibility(View.GONE);
        } else {
            catalog.setVisibility(View.GONE);
            back.setVisibility(View.GONE);
            llselsect.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Joins titles with a full-width ＞ separator and no trailing one; an empty list gives "".
     */
    public String getPath() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < titles.size(); i++) {
            if (i == titles.size() - 1) {
                builder.append(titles.get(i));
            } else {
                builder.append(titles.get(i)).append("＞");
            }
        }
        return builder.toString();
    }

    /*
    判断能否返回，删除已经显示的fragment并且显示后边一个
     */
    private boolean isCanBack() {
        if (manager == null) {
            manager = getChildFragmentManager();
        }
        // Returns true when there is nothing to pop, and false after it has popped the top page.
        if (fragments.size() <= 1 || titles.size() <= 1) {
            return true;
        } else {
            FragmentTransaction transaction = manager.beginTransaction();    //开启事务
            //remove
            Fragment fragment = fragments.get(fragments.size() - 1);
            if (fragment != null) {
                transaction.remove(fragment);
                fragments.remove(fragment);
            }
            //改变title
            titles.remove(titles.size() - 1);
            this.title.setText(titles.get(titles.size() - 1));
            if (getPath().contains("＞")) {
                catalog.setVisibility(View.VISIBLE);
                catalog.setText(getPath());
                back.setVisibility(View.VISIBLE);
                llselsect.setVisibility(View.GONE);
            } else {
                catalog.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
                llselsect.setVisibility(View.VISIBLE);
            }
            //show，show 和 hide都是用来传递生命周期的
            Fragment f = fragments.get(fragments.size() - 1);
            transaction.show(f);
            transaction.commit();    //提交事务
            return false;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                // The result is not used here; the back button is only visible while the path
                // contains ＞.
                isCanBack();
                break;
            case R.id.cb_01:
                // The list index is passed as the sort type, so this order defines the codes: 综合
                // is 0, 最新发布 1, up to 评论最多 4.
                final List<String> list01 = new ArrayList<>();
                list01.add("综合");
                list01.add("最新发布");
                list01.add("人气最高");
                list01.add("评分最高");
                list01.add("评论最多");
                // The checkbox states are set by hand; the dismiss listener below unchecks cb01
                // again.
                cb01.setChecked(true);
                cb02.setChecked(false);
                showFilterPopupWindow(llselsect, list01, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        cb01.setText(list01.get(position));
                        //重新加载数据
                        KnowledgeShareMainFragment fragmentselect = new KnowledgeShareMainFragment(0L, "");
                        fragmentselect.setSort_type(position);
                        fragmentselect.setTags("");
                        KnowledgeMainFragment.this.addFragment(fragmentselect, "综合");
                        hidePopListView();
                    }
                }, new CustomerDismissListener() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        cb01.setChecked(false);
                    }
                });
                break;
            case R.id.cb_02:
                cb02.setChecked(true);
                cb01.setChecked(false);
                // list is the tag data fetched in getSelectData; it stays empty if the request has
                // not succeeded.
                if (list.size() > 0) {
                    showFilterPopupWindows(llselsect, list, new CommPopTagAdapter.OnBackOrConfigClick() {
                        @Override
                        public void backorconfig(int isback, List<Integer> mSelectedItems) {
                            hidePopListView();
                            // Only when isback is 1 is a new page pushed; for other values the
                            // popup is just closed.
                            if (isback == 1) {
                                // Builds the tag filter text from the selected ids, e.g. [3, 7]
                                // gives {'tags':[3,7]} and an empty selection gives {'tags':[]}.
                                String tags = "{'tags':[";
                                for (int i = 0; i < mSelectedItems.size(); i++) {
                                    if (i == mSelectedItems.size() - 1) {
                                        //加键值
                                        tags = tags + String.valueOf(mSelectedItems.get(i));
                                    } else {
                                        tags = tags + String.valueOf(mSelectedItems.get(i)) + ",";
                                    }
                                }
                                tags = tags + "]}";
                                KnowledgeShareMainFragment fragmentselect = new KnowledgeShareMainFragment(0L, "");
                                // Tag filtering uses sort type 0, the 综合 order.
                                fragmentselect.setSort_type(0);
                                fragmentselect.setTags(tags);
                                KnowledgeMainFragment.this.addFragment(fragmentselect, "综合");
                            }
                        }
                    }, new CustomerDismissListener() {
                        @Override
                        public void onDismiss() {
                            super.onDismiss();
                            cb02.setChecked(false);
                        }
                    });
                } else {
                    ToastUtil.showMessage("无法获取筛选条件");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        ((EditText) v).setCursorVisible(hasFocus);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles the IME "search" action. Other editor actions are left to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Hides the keyboard, then reloads the visible page for the new search text.
            hideSoftKeyBoard(v);
            refreshCurrentFragment();
            return true;
        }
        return false;
    }

    /**
     * The cast holds because addFragment only accepts KnowledgeShareMainFragment, so every stacked
     * page has that type.
     */
    private void refreshCurrentFragment() {
        KnowledgeShareMainFragment fragment = (KnowledgeShareMainFragment) fragments.get(fragments.size() - 1);
        fragment.onRefresh();
    }

    private void hideSoftKeyBoard(View v) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, so the keyboard is hidden only when the service
        // exists.
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public void clearFocus() {
        search.clearFocus();
    }

    @Override
    public void clearHasDone(EditText editText) {
        // Called through DXEditText.ClearTextHasDone after the box is cleared, so the visible page
        // reloads without a search filter.
        refreshCurrentFragment();
    }

    //筛选条件pop展示
    public void showFilterPopupWindow(View parentView, List<String> itemTexts, AdapterView.OnItemClickListener itemClickListener, CustomerDismissListener dismissListener) {
        // Passing 0 leaves the window opaque, because the full overload treats 0 as 1.0.
        this.showFilterPopupWindow(parentView, itemTexts, itemClickListener, dismissListener, 0.0F);
    }

    //筛选条件pop展示多选
    public void showFilterPopupWindows(View parentView, List<CourseTagBean.DataBean> itemTexts, CommPopTagAdapter.OnBackOrConfigClick itemClickListener, CustomerDismissListener dismissListener) {
        this.showFilterPopupWindows(parentView, itemTexts, itemClickListener, dismissListener, 0.0F);
    }

    //筛选条件pop展示
    public void showFilterPopupWindow(View parentView, List<String> itemTexts, AdapterView.OnItemClickListener itemClickListener, CustomerDismissListener dismissListener, float alpha) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }

        // Single-choice popup built from plain strings; items report their position to
        // itemClickListener.
        mPopupWindow = new CommonFilterPop(activity, itemTexts);
        mPopupWindow.setOnDismissListener(dismissListener);
        mPopupWindow.setOnItemSelectedListener(itemClickListener);

        // An alpha of 0 means "not given" and becomes 1.0, so the window is never made fully
        // transparent.
        if (0.0F == alpha) {
            alpha = 1.0F;
        }
        // Dims the window before showing; CustomerDismissListener resets alpha to 1.0 when the
        // popup closes.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
        mPopupWindow.showAsDropDown(parentView);
    }

    //筛选条件pop展示  多选
    public void showFilterPopupWindows(View parentView, List<CourseTagBean.DataBean> itemTexts, CommPopTagAdapter.OnBackOrConfigClick itemClickListener, CustomerDismissListener dismissListener, float alpha) {
        // Same flow as the single-choice version, but it builds the popup from tag beans and uses
        // the confirm/back callback.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        mPopupWindow = new CommonFilterPop(activity, itemTexts, 0);
        mPopupWindow.setOnDismissListener(dismissListener);
        mPopupWindow.setOnItemSelectedListeners(itemClickListener);

        if (0.0F == alpha) {
            alpha = 1.0F;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
        mPopupWindow.showAsDropDown(parentView);
    }

    //隐藏
    public void hidePopListView() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a late tag response from updating this fragment after it is destroyed.
        if (tagDisposable != null) {
            tagDisposable.dispose();
        }
    }

    private void getSelectData() {
        // Reset to an empty list before the request, so cb_02 sees no tags until a successful
        // response arrives.
        list = new ArrayList<>();
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<CourseTagBean>> courseTags = apiService.getCourseTags();
        // The request runs on the io scheduler and is observed on the main thread, so list is
        // replaced on the same thread that onClick reads it from.
        courseTags.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<CourseTagBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        tagDisposable = d;
                    }

                    @Override
                    public void onNext(DXHttpResult<CourseTagBean> courseTagBeanDXHttpResult) {
                        // Only a successful result replaces list; a failed result or an error
                        // leaves the empty list in place.
                        if (courseTagBeanDXHttpResult.getResultBean().isSuccessful()) {
                            list = courseTagBeanDXHttpResult.getResultBean().getData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Inner class so it can reach activity; the listeners in onClick call super to restore the
     * alpha and then uncheck their checkbox.
     */
    public class CustomerDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 1.0F;
            activity.getWindow().setAttributes(lp);
        }
    }
}
