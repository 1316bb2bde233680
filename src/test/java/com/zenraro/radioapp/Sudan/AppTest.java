package com.zenraro.radioapp.Sudan;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenraro.radioapp.Sudan.activities.MainActivity;
import com.zenraro.radioapp.Sudan.database.dao.AppDatabase;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Drives MainActivity as a user does: starts it, taps views, reads what the top screen shows. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    /** The Room database is a process-wide singleton; each test has its own files, so it starts anew. */
    @After
    public void closeDatabase() throws Exception {
        // Reaches the static field "instance" by reflection; renaming it breaks teardown for every
        // test.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            ((AppDatabase) instance.get(null)).close();
            // Cleared so the next test builds a new database rather than getting the closed one.
            instance.set(null, null);
        }
    }

    protected MainActivity start() {
        // setup() carries the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /** Runs what the main thread has queued, delayed posts included. */
    protected void idle() {
        // Moves the paused main-looper clock on by two seconds. Posts delayed longer than that
        // still wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    protected void click(View view) {
        // Fails on a hidden view, so a test cannot tap what a user could not see.
        assertTrue(view.isShown());
        view.performClick();
        idle();
    }

    /** Holds a finger on the view past the long-press time, then lifts it. */
    protected void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        // Down and up share one downTime. The idle between them lets the long-press timeout fire
        // before the finger lifts.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle();
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** The view of the screen on top: the last fragment that has one. */
    protected View screen() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Searches from the end and skips fragments that have no view, such as retained or
        // headless ones.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).getView() != null) {
                return fragments.get(i).getView();
            }
        }
        throw new AssertionError("no screen");
    }

    protected <T extends View> T find(int id) {
        return screen().findViewById(id);
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The station rows the list shows, laid out as on screen. */
    protected List<View> rows(RecyclerView recyclerView) {
        // A 20000 px tall exact measure lays out far more rows than a phone screen holds, e.g. all
        // 10 home stations. Rows past 20000 px would still be missing.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            rows.add(recyclerView.getChildAt(i));
        }
        return rows;
    }

    protected List<String> names(RecyclerView recyclerView, int textId) {
        List<String> names = new ArrayList<>();
        for (View row : rows(recyclerView)) {
            names.add(text(row, textId));
        }
        return names;
    }

    protected String snackbar() {
        // Snackbar adds its view to the coordinator; the last one shown is read
        View coordinator = activity.findViewById(R.id.coordinator_view);
        TextView snackbar = coordinator.findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull("no snackbar shown", snackbar);
        return snackbar.getText().toString();
    }
}
