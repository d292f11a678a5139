// Stand-in for androidx.appcompat.app.AppCompatActivity: the FragmentActivity stand-in carries its
// fragments, Lifecycle and ViewModels.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
