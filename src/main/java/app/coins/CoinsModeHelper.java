package app.coins;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.peldelin.todolist.task.R;
import com.peldelin.todolist.task.application.HabitsApplication;

import java.io.File;

/** The coin sound (a SoundPool and its sound ids, key 1 = the coin) and the device check of the coins mode. */
public class CoinsModeHelper {
    public static SoundPool soundPool;
    public static final SparseIntArray soundIds = new SparseIntArray();

    /** Creates the sound pool and loads the coin sound. */
    public static void loadSounds() {
        soundPool = new SoundPool.Builder().setMaxStreams(2)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
                .build();
        soundIds.put(1, soundPool.load(HabitsApplication.appContext, R.raw.coin, 1));
    }

    /** The coins mode is not offered on a rooted device. */
    public static boolean isNotRooted(Context context) {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/"}) {
            if (new File(dir + "su").exists()) return false;
        }
        return true;
    }
}
