// Stand-in for androidx.fragment.app.Fragment: its manager (FragmentManagerImpl) moves it through
// the states below, calling onCreate, onCreateView, onActivityCreated, onStart, onResume and, on
// the way down, onDestroyView; it owns a Lifecycle and a ViewModel store.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

public class Fragment implements LifecycleOwner {
    public static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    private final Lifecycle lifecycle = new Lifecycle();
    private final Map<String, ViewModel> viewModels = new HashMap<>();
    private FragmentActivity activity;
    private ViewGroup container;
    private View view;
    private String tag;
    private int state = INITIALIZING;
    private boolean added;

    public Fragment() {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onDestroyView() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public final Resources getResources() {
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity");
        return activity.getResources();
    }

    public final boolean isAdded() {
        return activity != null && added;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity");
        activity.startActivityFromFragment(this, intent, requestCode);
    }

    public View getView() {
        return view;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public Map<String, ViewModel> getViewModelStore() {
        return viewModels;
    }

    // Called by the manager: where the fragment lives, and whether it is added at all.
    public void setHost(FragmentActivity activity, ViewGroup container, String tag, boolean added) {
        if (activity != null) this.activity = activity;
        if (container != null) this.container = container;
        if (tag != null) this.tag = tag;
        this.added = added;
    }

    // Runs the callbacks between the current state and the target, one state at a time.
    public void moveToState(int target) {
        while (state < target) {
            if (state == INITIALIZING) {
                // No onAttach call comes before onCreate, unlike the library.
                onCreate((Bundle) null);
                lifecycle.setCurrentState(Lifecycle.State.CREATED);
            } else if (state == CREATED) {
                performCreateView();
            } else if (state == VIEW_CREATED) {
                performStart();
            } else {
                onResume();
                lifecycle.setCurrentState(Lifecycle.State.RESUMED);
            }
            state++;
        }
        while (state > target) {
            if (state == RESUMED) {
                // No onPause callback runs here, unlike the library.
                lifecycle.setCurrentState(Lifecycle.State.STARTED);
            } else if (state == STARTED) {
                performStop();
            } else if (state == VIEW_CREATED) {
                performDestroyView();
            } else {
                // onDestroy and onDetach are never called, whereas the library calls both on the
                // way down.
                lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
                for (ViewModel model : viewModels.values()) model.clear();
                viewModels.clear();
                activity = null;
                container = null;
            }
            state--;
        }
    }

    protected void performCreateView() {
        view = onCreateView(activity.getLayoutInflater(), container, null);
        if (view != null && container != null) container.addView(view);
        // No onViewCreated call comes between onCreateView and onActivityCreated, unlike the
        // library.
        onActivityCreated((Bundle) null);
    }

    protected void performStart() {
        onStart();
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
    }

    protected void performStop() {
        // No onStop callback runs here, whereas the library calls onStop.
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
    }

    protected void performDestroyView() {
        onDestroyView();
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }
}
