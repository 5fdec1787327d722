/*
 * Drives the app's account screens end to end on a simulated device against a stub server, then
 * checks the screen shown, the toasts and the data the stub stored. SMS codes are not guessed:
 * each test reads the code the stub recorded for a number from server.store().sms and types it.
 * The device, the server and the assertScreen, assertToast and logIn helpers come from the
 * superclass.
 */
package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertEquals;

import net.renvonia.haoyixue.ecp.android.activity.ChangeServerActivity;
import net.renvonia.haoyixue.ecp.android.activity.forgetpassword.ForgetPasswordActivity;
import net.renvonia.haoyixue.ecp.android.activity.login.LoginActivity;
import net.renvonia.haoyixue.ecp.android.activity.main.MainActivity;
import net.renvonia.haoyixue.ecp.android.activity.register.RegActivity;
import net.renvonia.haoyixue.ecp.android.activity.register.RegSecondActivity;
import net.renvonia.haoyixue.ecp.android.activity.registerclassify.RegisterClassifyActivity;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.Store;
import stubserver.StubServer;

/** The server address set by hand, registering, resetting a forgotten password. */
public class AccountJobsTest extends JobTest {

    /**
     * Points the app at a second stub server by hand and checks that the next login goes there.
     */
    @Test
    public void serverSetByHandIsUsedByTheNextCall() throws Exception {
        // start(0) returns the port the second server listens on, and the test types that port
        // into the address.
        StubServer other = new StubServer(new Store(Files.readString(Paths.get("stubs/server/data.json"))));
        int port = other.start(0);
        // With the shared server stopped, a login through the old address cannot succeed, so
        // reaching MainActivity shows the typed address was used.
        server.stop();
        try {
            device.start().waitFor(2100).longClick("login_image", 1).click("set_server");
            assertScreen(ChangeServerActivity.class);
            device.type("server_address", "127.0.0.1:" + port).click("keep");
            assertScreen(LoginActivity.class);
            device.type("user_name", "zhangsan").type("pass_word", "Passw0rd!2024")
                    .click("login").waitFor(1500);
            assertScreen(MainActivity.class);
        } finally {
            other.stop();
            server = new StubServer(new Store("{}"));
            server.start(0);
        }
    }

    /**
     * Registration refuses a wrong code, checks the employee code as it is typed, requires an
     * organization and then stores the new user.
     */
    @Test
    public void registeredUserCanLogIn() throws Exception {
        device.start().waitFor(2100).click("tv_register");
        assertScreen(RegActivity.class);
        device.type("ed_iphone", "13900000009").click("tv_post");
        device.type("ed_word", "0000").click("tv_next");
        assertToast("验证码有误");
        // The code the stub recorded for this number is what the registration screen accepts.
        device.type("ed_word", server.store().sms.get("13900000009")).click("tv_next");
        assertScreen(RegSecondActivity.class);
        device.type("ed_code", "zhaoliu").type("ed_name", "赵六")
                .type("ed_pasword", "zhaoliu123").type("ed_password", "zhaoliu123");
        // This toast appears before tv_next is tapped, so the employee code is checked while the
        // fields are filled.
        assertToast("员工编号可使用");
        device.click("tv_next");
        assertToast("请选择组织机构");
        device.click("tv_classify");
        assertScreen(RegisterClassifyActivity.class);
        // The organization is picked by its visible text; the domainid asserted below shows the
        // choice reached the server.
        device.click("天津站");
        assertScreen(RegSecondActivity.class);
        device.click("tv_next");
        assertToast("注册成功");
        assertScreen(LoginActivity.class);
        assertEquals("0102", server.store().user("zhaoliu").getString("domainid"));
        device.type("user_name", "zhaoliu").type("pass_word", "zhaoliu123")
                .click("login").waitFor(1500);
        assertScreen(MainActivity.class);
    }

    /**
     * The reset screen refuses a missing user name; its user name field has the id ed_iphone.
     */
    @Test
    public void forgottenPasswordIsReplacedBySms() throws Exception {
        device.start().waitFor(2100).click("tv_forget");
        device.type("ed_iphone", "13800000001").click("tv_post");
        device.type("ed_word", server.store().sms.get("13800000001")).click("tv_next");
        assertScreen(ForgetPasswordActivity.class);
        device.type("edWord", "New-Passw0rd!").type("edWordRe", "New-Passw0rd!").click("tv_next");
        assertToast("用户名不能为空");
        device.type("ed_iphone", "zhangsan").click("tv_next");
        assertToast("修改密码成功");
        assertScreen(LoginActivity.class);
        assertEquals("New-Passw0rd!", server.store().user("zhangsan").getString("password"));
    }

    /**
     * A reset needs a number the server knows; registering rejects a 10-digit number and a number
     * already in use.
     */
    @Test
    public void smsCodeNeedsAKnownNumberForAResetAndANewOneForRegistering() throws Exception {
        device.start().waitFor(2100).click("tv_forget");
        device.type("ed_iphone", "13900000009").click("tv_post");
        assertToast("手机号码不存在或是该手机未绑定学习账号");
        device.back().click("tv_register");
        device.type("ed_iphone", "1380000000").click("tv_post");
        assertToast("请输入正确的手机号");
        device.type("ed_iphone", "13800000002").click("tv_post");
        assertToast("用户库中已存在的电话号");
        // No code is recorded for the number already in use, so no SMS was sent for it.
        assertEquals(null, server.store().sms.get("13800000002"));
    }

    /**
     * The first code goes to the current number, 13800000001, without typing one; after it is
     * accepted the screen stays open for the new number, and its second code saves the number on
     * the server and on the settings tab.
     */
    @Test
    public void settingsTabChangesThePhoneNumberAfterBothSmsChecks() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").click("navigation_setting").click("phone_layout");
        assertScreen(RegActivity.class);
        device.click("tv_post");
        device.type("ed_word", server.store().sms.get("13800000001")).click("tv_next");
        assertScreen(RegActivity.class);
        device.type("ed_iphone", "13900000007").click("tv_post");
        device.type("ed_word", server.store().sms.get("13900000007")).click("tv_next");
        assertScreen(MainActivity.class);
        assertEquals("13900000007", server.store().user("zhangsan").getString("mobile"));
        assertEquals("13900000007", ((android.widget.TextView) device.find("dial_phone")).getText().toString());
    }
}
