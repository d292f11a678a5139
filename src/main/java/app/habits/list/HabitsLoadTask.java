/*
 * Fetches check-in records for the given ids on a background thread, applies each habit's records
 * to that habit through updateHabitStats, and posts the updated list to allHabits. Afterwards, on
 * the main thread, it sets dailyFilter to true when the list is empty and to false otherwise.
 */
package app.habits.list;

import android.util.Log;

import app.coins.AsyncTasks;
import app.data.model.CheckInRecord;
import app.data.model.TaskEntity;
import app.sync.TemplateRepository;

import java.util.HashMap;
import java.util.List;

public class HabitsLoadTask extends AsyncTasks.AsyncTask {

    public final HabitsViewModel viewModel;
    /**
     * ids selects which records are fetched. habitList holds the entities that are updated in
     * place and then published.
     */
    public final long[] ids;
    public final List habitList;

    public HabitsLoadTask(HabitsViewModel viewModel, long[] ids, List habitList) {
        this.viewModel = viewModel;
        this.ids = ids;
        this.habitList = habitList;
    }

    @Override
    public void onPostExecute(Object res) {
        List<TaskEntity> habits = (List<TaskEntity>)res;
        Log.i("luca", "getAllValidHabitsLiveData onChanged onSuccess");
        if (habits.size() > 0) {
            viewModel.dailyFilter.postValue(false);
        } else {
            viewModel.dailyFilter.postValue(true);
        }
    }

    @Override
    public Object doInBackground() {
        Log.i("luca", "getAllValidHabitsLiveData onChanged doInBackground");
        List<CheckInRecord> records = TemplateRepository.instance.getByIds(ids);
        List<TaskEntity> habits = habitList;
        // Records are grouped by habit id, so each entity looks up only its own records. A habit
        // with no records keeps its current stats.
        HashMap<Long, List<CheckInRecord>> recordsByHabit =  viewModel.groupByHabitId(records);
        if (habits != null) {
            // Apply each habit's own records before publishing the list
            for (int i = 0; i < habits.size(); i++) {
                    TaskEntity entity = habits.get(i);
                    Long id = entity.id;
                    List<CheckInRecord> habitRecords = recordsByHabit.get(id);
                    if (habitRecords != null && habitRecords.size() > 0) {
                        Log.i("luca", "id:" + id + "  记录数:" + habitRecords.size());
                        viewModel.updateHabitStats(habitRecords, entity);
                    }
                }
                // postValue is used because this runs off the main thread. A null habitList posts
                // nothing.
                viewModel.allHabits.postValue(habits);
        }
        // Returns the same list reference that was posted, so onPostExecute sees those entities.
        return habitList;
    }
}
