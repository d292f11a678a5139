package app.data.model;

import java.util.List;

/**
 * records has no initialiser and stays null until it is assigned.
 */
public class CheckInSummary {
    public int               preBuiltInIndex;
    public List<CheckInRecord> records ;

}
