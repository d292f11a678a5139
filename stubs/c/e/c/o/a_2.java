// Stand-in for Remote Config's continuation after activating a fetched config (obfuscated
// c.e.c.o.a_2): the result says whether the activated config was stored.
package c.e.c.o;

import c.e.b.b.j.h_2;
import c.e.c.o.m.f_2;

public class a_2 implements c.e.b.b.j.a<f_2, Boolean> {
    public a_2(c_2 config) {
    }

    @Override
    public Boolean a(h_2<f_2> task) {
        return task.d();
    }
}
