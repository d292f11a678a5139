package app.coins;

import android.content.Context;

import e.k;

/** Asks the server for the coin total; the answer is a CoinsInfo. */
public class GetGoldsTask extends AsyncTasks.AsyncTask<Object> {
  private final Context context;
  private final k callback;

  public GetGoldsTask(Context context, k callback) {
    this.context = context;
    this.callback = callback;
  }

  @Override
  public Object doInBackground() {
    ApiClient.send(context, "gold/get", callback);
    return null;
  }
}
