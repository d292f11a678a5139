/*
 * Serializable 2D point; the constructor's third argument is not stored.
 */
package app.data.model;

import java.io.Serializable;

public class Position implements Serializable {
  public float x, y;
  public Position(float x, float y, int v) {
    this.x = x;
    this.y = y;
  }
}
