package app.data.model;

/**
 * One check-in of a habit (HabitsRecord): its id, the habit's id and the check-in time as text.
 */
public class CheckInRecord {
    public long   recordId;
    public long   habitsId;
    public String recordTime;

}
