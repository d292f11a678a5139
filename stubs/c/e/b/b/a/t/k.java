// Stand-in for AdMob's UnifiedNativeAd (c.e.b.b.a.t.k), its Image and its loaded listener (b_2).
package c.e.b.b.a.t;

import android.graphics.drawable.Drawable;

public class k {
    private final String headline, body, callToAction;
    private final Image icon;

    public k(String headline, String body, String callToAction, Image icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface b_2 {
        void a(k ad);
    }
}
