package app.dao;

import androidx.lifecycle.LiveData;

import app.data.dao.base.GenericDao;
import app.data.model.TaskEntity;

import java.util.List;

/**
 * Data access for TaskEntity: GenericDao's writes, the habits of one type, and delete by id.
 */
public interface HabitDao extends GenericDao<TaskEntity> {
    LiveData<List<TaskEntity>> observeHabitsByType(String type);

    void deleteById(long id);
}
