/*
 * Thin access layer over HabitsDataBase for habit templates and their check-in records. It inserts
 * habits and lists built-in and custom habits as LiveData filtered by a type label. It also
 * fetches records by habit ids and deletes a habit together with its records.
 */
package app.sync;

import androidx.lifecycle.LiveData;

import app.data.model.CheckInRecord;
import app.data.model.TaskEntity;

import com.peldelin.todolist.task.data.database.HabitsDataBase;

import java.util.List;

public class TemplateRepository {
    public static TemplateRepository instance = new TemplateRepository();


    public void insert(final TaskEntity habit) {
        HabitsDataBase.getInstance().habitDao().insert(habit);
    }

    // 查询内置类型的habit
    public LiveData<List<TaskEntity>> getBuiltInTemplates() {
        // Built-in and custom templates are told apart only by this stored type string, which must
        // match exactly.
        return HabitsDataBase.getInstance().habitDao().observeHabitsByType("内置");
    }

    public LiveData<List<TaskEntity>> getCustomTemplates() {
        return HabitsDataBase.getInstance().habitDao().observeHabitsByType("自定义");
    }

    public List<CheckInRecord> getByIds(long[] ids) {
        return HabitsDataBase.getInstance().habitRecordDao().getRecordsByHabitIds(ids);
    }

    /**
     * Removes the habit through the habit dao and then its check-ins through the record dao, as two
     * separate calls.
     */
    public void deleteById(long id) {
        HabitsDataBase.getInstance().habitDao().deleteById(id);
        HabitsDataBase.getInstance().habitRecordDao().deleteById(id);
    }
}
