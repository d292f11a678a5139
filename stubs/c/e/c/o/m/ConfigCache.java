// Stand-in for Remote Config's ConfigCacheClient (unnamed in the code): holds one config container
// in memory. c() = getBlocking, b(container) = put, b() = get.
package c.e.c.o.m;

import c.e.b.b.j.d0;
import c.e.b.b.j.h_2;

public class ConfigCache {
    private volatile f_2 container;

    public f_2 c() {
        return container;
    }

    public h_2<f_2> b(f_2 container) {
        this.container = container;
        return d0.forResult(container);
    }

    public h_2<f_2> b() {
        return d0.forResult(container);
    }
}
