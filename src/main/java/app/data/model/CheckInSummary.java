package app.data.model;

import java.util.List;

/**
 * A built-in habit (its id, text and pre_built_in_index) with its check-ins. records has no
 * initialiser and stays null until it is assigned.
 */
public class CheckInSummary {
    public long              habitsId;
    public String            content;
    public int               preBuiltInIndex;
    public List<CheckInRecord> records ;

}
