/*
 * Checks how HabitsViewModel.updateHabitStats fills a habit's current count and its count of
 * periods that reached the target, for repeat units 1 (daily), 2 (weekly) and 3 (a cycle of N
 * days). Each test builds a TaskEntity with habit(), turns timestamps into CheckInRecords with
 * records(), runs the update and reads both counts back from the task. All times are relative to
 * the real clock, so the tests hold on any day.
 */
package app.habits.list;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.coins.TimeUtils;
import app.data.model.CheckInRecord;
import app.data.model.TaskEntity;

import com.peldelin.todolist.task.application.HabitsApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The period rules of the habit stats: check-ins of this day, week or N-day cycle, and periods at the target. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HabitStatsRulesTest {
  /**
   * JUnit makes a new instance for each test method, so each test takes the clock once and `today`
   * is the start of that same day.
   */
  private final long now = System.currentTimeMillis();
  private final long today = TimeUtils.startOfDay(now);
  private HabitsViewModel viewModel;

  @Before
  public void setUp() {
    // The static contexts are set before the view model is built, so it is constructed against the
    // Robolectric application.
    HabitsApplication.appContext = HabitsApplication.context = RuntimeEnvironment.getApplication();
    viewModel = new HabitsViewModel();
  }

  /**
   * The target per period goes in recordCountInUnitTime and the cycle length in repeatCount; only
   * the custom test passes an interval and a begin date.
   */
  private static TaskEntity habit(int repeatUnit, int target, Integer interval, String beginTime) {
    TaskEntity task = new TaskEntity();
    task.repeatUnit = repeatUnit;
    task.recordCountInUnitTime = target;
    task.repeatCount = interval;
    task.beginTime = beginTime;
    return task;
  }

  private static List<CheckInRecord> records(long... times) {
    List<CheckInRecord> list = new ArrayList<>();
    for (long time : times) {
      CheckInRecord record = new CheckInRecord();
      // Records keep their time as text, so only what dateTimePattern keeps of a timestamp reaches
      // the view model.
      record.recordTime = TimeUtils.format(time, TimeUtils.dateTimePattern());
      list.add(record);
    }
    return list;
  }

  @Test
  public void dailyCountsTodayAndPeriodsAtTheTarget() {
    TaskEntity task = habit(1, 2, null, null);
    // Yesterday at 01:00, today's midnight and now: today has 2 check-ins, so the current count is
    // 2 and today meets target 2. Yesterday's single check-in does not, so 1 period is complete.
    viewModel.updateHabitStats(records(today - TimeUtils.DAY + 3600000L, today, now), task);
    assertEquals(2, (int) task.getCurrentCount());
    assertEquals(1, (int) task.getCompletedCount());
  }

  @Test
  public void weeklyCountsTheCurrentWeekFromMonday() {
    Calendar monday = Calendar.getInstance();
    monday.setTimeInMillis(today);
    while (monday.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) monday.add(Calendar.DAY_OF_MONTH, -1);
    long weekStart = monday.getTimeInMillis();
    TaskEntity task = habit(2, 1, null, null);
    // One hour before Monday falls in last week; with target 1 both last week and this week
    // (Monday and now) reach it, so 2 periods complete and 2 check-ins are current.
    viewModel.updateHabitStats(records(weekStart - 3600000L, weekStart, now), task);
    assertEquals(2, (int) task.getCurrentCount());
    assertEquals(2, (int) task.getCompletedCount());
  }

  @Test
  public void customCountsTheCurrentCycleOfNDaysFromTheBeginDate() {
    String begin = TimeUtils.format(today - 5 * TimeUtils.DAY, TimeUtils.datePattern());
    TaskEntity task = habit(3, 2, 3, begin);
    // With 3-day cycles from 5 days ago, days -5..-3 form one cycle and -2..0 the next. Day -4
    // leaves the first cycle at 1 of 2; day -2 and now bring the current cycle to 2, which is the
    // only cycle complete.
    viewModel.updateHabitStats(records(today - 4 * TimeUtils.DAY, today - 2 * TimeUtils.DAY, now), task);
    assertEquals(2, (int) task.getCurrentCount());
    assertEquals(1, (int) task.getCompletedCount());
  }
}
