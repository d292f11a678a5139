// Stand-in for Play services' Task (obfuscated c.e.b.b.j.h_2): a result that completes once, with
// continuations and listeners run on the executors given. d0 is the one implementation.
package c.e.b.b.j;

import java.util.concurrent.Executor;

public abstract class h_2<T> {
    /** isSuccessful */
    public abstract boolean d();

    /** continueWithTask */
    public abstract <R> h_2<R> b(Executor executor, a<T, h_2<R>> continuation);

    /** continueWith */
    public abstract <R> h_2<R> a(Executor executor, a<T, R> continuation);

    /** onSuccessTask, run on the main thread */
    public abstract <R> h_2<R> a(g<T, R> continuation);

    /** addOnFailureListener, run on the main thread */
    public abstract h_2<T> a(d_2 listener);
}
