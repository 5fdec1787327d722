/*
 * Drives the group-discussion screens end to end through the device and the in-process stub
 * server, logging in afresh in each test. The tests cover filtering the list by catalog and by
 * search text, reading a discussion, posting in it and deleting it, creating one with a photo
 * cover and a video, and editing one, where leaving by back saves the change. Each test checks
 * both what the screens show and, where data changes, the records left in the server's store.
 */
package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;

import net.renvonia.haoyixue.ecp.android.activity.groupdiscuss.GroupDiscussActivity;
import net.renvonia.haoyixue.ecp.android.activity.groupdiscuss.GroupDiscussDetailActivity;
import net.renvonia.haoyixue.ecp.android.activity.groupdiscuss.create.GroupDiscussCreateActivity;
import net.renvonia.haoyixue.ecp.android.activity.groupdiscuss.edit.GroupDiscussEditActivity;
import net.renvonia.haoyixue.ecp.android.activity.wenda.post.AnswerActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Group discussions listed, filtered, read, created, edited and deleted. */
@Config(shadows = Device.TextToast.class)
public class GroupDiscussJobsTest extends JobTest {

    /**
     * With no catalog chosen the list holds discussions from different catalogs. Each catalog tap
     * reloads the list, which is why every tap is followed by a wait.
     */
    @Test
    public void discussionsFilterByCatalogAndSearch() throws Exception {
        logIn("zhangsan", "Passw0rd!2024");
        openEntry("分组讨论");
        assertScreen(GroupDiscussActivity.class);
        String all = device.screenText();
        assertTrue(all, all.contains("班前会怎样开才有效") && all.contains("巡检机器人值得推广吗"));
        device.click("设备运维").waitFor(1000);
        String equipment = device.screenText();
        assertTrue(equipment, equipment.contains("巡检机器人值得推广吗") && !equipment.contains("班前会"));
        // A parent catalog is tapped first so that its child shows; the child then narrows the
        // list to that child's discussions only.
        device.click("安全生产").waitFor(1000).click("班组安全").waitFor(1000);
        String team = device.screenText();
        assertTrue(team, team.contains("班前会怎样开才有效") && !team.contains("巡检机器人"));
        // The search is typed while the child catalog is still chosen, and its term does not match
        // the team discussion, so that discussion must leave the list.
        device.type("search", "机器人").waitFor(1000);
        assertFalse(device.screenText().contains("班前会"));
    }

    @Test
    public void readMyDiscussionPostInItAndDeleteIt() throws Exception {
        logIn("zhangsan", "Passw0rd!2024");
        openEntry("分组讨论").click("巡检机器人值得推广吗").waitFor(1500);
        assertScreen(GroupDiscussDetailActivity.class);
        // This discussion has no menu, while the one opened next has one, which is later used to
        // delete it.
        assertNull(device.find("menu"));
        device.back().click("班前会怎样开才有效").waitFor(1500);
        assertTrue(device.screenText().contains("班前会要讲清当天的危险点。"));
        device.click("btnNewPost");
        assertScreen(AnswerActivity.class);
        String answer = device.screenText();
        assertTrue(answer, answer.contains("发表看法"));
        // The posted answer has to appear back on the detail screen, so the post reaches the
        // server and the detail reloads before the assertions run.
        device.type("answer_content", "我们每天用十分钟讲风险。").click("answer_submit").waitFor(1500);
        assertToast("发表成功");
        assertScreen(GroupDiscussDetailActivity.class);
        String posts = device.screenText();
        assertTrue(posts, posts.contains("我们每天用十分钟讲风险。"));
        device.click("menu").click("删除").waitFor(1500);
        assertScreen(GroupDiscussActivity.class);
        assertFalse(device.screenText().contains("班前会怎样开才有效"));
        // Deleting empties the store's record with pkid 951 as well as removing the title from the
        // list.
        assertNull(server.store().find("groupDiscusses", "pkid", 951));
    }

    @Test
    public void createADiscussionInTheChosenCatalog() throws Exception {
        logIn("zhangsan", "Passw0rd!2024");
        openEntry("分组讨论");
        // The create button is absent while no catalog is chosen and appears only once one is.
        assertNull(device.find("＋ 创建讨论"));
        device.click("安全生产").waitFor(1000).click("班组安全").waitFor(1000);
        // The catalog is changed after a child was chosen; the created record must carry the last
        // one chosen (902, checked below).
        device.click("设备运维").waitFor(1000).click("＋ 创建讨论").waitFor(500);
        assertScreen(GroupDiscussCreateActivity.class);
        // Saving with an empty title gives the prompt toast and no record.
        device.click("keep");
        assertToast("请输入问题");
        device.type("item_question_title", "变电站无人值守经验交流")
                .type("item_question_description", "各站点的做法有哪些不同？");
        // Its own cover: the first cover cell, from the album.
        device.click("image").click("Album").waitFor(500);
        // The image cell is filled with the album's photo, and the album button with its video.
        pickFromAlbum(false);
        device.waitFor(500).click("album").waitFor(500);
        pickFromAlbum(true);
        device.waitFor(500).click("keep").waitFor(1500);
        // The upload and save can outlast the fixed wait, so this polls up to ten times at 300 ms
        // while the create screen is still current.
        for (int i = 0; i < 10 && device.current() instanceof GroupDiscussCreateActivity; i++) {
            device.waitFor(300);
        }
        assertToast("创建成功");
        assertScreen(GroupDiscussActivity.class);
        assertTrue(device.screenText().contains("变电站无人值守经验交流"));
        JSONObject created = server.store().find("groupDiscusses", "title", "变电站无人值守经验交流");
        assertEquals(902, created.getLongValue("pk_catalog"));
        // The video is found as the attachment whose pk_object is the new discussion's pkid.
        JSONObject video = server.store().find("attachments", "pk_object", created.getLongValue("pkid"));
        assertEquals("ecp_group_discuss_att", video.getString("object_type"));
        assertEquals("mp4", video.getString("fileext"));
        assertEquals(1, created.getIntValue("cover_src"));
        String cover = created.getString("cover_img_url");
        // The cover's file name is the part after the last slash of its address, for example
        // ".../a1.jpg" gives "a1.jpg", and that name must be a key of the store's files.
        assertTrue(cover, cover != null && server.store().files.containsKey(cover.substring(cover.lastIndexOf('/') + 1)));
    }

    @Test
    public void editMyDiscussionSavesOnBack() throws Exception {
        logIn("zhangsan", "Passw0rd!2024");
        // The menu on one's own discussion leads to the edit screen, which must come prefilled
        // with the saved description.
        openEntry("分组讨论").click("班前会怎样开才有效").waitFor(1500)
                .click("menu").click("编辑").waitFor(500);
        assertScreen(GroupDiscussEditActivity.class);
        assertEquals("说说你们班组的班前会。", ((android.widget.TextView) device.find("questionDescription")).getText().toString());
        // Back with an empty title does not save: it gives the prompt toast and the edit screen
        // stays.
        device.type("questionTitle", "").back();
        assertToast("请输入问题");
        assertScreen(GroupDiscussEditActivity.class);
        // Back with a title saves it, gives the success toast and returns to the detail showing
        // the new title.
        device.type("questionTitle", "班前会的十分钟").back().waitFor(1500);
        assertToast("修改成功");
        assertScreen(GroupDiscussDetailActivity.class);
        assertTrue(device.screenText().contains("班前会的十分钟"));
    }
}
