package app.data.model;

/**
 * Holds the pre_built_in_index (MissionType value) of a built-in habit's check-in.
 */
public class CoinInfo {
  public int preBuiltInIndex;
}
