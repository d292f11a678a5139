package app.dao;

/**
 * Empty marker interface that declares no methods.
 */
public interface UserMarker {
}
