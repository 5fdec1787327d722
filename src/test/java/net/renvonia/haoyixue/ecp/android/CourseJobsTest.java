/*
 * Drives the app's course screens as a user would, through the inherited device and stub server:
 * each test logs in, taps, scrolls and types, then checks both the texts that show and the records
 * the server's store holds. The private helpers either read the screen (seen, assertSeen) or move
 * it (scrollTo, tab, swipeUp, rate), and each test calls them in the order its path through the
 * screens needs. Store changes made before logging in, and service handlers swapped mid-test,
 * shape what the app then receives.
 */
package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.renvonia.haoyixue.ecp.android.activity.CommonWebViewNewActivity;
import net.renvonia.haoyixue.ecp.android.activity.groupdiscuss.GroupDiscussDetailActivity;
import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeCommentActivity;
import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeDetailedActivity;
import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeShareActivity;

import com.alibaba.fastjson.JSONObject;

import net.renvonia.haoyixue.ecp.android.activity.H5Activity;
import net.renvonia.haoyixue.ecp.android.activity.H5Activitys;
import net.renvonia.haoyixue.ecp.android.activity.PDFReaderActivity;
import net.renvonia.haoyixue.ecp.android.activity.QuestionSearch.QuestionSearchActivity;
import net.renvonia.haoyixue.ecp.android.activity.expert.ExpertPersonalActivity;
import net.renvonia.haoyixue.ecp.android.activity.jumplist.MyCourseActivity;
import player.IJKVideoPlayActivity;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** Courses: the catalog, a course's page and its tabs, my courses. */
@Config(shadows = Device.TextToast.class)
public class CourseJobsTest extends JobTest {

    /** The texts the user sees: shown views lying within the screen, of every window. */
    private String seen() {
        // Collects texts from each window root the device reports, bottom window first, so a
        // dialog's texts come after the screen's.
        StringBuilder out = new StringBuilder();
        for (View root : device.roots()) {
            seen(root, out);
        }
        return out.toString();
    }

    private static void seen(View view, StringBuilder out) {
        // A view that is hidden, or whose every pixel lies outside the screen, is skipped with all
        // its children. Rows scrolled out of a list therefore don't count, and
        // assertFalse(seen().contains(...)) can tell apart a row not yet reached.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Each TextView, buttons and edit fields included, adds its untrimmed text plus a newline.
        // A check such as "已答题\n20分" therefore holds for one text containing that break, or for
        // two texts met one after the other.
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        // Children go in child order, not in screen position.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                seen(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }


    /** Drags the list up, a screen at a time, until the text shows. */
    private void scrollTo(String listId, String text) throws Exception {
        // Stops once the text shows or after 10 drags, and never fails by itself: a missing text
        // is left for the next assertion to report. Each drag moves half the list's current
        // height, so a 1000 px list covers at most 10 × 500 = 5000 px.
        for (int i = 0; i < 10 && !seen().contains(text); i++) {
            View list = device.find(listId);
            list.scrollBy(0, list.getHeight() / 2);
            // Advancing the clock lets what the scroll set off, such as loading a further page,
            // run before the screen is read again.
            device.waitFor(200);
        }
    }

    /** Taps a tab of the course page and lets the pages slide into place, frame by frame. */
    private void tab(String name) throws Exception {
        // Device.click has already settled 400 ms before the frames below start.
        device.click(name);
        View root = device.current().getWindow().getDecorView();
        // The bitmap is sized once from the laid-out decor and reused; 40 draws, each followed by
        // 16 ms of looper time, give about 640 ms of frames, so a sliding pager moves on each
        // frame as it would on a device.
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 40; i++) {
            root.draw(new android.graphics.Canvas(frame));
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
        device.waitFor(200);
    }

    private void assertSeen(String... texts) {
        // The screen is read once for all texts, so every text must show at the same moment; a
        // failure message carries the whole screen.
        String screen = seen();
        for (String text : texts) {
            assertTrue(text + " not in:\n" + screen, screen.contains(text));
        }
    }

    /** Types into the search box and presses the keyboard's search key. */
    private void search(String words) throws Exception {
        // The field and the keyboard action both use the id name search, and 800 ms is left for
        // the list to refresh.
        device.type("search", words).key("search", "search").waitFor(800);
    }

    @Test
    public void courseTabBrowsesFoldersSortsFiltersSearchesAndPages() throws Exception {
        // The catalog's top level lists folders, each with its count of items.
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500).click("navigation_course").waitFor(800);
        assertSeen("课程", "安全生产", "3项内容", "管理技能");
        // Inside a folder, the breadcrumb joins the path with ＞, and the subfolder shows its own
        // count.
        device.click("安全生产").waitFor(800);
        assertSeen("课程＞安全生产", "消防安全", "1项内容");
        // A course kept under 管理技能 is absent here even with this folder's course scrolled into
        // view.
        scrollTo("knowledge_recycle_view", "消防器材的正确使用");
        assertFalse(seen().contains("高效沟通技巧"));
        // Back at the top level, the sort picker cb_01 is set to 最新发布, and its label takes the
        // chosen option.
        device.click("btnBack").waitFor(300).click("cb_01").click("最新发布").waitFor(800);
        assertEquals("最新发布", ((TextView) device.find("cb_01")).getText().toString());
        // In newest-first order, 安全生产法规解读 is not yet shown when 班组长管理实务 is, but does show by the
        // list's end marker, so it sorts after it.
        scrollTo("knowledge_recycle_view", "班组长管理实务");
        assertFalse(seen().contains("安全生产法规解读"));
        scrollTo("knowledge_recycle_view", "没有更多数据了");
        assertSeen("安全生产法规解读");
        // The filter picker cb_02 limits the list to 管理岗: the matching course shows, while
        // 安全生产法规解读 no longer does, down to 班组长管理实务.
        device.click("cb_02").click("管理岗").click("确定").waitFor(800);
        assertSeen("高效沟通技巧");
        scrollTo("knowledge_recycle_view", "班组长管理实务");
        assertFalse(seen().contains("安全生产法规解读"));
        // A search narrows the list to matching titles; a search with no match shows a message
        // naming the keyword.
        search("沟通");
        assertSeen("高效沟通技巧");
        assertFalse(seen().contains("班组长管理实务"));
        search("区块链");
        assertSeen("暂时没有与关键词区块链匹配的结果");
    }

    @Test
    public void knowledgeShareScreenBrowsesAndTagFilterNeedsTheTags() throws Exception {
        // The tag list is emptied in the store before logging in, so the filter picker has nothing
        // to offer and answers with a toast instead of opening.
        server.store().list("courseTags").clear();
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500);
        device.click("img", 2).waitFor(1000); // 知识分享
        assertScreen(KnowledgeShareActivity.class);
        assertSeen("知识分享", "安全生产", "管理技能");
        device.click("cb_02");
        assertToast("无法获取筛选条件");
        // A folder opened here shows its own breadcrumb; going back returns to the folder list and
        // drops the breadcrumb.
        device.click("管理技能").waitFor(800);
        assertSeen("知识分享＞管理技能", "高效沟通技巧");
        device.click("btnBack").waitFor(300);
        assertSeen("安全生产", "管理技能");
        assertFalse(seen().contains("知识分享＞"));
        search("沟通");
        // The box doesn't take the focus back once the search has run.
        assertFalse(device.find("search").hasFocus());
        // A search result opens the course page.
        device.click("高效沟通技巧").waitFor(1000);
        assertScreen(KnowledgeDetailedActivity.class);
    }

    /** From the course tab: the folder 安全生产, then the course with that name. */
    private void openCourse(String name) throws Exception {
        // Only courses in the 安全生产 folder can be reached this way; the scroll brings a course
        // below the first rows into view.
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500).click("navigation_course").waitFor(800)
                .click("安全生产").waitFor(800);
        scrollTo("knowledge_recycle_view", name);
        device.click(name).waitFor(1000);
        assertScreen(KnowledgeDetailedActivity.class);
    }

    @Test
    public void coursePageShowsItsHeaderThumbsUpAndPlaysTheFirstUnfinishedChapter() throws Exception {
        openCourse("消防器材的正确使用");
        assertSeen("消防器材的正确使用", "86", "9", "未\n完\n成", "章节", "介绍", "讨论区", "评估", "考试");
        // The store's read count is one above the 86 shown once the page has opened.
        assertEquals(87, server.store().find("courses", "pkid", 202).getIntValue("read_count"));
        // This course has no practice button, unlike 安全生产法规解读 further down.
        assertNull(device.find("goto_pratice"));
        // Two taps on the thumb leave the count at 10, one above the 9 shown at first, on screen
        // and in the store alike.
        device.click("iv_thumb").waitFor(500).click("iv_thumb").waitFor(500);
        assertSeen("10");
        assertEquals(10, server.store().find("courses", "pkid", 202).getIntValue("thumbup_count"));
        // Tapping tv_buy keeps the user on the course page.
        device.click("tv_buy");
        assertScreen(KnowledgeDetailedActivity.class);
        // The play button asks for confirmation; the player then gets the video address of the
        // course's first unfinished chapter, checked by the end of its path.
        device.click("video_play").click("确定").waitFor(500);
        assertScreen(IJKVideoPlayActivity.class);
        assertTrue(device.current().getIntent().getDataString().endsWith("/mvc/page/video/3021.mp4"));
    }

    /**
     * Scans courseRecords in order and returns the first record whose two keys both match, or
     * null. A missing key reads as 0 through getIntValue, so it never matches a positive id.
     */
    private JSONObject courseRecord(int person, int course) {
        for (Object o : server.store().list("courseRecords")) {
            JSONObject record = (JSONObject) o;
            if (record.getIntValue("pk_person") == person && record.getIntValue("pk_course") == course) {
                return record;
            }
        }
        return null;
    }

    private JSONObject episodeRecord(int episode) {
        return server.store().find("episodeRecords", "pk_episode", episode);
    }

    @Test
    public void chaptersOfEachKindReportTheirProgress() throws Exception {
        openCourse("消防器材的正确使用");
        // The chapter list scrolls on its own, inside the course page.
        scrollTo("simple_view_list", "3-消防知识问答");
        device.click("3-消防知识问答").waitFor(500);
        assertScreen(H5Activity.class);
        String page = webPage();
        assertTrue(page, page.contains("关于元旦放假安排的通知"));
        // Opening the web chapter is enough to give its episode record state 2.
        assertEquals(2, episodeRecord(2023).getIntValue("episode_state"));
        // A PDF chapter also needs the confirm dialog, and leaving the reader stores its slide
        // position.
        device.back().click("2-消火栓使用说明").click("确定").waitFor(1000);
        assertScreen(PDFReaderActivity.class);
        device.back().waitFor(500);
        assertTrue(episodeRecord(2022).containsKey("slide_position"));
        // Scrolling the chapter list back by 1000 px brings the first chapter into view again.
        device.find("simple_view_list").scrollBy(0, -1000);
        device.waitFor(200);
        device.click("1-灭火器的原理").click("确定").waitFor(500);
        assertScreen(IJKVideoPlayActivity.class);
        // Leaving the video early stores state 1 and the play position, and the course still shows
        // as unfinished.
        device.back().waitFor(500);
        assertEquals(1, episodeRecord(2021).getIntValue("episode_state"));
        assertTrue(episodeRecord(2021).containsKey("video_position"));
        assertSeen("未\n完\n成");
        // Played to its end (300 s, as the server gives its length), the chapter is learned.
        device.click("1-灭火器的原理").click("确定").waitFor(301_000);
        device.back().waitFor(500);
        assertEquals(2, episodeRecord(2021).getIntValue("episode_state"));
    }

    @Test
    public void theLastChapterFinishesTheCourseAndAnEmptySourceIsRefused() throws Exception {
        // This course lives under 管理技能, so openCourse can't reach it.
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500).click("navigation_course").waitFor(800)
                .click("管理技能").waitFor(800).click("高效沟通技巧").waitFor(1000);
        assertSeen("未\n完\n成");
        // The first chapter has no source: tapping it only shows a toast and opens nothing.
        device.click("1-沟通的基本原则");
        assertToast("数据源未准备好，试试看其他视频吧");
        // Opening and leaving the other chapter learns it, which finishes the course: the badge
        // turns to learned, and the record for person 1 and course 203 gets reg_state 2.
        device.click("2-倾听与反馈").waitFor(500).back().waitFor(300);
        assertSeen("已\n学\n习");
        assertEquals(2, courseRecord(1, 203).getIntValue("reg_state"));
        // This course's intro has no learning path.
        tab("介绍");
        assertSeen("暂无路径");
    }

    @Test
    public void introductionListsTheLecturersOrSaysThereAreNone() throws Exception {
        openCourse("安全生产法规解读");
        // A required course that is already learned shows both badges, and here the practice
        // button shows too.
        assertSeen("必\n修", "已\n学\n习");
        device.click("goto_pratice").waitFor(500);
        assertScreen(QuestionSearchActivity.class);
        assertSeen("课程练习", "安全生产法规练习", "2题");
        device.back();
        // The intro gives the description, the tags and the lecturers, and a lecturer's name opens
        // that expert's page.
        tab("介绍");
        assertSeen("解读安全生产法的主要条款与企业责任。", "安全生产\n法规", "刘工", "陈工");
        device.click("陈工").waitFor(800);
        assertScreen(ExpertPersonalActivity.class);
        // Back from the expert, then btnBack from the course page to the folder, where the other
        // course is opened.
        device.back().click("btnBack").waitFor(300);
        scrollTo("knowledge_recycle_view", "消防器材的正确使用");
        device.click("消防器材的正确使用").waitFor(1000);
        tab("介绍");
        // A course without lecturers says so.
        assertSeen("暂无讲师");
    }

    @Test
    public void assessmentExamsOpenOnceTheCourseIsLearnedWhereTheConfigAsksForIt() throws Exception {
        openCourse("安全生产法规解读");
        tab("考试");
        assertSeen("安全生产法规测验");
        device.click("安全生产法规测验").waitFor(500);
        assertScreen(H5Activitys.class);
        // The exam opens in H5Activitys, and going back lands on QuestionSearchActivity rather
        // than on the course. That screen carries pk_paper 3 and exam_status 1; a missing extra
        // would read as the default 0 and fail both checks.
        device.back();
        assertScreen(QuestionSearchActivity.class);
        assertEquals(3, device.current().getIntent().getIntExtra("pk_paper", 0));
        assertEquals(1, device.current().getIntent().getIntExtra("exam_status", 0));
        // The paper's score and question count show as texts.
        assertEquals("20分", ((TextView) device.find("tvScore")).getText().toString());
        assertEquals("2题", ((TextView) device.find("questionNum")).getText().toString());
        // Answers both questions (the choice, next, then the true-or-false one) and submits
        // through the confirm dialog; the result screen then shows the 20 points.
        device.click("goto_test").waitFor(1000);
        device.click("A. 安全帽").click("next").waitFor(800);
        device.click("正确").click("tv_submitss").click("确定").waitFor(1000);
        assertScreen(QuestionSearchActivity.class);
        assertSeen("已答题\n20分");
        // Two backs reach the folder, and in the reopened course the exam tab marks the exam as
        // answered.
        device.click("btnBack").click("btnBack").waitFor(300);
        device.click("安全生产法规解读").waitFor(1000);
        tab("考试");
        assertSeen("安全生产法规测验\n已答题");
        device.click("btnBack").waitFor(300);
        scrollTo("knowledge_recycle_view", "消防器材的正确使用");
        // On the unfinished course, the assessment is refused with a toast and the screen stays
        // the same.
        device.click("消防器材的正确使用").waitFor(1000);
        tab("考试");
        device.click("消防器材使用评估");
        assertToast("需学完所有课程方可进行评估");
        assertScreen(KnowledgeDetailedActivity.class);
    }

    @Test
    public void myCoursesListRequiredAndInProgressCoursesAndOpenThem() throws Exception {
        // The entry 我的课程 is found by its text; the link to the full list, more_content, is a
        // sibling in the same parent.
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500);
        ((View) device.find("我的课程").getParent()).findViewById(R.id.more_content).performClick();
        device.waitFor(1000);
        assertScreen(MyCourseActivity.class);
        // The required tab opens first and doesn't list the course in progress; the 在学课程 tab does,
        // and its row opens the course page, still unfinished.
        assertSeen("必修课", "在学课程", "安全生产法规解读", "班组长管理实务");
        assertFalse(seen().contains("消防器材的正确使用"));
        device.click("在学课程").waitFor(800);
        assertSeen("消防器材的正确使用");
        device.click("消防器材的正确使用").waitFor(1000);
        assertScreen(KnowledgeDetailedActivity.class);
        assertSeen("消防器材的正确使用", "未\n完\n成");
    }

    /** A finger dragging the screen up by half its height, so the course header scrolls away. */
    private void swipeUp() throws Exception {
        // Device.drag centres the motion: on a 1920 px decor, dy is -960, so the finger goes down
        // at (1920 + 960) / 2 = 1440 and lifts at 480.
        View root = device.current().getWindow().getDecorView();
        device.drag(root, 0, -root.getHeight() * 0.5f);
    }

    /** A finger tapping the rating bar at that share of its width. */
    private void rate(View bar, float share) throws Exception {
        // A 500 px bar with share 0.95 gets its touch at x = 475, half way down.
        float x = bar.getWidth() * share;
        float y = bar.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // Both events go straight to the bar, not through the window, so no view lying over it
        // takes the touch.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        device.settle(200);
    }

    @Test
    public void ratingShowsTheAverageAndTakesTheUsersStarsOnce() throws Exception {
        openCourse("消防器材的正确使用");
        // The rating tab shows each item with its average.
        tab("评估");
        assertSeen("1:内容实用", "4分");
        // The header is swiped away so that gotopost can be reached; posting before any stars are
        // set is refused.
        swipeUp();
        device.click("gotopost");
        assertToast("请先进行评分");
        View first = device.find("1:内容实用");
        // The item row is scrolled fully into view so the bar beside it can be tapped.
        first.requestRectangleOnScreen(new Rect(0, 0, first.getWidth(), first.getHeight()), true);
        device.waitFor(200);
        // layout_myevaluate is looked up in the item's parent, the row holding the user's own
        // stars; 0.95 of its width sets a score near the top.
        rate(((View) first.getParent()).findViewById(R.id.layout_myevaluate), 0.95f);
        device.click("gotopost").waitFor(800);
        assertToast("评分成功");
        View row = device.find("1:内容实用");
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        device.waitFor(200);
        // After posting, the average moves to 4.5 and the post button is gone, so the stars can be
        // given only once.
        assertSeen("4.5分");
        assertNull(device.find("gotopost"));
    }

    @Test
    public void appraisingACourseSavesEachScoreAndMarksItAppraised() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500);
        ((View) device.find("评优课程").getParent()).findViewById(R.id.more_content).performClick();
        // The course is reached through the more link beside 评优课程, by the same sibling lookup as
        // for 我的课程.
        device.waitFor(1000).click("班组长管理实务").waitFor(1000);
        assertSeen("未\n评\n优", "章节", "评优");
        tab("评优");
        assertSeen("1、教学内容");
        // A score that doesn't reach the server is told, and the slider shows the saved score again.
        stubserver.StubServer.Handler save = server.service("appraiseRecordService/addAppraiseRecord.json");
        server.service("appraiseRecordService/addAppraiseRecord.json", r -> { throw new IllegalStateException("down"); });
        View row = (View) device.find("1、教学内容").getParent();
        View bar = row.findViewById(R.id.seek_score);
        device.drag(bar, 1, bar.getHeight() / 2f, bar.getWidth() - 1, 0); // the slider from its start to its end
        // Exactly one toast reports the failed save.
        device.waitFor(1000);
        assertEquals(1, device.newToasts().size());
        // The row is found again by its text before its score is read, and the score reads 0分
        // again.
        row = (View) device.find("1、教学内容").getParent();
        assertEquals("0分", ((TextView) row.findViewById(R.id.tv_score)).getText().toString());
        // With the handler back, the same drag saves 10 for question 1 in the store.
        server.service("appraiseRecordService/addAppraiseRecord.json", save);
        bar = row.findViewById(R.id.seek_score);
        device.drag(bar, 1, bar.getHeight() / 2f, bar.getWidth() - 1, 0);
        assertEquals(10, server.store().find("appraiseRecords", "pk_appraise_question", 1).getIntValue("score"));
        // Posting marks the course appraised and sets is_complete on the record for person 1 and
        // course 204.
        device.click("tv_post").waitFor(800);
        assertSeen("已\n评\n优");
        assertTrue(courseRecord(1, 204).getBooleanValue("is_complete"));
    }

    @Test
    public void myCoursesAndCoursePagesStayAfterATurn() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500);
        ((View) device.find("我的课程").getParent()).findViewById(R.id.more_content).performClick();
        device.waitFor(1000).click("在学课程").waitFor(800);
        // Device.rotate recreates the top screen from its saved state. After the turn the required
        // courses show, so 在学课程 is tapped again to reach the course.
        device.rotate().waitFor(1000);
        assertSeen("安全生产法规解读", "班组长管理实务");
        device.click("在学课程").waitFor(800).click("消防器材的正确使用").waitFor(1000);
        assertScreen(KnowledgeDetailedActivity.class);
        tab("考试");
        tab("讨论区");
        // Rotated on the discussion tab, the recreated page still shows the title and the post,
        // and every tab, the play button included, still works.
        device.rotate().waitFor(1500);
        assertSeen("消防器材的正确使用", "灭火器要定期检查压力表。");
        tab("介绍");
        assertSeen("暂无讲师");
        tab("考试");
        device.click("消防器材使用评估");
        assertToast("需学完所有课程方可进行评估");
        tab("章节");
        device.click("video_play").click("确定").waitFor(500);
        assertScreen(IJKVideoPlayActivity.class);
    }

    /** The row of the post list that shows the text. */
    private View postRow(String text) {
        // Climbs from the view showing the text up to the RecyclerView's direct child, which is
        // its row. The text must show and sit inside a RecyclerView; otherwise find gives null, or
        // the climb passes the window root.
        View view = device.find(text);
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void discussingACoursePostsRepliesThumbsUpAndDeletes() throws Exception {
        openCourse("消防器材的正确使用");
        tab("讨论区");
        assertSeen("李四", "灭火器要定期检查压力表。");
        swipeUp();
        // The row is found afresh through postRow for each action, and the thumb raises the shown
        // count to 2.
        postRow("灭火器要定期检查压力表。").findViewById(R.id.is_thumbs_up).performClick();
        device.waitFor(500);
        assertEquals("2", ((TextView) postRow("灭火器要定期检查压力表。").findViewById(R.id.coutn_thumbs)).getText().toString());
        // The reply box opens from the post's comment button, and publishing it empty is refused
        // with a toast.
        postRow("灭火器要定期检查压力表。").findViewById(R.id.comment).performClick();
        device.waitFor(300).click("publish");
        assertToast("请输入内容");
        // A reply shows under the post once the header is swiped away.
        device.type("edit", "压力表指针要在绿区。").click("publish").waitFor(800);
        swipeUp();
        assertSeen("压力表指针要在绿区。");
        // 评论 opens a separate screen for a new post, and saving it empty is refused.
        device.click("评论").waitFor(500);
        assertScreen(KnowledgeCommentActivity.class);
        device.click("btnSave");
        assertToast("请输入评论内容");
        // Saving returns to the course page, where the new post shows with the user's name.
        device.type("knowledge_comment_content", "演练前先检查喷嘴。").click("btnSave").waitFor(1000);
        assertScreen(KnowledgeDetailedActivity.class);
        swipeUp();
        assertSeen("张三", "演练前先检查喷嘴。");
        // Deleting the user's own post asks first; after 删除, the post is gone from the screen and
        // from the store's posts.
        postRow("演练前先检查喷嘴。").findViewById(R.id.delete).performClick();
        device.waitFor(300).click("删除").waitFor(800);
        assertFalse(seen().contains("演练前先检查喷嘴。"));
        assertNull(server.store().find("posts", "content", "演练前先检查喷嘴。"));
    }

    @Test
    public void groupDiscussionAndArticlePostsTakeRepliesThumbsAndDeletes() throws Exception {
        logIn("zhangsan", "Passw0rd!2024");
        // The group discussion opens through the inherited openEntry rather than through the
        // course tab.
        openEntry("分组讨论").click("班前会怎样开才有效").waitFor(1500);
        assertScreen(GroupDiscussDetailActivity.class);
        // A thumb on this post shows 1, and a reply is published through the same reply box as on
        // a course post.
        postRow("班前会要讲清当天的危险点。").findViewById(R.id.is_thumbs_up).performClick();
        device.waitFor(500);
        assertEquals("1", ((TextView) postRow("班前会要讲清当天的危险点。").findViewById(R.id.coutn_thumbs)).getText().toString());
        postRow("班前会要讲清当天的危险点。").findViewById(R.id.comment).performClick();
        device.waitFor(300).type("edit", "还要讲清应急措施。").click("publish").waitFor(800);
        swipeUp();
        // Replies show as a name, a full-width colon, then the text. Tapping a reply offers to
        // delete it, and 删除 removes it from the screen and from postComments.
        assertSeen("张三：还要讲清应急措施。");
        device.click("张三：还要讲清应急措施。").waitFor(300).click("删除").waitFor(800);
        assertFalse(seen().contains("还要讲清应急措施。"));
        assertNull(server.store().find("postComments", "content", "还要讲清应急措施。"));

        // Two backs reach the list holding the article, and its image opens the article in
        // CommonWebViewNewActivity.
        device.back().waitFor(300).back().waitFor(500);
        postRow("新员工入职培训圆满结束").findViewById(R.id.image).performClick();
        device.settle(400);
        assertScreen(CommonWebViewNewActivity.class);
        // Each answer is typed after tapping edit and sent with answer_submit. The third answer
        // gives a third comment button, and the third in screen order, counted top to bottom, gets
        // a reply.
        device.waitFor(500).click("edit").type("answer_content", "培训内容很实用。").click("answer_submit").waitFor(1500);
        assertScreen(CommonWebViewNewActivity.class);
        assertSeen("张三", "培训内容很实用。");
        device.click("edit").type("answer_content", "讲师讲得很清楚。").click("answer_submit").waitFor(1500);
        device.click("edit").type("answer_content", "希望多安排实操。").click("answer_submit").waitFor(1500);
        device.click("comment", 3).waitFor(300).type("edit", "同意。").click("publish").waitFor(800);
        assertTrue(device.find("张三：同意。") != null);
        assertTrue(server.store().find("postComments", "content", "同意。") != null);
        // Deleting the first answer removes it from the screen and from the store's posts.
        postRow("培训内容很实用。").findViewById(R.id.delete).performClick();
        device.waitFor(300).click("删除").waitFor(800);
        assertFalse(seen().contains("培训内容很实用。"));
        assertNull(server.store().find("posts", "content", "培训内容很实用。"));
    }
}
