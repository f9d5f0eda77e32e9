/*
 * Checks the main screen's publish menu and the update prompt it shows at start. main writes the
 * version answer into the server store before signing in and building MainActivity, because the
 * tests take no later step that would fetch it again. updateDialog drains pending requests, then
 * returns the showing UpdateMustDialog, or null when there is none.
 */
package com.jaldaria.pahx.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaldaria.pahx.police.activity.AuditInformationActivity;
import com.jaldaria.pahx.police.activity.CreateUserActivity;
import com.jaldaria.pahx.police.activity.MainActivity;
import com.jaldaria.pahx.police.activity.TaskDeploymentActivity;
import com.jaldaria.pahx.police.view.UpdateMustDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MainScreenTest extends AppTestCase {

    private Activity main(String versionNo, String forced) {
        server.store.version.addProperty("versionNo", versionNo);
        server.store.version.addProperty("forcelUpdate", forced);
        signIn();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Dialog updateDialog() throws Exception {
        finishRequests();
        // The shown dialogs can include closed ones, or ones from another activity built in the
        // same test, so only a showing UpdateMustDialog counts.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof UpdateMustDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void publishMenuOpensItsThreeScreens() {
        Activity main = main("1.0", "0");
        int[] entries = {R.id.ll_task_deploy, R.id.ll_task_upload, R.id.ll_create_user};
        Class<?>[] screens = {AuditInformationActivity.class, TaskDeploymentActivity.class, CreateUserActivity.class};
        // Each round reopens the menu, because picking an entry closes it, as the isShowing assert
        // checks.
        for (int i = 0; i < 3; i++) {
            main.findViewById(R.id.iv_tab_publish).performClick();
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            menu.getContentView().findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertFalse(menu.isShowing());
        }
        main.findViewById(R.id.iv_tab_publish).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.ll_close).performClick();
        assertFalse(menu.isShowing());
        // Each earlier start was taken off the queue in the loop, so null here means closing the
        // menu started nothing.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void forcedNewerVersionAsksToUpdate() throws Exception {
        Activity main = main("9.9", "1");
        Dialog dialog = updateDialog();
        // The current version comes from the app rather than from the store, which was given 9.9.
        assertEquals("当前版本：1.0", text(dialog, R.id.tv_esintupdate_updateDialog_nowVersion));
        assertEquals("最新版本：9.9", text(dialog, R.id.tv_esintupdate_updateDialog_updatevVrsion));
        dialog.findViewById(R.id.bt_esintupdate_updateDialog_update).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The update button starts a VIEW intent whose data is a file under the test server's base
        // URL.
        assertEquals(server.baseUrl() + "files/pahx-police-1.0.apk", view.getDataString());
    }

    @Test
    public void noDialogForNotForcedOrNotNewer() throws Exception {
        // A newer version without the forced flag brings no dialog.
        main("9.9", "0");
        assertEquals(null, updateDialog());
        // The forced flag with a version equal to the current one brings no dialog either; this
        // second main call signs in again and builds a fresh MainActivity.
        main("1.0", "1");
        assertEquals(null, updateDialog());
    }

    private String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
