package app.coins;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a task's doInBackground() on a background thread, then hands its result to onPostExecute()
 * on the main thread, unless the task was completed in between. A task that throws ends there
 * (logged), without its onPostExecute.
 */
public class AsyncTasks {
    public static MainThreadExecutor mainThreadExecutor;

    private static final ExecutorService background = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "AsyncTasks");
        thread.setDaemon(true);
        return thread;
    });

    @SuppressWarnings("unchecked")
    public static void execute(final AsyncTask task) {
        background.execute(new Runnable() {
            @Override
            public void run() {
                final Object result;
                try {
                    result = task.doInBackground();
                } catch (RuntimeException e) {
                    Log.w("AsyncTasks", "task ended by " + e);
                    return;
                }
                if (mainThreadExecutor == null) {
                    mainThreadExecutor = new MainThreadExecutor();
                }
                mainThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (!task.completed) task.onPostExecute(result);
                    }
                });
            }
        });
    }

    public abstract static class AsyncTask<T> {
        private volatile boolean completed;

        public abstract T doInBackground();

        public void onPostExecute(T result) {
        }

        /** Ends the task: its result is no longer delivered to onPostExecute. */
        public void complete() {
            completed = true;
        }
    }
}
