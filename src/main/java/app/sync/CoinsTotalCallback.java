package app.sync;

import android.util.Log;

import app.coins.ApiClient;
import app.coins.CoinsInfo;

import e.i0;
import e.j;
import e.k;

import java.io.IOException;

public final class CoinsTotalCallback implements k {
    @Override
    public void a(j call, IOException e) {
        Log.i("mirosync", "getCoinsTotalFromServer coinNumber onFailure" + e.getLocalizedMessage());
        // On failure the coin count is reported as 0.
        ExchangeRateHolder.coinsLiveData.a(0);
    }

    @Override
    public void a(j call, i0 response) {
        CoinsInfo info = ApiClient.parseResponse(response);
        // A null parse result gives coinsLiveData no value, unlike the failure path, which passes
        // 0.
        if (info != null) {
            int coinNumber = info.coinsNum;
            Log.i("mirosync", "getCoinsTotalFromServer coinNumber:" + coinNumber);
            ExchangeRateHolder.coinsLiveData.a(coinNumber);
        }
    }
}
