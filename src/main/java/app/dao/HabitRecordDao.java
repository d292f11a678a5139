package app.dao;

import app.data.dao.base.GenericDao;
import app.data.model.CheckInRecord;

/**
 * Data access for HabitsRecord check-in rows; operations come from GenericDao.
 */
public interface HabitRecordDao extends GenericDao<CheckInRecord> {}
