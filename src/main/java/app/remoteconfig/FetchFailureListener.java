package app.remoteconfig;

import c.e.b.b.j.d_2;

/**
 * Keeps no reference to the manager and ignores the exception.
 */
public class FetchFailureListener implements d_2 {
    public FetchFailureListener(RemoteConfigManager manager) {

    }

    @Override
    public void a(Exception e) {

    }
}
