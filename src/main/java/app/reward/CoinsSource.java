/*
 * Names why coins are earned; reward ad calls use it to pick placements and label logged events.
 */
package app.reward;

public enum CoinsSource {
    ALL,
    CHECK_IN,
    WATCH_AD,
    DAILY_TASKS,
    GIFTBOX,
    RANDOM_COINS,
}
