// Stand-in for okhttp3.Response (obfuscated e.i0): g = body(), w() = toString(); hands on to the
// real okhttp3 response.
package e;

public class i0 {
    public final okhttp3.Response response;
    public final k0 g;

    public i0(okhttp3.Response response) {
        this.response = response;
        this.g = response.body() == null ? null : new k0(response.body());
    }

    public String w() {
        return response.toString();
    }
}
