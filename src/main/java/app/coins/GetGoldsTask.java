package app.coins;

import android.content.Context;

import okhttp3.Callback;

/** Asks the server for the coin total; the answer is a CoinsInfo. */
public class GetGoldsTask extends AsyncTasks.AsyncTask<Object> {
  private final Context context;
  private final Callback callback;

  public GetGoldsTask(Context context, Callback callback) {
    this.context = context;
    this.callback = callback;
  }

  @Override
  public Object doInBackground() {
    ApiClient.send(context, "gold/get", callback);
    return null;
  }
}
