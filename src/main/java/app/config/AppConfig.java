/*
 * Shared static settings: an assignable CoinLog reward and four ascending reminder interval
 * values.
 */
package app.config;

import app.data.model.CoinLog;

public class AppConfig {
    public static CoinLog newUserReward;
    public static final Long[] reminderIntervals = new Long[]{15000L,
            60000L,
            120000L,
            30 * 60 * 1000L
    };}
