package app.coins;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.Calendar;

/**
 * The app's clock: timeLiveData ticks every second and dayLiveData gets the start of the new day
 * (epoch ms) whenever the calendar day changes. Started by TimeUtils.checkDayChange().
 */
public class TimeProvider {
    private static TimeProvider instance;

    public final MutableLiveData<Long> dayLiveData = new MutableLiveData<>();
    public final MutableLiveData<Calendar> timeLiveData = new MutableLiveData<>();

    long lastDay = -1;
    private boolean ticking;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            checkDay();
            timeLiveData.setValue(Calendar.getInstance());
            handler.postDelayed(this, 1000L);
        }
    };

    public static synchronized TimeProvider getInstance() {
        if (instance == null) {
            instance = new TimeProvider();
        }
        return instance;
    }

    /** Starts the ticks on first use and pushes dayLiveData if the day changed since the last check. */
    void checkDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long today = calendar.getTimeInMillis();
        if (lastDay != -1 && lastDay != today) {
            dayLiveData.postValue(today);
        }
        lastDay = today;
        if (!ticking) {
            ticking = true;
            handler.postDelayed(tick, 1000L);
        }
    }
}
