/*
 * Declares update, insert and insertAll, the writes each entity DAO implements.
 */
package app.data.dao.base;

import java.util.List;

public interface GenericDao<T> {
  public void update(T entity);

  public void insert(T entity);

  public void insertAll(List<T> list);
}
