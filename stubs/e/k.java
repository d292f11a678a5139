// Stand-in for okhttp3.Callback (obfuscated e.k): a(call, IOException) = onFailure,
// a(call, response) = onResponse.
package e;

import java.io.IOException;

public interface k {
    void a(j call, IOException e);

    void a(j call, i0 response);
}
