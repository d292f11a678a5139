package app.coins;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class TimeUtilsTest {

  private static long at(int day, int hour, int minute) {
    Calendar calendar = Calendar.getInstance();
    calendar.clear();
    calendar.set(2026, Calendar.DECEMBER, day, hour, minute);
    return calendar.getTimeInMillis();
  }

  @Test
  public void nextOccurrenceFollowsWeekRule() {
    long wednesday = at(16, 8, 30);
    // Monday and Friday: the next one is Friday, same time of day
    assertEquals(at(18, 8, 30), TimeUtils.nextRuleTime("1,5", wednesday));
    // Wednesday itself counts
    assertEquals(wednesday, TimeUtils.nextRuleTime("3", wednesday));
    // Sunday is 7; Tuesday rolls over into the next week
    assertEquals(at(20, 8, 30), TimeUtils.nextRuleTime("7", wednesday));
    assertEquals(at(22, 8, 30), TimeUtils.nextRuleTime("2", wednesday));
  }
}
