// Stand-in for Remote Config's ConfigContainer (com.google.firebase.remoteconfig.internal): the
// key/value map and the time it was fetched.
package com.google.firebase.remoteconfig.internal;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ConfigContainer {
    public final Map<String, String> configs;
    public final Date fetchTime;

    private ConfigContainer(Map<String, String> configs, Date fetchTime) {
        this.configs = Collections.unmodifiableMap(configs);
        this.fetchTime = fetchTime;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private Map<String, String> configs = new HashMap<>();

        public Builder replaceConfigsWith(Map<String, String> configs) {
            this.configs = new HashMap<>(configs);
            return this;
        }

        /** Stamped with the current time. */
        public ConfigContainer build() {
            return new ConfigContainer(configs, new Date());
        }
    }
}
