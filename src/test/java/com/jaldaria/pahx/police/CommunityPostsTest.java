/*
 * Tests the community posts feed. It covers opening the feed from the Mine tab of MainActivity,
 * paging in posts, publishing a post with two images and opening one, the no-community and
 * empty-feed cases, and the length rules of the post form. tapCommunity builds one MainActivity
 * per test and reuses it on later calls. The row and content helpers scroll the list first, so the
 * requested row is bound before it is read. New posts land in server.store.posts and uploaded
 * images in server.store.files.
 */
package com.jaldaria.pahx.police;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jaldaria.pahx.police.activity.CircleFriendActivity;
import com.jaldaria.pahx.police.activity.MainActivity;
import com.jaldaria.pahx.police.activity.ReleaseMessActivity;
import com.jaldaria.pahx.police.activity.SetImageViewActivity;
import com.lzy.imagepicker.bean.ImageItem;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class CommunityPostsTest extends AppTestCase {

    /**
     * Null until the first tapCommunity call in a test, which signs in and opens the Mine tab.
     */
    private MainActivity main;

    /**
     * Taps the community entry and waits until it is enabled again. It returns the intent that tap
     * started, or null when it started none, as in the no-community case.
     */
    private Intent tapCommunity() throws Exception {
        if (main == null) {
            signIn();
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.tv_tab_mine).performClick();
            shadowOf(getMainLooper()).idle();
        }
        main.findViewById(R.id.rl_mine_powers).performClick();
        waitFor(() -> main.findViewById(R.id.rl_mine_powers).isEnabled());
        return shadowOf(main).getNextStartedActivity();
    }

    private View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not bound, so the row is
        // scrolled to and the looper idled first.
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String content(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_item_circle_content)).getText().toString();
    }

    @Test
    public void listPagesPostsWithImagesAndOpensImage() throws Exception {
        Intent open = tapCommunity();
        assertEquals("60001", open.getStringExtra("SID"));
        assertEquals("0", open.getStringExtra("SPTYPE"));
        CircleFriendActivity circle = Robolectric.buildActivity(CircleFriendActivity.class, open).setup().get();
        RecyclerView list = circle.findViewById(R.id.rv_circlefriend);
        // The store holds eleven posts and the first page shows ten. Scrolling to row 9 loads the
        // next page, which brings the eleventh.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("城关社区", ((TextView) circle.findViewById(R.id.tv_topTitle)).getText().toString());
        assertEquals("本周六上午社区开展防诈骗宣传，请大家准时参加。", content(list, 0));
        row(list, 9);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("欢迎新成员加入社区群。", content(list, 10));

        circle.findViewById(R.id.btn_releasemess).performClick();
        ShadowActivity.IntentForResult post = shadowOf(circle).getNextStartedActivityForResult();
        ReleaseMessActivity release = Robolectric.buildActivity(ReleaseMessActivity.class, post.intent).setup().get();
        RecyclerView grid = release.findViewById(R.id.recyclerView);
        // The first grid cell starts the image picker. Its answer is faked with result code 1004
        // and two 8x8 PNGs written to the cache dir, passed under the picker's extra_result_items
        // key.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ArrayList<ImageItem> picked = new ArrayList<>();
        for (String name : new String[] {"a.png", "b.png"}) {
            ImageItem item = new ImageItem();
            item.path = new File(release.getCacheDir(), name).getPath();
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(item.path));
            picked.add(item);
        }
        shadowOf(release).receiveResult(shadowOf(release).getNextStartedActivity(), 1004,
                new Intent().putExtra("extra_result_items", picked));
        // Three cells for two picked images.
        assertEquals(3, grid.getAdapter().getItemCount());
        ((TextView) release.findViewById(R.id.et_submit_content)).setText("  新的通告  ");
        release.findViewById(R.id.tv_submit_gold).performClick();
        waitFor(() -> release.isFinishing());
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // Index 11 is the new post, appended after the eleven seeded ones; its text is saved
        // without the surrounding spaces that were typed.
        JsonObject saved = server.store.posts.get(11);
        assertEquals("新的通告", saved.get("MTXT").getAsString());
        assertEquals("10001", saved.get("CREATE_USERID").getAsString());
        JsonArray images = saved.getAsJsonArray("imageList");
        assertEquals(2, images.size());
        // The second image name is a key in store.files, so that image was uploaded.
        assertTrue(server.store.files.containsKey(images.get(1).getAsString()));

        // Handing RESULT_OK back reloads the first page of ten with the new post on top. Its
        // nine-grid has one view per image, and tapping one opens the viewer on the server's files
        // URL for that name.
        shadowOf(circle).receiveResult(post.intent, Activity.RESULT_OK, null);
        waitFor(() -> list.getAdapter().getItemCount() == 10 && "新的通告".equals(content(list, 0)));
        ViewGroup nine = row(list, 0).findViewById(R.id.layout_nine_grid);
        assertEquals(2, nine.getChildCount());
        nine.getChildAt(1).performClick();
        Intent viewer = shadowOf(circle).getNextStartedActivity();
        assertEquals(SetImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(server.baseUrl() + "files/" + images.get(1).getAsString(), viewer.getStringExtra("SETIMAGE_URL"));
    }

    @Test
    public void noCommunityToastThenEmptyListText() throws Exception {
        server.store.members.get(0).addProperty("STATUS", "0");
        assertNull(tapCommunity());
        assertEquals("暂无社区信息", ShadowToast.getTextOfLatestToast());

        server.store.members.get(0).addProperty("STATUS", "1");
        server.store.posts.clear();
        CircleFriendActivity circle = Robolectric.buildActivity(CircleFriendActivity.class, tapCommunity()).setup().get();
        waitFor(() -> circle.findViewById(R.id.tv_infoempty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, circle.findViewById(R.id.rv_circlefriend).getVisibility());
    }

    @Test
    public void postTextMustBeGivenAndAtMost300() throws Exception {
        signIn();
        ReleaseMessActivity release = Robolectric.buildActivity(ReleaseMessActivity.class,
                new Intent().putExtra("SID", "60001")).setup().get();
        TextView text = release.findViewById(R.id.et_submit_content);
        View send = release.findViewById(R.id.tv_submit_gold);
        text.setText("   ");
        send.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // Builds 301 copies of one character from a zero-filled char array.
        text.setText(new String(new char[301]).replace('\0', '字'));
        shadowOf(getMainLooper()).idle();
        send.performClick();
        assertEquals("内容不能超过300个字符", ShadowToast.getTextOfLatestToast());
        assertEquals(11, server.store.posts.size());
        text.setText(text.getText().subSequence(0, 300));
        shadowOf(getMainLooper()).idle();
        send.performClick();
        waitFor(() -> release.isFinishing());
        assertEquals(300, server.store.posts.get(11).get("MTXT").getAsString().length());
    }
}
