// Stand-in for androidx.databinding.InverseBindingListener (obfuscated b.l.h_2): a() = onChange.
package b.l;

public interface h_2 {
    void a();
}
