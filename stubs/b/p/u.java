// Stand-in for androidx.lifecycle.ViewModel (obfuscated b.p.u); the provider in a.a.a.a.a_2 keeps
// one instance per owner and class; the owner's store calls clear() when the owner is destroyed.
package b.p;

public abstract class u {
    protected void onCleared() {
    }

    public final void clear() {
        onCleared();
    }
}
