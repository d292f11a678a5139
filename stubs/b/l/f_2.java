// Stand-in for androidx.databinding.DataBindingComponent (obfuscated b.l.f_2): a marker for binding adapters.
package b.l;

public interface f_2 {
}
