// Stand-in for Play services' Task (com.google.android.gms.tasks.Task): a result that completes once,
// with continuations and listeners run on the executors given. zzu is the one implementation.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<T> {
    public abstract boolean isSuccessful();

    public abstract T getResult();

    public abstract Exception getException();

    public abstract <R> Task<R> continueWithTask(Executor executor, Continuation<T, Task<R>> continuation);

    public abstract <R> Task<R> continueWith(Executor executor, Continuation<T, R> continuation);

    /** Run on the main thread. */
    public abstract <R> Task<R> onSuccessTask(SuccessContinuation<T, R> continuation);

    /** Run on the main thread. */
    public abstract Task<T> addOnFailureListener(OnFailureListener listener);

    public abstract Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener);
}
