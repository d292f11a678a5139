package app.data.model;

/**
 * A labelled count at a point in time, both held as longs.
 */
public class CheckInRecord {
    public String label;
    public long   count;
    public long   time;

}
