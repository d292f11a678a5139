package app.data.model;

import java.util.List;

public class ReminderInfo {
  public String time;
  public List<String> days;
}
