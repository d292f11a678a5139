// Stand-in for androidx.lifecycle.ViewModelProviders: of(fragment) / of(activity) give a
// ViewModelProvider over that owner's ViewModel store.
package androidx.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class ViewModelProviders {
    public static ViewModelProvider of(Fragment fragment) {
        return new ViewModelProvider(fragment.getViewModelStore());
    }

    public static ViewModelProvider of(FragmentActivity activity) {
        return new ViewModelProvider(activity.getViewModelStore());
    }
}
