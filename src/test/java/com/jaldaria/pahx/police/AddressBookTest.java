/*
 * Drives the address-book tab of MainActivity against the seeded test server. It waits for the
 * seven phone-book entries and checks their order and one number. It then touches the index bar to
 * show a letter hint, taps a row and confirms the dialog, expecting a dial intent for that entry's
 * number.
 */
package com.jaldaria.pahx.police;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jaldaria.pahx.police.activity.MainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AddressBookTest extends ScreenTestCase {

    @Test
    public void phoneBookSortedByLetterAndDialled() throws Exception {
        MainActivity main = main();
        click(main, R.id.tv_tab_address);
        RecyclerView list = main.findViewById(R.id.recycler_contact);
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        // The expected order follows the pinyin initials of the names.
        assertEquals(Arrays.asList("城关派出所值班室", "陈警官", "李所长", "刘警官", "王建国", "张指导员", "赵警官"),
                rows(list, R.id.tv_contacts));
        assertEquals("13800000003", rows(list, R.id.tv_phone).get(5));

        View bar = main.findViewById(R.id.indexBar);
        // A press 30% of the way down the bar's height is expected to fall on the letter L.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 0.3f, 0));
        assertEquals("L", ((TextView) main.findViewById(R.id.tvSideBarHint)).getText().toString());
        tapRow(list, 5);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.police_dialog_add), dialog.getContentView().getText().toString());
        // Confirming the dialog is what starts the dial intent for row 5. The test reads that
        // intent from the shadow instead of launching a dialer.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000003", dial.getDataString());
    }
}
