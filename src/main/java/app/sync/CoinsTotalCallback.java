/*
 * OkHttp callback for the coin-total request that ExchangeRateHolder.init starts through
 * GetGoldsTask. It posts the server's coin count to ExchangeRateHolder.coinsLiveData, or 0 when
 * the request fails.
 */
package app.sync;

import android.util.Log;

import app.coins.ApiClient;
import app.coins.CoinsInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class CoinsTotalCallback implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
        Log.i("mirosync", "getCoinsTotalFromServer coinNumber onFailure" + e.getLocalizedMessage());
        ExchangeRateHolder.coinsLiveData.postValue(0);
    }

    @Override
    public void onResponse(Call call, Response response) {
        CoinsInfo info = ApiClient.parseResponse(response);
        // When parseResponse returns null, coinsLiveData keeps its previous value.
        if (info != null) {
            int coinNumber = info.coinsNum;
            Log.i("mirosync", "getCoinsTotalFromServer coinNumber:" + coinNumber);
            ExchangeRateHolder.coinsLiveData.postValue(coinNumber);
        }
    }
}
