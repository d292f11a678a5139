// Stand-in for androidx.lifecycle.Lifecycle (with LifecycleRegistry folded in): the state of an
// owner (activity or fragment) and the listeners that follow it.
package androidx.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Lifecycle {
    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(State state) {
            return compareTo(state) >= 0;
        }
    }

    public interface Listener {
        void onStateChanged(State state);
    }

    private State state = State.INITIALIZED;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public State getCurrentState() {
        return state;
    }

    public void addObserver(Listener listener) {
        listeners.add(listener);
    }

    public void removeObserver(Listener listener) {
        listeners.remove(listener);
    }

    public void setCurrentState(State newState) {
        if (state == newState) return;
        state = newState;
        for (Listener l : listeners) l.onStateChanged(newState);
    }
}
