/*
 * Exercises the expert features: the expert team list filtered by major and by name, the internal
 * experts' teaching board, an expert's profile with asking a question, and screens that must keep
 * their content across rotation. Each test logs in, opens a home entry through `JobTest`'s
 * `openEntry`, acts through `device`, then checks screen text, the current activity and the fake
 * server store. `touch` is a static helper that sends a raw press and release to the current
 * activity.
 */
package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import net.renvonia.haoyixue.ecp.android.activity.expert.ExpertListActivity;
import net.renvonia.haoyixue.ecp.android.activity.expert.ExpertPersonalActivity;
import net.renvonia.haoyixue.ecp.android.activity.expertpersonin.ExpertPersonalInActivity;
import net.renvonia.haoyixue.ecp.android.activity.studio.ExpertStudioDetailedActivity;
import net.renvonia.haoyixue.ecp.android.activity.wenda.QuestionAnswerActivity;
import net.renvonia.haoyixue.ecp.android.activity.wenda.ask.AskQuestionActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Experts by major and name, internal experts' schedules, an expert's profile. */
@Config(shadows = Device.TextToast.class)
public class ExpertJobsTest extends JobTest {

    /** A finger press and release on the view (through the screen's own touch dispatch). */
    static void touch(Device device, String target) throws Exception {
        View view = device.find(target);
        int[] at = new int[2];
        // The view's window position plus half its size gives the centre point the touch lands on.
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The down and up events share a down time, with the release 50 ms later, and go through
        // the activity's `dispatchTouchEvent` rather than the view's click handler.
        device.current().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        device.current().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        device.waitFor(1000);
    }

    @Test
    public void expertsByMajorAndByName() throws Exception {
        logIn("zhangsan", "Passw0rd!2024");
        openEntry("专家团队");
        assertScreen(ExpertListActivity.class);
        assertEquals("专家团队", ((TextView) device.find("title")).getText().toString());
        String all = device.screenText();
        assertTrue(all, all.contains("所有") && all.contains("设备维护") && all.contains("刘工") && all.contains("北京站安全部"));
        // Choosing a major narrows the list to that major's experts; choosing the all tab restores
        // the full list.
        device.click("设备维护").waitFor(1000);
        String major = device.screenText();
        assertTrue(major, major.contains("孙工") && !major.contains("刘工"));
        device.click("所有").waitFor(1000);
        String back = device.screenText();
        assertTrue(back, back.contains("刘工") && back.contains("北京站安全部"));
        // Typing alone does not filter; the search key action on the field triggers the name
        // search.
        device.type("search", "赵").key("search", "search").waitFor(1000);
        String byName = device.screenText();
        assertTrue(byName, byName.contains("赵老师") && !byName.contains("刘工"));
        device.click("赵老师").waitFor(1000);
        assertScreen(ExpertPersonalActivity.class);
    }

    @Test
    public void internalExpertShowsTheTeachingSchedule() throws Exception {
        logIn("zhangsan", "Passw0rd!2024");
        openEntry("专家巡诊");
        String board = device.screenText();
        // The board lists only internal experts, and its total-hours figure 4.5 is shown for the
        // listed expert.
        assertTrue(board, board.contains("内部") && board.contains("陈工") && board.contains("总课时:4.5") && !board.contains("刘工"));
        device.click("陈工").waitFor(1000);
        assertScreen(ExpertPersonalInActivity.class);
        String schedule = device.screenText();
        assertTrue(schedule, schedule.contains("安全管理工作室") && schedule.contains("隐患排查实操")
                && schedule.contains("课时：1.5") && schedule.contains("新员工培训班"));
    }

    @Test
    public void expertProfileShowsPhotosCoursesAndTakesQuestions() throws Exception {
        logIn("zhangsan", "Passw0rd!2024");
        openEntry("专家团队").click("刘工").waitFor(1500);
        assertScreen(ExpertPersonalActivity.class);
        String profile = device.screenText();
        assertTrue(profile, profile.contains("介绍") && profile.contains("课程展示") && profile.contains("互动交流")
                && profile.contains("安全生产法规解读"));
        device.click("互动交流").waitFor(1000);
        // The empty-state text before asking is checked again after submission, when it must be
        // gone.
        assertTrue(device.screenText().contains("暂时没有数据"));
        device.click("ask_question1").waitFor(500);
        assertScreen(AskQuestionActivity.class);
        device.type("question_title", "登高作业安全带怎么挂？").type("question_description", "高挂低用还是低挂高用？")
                .click("submit").waitFor(1500);
        assertToast("提问成功");
        assertScreen(ExpertPersonalActivity.class);
        assertTrue(device.screenText().contains("登高作业安全带怎么挂？"));
        // The new question is stored with `pk_object` "401", linking it to the profile's expert.
        assertEquals("401", server.store().find("wendas", "title", "登高作业安全带怎么挂？").getString("pk_object"));
        assertFalse(device.screenText().contains("暂时没有数据"));
    }

    @Test
    public void questionBoardStudioAndExpertPagesStayAfterATurn() throws Exception {
        logIn("zhangsan", "Passw0rd!2024");
        openEntry("专家团队");
        // Filtering after the rotation shows that the major tabs still work on the recreated
        // screen.
        device.rotate().waitFor(1000).click("设备维护").waitFor(1000);
        assertTrue(device.screenText(), device.screenText().contains("孙工") && !device.screenText().contains("刘工"));
        device.back();
        openEntry("问答平台");
        assertScreen(QuestionAnswerActivity.class);
        device.rotate().waitFor(1000);
        assertTrue(device.screenText(), device.screenText().contains("配电柜检修前要做哪些准备？"));
        // After recreation the activity holds exactly one `QuestionFragment`, so rotation does not
        // add a second copy.
        assertEquals(1, ((android.support.v4.app.FragmentActivity) device.current()).getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof net.renvonia.haoyixue.ecp.android.fragment.expert.QuestionFragment).count());
        device.back();
        openEntry("专家工作室");
        device.rotate().waitFor(1000).click("刘工安全创新工作室").waitFor(1500).click("联系我们").waitFor(1000);
        assertScreen(ExpertStudioDetailedActivity.class);
        device.rotate().waitFor(1000);
        String studio = device.screenText();
        // The studio page has its own empty question list and does not show the general question
        // board's question.
        assertTrue(studio, studio.contains("领衔人：刘工") && studio.contains("暂时没有数据") && !studio.contains("配电柜检修前要做哪些准备？"));
        device.click("head_image").waitFor(1500);
        assertScreen(ExpertPersonalActivity.class);
        device.rotate().waitFor(1000);
        String expert = device.screenText();
        // The rotated profile still carries the expert page address with pkid 401, the same id the
        // asked question was stored under.
        assertTrue(expert, expert.contains("expertbase.htm?pkid=401") && expert.contains("安全生产法规解读"));
        device.click("互动交流").waitFor(1000);
        assertScreen(ExpertPersonalActivity.class);
    }
}
