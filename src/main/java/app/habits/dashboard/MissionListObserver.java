/*
 * Forwards each emitted mission list into the view model's missionList.
 */
package app.habits.dashboard;

import androidx.lifecycle.Observer;

import java.util.List;

public class MissionListObserver implements Observer {
    public final MissionsViewModel viewModel;

    public MissionListObserver(MissionsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Object o) {
        List missionItems = (List) o;
        // postValue lets this run off the main thread. Only the last of several quick posts is
        // delivered.
        this.viewModel.missionList.postValue(missionItems);
    }
}
