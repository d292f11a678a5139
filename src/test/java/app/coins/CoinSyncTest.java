/*
 * Tests the coin reward flow against a local backend server. A mission reward writes a coin record
 * to the database and sends it to the server, and the balance LiveData then takes the server's
 * total. A second check-in on the same day is refused with a toast. When the server cannot be
 * reached, the balance drops to 0. Each test points the app at its own server through the
 * backend.url property and starts with fresh coins LiveData.
 */
package app.coins;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.model.Mission;
import app.sync.ExchangeRateHolder;

import backend.BackendServer;

import com.peldelin.todolist.task.application.HabitsApplication;
import com.peldelin.todolist.task.data.database.HabitsDataBase;

import java.net.ServerSocket;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import static com.peldelin.todolist.task.Await.await;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoinSyncTest {
  private BackendServer server;

  @Before
  public void setUp() throws Exception {
    HabitsApplication.appContext = HabitsApplication.context = RuntimeEnvironment.getApplication();
    server = BackendServer.start(0);
    System.setProperty("backend.url", server.url());
    // A new LiveData per test keeps one test's balance from reaching the next.
    ExchangeRateHolder.coinsLiveData = new MutableLiveData<>();
  }

  @After
  public void tearDown() {
    server.stop();
    System.clearProperty("backend.url");
  }

  /**
   * Builds a mission that only has an id; 1 is check-in and 2 is watch-ad in AppUtils.taskType.
   */
  private static Mission mission(int id) {
    Mission m = new Mission();
    m.missionId = id;
    return m;
  }

  @Test
  public void rewardWritesRecordAndTakesServerTotal() throws Exception {
    // Coin records store their time as epoch milliseconds in a string, so the sum query takes the
    // start time as such a string.
    String since = String.valueOf(System.currentTimeMillis());
    ExchangeRateHolder.coinsLiveData.setValue(3);
    // A reward of 10 with true is expected to log 20 coins, as the awaits below check.
    mission(2).rewardCoins(true, 10);

    LiveData<Integer> logged = HabitsDataBase.getInstance().missionRecordDao().getTotalGoldSince(since);
    AtomicReference<Integer> sum = new AtomicReference<>();
    // An observer is attached so the query LiveData delivers its sum into the reference.
    logged.observeForever(sum::set);
    // local 3 + 20, then the server's total (20) wins
    await(() -> Objects.equals(sum.get(), 20) && Objects.equals(ExchangeRateHolder.coinsLiveData.getValue(), 20));
    // The device id is read on a separate executor thread and then used to ask the test server for
    // that device's balance.
    String device = Executors.newSingleThreadExecutor().submit(
        () -> ApiClient.buildBaseParams(HabitsApplication.appContext).getString("device_id")).get();
    assertEquals(20, server.balance(device));
  }

  @Test
  public void secondCheckInSameDayIsRefused() throws Exception {
    ExchangeRateHolder.coinsLiveData.setValue(0);
    // The first check-in of the day adds 5 to a zero balance.
    mission(1).rewardCoins(false, 5);
    await(() -> Objects.equals(ExchangeRateHolder.coinsLiveData.getValue(), 5));
    mission(1).rewardCoins(false, 5);
    // The second one is expected to be turned down with this toast and to leave the balance at 5.
    await(() -> "Already Check In".equals(ShadowToast.getTextOfLatestToast()));
    await(() -> Objects.equals(ExchangeRateHolder.coinsLiveData.getValue(), 5));
  }

  @Test
  public void balanceIsZeroWhenServerUnreachable() throws Exception {
    int port;
    // Binding port 0 and closing the socket at once yields a local port on which nothing is
    // expected to listen.
    try (ServerSocket socket = new ServerSocket(0)) {
      port = socket.getLocalPort();
    }
    System.setProperty("backend.url", "http://127.0.0.1:" + port);
    ExchangeRateHolder.coinsLiveData.setValue(42);
    // The total fetch fails here, and its callback is expected to replace the 42 with 0.
    AsyncTasks.execute(new GetGoldsTask(HabitsApplication.appContext, new app.sync.CoinsTotalCallback()));
    await(() -> Objects.equals(ExchangeRateHolder.coinsLiveData.getValue(), 0));
  }
}
