package app.dao;

/**
 * Marker interface; every query is declared in HabitDisplayDaoImpl.
 */
public interface HabitDisplayDao {}
