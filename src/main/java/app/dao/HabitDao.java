package app.dao;

import app.data.dao.base.GenericDao;
import app.data.model.TaskEntity;

/**
 * Data access for TaskEntity; every operation comes from GenericDao.
 */
public interface HabitDao extends GenericDao<TaskEntity> {}
