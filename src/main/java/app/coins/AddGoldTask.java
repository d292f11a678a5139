package app.coins;

import android.content.Context;

import okhttp3.Callback;

/** Reports coins earned for a task; the server answers with a CoinsInfo ("208" for a repeated check-in). */
public class AddGoldTask extends AsyncTasks.AsyncTask<Object> {
  private final Context context;
  private final int coins;
  private final CoinTaskType type;
  private final Callback callback;

  public AddGoldTask(Context context, int coins, CoinTaskType type, Callback callback) {
    this.context = context;
    this.coins = coins;
    this.type = type;
    this.callback = callback;
  }

  @Override
  public Object doInBackground() {
    ApiClient.send(context, "gold/add", callback, "coins", coins, "task", type.name());
    return null;
  }
}
