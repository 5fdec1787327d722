/*
 * Exercises the older course-test runner, class attendance analysis, the exam portal and ending a
 * question with a reward, by driving screens through the `device` helper and checking the fake
 * `server` store inherited from `JobTest`. Each test logs in, moves between screens by clicking
 * view ids or visible text, then asserts the current activity, toast text and stored records.
 * `give` locates a person's reward field by walking up the view tree. `module` finds a home module
 * by its title so its "more" link can be clicked directly.
 */
package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.renvonia.haoyixue.ecp.android.activity.RankManage.RankManageActivity;
import net.renvonia.haoyixue.ecp.android.activity.analysis.AnalysisActivity;
import net.renvonia.haoyixue.ecp.android.activity.endquestion.EndQuestionActivity;
import net.renvonia.haoyixue.ecp.android.activity.examination.ExaminationActivity;
import net.renvonia.haoyixue.ecp.android.activity.examination.ExaminationCardActivity;
import net.renvonia.haoyixue.ecp.android.activity.examination.ExaminationWelcomeActivity;
import net.renvonia.haoyixue.ecp.android.activity.exammanage.ExamManageActivity;
import net.renvonia.haoyixue.ecp.android.activity.oldexam.ExamOldActivity;
import net.renvonia.haoyixue.ecp.android.activity.wenda.QuestionDetailedActivity;
import net.renvonia.haoyixue.ecp.android.widget.HomeDynamicModuleLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The older course-test runner, class analysis, the exam portal, closing a hard question. */
@Config(shadows = Device.TextToast.class)
public class ExamMoreJobsTest extends JobTest {

    @Test
    public void classAnalysisOpensAnExamsCandidatesOnlyForTheClassManagers() throws Exception {
        logIn("lisi", "lisi123");
        // The password-change form is filled and saved right after this login, before any menu
        // navigation is attempted.
        device.type("old_password", "lisi123").type("new_password", "Strong-Pass1!")
                .type("confirm_new_password", "Strong-Pass1!").click("preserve").waitFor(1500);
        // Picks the view at index 22 among those with id img inside the more menu.
        device.click("more_button_layout").click("img", 22); // 排班管理
        device.waitFor(1000).click("tv_analynis").waitFor(1000);
        assertScreen(AnalysisActivity.class);
        String analysis = device.screenText();
        // Only exams of the class currently selected show up, so the second exam must be absent
        // until the group is switched below.
        assertTrue(analysis, analysis.contains("总人数：2") && analysis.contains("出勤率") && analysis.contains("安全生产知识考试")
                && !analysis.contains("岗位资格认证考试"));
        // Opening an exam that this user does not manage yields a refusal toast and leaves the
        // analysis screen in place.
        device.click("安全生产知识考试");
        assertToast("没有权限");
        assertScreen(AnalysisActivity.class);

        device.click("btnBack").waitFor(500);
        assertScreen(RankManageActivity.class);
        // Switching the selected class through the group title list changes which exams the
        // analysis lists on its next visit.
        device.click("grouptitles").waitFor(1000).click("班组长培训班").click("btnBack").waitFor(1000);
        assertScreen(RankManageActivity.class);
        device.click("tv_analynis").waitFor(1000).click("岗位资格认证考试").waitFor(1000);
        assertScreen(ExamManageActivity.class);
        assertEquals("岗位资格认证考试", ((android.widget.TextView) device.find("title")).getText().toString());
    }

    /** Puts the score into the reward field of the row that names the person. */
    private void give(String person, String points) throws Exception {
        // The person's name view sits somewhere inside the row, so the loop climbs parents until
        // an ancestor holds an `ed_score` field; the name must therefore lie inside such a row.
        View row = device.find(person);
        while (row.findViewById(R.id.ed_score) == null) {
            row = (View) row.getParent();
        }
        EditText field = row.findViewById(R.id.ed_score);
        // Focus is taken before the text is set, matching the order of real typing, and `settle`
        // lets the screen react to the new value.
        field.requestFocus();
        field.setText(points);
        device.settle(200);
    }

    @Test
    public void theAuthorSharesAHardQuestionsRewardAndEndsIt() throws Exception {
        logIn("zhangsan", "Passw0rd!2024");
        openEntry("我要提问").click("变压器异响如何快速判断原因？").waitFor(1500).click("tv_end").waitFor(1000);
        assertScreen(EndQuestionActivity.class);
        String screen = device.screenText();
        // The reward pool to split is 15 points, and both answerers are listed.
        assertTrue(screen, screen.contains("分发悬赏分数（15）") && screen.contains("李四") && screen.contains("王五"));
        // 10 + 3 = 13 is below 15, so ending is refused as not fully allocated.
        give("李四", "10");
        give("王五", "3");
        device.click("tv_end");
        assertToast("悬赏分数未分配完");
        // 10 + 8 = 18 is above 15, so ending is refused as over the pool.
        give("王五", "8");
        device.click("tv_end");
        assertToast("悬赏分数已超");
        // 10 + 5 = 15 matches the pool exactly, so the question ends and the screen returns to its
        // detail page.
        give("王五", "5");
        device.click("tv_end").waitFor(1000);
        assertToast("分发悬赏成功，已结束问题");
        assertScreen(QuestionDetailedActivity.class);
        // The stored question record's status becomes 4 once it has been ended.
        assertEquals(4, server.store().find("wendas", "pkid", 705).getIntValue("status"));
        // Entries of point item 33 are summed with person 2's points weighted by 100, so one total
        // checks both the split and who got which share: 10 × 100 + 5 × 1 = 1005.
        double points = 0;
        for (Object o : server.store().list("pointLog")) {
            JSONObject entry = (JSONObject) o;
            if (entry.getIntValue("pk_pointitem") == 33) {
                points += entry.getDoubleValue("point") * (entry.getLongValue("pk_person") == 2 ? 100 : 1);
            }
        }
        assertEquals(1005, points, 0.001);
    }

    @Test
    public void examPortalListsMyExamsWithTheirStates() throws Exception {
        // The seeded attempt started 2 × 3,600,000 ms = two hours ago, with `exam_status` 1. The
        // same object is added to the store, so the server's later update is visible through
        // `late`.
        JSONObject late = new JSONObject();
        late.put("pkid", 99);
        late.put("pk_person", 1);
        late.put("pk_arrange", 307);
        late.put("exam_status", 1);
        late.put("timeof_exam_start", System.currentTimeMillis() - 2 * 3600_000L);
        server.store().list("examStudents").add(late);
        logIn("zhangsan", "Passw0rd!2024");
        openEntry("考试管理").waitFor(1500);
        assertScreen(ExamOldActivity.class);
        String first = device.screenText();
        assertTrue(first, first.contains("安全生产知识考试") && first.contains("待答题") && first.contains("test_pass_score: 60"));
        // `listTexts` joins the texts of every recycler row, which lets the expired exam's full
        // card be matched as one block and the survey be shown absent.
        String list = LiveJobsTest.listTexts(device, "recyclerView");
        assertTrue(list, list.contains("test_name: 消防知识考试\ntest_progress: 已过期\n总分\ntest_sum_score: 50\n及格\ntest_pass_score: 30") && list.contains("岗位资格认证考试")
                && list.contains("特种作业资格考试") && !list.contains("培训满意度调查"));
        // back from the portal's exam page the server scores the attempt whose 60 minutes ran out
        LiveJobsTest.scrollTo(device, "recyclerView", "岗位资格认证考试").click("岗位资格认证考试").waitFor(500);
        String page = webPage();
        assertTrue(page, page.contains("岗位资格认证考试") && page.contains("（60分钟）") && page.contains("总分：100分，及格：60分"));
        device.back().waitFor(500);
        // Returning from the exam page moves the seeded attempt from status 1 to 2.
        assertEquals(2, late.getIntValue("exam_status"));
    }

    /** The home module with that title, shown or hidden (as RequiredCourseJobsTest finds it). */
    private static View module(View view, String title) {
        // The search is depth first in child order and returns the first module whose `title` text
        // equals the given title, or null when none matches.
        if (view instanceof HomeDynamicModuleLayout
                && title.equals(((TextView) view.findViewById(R.id.title)).getText().toString())) {
            return view;
        }
        // The loop condition checks `instanceof` on each pass, so a leaf view ends the loop at
        // once without a cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = module(((ViewGroup) view).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aRequiredCoursesTestRunsInTheOlderRunner() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500);
        // `performClick` is called on the module's own view rather than through `device.click` by
        // id.
        module(device.find("dynamic_module_layout"), "必修课程").findViewById(R.id.more_content).performClick();
        device.waitFor(1000);
        // The course list is scrolled until the course is on screen, because the click looks the
        // item up by its visible text.
        LiveJobsTest.scrollTo(device, "listView", "必修课1：安全生产责任制专题学习").click("必修课1：安全生产责任制专题学习").waitFor(1000);
        device.click("测试").waitFor(1000).click("goto_test").waitFor(1000);
        assertScreen(ExaminationWelcomeActivity.class);
        String welcome = device.screenText();
        assertTrue(welcome, welcome.contains("必修课1：安全生产责任制专题学习") && welcome.contains("未答题"));
        device.click("start_test").waitFor(1500);
        assertScreen(ExaminationActivity.class);
        // The question text is shown with its raw HTML paragraph tags.
        assertTrue(device.screenText().contains("【单选题，20.0分】<p>发现火灾时应首先拨打哪个电话？</p>"));
        device.click("B. 119").waitFor(500).click("answer_card").waitFor(1000);
        assertScreen(ExaminationCardActivity.class);
        // The test has five questions, one answered after choosing an option: 4 unanswered plus 1
        // answered.
        assertEquals("4道题未答，1道题已答", ((TextView) device.find("tv_answer_size")).getText().toString());
        device.click("submit").waitFor(1500);
        assertScreen(ExaminationWelcomeActivity.class);
        // The score of 20 equals the 20.0 points of the single answered question; the four
        // unanswered ones add nothing.
        assertEquals("20", ((TextView) device.find("score")).getText().toString());
        assertEquals(20, server.store().find("examStudents", "pk_arrange", 301).getIntValue("stu_score"));
    }

    @Test
    public void anExamsQuestionsStayAfterATurn() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500);
        module(device.find("dynamic_module_layout"), "必修课程").findViewById(R.id.more_content).performClick();
        device.waitFor(1000);
        LiveJobsTest.scrollTo(device, "listView", "必修课1：安全生产责任制专题学习").click("必修课1：安全生产责任制专题学习").waitFor(1000);
        device.click("测试").waitFor(1000).click("goto_test").waitFor(1000).click("start_test").waitFor(1500);
        // Moving three questions forward before the rotation means recreation happens away from
        // the first question.
        device.click("next").waitFor(1000).click("next").waitFor(1000).click("next").waitFor(1000);
        device.rotate().waitFor(1500);
        assertScreen(ExaminationActivity.class);
        // Stepping back three times returns to the first question, and the answer card still
        // counts exactly one answer, so answers and question order survive the rotation.
        device.click("previous").waitFor(1000).click("previous").waitFor(1000).click("previous").waitFor(1000);
        assertTrue(device.screenText().contains("【单选题，20.0分】<p>发现火灾时应首先拨打哪个电话？</p>"));
        device.click("B. 119").waitFor(500).click("answer_card").waitFor(1000);
        assertEquals("4道题未答，1道题已答", ((TextView) device.find("tv_answer_size")).getText().toString());
    }
}
