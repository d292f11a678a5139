/*
 * Checks MainActivity when no remote-config file is set: one HabitPagerFragment and a hidden
 * bottom bar. A fresh local BackendServer backs each test through the backend.url property.
 */
package com.peldelin.todolist.task.ui.activity;

import android.os.Looper;
import android.view.View;

import app.habits.list.HabitPagerFragment;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: with the default remote config (coins off) the app shows one habits page and no bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("backend.url", server.url());
    }

    @After
    public void tearDown() {
        server.stop();
        // Clearing the property keeps this test's server URL from leaking into later tests.
        System.clearProperty("backend.url");
    }

    @Test
    public void startsWithOneHabitsPageWhileCoinsAreOff() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Draining the main looper runs work posted during setup before the fragment list and bar
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.fragments.size());
        assertTrue(main.fragments.get(0) instanceof HabitPagerFragment);
        assertEquals(View.GONE, main.bottomNav.getVisibility());
    }
}
