// Stand-in for Play services' Task implementation (obfuscated c.e.b.b.j.d0): completed once with
// setResult/setException; a(Executor, listener) = addOnCompleteListener.
package c.e.b.b.j;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class d0<T> extends h_2<T> {
    private static final Executor DIRECT = Runnable::run;

    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public static <T> d0<T> forResult(T result) {
        d0<T> task = new d0<>();
        task.setResult(result);
        return task;
    }

    public static <T> d0<T> forException(Exception e) {
        d0<T> task = new d0<>();
        task.setException(e);
        return task;
    }

    public void setResult(T result) {
        finish(result, null);
    }

    public void setException(Exception e) {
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

    public T getResult() {
        synchronized (waiting) {
            return result;
        }
    }

    public Exception getException() {
        synchronized (waiting) {
            return exception;
        }
    }

    @Override
    public boolean d() {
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

    private void follow(h_2<T> other) {
        final d0<T> source = (d0<T>) other;
        source.whenComplete(DIRECT, () -> {
            if (source.d()) setResult(source.getResult());
            else setException(source.getException());
        });
    }

    public h_2<T> a(Executor executor, final c_2<T> listener) {
        whenComplete(executor, () -> listener.a(this));
        return this;
    }

    @Override
    public h_2<T> a(final d_2 listener) {
        whenComplete(j.a, () -> {
            if (!d()) listener.a(getException());
        });
        return this;
    }

    @Override
    public <R> h_2<R> a(Executor executor, final a<T, R> continuation) {
        final d0<R> next = new d0<>();
        whenComplete(executor, () -> {
            try {
                next.setResult(continuation.a(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    @Override
    public <R> h_2<R> b(Executor executor, final a<T, h_2<R>> continuation) {
        final d0<R> next = new d0<>();
        whenComplete(executor, () -> {
            try {
                next.follow(continuation.a(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    @Override
    public <R> h_2<R> a(final g<T, R> continuation) {
        final d0<R> next = new d0<>();
        whenComplete(j.a, () -> {
            if (!d()) {
                next.setException(getException());
                return;
            }
            try {
                next.follow(continuation.a(getResult()));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }
}
