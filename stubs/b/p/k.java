// Stand-in for androidx.lifecycle.LifecycleOwner (obfuscated b.p.k).
package b.p;

import androidx.lifecycle.Lifecycle;

public interface k {
    Lifecycle getLifecycle();
}
