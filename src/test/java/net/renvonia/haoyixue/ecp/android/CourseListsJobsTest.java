/*
 * Opens two course lists reached from other screens, a class's training courses and an expert's
 * course tab, and checks what each one lists. It also checks that a course opens from each list,
 * and how each list behaves on return or when the server lacks the record.
 */
package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.renvonia.haoyixue.ecp.android.activity.RankManage.RankManageActivity;
import net.renvonia.haoyixue.ecp.android.activity.courseslist.CoursesListActivity;
import net.renvonia.haoyixue.ecp.android.activity.expert.ExpertPersonalActivity;
import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeDetailedActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** A class's training courses, an expert's courses. */
@Config(shadows = Device.TextToast.class)
public class CourseListsJobsTest extends JobTest {

    @Test
    public void classCoursesOpenACourseAndReloadOnReturn() throws Exception {
        openClassHome();
        device.click("tv_classcourse").waitFor(1000);
        assertScreen(CoursesListActivity.class);
        // Device.screenText gives every shown text, one per line, so the count 120 is checked
        // against the whole screen's text.
        String list = device.screenText();
        assertTrue(list, list.contains("培训课程") && list.contains("安全生产法规解读") && list.contains("120")
                && list.contains("高效沟通技巧") && !list.contains("消防器材的正确使用"));
        device.click("安全生产法规解读").waitFor(1500);
        assertScreen(KnowledgeDetailedActivity.class);
        // Coming back reloads the list: the same count now reads 121, and 120 shows nowhere.
        device.back().waitFor(1000);
        assertScreen(CoursesListActivity.class);
        list = device.screenText();
        assertTrue(list, list.contains("121") && !list.contains("120"));
    }

    @Test
    public void expertPageListsTheExpertsCoursesOrSaysTheFetchFailed() throws Exception {
        logIn("zhangsan", "Passw0rd!2024");
        // The expert is opened from the expert team list, and the 课程展示 tab lists only that
        // expert's courses.
        openEntry("专家团队").click("刘工").waitFor(1500);
        assertScreen(ExpertPersonalActivity.class);
        device.click("课程展示").waitFor(500);
        String courses = device.screenText();
        assertTrue(courses, courses.contains("安全生产法规解读") && courses.contains("消防器材的正确使用")
                && !courses.contains("高效沟通技巧"));
        device.click("消防器材的正确使用").waitFor(1500);
        assertScreen(KnowledgeDetailedActivity.class);
        assertEquals("消防器材的正确使用", ((TextView) device.find("title")).getText().toString());

        device.back().waitFor(500).back().waitFor(500);
        // The expert's record, found by pkid "401" as a string, is removed from the store, so
        // opening the page again ends in a failure toast instead of data.
        server.store().list("experts").remove(server.store().find("experts", "pkid", "401"));
        device.click("刘工").waitFor(1500);
        assertScreen(ExpertPersonalActivity.class);
        assertToast("获取数据失败");
    }
}
