/*
 * Handles the server reply to the sync that RewardTask starts. onFailure only logs. onResponse
 * parses the body into CoinsInfo; when that yields an object, it aligns the shared coin total with
 * the server's figure in the background. On status "208" it finishes the RewardTask on the main
 * thread. It also saves the reply's table value as the member token when none is stored. The
 * response is logged in every case.
 */
package app.data.model;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.coins.ApiClient;
import app.coins.AsyncTasks;
import app.coins.CoinsInfo;
import app.coins.MainThreadExecutor;

import app.sync.ExchangeRateHolder;
import app.sync.MemberTokenStore;

import com.peldelin.todolist.task.application.HabitsApplication;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MissionSyncCallback implements Callback {

  public final RewardTask rewardTask;

  public MissionSyncCallback(RewardTask rewardTask) {
    this.rewardTask = rewardTask;
  }

  @Override
  public void onFailure(Call call, IOException e) {
    Log.d("MissionEntityT",
      "send-failure"+call.toString());
  }

  @Override
  public void onResponse(Call call, Response response) {
    CoinsInfo coinsInfo = ApiClient.parseResponse(response);
    if(coinsInfo!=null){
      int coinNumber = coinsInfo.coinsNum;
      Log.i("tavisync", "getCoinsTotalFromServer coinNumber:" + coinNumber);
      AsyncTasks.execute(new AsyncTasks.AsyncTask() {
        @Override
        public Object doInBackground() {
          MutableLiveData<Integer> coinsLiveData
            = ExchangeRateHolder.coinsLiveData;
          // The current value is unboxed into an int, so coinsLiveData must already hold a number.
          // postValue runs only when the server total differs, e.g. local 120 against server 100
          // posts 100.
          int coinLiveDataVal =
            coinsLiveData.getValue();
          if (coinLiveDataVal != coinNumber) {
            coinsLiveData.postValue(coinNumber);
          }
          return null;
        }

        @Override
        public void onPostExecute(Object result) {

        }
      });
      // status is compared as a string. On "208" the toast and RewardTask.finish run through the
      // lazily created main-thread executor.
      if(coinsInfo.status.equals("208")){
        if(AsyncTasks.mainThreadExecutor == null){
          AsyncTasks.mainThreadExecutor = new MainThreadExecutor();
        }

        AsyncTasks.mainThreadExecutor.execute(new Runnable() {
          @Override
          public void run() {
            Toast.makeText(HabitsApplication.appContext,
              "Already Check In",Toast.LENGTH_SHORT).show();
            RewardTask.finish(rewardTask);
          }
        });

      }
      AsyncTasks.execute(new AsyncTasks.AsyncTask() {
        @Override
        public Object doInBackground() {
          String memberToken = MemberTokenStore.instance.load();
          // A token is written only when none is stored and the reply carries a non-empty table,
          // so an existing token is left as it is.
          if(TextUtils.isEmpty(memberToken)){
            String table = coinsInfo.table;
            if(!TextUtils.isEmpty(table)){
              MemberTokenStore.instance.save(table);
            }
          }else{
            Log.i("tavitoken", "之前已存token");
          }
          return null;
        }

        @Override
        public void onPostExecute(Object result) {

        }
      });
    }

    Log.d("MissionEntityT",
      "send-response:"+response.toString());
  }
}
