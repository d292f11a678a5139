package c.f.a.a.ui.coins;

import android.content.Context;
import android.media.AudioManager;

import app.coins.CoinsModeHelper;

import com.peldelin.todolist.task.application.HabitsApplication;
import com.peldelin.todolist.task.ui.activity.DialogCoinsDoubleActivity;

public class PlayCoinSoundTask implements Runnable {

    public final DialogCoinsDoubleActivity activity;

    public PlayCoinSoundTask(DialogCoinsDoubleActivity source) {
        this.activity = source;
    }

    @Override
    public void run() {
        // The native ad load is started before the sound plays.
        DialogCoinsDoubleActivity.loadNativeAd(activity);

        // The sound pool is created on first use; the play call below needs it set.
        if (CoinsModeHelper.soundPool == null) CoinsModeHelper.loadSounds();
        AudioManager audioManager = (AudioManager) HabitsApplication.appContext.getSystemService(Context.AUDIO_SERVICE);
        // Get current and maximum volumes
        float curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Plays at the current music volume, e.g. level 6 of 15 gives 0.4 on both channels.
        float volume = curVolume / maxVolume;
        // Play the sample sound
        CoinsModeHelper.soundPool.play(CoinsModeHelper.soundIds.get(1), volume, volume, 1, 0, 1f);
    }

}
