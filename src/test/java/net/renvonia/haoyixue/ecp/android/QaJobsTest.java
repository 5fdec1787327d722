/*
 * Exercises the question-and-answer area, reached through two home-screen entries: the general
 * board and the reward board. Each test logs in and drives screens by visible text or view id. It
 * then checks what the screen shows and what the test server's store holds afterwards, such as the
 * wendas, posts and attachments records. The tests rely on seeded questions, answers and
 * attachments found by title or pkid, so they expect the same starting data; one test seeds 45
 * extra questions before logging in to force paging. Every test runs with the Device.TextToast
 * shadow from the class config.
 */
package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.renvonia.haoyixue.ecp.android.activity.endquestion.EndQuestionActivity;
import net.renvonia.haoyixue.ecp.android.activity.wenda.QuestionAnswerActivity;
import net.renvonia.haoyixue.ecp.android.activity.wenda.QuestionDetailedActivity;
import net.renvonia.haoyixue.ecp.android.activity.wenda.ask.AskQuestionActivity;
import net.renvonia.haoyixue.ecp.android.activity.wenda.edit.EditQuestionActivity;
import net.renvonia.haoyixue.ecp.android.activity.wenda.post.AnswerActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;



/** Question boards, asking, reading, answering and editing questions. */
@Config(shadows = Device.TextToast.class)
public class QaJobsTest extends JobTest {

    @Test
    public void bothBoardsListQuestionsWithTheFirstAnswerOrTheReward() throws Exception {
        logIn("zhangsan", "Passw0rd!2024");
        openEntry("问答平台");
        assertScreen(QuestionAnswerActivity.class);
        String board = device.screenText();
        // Passing the screen text as the assertion message prints the whole board when the check
        // fails.
        assertTrue(board, board.contains("配电柜检修前要做哪些准备？") && board.contains("先断电挂牌，再验电接地。")
                && board.contains("安全帽多久需要更换一次？") && board.contains("暂无回答"));
        assertFalse(board, board.contains("老旧线路改造"));
        device.click("配电柜检修前要做哪些准备？").waitFor(1500);
        assertScreen(QuestionDetailedActivity.class);
        // Two backs: the first leaves the detail, the second leaves the board so the next entry
        // can be opened.
        device.back().back();

        openEntry("我要提问");
        String hard = device.screenText();
        assertTrue(hard, hard.contains("变压器异响如何快速判断原因？") && hard.contains("15分")
                && hard.contains("高温天气巡检的防暑措施") && hard.contains("已结束"));
        assertFalse(hard, hard.contains("配电柜"));
        device.back();

        // Ending every session of the user on the store's side makes the next board load fail,
        // which must show the expired-login toast and the error view.
        server.store().signOutAll(server.store().user("zhangsan"));
        openEntry("问答平台");
        assertToast("登录已失效，请重新登录");
        assertTrue(device.find("error_view").isShown());
    }

    @Test
    public void theBoardLoadsPageAfterPage() throws Exception {
        for (int i = 1; i <= 45; i++) {
            JSONObject q = new JSONObject();
            // Seeded pkids run from 7001 to 7045, each a minute older than the last: the first is
            // one minute old, the forty-fifth 45 minutes old.
            q.put("pkid", 7000 + i);
            q.put("object_type", "ecp_main");
            q.put("pk_object", "");
            q.put("title", "巡检问题" + i);
            q.put("status", 1);
            q.put("pk_author", 2);
            q.put("createon", System.currentTimeMillis() - i * 60_000L);
            server.store().list("wendas").add(q);
        }
        logIn("zhangsan", "Passw0rd!2024");
        openEntry("问答平台");
        // 47 questions, newest first, 20 a page: the oldest one comes with the third page.
        for (int i = 0; i < 30 && device.find("配电柜检修前要做哪些准备？") == null; i++) {
            // Up to 30 upward drags of 1500 pixels; the loop ends as soon as the oldest question
            // appears, so the test depends on pages arriving, not on a fixed drag count.
            device.drag("recycle_view", 0, -1500).waitFor(300);
        }
        assertTrue(device.find("配电柜检修前要做哪些准备？") != null);
    }

    @Test
    public void aRewardThatIsNoNumberIsRefusedWithAToast() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500);
        openEntry("我要提问").click("ask_question").waitFor(500);
        // A lone '.' is not empty yet is no number, so the reward check refuses it and no question
        // reaches the store.
        device.type("question_title", "电缆沟积水怎么处理？").type("question_description", "雨季经常积水。")
                .type("question_score", ".").click("submit");
        assertToast("请输入正确的悬赏分");
        assertScreen(AskQuestionActivity.class);
        assertTrue(server.store().find("wendas", "title", "电缆沟积水怎么处理？") == null);
    }

    @Test
    public void askAQuestionWithAPhotoAndAHardQuestionWithAReward() throws Exception {
        logIn("zhangsan", "Passw0rd!2024");
        openEntry("问答平台").click("ask_question");
        assertScreen(AskQuestionActivity.class);
        // A plain question takes no reward.
        assertTrue(device.find("question_score") == null);
        // Submitting with nothing typed shows the checks in order: the title first, then the
        // description.
        device.click("submit");
        assertToast("请输入问题");
        device.type("question_title", "绝缘手套怎么检查？").click("submit");
        assertToast("请输入问题描述");
        // Attachments come in three steps, two album picks and one camera shot, which the detail
        // grid counts further down.
        device.type("question_description", "每次使用前要做哪些检查？")
                .click("album").waitFor(500);
        pickFromAlbum(false);
        device.waitFor(500).click("album").waitFor(500);
        pickFromAlbum(true);
        device.waitFor(500).click("take_photo").waitFor(500).click("拍照").waitFor(500);
        device.click("submit").waitFor(1500);
        // Polls up to ten more times at 300 ms while the ask screen is still open, as the submit
        // can outlast the fixed wait above.
        for (int i = 0; i < 10 && device.current() instanceof AskQuestionActivity; i++) {
            device.waitFor(300);
        }
        assertToast("提问成功");
        assertScreen(QuestionAnswerActivity.class);
        assertTrue(device.screenText().contains("绝缘手套怎么检查？"));
        JSONObject asked = server.store().find("wendas", "title", "绝缘手套怎么检查？");
        assertEquals("ecp_main", asked.getString("object_type"));
        // Searching the attachments list's JSON text for the new pkid proves that at least one
        // attachment was stored against the question.
        assertTrue(server.store().list("attachments").toString().contains("\"pk_object\":" + asked.getLongValue("pkid")));
        device.click("绝缘手套怎么检查？").waitFor(1500);
        assertScreen(QuestionDetailedActivity.class);
        assertEquals(3, ((GridView) device.find("image_grid")).getAdapter().getCount()); // both photos and the video
        assertTrue(device.find("video_mark") != null);
        // The video's cell: the grid shows the question's attachments in the order they were stored.
        int video = 1;
        // video is a 1-based position: if the clip was stored second, getJSONObject(1) ends the
        // loop with video at 2, and that is the cell clicked.
        while (!server.store().attachments("ecp_wenda", asked.getLongValue("pkid")).getJSONObject(video - 1).getString("url").endsWith(".mp4")) {
            video++;
        }
        device.click("studio_result_image_content", video).waitFor(500);
        assertPlaysToItsEnd("00:06", 6000);
        device.back().waitFor(500);
        device.back();

        openEntry("我要提问").click("ask_question").waitFor(500);
        device.type("question_title", "电缆沟积水怎么处理？").type("question_description", "雨季经常积水。")
                .click("submit");
        assertToast("悬赏不能为空");
        // After the empty check, 60 is refused as over the cap of 50, and the 30 typed next is
        // accepted.
        device.type("question_score", "60").click("submit");
        assertToast("悬赏分最多为50");
        device.type("question_score", "30").click("take_photo").waitFor(500).click("拍照").waitFor(500);
        device.click("submit").waitFor(1500);
        assertToast("提问成功");
        String hard = device.screenText();
        assertTrue(hard, hard.contains("电缆沟积水怎么处理？") && hard.contains("30分"));
        long hardId = server.store().find("wendas", "title", "电缆沟积水怎么处理？").getLongValue("pkid");
        assertTrue(server.store().list("attachments").toString().contains("\"pk_object\":" + hardId));
        // A second reward question from the same user is refused at once, and the board stays
        // shown.
        device.click("ask_question").waitFor(500);
        assertToast("每年只能发送一次难题征集问题");
        assertScreen(QuestionAnswerActivity.class);
    }

    @Test
    public void readAQuestionLikeCommentDeleteAndEnd() throws Exception {
        logIn("zhangsan", "Passw0rd!2024");
        openEntry("问答平台").click("配电柜检修前要做哪些准备？").waitFor(1500);
        String detail = device.screenText();
        assertTrue(detail, detail.contains("新到班组，想知道检修前的完整步骤。") && detail.contains("李四：挂牌要写清楚检修人。")
                && detail.contains("还要检查工器具是否合格。"));
        // This question offers no edit button, unlike the one opened in the editing test.
        assertEquals(null, device.find("edit"));
        device.click("useforislike").waitFor(800);
        // One tap must show 2, so the seeded question starts with one like if each tap adds one.
        assertEquals("2", ((TextView) device.find("coutn_thumbs")).getText().toString());

        device.click("comment").click("publish");
        assertToast("请输入内容");
        device.type("edit", "验电要用合格的验电器。").click("publish").waitFor(1000);
        assertTrue(device.screenText().contains("张三：验电要用合格的验电器。"));
        // Tapping the user's own comment offers the delete choice; the comment must then leave the
        // screen.
        device.click("张三：验电要用合格的验电器。").click("删除").waitFor(1000);
        assertFalse(device.screenText().contains("验电要用合格的验电器。"));
        // The delete button here removes the shown answer; the check below makes sure its post,
        // pkid 751, is gone from the store too.
        device.click("delete").click("删除").waitFor(1000);
        assertFalse(device.screenText().contains("先断电挂牌，再验电接地。"));
        assertEquals(null, server.store().find("posts", "pkid", 751));
        device.back().waitFor(500);

        // Deleting a whole question closes its detail and returns to the board without it.
        device.click("安全帽多久需要更换一次？").waitFor(1500).click("delete").click("删除").waitFor(1500);
        assertScreen(QuestionAnswerActivity.class);
        assertFalse(device.screenText().contains("安全帽多久需要更换一次？"));
        device.back();

        openEntry("我要提问").click("变压器异响如何快速判断原因？").waitFor(1500).click("tv_end");
        assertScreen(EndQuestionActivity.class);
    }

    @Test
    public void answerAQuestion() throws Exception {
        logIn("zhangsan", "Passw0rd!2024");
        openEntry("问答平台").click("配电柜检修前要做哪些准备？").waitFor(1500).click("to_answer");
        assertScreen(AnswerActivity.class);
        device.click("answer_submit");
        assertToast("请输入回答内容");
        device.type("answer_content", "办好工作票，确认安全措施。").click("take_photo").waitFor(500)
                .click("take_photo").waitFor(500);
        // The count is taken just before submitting, so the check after it counts only this
        // answer's uploads.
        int attachments = server.store().list("attachments").size();
        device.click("answer_submit").waitFor(1500);
        assertToast("发表成功");
        assertEquals(attachments + 2, server.store().list("attachments").size()); // the camera app's two photos
        assertScreen(QuestionDetailedActivity.class);
        assertTrue(device.screenText().contains("办好工作票，确认安全措施。"));
    }

    @Test
    public void editMyQuestionSavesOnBack() throws Exception {
        logIn("zhangsan", "Passw0rd!2024");
        openEntry("问答平台").click("安全帽多久需要更换一次？").waitFor(1500).click("edit").waitFor(500);
        assertScreen(EditQuestionActivity.class);
        // Emptying the title and pressing back attempts the save; the refusal keeps the editor
        // open.
        device.type("question_title", "").back();
        assertToast("请输入问题");
        assertScreen(EditQuestionActivity.class);
        // delete and confirm remove one attachment, which the store check below names as pkid 782;
        // the back after it saves the edit.
        device.type("question_title", "安全帽的使用年限是多久？").click("delete").click("confirm").waitFor(800);
        device.back().waitFor(1500);
        assertScreen(QuestionDetailedActivity.class);
        assertTrue(device.screenText().contains("安全帽的使用年限是多久？"));
        assertEquals(null, server.store().find("attachments", "pkid", 782));
    }
}
