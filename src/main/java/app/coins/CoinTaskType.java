package app.coins;

/** The task a coin reward is paid for; AddGoldTask sends its name() to the server as "task". */
public enum CoinTaskType {
  CHECK_IN,
  WATCH_AD_VIDEO,
  GET_UP_ERALY,
  GO_TO_BED_ERALY,
  DRINK_WATER_3_TIMES,
  DRINK_WATER_8_TIMES,
  NO_FAST_FOOD_2_TIMES,
  SMILE_3_TIMES,
  SMILE_5_TIMES,
  READING,
  EXERCISE,
  CONTACT_FAIMILY_OR_FRIENDS,
  MEDITATION,
  GIFTBOX,
  NEW_USER,
  RANDOM_COINS
}
