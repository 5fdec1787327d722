package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.renvonia.haoyixue.ecp.android.activity.Chat.ChatActivity;
import net.renvonia.haoyixue.ecp.android.activity.ranklist.RankListActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Issue 17, jobs 1-12: classes, the class chat room, class home, groups, members and points. */
@Config(shadows = Device.TextToast.class)
public class ClassJobsTest extends JobTest {

    /** Home tab: the "more" of the module headed by the title. */
    private void moreOf(String module) throws Exception {
        View title = device.find(module);
        View more = ((ViewGroup) title.getParent()).findViewById(R.id.more_content);
        more.requestRectangleOnScreen(new Rect(0, 0, more.getWidth(), more.getHeight()), true);
        more.performClick();
        device.settle(400);
    }

    /** A finger dragged over the view by dy pixels (negative: upwards) and lifted. */
    private void drag(String idName, float dy) throws Exception {
        View view = device.find(idName);
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float from = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, from + dy * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, from + dy, 0));
        device.settle(400);
    }

    private String text(String idName) {
        return ((TextView) device.find(idName)).getText().toString();
    }

    @Test
    public void allClassesPageToTheEndAndAMemberRowOpensItsChatRoom() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500);
        moreOf("工作室");
        device.waitFor(1000);
        assertScreen(RankListActivity.class);
        assertEquals("工作室", text("title"));
        String list = device.screenText();
        assertTrue(list, list.contains("安全管理工作室") && list.contains("未签到") && list.contains("1条通知未读"));
        drag("recycler_rank", -600);
        drag("recycler_rank", -600);
        assertToast("已加载到最后一页");
        device.click("班组长培训班");
        assertScreen(RankListActivity.class);
        drag("recycler_rank", 600);
        device.click("安全管理工作室").waitFor(1000);
        assertScreen(ChatActivity.class);
        assertEquals("安全管理工作室", text("title"));
    }
}
