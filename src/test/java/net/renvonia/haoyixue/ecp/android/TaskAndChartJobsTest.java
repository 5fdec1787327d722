/*
 * Covers the task book, supervision chart and study calendar, each opened through
 * ReportJobsTest.openModule so login and entry lookup match the report tests. Each test checks
 * views against the server's seeded data. The task book and chart tests end by signing zhangsan
 * out and reopening the entry to see how the screen reports the refused request.
 */
package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import net.renvonia.haoyixue.ecp.android.activity.calendar.CalendarActivity;
import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeDetailedActivity;
import net.renvonia.haoyixue.ecp.android.activity.supervisechart.SuperviseChartActivity;
import net.renvonia.haoyixue.ecp.android.activity.taskbook.TaskBookActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.YearMonth;

/** My task book, the branch supervision chart, the study calendar. */
@Config(shadows = Device.TextToast.class)
public class TaskAndChartJobsTest extends JobTest {

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    @Test
    public void taskBookShowsTargetCurrentPointsAndContent() throws Exception {
        ReportJobsTest.openModule(this, "任务书");
        assertScreen(TaskBookActivity.class);
        assertEquals("张三", text("tv_names"));
        // The year is a literal from the seeded task book, not derived from the clock.
        assertEquals("2026", text("tv_year"));
        assertEquals("100", text("tv_point_end"));
        assertEquals("70", text("tv_point_current"));
        String html = shadowOf((WebView) device.find("tv_taskcontent")).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("全年完成必修课程6门"));
        device.back();
        server.store().signOutAll(server.store().user("zhangsan"));
        openEntry("任务书");
        // This screen shows a generic failure toast, not the expired-login one.
        assertToast("获取数据失败");
    }

    @Test
    public void supervisionChartTipsOnMonthsAndCourses() throws Exception {
        ReportJobsTest.openModule(this, "督导督办");
        assertScreen(SuperviseChartActivity.class);
        String screen = device.screenText();
        assertTrue(screen, screen.contains("机关党总支") && screen.contains("第一党支部") && screen.contains("第二党支部"));
        device.click("21");
        // Tapping that chart label shows a tip naming the members who have not finished.
        assertTrue(device.screenText(), device.screenText().contains("有2位同志未完成学习： 李四、赵六"));
        device.back();
        YearMonth now = YearMonth.now();
        // The January tip is checked only after January has passed, as it speaks of the 1月31日
        // deadline.
        if (now.getMonthValue() > 1) {
            device.click("1月");
            assertTrue(device.screenText(), device.screenText().contains("截止1月31日： 机关党总支未组织支部集体学习"));
            device.back();
        }
        device.back();
        server.store().signOutAll(server.store().user("zhangsan"));
        openEntry("督导督办");
        assertToast("登录已失效，请重新登录");
        // After the refused reload the chart still shows the branches.
        assertTrue(device.screenText().contains("第一党支部"));
    }
    @Test
    public void studyCalendarListsTodaysCoursesAndClearsAReminder() throws Exception {
        ReportJobsTest.openModule(this, "学习日程");
        assertScreen(CalendarActivity.class);
        assertEquals(YearMonth.now().getYear() + "年", text("year_text"));
        String screen = device.screenText();
        assertTrue(screen, screen.contains("请参加必修课21的学习") && screen.contains("请提醒支部党员参加政治必修课21的学习"));
        device.click("请提醒支部党员参加政治必修课21的学习").waitFor(800);
        // Tapping a reminder removes it from the screen, and the server store keeps 2 calendar
        // events.
        assertTrue(device.screenText(), !device.screenText().contains("请提醒支部党员参加政治必修课21的学习"));
        assertEquals(2, server.store().list("calendarEvents").size());
        device.click("请参加必修课21的学习").waitFor(500);
        assertScreen(KnowledgeDetailedActivity.class);
    }
}
