package com.peldelin.todolist.task;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.provider.CalendarContract;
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

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, as the README's start command: the backend replacement, the device
 * calendar, then HabitsApplication and MainActivity. Prints the texts on screen and writes a PNG
 * of it to target/screen.png. -Dtap=text1,text2 taps the visible views with those texts in turn
 * (a screen after each tap); -Dremoteconfig.file picks the remote-config values.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("backend.url", server.url());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        show(activity, "start");
        String taps = System.getProperty("tap", "");
        int n = 0;
        for (String text : taps.split(",")) {
            if (text.isEmpty()) continue;
            View view = find(visibleRoot(activity), text);
            if (view == null) {
                System.out.println("no visible view shows \"" + text + "\"");
                continue;
            }
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            view.performClick();
            settle();
            show(visibleActivity(activity), "tap" + (++n));
        }
    }

    private static void settle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static Activity visibleActivity(Activity start) {
        Activity top = start;
        android.content.Intent next;
        while ((next = shadowOf(top).peekNextStartedActivity()) != null) {
            try {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                shadowOf(top).getNextStartedActivity();
                top = Robolectric.buildActivity(cls, next).setup().get();
                settle();
            } catch (ClassNotFoundException e) {
                break;
            }
        }
        return top;
    }

    private static View visibleRoot(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static View find(View view, String text) {
        if (!onScreen(view)) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private static void texts(View view, StringBuilder out) {
        if (!onScreen(view)) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = visibleRoot(activity);
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + " (" + name + ")\n");
        texts(root, out);
        System.out.print(out);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screen-" + name + ".png");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen written to " + file);
    }
}
