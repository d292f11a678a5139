package app.dao;

import androidx.lifecycle.LiveData;

import app.data.dao.base.GenericDao;
import app.data.model.CoinLog;

/**
 * GenericDao for the CoinLog rows of Mission_Record, plus the gold earned since a record time.
 */
public interface MissionRecordDao extends GenericDao<CoinLog> {
    LiveData<Integer> getTotalGoldSince(String since);
}
