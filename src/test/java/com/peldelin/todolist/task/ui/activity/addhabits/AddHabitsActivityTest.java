/*
 * Drives the add-habit screen under Robolectric, with a calendar content provider registered in
 * setUp, and checks what a save writes and what it refuses. The helpers act like a user. tap
 * spaces out and settles each click, addReminder fills in and confirms the time dialog, and save
 * answers a showing alert after the save tap. Each test reads the calendar rows back through
 * events() and the saved habit through the custom-templates LiveData of TemplateRepository. The
 * first test also opens the screen from the habit pager's add button and hands the result back to
 * that host, so the new habit must reach the list fragment.
 */
package com.peldelin.todolist.task.ui.activity.addhabits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TimePicker;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import app.coins.CommonUtils;
import app.data.model.TaskEntity;
import app.habits.list.HabitListFragment;
import app.habits.list.HabitPagerFragment;
import app.sync.TemplateRepository;
import app.ui.binding.ContentBinding;

import com.peldelin.todolist.task.R;
import com.peldelin.todolist.task.application.HabitsApplication;

import device.calendar.CalendarProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import static com.peldelin.todolist.task.Await.await;

/** The add-habit screen as a new user meets it: fill the form, allow the calendar, save. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddHabitsActivityTest {
  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    // Both static context fields point at the test application, so code that reads either one gets
    // a context.
    HabitsApplication.appContext = HabitsApplication.context = app;
    // Calendar access is granted before each test, so the screen's calendar reads and writes pass
    // the permission check without a system prompt.
    shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    // Registers CalendarProvider under the calendar authority, so the screen's inserts and the
    // events() query reach the same provider.
    Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
  }

  // The screen's buttons drop a second click within 500 ms, as a user's taps are slower.
  private static void tap(View view) throws InterruptedException {
    Thread.sleep(510);
    view.performClick();
    // Idling the main looper runs whatever the click posted, such as showing a dialog, before the
    // caller inspects the screen.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Walks depth-first with each parent before its children, so matches come in layout order:
   * get(0) is the first match and the final element is the last one.
   */
  private static <T extends View> List<T> find(View root, Class<T> type, List<T> found) {
    if (type.isInstance(root)) found.add(type.cast(root));
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) find(((ViewGroup) root).getChildAt(i), type, found);
    }
    return found;
  }

  private static void addReminder(ContentBinding binding, int hour, int minute) throws InterruptedException {
    tap(binding.firstIcon);
    // The dialog opened by the tap is the latest one, and its decor view is searched for the
    // picker and the buttons.
    View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    TimePicker time = find(picker, TimePicker.class, new ArrayList<>()).get(0);
    time.setHour(hour);
    time.setMinute(minute);
    List<Button> buttons = find(picker, Button.class, new ArrayList<>());
    // The last Button in layout order is pressed to confirm the time, and the first test checks
    // the effect by counting two reminder rows.
    buttons.get(buttons.size() - 1).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  // Save, then "continue" on the calendar explanation the first time.
  private static void save(ContentBinding binding) throws InterruptedException {
    tap(binding.firstLabel);
    Dialog latest = ShadowDialog.getLatestDialog();
    // The latest dialog can be one that is already closed, such as a reminder's time dialog, so
    // the positive button is pressed only on an AlertDialog that is still showing.
    if (latest instanceof AlertDialog && latest.isShowing()) {
      ((AlertDialog) latest).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  private List<String[]> events() {
    List<String[]> rows = new ArrayList<>();
    try (Cursor cursor = app.getContentResolver().query(Events.CONTENT_URI,
        new String[] {Events._ID, Events.TITLE, Events.RRULE, Events.DTSTART}, null, null, Events._ID)) {
      while (cursor.moveToNext()) {
        // Every column is read as a string, and DTSTART is parsed back to epoch milliseconds where
        // a test needs it.
        rows.add(new String[] {cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)});
      }
    }
    return rows;
  }

  @Test
  public void weeklyHabitWithTwoRemindersIsSavedWithItsCalendarEvents() throws Exception {
    // A bare FragmentActivity hosts the pager, so the test can follow the add button's launch
    // intent and the result that comes back.
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    FrameLayout root = new FrameLayout(host);
    host.setContentView(root);
    HabitPagerFragment pager = new HabitPagerFragment();
    host.getSupportFragmentManager().add(pager, root, "habits");
    host.getSupportFragmentManager().executePendingTransactions();
    tap(pager.binding.addButton);
    Intent open = shadowOf(host).getNextStartedActivityForResult().intent;

    AddHabitsActivity activity = Robolectric.buildActivity(AddHabitsActivity.class, open).setup().get();
    ContentBinding binding = activity.binding;
    binding.firstInput.setText("Read");
    tap(binding.subtitleView);
    // Children run from Monday at 0 to Sunday at 6. The two kept days, children 0 and 2, are
    // stored below as "1,3" (one more than each index) and sent to the calendar as BYDAY=MO,WE.
    for (int day : new int[] {1, 3, 4, 5, 6}) binding.firstList.getChildAt(day).performClick(); // keep Mon, Wed
    binding.secondInput.setText("2");
    addReminder(binding, 8, 30);
    addReminder(binding, 21, 0);
    // Each reminder row becomes a calendar event of its own, which is why two events are expected
    // after the save.
    assertEquals(2, binding.secondList.getChildCount());
    assertEquals(View.VISIBLE, binding.firstPanel.getVisibility());

    save(binding);
    await("the screen to close", activity::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertTrue(CommonUtils.getBooleanPref(app, "status", "hadShowCalendarPermission", false));

    List<String[]> events = events();
    assertEquals(2, events.size());
    for (String[] event : events) {
      assertEquals("Read", event[1]);
      assertEquals("FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=MO,WE", event[2]);
    }
    LiveData<List<TaskEntity>> custom = TemplateRepository.instance.getCustomTemplates();
    // The empty observer makes the LiveData active, which sources such as Room's need before they
    // load a value for await to poll.
    custom.observeForever(value -> { });
    await("the habit row", () -> custom.getValue() != null && custom.getValue().size() == 1);
    TaskEntity habit = custom.getValue().get(0);
    assertEquals("Read", habit.content);
    assertEquals("1,3", habit.whenInWeek);
    assertEquals(2, (int) habit.recordCountInUnitTime);
    assertEquals("-1", habit.endTime);
    // noticeTimes pairs each event's id with its start millis as "id:start", joined by commas in
    // event order. For example, ids 1 and 2 with starts s1 and s2 give "1:s1,2:s2".
    assertEquals(events.get(0)[0] + ":" + events.get(0)[3] + "," + events.get(1)[0] + ":" + events.get(1)[3],
        habit.noticeTimes);

    // Robolectric does not hand the result to the host by itself, so this delivers the closed
    // screen's result intent under the original launch intent.
    shadowOf(host).receiveResult(open, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
    // Page 1 of the pager holds the habit list, which must pick up the new habit.
    HabitListFragment mine = (HabitListFragment) pager.fragments.get(1);
    await("the habit in My habits", () -> mine.adapter.getItemCount() == 1);
    assertEquals("Read", mine.adapter.getItem(0).content);
  }

  @Test
  public void emptyTitleZeroCountAndTooLongCountAreRefused() throws Exception {
    AddHabitsActivity activity = Robolectric.buildActivity(AddHabitsActivity.class).setup().get();
    ContentBinding binding = activity.binding;
    addReminder(binding, 9, 0);

    save(binding);
    assertEquals(app.getString(R.string.error_empty_name), ShadowToast.getTextOfLatestToast());

    binding.firstInput.setText("Run");
    binding.secondInput.setText("0");
    save(binding);
    assertEquals(app.getString(R.string.error_count_zero), ShadowToast.getTextOfLatestToast());

    // Six digits are refused as too large. Each save goes through the 510 ms pause in tap, so
    // repeated saves are never dropped as double clicks.
    binding.secondInput.setText("123456");
    save(binding);
    assertEquals(app.getString(R.string.error_count_too_large), ShadowToast.getTextOfLatestToast());

    // A short wait and an idle let any late work run, so the screen staying open and the empty
    // event table show that nothing was saved.
    Thread.sleep(100);
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(activity.isFinishing());
    assertEquals(0, events().size());

    activity.onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
  }

  @Test
  public void customRepeatWithItsIntervalClearedRepeatsEveryDay() throws Exception {
    AddHabitsActivity activity = Robolectric.buildActivity(AddHabitsActivity.class).setup().get();
    ContentBinding binding = activity.binding;
    binding.firstInput.setText("Stretch");
    tap(binding.valueView);   // custom
    // The interval field is left empty, yet the save below still succeeds.
    binding.thirdInput.setText("");
    save(binding);
    await("the screen to close", activity::isFinishing);

    LiveData<List<TaskEntity>> custom = TemplateRepository.instance.getCustomTemplates();
    custom.observeForever(value -> { });
    await("the habit row", () -> custom.getValue() != null && custom.getValue().size() == 1);
    // The stored count is 1 although the interval field was empty, so an empty interval is taken
    // as one.
    assertEquals(3, (int) custom.getValue().get(0).repeatUnit);
    assertEquals(1, (int) custom.getValue().get(0).getRepeatCount());
  }

  @Test
  public void eventRepeatsOnTheChosenWeekdayFromTheFirstSuchDay() throws Exception {
    AddHabitsActivity activity = Robolectric.buildActivity(AddHabitsActivity.class).setup().get();
    ContentBinding binding = activity.binding;
    binding.firstInput.setText("Call home");
    tap(binding.subtitleView);
    // Clicks children 0 through 5 (Monday to Saturday), leaving child 6, Sunday, as the only day.
    for (int day = 0; day < 6; day++) binding.firstList.getChildAt(day).performClick(); // Sunday only
    addReminder(binding, 19, 0);

    save(binding);
    await("the screen to close", activity::isFinishing);

    String[] event = events().get(0);
    assertEquals("FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=SU", event[2]);
    Calendar first = Calendar.getInstance();
    // DTSTART holds epoch milliseconds, which the Calendar reads in the default time zone.
    first.setTimeInMillis(Long.parseLong(event[3]));
    assertEquals(Calendar.SUNDAY, first.get(Calendar.DAY_OF_WEEK));
    assertEquals(19, first.get(Calendar.HOUR_OF_DAY));
    // 7 * 86400000 ms is 604,800,000 ms, one week, so the first Sunday 19:00 start must lie less
    // than a week after now.
    assertTrue(Long.parseLong(event[3]) - System.currentTimeMillis() < 7 * 86400000L);
  }
}
