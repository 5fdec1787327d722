/*
 * Shows a stack of knowledge-share list fragments in one container, with a title bar, a breadcrumb
 * path, a search box and two filter checkboxes. Each new listing, whether from the intent at start
 * or from a sort or tag choice in a popup, is pushed by addFragment, which hides the earlier
 * fragments. Back presses pop the top fragment and its title until only one remains, then leave
 * the screen. The fragments and titles lists are the shared stack state, and getPath builds the
 * breadcrumb from titles. Tag choices come from a server request started in onCreate, and search
 * or clear actions reload only the top fragment.
 */
package net.renvonia.haoyixue.ecp.android.activity.knowledge;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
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
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.CommPopTagAdapter;
import net.renvonia.haoyixue.ecp.android.bean.CourseTagBean;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.fragment.knowledge.catalog.KnowledgeShareFragment;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.widget.CommonFilterPop;
import net.renvonia.haoyixue.ecp.android.widget.DXEditText;

public class KnowledgeShareActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener ,TextView.OnEditorActionListener,DXEditText.ClearTextHasDone{

    private TextView title,catalog;
    /**
     * Stack of fragments shown in contentID. Only the last one is visible, and it is the one that
     * refresh and back act on.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles pushed alongside fragments and joined by getPath. Filter results add no entry here,
     * so this list can be shorter than fragments.
     */
    private List<String> titles = new ArrayList<>();
    private FragmentManager manager;
    private int contentID;
    /**
     * Category id from the intent, defaulting to 0. Zero means the top-level listing, where the
     * filter bar is shown.
     */
    long pkid;
    private CheckBox cb01,cb02;
    private LinearLayout llselsect;
    private DXEditText search;
    //弹出的菜单
    private CommonFilterPop mPopupWindow;
    /**
     * Tag groups for the tag filter. It starts empty and is replaced only by a successful tag
     * response; until then the tag checkbox shows a toast instead of a popup.
     */
    List<CourseTagBean.DataBean> list;
    private Disposable tagDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. findViews must run before initData, because initData reads the
        // search text and sets the title. getSelectData fills list, which the tag filter uses
        // later.
        setContentView(R.layout.activity_knowledge_share);
        findViews();
        initData();
        getSelectData();
        requestMemoryToServer(0,"","知识分享","04");
    }

    private void findViews() {
        View back = findViewById(R.id.btnBack);
        title = findViewById(R.id.title);
        catalog = findViewById(R.id.catalog);

        search = findViewById(R.id.search);
        llselsect = findViewById(R.id.ll_selsect);
        cb01=findViewById(R.id.cb_01);
        cb02=findViewById(R.id.cb_02);

        back.setOnClickListener(this);
        cb01.setOnClickListener(this);
        cb02.setOnClickListener(this);
        search.setOnFocusChangeListener(this);
        search.setOnEditorActionListener(this);
        search.setClearTextHasDone(this);
        // Container id that every pushed fragment is added to.
        contentID = R.id.content;

        setHint();
    }

    /**
     * 设置输入框提示字符和图片
     */
    private void setHint() {
        // The leading character is only a placeholder. The span below covers index 0 to 1 and
        // draws the search icon in its place, before the text.
        SpannableString ss = new SpannableString("a搜索名称");
        Drawable d = getResources().getDrawable(R.drawable.search);
        // An ImageSpan draws nothing unless its drawable has bounds, so they are set to the
        // drawable's natural size.
        d.setBounds(0,0,d.getIntrinsicWidth(),d.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        ss.setSpan(span,0,1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        search.setHint(ss);
    }

    private void initData() {
        Intent intent = getIntent();
        //获取传递过来的参数
        pkid = intent.getLongExtra("pkid",0);
        Log.e("refid",pkid+"----------pkid");
        manager = getSupportFragmentManager();
        // Catalog levels the system restored are removed before their views are made (and load
        // nothing); the first level is built anew from the intent.
        removeRestoredPages();
        // The first fragment is created with the search box's current text, which is normally
        // empty at this point.
        KnowledgeShareFragment fragment = new KnowledgeShareFragment(pkid,getSearchString());
        addFragment(fragment, intent.getStringExtra("title"));//分类名称
    }

    /**
     * 添加Fragment
     */
    public void addFragment(KnowledgeShareFragment fragment, String titleName) {
        // Skipping the 综合 name means filter results change neither the header text nor the
        // breadcrumb. When it is skipped, fragments grows but titles does not.
        if (titleName != "综合") {
            title.setText(titleName);
            titles.add(titleName);
        }
        if(manager == null) {
            manager = getSupportFragmentManager();
        }


        FragmentTransaction transaction = manager.beginTransaction();
        //遍历hide
        for (Fragment f : fragments) {
            transaction.hide(f);
        }

        transaction.add(contentID, fragment);
        fragments.add(fragment);
        transaction.commit();

        //设置标题的可见性
        if (getPath().contains("＞")) {
            catalog.setVisibility(View.VISIBLE);
            catalog.setText(getPath());
            llselsect.setVisibility(View.GONE);
        } else {
            catalog.setVisibility(View.GONE);
            // With a single title, the filter bar is shown only at the top level, where pkid is 0.
            if (pkid == 0){
                llselsect.setVisibility(View.VISIBLE);
            }else {
                llselsect.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.cb_01:
                List<String> list01 = new ArrayList<>();
                list01.add("综合");
                list01.add("最新发布");
                list01.add("人气最高");
                list01.add("评分最高");
                list01.add("评论最多");
                // The checkbox pair works like two tabs. The tapped one stays checked while its
                // popup is open, and the dismiss listener unchecks it again.
                cb01.setChecked(true);
                cb02.setChecked(false);

                showFilterPopupWindow(llselsect, list01, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position is passed as the sort type, so the order of the list01 entries
                        // defines the sort codes 0 to 4. Each choice pushes a new unfiltered
                        // fragment rather than changing the current one.
                        cb01.setText(list01.get(position));
                        KnowledgeShareFragment fragmentselect = new KnowledgeShareFragment(0,"");
                        fragmentselect.setSort_type(position);
                        fragmentselect.setTags("");
                        addFragment(fragmentselect, "综合");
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
                if (list.size() >0){
                    showFilterPopupWindows(llselsect, list, new CommPopTagAdapter.OnBackOrConfigClick() {
                        @Override
                        public void backorconfig(int flag,List<Integer> listint) {
                            hidePopListView();
                            // A flag of 1 means confirm; any other flag only closes the popup.
                            if (flag==1){
                                // Builds the filter text from the chosen tag ids, with commas
                                // between items and none after the last. Example: [3, 7] gives
                                // {'tags':[3,7]}, and an empty selection gives {'tags':[]}.
                                String tags="{'tags':[";
                                for (int j=0;j<listint.size();j++){
                                    if (j == listint.size()-1){
                                        tags += String.valueOf(listint.get(j));
                                    }else {
                                        tags += String.valueOf(listint.get(j))+",";
                                    }
                                }
                                tags+="]}";
                                KnowledgeShareFragment fragmentselect = new KnowledgeShareFragment(0,"");
                                fragmentselect.setSort_type(0);
                                fragmentselect.setTags(tags);
                                addFragment(fragmentselect, "综合");
                            }
                        }
                    }, new CustomerDismissListener() {
                        @Override
                        public void onDismiss() {
                            super.onDismiss();
                            cb02.setChecked(false);
                        }
                    });

                }else {
                    ToastUtil.showMessage("无法获取筛选条件");
                }
                break;
        }
    }

    /**
     * 获取搜索输入框里面的内容
     *
     * @return
     */
    public String getSearchString() {
        // Trimmed, so leading or trailing spaces alone do not count as a search term.
        return search.getText().toString().trim();
    }

    @Override
    public void onBackPressed() {
        // Back leaves the activity only when isCanBack finds nothing to pop.
        if (isCanBack()) {
            super.onBackPressed();
        }
    }

    /**
     * 判断是否是根据fragment
     *
     * @return
     */
    private boolean isCanBack() {
        // Pops the top fragment and its title, shows the one beneath, and returns false. It
        // returns true only when either list holds one entry or fewer. Because both lists must
        // exceed one, a stack with a single title whose extra fragments came only from filters is
        // left on the first back press.
        if(manager == null) {
            manager = getSupportFragmentManager();
        }
        if (fragments.size() > 1 && titles.size() > 1) {
            FragmentTransaction transaction = manager.beginTransaction();
            Fragment fragment = fragments.get(fragments.size() - 1);
            if (fragment != null) {
                transaction.remove(fragment);
                fragments.remove(fragment);
            }
            titles.remove(titles.size()-1);
            // After the removal, the last remaining title becomes the header text.
            this.title.setText(titles.get(titles.size()-1));
            if (getPath().contains("＞")){
                catalog.setVisibility(View.VISIBLE);
                catalog.setText(getPath());
                llselsect.setVisibility(View.GONE);
            } else {
                catalog.setVisibility(View.GONE);
                // As in addFragment, the filter bar is shown only at the top level, where pkid is 0.
                llselsect.setVisibility(pkid == 0 ? View.VISIBLE : View.GONE);

            }
            // The fragment below the removed one was hidden in addFragment, and it is shown again
            // in the same transaction.
            Fragment f = fragments.get(fragments.size()-1);
            transaction.show(f);
            transaction.commit();
            return false;
        }
         return true;
    }

    /**
     * 获取标题的路径
     * @return
     */
    public String getPath(){
        // An empty list gives an empty string, and a single title gives just that title with no
        // separator.
        StringBuilder builder = new StringBuilder();
        for (int i=0;i<titles.size();i++){
            if (i==titles.size()-1){
                builder.append(titles.get(i));
            }else {
                builder.append(titles.get(i)).append("＞");
            }
        }
        return builder.toString();
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        ((EditText)view).setCursorVisible(b);
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean flag = false;
        //回车时进行搜索
        if(i == EditorInfo.IME_ACTION_SEARCH) {
            hideSoftKeyBoard(textView);
            refreshCurrentFragment();
            flag = true;
        }
        return flag;
    }

    /**
     * 隐藏软键盘
     * @param view 软件盘所依附的View
     */
    private void hideSoftKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        search.clearFocus();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch down, the keyboard is hidden when focus is in a text field and the touch
        // lands outside it. Other actions go to the window first and then to onTouchEvent.
        if(ev.getAction() ==MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if(isShouldHideInput(v, ev)) {
                hideSoftKeyBoard(v);
            }
            return super.dispatchTouchEvent(ev);
        }
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    /**
     * 判断是否需要隐藏键盘
     * @param v 焦点所在View
     * @param ev 事件
     * @return
     */
    private boolean isShouldHideInput(View v, MotionEvent ev) {
        boolean isNeedHideKeyBoard = false;
        if(v != null && v instanceof EditText) {
            // getLocationInWindow writes the view's left and top into this array.
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside and
            // hides the keyboard. The result is true only for an EditText touched outside its
            // bounds; any other focused view, or null, gives false.
            if(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                isNeedHideKeyBoard = false;
            } else {
                isNeedHideKeyBoard = true;
            }
        }
        return isNeedHideKeyBoard;
    }

    @Override
    public void clearHasDone(EditText editText) {
        // Clearing the search box reloads the current list so it no longer uses the old search
        // text.
        refreshCurrentFragment();
    }

    /**
     * 刷新当前的Fragment
     */
    private void refreshCurrentFragment() {
        // Relies on at least one fragment on the stack. Only the visible top fragment is reloaded;
        // earlier ones keep their old results.
        KnowledgeShareFragment fragment = (KnowledgeShareFragment) fragments.get(fragments.size() - 1);
        fragment.onRefresh();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tagDisposable != null) {
            tagDisposable.dispose();
        }
        manager = null;
        if (fragments != null){
            fragments.clear();
            fragments = null;
        }
        if (titles != null){
            titles.clear();
            titles = null;
        }
    }

    /**
     * 点击更多，弹出弹框
     *
     * @param parentView
     * @param itemTexts
     * @param itemClickListener
     * @param dismissListener
     */
    public void showFilterPopupWindow(View parentView, List<String> itemTexts, AdapterView.OnItemClickListener itemClickListener, CustomerDismissListener dismissListener) {
        showFilterPopupWindow(parentView, itemTexts, itemClickListener, dismissListener,0);
    }

    /**
     * 点击更多，弹出弹框
     *
     * @param parentView
     * @param itemClickListener
     * @param dismissListener
     */
    public void showFilterPopupWindows(View parentView,List<CourseTagBean.DataBean>  itemTexts,  CommPopTagAdapter.OnBackOrConfigClick  itemClickListener, CustomerDismissListener dismissListener) {
        showFilterPopupWindows(parentView, itemTexts, itemClickListener, dismissListener,0);
    }

    /**
     * 点击更多，弹出弹框
     */
    public void showFilterPopupWindow(View parentView, List<String> itemTexts, AdapterView.OnItemClickListener itemClickListener, CustomerDismissListener dismissListener, float alpha) {
        // Only one popup exists at a time, so an open one is closed and dropped before the new one
        // is built.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        mPopupWindow = new CommonFilterPop(this, itemTexts);
        mPopupWindow.setOnDismissListener(dismissListener);
        mPopupWindow.setOnItemSelectedListener(itemClickListener);
        // An alpha of 0 is treated as fully opaque, so the overloads that pass 0 leave the
        // background undimmed.
        if (0 == alpha) {
            alpha = 1;
        }
        //设置背景黑暗度,alpha是0-1的浮点数
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);

        mPopupWindow.showAsDropDown(parentView);


    }

    /**
     * 点击更多，弹出弹框
     * @param  parentView
     * @param itemTexts
     * @param itemClickListeners
     * @param dismissListener
     */
    public void showFilterPopupWindows(View parentView,List<CourseTagBean.DataBean>  itemTexts,  CommPopTagAdapter.OnBackOrConfigClick  itemClickListeners, CustomerDismissListener dismissListener, float alpha) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        mPopupWindow = new CommonFilterPop(this, itemTexts,0);
        mPopupWindow.setOnDismissListener(dismissListener);
        // The tag popup reports through the plural setter with a confirm-or-back callback rather
        // than a per-item click.
        mPopupWindow.setOnItemSelectedListeners(itemClickListeners);
        if (0 == alpha) {
            alpha = 1;
        }
        //设置背景黑暗度,alpha是0-1的浮点数
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);

        mPopupWindow.showAsDropDown(parentView);


    }

    /**隐藏弹出窗口列表*/
    public void hidePopListView(){
        // Also sets the field to null, so the next show call builds a fresh popup.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    /**
     * 弹窗关闭时恢复背景透明度
     */
    public class CustomerDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }
    }

    private void getSelectData(){
        list=new ArrayList<>();
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<CourseTagBean>> courseTags = apiService.getCourseTags();
        // The request runs on an IO thread and delivers on the main thread, so list is replaced on
        // the UI thread. Errors and unsuccessful results leave list as it was.
        courseTags. subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()). subscribe(new Observer<DXHttpResult<CourseTagBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                tagDisposable = d;
            }

            @Override
            public void onNext(DXHttpResult<CourseTagBean> courseTagBeanDXHttpResult) {
                if (courseTagBeanDXHttpResult.getResultBean().isSuccessful()) {
                    list=courseTagBeanDXHttpResult.getResultBean().getData();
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

}
