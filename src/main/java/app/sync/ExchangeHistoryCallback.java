package app.sync;

import android.util.Log;

import app.data.model.StatsGroup;

import e.i0;
import e.j;
import e.k;

import java.io.IOException;

/**
 * Both outcomes end by passing false to syncLoadingFlag, including when parsing fails.
 */
public final class ExchangeHistoryCallback implements k {
    @Override
    public void a(j call, IOException e) {
        Log.d("xxx", "exception=" + e.getLocalizedMessage());
        Log.i("mirotime", "syncCoinsExchangeHistory onFailure");
        ExchangeRateHolder.syncLoadingFlag.a(false);
    }

    @Override
    public void a(j call, i0 response) {
        Log.i("mirotime", "syncCoinsExchangeHistory onResponse");
        c.e.d.k gson = new c.e.d.k();
        try {
            String jsonData = response.g.x();
            // A body that fails to parse leaves exchangeHistoryLiveData without a new value.
            StatsGroup bonusTotal = gson.a(jsonData,StatsGroup.class);
            ExchangeRateHolder.exchangeHistoryLiveData.a(bonusTotal);
        } catch (Exception e) {
        }
        ExchangeRateHolder.syncLoadingFlag.a(false);
    }
}
