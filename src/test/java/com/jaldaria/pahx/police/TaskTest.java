/*
 * End-to-end tests of deploying tasks and browsing task records against a test server whose store
 * holds the tasks. They drive screens by clicks and hand results back to activities that were
 * started for a result, playing the image picker and the staff chooser. Times are picked in the
 * date-time dialog, and the tests then compare what the server stored with what the lists show.
 * pickImages and pickTime hold the steps shared by the deploy tests.
 */
package com.jaldaria.pahx.police;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaldaria.pahx.police.activity.ChooseReleaseStaffActivity;
import com.jaldaria.pahx.police.activity.MainActivity;
import com.jaldaria.pahx.police.activity.TaskDeploymentActivity;
import com.jaldaria.pahx.police.activity.TaskRecordActivity;
import com.jaldaria.pahx.police.activity.TaskRecordDetailActivity;
import com.jaldaria.pahx.police.server.Store;
import com.jaldaria.pahx.police.utils.TimeUtils;
import com.lzy.imagepicker.bean.ImageItem;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TaskTest extends ScreenTestCase {

    @Test
    public void deployTaskWithImagesStaffAndTimes() throws Exception {
        MainActivity main = main();
        publish(main, R.id.ll_task_upload);
        TaskDeploymentActivity deploy = next(main, TaskDeploymentActivity.class);
        type(deploy, R.id.et_title, "清查网吧");
        type(deploy, R.id.et_content, "本周内清查辖区网吧未成年人上网情况。");
        // The picked files are real PNGs on disk, so their bytes can be compared with the uploaded
        // copies further down.
        File[] images = pickImages(deploy, "a.png", "b.png");
        // Three rows are expected once both picks show. The first row's image must be a
        // TransitionDrawable, meaning a loaded picture rather than the placeholder.
        RecyclerView chosen = deploy.findViewById(R.id.recyclerView);
        // Glide fades from the placeholder to a picture once it has loaded it
        waitFor(() -> rows(chosen, R.id.tv_addphoto).size() == 3 && ((ImageView) chosen.getChildAt(0)
                .findViewById(R.id.id_index_gallery_item_image)).getDrawable() instanceof TransitionDrawable);
        // Months are passed 1 to 12 here; pickTime turns them into DatePicker's 0-based month.
        // Hour 8 and minute 5 come back padded, as "08:05".
        pickTime(deploy, R.id.rl_starttime, 2029, 3, 9, 8, 5);
        pickTime(deploy, R.id.rl_endtime, 2029, 3, 10, 18, 30);
        assertEquals("2029-03-09 08:05", text(deploy, R.id.tv_starttime));

        click(deploy, R.id.rl_release_staff);
        // Peeking leaves the intent in the queue for the chooser to be opened from, while the test
        // keeps the request to answer later.
        Intent request = shadowOf(deploy).peekNextStartedActivityForResult().intent;
        ChooseReleaseStaffActivity chooser = next(deploy, ChooseReleaseStaffActivity.class);
        tapRow(chooser.findViewById(R.id.rv_tag), 0);
        tapRow(chooser.findViewById(R.id.rv_tag), 2);
        tapRow(chooser.findViewById(R.id.rv_type), 1);
        click(chooser, R.id.tv_submit);
        // Robolectric does not carry a result between the two activities by itself. receiveResult
        // hands the chooser's result code and intent to deploy's onActivityResult.
        shadowOf(deploy).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // The screen lists the two tapped tags before the tapped type. The stored Task_Target
        // checked below puts the type first.
        assertEquals(Arrays.asList("FK", "治安", "出租车行业"), rows(deploy.findViewById(R.id.recyclerView_staff), R.id.tv_releasestaff));

        click(deploy, R.id.tv_submit);
        waitFor(deploy::isFinishing);
        assertEquals("任务部署成功", ShadowToast.getTextOfLatestToast());
        // The new task is taken as the last entry, so this relies on the server appending to its
        // list.
        JsonObject task = server.store.tasks.get(server.store.tasks.size() - 1);
        assertEquals("清查网吧", task.get("Task_Title").getAsString());
        assertEquals("本周内清查辖区网吧未成年人上网情况。", task.get("Task_Content").getAsString());
        // Start and end are stored as epoch millis; formatting them back must give the picked
        // text.
        assertEquals("2029-03-09 08:05", TimeUtils.formatTime(task.get("Task_TimeLimit_Start").getAsLong()));
        assertEquals("2029-03-10 18:30", TimeUtils.formatTime(task.get("Task_TimeLimit_End").getAsLong()));
        assertEquals("[出租车行业, FK, 治安]", task.get("Task_Target").getAsString());
        assertEquals("[\"111101\",\"111103\"]", task.get("lables").toString());
        assertEquals("[\"000003\"]", task.get("typeList").toString());
        assertEquals(2, task.getAsJsonArray("imageList").size());
        for (int i = 0; i < 2; i++) {
            // Each stored image name is fetched from the server's files path and compared byte for
            // byte with the file picked in the same position.
            try (InputStream in = new URL(server.baseUrl() + "files/" + task.getAsJsonArray("imageList").get(i).getAsString()).openStream()) {
                assertArrayEquals(Files.readAllBytes(images[i].toPath()), in.readAllBytes());
            }
        }

        TaskRecordActivity records = Robolectric.buildActivity(TaskRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recycler_minecollect);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The task just deployed is expected at the top of the records list.
        assertEquals("清查网吧", rows(list, R.id.tv_home_title).get(0));
    }

    @Test
    public void taskRecordsPageAndDetail() throws Exception {
        MainActivity main = main();
        click(main, R.id.tv_tab_mine);
        click(main, R.id.rl_mine_collect);
        TaskRecordActivity records = next(main, TaskRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler_minecollect);
        // The first page holds ten tasks. Binding the last row makes the adapter ask for the next
        // page, which brings the eleventh and last one.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("排查辖区出租房屋", rows(list, R.id.tv_home_title).get(0));
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("宾馆登记核查", rows(list, R.id.tv_home_title).get(10));

        tapRow(list, 1);
        TaskRecordDetailActivity detail = next(records, TaskRecordDetailActivity.class);
        assertEquals("夜间巡逻", text(detail, R.id.tv_deatiltitle));
        // Formatting the fixture's millis with TimeUtils, rather than writing a fixed text, keeps
        // the check independent of the time zone.
        assertEquals(TimeUtils.formatTime(1717113600000L) + "开始", text(detail, R.id.tv_taskstarttime));
        assertEquals(TimeUtils.formatTime(1717718400000L) + "结束", text(detail, R.id.tv_taskendtime));
        assertEquals("本周每晚22点至24点在和平街一带巡逻。", text(detail, R.id.tv_detailconten));
        assertEquals("警辅力量", text(detail, R.id.tv_release_staff));
        // The banner's first child is its ViewPager, and two pages are expected.
        ViewPager banner = (ViewPager) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
    }

    @Test
    public void taskRecordsAskAgainForAPageThatFailed() throws Exception {
        signIn();
        // The oldest task is the only one on page 2. Swapping its imageList for an empty string
        // makes that page fail, and the removed array is kept so it can be put back.
        JsonObject oldest = Store.find(server.store.tasks, "Task_Title", "宾馆登记核查");
        JsonElement images = oldest.remove("imageList");
        oldest.addProperty("imageList", "");
        TaskRecordActivity records = Robolectric.buildActivity(TaskRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recycler_minecollect);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // The adapter asks for the next page only when its last row is bound.
        rows(list, R.id.tv_home_title);
        finishRequests();
        // the server failed on page 2; once it answers again, the end of the list asks for page 2 again
        oldest.add("imageList", images);
        // Rebinding binds the last row again, so the adapter can ask for page 2 once more after
        // the failure.
        list.getAdapter().notifyDataSetChanged();
        rows(list, R.id.tv_home_title);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("宾馆登记核查", rows(list, R.id.tv_home_title).get(10));
    }

    @Test
    public void taskRecordsEmptyText() throws Exception {
        signIn();
        // With an empty store the first page has no rows, so the empty text shows and the list is
        // hidden.
        server.store.tasks.clear();
        TaskRecordActivity records = Robolectric.buildActivity(TaskRecordActivity.class).setup().get();
        View empty = records.findViewById(R.id.tv_taskempty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", text(records, R.id.tv_taskempty));
        assertEquals(View.GONE, records.findViewById(R.id.recycler_minecollect).getVisibility());
    }

    @Test
    public void deploymentValidationAndTimeOrder() throws Exception {
        signIn();
        TaskDeploymentActivity deploy = Robolectric.buildActivity(TaskDeploymentActivity.class).setup().get();
        // The fields are filled one at a time in the order the screen is expected to check them:
        // title, content, images, start, end.
        refused(deploy, "请输入标题");
        type(deploy, R.id.et_title, "夜查");
        refused(deploy, "请输入内容");
        type(deploy, R.id.et_content, "夜间查车");
        refused(deploy, "请选择上传的图片");
        pickImages(deploy, "c.png");
        refused(deploy, "请选择开始时间");
        pickTime(deploy, R.id.rl_starttime, 2029, 3, 9, 8, 5);
        refused(deploy, "请选择结束时间");
        // An end one minute before the start is refused, and so is an end equal to it, so the end
        // must be strictly later.
        pickTime(deploy, R.id.rl_endtime, 2029, 3, 9, 8, 4);
        refused(deploy, "结束时间不能早于起始时间");
        pickTime(deploy, R.id.rl_endtime, 2029, 3, 9, 8, 5);
        refused(deploy, "结束时间不能早于起始时间");
        // Three runs of ten characters plus one gives 31, one over the 30 limit.
        type(deploy, R.id.et_title, "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一");
        refused(deploy, "标题不能超过30个字符");
        // No refused submit reached the server, so the store keeps its eleven tasks.
        assertEquals(11, server.store.tasks.size());
    }

    private void refused(TaskDeploymentActivity deploy, String message) {
        click(deploy, R.id.tv_submit);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // isFinishing being false means the screen stayed open after the refusal.
        assertEquals(false, deploy.isFinishing());
    }

    private File[] pickImages(TaskDeploymentActivity deploy, String... names) throws Exception {
        ArrayList<ImageItem> items = new ArrayList<>();
        File[] files = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            files[i] = new File(context().getFilesDir(), names[i]);
            // Each image is 4 + i pixels wide, so the files differ and the byte comparison would
            // catch a swapped order.
            ImageIO.write(new BufferedImage(4 + i, 4, BufferedImage.TYPE_INT_RGB), "png", files[i]);
            ImageItem item = new ImageItem();
            item.path = files[i].getPath();
            items.add(item);
        }
        tapRow(deploy.findViewById(R.id.recyclerView), 0);
        Intent picker = shadowOf(deploy).peekNextStartedActivityForResult().intent;
        // No picker screen is built; this drops the picker intent from the queue, and the test
        // plays the picker's part itself.
        shadowOf(deploy).getNextStartedActivity();
        // 1004 and "extra_result_items" match ImagePicker.RESULT_CODE_ITEMS and
        // EXTRA_RESULT_ITEMS.
        shadowOf(deploy).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", items));
        return files;
    }

    private void pickTime(Activity screen, int row, int year, int month, int day, int hour, int minute) {
        click(screen, row);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The date-time dialog's view is a LinearLayout with the DatePicker as child 0 and the
        // TimePicker as child 1.
        LinearLayout pickers = (LinearLayout) shadowOf(dialog).getView();
        ((DatePicker) pickers.getChildAt(0)).updateDate(year, month - 1, day);
        ((TimePicker) pickers.getChildAt(1)).setHour(hour);
        ((TimePicker) pickers.getChildAt(1)).setMinute(minute);
        // OK reports the picked values as zero-padded strings, and idling the looper lets the
        // screen show them before the next step.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
