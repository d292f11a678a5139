// Stand-in for AdMob's NativeAdOptions (c.e.b.b.a.t.c_2) and its Builder (a_2).
package c.e.b.b.a.t;

import c.e.b.b.a.p;

public class c_2 {
    public final p videoOptions;

    c_2(p videoOptions) {
        this.videoOptions = videoOptions;
    }

    public static class a_2 {
        p videoOptions;

        public a_2 a(p options) {
            videoOptions = options;
            return this;
        }

        public c_2 a() {
            return new c_2(videoOptions);
        }
    }
}
