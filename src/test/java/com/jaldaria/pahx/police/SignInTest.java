/*
 * Tests of the login screen under Robolectric. A helper fills the username and password fields and
 * taps login. The tests then check the toast text, whether the screen finishes, which activity it
 * starts next, and the values saved through SpUtils. They also cover the auto-login skip and
 * sign-out.
 */
package com.jaldaria.pahx.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jaldaria.pahx.police.activity.LoginActivity;
import com.jaldaria.pahx.police.activity.MainActivity;
import com.jaldaria.pahx.police.utils.Constant;
import com.jaldaria.pahx.police.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTestCase {

    /**
     * Each call builds a fresh LoginActivity through its whole lifecycle, so a second call starts
     * from empty fields and has its own queue of started intents.
     */
    private Activity login(String name, String pwd) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(name);
        ((EditText) login.findViewById(R.id.et_password)).setText(pwd);
        login.findViewById(R.id.tv_login).performClick();
        return login;
    }

    /**
     * getNextStartedActivity takes the intent out of the shadow's queue. When nothing was started,
     * getComponent fails on null, so the refused cases use assertNull instead.
     */
    private String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signInWrongThenRightPassword() throws Exception {
        Activity wrong = login("police01", "654321");
        // This result is awaited, while the empty-field toasts below are checked as soon as the
        // click returns.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrong.isFinishing());
        assertNull(shadowOf(wrong).getNextStartedActivity());

        Activity right = login("police01", "123456");
        waitFor(right::isFinishing);
        assertEquals(MainActivity.class.getName(), next(right));
        // Each value is read with an empty default, so a key that was never saved fails the
        // comparison.
        assertEquals("10001", SpUtils.getString(right, Constant.USER_ID, ""));
        assertEquals("王建国", SpUtils.getString(right, Constant.USER_NAME, ""));
        assertEquals("20001", SpUtils.getString(right, Constant.POLICE_ID, ""));
        assertEquals("30001", SpUtils.getString(right, Constant.POLICE_UNIT_ID, ""));
        assertEquals("城关派出所", SpUtils.getString(right, Constant.POLICE_UNIT, ""));
        assertTrue(SpUtils.getBoolean(right, Constant.AUTO_LOGIN, false));
    }

    @Test
    public void emptyFieldsAreRefused() {
        // A username of one space is expected to be refused like an empty one, and the valid
        // password rules out any other cause for the toast.
        Activity login = login(" ", "123456");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        login = login("police01", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void autoLoginThenSignOut() {
        signIn();
        // After signIn, a LoginActivity built from scratch is expected to finish during setup and
        // forward to MainActivity without any click; this is how auto-login shows.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), next(login));

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_mine).performClick();
        // Running the main looper's queued tasks after each click lets posted UI work finish
        // before the next view is clicked or the latest dialog is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rl_mine_signout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The default is true, so this passes only if sign-out stored false; a removed key would
        // fail.
        assertFalse(SpUtils.getBoolean(main, Constant.AUTO_LOGIN, true));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), next(main));
    }
}
