// Stand-in for PermissionsDispatcher's PermissionUtils (obfuscated g.a.a_2): a(context, permissions)
// = every permission granted; a(grantResults) = a non-empty result with every entry granted.
package g.a;

import android.content.Context;
import android.content.pm.PackageManager;

public class a_2 {
    public static boolean a(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static boolean a(int[] grantResults) {
        if (grantResults.length == 0) return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }
}
