package app.coins;

import android.content.Context;
import android.util.Base64;

import app.dao.UserIdDaoImpl;
import app.data.model.UserId;
import app.sync.MemberTokenStore;

import com.google.gson.Gson;
import com.peldelin.todolist.task.application.HabitsApplication;
import com.peldelin.todolist.task.coins.RequestInterceptor;
import com.peldelin.todolist.task.data.database.HabitsDataBase;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Talks to the coin server: every call is a POST of the form field data =
 * Base64("Md30fnQjvcAmd" + Base64(json)) with the header token, and the reply is plain JSON.
 */
public class ApiClient {
  public static final String BASE_URL = RequestInterceptor.HOST + "/impel/";
  private static OkHttpClient client;

  /** Fields every request carries: the device id (kept in UserIDTable), the member token, the package and the time. */
  public static JSONObject buildBaseParams(Context context) {
    JSONObject params = new JSONObject();
    try {
      params.put("device_id", deviceId());
      params.put("table", MemberTokenStore.instance.load());
      params.put("package", context.getPackageName());
      params.put("time", System.currentTimeMillis());
    } catch (JSONException e) {
    }
    return params;
  }

  private static synchronized String deviceId() {
    UserIdDaoImpl dao = (UserIdDaoImpl) HabitsDataBase.getInstance().userIdDao();
    List<UserId> ids = dao.getAllUserIds();
    if (ids.size() > 0 && ids.get(0).deviceId != null) {
      return ids.get(0).deviceId;
    }
    UserId id = new UserId();
    id.deviceId = UUID.randomUUID().toString();
    dao.insert(id);
    return id.deviceId;
  }

  /** Reads a CoinsInfo reply; null when the body is missing or not one. */
  public static CoinsInfo parseResponse(Response response) {
    try {
      CoinsInfo info = new Gson().fromJson(response.body().string(), CoinsInfo.class);
      // The member token the server hands out goes into the token header of later requests.
      if (info != null && info.table != null && info.table.length() > 0) {
        CommonUtils.putStringPref(HabitsApplication.appContext, "netconfig", "mytoken", info.table);
      }
      return info;
    } catch (Exception e) {
      return null;
    }
  }

  /** Reports a shown ad (type 2 = interstitial) of the given network. */
  public static void addAdRecord(final Context context, final String network, final int type, final Callback callback) {
    AsyncTasks.execute(new AsyncTasks.AsyncTask<Object>() {
      @Override
      public Object doInBackground() {
        send(context, "ad/add", callback, "network", network, "type", type);
        return null;
      }
    });
  }

  /**
   * Posts the base params plus the given name/value pairs to BASE_URL + path and blocks for the
   * answer, which goes to the callback (if any) on the calling thread.
   */
  static void send(Context context, String path, Callback callback, Object... pairs) {
    JSONObject json = buildBaseParams(context);
    try {
      for (int i = 0; i < pairs.length; i += 2) {
        json.put((String) pairs[i], pairs[i + 1]);
      }
    } catch (JSONException e) {
    }
    String data = "Md30fnQjvcAmd" + Base64.encodeToString(json.toString().getBytes(), Base64.DEFAULT);
    data = Base64.encodeToString(data.getBytes(), Base64.DEFAULT);
    FormBody body = new FormBody.Builder().add("data", data).build();
    String token = context.getSharedPreferences("netconfig", Context.MODE_PRIVATE).getString("mytoken", "123");
    Request request = new Request.Builder().url(BASE_URL + path).method("POST", body).header("token", token).build();
    Call call = client().newCall(request);
    Response response;
    try {
      response = call.execute();
    } catch (IOException e) {
      if (callback != null) {
        callback.onFailure(call, e);
      }
      return;
    }
    try {
      if (callback != null) {
        callback.onResponse(call, response);
      }
    } catch (IOException e) {
      // The app's callbacks read the body themselves and throw none.
    } finally {
      response.close();
    }
  }

  private static synchronized OkHttpClient client() {
    if (client == null) {
      client = HttpClientHolder.getInstance().newBuilder().addInterceptor(new RequestInterceptor()).build();
    }
    return client;
  }
}
