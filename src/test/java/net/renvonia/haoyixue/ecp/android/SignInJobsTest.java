/*
 * Starts the app from the launcher and checks where the splash screen leads and how the login form
 * reacts against the test server. The tests wait 2100 ms after start for the splash to move on;
 * whether it opens login or main depends on a ck stored in SharedPreferences. A good login stores
 * the user name, person pkid and ck. Failures keep LoginActivity and show the server's message or
 * a local validation toast.
 */
package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import net.renvonia.haoyixue.ecp.android.activity.login.LoginActivity;
import net.renvonia.haoyixue.ecp.android.activity.main.MainActivity;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;

import org.junit.Test;

/** The splash screen and logging in, from the launcher against the stub server. */
public class SignInJobsTest extends JobTest {

    @Test
    public void splashOpensLoginWithoutStoredCk() throws Exception {
        device.start();
        // Right after start the splash is still up, so the login screen must not be current yet.
        assertFalse(device.current() instanceof LoginActivity);
        device.waitFor(2100);
        assertScreen(LoginActivity.class);
    }

    @Test
    public void splashOpensMainWithStoredCk() throws Exception {
        // A non-empty stored ck, here "stored", is enough for the splash to open the main screen.
        SharedPreferencesUtil.saveCK(context(), "stored");
        device.start().waitFor(2100);
        assertScreen(MainActivity.class);
    }

    @Test
    public void goodPasswordOpensMainAndKeepsTheSession() throws Exception {
        // The agreement box starts ticked, so this tap on check_box unticks it before the first
        // login tap.
        device.start().waitFor(2100).type("user_name", "zhangsan").type("pass_word", "Passw0rd!2024")
                .click("check_box").click("login").waitFor(1500);
        assertScreen(LoginActivity.class); // the agreement unticked, 登录 takes no tap
        device.click("check_box").click("login").waitFor(1500);
        assertScreen(MainActivity.class);
        assertEquals("zhangsan", SharedPreferencesUtil.getUserName(context()));
        // 1 is zhangsan's person pkid on the test server.
        assertEquals(1L, SharedPreferencesUtil.getPersonpkid(context()));
        assertFalse(SharedPreferencesUtil.getCK(context()).isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        logIn("zhangsan", "wrong");
        assertScreen(LoginActivity.class);
        assertToast("用户名或密码错误");
    }

    @Test
    public void bannedUserStaysOnLogin() throws Exception {
        logIn("wangwu", "wangwu123");
        assertScreen(LoginActivity.class);
        assertToast("用户已封禁，请联系管理员");
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyCall() throws Exception {
        // An empty user name is refused on the device with 请输入工号; the next step empties the
        // password for 请输入密码.
        logIn("", "x");
        assertToast("请输入工号");
        device.type("user_name", "zhangsan").type("pass_word", "").click("login").waitFor(1500);
        assertToast("请输入密码");
        assertScreen(LoginActivity.class);
    }
}
