/*
 * Tests the home tabs in MainActivity's vp_home pager. It checks the first tab's task rows and
 * pending-review prompt, the second tab's theft rows (loaded only once that tab is shown),
 * pictures dropping out when an item's image list is emptied, paging, and the third tab's empty
 * text. Each test sets pager before using the helpers. The helpers lay the tab's RecyclerView out
 * at a fixed 480x50000 size every time they read it, so every row has a view.
 */
package com.jaldaria.pahx.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jaldaria.pahx.police.activity.MainActivity;
import com.jaldaria.pahx.police.adapter.TabPagerAdapter;
import com.jaldaria.pahx.police.server.Store;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeListTest extends AppTestCase {
    private ViewPager pager;

    /**
     * Switches to the tab and idles the looper so its fragment's view exists, then returns that
     * view.
     */
    private View tab(int position) {
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TabPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private RecyclerView list(View tab) {
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.recycler_newtab);
        // A 50000-pixel height lets every row of these lists be laid out; otherwise
        // findViewByPosition returns null for rows off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 50000);
        return list;
    }

    private int rows(View tab) {
        RecyclerView list = list(tab);
        // Returns -1 while the fragment has no adapter yet, so waits keep polling until it does.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private String title(View tab, int position) {
        View row = list(tab).getLayoutManager().findViewByPosition(position);
        // Rows 0 to 2 use the large layout's title and later rows the small one; for example,
        // title(second, 5) reads tv_small_title.
        return ((TextView) row.findViewById(position < 3 ? R.id.tv_home_title : R.id.tv_small_title)).getText().toString();
    }

    private void awaitAnswers() throws Exception {
        finishRequests();
        // After finishRequests, the main looper is advanced 1.1 s so any work posted with a delay
        // up to that long also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    @Test
    public void firstTabRowsAndReviewPrompt() throws Exception {
        signIn();
        pager = (ViewPager) Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.vp_home);
        View first = tab(0);
        waitFor(() -> rows(first) == 3);
        assertEquals("【任务发布】核查本周上报的治安线索", title(first, 0));
        assertEquals("【任务发布】可疑车辆信息汇总", title(first, 2));
        // The prompt reports five items awaiting review and can be closed with its close icon.
        assertEquals("您有5条信息待审核", ((TextView) first.findViewById(R.id.homefrag_message)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_fragnew).getVisibility());
        first.findViewById(R.id.iv_close_promt).performClick();
        assertEquals(View.GONE, first.findViewById(R.id.ll_fragnew).getVisibility());

        View second = ((TabPagerAdapter) pager.getAdapter()).getItem(1).getView();
        // The second tab has no adapter until it is shown, and then loads ten rows.
        assertNull(((RecyclerView) second.findViewById(R.id.recycler_newtab)).getAdapter());
        tab(1);
        waitFor(() -> rows(second) == 10);
        assertEquals("【警察抓小偷】和平街电动车被盗案告破", title(second, 0));
        assertEquals("【众筹抓小偷】信息员提供线索抓获盗车团伙", title(second, 5));
        assertEquals(View.GONE, second.findViewById(R.id.ll_fragnew).getVisibility());
    }

    @Test
    public void rowsWhosePictureIsGoneShowNone() throws Exception {
        signIn();
        pager = (ViewPager) Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.vp_home);
        View first = tab(0);
        waitFor(() -> rows(first) == 3 && loaded(picture(first, 1, R.id.iv_home)));
        View thefts = tab(1);
        waitFor(() -> rows(thefts) == 10 && loaded(picture(thefts, 4, R.id.iv_small_img)));
        // Emptying the image lists of items 202 and 405, which appear at row 1 of the first tab
        // and row 4 of the theft tab, and refreshing both fragments through their refresh
        // listeners leaves those rows with no drawable.
        Store.find(server.store.homeItems, "id", "202").add("imageList", new JsonArray());
        Store.find(server.store.homeItems, "id", "405").add("imageList", new JsonArray());
        ((SwipeRefreshLayout.OnRefreshListener) ((TabPagerAdapter) pager.getAdapter()).getItem(0)).onRefresh();
        ((SwipeRefreshLayout.OnRefreshListener) ((TabPagerAdapter) pager.getAdapter()).getItem(1)).onRefresh();
        awaitAnswers();
        assertNull(picture(first, 1, R.id.iv_home));
        assertNull(picture(thefts, 4, R.id.iv_small_img));
    }

    private Drawable picture(View tab, int position, int imageId) {
        return ((ImageView) list(tab).getLayoutManager().findViewByPosition(position).findViewById(imageId)).getDrawable();
    }

    /** A picture that Glide loaded, faded in or from its memory cache, not its placeholder. */
    private boolean loaded(Drawable picture) {
        return picture instanceof TransitionDrawable || picture instanceof GlideDrawable;
    }

    @Test
    public void pagingAndEmptyText() throws Exception {
        signIn();
        // Removing every item of type "3" leaves the third tab nothing to show; the test's last
        // lines check its empty text.
        server.store.homeItems.removeIf(item -> "3".equals(item.get("typeId").getAsString()));
        pager = (ViewPager) Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.vp_home);
        View thefts = tab(1);
        // The theft tab pages in until it holds its eleven rows.
        waitFor(() -> rows(thefts) == 11);
        assertEquals("【警察抓小偷】建设路盗窃案嫌疑人投案", title(thefts, 10));
        awaitAnswers();
        // page 3 came empty: with 30 more rows, a further page 4 would bring rows
        for (int i = 0; i < 30; i++) {
            // Each copy gets creteTime 1.
            JsonObject item = Store.find(server.store.homeItems, "id", "401").deepCopy();
            item.addProperty("creteTime", 1L);
            server.store.homeItems.add(item);
        }
        list(thefts).getAdapter().notifyDataSetChanged();
        // Laying the list out again rebinds its rows after the change before the answers are
        // awaited; the count staying at 11 shows no further page was loaded.
        rows(thefts);
        awaitAnswers();
        assertEquals(11, rows(thefts));

        View tasks = tab(2);
        waitFor(() -> tasks.findViewById(R.id.tv_infoempty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tasks.findViewById(R.id.recycler_newtab).getVisibility());
    }
}
