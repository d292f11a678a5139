package app.habits.list;

import android.util.Log;

import app.coins.AsyncTasks;
import app.data.model.CheckInRecord;
import app.data.model.TaskEntity;
import app.sync.TemplateRepository;

import java.util.HashMap;
import java.util.List;

/**
 * Runs a load for the given record ids against the habit list captured at construction. Both are
 * fixed for the life of the task.
 */
public class HabitsLoadTask extends AsyncTasks.AsyncTask {

    public final HabitsViewModel holder;
    public final long[] ids;
    public final List t;

    public HabitsLoadTask(HabitsViewModel holder, long[] ids, List t) {
        this.holder = holder;
        this.ids = ids;
        this.t = t;
    }

    @Override
    public void onPostExecute(Object res) {
        List<TaskEntity> habits = (List<TaskEntity>)res;
        Log.i("luca", "getAllValidHabitsLiveData onChanged onSuccess");
        // An empty habit list posts true to dailyFilter. Any habits at all post false.
        if (habits.size() > 0) {
            holder.dailyFilter.postValue(false);
        } else {
            holder.dailyFilter.postValue(true);
        }
    }

    @Override
    public Object doInBackground() {
        Log.i("luca", "getAllValidHabitsLiveData onChanged doInBackground");
        List<CheckInRecord> records = TemplateRepository.instance.getByIds(ids);
        HabitsViewModel v = holder;
        List<TaskEntity> habits = t;
        HashMap<Long, List<CheckInRecord>> groupHabits =  v.groupByHabitId(records);
        if (habits != null) {
            // Apply each habit's own records before publishing the list
            for (int i = 0; i < habits.size(); i++) {
                    TaskEntity entity = habits.get(i);
                    Long id = entity.id;
                    List<CheckInRecord> cdatas = groupHabits.get(id);
                    // Habits with no matching records are left as they are rather than given empty
                    // stats.
                    if (cdatas != null && cdatas.size() > 0) {
                        Log.i("luca", "id:" + id + "  记录数:" + cdatas.size());
                        v.updateHabitStats(cdatas, entity);
                    }
                }
                v.allHabits.postValue(habits);
        }
        // Returns the same list reference that was posted, so onPostExecute sees those entities.
        return t;
    }
}
