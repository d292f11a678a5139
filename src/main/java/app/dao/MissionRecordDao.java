package app.dao;

import app.data.dao.base.GenericDao;
import app.data.model.CoinLog;

/**
 * Adds nothing to GenericDao; its CoinLog rows live in Mission_Record.
 */
public interface MissionRecordDao extends GenericDao<CoinLog> {

}
