/*
 * Drives the assessment, evaluation and practice-setting screens as a user would, through the
 * inherited device and server helpers. Each test opens a module, then taps, drags or types, and
 * checks the current activity, the visible text, any toasts and the records the server store
 * holds. The slide helper turns a share of a seek bar's usable width into a drag gesture, and text
 * reads a TextView by id. Many steps wait a fixed number of milliseconds after a click, so the
 * screen's load can finish before the next check.
 */
package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.SeekBar;
import android.widget.TextView;

import net.renvonia.haoyixue.ecp.android.activity.QuestionSearch.QuestionSearchActivity;
import net.renvonia.haoyixue.ecp.android.activity.accesses.AccessesActivity;
import net.renvonia.haoyixue.ecp.android.activity.accesslist.AccessListActivity;
import net.renvonia.haoyixue.ecp.android.activity.accesspersonal.AccessPersonActivity;
import net.renvonia.haoyixue.ecp.android.activity.main.MainActivity;
import net.renvonia.haoyixue.ecp.android.activity.surveyset.SurveySetActivity;
import net.renvonia.haoyixue.ecp.android.activity.accessesinformation.AccessesInformationActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Year;

/** Institution assessments, evaluations, exam arrangements, practice settings. */
@Config(shadows = Device.TextToast.class)
public class AssessJobsTest extends JobTest {

    /** Drags a finger along the slider from its start to the given share of its width. */
    private void slide(SeekBar bar, float share) throws Exception {
        // Only the width between the two paddings moves the thumb. For a 500 px bar with 20 px
        // padding on each side the track is 460 px, so share 0.5 drags 230 px.
        float track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        // The gesture starts at the left padding, halfway down the bar, and moves only
        // horizontally.
        device.drag(bar, bar.getPaddingLeft(), bar.getHeight() / 2f, track * share, 0);
    }

    @Test
    public void assessmentIsScoredQuestionByQuestionAndSubmitted() throws Exception {
        ReportJobsTest.openModule(this, "机构考评");
        assertScreen(AccessesActivity.class);
        String screen = device.screenText();
        assertTrue(screen, screen.contains("2026年度安全管理考评") && screen.contains("2026年度培训工作考评"));
        device.click("2026年度安全管理考评").waitFor(800);
        assertScreen(AccessesInformationActivity.class);
        screen = device.screenText();
        assertTrue(screen, screen.contains("1、制度建设") && screen.contains("2、现场管理"));
        // A full-width drag gives the top score, which must show as 10分 and be stored for question
        // 1201 at once, before any submit.
        slide((SeekBar) device.find("seek_score"), 1f);
        assertTrue(device.screenText(), device.screenText().contains("10分"));
        assertEquals(10, server.store().find("assessRecords", "pk_assess_question", 1201).getIntValue("score"));
        // This drag is aimed at the slider for the second question, as the note says. Its
        // resulting score is only bounded strictly between 10 and 20, not fixed.
        device.drag("seek_score", 2, device.find("seek_score").getWidth() * 0.6f, 0); // 现场管理
        int second = server.store().find("assessRecords", "pk_assess_question", 1202).getIntValue("score");
        assertTrue("score " + second, second > 10 && second < 20);
        device.click("提交").waitFor(800);
        assertScreen(AccessesActivity.class);
        screen = device.screenText();
        // A submitted assessment leaves the list, while the other one stays open.
        assertTrue(screen, !screen.contains("2026年度安全管理考评") && screen.contains("2026年度培训工作考评"));
        device.click("2026年度培训工作考评").waitFor(800);
        // Signing the user out on the server makes the next score and submit requests fail. The
        // screen reports each failure as a toast.
        server.store().signOutAll(server.store().user("zhangsan"));
        slide((SeekBar) device.find("seek_score"), 0.5f);
        assertToast("评分失败");
        device.click("提交").waitFor(800);
        assertToast("提交失败");
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    @Test
    public void monthlyEvaluationCountsByMonthAndOpensOne() throws Exception {
        ReportJobsTest.openModule(this, "机构评价");
        assertScreen(AccessListActivity.class);
        // Each counter shows its label and its number on two lines.
        assertEquals("总部门\n2", text("tv01"));
        assertEquals("待评价\n1", text("tv02"));
        assertEquals("已评价\n1", text("tv03"));
        // Stepping to the previous month reloads the counters and the list for that month.
        device.click("left_arrow").waitFor(800);
        assertEquals("总部门\n1", text("tv01"));
        assertTrue(device.screenText().contains("财务部月度评价"));
        device.click("left_arrow").waitFor(800);
        assertTrue(device.find("tv_refresh").isShown());
        // Two steps forward return to the starting month before its pending evaluation is opened.
        device.click("right_arrow").waitFor(800).click("right_arrow").waitFor(800).click("后勤保障部月度评价").waitFor(800);
        assertScreen(QuestionSearchActivity.class);
        assertEquals(1301, device.current().getIntent().getIntExtra("exam_id", 0));
        // Starting, submitting and confirming the test marks the evaluation done. Back on the
        // list, the evaluated count rises from 1 to 2.
        device.click("goto_test").waitFor(1000).click("tv_submitss").click("确定").waitFor(800);
        assertEquals("已完成", text("tvTypess"));
        device.click("btnBack").waitFor(800);
        assertEquals("已评价\n2", text("tv03"));
        device.click("信息中心月度评价").waitFor(800);
        assertEquals("已完成", text("tvTypess"));
        // A completed evaluation offers 查看 instead of a new start.
        assertEquals("查看", text("goto_test"));
        device.click("btnBack").waitFor(800);
        device.click("left_arrow").waitFor(800).click("财务部月度评价").waitFor(800);
        assertEquals(1, device.current().getIntent().getIntExtra("exam_supply", 0));
    }

    @Test
    public void yearlyPersonnelEvaluationOpensItsRecordList() throws Exception {
        ReportJobsTest.openModule(this, "人员评价");
        assertScreen(AccessPersonActivity.class);
        // The expected year is one less than the current year, read from the clock, so the test
        // holds whenever it runs.
        int last = Year.now().getValue() - 1;
        assertEquals(last + "年度", text("time"));
        assertEquals("总人数\n2", text("tv01"));
        assertEquals("已评价\n1", text("tv03"));
        device.click(last + "年度干部考核测评").waitFor(500);
        assertEquals(last + "年度干部考核测评", text("title"));
        String screen = device.screenText();
        assertTrue(screen, screen.contains("王五年度考核测评") && screen.contains("赵六年度考核测评"));
        device.click("王五年度考核测评").waitFor(800);
        assertScreen(QuestionSearchActivity.class);
    }

    @Test
    public void practiceBankAndCountAreChosenAndSaved() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500).click("navigation_setting").click("survey_set_layout").waitFor(800);
        assertScreen(SurveySetActivity.class);
        // With nothing saved yet, no bank is chosen and the count shows 200.
        assertEquals("请选择题库", text("tv_examque_name"));
        assertEquals("200", text("tv_examque_count"));
        // The count is checked before the bank, so saving with neither chosen asks for the count
        // first.
        device.click("save");
        assertToast("请选择练习题目数量");
        device.click("img_02").click("save");
        assertToast("请选择练习题库");
        // Typing in the search box filters the bank list, here to two rows.
        device.type("search", "安全").waitFor(800);
        assertEquals(2, ((RecyclerView) device.find("recycler_list")).getAdapter().getItemCount());
        device.click("安全生产题库").click("save").waitFor(800);
        assertToast("保存成功");
        assertScreen(MainActivity.class);
        // The save is stored for person 1 with bank 1401 and the count of 50 chosen through
        // img_02.
        assertEquals(1401, server.store().find("examConfigs", "pk_person", 1).getIntValue("pk_catalog"));
        assertEquals(50, server.store().find("examConfigs", "pk_person", 1).getIntValue("question_count"));
        device.click("survey_set_layout").waitFor(800);
        assertEquals("安全生产题库", text("tv_examque_name"));
    }
}
