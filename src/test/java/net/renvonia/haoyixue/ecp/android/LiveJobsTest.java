package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import net.renvonia.haoyixue.ecp.android.activity.liveList.LiveListActivity;
import net.renvonia.haoyixue.ecp.android.activity.main.MainActivity;
import net.renvonia.haoyixue.ecp.android.widget.HomeDynamicModuleLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import player.DebugActivity;
import player.IJKVideoPlayActivity;

/** 02 job 13 with 01 jobs 11 and 20: live list, live rooms and playbacks, enter and leave records. */
@Config(shadows = Device.TextToast.class)
public class LiveJobsTest extends JobTest {

    /** Scrolls the home module with that header into view and taps its "more". */
    static void moreOf(Device device, String header) throws Exception {
        View module = device.find(header);
        while (!(module instanceof HomeDynamicModuleLayout)) {
            module = (View) module.getParent();
        }
        View more = module.findViewById(R.id.more_content);
        more.requestRectangleOnScreen(new Rect(0, 0, more.getWidth(), more.getHeight()), true);
        device.settle(200);
        more.performClick();
        device.settle(400);
    }

    /** Scrolls the list with that id name row by row until a row shows the text. */
    static Device scrollTo(Device device, String listId, String text) throws Exception {
        RecyclerView list = (RecyclerView) device.find(listId);
        for (int i = 0; i < list.getAdapter().getItemCount() && device.find(text) == null; i++) {
            list.scrollToPosition(i);
            device.settle(100);
        }
        return device;
    }

    /** The texts of every row of the list, scrolled through from the top. */
    static String listTexts(Device device, String listId) throws Exception {
        RecyclerView list = (RecyclerView) device.find(listId);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            device.settle(100);
            out.append(device.screenText());
        }
        list.scrollToPosition(0);
        device.settle(100);
        return out.toString();
    }

    /** The texts of the view and the views in it. */
    static String textsOf(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof android.widget.TextView) {
            out.append(((android.widget.TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(textsOf(group.getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The enter (0) and leave (1) records of the room, in order, as "0,1,…". */
    private String records(int live) {
        StringBuilder out = new StringBuilder();
        for (Object o : server.store().list("liveEnterRecords")) {
            JSONObject record = (JSONObject) o;
            if (record.getIntValue("pk_live_broadcast") == live) {
                out.append(out.length() > 0 ? "," : "").append(record.getIntValue("type"));
            }
        }
        return out.toString();
    }

    @Test
    public void liveListEntersRoomsAndPlaybacksAndLeavesThem() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500);
        moreOf(device, "直播课堂");
        device.waitFor(1000);
        assertScreen(LiveListActivity.class);
        String list = device.screenText() + listTexts(device, "recycler_live");
        assertTrue(list, list.contains("直播课堂") && list.contains("安全生产月专题直播")
                && list.contains("设备检修技术交流") && list.contains("新员工入职第一课"));

        scrollTo(device, "recycler_live", "新员工入职第一课").click("新员工入职第一课").waitFor(1000);
        assertScreen(IJKVideoPlayActivity.class);
        device.back().waitFor(1000);
        assertScreen(LiveListActivity.class);
        assertEquals("0,1", records(702));

        scrollTo(device, "recycler_live", "设备检修技术交流").click("设备检修技术交流").type("ed_live_password", "1234").click("confirm");
        assertToast("密码错误");
        assertScreen(LiveListActivity.class);
        device.click("设备检修技术交流").type("ed_live_password", "8888").click("confirm").waitFor(1000);
        assertScreen(DebugActivity.class);
        assertTrue(device.screenText().contains("凭密码进入"));
        device.click("back").waitFor(1000);
        assertScreen(LiveListActivity.class);
        assertEquals("0,1", records(703));

        scrollTo(device, "recycler_live", "班组长经验分享").click("班组长经验分享").waitFor(1000);
        assertToast("直播间人数已满");
        assertScreen(LiveListActivity.class);
        assertEquals("", records(704));
    }

    @Test
    public void homeLiveItemOpensTheRoomAndLeavingIsRecorded() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500);
        device.click("班组长经验分享").waitFor(1000);
        assertToast("直播间人数已满");
        device.click("安全生产月专题直播").waitFor(1000);
        assertScreen(DebugActivity.class);
        device.click("back").waitFor(1000);
        assertScreen(MainActivity.class);
        assertEquals("0,1", records(701));
    }
}
