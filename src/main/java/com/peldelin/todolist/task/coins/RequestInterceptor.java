package com.peldelin.todolist.task.coins;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the app's requests for https://api.example to the server named by the system property
 * backend.url (for example http://127.0.0.1:8080) when it is set; the path stays.
 */
public class RequestInterceptor implements Interceptor {
  public static final String HOST = "https://api.example";

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    String backend = System.getProperty("backend.url");
    String url = request.url().toString();
    if (backend != null && backend.length() > 0 && url.startsWith(HOST + "/")) {
      request = request.newBuilder().url(backend + url.substring(HOST.length())).build();
    }
    return chain.proceed(request);
  }
}
