package app.coins;

import okhttp3.OkHttpClient;

/** The one shared OkHttpClient; callers derive their own settings from it with newBuilder(). */
public class HttpClientHolder {
  private static OkHttpClient instance;

  public static synchronized OkHttpClient getInstance() {
    if (instance == null) {
      instance = new OkHttpClient();
    }
    return instance;
  }
}
