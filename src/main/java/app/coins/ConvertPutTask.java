package app.coins;

import android.content.Context;

import okhttp3.Callback;

/** Requests a PayPal withdrawal of money dollars for coins; the answer is the whole history (StatsGroup), the new request last. */
public class ConvertPutTask extends AsyncTasks.AsyncTask<Object> {
  private final Context context;
  private final int coins;
  private final int money;
  private final String account;
  private final Callback callback;

  public ConvertPutTask(Context context, int coins, int money, String account, Callback callback) {
    this.context = context;
    this.coins = coins;
    this.money = money;
    this.account = account;
    this.callback = callback;
  }

  @Override
  public Object doInBackground() {
    ApiClient.send(context, "convert/put", callback, "coins", coins, "money", money, "account", account);
    return null;
  }
}
