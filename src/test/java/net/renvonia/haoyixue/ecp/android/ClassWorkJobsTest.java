/*
 * Robolectric tests for class attendance and leave, attendance analysis, work-summary folders and
 * works, class tasks, self-reported credits and ban records. Each test logs in with `signedIn` or
 * `openWorkSummaries`, or starts an activity directly with the intent extras its caller would
 * pass. It then clicks through and asserts screens, toasts, text and the stub server's stored
 * records. Calendar helpers find the cell for a date, read its mark and tap it. `pullUp` drags a
 * list past its end to load the next page. `uploadAVideo` and `assertPlays` pick a video, wait for
 * its upload, and check that the player opens on the stored address.
 */
package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import net.renvonia.haoyixue.ecp.android.activity.StudentCalendar.StudentCalendarActivity;
import net.renvonia.haoyixue.ecp.android.activity.analysis.AnalysisActivity;
import net.renvonia.haoyixue.ecp.android.activity.attendance.AttendanceActivity;
import net.renvonia.haoyixue.ecp.android.activity.InsertResult.InsertResultDetailActivity;
import net.renvonia.haoyixue.ecp.android.activity.InsertResult.InsertResultTitleActivity;
import net.renvonia.haoyixue.ecp.android.activity.RankManage.RankManageActivity;
import net.renvonia.haoyixue.ecp.android.activity.Result.ResultActivity;
import net.renvonia.haoyixue.ecp.android.activity.Result.ResultDetailActivity;
import net.renvonia.haoyixue.ecp.android.activity.ResultDetailShow.ResultShowActivity;
import net.renvonia.haoyixue.ecp.android.activity.banrecord.BanRecordActivity;
import net.renvonia.haoyixue.ecp.android.activity.comsign.ComsignlistActivity;
import net.renvonia.haoyixue.ecp.android.activity.insertfolder.InsertFolderActivity;
import net.renvonia.haoyixue.ecp.android.activity.signinformation.SignInformationActivity;
import net.renvonia.haoyixue.ecp.android.activity.main.MainActivity;
import net.renvonia.haoyixue.ecp.android.activity.newpoint.NewpointActivity;
import net.renvonia.haoyixue.ecp.android.activity.newpoint.NewpointInsertActivity;

import org.junit.Test;
import player.IJKVideoPlayActivity;
import org.robolectric.annotation.Config;


/** Class attendance, work summaries and class tasks, self-reported credits, batch points, ban records. */
@Config(shadows = Device.TextToast.class)
public class ClassWorkJobsTest extends JobTest {

    @Test
    public void memberCalendarShowsSignInsAndTakesALeaveApplication() throws Exception {
        // Class home, a group, a member, the member's sign-in line (tv_detailreg).
        openClassHome();
        // Group, then member, then the member's sign-in line opens that member's attendance
        // calendar.
        device.click("第一组").waitFor(1000).click("张三").waitFor(1000).click("tv_detailreg").waitFor(800);
        assertScreen(StudentCalendarActivity.class);
        String text = device.screenText();
        assertTrue(text, text.contains("张三的签到情况") && text.contains("签到地点： 北京培训中心"));
        CalendarDate today = new CalendarDate();
        // Today's cell carries the "已签到" mark from the seeded sign-in.
        assertEquals("已签到", mark(day(today)));

        // A future day shows neither a sign-in status nor a button to go and sign in.
        tap(day(today.plusDays(1)));
        assertNull(device.find("tv_ifreg"));
        assertNull(device.find("tv_gotoReg"));

        // Yesterday is unsigned, and tapping it offers "去请假". Submitting sends the application and
        // shows the pending notice.
        View yesterday = day(today.plusDays(-1));
        assertEquals("未签到", mark(yesterday));
        tap(yesterday);
        device.click("去请假").waitFor(500);
        assertToast("补签提交成功，等待管理员审批");
        assertTrue(device.screenText().contains("请假中，等待管理员审批"));

        // Tapping today and then yesterday reselects yesterday, so its status reloads. It now
        // reports "审核中", and the make-up button is gone.
        tap(day(today));
        tap(day(today.plusDays(-1)));
        assertToast("审核中");
        assertTrue(device.screenText().contains("请假中，等待管理员审批"));
        assertNull(device.find("去补签"));
    }

    @Test
    public void adminPassesALeaveApplication() throws Exception {
        signedIn();
        // As the chat room's "approve sign-ins" tool (btn_gotoreg) starts it for its class.
        device.start(new Intent(context(), ComsignlistActivity.class).putExtra("pkid", 501).putExtra("pk_chatroom", 601))
                .waitFor(500);
        assertScreen(ComsignlistActivity.class);
        String text = device.screenText();
        assertTrue(text, text.contains("补签申请") && text.contains("李四") && text.contains("请假") && text.contains("待审核"));
        // Tapping a pending application asks whether to pass it. Once passed, tapping it again
        // asks nothing.
        device.click("李四");
        assertTrue(device.screenText().contains("是否通过？"));
        device.click("通过").waitFor(500);
        assertToast("操作成功");
        assertTrue(device.screenText().contains("已通过"));
        device.click("李四");
        assertTrue(!device.screenText().contains("是否通过？"));
    }

    @Test
    public void attendanceRateBySessionAndWhoSigned() throws Exception {
        signedIn();
        // As the class home's "analysis" line (tv_analynis) starts it for an admin.
        device.start(new Intent(context(), AnalysisActivity.class).putExtra("pk_chatroom", 601)
                .putExtra("pk_workshop", 501).putExtra("quanxian", 1)).waitFor(500);
        // The analysis page shows the class's overall attendance rate of 75%.
        assertTrue(device.screenText().contains("出勤率 75%"));
        device.click("tv_01").waitFor(500);
        assertScreen(AttendanceActivity.class);
        String text = device.screenText();
        assertTrue(text, text.contains("出勤率：75%") && text.contains("第一次集中培训"));
        device.click("第二次集中培训").waitFor(500);
        assertScreen(SignInformationActivity.class);
        text = device.screenText();
        // The order checks place 张三 after the "已签到" heading and 李四 after "未签到", so each member is
        // listed under their own status.
        assertTrue(text, text.contains("第二次集中培训") && text.indexOf("已签到") < text.indexOf("张三")
                && text.indexOf("张三") < text.indexOf("未签到") && text.indexOf("未签到") < text.indexOf("李四"));
    }

    @Test
    public void workSummaryFoldersShowTheirTotals() throws Exception {
        openWorkSummaries();
        String text = device.screenText();
        // The page header sums all folders (17 works, 3 votes this month), and each folder line
        // shows its own count.
        assertTrue(text, text.contains("工作总结") && text.contains("总作品数：17") && text.contains("本月投票数：3"));
        assertTrue(text, text.contains("安全生产总结") && text.contains("作品数：17") && text.contains("技能比武总结"));
        // The new-folder button appears because zhouqi manages work summaries.
        assertTrue(device.find("新建文件夹") != null);
    }

    @Test
    public void managerCreatesAFolderWithACover() throws Exception {
        openWorkSummaries();
        device.click("新建文件夹").waitFor(500);
        assertScreen(InsertFolderActivity.class);
        assertTrue(device.screenText().contains("新增目录"));
        // Finishing with an empty title is refused with a toast.
        device.click("完成");
        assertToast("标题不能为空");
        device.type("tvFolderTitle", "班组建设总结");
        RecyclerView covers = (RecyclerView) device.find("recycleViewPhotoCover");
        // Adapter position 2's image is clicked to pick that cover, and the saved folder's
        // `img_url` is then the cover-2 image.
        covers.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.image).performClick();
        device.click("完成").waitFor(500);
        assertScreen(ResultActivity.class);
        assertEquals("/mvc/page/image/cover-2.png", server.store().find("workCatalogs", "code_name", "班组建设总结").getString("img_url"));
    }

    @Test
    public void aCoverTheServerRefusesIsToldAndTheFormStays() throws Exception {
        // Keep the real cover-save handler, then swap in one that fails, so the test can restore
        // it later.
        stubserver.StubServer.Handler saveCover = server.service("json/fileService/saveFileInfoByObject.json");
        server.service("json/fileService/saveFileInfoByObject.json", r -> stubserver.StubServer.fail("封面保存失败"));
        openWorkSummaries();
        device.click("新建文件夹").waitFor(500);
        device.type("tvFolderTitle", "班组建设总结");
        RecyclerView covers = (RecyclerView) device.find("recycleViewPhotoCover");
        covers.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.image).performClick();
        device.click("完成").waitFor(500);
        assertToast("封面保存失败");
        assertScreen(InsertFolderActivity.class);
        // Tried again, the folder made the first time gets its cover; no second one is made.
        server.service("json/fileService/saveFileInfoByObject.json", saveCover);
        device.click("完成").waitFor(500);
        assertScreen(ResultActivity.class);
        assertEquals(1, server.store().list("workCatalogs").stream()
                .filter(o -> "班组建设总结".equals(((JSONObject) o).getString("code_name"))).count());
        assertEquals("/mvc/page/image/cover-2.png", server.store().find("workCatalogs", "code_name", "班组建设总结").getString("img_url"));
    }

    @Test
    public void worksOfAFolderPageToTheEndAndFilterToMine() throws Exception {
        openWorkSummaries();
        device.click("安全生产总结").waitFor(500);
        assertScreen(ResultDetailActivity.class);
        RecyclerView list = (RecyclerView) device.find("recycle_result_detail");
        // The first page holds 15 works. One pull loads the other 2 for 17, and a further pull
        // finds no more and shows the last-page toast.
        assertEquals(15, list.getAdapter().getItemCount());
        String text = device.screenText();
        assertTrue(text, text.contains("本月作品数：17") && text.contains("一季度安全检查总结") && text.contains("周七"));
        pullUp(list);
        assertEquals(17, list.getAdapter().getItemCount());
        pullUp(list);
        assertToast("已加载到最后一页");
        device.click("mine").waitFor(500);
        list = (RecyclerView) device.find("recycle_result_detail");
        // The "mine" filter keeps only zhouqi's 6 works, so 李四's name disappears.
        assertEquals(6, list.getAdapter().getItemCount());
        assertTrue(!device.screenText().contains("李四"));
    }

    @Test
    public void classTasksListAllAndMineAndTakeANewTask() throws Exception {
        signedIn();
        // The class tasks sit among the home tab's "more" entries, under class management.
        device.click("more_button_layout");
        openEntry("排班管理");
        assertScreen(RankManageActivity.class);
        device.click("tv_classtask").waitFor(500);
        assertScreen(ResultDetailActivity.class);
        assertTrue(device.screenText(), device.screenText().contains("班级任务：安全规程学习心得") && device.screenText().contains("李四"));
        // All tasks fit on one page, so the first pull already shows the last-page toast.
        pullUp((RecyclerView) device.find("recycle_result_detail"));
        assertToast("已加载到最后一页");
        device.click("mine").waitFor(500);
        // The user has no task yet, so the "mine" list is empty before the new one is made.
        assertEquals(0, ((RecyclerView) device.find("recycle_result_detail")).getAdapter().getItemCount());
        device.click("complete").waitFor(300);
        assertScreen(InsertResultTitleActivity.class);
        device.type("ed_titles", "班级任务：消防演练总结").click("完成").waitFor(500);
        assertScreen(InsertResultDetailActivity.class);
        device.click("complete").back().waitFor(500);
        assertScreen(ResultDetailActivity.class);
        String text = device.screenText();
        assertTrue(text, text.contains("班级任务：消防演练总结") && !text.contains("班级任务：安全规程学习心得"));
        // The new task is stored with `pk_object` 501, tying it to the class.
        assertEquals(501, server.store().find("works", "title", "班级任务：消防演练总结").getIntValue("pk_object"));
    }

    @Test
    public void authorAddsAWorkWithATitleAndCover() throws Exception {
        openWorkSummaries();
        device.click("安全生产总结").waitFor(500).click("编辑").click("添加作品");
        assertScreen(InsertResultTitleActivity.class);
        device.click("完成");
        // An empty work title is refused with a toast.
        assertToast("标题不可为空");
        device.type("ed_titles", "安全月巡查记录").click("完成").waitFor(500);
        assertScreen(InsertResultDetailActivity.class);
        assertTrue(device.screenText().contains("安全月巡查记录"));
        // Deleting content before any video is uploaded only shows a toast.
        device.click("detele_content");
        assertToast("暂无视频内容");
        uploadAVideo();
        device.click("complete").back().waitFor(500);
        assertScreen(ResultDetailActivity.class);
        assertTrue(device.screenText().contains("安全月巡查记录"));
        JSONObject work = server.store().find("works", "title", "安全月巡查记录");
        // The stored work gets the cover-1 image and `content_format` 1, and its `url` is the
        // uploaded .mp4.
        assertEquals("/mvc/page/image/cover-1.png", work.getString("img_url"));
        assertEquals(1, work.getIntValue("content_format"));
        device.click("安全月巡查记录").waitFor(500);
        assertScreen(ResultShowActivity.class);
        assertPlays(work.getString("url"));
        assertTrue(work.getString("url").endsWith(".mp4"));

        // Edited from the work's page: the content cleared and a new video in its place.
        String first = work.getString("url");
        device.click("edit").click("编辑").waitFor(500);
        // Clearing the content asks for confirmation before deleting.
        device.click("detele_content").click("确定").waitFor(500);
        assertToast("删除成功");
        uploadAVideo();
        device.back().waitFor(500);
        assertScreen(ResultShowActivity.class);
        assertTrue(!first.equals(work.getString("url")));
        assertPlays(work.getString("url"));
    }

    /** Picks the album's video for the content and waits for its upload. */
    private void uploadAVideo() throws Exception {
        device.click("album").waitFor(500);
        pickFromAlbum(true);
        java.util.List<String> toasts = new java.util.ArrayList<>();
        // Poll up to 10 times, 300 ms apart, stopping as soon as the upload toast is seen. All
        // toasts collected are kept for the failure message.
        for (int i = 0; i < 10 && !toasts.contains("上传成功"); i++) {
            device.waitFor(300);
            toasts.addAll(device.newToasts());
        }
        assertTrue("toasts: " + toasts, toasts.contains("上传成功"));
    }

    /** The work's page opens the player on that address (past the mobile-data prompt), which plays it to its end. */
    private void assertPlays(String url) throws Exception {
        device.click("video_play").waitFor(500);
        // A mobile-data prompt with "确定" may come first, and it is accepted only when shown.
        if (device.find("确定") != null) {
            device.click("确定").waitFor(500);
        }
        assertScreen(IJKVideoPlayActivity.class);
        // The player's intent data must be exactly the work's stored `url`.
        assertEquals(url, device.current().getIntent().getDataString());
        assertPlaysToItsEnd("00:06", 6000);
    }

    @Test
    public void authorViewsLikesCommentsAndDeletesAWork() throws Exception {
        openWorkSummaries();
        device.click("安全生产总结").waitFor(500).click("一季度安全检查总结").waitFor(500);
        assertScreen(ResultShowActivity.class);
        String text = device.screenText();
        assertTrue(text, text.contains("tv_showtitle: 一季度安全检查总结") && text.contains("周七")
                && text.contains("tv_thumb_count: 1") && text.contains("总结很全面，值得学习"));
        device.click("img_thumpups").waitFor(300);
        // Tapping like raises the count from 1 to 2.
        assertEquals("2", ((TextView) device.find("tv_thumb_count")).getText().toString());
        // An empty comment is refused with a toast, while a non-empty one appears in the list.
        send("");
        assertToast("消息为空");
        send("按季度复盘，很实用");
        assertTrue(device.screenText().contains("按季度复盘，很实用"));
        // The edit menu's delete needs a confirmation, then returns to the folder's list without
        // the work.
        device.click("edit").click("删除").click("确认").waitFor(500);
        assertToast("删除成功");
        assertScreen(ResultDetailActivity.class);
        assertTrue(!device.screenText().contains("一季度安全检查总结"));
    }

    /** Types the comment and presses the keyboard's send key. */
    private void send(String comment) throws Exception {
        device.type("ed_postmessage", comment);
        // The keyboard's send action on the comment field posts the comment, instead of a send
        // button.
        device.key("ed_postmessage", "send");
        device.waitFor(500);
    }

    @Test
    public void memberReportsACreditScoreAndSubmitsIt() throws Exception {
        signedIn();
        device.click("more_button_layout");
        openEntry("学分登记");
        assertScreen(NewpointActivity.class);
        String text = device.screenText();
        // The list shows the accumulated 8 points and an existing paper entry that passed first
        // review.
        assertTrue(text, text.contains("累计积分：8分") && text.contains("学术成果-发表论文") && text.contains("初审通过"));
        device.click("添加").waitFor(500);
        assertScreen(NewpointInsertActivity.class);
        // Saving before choosing a credit item is refused with a toast.
        device.click("保存");
        assertToast("请选择积分项目");
        // With "专利" chosen, the value list has no "核心期刊". The test backs out, reopens the item
        // picker (now labelled with the chosen item) and switches to "发表论文".
        device.click("选择积分项目").waitFor(500).click("专利").waitFor(300);
        device.click("选择积分项目值").waitFor(500);
        assertTrue(device.screenText(), !device.screenText().contains("核心期刊"));
        device.back().click("学术成果-专利").waitFor(500).click("发表论文").waitFor(300);
        // Submitting without a value is refused, and submitting an unsaved entry asks to save
        // first.
        device.click("提交审核");
        assertToast("请选择积分项目值");
        device.click("选择积分项目值").waitFor(500).click("核心期刊").waitFor(300);
        device.click("提交审核");
        assertToast("请先保存");
        // One attachment comes from the album and one from the camera, each with its own
        // description typed into the dialog.
        device.click("album").waitFor(500);
        pickFromAlbum(false);
        device.waitFor(300).type("ed_workname", "论文首页").click("确认").waitFor(300);
        device.click("take_photo").waitFor(500).type("ed_workname", "授课现场照片").click("确认").waitFor(300);
        device.click("保存").waitFor(1500);
        assertToast("保存成功");
        // Reopened from the list, the entry shows both its attachments with their descriptions.
        device.back().waitFor(1000).click("核心期刊  自评5分").waitFor(1500);
        assertScreen(NewpointInsertActivity.class);
        RecyclerView photos = (RecyclerView) device.find("recycler_works");
        assertEquals(2, photos.getAdapter().getItemCount());
        text = device.screenText();
        assertTrue(text, text.contains("论文首页") && text.contains("授课现场照片"));
        // After submitting, the entry shows "初审中", while the total stays at 8 points until it is
        // approved.
        device.click("提交审核").waitFor(800);
        assertToast("提交审核成功");
        assertScreen(NewpointActivity.class);
        text = device.screenText();
        assertTrue(text, text.contains("核心期刊  自评5分") && text.contains("初审中") && text.contains("累计积分：8分"));
    }

    @Test
    public void myBanRecordsFromTheSettingsTab() throws Exception {
        signedIn();
        device.click("navigation_setting").click("relative_banrecord").waitFor(500);
        assertScreen(BanRecordActivity.class);
        String text = device.screenText();
        // Lifting the ban is listed before the ban itself.
        assertTrue(text, text.contains("张三（zhangsan）") && text.indexOf("解除禁止") < text.indexOf("禁止操作"));
        // With the user's sessions ended on the server, refreshing fails with the server-problem
        // toast.
        server.store().signOutAll(server.store().user("zhangsan"));
        device.click("tv_refresh").waitFor(500);
        assertToast("服务器出现点小问题");
    }

    /** From the home tab's "more" entries, the work-summary module. */
    private void openWorkSummaries() throws Exception {
        signedIn("zhouqi", "zhouqi123");
        device.click("more_button_layout");
        openEntry("工作总结");
        assertScreen(ResultActivity.class);
    }

    /** Logged in from the launcher (a class member; zhouqi: work-summary admin and author), on the main screen. */
    private void signedIn() throws Exception {
        // zhangsan is the class member used by most tests.
        signedIn("zhangsan", "Passw0rd!2024");
    }

    private void signedIn(String user, String password) throws Exception {
        logIn(user, password).waitFor(1500);
        assertScreen(MainActivity.class);
    }

    // ---- the calendar as a finger uses it ----

    /** The shown cell of that day, paging the calendar back a month when the day is not on it. */
    private View day(CalendarDate date) throws Exception {
        // Two passes: first the month on screen, then after one drag the month before. For
        // example, on the 1st, yesterday is found only on the second pass, and any day earlier
        // than that fails.
        for (int tries = 0; tries < 2; tries++) {
            MonthPager pager = (MonthPager) device.find("month_pager");
            for (int i = 0; i < pager.getChildCount(); i++) {
                Calendar page = (Calendar) pager.getChildAt(i);
                // The pager also keeps pages that are off screen, and these are skipped.
                if (!page.getGlobalVisibleRect(new Rect())) {
                    continue;
                }
                for (int r = 0; r < Calendar.ROWS; r++) {
                    for (int c = 0; c < Calendar.COLUMNS; c++) {
                        View cell = ((ViewGroup) page.getChildAt(r)).getChildAt(c);
                        // The cell must match the date and be on screen, so the date is taken from
                        // the visible page.
                        if (date.equals(page.getDate(r, c)) && cell.getGlobalVisibleRect(new Rect())) {
                            return cell;
                        }
                    }
                }
            }
            device.drag(pager, pager.getWidth() * 0.8f, 0); // left to right: the month before
        }
        // Neither pass found the date on a visible page.
        throw new AssertionError("day not shown: " + date);
    }

    private void tap(View cell) throws Exception {
        cell.performClick();
        // The wait lets the day's status view update after the click.
        device.waitFor(500);
    }

    private static String mark(View cell) {
        TextView mark = cell.findViewById(R.id.tv_unreg);
        // A hidden mark reads as "", so unmarked days compare equal to the empty string.
        return mark.getVisibility() == View.VISIBLE ? mark.getText().toString() : "";
    }

    /** Finger drags up the list until it shows its end, then once more: the load-more pull. */
    private void pullUp(RecyclerView list) throws Exception {
        // Drag up by 60% of the list's height while it can still scroll, at most 20 times, to
        // reach its end.
        for (int i = 0; i < 20 && list.canScrollVertically(1); i++) {
            device.drag(list, 0, -list.getHeight() * 0.6f);
        }
        // One more drag at the end is the pull that triggers loading the next page or the
        // last-page toast.
        device.drag(list, 0, -list.getHeight() * 0.6f);
        device.waitFor(500);
    }

}
