package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import net.renvonia.haoyixue.ecp.android.activity.RankManage.RankManageActivity;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import player.IJKVideoPlayActivity;
import stubserver.Store;
import stubserver.StubServer;

/** A job run from the app's start: the stub server in-process on a free port, the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    protected StubServer server;
    protected final Device device = new Device();

    @Before
    public void startServer() throws Exception {
        server = new StubServer(new Store(Files.readString(Paths.get("stubs/server/data.json"))));
        int port = server.start(0);
        SharedPreferencesUtil.saveServerAddress(context(), "127.0.0.1:" + port);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** From the launcher: splash, then log in with the given account. */
    protected Device logIn(String username, String password) throws Exception {
        device.start().waitFor(2100)
                .type("user_name", username)
                .type("pass_word", password)
                .click("login")
                .waitFor(1500);
        return device;
    }

    protected void assertScreen(Class<? extends Activity> expected) {
        assertEquals(expected, device.current().getClass());
    }

    /** The page that the shown web view's address answers with. */
    protected String webPage() throws Exception {
        String url = device.screenText().replaceAll("(?s).*\\[web\\] (\\S+).*", "$1");
        return new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().string();
    }

    protected void assertToast(String expected) {
        List<String> toasts = device.newToasts();
        assertTrue("toasts: " + toasts, toasts.contains(expected));
    }

    /** In the album (a photo and a video, in the order their loads finished), picks the photo or the video. */
    protected void pickFromAlbum(boolean video) throws Exception {
        android.view.View badge = device.find("video_icon");
        int[] at = new int[2];
        if (badge != null) {
            badge.getLocationOnScreen(at);
        }
        boolean videoFirst = badge != null && at[0] < badge.getRootView().getWidth() / 3;
        device.click("photo", videoFirst == video ? 1 : 2).click("confirm");
    }

    /** In the player: a tap on the picture shows the video's length, and played for ms it reaches its end (the replay button shows). */
    protected void assertPlaysToItsEnd(String length, long ms) throws Exception {
        assertScreen(IJKVideoPlayActivity.class);
        device.click("touch_area");
        assertEquals(length, ((TextView) device.find("app_video_endTime")).getText().toString());
        device.waitFor(ms);
        assertTrue(device.find("app_video_replay") != null);
        device.back().waitFor(500);
    }

    /**
     * Taps the icon of the home entry button with that title (after "more" shows them all, where
     * it does not yet): the n-th icon, the grid showing the entries in their order (seq).
     */
    protected Device openEntry(String title) throws Exception {
        if (device.find("more_button_layout") != null) {
            device.click("more_button_layout");
        }
        return device.click("img", server.store().find("gotoModules", "tittle", title).getIntValue("seq")).waitFor(1500);
    }

    /** From the launcher to the class home by the home tab's entry button. */
    protected void openClassHome() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500);
        device.click("more_button_layout").click("img", 22); // 排班管理
        device.waitFor(1000);
        assertScreen(RankManageActivity.class);
    }
}
