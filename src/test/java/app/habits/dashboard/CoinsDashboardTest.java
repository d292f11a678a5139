/*
 * Drives the coins screen in a host activity: the balance, the twelve mission cards and their lock
 * state, the gift box countdown, the floating coin bubbles and the daily coin cap. Tests write
 * coin logs and check-in records into the database and push times through the TimeProvider, then
 * wait for the fragment's views to follow. AppConfig.newUserReward and the coin total are reset
 * before each test because the cap depends on both. One test checks AchievementManager on its own,
 * counting only today's check-ins against each threshold.
 */
package app.habits.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.coins.CommonUtils;
import app.coins.TimeProvider;
import app.coins.TimeUtils;
import app.config.AppConfig;
import app.data.model.CheckInRecord;
import app.data.model.CheckInSummary;
import app.data.model.CoinLog;
import app.data.model.MissionItem;
import app.sync.AchievementManager;
import app.sync.ExchangeRateHolder;
import app.ui.adapter.MissionListAdapter;
import app.ui.binding.CardBinding;

import com.peldelin.todolist.task.application.HabitsApplication;
import com.peldelin.todolist.task.data.database.HabitsDataBase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import static com.peldelin.todolist.task.Await.await;

/** The coins dashboard: balance, task cards and their unlock, gift box, coin bubbles and the daily cap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoinsDashboardTest {
  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    HabitsApplication.appContext = HabitsApplication.context = app;
    // With no new-user reward record the cap allows the first-day extra, as
    // dailyCapKeepsDueBubblesHidden shows.
    AppConfig.newUserReward = null;
    // The cap is judged on this total, so each test starts from 0.
    ExchangeRateHolder.coinsTotalLiveData.setValue(0);
  }

  /**
   * Kept so a test can later pause, stop and destroy the host.
   */
  private ActivityController<FragmentActivity> host;

  private MissionsFragment open() throws InterruptedException {
    host = Robolectric.buildActivity(FragmentActivity.class).setup();
    FragmentActivity activity = host.get();
    FrameLayout root = new FrameLayout(activity);
    activity.setContentView(root);
    MissionsFragment fragment = new MissionsFragment();
    activity.getSupportFragmentManager().add(fragment, root, "coins");
    activity.getSupportFragmentManager().executePendingTransactions();
    // The fragment fills its adapter asynchronously, so opening waits for all twelve cards.
    await("the task cards", () -> fragment.adapter.getItemCount() == 12);
    return fragment;
  }

  /**
   * Posts the current time to the time LiveData, which the countdowns and bubbles refresh on.
   */
  private static void tick() {
    TimeProvider.getInstance().timeLiveData.setValue(Calendar.getInstance());
  }

  /**
   * Only bound holders are searched; a holder with a negative adapter position is skipped, and a
   * mission without a bound card fails the test.
   */
  private static CardBinding card(MissionListAdapter adapter, int missionId) {
    for (MissionListAdapter.CheckViewHolder holder : adapter.holders) {
      int position = holder.getAdapterPosition();
      if (position >= 0 && ((MissionItem) adapter.getCurrentList().get(position)).mission.missionId == missionId) return holder.binding;
    }
    throw new AssertionError("no card for mission " + missionId);
  }

  /**
   * Both Wi-Fi and mobile are set so the screen sees the same state whichever it checks.
   */
  private static void setOnline(Context context, boolean online) {
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
      shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
          online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
          type, 0, true, online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }
  }

  @Test
  public void dashboardShowsBalanceCardsGiftBoxAndBubbles() throws Exception {
    setOnline(app, true);
    MissionsFragment fragment = open();
    assertEquals(View.VISIBLE, fragment.binding.onlineLayout.getVisibility());
    assertEquals(View.GONE, fragment.binding.offlineLayout.getVisibility());

    CardBinding watch = card(fragment.adapter, 2);
    // The watch-ad card shows its claims out of 10 in the title.
    assertEquals("Watch a video (0/10)", watch.titleText.getText().toString());
    assertEquals("+50", watch.subtitleText.getText().toString());
    assertTrue(watch.container.isClickable());
    // Get up early pays 50 but stays locked until its habit is checked in.
    CardBinding getUp = card(fragment.adapter, 3);
    assertEquals("+50", getUp.subtitleText.getText().toString());
    assertFalse(getUp.container.isClickable());

    ExchangeRateHolder.coinsLiveData.setValue(1234);
    // The coin text only reaches 1234 after the main looper has run for a second.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals("1234", fragment.binding.coinsText.getText().toString());

    tick();
    // An unclaimed gift box shows no countdown text and its button can be tapped.
    assertEquals("", fragment.binding.adText.getText().toString());
    assertTrue(fragment.binding.adButton.isClickable());
    assertEquals(View.VISIBLE, fragment.binding.bubble1.getVisibility());
    assertTrue(CommonUtils.isDigits(fragment.binding.bubble1.getText().toString()));

    // A claimed watch-ad card and gift box count down; a claimed bubble waits for its interval.
    for (int id : new int[] {2, 14, 15}) {
      CoinLog log = new CoinLog();
      log.missionId = id;
      log.goldCount = 50;
      log.recordTime = String.valueOf(System.currentTimeMillis());
      HabitsDataBase.getInstance().missionRecordDao().insert(log);
    }
    // The claimed card's subtitle turns into a countdown under ten minutes, such as 0:09:58.
    await("the claimed watch-ad card", () -> card(fragment.adapter, 2).subtitleText.getText().toString().matches("0:0\\d:\\d\\d"));
    assertEquals("Watch a video (1/10)", card(fragment.adapter, 2).titleText.getText().toString());
    assertFalse(card(fragment.adapter, 2).container.isClickable());
    // Each poll ticks again, since the gift box text and the bubble only refresh on a tick.
    await("the claimed gift box and bubble", () -> {
      tick();
      // The claimed gift box counts down from just under an hour.
      return fragment.binding.adText.getText().toString().matches("0:59:\\d\\d")
          && fragment.binding.bubble1.getVisibility() == View.GONE;
    });
    assertFalse(fragment.binding.adButton.isClickable());
  }

  @Test
  public void offlineLayoutShowsWithoutAConnection() throws Exception {
    setOnline(app, false);
    MissionsFragment fragment = open();
    assertEquals(View.GONE, fragment.binding.onlineLayout.getVisibility());
    assertEquals(View.VISIBLE, fragment.binding.offlineLayout.getVisibility());
  }

  @Test
  public void cardUnlocksWhenItsHabitIsCheckedInOftenEnoughToday() throws Exception {
    MissionsFragment fragment = open();
    // Mission 5 is drink water three times and starts locked.
    assertFalse(card(fragment.adapter, 5).container.isClickable());
    // Drink water is the third built-in habit
    for (int i = 0; i < 3; i++) {
      CheckInRecord record = new CheckInRecord();
      record.habitsId = 3;
      record.recordTime = TimeUtils.currentDate();
      HabitsDataBase.getInstance().habitRecordDao().insert(record);
    }
    // Three check-ins today open mission 5, while mission 6, drink water eight times, stays
    // locked.
    await("mission 5 to unlock", () -> card(fragment.adapter, 5).container.isClickable());
    assertFalse(card(fragment.adapter, 6).container.isClickable());
  }

  /**
   * Builds a summary for one built-in habit with one check-in record for each given time.
   */
  private static CheckInSummary summary(CommonUtils.MissionType type, long... times) {
    CheckInSummary summary = new CheckInSummary();
    summary.preBuiltInIndex = type.value;
    summary.records = new ArrayList<>();
    for (long time : times) {
      CheckInRecord record = new CheckInRecord();
      record.recordTime = TimeUtils.format(time, TimeUtils.dateTimePattern());
      summary.records.add(record);
    }
    return summary;
  }

  @Test
  public void unlockCountsOnlyTodaysCheckInsAgainstEachThreshold() {
    long now = System.currentTimeMillis();
    // One hour before today's start falls on yesterday.
    long yesterday = TimeUtils.getTodayStart() - 3600000L;
    AchievementManager manager = new AchievementManager();
    List<CheckInSummary> list = new ArrayList<>();
    // Drink water has 3 check-ins today and 5 yesterday, so only its lower threshold is met; smile
    // has 5 today and meets both; get up early has none today.
    list.add(summary(CommonUtils.MissionType.DRINK_WATER, now, now, now, yesterday, yesterday, yesterday, yesterday, yesterday));
    list.add(summary(CommonUtils.MissionType.SMILE, now, now, now, now, now));
    list.add(summary(CommonUtils.MissionType.GET_UP_EARLY, yesterday));
    manager.updateAchievements(list);
    shadowOf(Looper.getMainLooper()).idle();
    // The flags are named as the manager has them; they are expected in pairs matching the three
    // summaries in order.
    assertEquals(Boolean.TRUE, manager.notLoggedIn48Flag.getValue());
    assertNull(manager.notLoggedIn48SecondFlag.getValue());
    assertEquals(Boolean.TRUE, manager.eatHealthyFlag.getValue());
    assertEquals(Boolean.TRUE, manager.eatHealthySecondFlag.getValue());
    assertNull(manager.auditStatusFlag.getValue());
  }

  @Test
  public void dailyCapKeepsDueBubblesHidden() throws Exception {
    MissionsFragment fragment = open();
    // the first day of a user allows 10000 more than the remote limit (10000)
    ExchangeRateHolder.coinsTotalLiveData.setValue(15000);
    // 15000 stays under the first-day cap of 20000.
    assertFalse(fragment.viewModel.isOverLimit());
    ExchangeRateHolder.coinsTotalLiveData.setValue(25000);
    // At 25000 the cap is passed, so due bubbles stay hidden.
    tick();
    assertEquals(View.GONE, fragment.binding.bubble1.getVisibility());
    assertEquals(View.GONE, fragment.binding.bubble4.getVisibility());

    CoinLog firstReward = new CoinLog();
    // A first reward two days old ends the first-day allowance, so the cap falls to 10000 and
    // 15000 is over it.
    firstReward.recordTime = String.valueOf(System.currentTimeMillis() - 2 * TimeUtils.DAY);
    AppConfig.newUserReward = firstReward;
    ExchangeRateHolder.coinsTotalLiveData.setValue(15000);
    assertTrue(fragment.viewModel.isOverLimit());

    ExchangeRateHolder.coinsTotalLiveData.setValue(500);
    tick();
    // At 500 the bubbles are due and shown again.
    assertEquals(View.VISIBLE, fragment.binding.bubble1.getVisibility());
    assertEquals(View.VISIBLE, fragment.binding.bubble4.getVisibility());

    // once the screen is gone, its view model hears no more totals or records
    MissionsViewModel gone = fragment.viewModel;
    host.pause().stop().destroy();
    ExchangeRateHolder.coinsTotalLiveData.setValue(15000);
    // Its last heard total was 500, so 15000 sent after destroy does not make it over the limit.
    assertFalse(gone.isOverLimit());
    assertFalse(gone.missionListLiveData.hasObservers() || gone.giftBoxLiveData.hasObservers());
  }
}
