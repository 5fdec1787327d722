/*
 * Checks the yearly course-time and live-time screens, both CoursetimeActivity, reached from the
 * settings tab. pick sets a month spinner counted back from this month; the summary and listed
 * items are read from the screen after each pick.
 */
package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import net.renvonia.haoyixue.ecp.android.activity.coursetime.CoursetimeActivity;
import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeDetailedActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/** Yearly study time of courses and of lives, by a range of months. */
@Config(shadows = Device.TextToast.class)
public class StudyTimeJobsTest extends JobTest {

    /** Picks the month at that many months before this one in the spinner (the list holds last year and this year). */
    private void pick(String spinner, int monthsBack) throws Exception {
        // The spinners hold last year's January at 0 through this year's December at 23, so this
        // month sits at MONTH + 12. In March (MONTH 2) one month back is position 13, February.
        int thisMonth = Calendar.getInstance().get(Calendar.MONTH) + 12;
        ((Spinner) device.find(spinner)).setSelection(thisMonth - monthsBack);
        device.waitFor(1000);
    }

    @Test
    public void courseAndLiveTimeByMonths() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500).click("navigation_setting").click("本年课程时长").waitFor(1000);
        assertScreen(CoursetimeActivity.class);
        pick("spinner_start", 1);
        String courses = device.screenText();
        assertTrue(courses, courses.contains("共学习2门课程") && courses.contains("1小时55分钟")
                && courses.contains("安全生产法规解读") && courses.contains("消防器材的正确使用"));
        device.click("消防器材的正确使用").waitFor(500);
        assertScreen(KnowledgeDetailedActivity.class);
        device.back();
        // An end month two back, with the start one back, puts start after end, so the screen
        // refuses with a toast.
        pick("spinner_end", 2);
        assertToast("起始时间不能在结束时间之后");

        device.back().click("本年直播时长").waitFor(1000);
        assertScreen(CoursetimeActivity.class);
        pick("spinner_start", 1);
        String lives = device.screenText();
        assertTrue(lives, lives.contains("本年直播时长") && lives.contains("共学习1场直播") && lives.contains("45分钟"));
    }
}
