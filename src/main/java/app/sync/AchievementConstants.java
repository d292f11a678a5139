/*
 * Holds the names of the achievement types and two shared counters, total and unlocked, both
 * starting at zero.
 */
package app.sync;

/**
 * @功能描述: 对应成就枚举状态
 */
public class AchievementConstants {
    public enum AchievementType {
        AUDITSTATUS, CHECKIN, NOTLOGGEDIN48, DRINK, EATHEALTHY, RECORDFORMONEY, NONE
    }

    public static int totalCount = 0;
    public static int unlockedCount = 0;
}
