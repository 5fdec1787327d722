/*
 * Hosts the app's four main pages in a ViewPager and keeps a BottomNavigationView in step with it
 * both ways: tapping a menu item jumps the pager to a fixed index, and scrolling the pager checks
 * the matching menu item. onCreate must run first, because it builds the fragment list, the
 * adapter and the badge view that the other methods rely on. The current page index is saved under
 * "tab" and restored when the activity is recreated. Touch dispatch hides the soft keyboard when a
 * tap lands outside the focused EditText. The back key needs two presses within two seconds to
 * exit.
 */
package net.renvonia.haoyixue.ecp.android.activity.main;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.MainFragmentPagerAdapter;
import net.renvonia.haoyixue.ecp.android.application.AppContext;
import net.renvonia.haoyixue.ecp.android.fragment.examination.ExamlistFragment;
import net.renvonia.haoyixue.ecp.android.fragment.home.HomeFragment;
import net.renvonia.haoyixue.ecp.android.fragment.knowledge.KnowledgeMainFragment;
import net.renvonia.haoyixue.ecp.android.fragment.knowledge.catalog.KnowledgeShareMainFragment;
import net.renvonia.haoyixue.ecp.android.fragment.setting.SettingFragment;
import net.renvonia.haoyixue.ecp.android.helper.ButtomNavigationViewHelper;

/**
 * MainActivity
 * 主页面，包含内容：“主页”、“课程”、“考试中心”、“设置”
 */
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private BottomNavigationView navigation;
    private ViewPager mainContainer;
    /**
     * Positions in this list are the page indices used by the navigation listener and
     * onPageScrolled. onCreate appends the four pages to whatever list this field holds at that
     * moment.
     */
    private List<Fragment> fragments = new ArrayList<>(4);
    /**
     * Kept separately so the keyboard, search and addFragment helpers can reach the page at index
     * 1. They cast it to KnowledgeMainFragment, so they depend on onCreate having run.
     */
    private Fragment Knowledge;
    /**
     * This is static so other screens can show or hide the badge dot. It holds the TextView of
     * whichever MainActivity ran onCreate last, and is cleared when that activity is destroyed.
     */
    public static TextView tv_tagyuandian;

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    /**
     * Each case moves the pager without smooth scrolling. Returning true lets the tapped item show
     * as selected; an id not in the switch returns false and leaves the selection unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {

            switch (item.getItemId()) {
                case R.id.navigation_home:
                    mainContainer.setCurrentItem(0, false);
                    return true;
                case R.id.navigation_course:
                    mainContainer.setCurrentItem(1, false);
                    return true;
                case R.id.navigation_exam:
                    mainContainer.setCurrentItem(2, false);
                    return true;
                case R.id.navigation_setting:
                    mainContainer.setCurrentItem(3, false);
                    return true;
            }
            return false;
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) navigation.getChildAt(0);
        View v = bottomNavigationMenuView.getChildAt(0);
        BottomNavigationItemView itemView = (BottomNavigationItemView) v;
        // The menu view is passed as parent only to supply layout parameters, since attachToRoot
        // is false. The badge is then added to the navigation view itself.
        View badge = LayoutInflater.from(this)
                .inflate(R.layout.im_badge, bottomNavigationMenuView, false);

        ButtomNavigationViewHelper.disableShiftMode(navigation);

        navigation.addView(badge);
        tv_tagyuandian = (TextView) badge.findViewById(R.id.tag_yuandian);
        // The badge starts hidden; other screens toggle it through the static field.
        tv_tagyuandian.setVisibility(View.GONE);
        mainContainer = (ViewPager) findViewById(R.id.mainContainer);
        Fragment.instantiate(this, HomeFragment.class.getName());


        // The order of these four adds fixes each page's index. It must match the ids in the
        // navigation switch and in onPageScrolled: 0 home, 1 knowledge, 2 exam list, 3 settings.
        fragments.add(Fragment.instantiate(this, HomeFragment.class.getName()));
        Knowledge = Fragment.instantiate(this, KnowledgeMainFragment.class.getName());
        fragments.add(Knowledge);
        fragments.add(Fragment.instantiate(this, ExamlistFragment.class.getName()));
        fragments.add(Fragment.instantiate(this, SettingFragment.class.getName()));
        MainFragmentPagerAdapter mainFragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), this, fragments);
        mainContainer.setAdapter(mainFragmentPagerAdapter);

        // The "tab" key is saved by onSaveInstanceState.
        if (savedInstanceState != null) {
            // 恢复上次显示的页
            mainContainer.setCurrentItem(savedInstanceState.getInt("tab"), true);
        } else {
            // A fresh start always opens the home page.
            mainContainer.setCurrentItem(0, true);
        }

        // The offscreen limit of three, set next, keeps all four pages loaded whichever page is
        // current. For example, from page 0 the pages 1 to 3 stay alive.
        mainContainer.addOnPageChangeListener(this);
        //调整当前预加载页面的数量
        mainContainer.setOffscreenPageLimit(3);

    }

    /**
     * ViewPager reports the left-most visible page while a drag is in progress, so the checked
     * menu item follows the pager as it moves. Positions outside 0 to 3 leave the menu alone.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int resId;
        switch (position) {
            case 0:
                resId = R.id.navigation_home;
                break;
            case 1:
                resId = R.id.navigation_course;
                break;
            case 2:
                resId = R.id.navigation_exam;
                break;
            case 3:
                resId = R.id.navigation_setting;
                break;
            default:
                return;
        }
        navigation.getMenu().findItem(resId).setChecked(true);
    }

    @Override
    protected void onDestroy() {
        // The badge was inflated from this activity's context. The check therefore clears the
        // static only while it still belongs to this instance, not to a newer MainActivity.
        if (tv_tagyuandian != null && tv_tagyuandian.getContext() == this) {
            tv_tagyuandian = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate to reopen the same page after recreation.
        outState.putInt("tab", mainContainer.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {

        // Position 0 reports 主页 with code 01. Every other page reports 我的 with 02, so pages 1 to 3
        // are not told apart in this call.
        String page= (position==0)?"主页":"我的";

        requestMemoryToServer(0L, "", page,position==0?"01":"02");

    }

    @Override
    public void onPageScrollStateChanged(int state) {


    }


    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    long markTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted: its result comes from dealEvent, and super.onKeyDown
        // is not called for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return dealEvent();
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 按返回键
     */
    private boolean dealEvent() {
        //返回键
        boolean handled = false;
        // Example: a hint shown at 10000 ms and a second press at 11500 gives 1500, which is under
        // 2000, so the app exits. A second press at 12500 instead shows the hint again and
        // restarts the window from 12500.
        if (System.currentTimeMillis() - markTime < 2000L) {
            //2秒之内连续点击两次
            AppContext.exitAPP();
            handled = false;
        } else {
            Toast toast = Toast.makeText(MainActivity.this, "再按一次退出" + getResources().getString(R.string.app_name), Toast.LENGTH_SHORT);
            // Looks up the toast's default message TextView only to shrink its text to 13sp.
            final TextView toastTV = (TextView) toast.getView().findViewById(android.R.id.message);
            toastTV.setTextSize(13);
            toast.show();
            markTime = System.currentTimeMillis();
            handled = true;
        }
        return handled;
    }


    /**
     * 获取InputMethodManager，隐藏软键盘
     *
     * @param v 当前获得焦点的视图
     */
    private void hideSoftKeyBoard(View v) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        // Besides hiding the keyboard, this clears focus inside the knowledge page. The cast
        // requires Knowledge to still be the KnowledgeMainFragment set in onCreate.
        KnowledgeMainFragment knowledgeMainFragment= (KnowledgeMainFragment) Knowledge;
        knowledgeMainFragment.clearFocus();
    }

    /**
     * 监听事件分发
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On finger-down the keyboard check runs first, and then the event goes through the normal
        // activity dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftKeyBoard(v);
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Reached for non-down events that no view in the window consumed; the activity's own
        // onTouchEvent then decides the result.
        return onTouchEvent(ev);
    }


    /**
     * 判断是否隐藏键盘
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText can trigger hiding. With no focused view, or a focused view of
        // another type, the keyboard is left alone.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Bounds come from the view's location in the window, and the comparisons are strict.
            // Example: an EditText at (100, 200) sized 300 by 50 gives left 100, right 400, top
            // 200, bottom 250. A tap at (150, 220) is inside and returns false; a tap at (100,
            // 220) lies on the edge and returns true.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }


    /**
     * Delegates to the knowledge page fragment, so it can be called only after onCreate has set
     * Knowledge.
     */
    public String getSearchString() {
        KnowledgeMainFragment knowledgeMainFragment= (KnowledgeMainFragment) Knowledge;
        return knowledgeMainFragment.getSearchString();
    }

    /**
     * Hands the fragment and its title to the knowledge page fragment to add; the same onCreate
     * precondition applies.
     */
    public void addFragment(KnowledgeShareMainFragment fragment, String titleName) {
        KnowledgeMainFragment knowledgeMainFragment= (KnowledgeMainFragment) Knowledge;
        knowledgeMainFragment.addFragment(fragment,titleName);
    }
}
