// Stand-in for Remote Config's ConfigFetchHandler (com.google.firebase.remoteconfig.internal): the
// fetched cache, its executor and the metadata. The "server" it fetches from is the properties file
// named by the system property remoteconfig.file (no property: a server with no values).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

public class ConfigFetchHandler {
    public static final String SERVER_PROPERTY = "remoteconfig.file";

    public final ConfigCacheClient fetchedConfigsCache;
    public final Executor executor;
    public final ConfigMetadataClient frcMetadata;

    public ConfigFetchHandler(ConfigCacheClient fetchedConfigsCache, Executor executor, ConfigMetadataClient frcMetadata) {
        this.fetchedConfigsCache = fetchedConfigsCache;
        this.executor = executor;
        this.frcMetadata = frcMetadata;
    }

    /**
     * The cached fetch while it is younger than the interval, otherwise a new fetch, which is stored
     * in the fetched cache.
     */
    public Task<ConfigContainer> fetchIfCacheExpiredAndNotThrottled(Task<ConfigContainer> cachedFetchConfigsTask, long minimumFetchIntervalInSeconds) {
        ConfigContainer cached = cachedFetchConfigsTask.isSuccessful() ? cachedFetchConfigsTask.getResult() : null;
        if (cached != null && System.currentTimeMillis() - cached.fetchTime.getTime() < minimumFetchIntervalInSeconds * 1000L) {
            return Tasks.forResult(cached);
        }
        Map<String, String> values = new HashMap<>();
        String file = System.getProperty(SERVER_PROPERTY);
        if (file != null) {
            Properties properties = new Properties();
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                properties.load(reader);
            } catch (IOException e) {
                return Tasks.forException(e);
            }
            for (String key : properties.stringPropertyNames()) values.put(key, properties.getProperty(key));
        }
        ConfigContainer fetched = ConfigContainer.newBuilder().replaceConfigsWith(values).build();
        fetchedConfigsCache.put(fetched);
        return Tasks.forResult(fetched);
    }
}
