/*
 * Checks that RemoteConfigManager first serves its defaults, then fetches values from the
 * properties file named by the remoteconfig.file system property, activates them and sets
 * readyLiveData to true. Once ready, fetched keys override the defaults and keys absent from the
 * file keep their default. A fetched show rate of 100 also switches on
 * MainActivity.coinsFunLiveData.
 */
package app.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import common.util.AppUtils;

import com.peldelin.todolist.task.application.HabitsApplication;
import com.peldelin.todolist.task.ui.activity.MainActivity;

import java.io.File;
import java.io.FileWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteConfigTest {

  @After
  public void tearDown() {
    // The property is global to the JVM, so it is cleared to keep later tests from reading this
    // temp file.
    System.clearProperty("remoteconfig.file");
  }

  @Test
  public void fetchedValuesOverrideDefaultsAndSignalReady() throws Exception {
    HabitsApplication.appContext = HabitsApplication.context = RuntimeEnvironment.getApplication();
    File server = File.createTempFile("remote-config", ".properties");
    server.deleteOnExit();
    try (FileWriter writer = new FileWriter(server)) {
      writer.write("coins_fun_show_rate=100\n");
    }
    System.setProperty("remoteconfig.file", server.getPath());
    // Fresh LiveData, so a ready flag or coins flag left by an earlier test cannot end the wait at
    // once or pass the last assertion.
    RemoteConfigManager.readyLiveData = new MutableLiveData<>();
    MainActivity.coinsFunLiveData = new MutableLiveData<>();

    RemoteConfigManager.getInstance(RuntimeEnvironment.getApplication()).initConfig();
    assertEquals(0, AppUtils.remoteConfigInt("coins_fun_show_rate"));          // the defaults file, before the fetch

    long end = System.currentTimeMillis() + 10000;
    // The fetch completes off the test thread, so the loop idles the main looper to deliver posted
    // values, and fails after 10 s of real time.
    while (!Boolean.TRUE.equals(RemoteConfigManager.readyLiveData.getValue())) {
      if (System.currentTimeMillis() > end) fail("remote config never became ready");
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(5);
    }
    assertEquals(100, AppUtils.remoteConfigInt("coins_fun_show_rate"));        // fetched and activated
    assertEquals(20000, AppUtils.remoteConfigInt("exchange_rate"));            // untouched default
    // With every network's rate at 100, the fetched config lets the rewarded ad show.
    assertTrue(RemoteConfigManager.shouldShowRewardAd("reward_unity"));
    assertEquals(Boolean.TRUE, MainActivity.coinsFunLiveData.getValue());
  }
}
