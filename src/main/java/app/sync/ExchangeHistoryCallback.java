/*
 * OkHttp callback that reads the exchange history response body and parses it as a StatsGroup with
 * Gson. It posts the result to ExchangeRateHolder.exchangeHistoryLiveData and sets syncLoadingFlag
 * to false on failure and on every response.
 */
package app.sync;

import android.util.Log;

import app.data.model.StatsGroup;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ExchangeHistoryCallback implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
        Log.d("xxx", "exception=" + e.getLocalizedMessage());
        Log.i("mirotime", "syncCoinsExchangeHistory onFailure");
        ExchangeRateHolder.syncLoadingFlag.postValue(false);
    }

    @Override
    public void onResponse(Call call, Response response) {
        Log.i("mirotime", "syncCoinsExchangeHistory onResponse");
        Gson gson = new Gson();
        try {
            String jsonData = response.body().string();
            StatsGroup history = gson.fromJson(jsonData,StatsGroup.class);
            ExchangeRateHolder.exchangeHistoryLiveData.postValue(history);
        } catch (Exception e) {
        }
        // Runs after the catch, so the loading flag drops even when reading or parsing the body
        // fails and no history is posted.
        ExchangeRateHolder.syncLoadingFlag.postValue(false);
    }
}
