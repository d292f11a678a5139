/*
 * Runs the coin reward flows end to end under Robolectric. It covers the new-user welcome dialog,
 * the daily check-in dialog and its streak, a mission card that opens DialogCoinsDoubleActivity
 * through a rewarded video, and a tap that fails when no video is ready. setUp points the app at a
 * local BackendServer, writes and loads a remote-config file with coins_fun_show_rate=100, and
 * resets the statics these flows keep between tests: balance, last click time, card click lock and
 * stored new-user reward. Helpers read the balance from ExchangeRateHolder.coinsLiveData, read
 * missions through missionItemDao, and follow started activities through the launching activity's
 * shadow.
 */
package com.peldelin.todolist.task.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.coins.CommonUtils;
import app.coins.TimeUtils;
import app.config.AppConfig;
import app.data.model.CoinLog;
import app.data.model.MissionItem;
import app.habits.ads.MopubRewardManager;
import app.habits.ads.UnityAdsManager;
import app.habits.ads.VungleAdsManager;
import app.remoteconfig.RemoteConfigManager;
import app.sync.ExchangeRateHolder;

import common.util.AppUtils;

import backend.BackendServer;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.peldelin.todolist.task.R;
import com.peldelin.todolist.task.application.HabitsApplication;
import com.peldelin.todolist.task.data.database.HabitsDataBase;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import static com.peldelin.todolist.task.Await.await;

/** The coin rewards: welcome bonus, daily check-in with its streak, a card's reward through a video, and the reward dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoinsRewardTest {
  /**
   * Milliseconds in one day: 24 × 3600 × 1000.
   */
  private static final long DAY = 86400000L;
  private BackendServer server;

  @Before
  public void setUp() throws Exception {
    HabitsApplication.appContext = HabitsApplication.context = RuntimeEnvironment.getApplication();
    server = BackendServer.start(0);
    System.setProperty("backend.url", server.url());
    // Starting from a balance of 0 means balance() checks count only coins credited in the current
    // test.
    ExchangeRateHolder.coinsLiveData.setValue(0);
    // Resetting the click time means the first tap of a test is not measured against a tap from an
    // earlier test.
    CommonUtils.lastClickTime = 0;
    MissionItem.clickLocked = false;
    AppConfig.newUserReward = null;
    File remote = File.createTempFile("remote-config", ".properties");
    remote.deleteOnExit();
    try (FileWriter writer = new FileWriter(remote)) {
      writer.write("coins_fun_show_rate=100\n");
    }
    System.setProperty("remoteconfig.file", remote.getPath());
    RemoteConfigManager.getInstance(RuntimeEnvironment.getApplication()).initConfig();
  }

  @After
  public void tearDown() {
    server.stop();
    System.clearProperty("backend.url");
    System.clearProperty("remoteconfig.file");
    // Clearing the activated config cache keeps one test's remote-config values from reaching the
    // next.
    FirebaseRemoteConfig.getInstance().activatedConfigsCache.put((ConfigContainer) null);
  }

  private static void idleFor(int ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  private static boolean balance(int coins) {
    // Comparing through Integer.equals gives false instead of a NullPointerException while the
    // LiveData still holds null.
    return Integer.valueOf(coins).equals(ExchangeRateHolder.coinsLiveData.getValue());
  }

  private static MissionItem mission(int id) {
    return HabitsDataBase.getInstance().missionItemDao().getMissionById(id);
  }

  private static <T extends Activity> T next(Activity from, Class<T> cls) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertNotNull("no activity started", intent);
    assertEquals(cls.getName(), intent.getComponent().getClassName());
    // setup() takes the activity through create, start, resume and visible before returning it.
    return Robolectric.buildActivity(cls, intent).setup().get();
  }

  /** The reward dialog opened from the given activity; its OK starts disabled. */
  private static DialogCoinsDoubleActivity rewardDialog(Activity from) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertNotNull("no reward dialog started", intent);
    ActivityController<DialogCoinsDoubleActivity> controller = Robolectric.buildActivity(DialogCoinsDoubleActivity.class, intent).create();
    // The OK button is checked right after create, before any countdown time has passed on the
    // looper.
    assertFalse(controller.get().findViewById(R.id.ic_confirm_ok).isClickable());
    return controller.start().postCreate(null).resume().visible().get();
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** Waits out the 5 s countdown and taps OK (after the 500 ms double-tap guard, on the real clock). */
  private static void ok(Activity dialog) throws InterruptedException {
    View ok = dialog.findViewById(R.id.ic_confirm_ok);
    // Advancing the looper clock by 5000 ms runs the countdown's posted steps without waiting in
    // real time.
    idleFor(5000);
    Thread.sleep(510);
    assertTrue(ok.isClickable());
    ok.performClick();
    // isFinishing afterwards shows the click was accepted and not dropped by the guard.
    assertTrue(dialog.isFinishing());
  }

  /**
   * Stores a 100-coin log for the mission with the given record id and an epoch-millisecond time;
   * the streak test passes distinct ids 1 to 6.
   */
  private static void record(int recordId, int missionId, long time) {
    CoinLog log = new CoinLog();
    log.recordId = recordId;
    log.missionId = missionId;
    log.goldCount = 100;
    log.recordTime = String.valueOf(time);
    HabitsDataBase.getInstance().missionRecordDao().insert(log);
  }

  private static void startRewardedVideos(Activity activity) {
    MopubRewardManager.init();
    Vungle.init("YOUR_VUNGLE_APP_ID", activity, new VungleAdsManager.InitListener());
    UnityAds.initialize(activity, "YOUR_UNITY_GAME_ID", UnityAdsManager.listener, false);
  }

  /**
   * Uses reflection to set UnityAds' initialized flag to false and to empty the static MoPub
   * "ready" and Vungle "loaded" sets.
   */
  private static void noRewardedVideos() throws Exception {
    Field unity = UnityAds.class.getDeclaredField("initialized");
    unity.setAccessible(true);
    unity.set(null, false);
    for (Field set : new Field[] {MoPubRewardedVideos.class.getDeclaredField("ready"), Vungle.class.getDeclaredField("loaded")}) {
      set.setAccessible(true);
      ((Set<?>) set.get(null)).clear();
    }
  }

  @Test
  public void newUserGetsTheWelcomeBonusThenTheDailyCheckIn() throws Exception {
    // MainActivity is only built once remote config reports the value 100 written in setUp.
    await("the coins mode", () -> AppUtils.remoteConfigInt("coins_fun_show_rate") == 100);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    Activity welcome = next(main, DialogNewUserActivity.class);
    assertEquals("10000 coins=0.50$\nThe coins can be withdrawn as real money", text(welcome, R.id.textView_exchange_rate2));
    welcome.findViewById(R.id.ic_confirm_ok).performClick();
    // The bonus must land as one record on mission 19 and bring the balance to 5000.
    await("the welcome bonus", () -> mission(19).records.size() == 1 && balance(5000));
    assertEquals(5000, (int) mission(19).records.get(0).goldCount);

    // After 1200 ms the check-in reward dialog is expected to have been started from main.
    idleFor(1200);
    Activity checkIn = rewardDialog(main);
    assertEquals(View.VISIBLE, checkIn.findViewById(R.id.layout_checkin_info).getVisibility());
    assertTrue(text(checkIn, R.id.text_checkin_info).startsWith("check-in for 1 days"));
    assertEquals("100", text(checkIn, R.id.text_coins));
    ShadowLog.clear();
    ok(checkIn);
    assertTrue(ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains("interstitial shown")));
    // 5100 is the 5000 bonus plus the 100-coin check-in.
    await("the check-in", () -> mission(1).isComplete() && balance(5100));

    // a later start shows neither the bonus nor, once done today, the check-in
    MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
    idleFor(1500);
    assertNull(shadowOf(again).getNextStartedActivity());
    assertNull(shadowOf(main).getNextStartedActivity());
    // setUp cleared AppConfig.newUserReward, so it now holding the welcome record's time shows the
    // flow stored it.
    assertEquals(mission(19).records.get(0).recordTime, AppConfig.newUserReward.recordTime);
  }

  @Test
  public void welcomeWithoutItsMissionClosesWithoutAReward() throws Exception {
    // Removing mission 19's row lets the welcome dialog run with no mission to credit.
    HabitsDataBase.getInstance().getOpenDatabase().execSQL("DELETE FROM Mission WHERE mission_id = 19");
    Activity welcome = Robolectric.buildActivity(DialogNewUserActivity.class).setup().get();
    welcome.findViewById(R.id.ic_confirm_ok).performClick();
    assertTrue(welcome.isFinishing());
    idleFor(100);
    // The balance must still be 0 after the dialog closes.
    assertTrue(balance(0));
  }

  @Test
  public void checkInStreakCountsDaysInARowAndTheSeventhPaysDouble() throws Exception {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    long today = TimeUtils.getTodayStart();
    // Check-ins at 01:00 two days ago and yesterday make today the third day in a row. So the
    // dialog must say 3 days, show the day-3 circle, hide day 4, and offer 100 coins.
    record(5, 1, today - 2 * DAY + 3600000L);
    record(6, 1, today - DAY + 3600000L);
    DialogCoinsDoubleActivity.launch(host, 1);
    Activity dialog = next(host, DialogCoinsDoubleActivity.class);
    assertTrue(text(dialog, R.id.text_checkin_info).startsWith("check-in for 3 days"));
    assertEquals(View.VISIBLE, dialog.findViewById(R.id.checkin_day3_circle).getVisibility());
    assertEquals(View.GONE, dialog.findViewById(R.id.checkin_day4_circle).getVisibility());
    assertEquals("100", text(dialog, R.id.text_coins));

    // i = 1..4 adds days 6, 5, 4 and 3 ago, which together with the two above gives six
    // consecutive days. Today is the seventh, and the offer becomes 200.
    for (int i = 1; i <= 4; i++) record(i, 1, today - (7 - i) * DAY + 3600000L);
    DialogCoinsDoubleActivity.launch(host, 1);
    dialog = next(host, DialogCoinsDoubleActivity.class);
    assertEquals("200", text(dialog, R.id.text_coins));
  }

  @Test
  public void cardRewardRunsThroughTheVideoAndDoubleDoublesTheCredit() throws Exception {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    // The card's click is expected to start its dialog from host, which is registered as
    // MainActivity.current.
    MainActivity.current = host;
    startRewardedVideos(host);
    MissionItem card = mission(3);
    // Two clicks in a row test the click lock: only one dialog may be started.
    card.onClick();
    card.onClick();
    idleFor(100);
    DialogCoinsDoubleActivity dialog = rewardDialog(host);
    assertNull("a double tap opens one dialog", shadowOf(host).getNextStartedActivity());
    assertEquals(3, dialog.getIntent().getIntExtra("missionid", 0));
    assertEquals("50", text(dialog, R.id.text_coins));
    assertEquals(View.GONE, dialog.findViewById(R.id.layout_checkin_info).getVisibility());

    // After 2000 ms an ad view must have been placed in the dialog's ad container.
    idleFor(2000);
    assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_ad_content).getVisibility());
    assertEquals(1, ((ViewGroup) dialog.findViewById(R.id.layout_ad_container)).getChildCount());

    // The double button must raise the offer from 50 to 100 within 1500 ms and then hide itself.
    dialog.findViewById(R.id.btn_checkin_double).performClick();
    idleFor(1500);
    assertEquals("100", text(dialog, R.id.text_coins));
    assertEquals(View.GONE, dialog.findViewById(R.id.btn_checkin_double).getVisibility());
    ok(dialog);
    // The credit must be the doubled 100, both in the balance and on mission 3's record.
    await("the doubled credit", () -> mission(3).isComplete() && balance(100));
    assertEquals(100, (int) mission(3).records.get(0).goldCount);
  }

  @Test
  public void withoutAVideoATapSaysTryLater() throws Exception {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    MainActivity.current = host;
    noRewardedVideos();
    // With every rewarded-video source emptied, tapping mission 14 must show the try-later toast
    // and start no activity.
    mission(14).onClick();
    assertEquals("Error,Please try later", ShadowToast.getTextOfLatestToast());
    idleFor(100);
    assertNull(shadowOf(host).getNextStartedActivity());
  }
}
