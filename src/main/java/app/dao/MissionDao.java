package app.dao;

import java.util.List;

import app.data.dao.base.GenericDao;
import app.data.model.Mission;

/**
 * Adds getAllMissions to what GenericDao declares for Mission.
 */
public interface MissionDao extends GenericDao<Mission> {
    List<Mission> getAllMissions();
    }
