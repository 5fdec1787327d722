/*
 * Drives the report screens through the inherited device and test server. Each test logs in and
 * opens a home entry by title with openModule, then checks header texts, list counts and period
 * labels, stepping months with the arrow buttons. Expected period labels come from
 * month(YearMonth.now()), so they follow the clock. Several tests end by calling signOutAll on the
 * server and then making one more request, expecting the expired-login toast. The sign-out has to
 * come after openModule, because openModule logs in first. TaskAndChartJobsTest also calls
 * openModule.
 */
package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import net.renvonia.haoyixue.ecp.android.activity.H5Activity;
import net.renvonia.haoyixue.ecp.android.activity.main.MainActivity;
import net.renvonia.haoyixue.ecp.android.activity.report.notice.NoticeReportActivity;
import net.renvonia.haoyixue.ecp.android.activity.report.noticeuser.NoticeStudentActivity;
import net.renvonia.haoyixue.ecp.android.activity.report.student.StudentReportActivity;
import net.renvonia.haoyixue.ecp.android.activity.report.train.TrainingReportActivity;
import net.renvonia.haoyixue.ecp.android.activity.reportlist.ReportListActivity;
import net.renvonia.haoyixue.ecp.android.activity.stureporelist.StuReporeListActivity;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.YearMonth;

/** The training reports by unit and tenant, online learners, process records. */
@Config(shadows = Device.TextToast.class)
public class ReportJobsTest extends JobTest {

    /** Logs in as zhangsan and taps the home entry button with that title (under "more"). */
    static void openModule(JobTest test, String title) throws Exception {
        // Static and taking the JobTest so other test classes can reuse it; the wait after logIn
        // gives the home screen time to load before openEntry looks for the title.
        test.logIn("zhangsan", "Passw0rd!2024").waitFor(1500);
        test.openEntry(title);
    }

    /**
     * The cast throws ClassCastException if the id names a view that is not a TextView; the text
     * is copied to a String so assertEquals compares content.
     */
    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    /** Drags the list to its end, as a finger does, and waits for the next page. */
    private void scrollToEnd(String id) throws Exception {
        ((RecyclerView) device.find(id)).scrollBy(0, 100000);
        // The 100000-pixel scrollBy overshoots any list height, so the RecyclerView ends on its
        // last item; the pause lets the next-page request land before counts are read.
        device.waitFor(800);
    }

    /**
     * Formats the label the time view shows, month not zero-padded: March 2025 gives "2025年3月".
     */
    private static String month(YearMonth at) {
        return at.getYear() + "年" + at.getMonthValue() + "月";
    }

    @Test
    public void trainingReportByUnitStepsPeriodsAndPages() throws Exception {
        openModule(this, "培训报告");
        assertScreen(TrainingReportActivity.class);
        assertEquals("培训报告", text("headerTitle"));
        // The report opens on the current month, so the expected label is derived at run time.
        assertEquals(month(YearMonth.now()), text("time"));
        // Label and count share one TextView, split by a newline.
        assertEquals("总上线人数\n4", text("all_online"));
        // This screen keeps two decimals in the rate, while the tenant report rounds its total to
        // a whole percent.
        assertEquals("总上线率：66.67%", text("online_percent"));
        RecyclerView list = (RecyclerView) device.find("recyclerView");
        assertEquals(22, list.getAdapter().getItemCount());
        assertEquals("天津站", text("name"));
        // One tap on left_arrow moves to the previous month, whose totals and first unit differ
        // from this month's.
        device.click("left_arrow").waitFor(800);
        assertEquals(month(YearMonth.now().minusMonths(1)), text("time"));
        assertEquals("总上线人数\n2", text("all_online"));
        assertEquals("北京站", text("name"));
        // One scroll to the end brings the adapter to 24 items; a second scroll finds no more
        // pages and shows the footer text.
        scrollToEnd("recyclerView");
        assertEquals(24, list.getAdapter().getItemCount());
        scrollToEnd("recyclerView");
        assertTrue(device.screenText().contains("没有更多数据了"));
        // Signing zhangsan out on the server makes the stored session invalid. The list is then
        // returned to the top and settled, and right_arrow sends a new month request that the
        // server rejects.
        server.store().signOutAll(server.store().user("zhangsan"));
        list.scrollToPosition(0);
        device.settle(200);
        device.click("right_arrow").waitFor(800);
        assertToast("登录已失效，请重新登录");
    }

    @Test
    public void unitStudentReportShowsItsLearnersByPeriod() throws Exception {
        openModule(this, "培训报告");
        // Tapping a unit row opens its learners; this screen's header id is header_title, not
        // headerTitle.
        device.click("天津站").waitFor(1000);
        assertScreen(StudentReportActivity.class);
        assertEquals("学员报表", text("header_title"));
        assertEquals("天津站", text("unit_name"));
        assertEquals("在册人数\n2", text("psn_count"));
        assertEquals("上线人数\n2", text("online_count"));
        // 2 online of 2 registered gives 100.00%.
        assertEquals("上线率：100.00%", text("online_percent"));
        assertEquals("王五", text("name"));
        device.click("left_arrow").waitFor(800);
        assertEquals(month(YearMonth.now().minusMonths(1)), text("time"));
        // Last month nobody of the 2 was online, so the rate is 0.00%.
        assertEquals("上线人数\n0", text("online_count"));
        assertEquals("上线率：0.00%", text("online_percent"));
    }

    @Test
    public void onlineLearnersOfAPeriodAndOfAUnit() throws Exception {
        openModule(this, "培训报告");
        // Tapping the total-online tile lists the period's online learners; the 4 rows match the 4
        // shown in the header.
        device.click("all_online").waitFor(1000);
        assertScreen(StuReporeListActivity.class);
        assertEquals("上线人员", text("headerTitle"));
        assertEquals("张三", text("name"));
        assertEquals(4, ((RecyclerView) device.find("recyclerView")).getAdapter().getItemCount());
        // Returns to the report, opens 天津站, steps back to last month (0 online) and taps its
        // online count. The list opened this way has nobody online and shows the refresh control.
        device.back().click("天津站").waitFor(1000).click("left_arrow").waitFor(800).click("online_count").waitFor(1000);
        assertScreen(StuReporeListActivity.class);
        assertTrue(device.find("tv_refresh").isShown());
        server.store().signOutAll(server.store().user("zhangsan"));
        // After the sign-out, the refresh request is refused and the toast appears.
        device.click("tv_refresh").waitFor(800);
        assertToast("登录已失效，请重新登录");
    }

    @Test
    public void tenantReportRanksTenantsByOnlineRate() throws Exception {
        // The 通知公告 entry opens the tenant report, not a notice list.
        openModule(this, "通知公告");
        assertScreen(NoticeReportActivity.class);
        assertEquals("通知公告", text("headerTitle"));
        assertEquals("总单位数\n2", text("all_unit"));
        assertEquals("总上线人数\n4", text("all_online"));
        assertEquals("总上线率：67%", text("online_percent"));
        // The first row is the tenant with the highest rate, 华东租户 at 100.00%.
        assertEquals("华东租户", text("name"));
        assertEquals("上线率：100.00%", text("percent"));
        device.click("left_arrow").waitFor(800);
        assertEquals("总上线人数\n2", text("all_online"));
        assertEquals("华北租户", text("name"));
        // Pulling the list down 600 px reloads it. The totals and first row must stay those of the
        // previous month, not jump back to the current one.
        device.drag("recyclerView", 0, 600);
        assertEquals("总上线人数\n2", text("all_online"));
        assertEquals("华北租户", text("name"));
    }

    @Test
    public void tenantLearnersShowTheTenantsRateAndCounts() throws Exception {
        openModule(this, "通知公告");
        device.click("华北租户").waitFor(1000);
        assertScreen(NoticeStudentActivity.class);
        assertEquals("学员报表", text("headerTitle"));
        assertEquals("华北租户", text("unit_name"));
        // 2 online of 4 registered gives 50.00%.
        assertEquals("在册人数\n4", text("psn_count"));
        assertEquals("上线人数\n2", text("online_count"));
        assertEquals("上线率：50.00%", text("online_percent"));
        assertEquals("张三", text("name"));
        // Two taps on left_arrow go two months back, which the expected label below mirrors with
        // minusMonths(2).
        device.click("left_arrow").waitFor(800).click("left_arrow").waitFor(800);
        assertEquals(month(YearMonth.now().minusMonths(2)), text("time"));
        assertEquals("上线人数\n0", text("online_count"));
        assertEquals("上线率：0.00%", text("online_percent"));
    }

    @Test
    public void processRecordReportOpensItsPage() throws Exception {
        // 过程记录 opens the report list, which must hold the two training record kinds and leave out
        // 机构内部记录.
        openModule(this, "过程记录");
        assertScreen(ReportListActivity.class);
        assertEquals("过程记录", text("title"));
        String screen = device.screenText();
        assertTrue(screen, screen.contains("岗前培训过程记录") && screen.contains("在岗练兵过程记录")
                && !screen.contains("机构内部记录"));
        device.click("岗前培训过程记录").waitFor(500);
        assertScreen(H5Activity.class);
        // The H5 screen gets its address in the "url" extra. It is the local server on whatever
        // port it runs, then the report page with the entry's pkid 901 and the stored session key
        // appended as ck.
        String url = device.current().getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith("http://127.0.0.1:")
                && url.endsWith("/mvc/page/report.htm?pkid=901&ck=" + SharedPreferencesUtil.getCK(context())));
        // Two back steps pass the H5 page and the list to reach the main screen.
        device.back().back();
        assertScreen(MainActivity.class);
        server.store().signOutAll(server.store().user("zhangsan"));
        // Opening the entry with the signed-out session shows the toast and leaves the refresh
        // control on screen.
        openEntry("过程记录");
        assertToast("登录已失效，请重新登录");
        assertTrue(device.find("tv_refresh").isShown());
    }
}
