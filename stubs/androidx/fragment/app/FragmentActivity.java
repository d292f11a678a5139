// Stand-in for androidx.fragment.app.FragmentActivity (the code reaches it as
// Fragment.getActivity() and as the base of AppCompatActivity): an Activity that hosts fragments,
// moves its Lifecycle and its fragments with its own callbacks, keeps a ViewModel store and hands
// results of fragment-started activities back to the fragment.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

public class FragmentActivity extends Activity implements LifecycleOwner {
    private final Lifecycle lifecycle = new Lifecycle();
    private final Map<String, ViewModel> viewModels = new HashMap<>();
    private final FragmentManagerImpl fragments = new FragmentManagerImpl(this);

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public Map<String, ViewModel> getViewModelStore() {
        return viewModels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        fragments.dispatch(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.dispatch(Fragment.STARTED);
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.dispatch(Fragment.RESUMED);
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onPause() {
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        fragments.dispatch(Fragment.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        fragments.dispatch(Fragment.VIEW_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatch(Fragment.INITIALIZING);
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        // Models are cleared on every destroy, configuration changes included, whereas the library
        // keeps them across recreation.
        for (ViewModel model : viewModels.values()) model.clear();
        viewModels.clear();
        super.onDestroy();
    }

    // The fragment's slot in the manager goes into the upper 16 bits of the request code.
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        if (requestCode == -1) {
            startActivityForResult(intent, -1);
            return;
        }
        if ((requestCode & 0xffff0000) != 0) throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        // Unlike the library, which allocates a request index and frees it when the result
        // arrives, the slot is the fragment's place in the active list, added there if absent.
        startActivityForResult(intent, ((fragments.indexOf(fragment) + 1) << 16) + requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 16) - 1;
        if (index >= 0) {
            Fragment fragment = fragments.fragmentAt(index);
            if (fragment != null) fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
