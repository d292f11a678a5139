// Stand-in for androidx.fragment.app.FragmentManagerImpl: keeps an activity's fragments, queues
// add/detach/remove operations and runs them one after another (operations queued while others run
// wait their turn), and moves every fragment to the host's state. execPendingActions() and
// forcePostponedTransactions() run the queued operations now.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManagerImpl extends FragmentManager {
    private final FragmentActivity host;
    private final List<Fragment> active = new ArrayList<>();
    private final List<Fragment> added = new ArrayList<>();
    private final List<Fragment> detached = new ArrayList<>();
    private final List<Runnable> pending = new ArrayList<>();
    private int state = Fragment.INITIALIZING;
    private boolean executing;

    public FragmentManagerImpl(FragmentActivity host) {
        this.host = host;
    }

    public void execPendingActions() {
        executePendingTransactions();
    }

    public void forcePostponedTransactions() {
        executePendingTransactions();
    }

    private int targetOf(Fragment fragment) {
        if (!added.contains(fragment)) return Fragment.INITIALIZING;
        if (detached.contains(fragment)) return Math.min(state, Fragment.CREATED);
        return state;
    }

    @Override
    public void add(final Fragment fragment, final ViewGroup container, final String tag) {
        pending.add(new Runnable() {
            @Override
            public void run() {
                if (!active.contains(fragment)) active.add(fragment);
                if (!added.contains(fragment)) added.add(fragment);
                detached.remove(fragment);
                fragment.setHost(host, container, tag, true);
                fragment.moveToState(targetOf(fragment));
            }
        });
    }

    @Override
    public void detach(final Fragment fragment) {
        pending.add(new Runnable() {
            @Override
            public void run() {
                if (!added.contains(fragment) || detached.contains(fragment)) return;
                detached.add(fragment);
                fragment.moveToState(targetOf(fragment));
            }
        });
    }

    @Override
    public void remove(final Fragment fragment) {
        pending.add(new Runnable() {
            @Override
            public void run() {
                // The fragment stays in active, unlike the library, which makes a fully removed
                // fragment inactive, so its indexOf slot lives on.
                added.remove(fragment);
                detached.remove(fragment);
                fragment.moveToState(Fragment.INITIALIZING);
                fragment.setHost(null, null, null, false);
            }
        });
    }

    @Override
    public void commit() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                executePendingTransactions();
            }
        });
    }

    @Override
    public void executePendingTransactions() {
        // A nested call returns at once and leaves the work to the running loop, whereas the
        // library throws IllegalStateException on recursive entry.
        if (executing) return;
        executing = true;
        try {
            while (!pending.isEmpty()) pending.remove(0).run();
        } finally {
            executing = false;
        }
    }

    // The host activity reached newState: every fragment follows.
    public void dispatch(int newState) {
        state = newState;
        pending.add(new Runnable() {
            @Override
            public void run() {
                for (Fragment fragment : new ArrayList<>(added)) fragment.moveToState(targetOf(fragment));
            }
        });
        executePendingTransactions();
    }

    public int indexOf(Fragment fragment) {
        if (!active.contains(fragment)) active.add(fragment);
        return active.indexOf(fragment);
    }

    public Fragment fragmentAt(int index) {
        return index < active.size() ? active.get(index) : null;
    }
}
