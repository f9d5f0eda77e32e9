/*
 * Tests the audit flow through Robolectric activities: it lists pending info, opens one item's
 * detail, plays its banner media, and then passes, returns or declines the item. Each check covers
 * both the screens and the rows in server.store. Robolectric records started activities but does
 * not launch them, so each test builds the next activity from the intent the previous one started
 * and hands results back with receiveResult. Every test calls signIn first. The detail and
 * tapBanner helpers expect the activity to be set up already.
 */
package com.jaldaria.pahx.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jaldaria.pahx.police.activity.AuditInfoDeatilActivity;
import com.jaldaria.pahx.police.activity.AuditInformationActivity;
import com.jaldaria.pahx.police.activity.ConfirmReviewActivity;
import com.jaldaria.pahx.police.activity.PlayVedioActivity;
import com.jaldaria.pahx.police.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class AuditTest extends AppTestCase {

    @Test
    public void passInfoAfterViewingItsMedia() throws Exception {
        signIn();
        AuditInformationActivity audit = Robolectric.buildActivity(AuditInformationActivity.class).setup().get();
        TabLayout tabs = audit.findViewById(R.id.tab_auditinfo);
        // Four tabs, the third labelled as traffic information; the last block of this test
        // selects it by that index.
        assertEquals(4, tabs.getTabCount());
        assertEquals("交通信息", tabs.getTabAt(2).getText().toString());
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) audit.findViewById(R.id.vp_auditinfo)).getAdapter();
        View tab = pages.getItem(0).getView();
        RecyclerView rows = tab.findViewById(R.id.recycler_info);
        // The list fills only after the server answers, so the test waits rather than asserting at
        // once.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        tapRow(rows, 0);
        assertEquals("【治安信息】深夜有人在小区翻越围墙",
                ((TextView) rows.getChildAt(0).findViewById(R.id.tv_home_title)).getText().toString());
        // The row tap started the detail; its intent carries what the detail needs and is reused
        // at the end as the request whose result goes back to the list.
        Intent detailIntent = shadowOf(audit).getNextStartedActivity();

        Activity detail = Robolectric.buildActivity(AuditInfoDeatilActivity.class, detailIntent).setup().get();
        TextView title = detail.findViewById(R.id.tv_deatiltitle);
        // The title stays empty until the detail request is answered, so its length is the sign
        // that loading finished.
        waitFor(() -> title.length() > 0);
        assertEquals("深夜有人在小区翻越围墙", title.getText().toString());
        assertEquals("地址：城关区和平街12号", ((TextView) detail.findViewById(R.id.tv_detailaddress)).getText().toString());
        // The banner widget's first child is the ViewPager holding its pages.
        ViewPager banner = (ViewPager) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(4, banner.getAdapter().getCount());

        // Page 0 starts no activity, while page 2 starts the player with a URL built from the
        // server base plus the file name.
        tapBanner(banner, 0);
        assertNull(shadowOf(detail).getNextStartedActivity());
        tapBanner(banner, 2);
        Intent video = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlayVedioActivity.class.getName(), video.getComponent().getClassName());
        Activity player = Robolectric.buildActivity(PlayVedioActivity.class, video).setup().get();
        assertEquals(server.baseUrl() + "files/clip1.avi",
                shadowOf((VideoView) player.findViewById(R.id.videoview)).getVideoURIString());

        String voice = server.baseUrl() + "files/voice1.wav";
        // Registering the voice URL with a 1000 ms duration and no preparation delay lets the
        // shadow player prepare and start it. The create listener keeps the shadow of whichever
        // player the app creates, in a one-slot array so the lambda can assign it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer[] played = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> played[0] = shadow);
        // Page 3 plays the voice in place instead of starting an activity, so the captured player
        // must be in STARTED state with that source.
        tapBanner(banner, 3);
        assertEquals(DataSource.toDataSource(voice), played[0].getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, played[0].getState());

        detail.findViewById(R.id.tv_pass).performClick();
        Intent confirmIntent = shadowOf(detail).getNextStartedActivity();
        // Passing opens the review screen with status "1"; the return path in the next test sends
        // "5" through the same screen.
        assertEquals("1", confirmIntent.getStringExtra(ConfirmReviewActivity.STATUS));
        Activity confirm = Robolectric.buildActivity(ConfirmReviewActivity.class, confirmIntent).setup().get();
        ((EditText) confirm.findViewById(R.id.et_review)).setText("情况属实");
        confirm.findViewById(R.id.tv_submit).performClick();
        // Submitting closes both the review screen and the detail, and only then are the toast and
        // the stored Info_Status and Back_Text checked.
        waitFor(detail::isFinishing);
        assertTrue(confirm.isFinishing());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", Store.str(server.store.info("500001"), "Info_Status"));
        assertEquals("情况属实", Store.str(server.store.info("500001"), "Back_Text"));

        // The detail's result is delivered to the list by hand. The list then reloads, and since
        // the only pending row was passed, the empty view appears and the count drops to 0.
        shadowOf(audit).receiveResult(detailIntent, shadowOf(detail).getResultCode(), null);
        waitFor(() -> tab.findViewById(R.id.tv_infoempty).getVisibility() == View.VISIBLE);
        assertEquals(0, rows.getAdapter().getItemCount());

        tabs.getTabAt(2).select();
        // Idling the main looper lets the selected tab's fragment create its view and start
        // loading.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView traffic = pages.getItem(2).getView().findViewById(R.id.recycler_info);
        // The adapter is null until that fragment has loaded, hence the null check before
        // counting.
        waitFor(() -> traffic.getAdapter() != null && traffic.getAdapter().getItemCount() == 2);
        tapRow(traffic, 1);
        assertEquals("【交通信息】路口信号灯夜间失灵",
                ((TextView) traffic.getChildAt(1).findViewById(R.id.tv_home_title)).getText().toString());
    }

    @Test
    public void returnGoesThroughReviewAndNotAdoptingAsksFirst() throws Exception {
        signIn();
        Activity detail = detail("500002");
        detail.findViewById(R.id.tv_back).performClick();
        Intent confirmIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals("5", confirmIntent.getStringExtra(ConfirmReviewActivity.STATUS));
        Activity confirm = Robolectric.buildActivity(ConfirmReviewActivity.class, confirmIntent).setup().get();
        assertEquals("请填写退回原因", ((EditText) confirm.findViewById(R.id.et_review)).getHint().toString());
        ((EditText) confirm.findViewById(R.id.et_review)).setText("请补充照片");
        confirm.findViewById(R.id.tv_submit).performClick();
        waitFor(detail::isFinishing);
        assertEquals("5", Store.str(server.store.info("500002"), "Info_Status"));
        assertEquals("请补充照片", Store.str(server.store.info("500002"), "Back_Text"));

        Activity other = detail("500003");
        other.findViewById(R.id.tv_notadopt).performClick();
        assertNull(shadowOf(other).getNextStartedActivity());
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定不采纳此条消息吗？", ask.getContentView().getText().toString());
        assertEquals("0", Store.str(server.store.info("500003"), "Info_Status"));
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(other::isFinishing);
        assertEquals("操作成功，该条信息将退回给信息员", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(other).getResultCode());
        assertEquals("4", Store.str(server.store.info("500003"), "Info_Status"));
    }

    @Test
    public void notAdoptingWhileTheDetailLoads() throws Exception {
        signIn();
        Intent intent = new Intent(context(), AuditInfoDeatilActivity.class).putExtra(AuditInfoDeatilActivity.DETAIL_ID, "500003");
        Activity detail;
        // Holding server.store's monitor means any server code that synchronizes on the store
        // waits until the block ends, while the detail is set up and the decline confirmed.
        synchronized (server.store) {
            detail = Robolectric.buildActivity(AuditInfoDeatilActivity.class, intent).setup().get();
            detail.findViewById(R.id.tv_notadopt).performClick();
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        }
        waitFor(detail::isFinishing);
        assertEquals("4", Store.str(server.store.info("500003"), "Info_Status"));
    }

    /**
     * Opens the detail for one info id and returns only once the title has loaded, so callers can
     * tap its buttons at once.
     */
    private Activity detail(String infoId) throws Exception {
        Intent intent = new Intent(context(), AuditInfoDeatilActivity.class).putExtra(AuditInfoDeatilActivity.DETAIL_ID, infoId);
        Activity detail = Robolectric.buildActivity(AuditInfoDeatilActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.tv_deatiltitle);
        waitFor(() -> title.length() > 0);
        return detail;
    }

    /**
     * Shows the page at the given position and clicks that page's view. ViewPager children are not
     * kept in adapter order, so the shown page is found as the child whose left edge equals the
     * current scroll offset. For example, with 480-pixel pages, position 2 scrolls to 960 and the
     * child whose left is 960 is clicked. If no child matches, an AssertionError names the
     * position.
     */
    private void tapBanner(ViewPager banner, int position) {
        banner.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                banner.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no banner page " + position);
    }
}
