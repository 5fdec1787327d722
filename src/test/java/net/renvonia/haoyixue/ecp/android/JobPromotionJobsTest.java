/*
 * Checks two job-related screens against the stub server. The first is the promotion path, which
 * shows the user's job type and the levels, each marked as reached, current or still to reach;
 * tapping a level lists that level's courses, and those open a knowledge detail. The second is the
 * job-position picker in settings, a tree walked by taps and back, where the chosen leaf is
 * confirmed, stored for the user and shown on the main screen.
 */
package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import net.renvonia.haoyixue.ecp.android.activity.jobinformation.JobinformationActivity;
import net.renvonia.haoyixue.ecp.android.activity.jobpromote.JobpromoteActivity;
import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeDetailedActivity;
import net.renvonia.haoyixue.ecp.android.activity.main.MainActivity;
import net.renvonia.haoyixue.ecp.android.activity.myjobtype.MyJobTypeActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** My skill-promotion path, the courses of a job level, my job position. */
@Config(shadows = Device.TextToast.class)
public class JobPromotionJobsTest extends JobTest {

    /**
     * Throws ClassCastException if the view with that id is not a TextView, and
     * NullPointerException if none is found.
     */
    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    @Test
    public void promotionPathMarksMyLevelAndOpensTheCoursesOfALevel() throws Exception {
        ReportJobsTest.openModule(this, "晋升信息");
        assertScreen(JobpromoteActivity.class);
        assertEquals("张三", text("tv_name"));
        assertEquals("工种：维修电工[6-07]", text("tv_classify"));
        String screen = device.screenText();
        // Screen text gives one "id: text" line per view, so each level's title is followed by its
        // status; this checks that the level below the current one reads as reached.
        assertTrue(screen, screen.contains("tv_title: 中级工\ntv_sub: 已达到\ntv_title: 高级工\ntv_sub: 当前等级\n"));
        ((RecyclerView) device.find("recycler_joblevel")).scrollBy(0, 400);
        device.settle(200);
        assertTrue(device.screenText().contains("tv_title: 技师\ntv_sub: 待晋升"));
        device.click("技师").waitFor(1000);
        assertScreen(JobinformationActivity.class);
        assertEquals("技师课程", text("title"));
        // The course list for that level holds exactly two items.
        assertEquals(2, ((RecyclerView) device.find("recycler_job_information")).getAdapter().getItemCount());
        device.click("安全生产法规解读").waitFor(500);
        assertScreen(KnowledgeDetailedActivity.class);
    }

    @Test
    public void jobPositionIsPickedFromTheTreeInSettings() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500).click("navigation_setting").click("relative_jobtype").waitFor(800);
        assertScreen(MyJobTypeActivity.class);
        String screen = device.screenText();
        // The top of the tree shows its two root nodes; tapping one replaces them with its
        // children only.
        assertTrue(screen, screen.contains("技术岗") && screen.contains("管理岗"));
        device.click("技术岗").waitFor(800);
        screen = device.screenText();
        assertTrue(screen, screen.contains("电气技术岗") && !screen.contains("管理岗"));
        // Back goes up one level of the tree instead of leaving the screen.
        device.back().waitFor(800);
        assertTrue(device.screenText().contains("管理岗"));
        device.click("技术岗").waitFor(800).click("电气技术岗");
        // Picking a leaf asks for confirmation; confirming returns to the main screen, shows the
        // leaf's name and sets the user's pk_pos_type in the store to 3.
        assertTrue(device.screenText().contains("是否确认岗位？"));
        device.click("确定").waitFor(800);
        assertScreen(MainActivity.class);
        assertEquals("电气技术岗", text("tv_nulljobtype"));
        assertEquals(3, server.store().user("zhangsan").getIntValue("pk_pos_type"));
    }
}
