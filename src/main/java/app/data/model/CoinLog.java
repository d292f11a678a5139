package app.data.model;

/**
 * recordTime holds epoch milliseconds as a decimal string, which countToday parses with Long.parseLong.
 */
public class CoinLog{

    public Integer recordId;

    public Integer missionId;

    public Integer goldCount;
    public String recordTime;

}
