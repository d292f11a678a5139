/*
 * Checks that the interstitial manager picks among four ad networks by remote-config priority and
 * reports the impression to the backend. Remote config is filled with equal rates for every
 * network and a priority map in which Vungle has 1. The manager then gets four interstitials,
 * preloads them and calls showBest. The test expects that only Vungle logs anything and that a
 * local test server sees exactly one impression for this device. Setup points the app at that
 * server through a system property, and teardown stops it and empties the remote-config cache so
 * the values do not reach other tests.
 */
package ads.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.coins.ApiClient;
import app.habits.ads.VungleAdsManager;

import backend.BackendServer;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.peldelin.todolist.task.application.HabitsApplication;
import com.peldelin.todolist.task.ui.activity.MainActivity;
import com.vungle.warren.Vungle;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdManagerTest {
  private BackendServer server;

  @Before
  public void setUp() throws Exception {
    // The app code reads these static contexts, so both must be set before any ad or API call.
    HabitsApplication.appContext = HabitsApplication.context = RuntimeEnvironment.getApplication();
    // Port 0 lets the server take any free port; url() then reports the one it got.
    server = BackendServer.start(0);
    System.setProperty("backend.url", server.url());
  }

  @After
  public void tearDown() {
    server.stop();
    System.clearProperty("backend.url");
    // Putting null drops the configs this test activated, so later tests start with no remote
    // values.
    FirebaseRemoteConfig.getInstance().activatedConfigsCache.put((ConfigContainer) null);
  }

  @Test
  public void showBestShowsTheFirstLoadedAdByPriorityAndReportsIt() throws Exception {
    String all = "{\"int_admob\":%d,\"int_mopub\":%d,\"int_vungle\":%d,\"int_unity\":%d}";
    Map<String, String> values = new HashMap<>();
    values.put("ad_int_rate", String.format(all, 100, 100, 100, 100));
    values.put("ad_int_showrate", String.format(all, 100, 100, 100, 100));
    // Vungle gets 1, AdMob 2, MoPub 3 and Unity 4; with every rate at 100, only priority decides,
    // and the assertions below expect Vungle, so 1 ranks first.
    values.put("ad_int_priority", String.format(all, 2, 3, 1, 4));
    values.put("ad_reward_rate", "{\"reward_vungle\":100}");
    FirebaseRemoteConfig.getInstance().activatedConfigsCache.put(ConfigContainer.newBuilder().replaceConfigsWith(values).build());
    Context context = RuntimeEnvironment.getApplication();
    MainActivity.current = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    Vungle.init("YOUR_VUNGLE_APP_ID", context, new VungleAdsManager.InitListener());

    // as MainActivity.initAds builds them, preloaded as a check-in tap does
    AdManager manager = new AdManager(context);
    manager.ads.add(new AdmobInterstitial(context, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", true));
    manager.ads.add(new MopubInterstitial(context, "YOUR_MOPUB_AD_UNIT_ID", true));
    manager.ads.add(new VungleInterstitial());
    manager.ads.add(new UnityInterstitial());
    manager.loadInterstitial();
    // Logs from the loading step are cleared so the counts below only see what showBest wrote.
    ShadowLog.clear();
    manager.showBest();

    assertEquals(1, ShadowLog.getLogsForTag("Vungle").size());
    assertEquals(0, ShadowLog.getLogsForTag("AdMob").size() + ShadowLog.getLogsForTag("MoPub").size());
    String device = ApiClient.buildBaseParams(context).getString("device_id");
    long end = System.currentTimeMillis() + 10000;
    // The impression reaches the server asynchronously, so the loop idles the main looper to run
    // posted callbacks and polls every millisecond, failing after 10 seconds.
    while (server.adImpressions(device) != 1) {
      if (System.currentTimeMillis() > end) fail("impression not recorded");
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(1);
    }
  }
}
