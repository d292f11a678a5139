// Stand-in for Remote Config's ConfigContainer (obfuscated c.e.c.o.m.f_2): the key/value map and
// c_4, the time it was fetched. a() = newBuilder.
package c.e.c.o.m;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class f_2 {
    public final Map<String, String> configs;
    public final Date c_4;

    private f_2(Map<String, String> configs, Date fetchTime) {
        this.configs = Collections.unmodifiableMap(configs);
        this.c_4 = fetchTime;
    }

    public static b_2 a() {
        return new b_2();
    }

    public static class b_2 {
        private Map<String, String> configs = new HashMap<>();

        /** replaceConfigsWith */
        public b_2 a(Map<String, String> configs) {
            this.configs = new HashMap<>(configs);
            return this;
        }

        /** build, stamped with the current time */
        public f_2 a() {
            return new f_2(configs, new Date());
        }
    }
}
