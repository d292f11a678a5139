// Stand-in for androidx.databinding.DataBindingComponent: a marker for binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
