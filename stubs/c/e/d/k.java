// Stand-in for com.google.gson.Gson (obfuscated c.e.d.k): a(json, type) = fromJson, done by the
// real Gson.
package c.e.d;

import com.google.gson.Gson;

public class k {
    private final Gson gson = new Gson();

    public <T> T a(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
