// Stand-in for androidx.fragment.app.FragmentManager: the operations the pager adapter and
// DialogFragment stand-ins need; FragmentManagerImpl does the work.
package androidx.fragment.app;

import android.view.ViewGroup;

public abstract class FragmentManager {
    // Adds the fragment with its view placed in container (null: no container), or re-attaches it.
    public abstract void add(Fragment fragment, ViewGroup container, String tag);

    // Takes the fragment's view down; the fragment stays created.
    public abstract void detach(Fragment fragment);

    public abstract void remove(Fragment fragment);

    // Runs the queued operations on the next pass of the main looper.
    public abstract void commit();

    public abstract void executePendingTransactions();
}
