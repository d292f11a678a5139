package app.data.model;

/**
 * Holds a single coin count as an int.
 */
public class CoinInfo {
  public int coins;
}
