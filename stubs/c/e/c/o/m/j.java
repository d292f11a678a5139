// Stand-in for Remote Config's ConfigFetchHandler (obfuscated c.e.c.o.m.j): f = the fetched cache,
// c_4 = its executor, h = the metadata. The "server" it fetches from is the properties file named
// by the system property remoteconfig.file (no property: a server with no values).
package c.e.c.o.m;

import c.e.b.b.j.d0;
import c.e.b.b.j.h_2;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

public class j {
    public static final String SERVER_PROPERTY = "remoteconfig.file";

    public final ConfigCache f;
    public final Executor c_4;
    public final ConfigMetadata h;

    public j(ConfigCache fetched, Executor executor, ConfigMetadata metadata) {
        f = fetched;
        c_4 = executor;
        h = metadata;
    }

    /**
     * fetchIfCacheExpiredAndNotThrottled: the cached fetch while it is younger than the interval,
     * otherwise a new fetch, which is stored in the fetched cache.
     */
    public static h_2<f_2> a(j fetcher, long minimumFetchIntervalSeconds, h_2<f_2> cachedTask) {
        f_2 cached = cachedTask.d() ? ((d0<f_2>) cachedTask).getResult() : null;
        if (cached != null && System.currentTimeMillis() - cached.c_4.getTime() < minimumFetchIntervalSeconds * 1000L) {
            return d0.forResult(cached);
        }
        Map<String, String> values = new HashMap<>();
        String file = System.getProperty(SERVER_PROPERTY);
        if (file != null) {
            Properties properties = new Properties();
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                properties.load(reader);
            } catch (IOException e) {
                return d0.forException(e);
            }
            for (String key : properties.stringPropertyNames()) values.put(key, properties.getProperty(key));
        }
        f_2 fetched = f_2.a().a(values).a();
        fetcher.f.b(fetched);
        return d0.forResult(fetched);
    }
}
