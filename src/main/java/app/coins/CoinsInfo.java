package app.coins;

/** The server's answer to a coin call: its coin total, "208" when already credited, and the member token. */
public class CoinsInfo {
  public int coinsNum;
  public String status;
  public String table;
}
