/*
 * Exercises the class features through the UI with the inherited login, navigation and store
 * helpers. It covers the class list and chat room, and the class home as seen by a manager and by
 * someone outside the class. It also covers group and member editing, and point entries for
 * members, groups and batches. awaitCount and awaitToast retry in 300 ms steps so slow loads still
 * pass, while count and text read a list's size or a label by id. pointsOf filters the store's
 * point records so a test can check what a save wrote.
 */
package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import net.renvonia.haoyixue.ecp.android.activity.Chat.ChatActivity;
import net.renvonia.haoyixue.ecp.android.activity.NoticeList.NoticeActivity;
import net.renvonia.haoyixue.ecp.android.activity.maplocations.MaplocationsActivity;
import net.renvonia.haoyixue.ecp.android.activity.postsurvey.PostsurveyActivity;
import net.renvonia.haoyixue.ecp.android.utils.photo.AlbumActivity;
import net.renvonia.haoyixue.ecp.android.activity.Group.GroupActivity;
import net.renvonia.haoyixue.ecp.android.activity.InsterGroup.InsertGroupTitleActivity;
import net.renvonia.haoyixue.ecp.android.activity.insertscoreuser.ChooseUserScoreActivity;
import net.renvonia.haoyixue.ecp.android.activity.insertscoreuser.InsterScoreActivity;
import net.renvonia.haoyixue.ecp.android.activity.InsertGroupPoint.InsertGroupPointActivity;
import net.renvonia.haoyixue.ecp.android.activity.InsterUser.InsterUserActivity;
import net.renvonia.haoyixue.ecp.android.activity.InserUserPoint.InsterUserPointActivity;
import net.renvonia.haoyixue.ecp.android.activity.ChooseUser.ChooseUserActivity;
import net.renvonia.haoyixue.ecp.android.activity.InsterGroup.UpdateGroupTitleActivity;
import net.renvonia.haoyixue.ecp.android.activity.InsertStudent.InsertStudentAllActivity;
import net.renvonia.haoyixue.ecp.android.activity.InsertStudent.InsertStudentGroupActivity;
import net.renvonia.haoyixue.ecp.android.activity.StudengDetail.StudengDetailActivity;
import net.renvonia.haoyixue.ecp.android.activity.StudengDetail.StudentUpdateActivity;
import net.renvonia.haoyixue.ecp.android.activity.RankManage.RankManageActivity;
import net.renvonia.haoyixue.ecp.android.activity.ranklist.RankListActivity;
import net.renvonia.haoyixue.ecp.android.activity.traindate.TraindateActivity;
import net.renvonia.haoyixue.ecp.android.activity.updateclassname.UpdateClassTitleActivity;
import net.renvonia.haoyixue.ecp.android.activity.updateclassname.UpdateclassNameActivity;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;



/** Classes, the class chat room, class home, groups, members and points; batch points. */
@Config(shadows = Device.TextToast.class)
public class ClassJobsTest extends JobTest {

    /** From the launcher to the chat room of the class on the home tab's class list. */
    private void openChat() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500);
        // The index picks one of several views with this id; the inline note names the entry it
        // lands on.
        device.click("more_content", 9); // 工作室
        device.waitFor(1000).click("安全管理工作室").waitFor(1000);
        assertScreen(ChatActivity.class);
        // The first page may arrive late on a busy machine; its smooth scroll to the newest runs on
        // the clock, and where it stops short the user scrolls down to the newest.
        for (int i = 0; i < 15 && !device.screenText().contains("本周五下午集中学习"); i++) {
            // Fifteen checks 200 ms apart give the first page up to about 3 s to arrive.
            device.waitFor(200);
        }
        for (int i = 0; i < 3 && !device.screenText().contains("本周五下午集中学习"); i++) {
            // A negative vertical drag moves the finger up, which scrolls toward the newest
            // message.
            device.drag("recylerChat", 0, -800);
        }
        // A short settle lets the last scroll finish before the caller counts rows.
        device.waitFor(300);
    }

    /** Waits (a short step at a time, up to about 6 s) until the list holds that many rows. */
    private void awaitCount(String idName, int rows) throws Exception {
        // Twenty steps of 300 ms bound the wait at about 6 s, and the loop stops as soon as the
        // count is reached. The assertion after it also fails when there are too many rows.
        for (int i = 0; i < 20 && count(idName) < rows; i++) {
            device.waitFor(300);
        }
        assertEquals(rows, count(idName));
    }

    /** Waits (a short step at a time) for a toast with that text. */
    private void awaitToast(String expected) throws Exception {
        // Toasts are gathered across every step, so one shown during an earlier wait still counts.
        java.util.List<String> seen = new java.util.ArrayList<>();
        for (int i = 0; i < 20 && !seen.contains(expected); i++) {
            device.waitFor(300);
            seen.addAll(device.newToasts());
        }
        assertTrue("toasts: " + seen, seen.contains(expected));
    }

    private int count(String idName) {
        // Counts the adapter's items, not only the rows on screen.
        return ((RecyclerView) device.find(idName)).getAdapter().getItemCount();
    }

    private String text(String idName) {
        return ((TextView) device.find(idName)).getText().toString();
    }

    @Test
    public void allClassesPageToTheEndAndAMemberRowOpensItsChatRoom() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500);
        device.click("more_content", 9); // 工作室
        device.waitFor(1000);
        assertScreen(RankListActivity.class);
        assertEquals("工作室", text("title"));
        String list = device.screenText();
        assertTrue(list, list.contains("安全管理工作室") && list.contains("未签到") && list.contains("1条通知未读"));
        // Two upward drags reach the end of the list, where loading the next page shows the
        // last-page toast.
        device.drag("recycler_rank", 0, -600);
        device.drag("recycler_rank", 0, -600);
        assertToast("已加载到最后一页");
        // Tapping this class row keeps the list screen open, unlike the row tapped next.
        device.click("班组长培训班");
        assertScreen(RankListActivity.class);
        // A downward drag scrolls back to the top row.
        device.drag("recycler_rank", 0, 600);
        device.click("安全管理工作室").waitFor(1000);
        assertScreen(ChatActivity.class);
        assertEquals("安全管理工作室", text("title"));
    }

    @Test
    public void chatRoomListsPollsPullsOlderAndSendsTextEmojiImageAndSurvey() throws Exception {
        openChat();
        // The first page holds 10 messages. Downward drags pull older ones, with at most three
        // tries, until 12 are listed.
        assertEquals(10, count("recylerChat"));
        String room = device.screenText();
        assertTrue(room, room.contains("本周五下午集中学习") && room.contains("周五集中学习") && room.contains("未签到"));
        for (int i = 0; i < 3 && count("recylerChat") < 12; i++) {
            device.drag("recylerChat", 0, 800);
        }
        assertEquals(12, count("recylerChat"));

        // The send key on an empty field is refused with a toast.
        device.key("ed_message", "send");
        assertToast("消息为空");
        device.type("ed_message", "明天见");
        device.key("ed_message", "send");
        // A reply from author 2 is written straight into the store with a slightly later time, so
        // it can only arrive through polling. The 12 listed messages, plus the sent 明天见, plus this
        // reply make 14.
        JSONObject other = new JSONObject();
        other.put("pkid", 1599);
        other.put("pk_chatroom", 601);
        other.put("pk_author", 2);
        other.put("message_type", 0);
        other.put("str_content", "收到");
        other.put("createon", System.currentTimeMillis() + 5);
        server.store().list("chatMessages").add(other);
        awaitCount("recylerChat", 14);

        device.click("btn_moji").waitFor(300);
        // Tapping an emoji puts its code text into the field. Sending it adds the 15th row and a
        // stored message with that text.
        device.click("[大笑]");
        assertEquals("[大笑]", text("ed_message"));
        device.click("faces_send");
        awaitCount("recylerChat", 15);
        assertTrue(server.store().find("chatMessages", "str_content", "[大笑]") != null);

        device.click("btn_tools").waitFor(300).click("btn_pic").waitFor(500);
        assertScreen(AlbumActivity.class);
        // A picture from the album is sent and confirmed by a toast, making 16. The second pick,
        // with true, adds the video that makes 17, without any toast.
        pickFromAlbum(false);
        awaitToast("发送图片成功");
        awaitCount("recylerChat", 16);
        device.click("btn_tools").waitFor(300).click("btn_pic").waitFor(500);
        pickFromAlbum(true);
        awaitCount("recylerChat", 17);
        assertScreen(ChatActivity.class);
        assertTrue(device.newToasts().isEmpty());
        // Tapped, the video plays with its length, which the store reads from the file it keeps.
        device.click("btn_tools").waitFor(300).drag("recylerChat", 0, -3000);
        device.click("video_play").click("确定").waitFor(500);
        assertPlaysToItsEnd("00:06", 6000);
        assertScreen(ChatActivity.class);

        // Posting the survey returns to the room, adds the 18th row and stores an arrangement for
        // workshop 501.
        device.click("btn_tools").waitFor(300).click("btn_survey").waitFor(1000);
        assertScreen(PostsurveyActivity.class);
        device.click("培训满意度调查");
        assertScreen(ChatActivity.class);
        awaitCount("recylerChat", 18);
        device.drag("recylerChat", 0, -3000);
        assertTrue(device.screenText(), device.screenText().contains("培训满意度调查"));
        assertEquals(501, ((JSONObject) server.store().list("workshopArranges").get(0)).getIntValue("pk_workshop"));

        // Before sign-in, the unsigned button toasts. The sign-in button opens the map screen, and
        // the notice link opens the notice list.
        device.click("btn_tools").waitFor(300).click("btn_unreg");
        assertToast("您尚未签到");
        device.click("btn_reg").waitFor(500);
        assertScreen(MaplocationsActivity.class);
        device.back().waitFor(300).click("notice_read").waitFor(500);
        assertScreen(NoticeActivity.class);
    }

    /** Drawn text sizes, as on a device: the home's group list is laid out within its scrolling screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void classHomeForAManagerThenForANonMemberAfterSwitchingClass() throws Exception {
        openClassHome();
        String home = device.screenText();
        // As manager of the first class, the user sees both members, both groups, and the controls
        // to create a group and add points.
        assertTrue(home, home.contains("安全管理工作室") && home.contains("共2人") && home.contains("张三")
                && home.contains("班主任") && home.contains("李四") && home.contains("第一组") && home.contains("第二组")
                && home.contains("新建小组") && home.contains("添加积分"));
        // A group row opens that group's screen.
        device.click("第二组").waitFor(1000);
        assertScreen(GroupActivity.class);
        device.back().waitFor(500);

        device.click("grouptitles").waitFor(1000);
        assertScreen(UpdateclassNameActivity.class);
        // Picking the other class and going back switches the home to it and stores class id 502
        // in shared preferences. The manager controls are absent there.
        device.click("班组长培训班").click("btnBack").waitFor(1000);
        assertScreen(RankManageActivity.class);
        assertEquals("班组长培训班", text("grouptitles"));
        assertEquals(502, SharedPreferencesUtil.getClassid(context()));
        home = device.screenText();
        assertTrue(home, !home.contains("新建小组") && !home.contains("添加积分"));
        // Renaming is refused with a permission toast in a class the user does not manage.
        device.click("grouptitles").waitFor(500).click("class_name");
        assertToast("您没有该权限");
        device.back().waitFor(1000);

        // The back button leaves the home, and the indexed img view named in the note reopens it
        // for the newly chosen class. That home lists 王五 and not 张三.
        device.click("btn_back").click("img", 22); // 排班管理
        device.waitFor(1000);
        home = device.screenText();
        assertTrue(home, home.contains("班组长培训班") && home.contains("共2人") && home.contains("王五")
                && !home.contains("张三"));
        // Outside the class, the member list has no rename, delete or add controls, so find
        // returns null for each.
        device.click("more_content").waitFor(1000);
        assertScreen(GroupActivity.class);
        assertNull(device.find("tv_groupname"));
        assertNull(device.find("delete_group"));
        assertNull(device.find("insert_groupuser"));
        String room = device.screenText();
        // getGlobalVisibleRect is true only when part of the view is on screen. The owner badge
        // and the zero-point label must therefore be visible, not just laid out.
        assertTrue(room, device.find("群主").getGlobalVisibleRect(new Rect())
                && device.find("积0分").getGlobalVisibleRect(new Rect()));
        device.back().waitFor(500);
        device.click("tv_traindate").waitFor(500);
        assertScreen(TraindateActivity.class);
        // The training dates open from the home, and renaming stays refused after coming back.
        device.back().click("grouptitles").waitFor(500).click("class_name");
        assertToast("您没有该权限");
    }

    @Test
    public void managerRenamesTheClass() throws Exception {
        openClassHome();
        device.click("grouptitles").waitFor(1000).click("class_name").waitFor(300);
        assertScreen(UpdateClassTitleActivity.class);
        // Both an empty name and a blank one are refused, and the screen stays open after the
        // blank one.
        device.type("ed_titles", "").click("complete");
        assertToast("名称不能为空");
        device.type("ed_titles", "  ").click("complete").waitFor(1000);
        assertToast("名称不能为空");
        assertScreen(UpdateClassTitleActivity.class);
        // A valid name is saved, shown on the class name screen and carried back to the home
        // title.
        device.type("ed_titles", "安全管理一班").click("complete").waitFor(1000);
        assertToast("修改成功");
        assertScreen(UpdateclassNameActivity.class);
        assertEquals("安全管理一班", text("class_name"));
        assertTrue(device.screenText().contains("安全管理一班"));
        device.click("btnBack").waitFor(1000);
        assertEquals("安全管理一班", text("grouptitles"));
    }

    @Test
    public void managerCreatesAGroupAndLandsOnIt() throws Exception {
        openClassHome();
        device.click("insert_groupss_count").waitFor(300);
        assertScreen(InsertGroupTitleActivity.class);
        // A blank group name is refused the same way.
        device.type("ed_titles", "  ").click("complete");
        assertToast("小组名称不能为空");
        device.type("ed_titles", "第三组").click("complete").waitFor(1000);
        assertToast("新建小组成功");
        assertScreen(GroupActivity.class);
        assertTrue(device.screenText(), device.screenText().contains("第三组"));
        // The new group is stored in room 601 with seq 2, and it appears on the home after going
        // back.
        JSONObject group = server.store().find("chatGroups", "groupname", "第三组");
        assertEquals(601, group.getIntValue("pk_chatroom"));
        assertEquals(2, group.getIntValue("seq"));
        device.back().waitFor(1000);
        assertScreen(RankManageActivity.class);
        assertTrue(device.screenText().contains("第三组"));
    }

    /** Drawn text sizes, as on a device: a member row holds two lines of text beside its picture. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void managerListsTheClassAddsAMemberThenRenamesAndDeletesAGroup() throws Exception {
        openClassHome();
        device.click("more_content").waitFor(1000);
        assertScreen(GroupActivity.class);
        // The class list shows both current members. The add screen lists only people outside the
        // class, so 李四 is missing from it.
        assertEquals(2, count("recycle_group"));
        assertTrue(device.screenText(), device.screenText().contains("李四"));
        device.click("insert_groupuser").waitFor(1000);
        assertScreen(InsertStudentAllActivity.class);
        String persons = device.screenText();
        assertTrue(persons, persons.contains("王五") && !persons.contains("李四"));
        device.click("王五").click("complete").waitFor(1000);
        assertToast("添加成员成功");
        assertScreen(GroupActivity.class);
        // Person 3 now has a membership row in room 601.
        assertTrue(server.store().list("chatMembers").stream().anyMatch(m -> ((JSONObject) m).getIntValue("pk_person") == 3
                && ((JSONObject) m).getIntValue("pk_chatroom") == 601));
        device.back().waitFor(1000);

        device.click("第一组").waitFor(1000);
        assertScreen(GroupActivity.class);
        String group = device.screenText();
        assertTrue(group, group.contains("第一组") && group.contains("张三") && group.contains("小组展示"));
        device.click("insert_groupuser").waitFor(1000);
        assertScreen(InsertStudentGroupActivity.class);
        // Leaving and reopening the add screen checks that it opens again before a member is
        // chosen.
        device.click("btnBack").click("insert_groupuser").waitFor(1000);
        device.click("王五").click("complete").waitFor(1000);
        assertToast("添加成员成功");
        assertScreen(GroupActivity.class);
        assertTrue(device.screenText().contains("王五"));
        // Renaming the group updates its label at once. Deleting it asks for confirmation, then
        // returns to the home without it.
        device.click("tv_groupname").waitFor(300);
        assertScreen(UpdateGroupTitleActivity.class);
        device.type("ed_titles", "先锋组").click("complete").waitFor(1000);
        assertScreen(GroupActivity.class);
        assertEquals("先锋组", text("tv_groupname"));
        device.click("delete_group").waitFor(300);
        assertTrue(device.screenText().contains("是否确认删除？"));
        device.click("确认").waitFor(1000);
        assertToast("删除成功");
        assertScreen(RankManageActivity.class);
        assertTrue(device.screenText(), !device.screenText().contains("先锋组"));
    }

    /** Drawn text sizes, as on a device: a member row holds two lines of text beside its picture. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void managerViewsAMemberEditsPostAndRoleThenRemovesThem() throws Exception {
        openClassHome();
        device.click("第一组").waitFor(1000).click("李四").waitFor(1000);
        assertScreen(StudengDetailActivity.class);
        String member = device.screenText();
        assertTrue(member, member.contains("李四") && member.contains("第一组") && member.contains("2分")
                && member.contains("普通成员") && member.contains("课堂发言"));
        device.click("relative_zhiwu").waitFor(300);
        assertScreen(StudentUpdateActivity.class);
        // An empty post is refused before anything is sent.
        device.type("ed_titles", "").click("complete");
        assertToast("不能为空");
        device.type("ed_titles", "学习委员").click("complete").waitFor(1000);
        assertToast("修改成功");
        assertScreen(StudengDetailActivity.class);
        assertTrue(device.screenText().contains("学习委员"));
        // The role is chosen from a list and saved at once.
        device.click("relative_juese").waitFor(300).click("讲师").waitFor(1000);
        assertToast("修改成功");
        assertTrue(device.screenText().contains("讲师"));
        // Removing 李四 from the group keeps membership row 1102 with pk_group 0. Deleting from the
        // class afterwards removes the row itself.
        device.click("group_delte").waitFor(300).click("确认").waitFor(1000);
        assertToast("删除成功");
        assertEquals(0, server.store().find("chatMembers", "pkid", 1102).getIntValue("pk_group"));
        assertScreen(GroupActivity.class);
        assertTrue(!device.screenText().contains("李四"));
        device.back().waitFor(1000).click("more_content").waitFor(1000);
        device.click("李四").waitFor(1000).click("class_delete").waitFor(300).click("确认").waitFor(1000);
        assertToast("删除成功");
        assertTrue(server.store().find("chatMembers", "pkid", 1102) == null);
    }

    /** The stored point entries of one member (object_type 0) or group (3). */
    private java.util.List<JSONObject> pointsOf(int type, int object) {
        java.util.List<JSONObject> list = new java.util.ArrayList<>();
        for (Object o : server.store().list("workshopPoints")) {
            JSONObject point = (JSONObject) o;
            // Records without object_type are skipped, and the rest must match both the type and
            // the object id.
            if (point.containsKey("object_type") && point.getIntValue("object_type") == type && point.getIntValue("pk_object") == object) {
                list.add(point);
            }
        }
        return list;
    }

    @Test
    public void managerAwardsPointsToChosenMembers() throws Exception {
        openClassHome();
        device.click("insertuser").waitFor(1000);
        assertScreen(InsterUserActivity.class);
        device.click("layoutpic").waitFor(1000);
        assertScreen(ChooseUserActivity.class);
        // With both members picked, the user returns to the points screen. That screen takes its
        // value in tvPoint and has no tv_point field.
        device.click("张三").click("李四").click("complete").waitFor(500);
        assertScreen(InsterUserActivity.class);
        assertTrue(device.screenText(), device.screenText().contains("李四"));
        assertNull(device.find("tv_point"));
        device.type("tvPoint", "3").type("notes", "积极发言").click("complete").waitFor(1000);
        assertToast("添加积分成功");
        assertScreen(RankManageActivity.class);
        // The sum for the two people must be 3: one entry each from this save, plus one more
        // already in the store, which the minus 1 discounts.
        assertEquals(2, pointsOf(0, 1).size() + pointsOf(0, 2).size() - 1);
        // No entry is written for person id 0.
        assertEquals(0, pointsOf(0, 0).size());
        assertEquals(3, pointsOf(0, 1).get(0).getIntValue("point"));
        assertEquals(501, pointsOf(0, 1).get(0).getIntValue("pk_workshop"));
    }

    @Test
    public void aMemberTakenOffThePickStaysOffWhenItOpensAgain() throws Exception {
        openClassHome();
        device.click("insertuser").waitFor(1000);
        // Both members are picked. The picker is then reopened and 张三 tapped again to unselect
        // him, then reopened once more and confirmed unchanged. 张三 must stay off, so person 1 gets
        // no entry.
        device.click("layoutpic").waitFor(1000).click("张三").click("李四").click("complete").waitFor(500);
        device.click("layoutpic", 3).waitFor(1000).click("张三").click("complete").waitFor(500);
        device.click("layoutpic", 2).waitFor(1000).click("complete").waitFor(500);
        assertScreen(InsterUserActivity.class);
        assertEquals(2, count("recyclerInsertuser"));
        device.type("tvPoint", "3").click("complete").waitFor(1000);
        assertToast("添加积分成功");
        assertEquals(0, pointsOf(0, 1).size());
    }

    /** Points for nobody are refused with the server's word, points that are no number on the spot; the screen stays usable. */
    @Test
    public void pointsForNobodyOrWithoutANumberAreRefused() throws Exception {
        openClassHome();
        device.click("insertuser").waitFor(1000);
        // With nobody picked, the save is refused with the server's message and the screen stays
        // open.
        device.type("tvPoint", "3").click("complete").waitFor(1000);
        assertToast("请选择成员");
        assertScreen(InsterUserActivity.class);
        device.click("layoutpic").waitFor(1000).click("李四").click("complete").waitFor(500);
        // An empty value is refused on the spot. Once corrected, the same screen saves and returns
        // home.
        device.type("tvPoint", "").click("complete").waitFor(1000);
        assertToast("请输入正确的积分");
        assertScreen(InsterUserActivity.class);
        device.type("tvPoint", "3").click("complete").waitFor(1000);
        assertToast("添加积分成功");
        assertScreen(RankManageActivity.class);
    }

    /** Drawn text sizes, as on a device: a member row holds two lines of text beside its picture. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void managerAddsEditsAndDeletesAMembersPointEntry() throws Exception {
        openClassHome();
        device.click("第一组").waitFor(1000).click("李四").waitFor(1000);
        device.click("insert_userpoint").waitFor(1000);
        assertScreen(InsterUserPointActivity.class);
        // A new entry has no delete button.
        assertNull(device.find("delete_points"));
        device.type("tv_point", "5").click("complete").waitFor(1000);
        assertToast("添加积分成功");
        assertScreen(StudengDetailActivity.class);
        // The member's 2 points plus 5 show as 7分. Tapping the entry reopens it with its value as
        // a float, 5.0.
        assertEquals("7分", text("tv_detailjifen"));
        device.click("5分").waitFor(1000);
        assertScreen(InsterUserPointActivity.class);
        assertEquals("5.0", text("tv_point"));
        // Moved to a day of the month before, the entry is sent with that year and month.
        java.util.Calendar day = java.util.Calendar.getInstance();
        // The day is one month before today; the picker is set to the first of that month.
        day.add(java.util.Calendar.MONTH, -1);
        device.click("tvtime_caledar");
        // The date field opens a DatePickerDialog, which is fetched as the latest dialog and
        // confirmed through its positive button.
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), 1);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        device.type("tv_point", "6").click("complete").waitFor(1000);
        assertToast("修改积分成功");
        assertScreen(StudengDetailActivity.class);
        // Replacing 5 with 6 gives 2 + 6 = 8分.
        assertEquals("8分", text("tv_detailjifen"));
        JSONObject entry = pointsOf(0, 2).stream().filter(p -> p.getIntValue("point") == 6).findFirst().get();
        assertEquals(day.get(java.util.Calendar.YEAR), entry.getIntValue("pyear"));
        // Calendar months count from 0, so the stored pmonth is one more: a picked month index of
        // 2 is stored as 3.
        assertEquals(day.get(java.util.Calendar.MONTH) + 1, entry.getIntValue("pmonth"));
        device.click("6分").waitFor(1000).click("delete_points").waitFor(300).click("确认").waitFor(1000);
        assertToast("删除积分成功");
        assertScreen(StudengDetailActivity.class);
        // Deleting the entry leaves the original 2分.
        assertEquals("2分", text("tv_detailjifen"));
    }

    @Test
    public void managerAddsEditsAndDeletesAGroupsPointEntry() throws Exception {
        openClassHome();
        device.click("第一组").waitFor(1000);
        // The group starts at 10 points, and adding 4 gives 14.
        assertEquals("积分项目（总积分10分）", text("tv_grouppoint"));
        device.click("insert_pointxiangmus").waitFor(1000);
        assertScreen(InsertGroupPointActivity.class);
        assertNull(device.find("delete_points"));
        device.type("tv_point", "4").click("complete").waitFor(1000);
        assertToast("添加积分成功");
        assertScreen(GroupActivity.class);
        // The total is read only after a wait, once the screen has returned.
        device.waitFor(1000);
        assertEquals("积分项目（总积分14分）", text("tv_grouppoint"));
        device.click("4分").waitFor(1000);
        assertScreen(InsertGroupPointActivity.class);
        assertEquals("4.0", text("tv_point"));
        // Its date picked again, the entry keeps its time of day.
        JSONObject entry = pointsOf(3, 1201).stream().filter(p -> p.getIntValue("point") == 4).findFirst().get();
        long created = entry.getLongValue("createon");
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTimeInMillis(created);
        device.click("tvtime_caledar");
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The picker is set to the entry's own day, so what is checked is the time of day:
        // createon must be unchanged after saving.
        picker.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        device.type("tv_point", "6").click("complete").waitFor(1000);
        assertToast("修改积分成功");
        assertScreen(GroupActivity.class);
        assertEquals(created, entry.getLongValue("createon"));
        device.waitFor(1000);
        // Replacing 4 with 6 gives 16. Deleting it returns the total to 10, with one entry left
        // for group 1201.
        assertEquals("积分项目（总积分16分）", text("tv_grouppoint"));
        device.click("6分").waitFor(1000).click("delete_points").waitFor(300).click("确认").waitFor(1000);
        assertToast("删除积分成功");
        assertScreen(GroupActivity.class);
        device.waitFor(1000);
        assertEquals("积分项目（总积分10分）", text("tv_grouppoint"));
        assertEquals(1, pointsOf(3, 1201).size());
    }

    /** Batch points to any persons, from the member ranking's menu. */
    @Test
    public void managerGivesBatchPointsToPersonsFoundByName() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500).click("more_button_layout");
        openEntry("党员名册");
        device.waitFor(1000).click("本单位学员排名").waitFor(1000);
        // The menu item opens the batch screen, reached from the ranking rather than from a class.
        device.click("edit").click("批量添加积分").waitFor(1000);
        assertScreen(InsterScoreActivity.class);
        device.click("layoutpic").waitFor(1000);
        assertScreen(ChooseUserScoreActivity.class);
        // A name search for 赵 finds nobody, while 王 finds 王五 but not 李四.
        device.type("ed_search", "赵").key("ed_search", "search");
        device.waitFor(1000);
        assertEquals(0, ((RecyclerView) device.find("recycler_chooseUser")).getAdapter().getItemCount());
        device.type("ed_search", "王").key("ed_search", "search");
        device.waitFor(1000);
        String found = device.screenText();
        assertTrue(found, found.contains("王五") && !found.contains("李四"));
        device.click("王五").click("complete").waitFor(500);
        assertScreen(InsterScoreActivity.class);
        // Unlike class points, this screen takes the value in tv_point and has no tvPoint field.
        assertNull(device.find("tvPoint"));
        device.type("tv_point", "5").click("complete").waitFor(1000);
        assertToast("添加积分成功");
        // The ranking counts them after a pull: 王五 had 10 points this month.
        device.drag("recycle_view", 0, 600);
        String ranking = device.screenText();
        assertTrue(ranking, ranking.contains("王五\nscore: 15分"));
    }
}
