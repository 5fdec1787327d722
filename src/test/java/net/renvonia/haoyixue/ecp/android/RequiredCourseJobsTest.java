/*
 * Exercises the required-course list and a course's detail screen, with its overview, the "体会大家讲"
 * comments tab and the test tab. openList logs in and opens the list from a home button; tests
 * then reach a course by title with LiveJobsTest's scrolling helpers. A thumbs-up or a saved
 * comment is checked both on screen and in the server's courseComments rows, read through
 * comment(pkid). tab switches tabs and runs frames so the page slide finishes before the next
 * lookup. The last test rotates screens and checks that their content and the chosen tab remain.
 */
package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import net.renvonia.haoyixue.ecp.android.activity.CommonWebViewActivity;
import net.renvonia.haoyixue.ecp.android.activity.examination.ExaminationWelcomeActivity;
import net.renvonia.haoyixue.ecp.android.activity.news.NewsActivity;
import net.renvonia.haoyixue.ecp.android.activity.requiredcourse.detail.RequiredCourseDetailedActivity;
import net.renvonia.haoyixue.ecp.android.activity.requiredcourse.list.RequiredCourseListActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Required courses and a required course's overview, "体会大家讲" and test. */
@Config(shadows = Device.TextToast.class)
public class RequiredCourseJobsTest extends JobTest {

    private Device openList() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500);
        String home = device.screenText();
        assertTrue(home, home.contains("必修课1：安全生产责任制专题学习"));
        // Several views share the id more_content. The index picks the one for 必修课程, so adding or
        // reordering home entries shifts it.
        device.click("more_content", 14); // 必修课程
        device.waitFor(1000);
        assertScreen(RequiredCourseListActivity.class);
        return device;
    }

    /** Taps a tab and lets the screen draw while the page slides into place. */
    private void tab(String title) throws Exception {
        device.click(title);
        View root = device.current().getWindow().getDecorView();
        // Bitmap.createBitmap throws when width or height is 0, so the window must already be laid
        // out. The loop draws the decor view 40 times, advancing the main looper 16 ms each time,
        // which gives 640 ms of frames at about 60 fps.
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 40; i++) {
            root.draw(new Canvas(frame));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // The extra wait after the frames lets content loaded for the new tab arrive.
        device.waitFor(500);
    }

    private String comment(long pkid) {
        // Renders the stored row with that pkid as JSON text, so assertions can search it for
        // fields such as thumbers.
        return server.store().find("courseComments", "pkid", pkid).toJSONString();
    }

    @Test
    public void requiredCourseOverviewReadingCommentsAndTest() throws Exception {
        openList();
        String list = LiveJobsTest.listTexts(device, "listView");
        assertTrue(list, list.contains("安全生产责任制专题学习") && list.contains("职业道德规范") && list.contains("班组安全活动"));
        LiveJobsTest.scrollTo(device, "listView", "必修课1：安全生产责任制专题学习").click("必修课1：安全生产责任制专题学习").waitFor(1000);
        assertScreen(RequiredCourseDetailedActivity.class);
        String overview = device.screenText();
        assertTrue(overview, overview.contains("结束时间") && overview.contains("明确各岗位安全职责")
                && overview.contains("安全生产责任制（修订版）"));
        device.click("安全生产责任制（修订版）").waitFor(1000);
        assertScreen(CommonWebViewActivity.class);
        device.back().click("video_play").waitFor(1000);
        assertScreen(CommonWebViewActivity.class);
        device.back();

        tab("体会大家讲");
        View page = device.current().getWindow().getDecorView();
        // Dragging up by 60% of the window height folds the header away so the comment list is on
        // screen.
        device.drag(page, 0, -page.getHeight() * 0.6f); // up the page, folding the header away
        assertTrue(device.screenText().contains("责任落实到人，隐患排查更有底气。"));
        assertEquals("1", ((TextView) device.find("coutn_thumbs")).getText().toString());
        device.click("is_thumbs_up").waitFor(1000);
        assertEquals("2", ((TextView) device.find("coutn_thumbs")).getText().toString());
        // Comment 1's thumbers gains this user's pkid 1 after the existing 3, matching the count
        // going from 1 to 2.
        assertTrue(comment(1), comment(1).contains("\"thumbers\":[3,1]"));

        // Saving an empty comment is refused on the device with a toast.
        device.click("我来说两句").click("保存");
        assertToast("内容不能为空");
        device.type("edit_comment", "落实岗位责任从我做起").click("保存").waitFor(1000);
        String speak = device.screenText();
        assertTrue(speak, speak.contains("落实岗位责任从我做起") && speak.contains("编辑"));
        // The new comment is stored under pkid 3; the edit below updates that same row rather than
        // adding one.
        assertTrue(comment(3), comment(3).contains("落实岗位责任从我做起"));
        device.click("编辑").type("edit_comment", "落实岗位责任，从班组做起").click("保存").waitFor(1000);
        assertTrue(comment(3), comment(3).contains("落实岗位责任，从班组做起"));
        assertTrue(device.screenText().contains("落实岗位责任，从班组做起"));

        tab("测试");
        assertTrue(device.screenText().contains("请学习完成后参加测试"));
        device.click("goto_test").waitFor(1000);
        assertScreen(ExaminationWelcomeActivity.class);
    }

    @Test
    public void endedCourseShowsItsScoreAndEpisodesWithoutSourceAreRefused() throws Exception {
        openList();
        LiveJobsTest.scrollTo(device, "listView", "必修课2：职业道德规范").click("必修课2：职业道德规范").waitFor(1000);
        String ended = device.screenText();
        // An ended course shows its end notice ("已于…").
        assertTrue(ended, ended.contains("已于"));
        device.click("video_play");
        // This course's episode has no usable file, so play shows a toast instead of opening the
        // web view.
        assertToast("视频文件有误");
        tab("测试");
        // The test tab of an ended course shows the stored score in place of the invitation to
        // take the test.
        assertTrue(device.screenText().contains("测试成绩:  42"));
        device.back().waitFor(500);
        LiveJobsTest.scrollTo(device, "listView", "必修课3：班组安全活动").click("必修课3：班组安全活动").waitFor(1000);
        device.click("video_play");
        // The third course has nothing to read, and play says so.
        assertToast("暂时没有文章可供阅读");
    }

    @Test
    public void newsAndRequiredCoursePagesStayAfterATurn() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500);
        // Index 1 among the img views is the 栏目信息 button.
        device.click("img", 1).waitFor(1500); // 栏目信息
        assertScreen(NewsActivity.class);
        device.click("规章制度").waitFor(1500);
        // Rotation recreates the activity; the 规章制度 category's items, such as 人事制度, must still
        // show.
        device.rotate().waitFor(1500);
        assertTrue(device.screenText(), device.screenText().contains("人事制度"));
        device.back();
        device.click("more_content", 14).waitFor(1000); // 必修课程
        LiveJobsTest.scrollTo(device, "listView", "必修课1：安全生产责任制专题学习").click("必修课1：安全生产责任制专题学习").waitFor(1000);
        tab("测试");
        // After rotating on the test tab, the overview, the comments and the test prompt must all
        // be on screen again.
        device.rotate().waitFor(1500);
        assertScreen(RequiredCourseDetailedActivity.class);
        String course = device.screenText();
        assertTrue(course, course.contains("明确各岗位安全职责") && course.contains("责任落实到人，隐患排查更有底气。")
                && course.contains("请学习完成后参加测试"));
        device.click("goto_test").waitFor(1000);
        assertScreen(ExaminationWelcomeActivity.class);
        // The exam welcome screen receives the course's name from the detail screen.
        assertEquals("必修课1：安全生产责任制专题学习", ((TextView) device.find("course_name")).getText().toString());
    }
}
