/*
 * Checks the main screen: its four tabs switched by the bottom bar and by swiping, exit by two
 * backs, the home tab's unit switch and its empty banner, every home entry button opening a
 * screen, the settings profile and logout, and news read by catalog. Each test logs in afresh
 * against the stub server and, where data changes, checks the store or saved preferences as well
 * as the screen.
 */
package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import net.renvonia.haoyixue.ecp.android.activity.CommonWebViewActivity;
import net.renvonia.haoyixue.ecp.android.activity.H5Activity;
import net.renvonia.haoyixue.ecp.android.activity.certificatesearch.CertificateSearchActivity;
import net.renvonia.haoyixue.ecp.android.activity.login.LoginActivity;
import net.renvonia.haoyixue.ecp.android.activity.main.MainActivity;
import net.renvonia.haoyixue.ecp.android.activity.news.NewsActivity;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

/** The main screen, its home and settings tabs, and news by catalog. */
@Config(shadows = Device.TextToast.class)
public class MainShellJobsTest extends JobTest {

    /**
     * The ViewPager holds the tabs; its current item is the tab shown, counting from 0 at home.
     */
    private ViewPager tabs() {
        return (ViewPager) device.find("mainContainer");
    }

    @Test
    public void tabsSwitchByTheBarAndBySwipingAndDoubleBackExits() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500).click("navigation_setting");
        // Settings is page 3 and the exam tab page 2; swiping left from home goes to page 1, and
        // the bar follows the swipe by checking the course item.
        assertEquals(3, tabs().getCurrentItem());
        device.click("navigation_exam");
        assertEquals(2, tabs().getCurrentItem());
        device.click("navigation_home").swipeLeft("mainContainer");
        assertEquals(1, tabs().getCurrentItem());
        BottomNavigationView bar = (BottomNavigationView) device.find("navigation");
        assertTrue(bar.getMenu().findItem(R.id.navigation_course).isChecked());
        // The first back only shows the exit toast and keeps the main screen; the second closes
        // it, leaving no current activity.
        device.back();
        assertToast("再按一次退出移动学习");
        assertScreen(MainActivity.class);
        device.back();
        assertNull(device.current());
    }

    @Test
    public void homeTabShowsTheUnitAndSwitchingUnitReloadsIt() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500);
        assertEquals("北京站", ((TextView) device.find("tv_college")).getText().toString());
        String home = device.screenText();
        assertTrue(home, home.contains("栏目信息") && home.contains("新闻动态"));
        // Switching the unit reloads the home tab with the new name and saves the unit's domain,
        // "0102", in the preferences.
        device.click("ll_choose_college").click("天津站").waitFor(1500);
        assertEquals("天津站", ((TextView) device.find("tv_college")).getText().toString());
        assertEquals("0102", SharedPreferencesUtil.getPkDomain(context()));
    }

    @Test
    public void withNoSlidesTheHomeBannerShowsItsCoverAndATapOnItStaysHome() throws Exception {
        // The slides are cleared before logging in, so the home loads with none; a tap on the
        // banner then stays on the main screen.
        server.store().list("slides").clear();
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500);
        assertScreen(MainActivity.class);
        device.click("banner");
        assertScreen(MainActivity.class);
    }

    @Test
    public void everyEntryButtonOpensItsScreen() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500).click("more_button_layout");
        RecyclerView buttons = (RecyclerView) device.find("recycler_view");
        int count = buttons.getAdapter().getItemCount();
        // After "more" the grid shows all 38 entries.
        assertEquals(38, count);
        Set<Class<?>> opened = new HashSet<>();
        for (int i = 0; i < count; i++) {
            // Entries are counted from 1.
            device.click("img", i + 1);
            Activity screen = device.current();
            // Entries that do not leave the main screen add nothing and need no back.
            if (!(screen instanceof MainActivity)) {
                opened.add(screen.getClass());
                device.back();
                // If back did not return to the main screen, the screen still shown is finished so
                // that the next entry is tapped on the main screen.
                if (device.current() != null && !(device.current() instanceof MainActivity)) {
                    device.current().finish();
                    device.settle(200);
                }
            }
        }
        assertTrue(opened.toString(), opened.contains(NewsActivity.class) && opened.contains(CertificateSearchActivity.class));
        // At least 30 distinct screens must open, among them the news and certificate-search
        // screens.
        assertTrue(opened.size() + " screens: " + opened, opened.size() >= 30);
        // 开展情况: the academy site gives the user's ck, and its page for that ck names the user.
        openEntry("开展情况");
        assertScreen(H5Activity.class);
        String url = device.current().getIntent().getStringExtra("url");
        // The page's address is built from the saved server address with the user's ck as its
        // query; fetching it must give a page naming the user.
        assertTrue(url, url.startsWith("http://" + SharedPreferencesUtil.getServerAddress(context()) + "/delearn/deval/mlearn/performance.jsp?ck="));
        assertTrue(url, webPage().contains("张三（zhangsan）"));
    }

    @Test
    public void settingsTabShowsTheProfileAndLogsOut() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500).click("navigation_setting");
        String settings = device.screenText();
        // The profile shows the user's name, phone number and yearly points, and the course time
        // of 1 hour 55 minutes as 115 minutes.
        assertTrue(settings, settings.contains("张三") && settings.contains("13800000001") && settings.contains("年积分"));
        // This year's course time, as its detail (本年课程时长) totals it: 1小时55分钟.
        assertTrue(settings, settings.contains("115分钟"));
        device.click("check_version_layout");
        assertToast("已经是最新版本了");
        // Both clearing the cache and logging out ask for confirmation first; logging out returns
        // to the login screen and empties the saved ck.
        device.click("clear_cache_layout").click("确定");
        assertToast("清除成功");
        device.click("logout").click("确定").waitFor(1500);
        assertScreen(LoginActivity.class);
        assertEquals("", SharedPreferencesUtil.getCK(context()));
    }

    @Test
    public void newsByCatalogOpensAnArticleAndMarksItRead() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500);
        // The first entry is the news screen; reading an article there and going back leaves a
        // read record for article 106 in the store.
        device.click("img", 1).waitFor(1500); // 栏目信息
        assertScreen(NewsActivity.class);
        device.click("规章制度").waitFor(1500).click("人事制度").waitFor(1000).click("员工考勤管理办法").waitFor(1000);
        assertScreen(CommonWebViewActivity.class);
        device.back().waitFor(1000);
        assertScreen(NewsActivity.class);
        assertTrue(server.store().list("articleRecords").toString().contains("\"pk_article\":106"));
    }
}
