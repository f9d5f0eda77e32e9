/*
 * Helpers shared by the screen tests. main signs in before building MainActivity, and click idles
 * the main looper after each tap. next turns a screen's last start request into the built activity
 * after checking its class. rows gives a list a fixed size and lays it out, so its children exist
 * before their text is read.
 */
package com.jaldaria.pahx.police;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jaldaria.pahx.police.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** Opens screens as the app joins them and reads list rows as shown. */
abstract class ScreenTestCase extends AppTestCase {

    MainActivity main() {
        signIn();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Without the idle, work that the click posts would not run before the caller's next
        // check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an entry of the main screen's publish menu. */
    void publish(MainActivity main, int entry) {
        click(main, R.id.iv_tab_publish);
        // No idle follows, so callers read the started screen through next.
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
    }

    /** The screen that from started, opened with its intent. */
    <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails when the next started screen is of another class.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    List<String> rows(RecyclerView list, int textId) {
        // A RecyclerView creates its children only after measure and layout; the size here is
        // fixed at 480 by 4000 pixels.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> texts = new ArrayList<>();
        // Only rows that fit in the laid-out height are read, so rows beyond 4000 pixels are
        // missed.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }
}
