package com.peldelin.todolist.task.ui.activity;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.habits.dashboard.HabitStatsFragment;
import app.habits.list.HabitPagerFragment;
import app.remoteconfig.RemoteConfigManager;
import app.withdraw.ui.WithdrawContainerFragment;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: one habits page while coins are off; three pages and the bottom bar once remote config turns them on. */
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
        System.clearProperty("backend.url");
        System.clearProperty("remoteconfig.file");
    }

    @Test
    public void pagesFollowTheCoinsGateAndTheBar() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.fragments.size());
        assertTrue(main.fragments.get(0) instanceof HabitPagerFragment);
        assertEquals(View.GONE, main.bottomNav.getVisibility());

        File remote = File.createTempFile("remote-config", ".properties");
        remote.deleteOnExit();
        try (FileWriter writer = new FileWriter(remote)) {
            writer.write("coins_fun_show_rate=100\n");
        }
        System.setProperty("remoteconfig.file", remote.getPath());
        RemoteConfigManager.getInstance(RuntimeEnvironment.getApplication()).initConfig();
        long end = System.currentTimeMillis() + 10000;
        while (!main.coinsFunEnabled) {
            if (System.currentTimeMillis() > end) fail("coins mode never came");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(3, main.fragments.size());
        assertTrue(main.fragments.get(0) instanceof HabitStatsFragment);
        assertTrue(main.fragments.get(1) instanceof HabitPagerFragment);
        assertTrue(main.fragments.get(2) instanceof WithdrawContainerFragment);
        assertEquals(View.VISIBLE, main.bottomNav.getVisibility());

        ((ViewGroup) main.bottomNav).getChildAt(2).performClick();   // page_gold
        assertEquals(2, main.viewPager.getCurrentItem());
        ((ViewGroup) main.bottomNav).getChildAt(1).performClick();   // page_task
        assertEquals(1, main.viewPager.getCurrentItem());
        main.viewPager.setCurrentItem(0);
        assertTrue(main.bottomNav.getMenu().getItem(0).isChecked());
    }
}
