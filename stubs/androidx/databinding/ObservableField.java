// Stand-in for androidx.databinding.ObservableField: get/set a value, telling the callbacks when it changes.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class ObservableField<T> implements Observable {
    private T mValue;
    private final List<OnPropertyChangedCallback> callbacks = new ArrayList<>();

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }

    /** Sets the value on the main thread, from any thread. */
    public void postValue(final T value) {
        // The library's ObservableField has no postValue. Here get() keeps returning the old value
        // until the main looper runs this posted set.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                set(value);
            }
        });
    }

    public void notifyChange() {
        List<OnPropertyChangedCallback> copy;
        synchronized (callbacks) {
            copy = new ArrayList<>(callbacks);
        }
        for (OnPropertyChangedCallback callback : copy) {
            callback.onPropertyChanged(this, 0);
        }
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (callbacks) {
            callbacks.add(callback);
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
    }
}
