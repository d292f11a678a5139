// Stand-in for androidx.collection.LongSparseArray: the platform's android.util.LongSparseArray.
package androidx.collection;

public class LongSparseArray<E> extends android.util.LongSparseArray<E> {
    public LongSparseArray(int initialCapacity) {
        super(initialCapacity);
    }
}
