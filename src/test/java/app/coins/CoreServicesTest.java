/*
 * Unit checks for the shared coin helpers. They cover the digit and number tests and the click
 * debounce, the calendar recurrence rule built from a week rule, and the TimeProvider's day-change
 * signal. They run under Robolectric so views and the main looper are available.
 */
package app.coins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import common.util.AppUtils;

import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreServicesTest {

  @Test
  public void digitsAndClickDebounce() {
    assertTrue(CommonUtils.isDigits("120"));
    // Empty, null and signed strings are all rejected; only plain digits pass.
    assertFalse(CommonUtils.isDigits(""));
    assertFalse(CommonUtils.isDigits(null));
    assertFalse(CommonUtils.isDigits("-5"));
    assertFalse(CommonUtils.isNumeric("25%"));

    View save = new View(RuntimeEnvironment.getApplication());
    save.setId(7);
    View other = new View(RuntimeEnvironment.getApplication());
    other.setId(8);
    assertTrue(CommonUtils.allowClick(save));
    // A second click on the same view within 500 ms is refused.
    assertFalse(CommonUtils.allowClick(save));   // same view within 500 ms
    assertTrue(CommonUtils.allowClick(other));   // another view
    // Moving the last click time back 600 ms passes the 500 ms window without waiting.
    CommonUtils.lastClickTime -= 600;
    assertTrue(CommonUtils.allowClick(other));   // same view, later
  }

  @Test
  public void recurrenceRuleFromWeekRule() {
    // Days keep the order given: 7, 1, 3 become SU, MO, WE; -1 adds no UNTIL.
    assertEquals("FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=SU,MO,WE", AppUtils.recurrenceRule("7,1,3", -1));
    Calendar until = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    // clear() zeroes every field, milliseconds included, so the expected text ends in 00 seconds.
    until.clear();
    until.set(2026, Calendar.JANUARY, 31, 23, 59, 0);
    assertEquals("FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=FR;UNTIL=20260131T235900Z",
        AppUtils.recurrenceRule("5", until.getTimeInMillis()));
  }

  @Test
  public void dayChangeReachesDayLiveData() {
    TimeProvider provider = new TimeProvider();        // fresh, as at app start
    provider.checkDay();
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(provider.dayLiveData.getValue());   // the first check only notes the day

    long today = provider.lastDay;
    // Setting the last seen day one day back makes the next check see a new day.
    provider.lastDay = today - 86400000L;           // the clock has passed midnight since
    // Idling the looper for a second lets the provider's next scheduled check run and post today.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(Long.valueOf(today), provider.dayLiveData.getValue());
    assertTrue(provider.timeLiveData.getValue() != null);
  }
}
