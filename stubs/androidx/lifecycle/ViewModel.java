// Stand-in for androidx.lifecycle.ViewModel; the provider from ViewModelProviders.of(owner) keeps
// one instance per owner and class; the owner's store calls clear() when the owner is destroyed.
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }

    public final void clear() {
        onCleared();
    }
}
