/*
 * Holds a list of StatsItem entries, each a time with a count and a total.
 */
package app.data.model;

import java.util.List;

public class StatsGroup {
  public List<StatsItem> items;

  public static class StatsItem {
    public long time;
    public int count;
    public int total;
  }
}
