/*
 * Pairs a type string with a list of message strings.
 */
package app.data.model;

import java.util.List;

public class ReminderInfo {
  public String type;
  public List<String> messages;
}
