// Stand-in for FirebaseRemoteConfigSettings (obfuscated c.e.c.o.h_2), built from its Builder b_2;
// a = developer mode.
package c.e.c.o;

public class h_2 {
    public final boolean a;

    public h_2(b_2 builder, Object unused) {
        a = builder.a;
    }

    public static class b_2 {
        public boolean a;
    }
}
