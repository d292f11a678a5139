package app.habits.dashboard;

import b.p.q;

import java.util.List;

public class MissionListObserver implements q {
    public final MissionsViewModel viewModel;

    public MissionListObserver(MissionsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        List missionItems = (List) o;
        this.viewModel.missionList.a(missionItems);
    }
}
