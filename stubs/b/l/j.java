// Stand-in for androidx.databinding.ObservableField (obfuscated b.l.j): b = value, a(T) = set, a() = notifyChange.
package b.l;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class j<T> {
    /** Property-changed callback; fieldId 0 means the whole value changed. */
    public interface Callback {
        void onPropertyChanged(j<?> sender, int fieldId);
    }

    public T b;
    private final List<Callback> callbacks = new ArrayList<>();

    public j() {
    }

    public void a(T value) {
        if (value != b) {
            b = value;
            a();
        }
    }

    /** Sets the value on the main thread, from any thread. */
    public void postValue(final T value) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                a(value);
            }
        });
    }

    public void a() {
        List<Callback> copy;
        synchronized (callbacks) {
            copy = new ArrayList<>(callbacks);
        }
        for (Callback callback : copy) {
            callback.onPropertyChanged(this, 0);
        }
    }

    public void addOnPropertyChangedCallback(Callback callback) {
        synchronized (callbacks) {
            callbacks.add(callback);
        }
    }

    public void removeOnPropertyChangedCallback(Callback callback) {
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
    }
}
