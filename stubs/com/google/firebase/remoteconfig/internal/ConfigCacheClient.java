// Stand-in for Remote Config's ConfigCacheClient (com.google.firebase.remoteconfig.internal): holds
// one config container in memory.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCacheClient {
    private volatile ConfigContainer container;

    public ConfigContainer getBlocking() {
        return container;
    }

    /**
     * Memory only here; Remote Config also writes the container to disk.
     */
    public Task<ConfigContainer> put(ConfigContainer container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    public Task<ConfigContainer> get() {
        return Tasks.forResult(container);
    }
}
