/*
 * Checks MainActivity when remote config turns the coins mode on. The pager must hold three
 * fragments: missions, habits and withdraw. The bottom bar must be visible, and it and the pager
 * must follow each other in both directions. The backend and the remote-config file are set once
 * for the class, because the properties must exist before MainActivity is first built.
 */
package com.peldelin.todolist.task.ui.activity;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.habits.dashboard.MissionsFragment;
import app.habits.list.HabitPagerFragment;
import app.withdraw.ui.WithdrawContainerFragment;
import backend.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: remote config turns coins on, so the app shows three pages and the bar switches them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityCoinsTest {
    private static BackendServer server;

    @BeforeClass
    public static void setUp() throws Exception {   // before the app starts and fetches its remote config
        server = BackendServer.start(0);
        System.setProperty("backend.url", server.url());
        File remote = File.createTempFile("remote-config", ".properties");
        remote.deleteOnExit();
        try (FileWriter writer = new FileWriter(remote)) {
            writer.write("coins_fun_show_rate=100\n");
        }
        System.setProperty("remoteconfig.file", remote.getPath());
    }

    @AfterClass
    public static void tearDown() {
        server.stop();
        // Both properties are cleared so later test classes see the default remote config and no
        // backend URL.
        System.clearProperty("backend.url");
        System.clearProperty("remoteconfig.file");
    }

    @Test
    public void threePagesAndTheBarSwitchesThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Draining the main looper runs work posted during setup before the fragments are
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.coinsFunEnabled);
        assertEquals(3, main.fragments.size());
        assertTrue(main.fragments.get(0) instanceof MissionsFragment);
        assertTrue(main.fragments.get(1) instanceof HabitPagerFragment);
        assertTrue(main.fragments.get(2) instanceof WithdrawContainerFragment);
        assertEquals(View.VISIBLE, main.bottomNav.getVisibility());

        ((ViewGroup) main.bottomNav).getChildAt(2).performClick();   // page_gold
        assertEquals(2, main.viewPager.getCurrentItem());
        ((ViewGroup) main.bottomNav).getChildAt(1).performClick();   // page_task
        assertEquals(1, main.viewPager.getCurrentItem());
        // Moving the pager directly checks the reverse link: the bar's first item must become
        // checked.
        main.viewPager.setCurrentItem(0);
        assertTrue(main.bottomNav.getMenu().getItem(0).isChecked());
    }
}
