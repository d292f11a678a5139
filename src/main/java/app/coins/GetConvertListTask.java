package app.coins;

import android.content.Context;

import okhttp3.Callback;

/** Asks the server for the withdrawal history; the answer is a StatsGroup. */
public class GetConvertListTask extends AsyncTasks.AsyncTask<Object> {
  private final Context context;
  private final Callback callback;

  public GetConvertListTask(Context context, Callback callback) {
    this.context = context;
    this.callback = callback;
  }

  @Override
  public Object doInBackground() {
    ApiClient.send(context, "convert/getlist", callback);
    return null;
  }
}
