/*
 * Exercises the withdraw flow against a local BackendServer: the list of tiers, the request form
 * and the history tab. setUp starts the server on a free port, points backend.url at it, resets
 * the static LiveData holders and waits for remote config. It then credits 150000 coins and loads
 * the total as the app does at start-up, so every test begins with the same balance on the server
 * and in ExchangeRateHolder.coinsLiveData. Tasks reply on other threads, so tests use await, which
 * polls while idling the main looper.
 */
package app.withdraw.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.coins.AddGoldTask;
import app.coins.ApiClient;
import app.coins.AsyncTasks;
import app.coins.CoinTaskType;
import app.coins.ConvertPutTask;
import app.coins.GetConvertListTask;
import app.coins.GetGoldsTask;
import app.data.model.Position;
import app.data.model.StatsGroup;
import app.remoteconfig.RemoteConfigManager;
import app.sync.CoinsTotalCallback;
import app.sync.ExchangeHistoryCallback;
import app.sync.ExchangeRateHolder;

import backend.BackendServer;

import com.google.gson.Gson;

import com.peldelin.todolist.task.R;
import com.peldelin.todolist.task.application.HabitsApplication;
import com.peldelin.todolist.task.ui.activity.WithdrawFillInfoActivity;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import static com.peldelin.todolist.task.Await.await;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WithdrawTest {
  private Application app;
  private BackendServer server;

  @Before
  public void setUp() throws Exception {
    app = RuntimeEnvironment.getApplication();
    HabitsApplication.appContext = HabitsApplication.context = app;
    // Port 0 lets the server pick a free port; url() gives the address to use.
    server = BackendServer.start(0);
    System.setProperty("backend.url", server.url());
    // The holders are static, so each test gets new LiveData rather than the values left by the
    // last one.
    ExchangeRateHolder.coinsLiveData = new MutableLiveData<>();
    ExchangeRateHolder.exchangeHistoryLiveData = new MutableLiveData<>();
    ExchangeRateHolder.syncSuccessFlag = new MutableLiveData<>();
    ExchangeRateHolder.syncLoadingFlag = new MutableLiveData<>();
    RemoteConfigManager.readyLiveData = new MutableLiveData<>();
    RemoteConfigManager.getInstance(app).initConfig();
    // Remote config must be active before the pages read the exchange rate that the dollar figures
    // are derived from.
    await(() -> Boolean.TRUE.equals(RemoteConfigManager.readyLiveData.getValue()));
    // a new user with 150000 coins on the server (7.5 dollars at the default rate 20000), loaded as at start-up
    AsyncTasks.execute(new AddGoldTask(app, 150000, CoinTaskType.NEW_USER, null));
    // Waits for the credit to reach the server so that GetGoldsTask then reads 150000 and not an
    // earlier total.
    await(() -> server.balance(deviceId()) == 150000);
    AsyncTasks.execute(new GetGoldsTask(app, new CoinsTotalCallback()));
    await(() -> Objects.equals(ExchangeRateHolder.coinsLiveData.getValue(), 150000));
  }

  @After
  public void tearDown() {
    server.stop();
    System.clearProperty("backend.url");
  }

  private String deviceId() {
    try {
      // The device id is the key the server keeps balances and history under; it is read on a
      // separate thread and the test thread blocks on get() for it.
      return Executors.newSingleThreadExecutor().submit(() -> ApiClient.buildBaseParams(app).getString("device_id")).get();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  /**
   * Hosts the container fragment in a bare FragmentActivity; running pending transactions and
   * idling the looper lets the views and child pages exist before the test inspects them.
   */
  private WithdrawContainerFragment showWithdrawPage() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    FrameLayout root = new FrameLayout(activity);
    activity.setContentView(root);
    WithdrawContainerFragment page = new WithdrawContainerFragment();
    activity.getSupportFragmentManager().add(page, root, null);
    activity.getSupportFragmentManager().executePendingTransactions();
    shadowOf(Looper.getMainLooper()).idle();
    return page;
  }

  private static WithdrawFillInfoActivity openForm(float dollars, String account, String confirm) {
    // The tier's coin price is dollars times the rate 20000, so 5 dollars costs 100000 coins.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawFillInfoActivity.class)
        .putExtra("withdraw_bean", new Position(dollars, dollars * 20000, 1));
    WithdrawFillInfoActivity form = Robolectric.buildActivity(WithdrawFillInfoActivity.class, intent).setup().get();
    form.accountInput.setText(account);
    form.confirmInput.setText(confirm);
    return form;
  }

  private static RecyclerView historyList(WithdrawContainerFragment page) {
    // Page 1 of the container is History; page 0 is the list of tiers.
    return ((WithdrawHistoryFragment) page.pageFragments.get(1)).binding.listView;
  }

  @Test
  public void tiersFollowTheBalance() throws Exception {
    WithdrawContainerFragment page = showWithdrawPage();
    // The title shows the coin balance and the subtitle its dollar value.
    assertEquals("150000", page.binding.titleView.getText().toString());
    assertEquals("7.5", page.binding.subtitleView.getText().toString());
    WithdrawFragment tiers = (WithdrawFragment) page.pageFragments.get(0);
    RecyclerView list = tiers.binding.recyclerView;
    // Six tiers, from 5 dollars at 100000 coins to 100 dollars at 2000000 coins.
    assertEquals(6, list.getChildCount());
    assertEquals("5", text(list.getChildAt(0), R.id.tv_usd_num));
    assertEquals("100000", text(list.getChildAt(0), R.id.tv_withdrawable_coin_num));
    assertEquals("100", text(list.getChildAt(5), R.id.tv_usd_num));
    assertEquals("2000000", text(list.getChildAt(5), R.id.tv_withdrawable_coin_num));

    // 200000 coins is more than the 150000 held, so the test expects the cancel dialog instead of
    // the form; closing it starts nothing.
    list.getChildAt(1).findViewById(R.id.tv_withdraw).performClick();   // $10 = 200000 coins
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(tiers.cancelDialog.isAdded());
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    dialog.findViewById(R.id.cancel_close).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isShowing());
    assertNull(shadowOf(tiers.getActivity()).getNextStartedActivity());

    Thread.sleep(600);   // allowClick refuses a second tap on the same button id within 500 ms
    list.getChildAt(0).findViewById(R.id.tv_withdraw).performClick();   // $5 = 100000 coins
    // 100000 coins is affordable, so the form opens with the chosen tier as its withdraw_bean.
    Intent next = shadowOf(tiers.getActivity()).getNextStartedActivity();
    assertEquals(WithdrawFillInfoActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(5f, ((Position) next.getSerializableExtra("withdraw_bean")).x, 0f);
  }

  @Test
  public void requestIsAcceptedAndShownAsReviewing() throws Exception {
    WithdrawFillInfoActivity form = openForm(5, "me@example.com", "me@example.com");
    // Matching account and confirmation show the check icon.
    assertEquals(View.VISIBLE, form.checkIcon.getVisibility());
    form.findViewById(R.id.exchange_paypal).performClick();
    // The form finishes once the server accepts the request.
    await(form::isFinishing);
    await(() -> Integer.valueOf(50000).equals(ExchangeRateHolder.coinsLiveData.getValue()));   // posted from the reply's thread
    // 150000 minus 100000 leaves 50000, both in the app's LiveData and on the server.
    assertEquals(50000, server.balance(deviceId()));

    WithdrawContainerFragment page = showWithdrawPage();   // the request's reply switches to History
    // Item 1 of the pager is History.
    assertEquals(1, page.binding.viewPager.getCurrentItem());
    RecyclerView rows = historyList(page);
    assertEquals(1, rows.getChildCount());
    assertEquals("5", text(rows.getChildAt(0), R.id.amountView));
    assertEquals("Reviewing", text(rows.getChildAt(0), R.id.statusView));
  }

  @Test
  public void historyLoadsOnFirstVisitNewestFirst() throws Exception {
    AtomicReference<String> reply = new AtomicReference<>();
    // Keeps the raw reply body; on a failure the reference stays null and the await below times
    // out.
    Callback keep = new Callback() {
      public void onFailure(Call call, IOException e) {
      }

      public void onResponse(Call call, Response response) {
        try {
          reply.set(response.body().string());
        } catch (IOException e) {
        }
      }
    };
    // Two requests of 20000 coins for 1 dollar and 40000 coins for 2 dollars to the same account.
    AsyncTasks.execute(new ConvertPutTask(app, 20000, 1, "a@example.com", keep));
    await(() -> reply.get() != null);
    // The first record's time, read from the reply, is the key setWithdrawStatus uses to find it;
    // the 5 ms pause gives the second request a later time.
    long first = new Gson().fromJson(reply.get(), StatsGroup.class).items.get(0).time;
    Thread.sleep(5);
    reply.set(null);
    AsyncTasks.execute(new ConvertPutTask(app, 40000, 2, "a@example.com", keep));
    await(() -> reply.get() != null);
    assertTrue(server.setWithdrawStatus(deviceId(), first, 1));   // the server pays the first one

    WithdrawContainerFragment page = showWithdrawPage();
    // The icon is visible while History has not been visited.
    assertEquals(View.VISIBLE, page.binding.icon.getVisibility());
    page.binding.tabLayout.getChildAt(1).performClick();   // "History"
    RecyclerView rows = historyList(page);
    // Waits until both rows are bound and the sync is not loading, so the row texts below are
    // final.
    await(() -> rows.getChildCount() == 2 && !Boolean.TRUE.equals(ExchangeRateHolder.syncLoadingFlag.getValue()));
    // Newest first: the 2-dollar request, still reviewing, sits above the paid 1-dollar one, whose
    // status 1 shows as "Cash-out".
    assertEquals("2", text(rows.getChildAt(0), R.id.amountView));
    assertEquals("Reviewing", text(rows.getChildAt(0), R.id.statusView));
    assertEquals("1", text(rows.getChildAt(1), R.id.amountView));
    assertEquals("Cash-out", text(rows.getChildAt(1), R.id.statusView));

    // a later sync ends with the records still listed: the empty-state footer stays hidden
    ExchangeRateHolder.syncLoadingFlag.setValue(true);
    AsyncTasks.execute(new GetConvertListTask(app, new ExchangeHistoryCallback()));
    await(() -> Boolean.FALSE.equals(ExchangeRateHolder.syncLoadingFlag.getValue()));
    assertEquals(View.GONE, ((WithdrawHistoryFragment) page.pageFragments.get(1)).binding.footerLayout.getVisibility());
    assertEquals(View.GONE, page.binding.icon.getVisibility());
    // Visiting History hides the icon and records the visit in the "status" preferences under
    // "hadClickHistroy".
    assertTrue(app.getSharedPreferences("status", 0).getBoolean("hadClickHistroy", false));
  }

  @Test
  public void unreadableReplyEndsTheWaitAndKeepsTheForm() throws Exception {
    System.setProperty("backend.url", server.url() + "/elsewhere");   // answered 404 with no body
    WithdrawFillInfoActivity form = openForm(5, "me@example.com", "me@example.com");
    form.findViewById(R.id.exchange_paypal).performClick();
    // The progress dialog shows as soon as the request is sent.
    assertTrue(form.progressDialog.isShowing());
    await("the wait to end", () -> !form.progressDialog.isShowing());
    assertFalse(form.isFinishing());
    // No coins move on a failed reply: the balance stays at 150000.
    assertEquals(Integer.valueOf(150000), ExchangeRateHolder.coinsLiveData.getValue());
  }

  @Test
  public void requestRefusals() throws Exception {
    // A 10-dollar request costs 200000 coins, more than the 150000 held.
    WithdrawFillInfoActivity tooDear = openForm(10, "me@example.com", "me@example.com");
    tooDear.findViewById(R.id.exchange_paypal).performClick();
    assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast());

    WithdrawFillInfoActivity empty = openForm(5, "", "");
    empty.findViewById(R.id.exchange_paypal).performClick();
    assertEquals("The account must not be empty", ShadowToast.getTextOfLatestToast());

    WithdrawFillInfoActivity different = openForm(5, "me@example.com", "me@example.org");
    assertEquals(View.GONE, different.checkIcon.getVisibility());
    different.findViewById(R.id.exchange_paypal).performClick();
    assertEquals("The two input accounts are different", ShadowToast.getTextOfLatestToast());

    // Gives any background work time to land before checking that no form finished and the server
    // balance is unchanged.
    Thread.sleep(200);
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(tooDear.isFinishing() || empty.isFinishing() || different.isFinishing());
    assertEquals(150000, server.balance(deviceId()));
  }
}
