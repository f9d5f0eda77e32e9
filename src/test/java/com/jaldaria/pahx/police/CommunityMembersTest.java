/*
 * Tests the community member screen, which is reached from the community circle's right menu. It
 * covers the owner shown in the header with the other members listed below, promoting, demoting
 * and removing members through long-press popup menus, adding a member found by search, the admin
 * limit, renaming the community under a 15-character limit, and the community QR code. Every test
 * starts with openMembers, which sets the members and list fields that the name, choose and pick
 * helpers read. Server-side effects are checked on the member and community rows in server.store.
 */
package com.jaldaria.pahx.police;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jaldaria.pahx.police.activity.AddPerosnalActivity;
import com.jaldaria.pahx.police.activity.CircleFriendActivity;
import com.jaldaria.pahx.police.activity.PersonnelListActivity;
import com.jaldaria.pahx.police.server.Store;
import com.jaldaria.pahx.police.utils.SpUtils;
import com.lzy.okgo.OkGo;

import java.time.Duration;

import okhttp3.Dispatcher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CommunityMembersTest extends AppTestCase {

    /**
     * Set by openMembers; the helpers use this activity and its member list.
     */
    private PersonnelListActivity members;
    private RecyclerView list;

    /**
     * Signs in, stores the community name in SpUtils for the screen to show, and opens the circle
     * for community 60001. Its right menu then starts the member list, which is built from the
     * started intent. The method returns once the list holds its three non-owner rows.
     */
    private void openMembers() throws Exception {
        signIn();
        SpUtils.setString(context(), "SNAME", "城关社区");
        CircleFriendActivity circle = Robolectric.buildActivity(CircleFriendActivity.class,
                new Intent().putExtra("SID", "60001").putExtra("SPTYPE", "0")).setup().get();
        circle.findViewById(R.id.iv_right_menu).performClick();
        members = Robolectric.buildActivity(PersonnelListActivity.class,
                shadowOf(circle).getNextStartedActivity()).setup().get();
        list = members.findViewById(R.id.rv_personallist);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
    }

    private String name(int position) {
        // Idling first lets pending adapter updates bind, so the row read shows the latest name
        // after a change.
        shadowOf(getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tv_personallist_username)).getText().toString();
    }

    /**
     * Resetting the toasts after the wait means a later choose cannot be satisfied by a stale
     * toast with the same text.
     */
    private void choose(int position, String item, String toast) throws Exception {
        pick(position, item);
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** Long-presses the row and taps the item of its menu. */
    private void pick(int position, String item) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The touch point is the row's centre in the list's coordinates.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the looper one second between down and up lets the long-press timeout fire,
        // which opens the row's popup menu.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, x, y, 0));
        // Each child of the popup's content is a TextView; the entry whose text matches is
        // clicked. If none matches, nothing happens and the caller's wait for a toast times out.
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (item.equals(((TextView) menu.getChildAt(i)).getText().toString())) {
                menu.getChildAt(i).performClick();
            }
        }
    }

    private String field(String spId, String key) {
        // Reads one field of the member row keyed by its sp id, as a string.
        return server.store.member(spId).get(key).getAsString();
    }

    @Test
    public void membersAdminsRemoveSearchAndAdd() throws Exception {
        openMembers();
        assertEquals("王建国(群主)", ((TextView) members.findViewById(R.id.tv_users)).getText().toString());
        assertEquals("13800000001", ((TextView) members.findViewById(R.id.tv_telphone)).getText().toString());
        assertEquals("赵强(管理员)", name(0));
        assertEquals("陈静", name(1));
        assertEquals("张华", name(2));

        choose(1, "设为管理员", "设置管理员成功");
        assertEquals("2", field("70003", "SPTYPE"));
        waitFor(() -> "陈静(管理员)".equals(name(1)));
        choose(0, "取消管理员", "取消管理员成功");
        assertEquals("1", field("70002", "SPTYPE"));
        waitFor(() -> "赵强".equals(name(0)));
        choose(2, "移出社区群", "删除成功");
        assertEquals("0", field("70004", "STATUS"));
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        members.findViewById(R.id.iv_right_menu).performClick();
        ShadowActivity.IntentForResult open = shadowOf(members).getNextStartedActivityForResult();
        AddPerosnalActivity add = Robolectric.buildActivity(AddPerosnalActivity.class, open.intent).setup().get();
        add.findViewById(R.id.iv_right_menu).performClick();
        shadowOf(getMainLooper()).idle();
        // The search fragment's view holds the keyword field as child 0 and the search button as
        // child 1.
        ViewGroup box = (ViewGroup) add.getSupportFragmentManager().findFragmentByTag("SearchFragment").getView();
        ((EditText) box.getChildAt(0)).setText("刘");
        box.getChildAt(1).performClick();
        RecyclerView found = add.findViewById(R.id.rv_addpersonal);
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("关键字 : 刘", ((TextView) add.findViewById(R.id.tv_addpersonal_search)).getText().toString());
        tapRow(found, 0);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定增加刘洋么？", confirm.getContentView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> add.isFinishing());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", Store.find(server.store.members, "USER_ID", "40005").get("STATUS").getAsString());
        // The add screen's result is passed back by hand, which reloads the list with the new
        // member last.
        shadowOf(members).receiveResult(open.intent, shadowOf(add).getResultCode(), null);
        waitFor(() -> list.getAdapter().getItemCount() == 3 && "刘洋".equals(name(2)));
    }

    @Test
    public void thirdAdminRefused() throws Exception {
        openMembers();
        // The dispatcher counts the OkHttp calls that OkGo's client has started and not yet
        // finished.
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Holding server.store's monitor keeps any server code that synchronizes on it from
        // answering, so the promotion call is still running when it is counted.
        synchronized (server.store) {
            pick(1, "设为管理员");
            // the list is asked for again once the change is answered, not beside it
            assertEquals(1, calls.runningCallsCount());
        }
        waitFor(() -> "陈静(管理员)".equals(name(1)));
        choose(2, "设为管理员", "管理员个数已经达到上限");
        assertEquals("1", field("70004", "SPTYPE"));
    }

    @Test
    public void renameRefusesOver15() throws Exception {
        openMembers();
        EditText street = members.findViewById(R.id.et_street);
        TextView button = members.findViewById(R.id.btn_changestreet);
        assertEquals("城关社区", street.getText().toString());
        button.performClick();
        assertEquals("保存", button.getText().toString());
        street.setText("一二三四五六七八九十一二三四五六");
        // Idling lets any work posted by the text change run before the click reads the field.
        shadowOf(getMainLooper()).idle();
        button.performClick();
        assertEquals("社区名称限制15个字符以内", ShadowToast.getTextOfLatestToast());
        assertEquals("城关社区", server.store.community("60001").get("SNAME").getAsString());
        street.setText("一二三四五六七八九十一二三四五");
        shadowOf(getMainLooper()).idle();
        button.performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("一二三四五六七八九十一二三四五", server.store.community("60001").get("SNAME").getAsString());
        assertEquals("一二三四五六七八九十一二三四五", SpUtils.getString(context(), "SNAME", ""));
    }

    @Test
    public void qrCodeHoldsCommunityId() throws Exception {
        openMembers();
        members.findViewById(R.id.iv_right_two).performClick();
        // The QR code is the drawable of the dialog's image view.
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.iv_qrcode);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // ZXing reads the bitmap's ARGB pixels through a luminance source and a hybrid binarizer,
        // and the decoded text must be the community id 60001.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        assertEquals("60001", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText());
    }
}
