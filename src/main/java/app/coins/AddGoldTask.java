package app.coins;

import android.content.Context;

import e.k;

/** Reports coins earned for a task; the server answers with a CoinsInfo ("208" for a repeated check-in). */
public class AddGoldTask extends AsyncTasks.AsyncTask<Object> {
  private final Context context;
  private final int coins;
  private final CoinTaskType type;
  private final k callback;

  public AddGoldTask(Context context, int coins, CoinTaskType type, k callback) {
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
