/*
 * One UserIDTable row: the numeric u_id and its device id string.
 */
package app.data.model;

public class UserId {
  public long uId;
  public String deviceId;
}
