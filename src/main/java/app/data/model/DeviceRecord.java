/*
 * Holds one user id paired with a device id string.
 */
package app.data.model;

public class DeviceRecord {
  public long userId;
  public String deviceId;
}
