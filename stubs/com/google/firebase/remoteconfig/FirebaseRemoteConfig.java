// Stand-in for FirebaseRemoteConfig (com.google.firebase.remoteconfig.FirebaseRemoteConfig).
// getString(key): the activated value, else the default, else "". The fields are those the app
// reaches: the context, the executor, the fetched / activated / defaults config caches, the fetch
// handler and the settings (frcMetadata). The "server" is the properties file named by the system
// property remoteconfig.file (see ConfigFetchHandler).
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    public final Context context;
    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    public final ConfigFetchHandler fetchHandler;
    public final ConfigMetadataClient frcMetadata;

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
        executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "RemoteConfig");
            thread.setDaemon(true);
            return thread;
        });
        frcMetadata = new ConfigMetadataClient(context);
        fetchHandler = new ConfigFetchHandler(fetchedConfigsCache, executor, frcMetadata);
    }

    /** One instance per running application, as FirebaseApp keeps it. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Context application = application();
        if (instance == null || instance.context != application) instance = new FirebaseRemoteConfig(application);
        return instance;
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to read the remote config for", e);
        }
    }

    public String getString(String key) {
        for (ConfigCacheClient cache : new ConfigCacheClient[]{activatedConfigsCache, defaultConfigsCache}) {
            ConfigContainer container = cache.getBlocking();
            if (container != null && container.configs.containsKey(key)) return container.configs.get(key);
        }
        return "";
    }

    /** The continuation after activating a fetched config: whether the activated config was stored. */
    public boolean updateActivatedConfigs(Task<ConfigContainer> putTask) {
        return putTask.isSuccessful();
    }
}
