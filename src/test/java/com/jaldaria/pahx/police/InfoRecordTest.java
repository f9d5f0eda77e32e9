/*
 * Drives the information-record screen and the shared detail screen through Robolectric against
 * the test server's store. Each test signs in and builds an activity. It reaches a pager page
 * through tab, which drains pending requests, switches the pager and idles the main looper before
 * returning the page's view. List checks poll with waitFor until the adapter holds the expected
 * row count, because rows arrive from asynchronous requests. firstRowDetail links a list to
 * CustomerDetailActivity by capturing the intent a row tap starts and building that activity from
 * it.
 */
package com.jaldaria.pahx.police;

import static org.junit.Assert.assertEquals;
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
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jaldaria.pahx.police.activity.CustomerDetailActivity;
import com.jaldaria.pahx.police.activity.InformationRecordActivity;
import com.jaldaria.pahx.police.activity.MainActivity;
import com.jaldaria.pahx.police.utils.TimeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InfoRecordTest extends AppTestCase {

    @Test
    public void recordsByStatusTab() throws Exception {
        signIn();
        InformationRecordActivity records = Robolectric.buildActivity(InformationRecordActivity.class).setup().get();
        // Expected row count for each of the four tabs, in tab order; firsts holds each tab's
        // first title at the same index.
        int[] counts = {6, 2, 1, 1};
        String[] firsts = {"【治安信息】 深夜有人在小区翻越围墙", "【刑事信息】 发现疑似网上通缉人员",
                "【其他信息】 群租房存在消防隐患", "【治安信息】 小区门口有人发放小广告"};
        for (int i = 0; i < 4; i++) {
            RecyclerView rows = tab(records, R.id.vp_inforecord, i).findViewById(R.id.recycler_info);
            int count = counts[i];
            // The count is copied into a local so the lambda captures an effectively final value;
            // the loop index could not be captured.
            waitFor(() -> rows.getAdapter().getItemCount() == count);
            assertEquals(firsts[i], rowText(rows, 0, R.id.tv_home_title));
            if (i == 0) {
                // Only the first tab has more than two rows, so only there does a fifth row pin
                // down the sort order past the first row.
                assertEquals("【治安信息】 商铺夜间卷帘门未关", rowText(rows, 4, R.id.tv_home_title));
            }
        }
        // Reads the fourth tab's label straight from the TabLayout, apart from the pager pages.
        assertEquals("未采纳", ((TabLayout) records.findViewById(R.id.tab_inforecord)).getTabAt(3).getText().toString());
    }

    @Test
    public void recordsPageOnAndShowEmptyText() throws Exception {
        signIn();
        // Drops the store's records whose Info_Status is "5", which leaves the page at index 2
        // with nothing to show, as the empty-text wait below expects.
        server.store.infos.removeIf(info -> "5".equals(info.get("Info_Status").getAsString()));
        for (int i = 0; i < 12; i++) {
            // Each of the twelve copies takes the fields of record 500009 and gets its own ID and
            // title, and a Create_Time one millisecond older per step, so t0 is newest and t11
            // oldest.
            JsonObject info = server.store.info("500009").deepCopy();
            info.addProperty("Info_ID", "6000" + i);
            info.addProperty("Info_Title", "t" + i);
            info.addProperty("Create_Time", 1716000000000L - i);
            server.store.infos.add(info);
        }
        InformationRecordActivity records = Robolectric.buildActivity(InformationRecordActivity.class).setup().get();
        View returned = tab(records, R.id.vp_inforecord, 2);
        waitFor(() -> returned.findViewById(R.id.tv_infoempty).getVisibility() == View.VISIBLE);
        RecyclerView rows = tab(records, R.id.vp_inforecord, 3).findViewById(R.id.recycler_info);
        // The first load stops at ten rows. The tab ends with 13 rows in all, twelve copies plus
        // one other record, and that record sorts ahead, so index 9 holds t8 rather than t9.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals("【治安信息】 t8", rowText(rows, 9, R.id.tv_home_title));
        // Nothing is tapped or scrolled; the test only waits for the remaining three rows to
        // arrive, with t11 in the last slot.
        waitFor(() -> rows.getAdapter().getItemCount() == 13);
        assertEquals("【治安信息】 t11", rowText(rows, 12, R.id.tv_home_title));
    }

    @Test
    public void detailOfHomeTaskAndOfRecord() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same helper serves both lists: the task comes from the home pager's first page, and
        // the record comes from the records pager's first page.
        Activity task = firstRowDetail(main, R.id.vp_home, R.id.recycler_newtab);
        assertEquals("信息审核", text(task, R.id.tv_topTitle));
        assertEquals("核查本周上报的治安线索", text(task, R.id.tv_deatiltitle));
        assertEquals(TimeUtils.formatTime(1717192800000L) + "发布", text(task, R.id.tv_deatiltime));
        assertEquals("请对本周信息员上报的治安线索逐条核查并反馈。", text(task, R.id.tv_detailconten));
        // The task shows no address line, while the record checked below does.
        assertEquals(View.GONE, task.findViewById(R.id.tv_detailaddress).getVisibility());
        // The banner pager's adapter count is the number of pages it shows: one for this task and
        // two for the record.
        assertEquals(1, banner(task).getAdapter().getCount());

        InformationRecordActivity records = Robolectric.buildActivity(InformationRecordActivity.class).setup().get();
        Activity info = firstRowDetail(records, R.id.vp_inforecord, R.id.recycler_info);
        assertEquals("待审核 · 治安信息", text(info, R.id.tv_topTitle));
        assertEquals("深夜有人在小区翻越围墙", text(info, R.id.tv_deatiltitle));
        assertEquals(TimeUtils.formatTime(1717174800000L) + "发布", text(info, R.id.tv_deatiltime));
        assertEquals("地址：城关区和平街12号", text(info, R.id.tv_detailaddress));
        assertEquals(2, banner(info).getAdapter().getCount());
    }

    /** Taps the first row of the screen's first tab and opens the detail that it starts. */
    private Activity firstRowDetail(Activity screen, int pagerId, int listId) throws Exception {
        RecyclerView rows = tab(screen, pagerId, 0).findViewById(listId);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        tapRow(rows, 0);
        // The row tap only records a start request in the shadow, so the detail activity is built
        // by hand from that intent.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(CustomerDetailActivity.class, intent).setup().get();
        // The detail fills its fields after a request, so non-empty time text marks that the data
        // has landed.
        waitFor(() -> text(detail, R.id.tv_deatiltime).length() > 0);
        return detail;
    }

    private static ViewPager banner(Activity detail) {
        // The banner view holds its ViewPager as its first child, and the cast fails if that child
        // is anything else.
        return (ViewPager) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Lets the shown tab's answers land first: switching may destroy its view. */
    private View tab(Activity screen, int pagerId, int index) throws Exception {
        finishRequests();
        ViewPager pager = screen.findViewById(pagerId);
        pager.setCurrentItem(index);
        // Idling runs the posted page switch, so the fragment at index has a view before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // A fragment that is not attached has no view, so this works only when getItem hands back
        // the page the pager already holds.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }
}
