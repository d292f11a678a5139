// Stand-in for FirebaseRemoteConfig (obfuscated c.e.c.o.c_2). a() = getInstance, a(key) = getString:
// the activated value, else the default, else "". Fields as the app reaches them: a context,
// c_4 executor, d fetched / e activated / f defaults containers, g fetch handler, i settings.
// The "server" is the properties file named by the system property remoteconfig.file (see m.j).
package c.e.c.o;

import android.content.Context;

import c.e.c.o.m.ConfigCache;
import c.e.c.o.m.ConfigMetadata;
import c.e.c.o.m.f_2;
import c.e.c.o.m.j;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class c_2 {
    private static c_2 instance;

    public final Context a;
    public final Executor c_4;
    public final ConfigCache d = new ConfigCache();
    public final ConfigCache e = new ConfigCache();
    public final ConfigCache f = new ConfigCache();
    public final j g;
    public final ConfigMetadata i;

    private c_2(Context context) {
        a = context;
        c_4 = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "RemoteConfig");
            thread.setDaemon(true);
            return thread;
        });
        i = new ConfigMetadata(context);
        g = new j(d, c_4, i);
    }

    /** One instance per running application, as FirebaseApp keeps it. */
    public static synchronized c_2 a() {
        Context application = application();
        if (instance == null || instance.a != application) instance = new c_2(application);
        return instance;
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to read the remote config for", e);
        }
    }

    public String a(String key) {
        for (ConfigCache cache : new ConfigCache[]{e, f}) {
            f_2 container = cache.c();
            if (container != null && container.configs.containsKey(key)) return container.configs.get(key);
        }
        return "";
    }
}
