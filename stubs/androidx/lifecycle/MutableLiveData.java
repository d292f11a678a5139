// Stand-in for androidx.lifecycle.MutableLiveData: postValue(v) posts a value to the main thread,
// setValue(v) sets it there.
package androidx.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
    public MutableLiveData() {
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
