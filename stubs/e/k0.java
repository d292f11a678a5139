// Stand-in for okhttp3.ResponseBody (the type of e.i0.g): x() = string(), read from the real body.
package e;

import java.io.IOException;

public class k0 {
    public final okhttp3.ResponseBody body;

    public k0(okhttp3.ResponseBody body) {
        this.body = body;
    }

    public String x() throws IOException {
        return body.string();
    }
}
