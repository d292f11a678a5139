package app.data.model;

/**
 * time holds epoch milliseconds as a decimal string, which countToday parses with Long.parseLong.
 */
public class CoinLog{

    public Integer logId;

    public Integer missionId;

    public Integer amount;
    public String time;

}
