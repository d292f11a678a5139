/*
 * Gives UserIDTable access the GenericDao operations, typed to UserId.
 */
package app.dao;

import app.data.dao.base.GenericDao;

import app.data.model.UserId;

public interface UserIdDao extends GenericDao<UserId> {
}
