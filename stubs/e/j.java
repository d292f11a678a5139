// Stand-in for okhttp3.Call (obfuscated e.j): holds the real okhttp3 call it names.
package e;

public class j {
    public final okhttp3.Call call;

    public j(okhttp3.Call call) {
        this.call = call;
    }

    @Override
    public String toString() {
        return "Call{" + call.request().url() + "}";
    }
}
