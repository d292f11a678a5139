// Stand-in for androidx.appcompat.app.AppCompatActivity (obfuscated b.b.k.l): the FragmentActivity
// stand-in carries its fragments, Lifecycle and ViewModels.
package b.b.k;

import androidx.fragment.app.FragmentActivity;

public class l extends FragmentActivity {
}
