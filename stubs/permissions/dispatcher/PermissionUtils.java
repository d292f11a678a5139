// Stand-in for PermissionsDispatcher's PermissionUtils (permissions.dispatcher.PermissionUtils):
// hasSelfPermissions = every permission granted; verifyPermissions = a non-empty result with every
// entry granted.
package permissions.dispatcher;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionUtils {
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static boolean verifyPermissions(int... grantResults) {
        if (grantResults.length == 0) return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }
}
