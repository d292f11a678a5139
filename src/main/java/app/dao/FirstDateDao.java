package app.dao;

import app.data.dao.base.GenericDao;
import app.data.model.DeviceRecord;

/**
 * Data access for DeviceRecord rows; every operation comes from GenericDao.
 */
public interface FirstDateDao extends GenericDao<DeviceRecord> {

}
