/*
 * Runs in the background for the built-in template list. It loads check-in records for the given
 * ids, groups them by habit, and lets the view model fill each habit's counters. It then posts the
 * whole list to doneHabits. The habit objects are changed in place, so the posted list holds the
 * same entities the source emitted.
 */
package app.habits.list;

import app.coins.AsyncTasks;
import app.data.model.CheckInRecord;
import app.data.model.TaskEntity;
import app.sync.TemplateRepository;

import java.util.HashMap;
import java.util.List;

public class LoadHabitsTask extends AsyncTasks.AsyncTask {
    public final HabitsViewModel owner;
    public final long[] habitIds;
    public final List habits;

    public LoadHabitsTask(HabitsViewModel viewModel, long[] habitIds, List habits) {
        this.owner = viewModel;
        this.habitIds = habitIds;
        this.habits = habits;
    }

    @Override
    public Object doInBackground() {
        List<CheckInRecord> allCheckInRecords = TemplateRepository.instance.getByIds(habitIds);
        List<TaskEntity> loadedHabits = this.habits;
        final HashMap<Long, List<CheckInRecord>> recordMap =
                owner.groupByHabitId(allCheckInRecords);
        if (loadedHabits != null) {
            for (int i = 0; i < loadedHabits.size(); i++) {
                List<CheckInRecord> records =
                        recordMap.get(loadedHabits.get(i).id);
                // Habits with no records keep their current counter values, because
                // updateHabitStats is skipped for them.
                if (records != null && records.size() > 0) {
                    owner.updateHabitStats(records, loadedHabits.get(i));
                }
            }
            // postValue is needed because this runs off the main thread; a null habit list posts
            // nothing.
            owner.doneHabits.postValue(loadedHabits);
        }

        return habits;
    }

    @Override
    public void onPostExecute(Object o) {
    }
}
