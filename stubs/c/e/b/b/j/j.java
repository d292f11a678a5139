// Stand-in for Play services' TaskExecutors (obfuscated c.e.b.b.j.j): a = MAIN_THREAD.
package c.e.b.b.j;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class j {
    public static final Executor a = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };
}
