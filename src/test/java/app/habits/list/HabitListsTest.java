/*
 * Runs the habits pager as a user would, in a host activity with calendar permissions and a test
 * calendar provider. It checks the two tab titles, the nine built-in daily habits and the empty
 * custom list, and that the add button opens the add screen and a successful result moves to the
 * second tab. Tapping a built-in habit checks it in, and the count survives opening a fresh pager.
 * Long-pressing a custom habit and confirming removes the habit, its check-ins and its calendar
 * event.
 */
package app.habits.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.provider.CalendarContract;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.calendar.CalendarEvent;
import app.calendar.CalendarHelper;
import app.coins.TimeUtils;
import app.data.model.CheckInRecord;
import app.data.model.TaskEntity;
import app.sync.TemplateRepository;
import app.ui.adapter.RecordListAdapter;

import com.peldelin.todolist.task.application.HabitsApplication;
import com.peldelin.todolist.task.data.database.HabitsDataBase;
import com.peldelin.todolist.task.ui.activity.addhabits.AddHabitsActivity;

import device.calendar.CalendarProvider;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import static com.peldelin.todolist.task.Await.await;

/** The habits page as a user meets it: browse both tabs, tap to check in, long-press to delete. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HabitListsTest {
  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    HabitsApplication.appContext = HabitsApplication.context = app;
    shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    // The custom-habit test creates a calendar event, so the provider must be registered first.
    Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
  }

  /**
   * Puts a new pager fragment into a plain root layout of a freshly set-up activity.
   */
  private HabitPagerFragment openPager(ActivityController<FragmentActivity> controller) {
    FragmentActivity activity = controller.setup().get();
    FrameLayout root = new FrameLayout(activity);
    activity.setContentView(root);
    HabitPagerFragment pager = new HabitPagerFragment();
    activity.getSupportFragmentManager().add(pager, root, "habits");
    activity.getSupportFragmentManager().executePendingTransactions();
    return pager;
  }

  /**
   * Returns the row whose content matches, or -1 when none does.
   */
  private static int rowOf(RecordListAdapter adapter, String content) {
    for (int i = 0; i < adapter.getItemCount(); i++) {
      if (content.equals(adapter.getItem(i).content)) return i;
    }
    return -1;
  }

  @Test
  public void browseShowsBothTabsAndTheBuiltInHabits() throws Exception {
    HabitPagerFragment pager = openPager(Robolectric.buildActivity(FragmentActivity.class));
    assertEquals("Daily habits", ((TextView) pager.binding.tabLayout.getChildAt(0)).getText().toString());
    assertEquals("My habits", ((TextView) pager.binding.tabLayout.getChildAt(1)).getText().toString());

    DailyHabitListFragment daily = (DailyHabitListFragment) pager.fragments.get(0);
    await("built-in habits", () -> daily.adapter.getItemCount() == 9);
    RecordListAdapter.RecordViewHolder row = daily.adapter.holders.get(rowOf(daily.adapter, "Drink water"));
    assertEquals("Drink water", row.binding.titleView.getText().toString());
    assertEquals("0", row.binding.detailView.getText().toString());
    // The drink-water row starts with count 0, streak text 8 and not completed.
    assertEquals("8", row.binding.streakView.getText().toString());
    assertFalse(row.binding.completed);
    assertEquals(0, ((HabitListFragment) pager.fragments.get(1)).adapter.getItemCount());

    pager.binding.addButton.performClick();
    Intent add = shadowOf(pager.getActivity()).getNextStartedActivity();
    assertEquals(AddHabitsActivity.class.getName(), add.getComponent().getClassName());
    // A RESULT_OK from the add screen switches the pager to the second tab, index 1.
    shadowOf(pager.getActivity()).receiveResult(add, Activity.RESULT_OK, new Intent());
    assertEquals(1, pager.binding.viewPager.getCurrentItem());
  }

  @Test
  public void tapChecksInAndTheCountSurvivesAReload() throws Exception {
    HabitPagerFragment pager = openPager(Robolectric.buildActivity(FragmentActivity.class));
    DailyHabitListFragment daily = (DailyHabitListFragment) pager.fragments.get(0);
    await("built-in habits", () -> daily.adapter.getItemCount() == 9);
    int pos = rowOf(daily.adapter, "Drink water");
    long id = daily.adapter.getItem(pos).id;
    RecordListAdapter.RecordViewHolder row = daily.adapter.holders.get(pos);

    row.binding.container.performClick();
    // The count rises to 1 on the row at once, before the database write is seen.
    assertEquals("1", row.binding.detailView.getText().toString());
    await("the check-in row", () -> TemplateRepository.instance.getByIds(new long[] {id}).size() == 1);

    // A second pager in a new activity has to load the count back from the database.
    HabitPagerFragment again = openPager(Robolectric.buildActivity(FragmentActivity.class));
    DailyHabitListFragment reloaded = (DailyHabitListFragment) again.fragments.get(0);
    await("reloaded list", () -> reloaded.adapter.getItemCount() == 9
        && reloaded.adapter.getItem(rowOf(reloaded.adapter, "Drink water")).getCurrentCount() == 1);
    assertEquals("1", reloaded.adapter.holders.get(rowOf(reloaded.adapter, "Drink water")).binding.detailView.getText().toString());
  }

  @Test
  public void longPressAndConfirmDeletesACustomHabitWithItsEventsAndCheckIns() throws Exception {
    long start = System.currentTimeMillis() + 3600000L;
    // An event on every weekday starting an hour from now.
    long eventId = CalendarHelper.addEvent(app, new CalendarEvent("Walk", null, null, start, start + 60000L, 0,
        "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=MO,TU,WE,TH,FR,SA,SU"));
    TaskEntity walk = new TaskEntity();
    walk.content = "Walk";
    walk.beginTime = TimeUtils.format(System.currentTimeMillis(), TimeUtils.datePattern());
    walk.endTime = "-1";
    walk.createTime = TimeUtils.currentTime();
    walk.type = "自定义";
    walk.repeatUnit = 1;
    walk.recordCountInUnitTime = 2;
    walk.whenInWeek = "1,2,3,4,5,6,7";
    // noticeTimes pairs the calendar event id with its start, which is how the habit is tied to
    // the event that deletion later removes.
    walk.noticeTimes = eventId + ":" + start;
    TemplateRepository.instance.insert(walk);

    HabitPagerFragment pager = openPager(Robolectric.buildActivity(FragmentActivity.class));
    HabitListFragment mine = (HabitListFragment) pager.fragments.get(1);
    await("the custom habit", () -> mine.adapter.getItemCount() == 1);
    long id = mine.adapter.getItem(0).id;
    // A check-in for today is added so the deletion also has check-ins to remove.
    CheckInRecord record = new CheckInRecord();
    record.habitsId = id;
    record.recordTime = TimeUtils.currentDate();
    HabitsDataBase.getInstance().habitRecordDao().insert(record);

    // The long press is expected to be handled and open the confirm dialog; OK confirms.
    assertTrue(mine.binding.recyclerView.getChildAt(0).performLongClick());
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    // the habit goes first, then its check-ins
    await("the list and the check-ins to empty", () -> mine.adapter.getItemCount() == 0
        && TemplateRepository.instance.getByIds(new long[] {id}).isEmpty());
    // The calendar event with the stored id must be gone as well.
    try (Cursor cursor = app.getContentResolver().query(CalendarContract.Events.CONTENT_URI, null,
        CalendarContract.Events._ID + " = ?", new String[] {String.valueOf(eventId)}, null)) {
      assertEquals(0, cursor.getCount());
    }
  }
}
