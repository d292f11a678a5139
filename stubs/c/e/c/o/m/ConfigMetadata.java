// Stand-in for Remote Config's ConfigMetadataClient (unnamed in the code): its preferences (field a)
// keep the settings; a(settings) = setConfigSettings.
package c.e.c.o.m;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigMetadata {
    public final SharedPreferences a;

    public ConfigMetadata(Context context) {
        a = context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE);
    }

    public void a(c.e.c.o.h_2 settings) {
        a.edit().putBoolean("is_developer_mode_enabled", settings.a).apply();
    }
}
