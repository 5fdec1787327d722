/*
 * Checks the live features: the live list's playbacks, password rooms and full rooms, a room
 * opened from the home tab and its chat and barrage, and the enter and leave records the server
 * keeps. A second websocket client plays another viewer in the same room, sending messages and
 * collecting what it receives, while until polls the app for up to five seconds for each awaited
 * result. Static helpers here (moreOf, scrollTo, listTexts, textsOf) take the device as a
 * parameter, so other tests can call them.
 */
package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.ui.widget.DanmakuView;

import net.renvonia.haoyixue.ecp.android.activity.liveList.LiveListActivity;
import net.renvonia.haoyixue.ecp.android.activity.main.MainActivity;
import net.renvonia.haoyixue.ecp.android.utils.Utils;
import net.renvonia.haoyixue.ecp.android.widget.HomeDynamicModuleLayout;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import org.junit.Test;
import org.robolectric.annotation.Config;

import player.DebugActivity;
import player.IJKVideoPlayActivity;

/** Live list, live rooms and playbacks, enter and leave records. */
@Config(shadows = Device.TextToast.class)
public class LiveJobsTest extends JobTest {

    /** Scrolls the home module with that header into view and taps its "more". */
    static void moreOf(Device device, String header) throws Exception {
        // The header text must lie inside a HomeDynamicModuleLayout; the loop climbs parents from
        // the text's view until it reaches one.
        View module = device.find(header);
        while (!(module instanceof HomeDynamicModuleLayout)) {
            module = (View) module.getParent();
        }
        View more = module.findViewById(R.id.more_content);
        // Asking for the button's whole rectangle, at once, makes the home scroll bring it into
        // view before it is clicked directly.
        more.requestRectangleOnScreen(new Rect(0, 0, more.getWidth(), more.getHeight()), true);
        device.settle(200);
        more.performClick();
        device.settle(400);
    }

    /** Scrolls the list with that id name row by row until a row shows the text. */
    static Device scrollTo(Device device, String listId, String text) throws Exception {
        // Stops at the first position where the text is on screen, or after every position; if the
        // text is never found the device is still returned, and the following click fails.
        RecyclerView list = (RecyclerView) device.find(listId);
        for (int i = 0; i < list.getAdapter().getItemCount() && device.find(text) == null; i++) {
            list.scrollToPosition(i);
            device.settle(100);
        }
        return device;
    }

    /** The texts of every row of the list, scrolled through from the top. */
    static String listTexts(Device device, String listId) throws Exception {
        // Every row is scrolled to in turn and the whole screen text is appended each time, so
        // rows repeat in the result; it is only fit for contains checks. The list is put back at
        // the top afterwards.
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
        // Depth first: a TextView's own text comes before those of the views inside a group, one
        // per line.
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
        // For example, an enter followed by a leave gives "0,1", and a room with no records gives
        // "".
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
        // Rows below the fold are missing from the first screen text, so the scrolled-through
        // texts of the list are added.
        String list = device.screenText() + listTexts(device, "recycler_live");
        assertTrue(list, list.contains("直播课堂") && list.contains("安全生产月专题直播")
                && list.contains("设备检修技术交流") && list.contains("新员工入职第一课"));

        scrollTo(device, "recycler_live", "新员工入职第一课").click("新员工入职第一课").waitFor(1000);
        assertScreen(IJKVideoPlayActivity.class);
        // A tap shows the controls with the playback's length: the broadcast's two hours.
        device.click("touch_area");
        // The length is read from the current activity rather than through device.find.
        assertEquals("02:00:00", ((TextView) device.current().findViewById(R.id.app_video_endTime)).getText().toString());
        device.back().waitFor(1000);
        assertScreen(LiveListActivity.class);
        // Opening and leaving the playback writes one enter and one leave record for room 702.
        assertEquals("0,1", records(702));

        // A wrong password gives a toast and keeps the list, and a right one opens the room.
        scrollTo(device, "recycler_live", "设备检修技术交流").click("设备检修技术交流").type("ed_live_password", "1234").click("confirm");
        assertToast("密码错误");
        assertScreen(LiveListActivity.class);
        device.click("设备检修技术交流").type("ed_live_password", "8888").click("confirm").waitFor(1000);
        assertScreen(DebugActivity.class);
        assertTrue(device.screenText().contains("凭密码进入"));
        device.click("back").waitFor(1000);
        assertScreen(LiveListActivity.class);
        assertEquals("0,1", records(703));

        // A full room gives a toast and writes no record at all.
        scrollTo(device, "recycler_live", "班组长经验分享").click("班组长经验分享").waitFor(1000);
        assertToast("直播间人数已满");
        assertScreen(LiveListActivity.class);
        assertEquals("", records(704));
    }

    /** Another viewer in the room: what it gets, and what it sends. */
    static class Viewer extends WebSocketClient {
        /**
         * Messages arrive on the client's own thread while the test thread reads them, hence the
         * copy-on-write list.
         */
        final List<String> got = new CopyOnWriteArrayList<>();

        Viewer(String url) throws Exception {
            super(new URI(url));
            // Blocks until the handshake is done, so the viewer is in the room before the app
            // sends.
            connectBlocking();
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            got.add(message);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }

    /** Lets the app run until the condition holds, for at most 5 s. */
    void until(BooleanSupplier condition) throws Exception {
        // 50 tries at 100 ms each give the five seconds; the condition is asserted once more so a
        // timeout fails the test.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            device.waitFor(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** How many items the room's barrage has been given. */
    static int barrage(Device device) {
        // Counts only the items currently shown by the danmaku view.
        return ((DanmakuView) device.find("sv_danmaku")).getCurrentVisibleDanmakus().size();
    }

    @Test
    public void homeLiveItemOpensTheRoomChatsAndLeavingIsRecorded() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500);
        device.click("班组长经验分享").waitFor(1000);
        assertToast("直播间人数已满");
        device.click("安全生产月专题直播").waitFor(1000);
        assertScreen(DebugActivity.class);
        // The viewer joins room 701, the room the app has just opened.
        Viewer other = new Viewer("ws://" + Utils.getHostUrl() + "/ws/701/127");
        device.type("ed_message", "收到").click("tv_post02");
        // The viewer receives the user's message as "name:text".
        until(() -> other.got.contains("张三:收到"));
        other.send("李四:大家好");
        until(() -> device.screenText().contains("李四:大家好"));
        assertTrue(device.screenText(), device.screenText().contains("张三:收到"));
        // The barrage holds the user's own message and the viewer's.
        assertEquals(2, barrage(device));
        other.send("李四:下午3:30开始");
        until(() -> barrage(device) == 3);
        List<BaseDanmaku> shown = org.robolectric.util.ReflectionHelpers.getField(device.find("sv_danmaku"), "added");
        // The barrage item keeps everything after the first colon, so a colon inside the text, as
        // in a time, stays in it.
        assertEquals("下午3:30开始", String.valueOf(shown.get(2).text));

        // The full-screen view has its own input and send button, which post to the room and the
        // barrage alike.
        device.click("app_video_tolarge").type("ed_danmu", "讲得好").click("tv_post");
        until(() -> other.got.contains("张三:讲得好") && barrage(device) == 4);
        other.close();
        // Closing the viewer first leaves only the app's messages to be recorded; the store then
        // holds exactly the two the user sent, in order.
        until(() -> server.store().list("barrageRecords").size() == 2);
        assertEquals("[收到, 讲得好]", server.store().list("barrageRecords").stream()
                .map(o -> ((JSONObject) o).getString("text")).collect(Collectors.toList()).toString());
        // With the room's connection closed, a message is not sent and the room stays.
        ((WebSocketClient) org.robolectric.util.ReflectionHelpers.getField(device.current(), "mSocketClient")).closeBlocking();
        device.type("ed_danmu", "还在吗").click("tv_post");
        assertScreen(DebugActivity.class);
        assertEquals(2, server.store().list("barrageRecords").size());
        // Leaving the room records the leave after the enter, and one minute of watch time is
        // stored for the room.
        device.click("back").waitFor(1000);
        assertScreen(MainActivity.class);
        assertEquals("0,1", records(701));
        // the room's first tick counts one minute of watch time
        assertEquals(1, server.store().list("liveRecords").stream().map(o -> (JSONObject) o)
                .filter(o -> o.getIntValue("pk_live_broadcast") == 701).findFirst().get().getIntValue("minutes"));
    }
}
