/*
 * Runs the whole app under Robolectric as a tool whose output is for reading: it asserts nothing.
 * It keeps a stack of activities that starts with MainActivity, and top() follows the intents the
 * shown activities start and drops the finished ones. After the start and after each tap named in
 * -Dtap, show prints the visible texts of the top activity and writes its screen as
 * target/screen-<name>.png. The backend lives for the class, set up and torn down in static hooks.
 */
package com.peldelin.todolist.task;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import com.peldelin.todolist.task.ui.activity.MainActivity;
import device.calendar.CalendarProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, as the README's start command: the backend replacement, the device
 * calendar, then HabitsApplication and MainActivity. Prints the texts on screen and writes a PNG
 * of it to target/screen.png. -Dtap=text1,text2 taps the visible views with those texts in turn
 * (text#2: the second such view; a screen after each tap); -Dremoteconfig.file picks the
 * remote-config values.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 picks a free port; backend.url is set before any app code runs, so the app's
        // requests reach this server.
        server = BackendServer.start(0);
        System.setProperty("backend.url", server.url());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        // The calendar provider and its permissions are set up before MainActivity starts, so the
        // app's calendar queries reach CalendarProvider.
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // MainActivity is the bottom of the stack; top() never removes index 0.
        stack.add(Robolectric.buildActivity(MainActivity.class).setup().get());
        settle();
        show(top(), "start");
        String taps = System.getProperty("tap", "");
        int n = 0;
        // An empty property splits into one empty string, which the next line skips, so no taps
        // run.
        for (String text : taps.split(",")) {
            if (text.isEmpty()) continue;
            // "+#2": the second visible view that shows "+"
            int hash = text.lastIndexOf('#');
            // Only a '#' after the first character splits the text: "+#2" looks for "+" and takes
            // the second match, while "#" alone is looked for literally. A non-number after the
            // '#' throws NumberFormatException.
            int nth = hash > 0 ? Integer.parseInt(text.substring(hash + 1)) : 1;
            List<View> found = new ArrayList<>();
            View root = top().getWindow().getDecorView();
            find(root, hash > 0 ? text.substring(0, hash) : text, found);
            // A missing view is reported and skipped without writing a screen, so the tap numbers
            // count only taps made.
            if (found.size() < nth) {
                System.out.println("no visible view shows \"" + text + "\"");
                continue;
            }
            Thread.sleep(600);   // a user's pace: the app drops a second tap within 500 ms
            tap(root, found.get(nth - 1));
            settle();
            show(top(), "tap" + (++n));
        }
    }

    private final List<Activity> stack = new ArrayList<>();

    /** The activity on top, after starting what the shown ones asked for and dropping finished ones. */
    private Activity top() throws Exception {
        boolean changed = true;
        while (changed) {
            changed = false;
            for (Activity activity : new ArrayList<>(stack)) {
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next == null || next.getComponent() == null) continue;
                // The started class is loaded by name and must extend Activity, else asSubclass
                // throws ClassCastException.
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                stack.add(Robolectric.buildActivity(cls, next).setup().get());
                settle();
                changed = true;
            }
            for (int i = stack.size() - 1; i > 0; i--) {
                if (stack.get(i).isFinishing()) {
                    stack.remove(i);
                    changed = true;
                }
            }
        }
        return stack.get(stack.size() - 1);
    }

    private static void settle() {
        // Advances the main looper's clock by 3 s, running posted and delayed work such as timers
        // and animations.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static void find(View view, String text, List<View> found) {
        // Hidden or clipped subtrees are skipped, so only views a user could see match; matches
        // are collected depth-first, which is the order "#n" counts in.
        if (!onScreen(view)) return;
        if (view instanceof TextView && text.contentEquals(shown((TextView) view))) found.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) find(group.getChildAt(i), text, found);
        }
    }

    /** The text a TextView shows: its hint while it has no text. */
    private static CharSequence shown(TextView view) {
        // An empty field with a hint yields the hint; with no hint it yields its empty text.
        return view.getText().length() > 0 || view.getHint() == null ? view.getText() : view.getHint();
    }

    /** Touches the middle of the view as a finger would: the view there that takes touches is clicked. */
    private static void tap(View root, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre of the view in window coordinates, which are the decor view's own coordinates
        // since root is the decor view.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time; whichever view there handles the touch gets
        // the click, which may be a parent of the matched view.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static boolean onScreen(View view) {
        // getGlobalVisibleRect returns false when the view is clipped out entirely.
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private static void texts(View view, StringBuilder out) {
        if (!onScreen(view)) return;
        if (view instanceof TextView && shown((TextView) view).length() > 0) {
            out.append("  ").append(shown((TextView) view)).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + " (" + name + ")\n");
        texts(root, out);
        System.out.print(out);
        // The bitmap takes the decor view's laid-out size; createBitmap throws
        // IllegalArgumentException if either size is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist for the stream to open.
        File file = new File("target/screen-" + name + ".png");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen written to " + file);
    }
}
