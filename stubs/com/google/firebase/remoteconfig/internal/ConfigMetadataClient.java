// Stand-in for Remote Config's ConfigMetadataClient (com.google.firebase.remoteconfig.internal): its
// preferences (frcMetadata) keep the settings.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class ConfigMetadataClient {
    public final SharedPreferences frcMetadata;

    public ConfigMetadataClient(Context context) {
        frcMetadata = context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE);
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        frcMetadata.edit().putBoolean("is_developer_mode_enabled", settings.isDeveloperModeEnabled()).apply();
    }
}
