/*
 * Failure listener that initConfig attaches to the Remote Config fetch task; it keeps no reference
 * to the manager it is given.
 */
package app.remoteconfig;

import com.google.android.gms.tasks.OnFailureListener;

public class FetchFailureListener implements OnFailureListener {
    public FetchFailureListener(RemoteConfigManager manager) {

    }

    @Override
    public void onFailure(Exception e) {

    }
}
