/*
 * Drives RewardManager against three ad networks, with the remote config written straight into
 * FirebaseRemoteConfig's activated cache instead of being fetched. startNetworks serves request
 * rates, priorities and show rates as JSON maps keyed by network and then initialises each
 * network. showGiftbox shows a gift-box video and names the network that played it by the log tag
 * of its first log line about the gift box. The tests cover which network is chosen and which
 * listener receives a result.
 */
package app.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.coins.CommonUtils;
import app.data.model.Mission;
import app.data.model.MissionItem;
import app.habits.ads.MopubRewardManager;
import app.habits.ads.UnityAdsManager;
import app.habits.ads.VungleAdsManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.peldelin.todolist.task.application.HabitsApplication;
import com.peldelin.todolist.task.ui.activity.MainActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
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
public class RewardManagerTest {
  /**
   * JSON template whose three placeholders are in the order mopub, unity, vungle; every int array
   * passed to startNetworks follows that order.
   */
  private static final String ALL = "{\"reward_mopub\":%d,\"reward_unity\":%d,\"reward_vungle\":%d}";
  private AppCompatActivity activity;
  private final List<String> calls = new ArrayList<>();

  @Before
  public void setUp() {
    HabitsApplication.appContext = HabitsApplication.context = RuntimeEnvironment.getApplication();
    activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
  }

  @After
  public void tearDown() {
    // Drops the activated config so the next test starts without these values.
    FirebaseRemoteConfig.getInstance().activatedConfigsCache.put((ConfigContainer) null);
  }

  /** Serves the given priorities and show rates as the fetched remote config; every request rate is 100. */
  private void startNetworks(int[] priority, int[] showRate) {
    Map<String, String> values = new HashMap<>();
    values.put("ad_reward_rate", String.format(ALL, 100, 100, 100));
    values.put("ad_reward_priority", String.format(ALL, priority[0], priority[1], priority[2]));
    values.put("ad_reward_showrate", String.format(ALL, showRate[0], showRate[1], showRate[2]));
    FirebaseRemoteConfig.getInstance().activatedConfigsCache.put(ConfigContainer.newBuilder().replaceConfigsWith(values).build());
    MopubRewardManager.init();
    Vungle.init("YOUR_VUNGLE_APP_ID", activity, new VungleAdsManager.InitListener());
    UnityAds.initialize(activity, "YOUR_UNITY_GAME_ID", UnityAdsManager.listener, false);
  }

  /** Shows a gift-box video and returns the log tag of the network that played it. */
  private String showGiftbox() {
    ShadowLog.clear();
    calls.clear();
    // The listener is expected to be called before show returns: the result first, then the close,
    // as the assertion below requires.
    new RewardManager().show(CoinsSource.GIFTBOX, activity, new RewardManager.RewardListener() {
      @Override
      public void onClose() {
        calls.add("closed");
      }

      @Override
      public void onResult(boolean success, CoinsSource source) {
        calls.add(success + " " + source);
      }
    });
    assertEquals(Arrays.asList("true GIFTBOX", "closed"), calls);
    // The log is cleared before each show, so the first matching line belongs to this show; null
    // means no network logged it.
    for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
      if (item.msg.contains("GIFTBOX") || item.msg.contains("giftbox")) return item.tag;
    }
    return null;
  }

  @Test
  public void showsByPriorityAndShowRateThenFallsBack() {
    // mopub, unity, vungle
    startNetworks(new int[]{3, 1, 2}, new int[]{100, 100, 100});
    assertTrue(RewardManager.hasAvailable(CoinsSource.GIFTBOX));
    // Priorities {3,1,2} with every show rate at 100: unity holds the smallest number, 1, and is
    // chosen.
    assertEquals("UnityAds", showGiftbox());

    startNetworks(new int[]{3, 1, 2}, new int[]{100, 0, 100});
    // Unity's show rate is now 0, so the next by priority, vungle with 2, plays.
    assertEquals("Vungle", showGiftbox());

    // no show rate hits: the first ready network by priority
    startNetworks(new int[]{1, 3, 2}, new int[]{0, 0, 0});
    // Priorities {1,3,2}: mopub holds 1 and is taken as the first ready network.
    assertEquals("MoPub", showGiftbox());
  }

  @Test
  public void resultReachesOnlyTheListenerOfItsRewardType() {
    // These priorities put mopub first, so the gift box is not served through the unity placement
    // used below.
    startNetworks(new int[]{1, 3, 2}, new int[]{100, 100, 100});
    MainActivity.current = activity;
    // Resets the click guards, so an earlier click in this JVM cannot make onClick refuse this
    // one.
    MissionItem.clickLocked = false;
    CommonUtils.lastClickTime = 0;
    MissionItem giftbox = new MissionItem();
    giftbox.mission = new Mission();
    giftbox.mission.missionId = 14;
    giftbox.mission.missionName = "giftbox";

    giftbox.onClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent dialog = shadowOf(activity).getNextStartedActivity();
    // The dialog started for the mission carries mission id 14 as the "missionid" extra.
    assertEquals(14, dialog.getIntExtra("missionid", 0));

    // A late check-in result reaches the gift box's listener, which drops it.
    UnityAdsManager.listener.onUnityAdsFinish(UnityAdsManager.getPlacementId(CoinsSource.CHECK_IN), UnityAds.FinishState.COMPLETED);
    shadowOf(Looper.getMainLooper()).idle();
    // No activity is started after the late result, so the check-in result did not produce a
    // reward dialog.
    assertNull(shadowOf(activity).getNextStartedActivity());
  }
}
