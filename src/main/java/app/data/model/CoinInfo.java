package app.data.model;

/**
 * One check-in of a built-in habit: the record's id and time, and the habit's id, text,
 * pre_built_in_index (MissionType value) and daily target.
 */
public class CoinInfo {
  public long recordId;
  public long habitsId;
  public String recordTime;
  public String content;
  public int preBuiltInIndex;
  public int recordCountInUnitTime;
}
