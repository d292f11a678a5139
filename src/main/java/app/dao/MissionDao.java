package app.dao;

import app.data.dao.base.GenericDao;
import app.data.model.Mission;

/**
 * Adds no methods beyond those GenericDao declares for Mission.
 */
public interface MissionDao extends GenericDao<Mission> {
    }
