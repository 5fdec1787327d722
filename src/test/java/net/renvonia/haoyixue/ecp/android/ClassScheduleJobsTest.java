/*
 * Robolectric tests that drive the app through `device` clicks and typing, then check the current
 * screen class, toasts, screen text and the stub server's `store()` records. `openSchedule` and
 * `openChat` log in and reach the class's schedule or chat room, and most tests start from one of
 * them. Some tests change server state mid-run, such as signing the user out or checking stored
 * records, to reach failure paths. The sign-in test must reset the static position helper and
 * enable GPS before it opens the chat, so the app starts position updates on a clean helper.
 */
package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.renvonia.haoyixue.ecp.android.activity.Chat.ChatActivity;
import net.renvonia.haoyixue.ecp.android.activity.maplocations.MaplocationsActivity;
import net.renvonia.haoyixue.ecp.android.activity.postsurvey.PostsurveyActivity;
import net.renvonia.haoyixue.ecp.android.utils.LocationUtils;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import net.renvonia.haoyixue.ecp.android.activity.H5Activitys;
import net.renvonia.haoyixue.ecp.android.activity.PhotoLargeActivity;
import net.renvonia.haoyixue.ecp.android.activity.QuestionSearch.QuestionSearchActivity;
import net.renvonia.haoyixue.ecp.android.activity.RankManage.RankManageActivity;
import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeDetailedActivity;
import net.renvonia.haoyixue.ecp.android.activity.main.MainActivity;
import net.renvonia.haoyixue.ecp.android.activity.trainInformation.TraindateInforActivity;
import net.renvonia.haoyixue.ecp.android.activity.traindate.TraindateActivity;

import org.junit.Test;
import player.IJKVideoPlaysActivity;
import org.robolectric.annotation.Config;

/** A class's training schedule and its items, posting a survey into the chat, signing in at a place. */
@Config(shadows = Device.TextToast.class)
public class ClassScheduleJobsTest extends JobTest {

    /** From the launcher to the class's training schedule by the home tab's class-management entry (a class admin). */
    private void openSchedule() throws Exception {
        // The 1500 ms wait gives the main screen time to load after login before it is asserted.
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500);
        assertScreen(MainActivity.class);
        openEntry("排班管理");
        assertScreen(RankManageActivity.class);
        device.click("tv_traindate").waitFor(500);
        assertScreen(TraindateActivity.class);
    }

    /** Taps the "编辑" of the member's row in the practical work's grades. */
    private void editGrade(String member) throws Exception {
        // The member's name is only a text view inside the row, so climb its parents to the row
        // container (id `layout`). This makes `tv_action` resolve to that member's edit button and
        // not to another row's.
        View row = device.find(member);
        while (row.getId() != R.id.layout) {
            row = (View) row.getParent();
        }
        View edit = row.findViewById(R.id.tv_action);
        // Scroll the button into view, then assert it is actually on screen, so a hidden button
        // fails the test instead of taking a click no user could make.
        edit.requestRectangleOnScreen(new Rect(0, 0, edit.getWidth(), edit.getHeight()), true);
        assertTrue(edit.getGlobalVisibleRect(new Rect()));
        edit.performClick();
        // The short settle lets the grade dialog open before the caller types into it.
        device.settle(300);
    }

    @Test
    public void scheduleListsTheModulesOfTheClassWithTheirItems() throws Exception {
        openSchedule();
        String text = device.screenText();
        // Each pair of `indexOf` comparisons checks that a module's title comes before its item in
        // the list, as well as checking each offline or live type label.
        assertTrue(text, text.indexOf("安全生产基础") < text.indexOf("现场安全管理面授") && text.contains("线下培训班")
                && text.indexOf("实操与直播") < text.indexOf("灭火器实操考核") && text.contains("在线直播"));
        device.back();
        // Ending every session of zhangsan on the server makes the next schedule load fail, so the
        // screen must show the load-failure toast.
        server.store().signOutAll(server.store().user("zhangsan"));
        device.click("tv_traindate").waitFor(500);
        assertToast("获取数据失败");
    }

    @Test
    public void scheduleItemsOpenTheirCourseExamLiveAndFiles() throws Exception {
        openSchedule();
        device.click("安全生产法规解读").waitFor(500);
        assertScreen(TraindateInforActivity.class);
        device.click("tv_workname").waitFor(500);
        assertScreen(KnowledgeDetailedActivity.class);
        // Two backs return to the schedule. The exam item's `tv_workname` opens the web page, and
        // going back from it lands on `QuestionSearchActivity` beneath it.
        device.back().back().click("安全生产知识考试").waitFor(500).click("tv_workname").waitFor(500);
        assertScreen(H5Activitys.class);
        device.back();
        assertScreen(QuestionSearchActivity.class);
        device.back().back().click("现场安全管理面授").waitFor(500);
        String text = device.screenText();
        // A face-to-face item's page shows its place, its note and its module name, and its
        // attachment opens the large photo view.
        assertTrue(text, text.contains("北京培训中心") && text.contains("携带笔记本") && text.contains("安全生产基础"));
        device.click("现场布置图.png").waitFor(500);
        assertScreen(PhotoLargeActivity.class);
        device.back().back().click("设备检修技术交流").waitFor(500).click("tv_workname").waitFor(500);
        // The live item asks for a password. 1234 is rejected with a toast, and a second try with
        // 8888 opens the player.
        device.type("ed_live_password", "1234").click("确定");
        assertToast("密码错误");
        device.click("tv_workname").waitFor(500).type("ed_live_password", "8888").click("确定").waitFor(500);
        assertScreen(IJKVideoPlaysActivity.class);
    }

    @Test
    public void adminGradesAMembersPracticalWork() throws Exception {
        openSchedule();
        device.click("灭火器实操考核").waitFor(500);
        assertTrue(device.screenText(), device.screenText().contains("李四"));
        editGrade("李四");
        // Deleting before any grade exists fails with a toast, so the first delete exercises the
        // failure path.
        device.click("删除").waitFor(500);
        assertToast("删除数据失败");
        editGrade("李四");
        device.type("ed_score", "85").type("ed_apprise", "操作规范").click("保存").waitFor(500);
        assertToast("保存成功");
        assertTrue(device.screenText(), device.screenText().contains("成绩：85") && device.screenText().contains("操作规范"));
        editGrade("李四");
        // Saving an existing grade reports "更改成功" instead of "保存成功", and the first stored record
        // now holds 90.
        device.type("ed_score", "90").click("保存").waitFor(500);
        assertToast("更改成功");
        assertEquals(90, ((com.alibaba.fastjson.JSONObject) server.store().list("actualOperations").get(0)).getIntValue("score"));
        editGrade("李四");
        // After the delete, the server list is empty and the comment text is gone from the screen.
        device.click("删除").waitFor(500);
        assertToast("删除成功");
        assertTrue(server.store().list("actualOperations").isEmpty());
        assertTrue(!device.screenText().contains("操作规范"));
    }

    @Test
    public void aScoreThatIsNoNumberLeavesTheGradeDialogOpen() throws Exception {
        openSchedule();
        device.click("灭火器实操考核").waitFor(500);
        editGrade("李四");
        // "." cannot be read as a number, so the save does nothing: the dialog's field stays, no
        // record is stored, and a valid score then saves normally.
        device.type("ed_score", ".").click("保存").waitFor(500);
        assertScreen(TraindateInforActivity.class);
        assertTrue(device.find("ed_score") != null);
        assertTrue(server.store().list("actualOperations").isEmpty());
        device.type("ed_score", "85").click("保存").waitFor(500);
        assertToast("保存成功");
    }

    /** From the launcher to the chat room of the class on the home tab's class list. */
    private void openChat() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500);
        // The "more" button is found as a sibling of the "工作室" label, then scrolled onscreen and
        // clicked to list the classes.
        View more = ((ViewGroup) device.find("工作室").getParent()).findViewById(R.id.more_content);
        more.requestRectangleOnScreen(new Rect(0, 0, more.getWidth(), more.getHeight()), true);
        more.performClick();
        device.waitFor(1000).click("安全管理工作室").waitFor(1000);
        assertScreen(ChatActivity.class);
    }

    @Test
    public void adminPostsASurveyArrangementIntoTheChat() throws Exception {
        openChat();
        device.click("btn_tools").waitFor(300).click("btn_survey").waitFor(500);
        assertScreen(PostsurveyActivity.class);
        String text = device.screenText();
        // The survey picker lists surveys and the mock exam but not the knowledge exam.
        assertTrue(text, text.contains("培训满意度调查") && text.contains("岗位技能模拟考试") && !text.contains("安全生产知识考试"));
        device.click("培训满意度调查").waitFor(1500);
        assertScreen(ChatActivity.class);
        // Picking the survey stores arrangement 305 for workshop 501 and a chat message whose
        // `refid` points at it and whose content is the survey's title.
        JSONObject arrange = (JSONObject) server.store().list("workshopArranges").get(0);
        assertEquals(305, arrange.getIntValue("pk_arrange"));
        assertEquals(501, arrange.getIntValue("pk_workshop"));
        assertEquals("培训满意度调查", server.store().find("chatMessages", "refid", 305).getString("str_content"));
    }

    /** The device reports a new position fix, some seconds after the last (the app asks for one each 2 s at most). */
    private void moveTo(double latitude, double longitude, String street) throws Exception {
        // 2100 ms is just over the 2 s request interval, so the next fix is not dropped as too
        // soon.
        device.waitFor(2100);
        device.gps(latitude, longitude, "中国北京市北京市东城区" + street).waitFor(300);
    }

    @Test
    @Config(shadows = {Device.TextToast.class, Device.Places.class})
    public void adminSignsInAndOutOfTheClassAtItsPlace() throws Exception {
        // A fresh device: no position helper left from an earlier app start.
        ReflectionHelpers.setStaticField(LocationUtils.class, "instance", null);
        // The shadowed location manager reports GPS as enabled, so the app asks for position
        // updates instead of treating location as off.
        shadowOf(context().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        openChat();
        // Signing out before any sign-in is refused with a toast.
        device.click("btn_tools").waitFor(300).click("btn_unreg");
        assertToast("您尚未签到");
        device.click("btn_reg").waitFor(500);
        assertScreen(MaplocationsActivity.class);
        assertTrue(device.screenText(), device.screenText().contains("header_title: 签到"));
        // 39.95, 116.45 lies outside the training centre's range, so exactly one toast must
        // appear, and it starts with the out-of-range text naming the centre.
        moveTo(39.95, 116.45, "朝阳公园");
        assertTrue(device.screenText(), device.screenText().contains("中国北京市北京市东城区朝阳公园"));
        device.click("tv_signin").waitFor(500);
        List<String> toasts = device.newToasts();
        assertTrue(toasts.toString(), toasts.size() == 1 && toasts.get(0).startsWith("您不在签到范围内（距北京培训中心"));
        // 39.9090, 116.3970 is within range, so signing in succeeds and the button turns to "已签到".
        moveTo(39.9090, 116.3970, "前门东大街");
        device.click("tv_signin").waitFor(500);
        assertToast("签到成功");
        assertEquals("已签到", ((TextView) device.find("tv_signin")).getText().toString());
        device.click("btnBack").waitFor(300);
        assertScreen(ChatActivity.class);
        // Once signed in, the chat room's unsigned tag is gone.
        assertTrue(device.find("tag_unreg") == null);
        device.click("btn_tools").waitFor(300).click("btn_unreg").waitFor(500);
        assertTrue(device.screenText(), device.screenText().contains("header_title: 签退"));
        moveTo(39.9088, 116.3976, "前门东大街");
        device.click("tv_signin").waitFor(500);
        assertToast("签退成功");
        // The third `workshopSignIns` record is the sign-out, stored with the address text from
        // the last fix.
        assertEquals("中国北京市北京市东城区前门东大街", server.store().list("workshopSignIns").getJSONObject(2).getString("pos_name"));
        // Back on the home tab, reopening the class list checks that neither the list nor the chat
        // room still shows "未签到".
        device.click("btnBack").waitFor(300).back().waitFor(300).back().waitFor(300);
        ((ViewGroup) device.find("工作室").getParent()).findViewById(R.id.more_content).performClick();
        device.waitFor(1000);
        assertTrue(device.screenText(), !device.screenText().contains("未签到"));
        device.click("安全管理工作室").waitFor(1000);
        assertTrue(device.screenText(), !device.screenText().contains("未签到"));
    }
}
