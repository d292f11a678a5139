// Stand-in for androidx.room.DatabaseConfiguration (obfuscated b.w.a_2): a open-helper factory,
// b context, c file name, d callbacks.
package b.w;

import android.content.Context;

import java.util.List;

import b.y.a.c_2;

public class a_2 {
    public final c_2.c_3 a;
    public final Context b;
    public final String c;
    public final List<i.a_2> d;

    public a_2(Context context, String name, c_2.c_3 factory, List<i.a_2> callbacks) {
        this.a = factory;
        this.b = context;
        this.c = name;
        this.d = callbacks;
    }
}
