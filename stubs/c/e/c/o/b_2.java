// Stand-in for Remote Config's continuation after a fetch (obfuscated c.e.c.o.b_2): the fetch's
// task ends with no result.
package c.e.c.o;

import c.e.b.b.j.d0;
import c.e.b.b.j.g;
import c.e.b.b.j.h_2;
import c.e.c.o.m.f_2;

public class b_2 implements g<f_2, Void> {
    public static final b_2 a = new b_2();

    @Override
    public h_2<Void> a(f_2 fetched) {
        return d0.forResult(null);
    }
}
