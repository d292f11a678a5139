// Stand-in for androidx.core.app.ActivityCompat (obfuscated b.i.e.a_2): a(activity, permissions,
// requestCode) = requestPermissions.
package b.i.e;

import android.app.Activity;

public class a_2 {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
