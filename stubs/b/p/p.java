// Stand-in for androidx.lifecycle.MutableLiveData (obfuscated b.p.p): a(v) posts a value to the
// main thread, b(v) sets it there; postValue/setValue under their real names too.
package b.p;

import androidx.lifecycle.LiveData;

public class p<T> extends LiveData<T> {
    public p() {
    }

    public p(T value) {
        super(value);
    }

    public void a(T value) {
        postValue(value);
    }

    public void b(T value) {
        setValue(value);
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
