// Stand-in for AdMob's VideoOptions (c.e.b.b.a.p) and its Builder (a_2, field a = start muted).
package c.e.b.b.a;

public class p {
    public final boolean startMuted;

    public p(a_2 builder, Object unused) {
        startMuted = builder.a;
    }

    public static class a_2 {
        public boolean a;
    }
}
