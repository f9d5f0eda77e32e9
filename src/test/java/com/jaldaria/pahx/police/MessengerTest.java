/*
 * Exercises creating a messenger from a scanned ID card, the checks that refuse a submit, and
 * browsing messengers by label. The camera never runs: scan taps the scan entry, drops the started
 * CaptureActivity from the shadow's queue and feeds a Card back as a successful activity result.
 * After each step the tests read the shown fields, the toast a refusal raises, or the server
 * store's records. ScreenTestCase supplies opening screens, clicking with a looper idle and
 * reading laid-out rows.
 */
package com.jaldaria.pahx.police;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.idcard.CardInfo;
import com.idcard.TFieldID;
import com.jaldaria.pahx.police.activity.CreateUserActivity;
import com.jaldaria.pahx.police.activity.MainActivity;
import com.jaldaria.pahx.police.activity.MessengerInfoActivity;
import com.jaldaria.pahx.police.activity.MessengerListActivity;
import com.jaldaria.pahx.police.fragment.MessengerListFragment;
import com.jaldaria.pahx.police.utils.TimeUtils;
import com.turui.bank.ocr.CaptureActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MessengerTest extends ScreenTestCase {

    /** A card as the scanner reads it: name, sex, folk, birthday, address, number. */
    static class Card extends CardInfo {
        /**
         * Values are held in TFieldID ordinal order; an ID whose ordinal reaches past the array's
         * length throws ArrayIndexOutOfBoundsException.
         */
        private final String[] fields;

        Card(String... fields) {
            this.fields = fields;
        }

        @Override
        public String getFieldString(TFieldID id) {
            // Maps a field ID to its slot by ordinal, so Card's argument order must follow the
            // enum's declaration order.
            return fields[id.ordinal()];
        }
    }

    @Test
    public void createMessengerFromScannedCard() throws Exception {
        MainActivity main = main();
        publish(main, R.id.ll_create_user);
        CreateUserActivity screen = next(main, CreateUserActivity.class);
        // This toast appears as soon as the screen opens, before any tap.
        assertEquals("引擎过期", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.rl_scan_identity);
        Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
        // Built without a scan, the capture activity's result code is the cancel code; handing it
        // back leaves the name and number empty.
        CaptureActivity camera = next(screen, CaptureActivity.class);
        assertEquals(CaptureActivity.RESULT_SCAN_CANCLE, shadowOf(camera).getResultCode());
        shadowOf(screen).receiveResult(request, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertEquals("", text(screen, R.id.tv_name) + text(screen, R.id.tv_cardid));

        scan(screen, "李明", "男", "汉", "1990-01-01", "城关区建设路1号", "110101199001011234");
        // The phone number is filled in later, after a request, so the test waits for it before
        // reading the other fields.
        waitFor(() -> text(screen, R.id.et_phone).equals("13900000001"));
        assertEquals("李明 男 汉 1990-01-01 城关区建设路1号 110101199001011234", String.join(" ", text(screen, R.id.tv_name),
                text(screen, R.id.tv_sex), text(screen, R.id.tv_folk), text(screen, R.id.tv_birthday),
                text(screen, R.id.tv_naddress), text(screen, R.id.tv_cardid)));
        // The type at position 8 is stored as infoassistantType 000010 in the record checked
        // below, and it leaves the bound-user label unset.
        chooseType(screen, 8);
        assertEquals("未绑定用户", text(screen, R.id.tv_messenger));
        // Tags at rows 0 and 3 become the two codes in the stored lables array, in row order.
        tapRow(screen.findViewById(R.id.rv_tag), 0);
        tapRow(screen.findViewById(R.id.rv_tag), 3);
        type(screen, R.id.et_profession, "个体经营");
        click(screen, R.id.tv_submit);
        // The screen finishes once the server accepts the new messenger.
        waitFor(screen::isFinishing);
        assertEquals("创建信息员成功", ShadowToast.getTextOfLatestToast());
        // The record is found by card number; sex, type and creator are stored as codes, not as
        // the shown text.
        JsonObject m = server.store.messengerByIdCard("110101199001011234");
        assertEquals("李明 1 13900000001 000010 个体经营 10001", String.join(" ", m.get("username").getAsString(),
                m.get("sex").getAsString(), m.get("telphone").getAsString(), m.get("infoassistantType").getAsString(),
                m.get("profession").getAsString(), m.get("createUserid").getAsString()));
        assertEquals("[\"111101\",\"111104\"]", m.get("lables").toString());
    }

    @Test
    public void scanAnswersAndValidation() throws Exception {
        // The screen is built directly, without the publish menu, so signIn is the only step
        // before it.
        signIn();
        CreateUserActivity screen = Robolectric.buildActivity(CreateUserActivity.class).setup().get();
        // A submit with no scan is refused before anything else is checked.
        refused(screen, "请扫描身份证");
        scan(screen, "钱七", "男", "汉", "2000-01-01", "城关区西津路2号", "110101200001010011");
        // A card the server does not know brings a dialog; confirming it clears the scanned
        // fields, so the next submit is refused again.
        confirm(screen, R.string.dialog_notregist);
        assertEquals("", text(screen, R.id.tv_name) + text(screen, R.id.tv_cardid));
        refused(screen, "请扫描身份证");

        scan(screen, "张华", "男", "汉", "1985-02-02", "城关区和平街12号", "110101198502022345");
        // A card that is already registered brings a different dialog; confirming clears the name
        // and starts the capture activity again for a new scan.
        confirm(screen, R.string.dialog_alregist);
        assertEquals("", text(screen, R.id.tv_name));
        assertEquals(CaptureActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // This card's folk field is empty. The phone still fills in, yet submit asks for a scan,
        // so a card with an empty field counts as no scan.
        scan(screen, "陈静", "女", "", "1992-04-04", "城关区南关什字8号", "110101199204044567");
        waitFor(() -> text(screen, R.id.et_phone).equals("13900000004"));
        refused(screen, "请扫描身份证");
        // Cleared so that the wait below needs a fresh fill from the second scan, instead of
        // passing on the old number.
        type(screen, R.id.et_phone, "");
        scan(screen, "陈静", "女", "汉", "1992-04-04", "城关区南关什字8号", "110101199204044567");
        waitFor(() -> text(screen, R.id.et_phone).equals("13900000004"));
        // From here each refusal names the next missing input, in the order the submit checks
        // them: type, tags, profession, then phone.
        refused(screen, "请选择信息员类别");
        chooseType(screen, 0);
        refused(screen, "请选择信息员标签");
        tapRow(screen.findViewById(R.id.rv_tag), 1);
        refused(screen, "请输入职业");
        type(screen, R.id.et_profession, "教师");
        type(screen, R.id.et_phone, "");
        refused(screen, "请输入手机号码");
        // After all the refused submits, the store holds four messengers.
        assertEquals(4, server.store.messengers.size());
    }

    @Test
    public void messengerListsByLabelAndCard() throws Exception {
        MainActivity main = main();
        click(main, R.id.tv_tab_mine);
        click(main, R.id.rl_mine_gather);
        MessengerListActivity lists = next(main, MessengerListActivity.class);
        // Each label has its own page, found by typeId; the first label lists its two messengers
        // in the order shown.
        RecyclerView fk = page(lists, "111101").findViewById(R.id.recycler_contact);
        waitFor(() -> fk.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("吴敏", "张华"), rows(fk, R.id.tv_messengername));
        View bar = page(lists, "111101").findViewById(R.id.indexBar);
        // A touch at the bar's bottom edge selects its last letter, which the hint view then
        // shows.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() - 1, 0));
        assertEquals("Z", ((TextView) page(lists, "111101").findViewById(R.id.tvSideBarHint)).getText().toString());

        ((TabLayout) lists.findViewById(R.id.tab_messenger)).getTabAt(1).select();
        RecyclerView safety = page(lists, "111102").findViewById(R.id.recycler_contact);
        // The second page may have no adapter until its tab is first selected, hence the null
        // check inside the wait.
        waitFor(() -> safety.getAdapter() != null && safety.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("孙丽"), rows(safety, R.id.tv_messengername));

        // Tapping the first row of the first label opens that messenger's card screen, with its
        // details and creation time.
        tapRow(fk, 0);
        MessengerInfoActivity card = next(lists, MessengerInfoActivity.class);
        assertEquals("吴敏 女 汉 1995-08-08 110101199508088901 城关区皋兰路9号 13900000014 " + TimeUtils.formatTime(1714608000000L),
                String.join(" ", text(card, R.id.tv_cardname), text(card, R.id.tv_cardsex), text(card, R.id.tv_cardfolk),
                        text(card, R.id.tv_cardbirthday), text(card, R.id.tv_cardid), text(card, R.id.tv_cardaddress),
                        text(card, R.id.tv_cardphone), text(card, R.id.tv_cardtime)));
    }

    @Test
    public void labelWithoutMessengersShowsEmptyText() throws Exception {
        signIn();
        // Removing this card's messenger leaves label 111104 with no members.
        server.store.messengers.remove(server.store.messengerByIdCard("110101197907077890"));
        MessengerListActivity lists = Robolectric.buildActivity(MessengerListActivity.class).setup().get();
        ((TabLayout) lists.findViewById(R.id.tab_messenger)).getTabAt(3).select();
        View empty = page(lists, "111104").findViewById(R.id.tv_infoempty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", ((TextView) empty).getText().toString());
        // With no rows, the list is hidden and the empty text takes its place.
        assertEquals(View.GONE, page(lists, "111104").findViewById(R.id.recycler_contact).getVisibility());
    }

    private View page(MessengerListActivity lists, String label) {
        for (Fragment f : lists.getSupportFragmentManager().getFragments()) {
            // Pages are told apart only by typeId, and a page whose view is not created yet
            // returns null here.
            if (f instanceof MessengerListFragment && label.equals(((MessengerListFragment) f).typeId)) {
                return f.getView();
            }
        }
        // No attached fragment carries this label.
        throw new AssertionError("no page " + label);
    }

    private void scan(CreateUserActivity screen, String... card) {
        click(screen, R.id.rl_scan_identity);
        // The request is peeked rather than popped, so receiveResult can match it. The started
        // queue is popped next, so later reads of started activities see only newer starts, such
        // as the capture activity that a registered card restarts.
        Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
        shadowOf(screen).getNextStartedActivity();
        // The result carries the Card under the "cardinfo" extra with the success code.
        shadowOf(screen).receiveResult(request, CaptureActivity.RESULT_SCAN_IDCAD_OK, new Intent().putExtra("cardinfo", new Card(card)));
    }

    private void chooseType(CreateUserActivity screen, int position) {
        click(screen, R.id.rl_choose_type);
        // The type picker is the latest dialog shown: tapping a row selects it, and the positive
        // button commits the choice.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        tapRow(dialog.getRecyclerView(), position);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    private void confirm(CreateUserActivity screen, int message) throws Exception {
        // The dialog appears only after the card check answers, so the wait requires a
        // MaterialDialog that is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Compares the dialog's message with the string resource, so the check does not depend on
        // the wording itself.
        assertEquals(screen.getString(message), dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    private void refused(CreateUserActivity screen, String message) {
        // The submit checks answer at once, so the toast is read right after the click with no
        // wait.
        click(screen, R.id.tv_submit);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }
}
