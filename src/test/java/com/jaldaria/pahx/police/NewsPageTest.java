/*
 * Follows a news item from the home list into WebViewActivity, sends a comment, and reads the
 * comments back in CommentListActivity. Each screen is built by hand from the intent the previous
 * one started. The home list reloads when the page's RESULT_OK is fed back to MainActivity. A
 * second test fills the store with comments to check paging and the empty state.
 */
package com.jaldaria.pahx.police;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.jaldaria.pahx.police.activity.CommentListActivity;
import com.jaldaria.pahx.police.activity.MainActivity;
import com.jaldaria.pahx.police.activity.WebViewActivity;
import com.jaldaria.pahx.police.server.Store;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class NewsPageTest extends AppTestCase {

    @Test
    public void commentOnTheftNewsAndReadComments() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager tabs = main.findViewById(R.id.vp_home);
        // The second home page holds the news list, and idling lets its fragment create its view.
        tabs.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(1).getView().findViewById(R.id.recycler_newtab);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        tapRow(rows, 0);
        Intent pageIntent = shadowOf(main).getNextStartedActivity();
        // The intent carries the item's comment count, 2 before this test comments.
        assertEquals("2", pageIntent.getStringExtra(WebViewActivity.COUNT));

        Activity page = Robolectric.buildActivity(WebViewActivity.class, pageIntent).setup().get();
        WebView web = page.findViewById(R.id.wv_advertisment);
        assertEquals(server.baseUrl() + "pages/home401.html", shadowOf(web).getLastLoadedUrl());
        // The comment bar shows only after progress reaches 100, reported here through the chrome
        // client.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_comment).getVisibility());

        EditText box = page.findViewById(R.id.et_commecnt);
        shadowOf(page).setCurrentFocus(box);
        // Text of spaces alone counts as empty and is refused with a toast.
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(page.getString(R.string.search_empty_tips), ShadowToast.getTextOfLatestToast());
        box.setText("已转发辖区群众");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Sending finishes the page once the server stores the comment.
        waitFor(page::isFinishing);
        assertEquals(page.getString(R.string.comment_succ), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        JsonObject sent = server.store.comments.get(server.store.comments.size() - 1);
        assertEquals("401", Store.str(sent, "Infomation_ID"));
        assertEquals("10001", Store.str(sent, "User_ID"));
        // The item now has three comments: the two counted before, plus this one.
        assertEquals(3, server.store.comments.stream().filter(c -> "401".equals(Store.str(c, "Infomation_ID"))).count());

        // The old data list is kept so the reload can be detected by reference: a new list object
        // means the adapter got fresh data.
        List<?> before = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        // Passing the page's result back to main makes the home list load again.
        shadowOf(main).receiveResult(pageIntent, Activity.RESULT_OK, null);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData() != before);
        tapRow(rows, 0);
        Activity again = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TextView count = again.findViewById(R.id.tv_commentCount);
        // The reopened page shows the updated count of 3.
        assertEquals("3", count.getText().toString());
        count.performClick();
        Intent listIntent = shadowOf(again).getNextStartedActivity();
        assertEquals("401", listIntent.getStringExtra(CommentListActivity.COMMENT_ID));
        Activity list = Robolectric.buildActivity(CommentListActivity.class, listIntent).setup().get();
        RecyclerView comments = list.findViewById(R.id.recycler_comment);
        waitFor(() -> comments.getAdapter().getItemCount() == 3);
        // The newest comment comes first, shown with the signed-in user's name.
        assertEquals("已转发辖区群众", rowText(comments, 0, R.id.tv_commentcontent));
        assertEquals("王建国", rowText(comments, 0, R.id.tv_commentuser));
        assertEquals("小区安全多了。", rowText(comments, 1, R.id.tv_commentcontent));
    }

    @Test
    public void commentListPagesAndShowsEmptyText() throws Exception {
        // Adds twelve comments for item 402, each a millisecond older than the last, so c0 is
        // newest.
        for (int i = 0; i < 12; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("Infomation_ID", "402");
            c.addProperty("User_ID", "40003");
            c.addProperty("Comment_Content", "c" + i);
            c.addProperty("Create_Date", 1717000000000L - i);
            server.store.comments.add(c);
        }
        RecyclerView comments = commentList("402").findViewById(R.id.recycler_comment);
        // The first load holds ten rows. The list ends with 13, so one other comment for 402 sorts
        // ahead and index 9 holds c8.
        waitFor(() -> comments.getAdapter().getItemCount() == 10);
        assertEquals("c8", rowText(comments, 9, R.id.tv_commentcontent));
        // The rest loads without any tap, with c11 in the last slot.
        waitFor(() -> comments.getAdapter().getItemCount() == 13);
        assertEquals("c11", rowText(comments, 12, R.id.tv_commentcontent));

        // Item 403 has no comments, so the list is hidden and the empty text is shown.
        Activity none = commentList("403");
        waitFor(() -> none.findViewById(R.id.tv_commentempty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.recycler_comment).getVisibility());
    }

    private Activity commentList(String itemId) {
        // No sign-in step precedes this list in its test.
        Intent intent = new Intent(context(), CommentListActivity.class).putExtra(CommentListActivity.COMMENT_ID, itemId);
        return Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
    }
}
