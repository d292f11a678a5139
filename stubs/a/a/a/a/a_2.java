// Stand-in for an R8 merge of library helpers (obfuscated a.a.a.a.a_2), of which lifecycle's
// ViewModelProviders is left (a(fragment) / a(activity) = of).
package a.a.a.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

public class a_2 {
    public static ViewModelProvider a(Fragment fragment) {
        return new ViewModelProvider(fragment.getViewModelStore());
    }

    public static ViewModelProvider a(FragmentActivity activity) {
        return new ViewModelProvider(activity.getViewModelStore());
    }
}
