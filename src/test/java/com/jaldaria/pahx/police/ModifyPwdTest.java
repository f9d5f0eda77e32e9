/*
 * Changes the signed-in police user's password through ModifyPwdActivity, opened from the mine tab
 * by tapping through as a user would. submit idles the looper, fills both fields and taps submit.
 * serverPwd reads the first police record's stored password, so each test can check whether the
 * server changed it.
 */
package com.jaldaria.pahx.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.jaldaria.pahx.police.activity.MainActivity;
import com.jaldaria.pahx.police.activity.ModifyPwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ModifyPwdTest extends AppTestCase {

    private Activity screen() {
        signIn();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_mine).performClick();
        // The mine tab's views must exist before its change-password entry can be clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rl_mine_changepwd).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ModifyPwdActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ModifyPwdActivity.class, intent).setup().get();
    }

    private void submit(Activity screen, String oldPwd, String newPwd) {
        // Runs pending work first, so earlier toasts and requests settle before the fields are
        // overwritten.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.et_oldpwd)).setText(oldPwd);
        ((EditText) screen.findViewById(R.id.et_newpwd)).setText(newPwd);
        screen.findViewById(R.id.tv_submit).performClick();
    }

    private String serverPwd() {
        return server.store.police.get(0).get("LoginPWD").getAsString();
    }

    @Test
    public void changePassword() throws Exception {
        Activity screen = screen();
        submit(screen, "123456", "abc789");
        // The success toast comes after the server answers, so the test waits for it.
        waitFor(() -> "修改密码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
        assertEquals("abc789", serverPwd());
    }

    @Test
    public void refusedChanges() throws Exception {
        Activity screen = screen();
        // An empty field or a repeated password is refused on the screen at once, with no wait.
        submit(screen, "", "abc789");
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        submit(screen, "123456", "");
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        submit(screen, "123456", "123456");
        assertEquals("新密码与旧密码不能一致", ShadowToast.getTextOfLatestToast());
        // A wrong old password reaches the server and fails there; the screen stays open and the
        // stored password keeps its value.
        submit(screen, "111111", "abc789");
        waitFor(() -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals("123456", serverPwd());
    }
}
