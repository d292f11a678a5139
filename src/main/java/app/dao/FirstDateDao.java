package app.dao;

import app.data.dao.base.GenericDao;
import app.data.model.DeviceRecord;

import java.util.List;

/**
 * Data access for DeviceRecord rows: GenericDao's writes and every row.
 */
public interface FirstDateDao extends GenericDao<DeviceRecord> {
    List<DeviceRecord> getAll();
}
