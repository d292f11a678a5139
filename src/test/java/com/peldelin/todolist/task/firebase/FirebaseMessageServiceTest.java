/*
 * Delivers pushes to FirebaseMessageService under Robolectric and checks which notification
 * appears at different local hours, backed by a local BackendServer. pushAt moves the default time
 * zone so the wall clock reads half past the chosen hour. It then swaps in a main-thread executor
 * that counts down a latch, sends an empty RemoteMessage, waits for the latch, drains the main
 * looper and returns notification id 1. setUp starts the server with port 0 and publishes its
 * url() as the backend.url property. tearDown restores the time zone, the executor and the
 * property, all of which are process-wide.
 */
package com.peldelin.todolist.task.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.coins.AsyncTasks;
import app.coins.CommonUtils;
import app.coins.ConvertPutTask;
import app.coins.MainThreadExecutor;
import app.coins.TimeUtils;
import app.dao.UserIdDaoImpl;
import app.data.model.CheckInRecord;
import app.data.model.StatsGroup;

import backend.BackendServer;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.peldelin.todolist.task.R;
import com.peldelin.todolist.task.application.HabitsApplication;
import com.peldelin.todolist.task.data.database.HabitsDataBase;
import com.peldelin.todolist.task.ui.activity.MainActivity;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Job 17: a push wakes FirebaseMessageService, which posts the reminder the local hour calls for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirebaseMessageServiceTest {
  /**
   * The service may post any one of these texts, so the tests only check membership.
   */
  private static final List<String> RECORD_FOR_MONEY = Arrays.asList("Check out how many awards you made today",
      "Before going to bed, and then make some rewards", "It is time to make money",
      "I hear someone has withdrawn $100 again!!!", "Come and play for 5 minutes and earn breakfast money tomorrow");
  private static final List<String> COME_BACK = Arrays.asList("Come on\uff01 Soon you can cash in\uff5e",
      "You can withdraw it soon. Check it out");

  /**
   * Captured when the test instance is built, before pushAt changes the default, so tearDown can
   * put it back.
   */
  private final TimeZone zone = TimeZone.getDefault();
  private Application app;
  private BackendServer server;

  @Before
  public void setUp() throws Exception {
    app = RuntimeEnvironment.getApplication();
    HabitsApplication.appContext = HabitsApplication.context = app;
    server = BackendServer.start(0);
    System.setProperty("backend.url", server.url());
  }

  @After
  public void tearDown() {
    server.stop();
    System.clearProperty("backend.url");
    TimeZone.setDefault(zone);
    AsyncTasks.mainThreadExecutor = null;
  }

  /** Makes the device's local time half past the given hour, then delivers a push as FCM would. */
  private Notification pushAt(int hour) throws InterruptedException {
    long day = TimeUnit.DAYS.toMillis(1);
    long offset = ((TimeUnit.HOURS.toMillis(hour) + TimeUnit.MINUTES.toMillis(30) - System.currentTimeMillis() % day) % day + day) % day;
    // Offsets above half a day become negative, which keeps the zone within roughly ±12 hours of
    // UTC.
    TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "test"));
    final CountDownLatch done = new CountDownLatch(1);
    // The latch releases on the first task handed to AsyncTasks.mainThreadExecutor, and the looper
    // is idled afterwards so that task actually runs.
    AsyncTasks.mainThreadExecutor = new MainThreadExecutor() {
      @Override
      public void execute(Runnable command) {
        super.execute(command);
        done.countDown();
      }
    };
    NotificationManager manager = app.getSystemService(NotificationManager.class);
    // Clearing earlier notifications means a null result shows that this push posted nothing.
    manager.cancelAll();
    // The message carries an empty Bundle, so the test relies on nothing from the payload.
    Robolectric.buildService(FirebaseMessageService.class).create().get().onMessageReceived(new RemoteMessage(new Bundle()));
    assertTrue(done.await(10, TimeUnit.SECONDS));
    shadowOf(Looper.getMainLooper()).idle();
    // Robolectric returns null when no notification with id 1 is showing.
    return shadowOf(manager).getNotification(1);
  }

  private static String text(Notification n) {
    return n.extras.getString(Notification.EXTRA_TEXT);
  }

  private static boolean says(Notification n, String... words) {
    for (String word : words) {
      // The text is lowercased first, so the words passed in must be lowercase; any single match
      // is enough.
      if (text(n).toLowerCase().contains(word)) return true;
    }
    return false;
  }

  @Test
  public void eightPmPostsRecordForMoneyThatOpensMainActivity() throws Exception {
    Notification n = pushAt(20);
    assertEquals(app.getString(R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE));
    assertTrue(RECORD_FOR_MONEY.contains(text(n)));

    // Firing the content intent must start MainActivity, carrying the flag and the shown text as
    // extras.
    n.contentIntent.send();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("true", started.getStringExtra("isFromNotification"));
    assertEquals(text(n), started.getStringExtra("notification_msg"));
    Robolectric.buildActivity(MainActivity.class, started).create();
    // Creating MainActivity from that intent is expected to log the notification text under the
    // MobclickAgent tag.
    assertTrue(ShadowLog.getLogsForTag("MobclickAgent").get(0).msg.contains(text(n)));
  }

  @Test
  public void nineAmPostsApprovalOnceTheServerPaidTheWithdrawal() throws Exception {
    // A one-element array lets the anonymous callback hand the parsed response back to the test
    // method.
    final StatsGroup[] history = new StatsGroup[1];
    // doInBackground is called directly, so the request and its callback finish before the next
    // line. The last history item is saved as the pending audit record.
    new ConvertPutTask(app, 1000, 1, "me@example.com", new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
      }

      @Override
      public void onResponse(Call call, Response response) {
        try {
          history[0] = new Gson().fromJson(response.body().string(), StatsGroup.class);
        } catch (IOException e) {
          throw new AssertionError(e);
        }
        CommonUtils.saveAuditRecord(history[0].items.get(history[0].items.size() - 1));
      }
    }).doInBackground();
    // The first item's time identifies the withdrawal that setWithdrawStatus marks below.
    long time = history[0].items.get(0).time;

    // Still under review: the 9 o'clock push falls back to the hour rules (drink water).
    assertTrue(says(pushAt(9), "water", "drink"));

    // The device id comes from the first stored user-id row and is passed to the server together
    // with the withdrawal time.
    String device = ((UserIdDaoImpl) HabitsDataBase.getInstance().userIdDao()).getAllUserIds().get(0).deviceId;
    assertTrue(server.setWithdrawStatus(device, time, 1));
    // Once the server reports status 1, the 9 o'clock push must show the approval text, and the
    // stored audit status pref must be cleared to "".
    assertEquals(app.getString(R.string.noti_withdraw_ok), text(pushAt(9)));
    assertEquals("", CommonUtils.getStringPref(app, "withdraw_status", "audit_times_status"));
  }

  @Test
  public void lateHourPostsNothingUnlessAwayFor48Hours() throws Exception {
    assertNull(pushAt(22));

    // 49 hours back is just past the 48-hour absence the test name calls for.
    long away = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(49);
    CommonUtils.putStringPref(app, "status", "last_log_in", String.valueOf(away));
    assertTrue(COME_BACK.contains(text(pushAt(22))));
  }

  @Test
  public void morningAndNoonRemindCheckInAndHealthyEating() throws Exception {
    assertTrue(says(pushAt(8), "check in"));
    assertTrue(says(pushAt(12), "food", "healthy"));
    assertTrue(says(pushAt(15), "water", "drink"));

    // five of the eight glasses today: every later push still counts five
    for (int i = 0; i < 5; i++) {
      CheckInRecord glass = new CheckInRecord();
      // Habit 3 is the built-in Drink water habit; each glass is stamped with today's date.
      glass.habitsId = 3;
      glass.recordTime = TimeUtils.currentDate();
      HabitsDataBase.getInstance().habitRecordDao().insert(glass);
    }
    assertTrue(says(pushAt(15), "water", "drink"));
    assertTrue(says(pushAt(15), "water", "drink"));
  }
}
