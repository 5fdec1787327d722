/*
 * Exercises exam, survey and practice flows on the simulated device. Each test logs in, moves by
 * tapping views found by id name or shown text, and checks the screen class, view texts, toasts
 * and, where needed, records in server.store(). Some tests seed the store with another user's
 * submission, or read it back to verify what the app saved. The private helpers do the view work:
 * withText finds an exact visible text, tap scrolls a view into the window and clicks its nearest
 * clickable ancestor, tapIn and rows scroll RecyclerViews so off-screen rows get bound, and texts
 * flattens a view tree into newline-ended lines that assertions search with contains.
 */
package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.renvonia.haoyixue.ecp.android.activity.H5Activitys;
import net.renvonia.haoyixue.ecp.android.activity.QuestionSearch.QuestionSearchActivity;
import net.renvonia.haoyixue.ecp.android.activity.TestActivity;
import net.renvonia.haoyixue.ecp.android.activity.certificateInformation.CertificateInformationActivity;
import net.renvonia.haoyixue.ecp.android.activity.certificatesearch.CertificateSearchActivity;
import net.renvonia.haoyixue.ecp.android.activity.exam.ExamlistActivity;
import net.renvonia.haoyixue.ecp.android.activity.examenter.ExamEnterActivity;
import net.renvonia.haoyixue.ecp.android.activity.examination.ExaminationCardActivity;
import net.renvonia.haoyixue.ecp.android.activity.examination.ExaminationsActivity;
import net.renvonia.haoyixue.ecp.android.activity.exammanage.ExamManageActivity;
import net.renvonia.haoyixue.ecp.android.activity.mycertificate.MyCertificateActivity;
import net.renvonia.haoyixue.ecp.android.activity.questionlist.QuestionListsActivity;
import net.renvonia.haoyixue.ecp.android.activity.questionwrong.QuestionWrongActivity;
import net.renvonia.haoyixue.ecp.android.activity.supplyquestion.SupplyQuestionActivity;
import net.renvonia.haoyixue.ecp.android.activity.surveyset.SurveySetActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Exam lists, a task's summary, the wait screen, answering
 * and submitting, feedback on a question, the wrong-question book, a manager's candidates,
 * registering for an exam, certificates.
 */
@Config(shadows = Device.TextToast.class)
public class ExamJobsTest extends JobTest {

    @Test
    public void examTabListsMyExamsAndOneExpiredOrWithoutItsSelfieCannotStart() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1000).click("navigation_exam").waitFor(1000);
        // rows visits every adapter position because rows outside the screen are not bound. The
        // trailing newline in each check matches a whole title line, so a longer title that merely
        // contains the name does not count.
        String list = rows("recycler_exam");
        assertTrue(list, list.contains("安全生产知识考试\n") && list.contains("特种作业资格考试\n"));
        assertTrue(list, list.contains("消防知识考试\n") && list.contains("已过期"));
        // The expired exam keeps its summary screen after the start tap; only a toast appears.
        tapIn("recycler_exam", "消防知识考试");
        assertScreen(QuestionSearchActivity.class);
        assertEquals("已过期", text("tvTypess"));
        device.click("goto_test").waitFor(500);
        assertToast("考试已过期");
        assertScreen(QuestionSearchActivity.class);
        device.back();
        // For this exam the start tap is refused with a selfie request, and it is only accepted
        // after the camera button has run.
        tapIn("recycler_exam", "岗位资格认证考试");
        device.click("goto_test").waitFor(500);
        assertToast("请上传自拍照片");
        assertScreen(QuestionSearchActivity.class);
        // The selfie, by the phone's camera app, goes up; then the exam starts.
        device.click("btn_camera").waitFor(1500);
        assertScreen(QuestionSearchActivity.class);
        device.click("goto_test").waitFor(1000);
        assertScreen(ExaminationsActivity.class);
    }

    @Test
    public void surveyQuestionsStayAfterATurn() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1000);
        tapMoreOfModule("问卷调研");
        tapIn("recycler_exam", "培训满意度调查");
        device.click("goto_test").waitFor(1000);
        assertScreen(ExaminationsActivity.class);
        // After the turn the survey question must still be on screen and answerable, and
        // submitting must still raise the confirmation.
        device.rotate().waitFor(1500);
        assertTrue(device.screenText(), device.screenText().contains("您对本次培训的总体评价是？"));
        device.click("A. 满意").waitFor(500).click("tv_submitss");
        assertTrue(device.screenText(), device.screenText().contains("是否确定交卷"));
    }

    @Test
    public void anExamsPagesStayAfterATurnOnTheFourthQuestion() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1000).click("navigation_exam").waitFor(1000);
        tapIn("recycler_exam", "安全生产知识考试");
        // Opening this exam first shows a separate page (an H5Activitys screen, as the scoring
        // test asserts); back returns to the summary that holds goto_test.
        device.back().click("goto_test").waitFor(1000);
        // Three next taps reach the fourth page (pager index 3) before the turn. The three
        // previous taps after it return to the first question, whose B is the only answer given,
        // so the card counts 4 of 5 unanswered.
        device.click("next").waitFor(800).click("next").waitFor(800).click("next").waitFor(800);
        device.rotate().waitFor(1500);
        assertScreen(ExaminationsActivity.class);
        device.click("previous").waitFor(800).click("previous").waitFor(800).click("previous").waitFor(800);
        device.click("B. 119").click("answer_card").waitFor(800);
        assertEquals("4道题未答，1道题已答", text("tv_answer_size"));
    }

    @Test
    public void homeOpensTheSurveyAndPracticeListsWithTheirSummaries() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1000);
        tapMoreOfModule("问卷调研");
        assertScreen(ExamlistActivity.class);
        String surveys = texts(device.find("recycler_exam"));
        assertTrue(surveys, surveys.contains("培训满意度调查") && surveys.contains("岗位技能模拟考试"));
        tapIn("recycler_exam", "培训满意度调查");
        assertScreen(QuestionSearchActivity.class);
        assertEquals("问卷调查", text("title"));
        assertEquals("开始填写", text("goto_test"));
        device.back().back();
        tapMoreOfModule("练习");
        assertScreen(ExamlistActivity.class);
        tapIn("recycler_exam", "安全规程每日练习");
        assertEquals("随手练", text("title"));
        // A practice never taken shows zero for its run count and for all three scores.
        assertEquals("练习0次，最高0分，最低0分，平均0分", text("tv_score_times"));
        // edit opens a menu whose 管理 item leads to the manager screen of the practice's runs.
        device.click("edit").click("管理").waitFor(500);
        assertScreen(ExamManageActivity.class);
        String runs = texts(device.find("recycler_exammanage"));
        // Rows join site and post with a comma, and the literal null must not show in any row.
        assertTrue(runs, runs.contains("北京站,技术岗") && !runs.contains("null"));
    }

    @Test
    public void theDailyPracticeAsksForItsSettingsThenDrawsItsQuestionsFromTheBank() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1000).click("more_button_layout");
        openEntry("每日一练");
        // Without a practice configuration the entry shows a prompt instead of the practice;
        // confirm leads to the settings screen.
        assertTrue(device.screenText().contains("进行练习配置后方可使用此功能"));
        device.click("confirm").waitFor(500);
        assertScreen(SurveySetActivity.class);
        // The search narrows the bank list so the bank can be tapped by its name; after save, the
        // summary title is the bank name plus the suffix, and the count is 6.
        device.type("search", "安全").waitFor(800).click("安全生产题库").click("img_03").click("save").waitFor(1000);
        assertScreen(QuestionSearchActivity.class);
        assertEquals("安全生产题库每日一练", text("tvNamess"));
        assertEquals("6题", text("questionNum"));
        device.click("goto_test").waitFor(1000);
        assertScreen(ExaminationsActivity.class);
        // The drawn paper is read back from the store: the first configPractices record names it
        // by pk_paper. Its questions' pkids must be exactly these six, and the set comparison
        // ignores their order.
        JSONObject practice = (JSONObject) server.store().list("configPractices").get(0);
        Set<Long> drawn = new HashSet<>();
        for (Object q : server.store().find("examPapers", "pkid", practice.get("pk_paper")).getJSONArray("questions")) {
            drawn.add(((JSONObject) q).getLongValue("pkid"));
        }
        assertEquals(Set.of(1002L, 1004L, 1005L, 3001L, 3002L, 6001L), drawn);
        // questions left open move on; the fill-in, answered, goes on to the next (or to the card when last)
        List<Object> order = server.store().find("examPapers", "pkid", practice.get("pk_paper")).getJSONArray("questions");
        // The test does not fix the paper's question order, so it looks up the fill-in's index
        // instead of assuming it. The loop ends because the set check above proved that pkid 1004
        // is present.
        int fillIn = 0;
        while (((JSONObject) order.get(fillIn)).getLongValue("pkid") != 1004) {
            fillIn++;
        }
        ViewPager pager = (ViewPager) device.find("viewpager");
        // Each next tap moves the pager one page on, which the getCurrentItem check confirms
        // before typing.
        for (int i = 0; i < fillIn; i++) {
            device.click("next").waitFor(500);
        }
        assertEquals(fillIn, pager.getCurrentItem());
        // The last page has no next page, so the card is opened directly. Otherwise, typing and
        // then next must move exactly one page on, e.g. a fill-in at index 2 of 6 lands on index
        // 3.
        device.type("ed_answer", "预防").click(fillIn < order.size() - 1 ? "next" : "answer_card").waitFor(800);
        if (fillIn < order.size() - 1) {
            assertEquals(fillIn + 1, pager.getCurrentItem());
            device.click("answer_card").waitFor(500);
        }
        assertScreen(ExaminationCardActivity.class);
        // In practice mode the card adds the right/wrong split; the typed fill-in is the one
        // answered question and is counted right.
        assertEquals("5道题未答，1道题已答(其中1道正确,0道错误）", text("tv_answer_size"));
    }

    @Test
    public void aPracticeAllAnsweredRightWinsItsAwardWhoseDetailsAreKept() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1000);
        tapMoreOfModule("练习");
        tapIn("recycler_exam", "安全生产法规练习");
        device.click("goto_test").waitFor(1000);
        device.click("A. 安全帽").waitFor(500).click("next").waitFor(800);
        // Both questions are answered right, then the submission is confirmed; back on the
        // summary, the award form is shown.
        device.click("正确").waitFor(500).click("tv_submitss").click("确定").waitFor(1000);
        assertScreen(QuestionSearchActivity.class);
        assertTrue(device.screenText().contains("恭喜您全部答对，请填写领奖信息"));
        // A seven-digit phone number is refused with a toast and nothing is sent. The eleven-digit
        // one is stored, as the awardInfos record for arrangement 308 shows.
        device.type("ed_name", "张三").type("ed_phone", "1380000").click("tv_ok");
        assertToast("请输入正确的手机号码");
        device.type("ed_phone", "13800000001").click("tv_ok").waitFor(500);
        assertEquals("13800000001", server.store().find("awardInfos", "pk_arrange", 308).getString("phone_number"));
    }

    @Test
    public void anExamIsAnsweredAndSubmittedFromTheCardAndTheServerScoresIt() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1000).click("navigation_exam").waitFor(1000);
        tapIn("recycler_exam", "安全生产知识考试");
        // This exam opens an H5Activitys page first; back lands on its QuestionSearchActivity
        // summary.
        assertScreen(H5Activitys.class);
        device.back();
        assertScreen(QuestionSearchActivity.class);
        assertEquals("5题", text("questionNum"));
        assertEquals("待答题", text("tvTypess"));
        device.click("goto_test").waitFor(1000);
        assertScreen(ExaminationsActivity.class);
        assertTrue(text("title").startsWith("倒计时59:"));
        // Pages come in this order: single choice, multiple choice (three options ticked),
        // true/false, fill-in, essay. The last page uses answer_card because next has nowhere to
        // go.
        device.click("B. 119").click("next").waitFor(800);
        device.click("A. 安全帽").click("B. 防护手套").click("D. 护目镜").click("next").waitFor(800);
        device.click("正确").click("next").waitFor(800);
        device.type("ed_answer", "预防").click("next").waitFor(800);
        device.type("ed_answer", "按规程佩戴防护用品").click("answer_card").waitFor(500);
        assertScreen(ExaminationCardActivity.class);
        assertEquals("0道题未答，5道题已答", text("tv_answer_size"));
        device.click("submit").waitFor(1000);
        assertScreen(QuestionSearchActivity.class);
        // single, multiple and fill-in right (3 x 20), true/false wrong, the essay waits for marking
        assertEquals("已答题\n60分", text("tvTypess"));
        assertEquals("历史分数：60分", text("tv_score_times").trim());
        device.click("goto_test").waitFor(500);
        // A finished exam cannot be started again; the tap only toasts.
        assertToast("您已经完成了考试");
    }

    @Test
    public void answersThatAreClearedAgainCountAsUnanswered() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1000).click("navigation_exam").waitFor(1000);
        tapIn("recycler_exam", "安全生产知识考试");
        device.back().click("goto_test").waitFor(1000);
        assertScreen(ExaminationsActivity.class);
        device.click("B. 119").click("next").waitFor(800);
        // the multiple choice's only option ticked and unticked, the fill-in typed and emptied
        device.click("A. 安全帽").waitFor(300).click("A. 安全帽").waitFor(300).click("next").waitFor(800);
        // The true/false page is passed without an answer.
        device.click("next").waitFor(800);
        device.type("ed_answer", "预防").click("next").waitFor(800);
        device.click("previous").waitFor(800);
        // Going back to the fill-in and typing empty text must clear its stored answer. With the
        // multiple choice also unticked, only the single choice counts: 4 unanswered, 1 answered.
        device.type("ed_answer", "").click("answer_card").waitFor(800);
        assertScreen(ExaminationCardActivity.class);
        assertEquals("4道题未答，1道题已答", text("tv_answer_size"));
    }

    @Test
    public void aSurveyIsHandedInWithAQuestionOpenAndThenOnlyViewed() throws Exception {
        // 李四 handed it in before, choosing 满意.
        server.store().list("examStudents").add(JSON.parseObject("{pkid:90,pk_person:2,pk_arrange:305,exam_status:2}"));
        // This answer belongs to student row 90 and chooses option seq 1 of paper question 51.
        // With the current user's hand-in, the report counts two submissions, and only this seeded
        // one chose the first option.
        server.store().list("examAnswers").add(JSON.parseObject("{pkid:90,pk_arrange_stu:90,pk_paper_question:51,stu_choice1_answer_seq:1}"));
        logIn("zhangsan", "Passw0rd!2024").waitFor(1000);
        tapMoreOfModule("问卷调研");
        tapIn("recycler_exam", "培训满意度调查");
        device.click("goto_test").waitFor(1000);
        assertScreen(ExaminationsActivity.class);
        assertEquals("问卷调查", text("title"));
        // Submitting a survey with a question open only warns with the open count; after the
        // confirm it is handed in anyway.
        device.click("tv_submitss");
        assertTrue(device.screenText().contains("尚有1道题未答!"));
        device.click("确定").waitFor(500);
        assertScreen(QuestionSearchActivity.class);
        assertEquals("已完成", text("tvTypess"));
        assertEquals("查看", text("goto_test"));
        device.click("edit").click("查看报告").waitFor(500);
        String report = webPage();
        assertTrue(report, report.contains("培训满意度调查") && report.contains("提交：2份") && report.contains("满意：1")
                && report.contains("一般：0"));
        device.back();
        // Reopened after hand-in, the survey is view-only: submit is refused with a toast.
        device.click("goto_test").waitFor(1000);
        assertScreen(ExaminationsActivity.class);
        device.click("tv_submitss");
        assertToast("全部完成才能提交");
    }

    @Test
    public void anExamBeforeItsStartWaitsOnTheClockScreenWhichStopsWhenLeft() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1000).click("navigation_exam").waitFor(1000);
        tapIn("recycler_exam", "特种作业资格考试");
        device.click("goto_test").waitFor(500);
        assertScreen(TestActivity.class);
        assertTrue(device.screenText().contains("特种作业资格考试"));
        // The long wait lets the clock run. Leaving the wait screen must stop it, so the exam has
        // not opened by itself and the summary is still shown.
        device.back().waitFor(200_000);
        assertScreen(QuestionSearchActivity.class);
        // Started again, the wait runs out and hands over to the exam screen.
        device.click("goto_test").waitFor(200_000);
        assertScreen(ExaminationsActivity.class);
        // the 30 minutes reach the exam screen through the wait screen
        assertTrue(text("title"), text("title").startsWith("倒计时29:"));
    }

    @Test
    public void aQuestionIsReportedDuringPracticeAndTheFeedbackIsListed() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1000);
        tapMoreOfModule("练习");
        tapIn("recycler_exam", "安全规程每日练习");
        device.click("goto_test").waitFor(1000);
        assertScreen(ExaminationsActivity.class);
        device.click("tv_supplyquestion");
        assertScreen(SupplyQuestionActivity.class);
        // Empty feedback is refused with a toast before anything is sent.
        device.click("complete");
        assertToast("请输入反馈内容");
        device.type("ed_question", "选项太少").click("complete").waitFor(500);
        assertToast("问题反馈成功");
        assertScreen(ExaminationsActivity.class);
        // a wrong single choice is marked wrong, the right one shown
        device.click("B. 耳机").click("next").waitFor(800);
        assertTrue(device.screenText().contains("答案错误，是否查看解析"));
        device.click("查看");
        // iconOf reads which drawable backs each option's icon: the chosen wrong option gets
        // radio_f and the right one gets checkbox_yellow.
        assertEquals(R.drawable.radio_f, iconOf("B. 耳机"));
        assertEquals(R.drawable.checkbox_yellow, iconOf("A. 安全帽"));
        assertTrue(device.screenText().contains("答案:A"));
        // back leaves the analysis view, and tv_questions opens the question list, where the
        // feedback appears under its question.
        device.click("back").click("tv_questions").waitFor(500);
        assertScreen(QuestionListsActivity.class);
        String list = texts(device.find("recycler_questionlist"));
        assertTrue(list, list.contains("1.【单选题】进入施工现场必须佩戴什么？") && list.contains("我的反馈：选项太少"));
    }

    @Test
    public void aQuestionCollectedInAnExamIsInTheWrongQuestionBookUntilDeleted() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1000).click("navigation_exam").waitFor(1000);
        tapIn("recycler_exam", "安全生产知识考试");
        device.back().click("goto_test").waitFor(1000);
        device.click("C. 120").click("tv_supplywrongque").waitFor(300);
        assertToast("收藏成功");
        // Collecting the same question a second time is refused as a duplicate.
        device.click("tv_supplywrongque").waitFor(300);
        assertToast("该题已收藏过");
        // Leaving the exam and its summary, then the home tab, brings back the entry buttons.
        device.click("back").back().click("navigation_home").click("more_button_layout");
        openEntry("我的错题集");
        assertScreen(QuestionWrongActivity.class);
        String book = texts(device.find("recycler_questionlist"));
        assertTrue(book, book.contains("1.【单选题】发现火灾时应首先拨打哪个电话？"));
        assertTrue(book, book.contains("正确答案：B") && book.contains("你的答案：C"));
        device.click("tv_action").waitFor(500);
        assertToast("删除成功");
        // After the only entry is deleted, the test expects find to return null, meaning the list
        // view is no longer in the layout.
        assertTrue(device.find("recycler_questionlist") == null);
    }

    @Test
    public void aManagerPagesThroughAnExamsCandidatesAndSubmitsForOneOnPageTwo() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1000).click("navigation_exam").waitFor(1000);
        tapIn("recycler_exam", "安全生产知识考试");
        device.back().click("edit").click("管理").waitFor(500);
        assertScreen(ExamManageActivity.class);
        // Both tabs count 17 while the first page holds only 15. One pull-up loads the last 2, and
        // a further one only toasts that the last page was reached.
        assertEquals("所有（17）", text("tv_all"));
        assertEquals("未答题（17）", text("tv_unanswer"));
        RecyclerView list = (RecyclerView) device.find("recycler_exammanage");
        assertEquals(15, list.getAdapter().getItemCount());
        pullUp(list);
        assertEquals(17, list.getAdapter().getItemCount());
        pullUp(list);
        assertToast("已加载到最后一页");
        // tapIn scrolls the list to a candidate from the second page; force-submit is then chosen
        // for that candidate.
        tapIn("recycler_exammanage", "杨九");
        device.click("强制交卷").waitFor(300);
        assertToast("设置成功");
        device.click("check_complete").waitFor(300);
        // The completed filter then counts 1 and lists only that candidate.
        assertEquals("已完成（1）", text("tv_complete"));
        String done = texts(device.find("recycler_exammanage"));
        assertTrue(done, done.contains("杨九\n") && !done.contains("张三\n"));
        // Searching with an empty box is refused with a toast.
        device.key("ed_search_exam", "search");
        assertToast("搜索内容为空");
    }

    @Test
    public void registeringForAnExamTakesItOffTheOpenList() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1000).click("more_button_layout");
        openEntry("我要报名");
        assertScreen(ExamEnterActivity.class);
        String open = texts(device.find("recycler_exam_enter"));
        assertTrue(open, open.contains("特种作业资格考试\n") && open.contains("岗位技能模拟考试\n"));
        // A row tap registers directly; the registered exam then leaves the open list while the
        // other one stays.
        tapIn("recycler_exam_enter", "特种作业资格考试");
        assertToast("报名成功");
        open = texts(device.find("recycler_exam_enter"));
        assertTrue(open, !open.contains("特种作业资格考试\n") && open.contains("岗位技能模拟考试\n"));
    }

    @Test
    public void certificatesAreSearchedListedAndShownInDetail() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1000).click("more_button_layout");
        openEntry("证书查询");
        assertScreen(CertificateSearchActivity.class);
        device.type("certificate_search_text", "消防").click("certificate_search_button").waitFor(500);
        String found = texts(device.find("certificate_search_list"));
        // The search returns certificates of more than one person, each shown as a name with a
        // login in full-width brackets.
        assertTrue(found, found.contains("张三（zhangsan）") && found.contains("李四（lisi）"));
        device.back().back().click("navigation_setting").click("relative_certificate").waitFor(500);
        assertScreen(MyCertificateActivity.class);
        // The tap on the first listed certificate leaves the list screen in place; only the second
        // one opens the detail screen.
        device.click("image_icon", 1).waitFor(500); // 安全生产合格证
        assertScreen(MyCertificateActivity.class);
        device.click("image_icon", 2).waitFor(500); // 消防安全证书
        assertScreen(CertificateInformationActivity.class);
        assertTrue(text("tv_time"), text("tv_time").startsWith("您于") && text("tv_time").endsWith("获得消防安全证书"));
        // The detail line joins how the certificate was obtained, the exam name in full-width
        // brackets and the score.
        assertEquals("获得证书方式： 考试（消防知识考试） 成绩：45分", text("tv_exam"));
        assertEquals("有效期：36个月", text("tv_during"));
    }

    // ---- helpers ----

    /** Scrolls a list to its end and pulls it up past the end with a finger, which asks for the next page. */
    private void pullUp(RecyclerView list) throws Exception {
        // Scrolling to the last position first puts the list at its end. The drag is then applied
        // to the list's parent, 600 pixels upward (negative y).
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        device.settle(200);
        device.drag((View) list.getParent(), 0, -600).waitFor(500);
    }

    /** The drawable resource of the icon before an option of the shown question. */
    private int iconOf(String option) {
        // Goes from the option's text view to its parent and takes the child with id image.
        // Robolectric's shadow then reports the resource the drawable was created from, so it can
        // be compared with R.drawable constants.
        ImageView icon = ((View) device.find(option).getParent()).findViewById(R.id.image);
        return Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /**
     * The cast is unchecked, so the id must name a TextView on the current screen.
     */
    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    /** The texts under a view, one a line. */
    private static String texts(View view) {
        // Depth-first: a view's own text comes before its children's, each ending in a newline,
        // which lets assertions match a whole line such as a name followed by a newline. Rows a
        // RecyclerView has not bound are not children, so their texts are left out.
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Taps the row of a list (by id name) that shows the text, scrolling the list to it. */
    private void tapIn(String listId, String text) throws Exception {
        View list = device.find(listId);
        View row = withText(list, text);
        // Scrolling happens only while the text is missing and the list is a RecyclerView, one
        // adapter position at a time until a bound row shows the text. If no row shows it, row
        // stays null and tap throws.
        for (int i = 0; row == null && list instanceof RecyclerView && i < ((RecyclerView) list).getAdapter().getItemCount(); i++) {
            ((RecyclerView) list).scrollToPosition(i);
            device.settle(100);
            row = withText(list, text);
        }
        tap(row);
        device.settle(800);
    }

    /** The texts of every row of a list, scrolling through it. */
    private String rows(String listId) throws Exception {
        // Each position is scrolled to and its holder read right after the settle, so every row is
        // bound at the moment it is read.
        RecyclerView list = (RecyclerView) device.find(listId);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            device.settle(100);
            out.append(texts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        // The list goes back to the top so later tapIn calls start from the first row.
        list.scrollToPosition(0);
        device.settle(100);
        return out.toString();
    }

    /** Scrolls the home module with that header into view and taps its "more". */
    private void tapMoreOfModule(String header) throws Exception {
        // Every window root is searched for the header, and the first root that shows it is used.
        for (View root : device.roots()) {
            View title = withText(root, header);
            if (title != null) {
                View module = title;
                // The climb stops at the nearest ancestor that contains a more_content view, so
                // the link found is the one closest to this header rather than some other
                // module's.
                while (module.findViewById(R.id.more_content) == null) {
                    module = (View) module.getParent();
                }
                View more = module.findViewById(R.id.more_content);
                // With immediate set to true, the enclosing scroll views bring the link into view
                // without animation before the tap.
                more.requestRectangleOnScreen(new Rect(0, 0, more.getWidth(), more.getHeight()), true);
                device.settle(200);
                tap(more);
                device.settle(800);
                return;
            }
        }
        // Reached only when no root shows the header text.
        throw new IllegalStateException("no module " + header);
    }

    private static void tap(View view) {
        // The view is scrolled into the window first; if it still has no visible area the tap is
        // refused, instead of clicking something not on screen.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        if (!view.getGlobalVisibleRect(new Rect())) {
            throw new IllegalStateException("not within the screen: " + view);
        }
        View target = view;
        // The click goes to the nearest clickable ancestor, as a touch on a text inside a row
        // would reach the row.
        while (!target.isClickable()) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    private static View withText(View view, String text) {
        // Hidden views and their whole subtrees are skipped. The match is exact on the full text,
        // and the first hit in depth-first order wins.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
