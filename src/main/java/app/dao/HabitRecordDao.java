package app.dao;

import app.data.dao.base.GenericDao;
import app.data.model.CheckInRecord;

import java.util.List;

/**
 * Data access for HabitsRecord check-in rows: GenericDao's writes, the check-ins of given habits,
 * and delete by habit id.
 */
public interface HabitRecordDao extends GenericDao<CheckInRecord> {
    List<CheckInRecord> getRecordsByHabitIds(long[] habitIds);

    void deleteById(long habitId);
}
