/*
 * Drives the password-change screen through the inherited JobTest helpers: each test logs in,
 * types into the form by view id, presses preserve, and then checks the toast, the screen that
 * follows and the password held in the test server's store. One test covers the change forced
 * right after logging in. The other covers the change chosen from the settings tab, stepping
 * through each refusal before a save that succeeds.
 */
package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import net.renvonia.haoyixue.ecp.android.activity.ModifyPasswordActivity;
import net.renvonia.haoyixue.ecp.android.activity.main.MainActivity;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;

import org.junit.Test;

/** Changing the password, forced after logging in and by choice from the settings tab. */
public class PasswordJobsTest extends JobTest {

    @Test
    public void expiredPasswordMustBeChangedBeforeTheMainScreen() throws Exception {
        logIn("lisi", "lisi123");
        assertScreen(ModifyPasswordActivity.class);
        assertToast("密码已过期，请修改密码");
        // Back must leave the user on the form while the forced change is still pending.
        device.back();
        assertScreen(ModifyPasswordActivity.class);
        assertToast("修改密码之后才能进入app");
        // Weak-pass1 mixes all four kinds of character but has only 10 characters, under the 12
        // the rule asks for, so it is refused; Strong-Pass1! has 13.
        device.type("old_password", "lisi123").type("new_password", "Weak-pass1")
                .type("confirm_new_password", "Weak-pass1").click("preserve");
        assertToast("密码至少12位，须含大写字母、小写字母、数字和符号");
        // The stored ck is read before the good save so the test can show that a successful change
        // replaces it.
        String oldCk = SharedPreferencesUtil.getCK(context());
        device.type("new_password", "Strong-Pass1!").type("confirm_new_password", "Strong-Pass1!")
                .click("preserve");
        assertScreen(MainActivity.class);
        assertEquals("Strong-Pass1!", server.store().user("lisi").getString("password"));
        assertNotEquals(oldCk, SharedPreferencesUtil.getCK(context()));
    }

    @Test
    public void settingsTabChangesThePasswordAfterTheLocalChecks() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").click("navigation_setting").click("change_password_layout");
        assertScreen(ModifyPasswordActivity.class);
        device.click("preserve");
        assertToast("请输入原密码");
        device.type("old_password", "Passw0rd!2024").type("new_password", "Passw0rd!2024")
                .type("confirm_new_password", "Passw0rd!2024").click("preserve");
        assertToast("新密码与原密码一致不需要修改");
        // Only the new field changes here, so confirm still holds the old value and the mismatch
        // check is reached.
        device.type("new_password", "Other-Passw0rd!").click("preserve");
        assertToast("新密码与确认密码不一致");
        // New and confirm match again while the old password is wrong, leaving the old-password
        // check as the only one that can fail.
        device.type("old_password", "wrong").type("confirm_new_password", "Other-Passw0rd!").click("preserve");
        assertToast("原密码错误");
        device.type("old_password", "Passw0rd!2024").type("new_password", "Weak-pass1")
                .type("confirm_new_password", "Weak-pass1").click("preserve");
        assertToast("密码至少12位，须含大写字母、小写字母、数字和符号");
        device.type("new_password", "Other-Passw0rd!").type("confirm_new_password", "Other-Passw0rd!")
                .click("preserve");
        assertScreen(MainActivity.class);
        assertEquals("Other-Passw0rd!", server.store().user("zhangsan").getString("password"));
    }
}
