// Stand-in for Play services' Task implementation (com.google.android.gms.tasks.zzu): completed once
// with setResult/setException.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

final class zzu<T> extends Task<T> {
    private static final Executor DIRECT = Runnable::run;

    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    void setResult(T result) {
        finish(result, null);
    }

    void setException(Exception e) {
        finish(null, e);
    }

    private void finish(T result, Exception e) {
        List<Runnable> run;
        synchronized (waiting) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            this.result = result;
            this.exception = e;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) r.run();
    }

    /**
     * Unlike Play services, whose getResult throws IllegalStateException before the task completes
     * and RuntimeExecutionException after a failure, this stub just returns the stored result,
     * which is null in both cases.
     */
    @Override
    public T getResult() {
        synchronized (waiting) {
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (waiting) {
            return exception;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (waiting) {
            return complete && exception == null;
        }
    }

    private void whenComplete(final Executor executor, final Runnable action) {
        Runnable dispatch = new Runnable() {
            @Override
            public void run() {
                executor.execute(action);
            }
        };
        synchronized (waiting) {
            if (!complete) {
                waiting.add(dispatch);
                return;
            }
        }
        dispatch.run();
    }

    private void follow(Task<T> other) {
        final zzu<T> source = (zzu<T>) other;
        source.whenComplete(DIRECT, () -> {
            if (source.isSuccessful()) setResult(source.getResult());
            else setException(source.getException());
        });
    }

    @Override
    public Task<T> addOnCompleteListener(Executor executor, final OnCompleteListener<T> listener) {
        whenComplete(executor, () -> listener.onComplete(this));
        return this;
    }

    @Override
    public Task<T> addOnFailureListener(final OnFailureListener listener) {
        whenComplete(TaskExecutors.MAIN_THREAD, () -> {
            if (!isSuccessful()) listener.onFailure(getException());
        });
        return this;
    }

    @Override
    public <R> Task<R> continueWith(Executor executor, final Continuation<T, R> continuation) {
        final zzu<R> next = new zzu<>();
        whenComplete(executor, () -> {
            try {
                next.setResult(continuation.then(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    @Override
    public <R> Task<R> continueWithTask(Executor executor, final Continuation<T, Task<R>> continuation) {
        final zzu<R> next = new zzu<>();
        whenComplete(executor, () -> {
            try {
                next.follow(continuation.then(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    @Override
    public <R> Task<R> onSuccessTask(final SuccessContinuation<T, R> continuation) {
        final zzu<R> next = new zzu<>();
        whenComplete(TaskExecutors.MAIN_THREAD, () -> {
            if (!isSuccessful()) {
                next.setException(getException());
                return;
            }
            try {
                next.follow(continuation.then(getResult()));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }
}
