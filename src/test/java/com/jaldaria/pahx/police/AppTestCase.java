package com.jaldaria.pahx.police;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jaldaria.pahx.police.server.StubServer;
import com.jaldaria.pahx.police.utils.Constant;
import com.jaldaria.pahx.police.utils.SpUtils;
import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app under Robolectric against the server stand-in, started once in-process and set back
 * to its seed records before each test; pahx.server points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static StubServer server;

    @Before
    public void startServer() throws IOException {
        if (server == null) {
            server = StubServer.start("stubs/server/seed.json", 0);
            System.setProperty("pahx.server", server.baseUrl());
        } else {
            server.reset();
        }
    }

    /**
     * Lets running requests answer and runs what they and the last click queued (such as ButterKnife's
     * re-enabling of clicks), so that nothing reaches the next test.
     */
    @After
    public void finishRequests() throws Exception {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores the seed's officer as LoginActivity does after a successful sign-in. */
    protected void signIn() {
        SpUtils.setString(context(), Constant.USER_ID, "10001");
        SpUtils.setString(context(), Constant.USER_NAME, "王建国");
        SpUtils.setString(context(), Constant.POLICE_ID, "20001");
        SpUtils.setString(context(), Constant.POLICE_UNIT_ID, "30001");
        SpUtils.setString(context(), Constant.POLICE_UNIT, "城关派出所");
        SpUtils.setBoolean(context(), Constant.AUTO_LOGIN, true);
    }

    /** Runs the main thread until condition holds: answers arrive from OkHttp's threads. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    /** The text of view id in the list's row at position, scrolled to and laid out. */
    protected String rowText(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        layOut(list);
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    /** Lays the list out and taps its row as a finger would. */
    protected void tapRow(RecyclerView list, int position) {
        layOut(list);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
