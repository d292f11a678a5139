// Stand-in for AdMob's AdRequest (c.e.b.b.a.d_2) and its Builder (a_2); `a` is the request handed to the loaders.
package c.e.b.b.a;

public class d_2 {
    public final Params a = new Params();

    public static class Params {}

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
