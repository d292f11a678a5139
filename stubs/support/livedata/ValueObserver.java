// Stand-in for androidx.lifecycle.Observer under the name support.livedata.ValueObserver: the same
// observer as b.p.q, with its callback under the real name onChanged.
package support.livedata;

import b.p.q;

public interface ValueObserver<T> extends q<T> {
    void onChanged(T t);

    @Override
    default void a(T t) {
        onChanged(t);
    }
}
