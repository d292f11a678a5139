/*
 * Checks the habits database under Robolectric. One test inserts a custom template, check-ins and
 * a coin log through the DAOs and the repository, then reads them back by several query paths,
 * including deleting the template. The other test builds a file whose Habits table lacks columns
 * and expects opening it to fail. setUp fills the static HabitsApplication context fields before
 * any database call. LiveData results are read through await, which keeps an observer attached and
 * pumps the main looper until a condition holds.
 */
package com.peldelin.todolist.task.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.dao.HabitDaoImpl;
import app.dao.HabitDisplayDaoImpl;
import app.dao.MissionDaoImpl;
import app.data.model.CheckInRecord;
import app.data.model.CoinInfo;
import app.data.model.CoinLog;
import app.data.model.MissionItem;
import app.data.model.TaskEntity;
import app.data.model2.GiftBoxItem;
import app.sync.TemplateRepository;

import com.peldelin.todolist.task.application.HabitsApplication;

import java.util.List;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HabitsDataBaseTest {
  private Context context;

  @Before
  public void setUp() {
    context = RuntimeEnvironment.getApplication();
    // Both static context fields get the same Robolectric application before any database or
    // repository call in the tests.
    HabitsApplication.appContext = HabitsApplication.context = context;
  }

  /**
   * Returns the first non-null value that passes done, failing the test once 10 000 ms of wall
   * clock have gone by. The no-op observer makes the LiveData active, which a lazily computed
   * LiveData needs before it produces any value at all.
   */
  private static <T> T await(LiveData<T> data, Predicate<T> done) throws InterruptedException {
    Observer<T> observer = value -> { };
    data.observeForever(observer);
    long end = System.currentTimeMillis() + 10000;
    try {
      while (data.getValue() == null || !done.test(data.getValue())) {
        if (System.currentTimeMillis() > end) fail("timed out, value " + data.getValue());
        // Draining the main looper runs posted setValue work, and the 1 ms sleep gives background
        // threads room to finish between checks.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1);
      }
      return data.getValue();
    } finally {
      // Detaching in finally means a second await on the same LiveData, as with giftBox below,
      // never stacks up old observers.
      data.removeObserver(observer);
    }
  }

  @Test
  public void habitsCheckInsAndCoinRecordsRoundTrip() throws Exception {
    HabitsDataBase db = HabitsDataBase.getInstance();
    // A fresh database is expected to hold 19 seeded missions and 9 built-in templates, and
    // pre-built index 3 is expected to be the built-in "Drink water" habit.
    assertEquals(19, ((MissionDaoImpl) db.missionDao()).getAllMissions().size());
    assertEquals(9, await(TemplateRepository.instance.getBuiltInTemplates(), l -> true).size());
    assertEquals("Drink water", ((HabitDaoImpl) db.habitDao()).getHabitByPreBuiltIndex(3).content);

    TaskEntity task = new TaskEntity();
    task.content = "Walk";
    task.aphorism = "Step by step";
    task.beginTime = "2026-12-01";
    task.endTime = "-1";
    task.createTime = "2026-12-01 08:00:00";
    task.type = "自定义";
    task.skipCount = 1;
    task.repeatUnit = 3;
    task.repeatCount = 2;
    task.recordCountInUnitTime = 4;
    task.whenInWeek = "1,3";
    task.isShowReport = 1;
    task.noticeTimes = "5:1000";
    task.currentCount = 6;
    task.recordTimeInDay = "08:00";
    task.preBuiltInIndex = 42;
    TemplateRepository.instance.insert(task);

    // The insert's timing is not assumed; the custom list is awaited until it holds exactly one
    // entry.
    List<TaskEntity> custom = await(TemplateRepository.instance.getCustomTemplates(), l -> l.size() == 1);
    TaskEntity saved = custom.get(0);
    assertTrue(saved.id > 0);
    // Joining every field with "|" lets one assertion cover each column, for example repeatUnit 3,
    // repeatCount 2 and recordCountInUnitTime 4 appear in order as "|3|2|4|".
    assertEquals("Walk|Step by step|2026-12-01|-1|2026-12-01 08:00:00|自定义|1|3|2|4|1,3|1|5:1000|6|08:00|42",
        saved.content + "|" + saved.aphorism + "|" + saved.beginTime + "|" + saved.endTime + "|" + saved.createTime
            + "|" + saved.type + "|" + saved.skipCount + "|" + saved.repeatUnit + "|" + saved.getRepeatCount()
            + "|" + saved.recordCountInUnitTime + "|" + saved.whenInWeek + "|" + saved.isShowReport + "|"
            + saved.noticeTimes + "|" + saved.getCurrentCount() + "|" + saved.recordTimeInDay + "|" + saved.preBuiltInIndex);

    CheckInRecord record = new CheckInRecord();
    record.habitsId = saved.id;
    record.recordTime = "2026-12-02 09:00:00";
    db.habitRecordDao().insert(record);
    // getByIds is expected to return exactly the one check-in stored for the new habit's id.
    List<CheckInRecord> records = TemplateRepository.instance.getByIds(new long[]{saved.id});
    assertEquals(1, records.size());
    assertEquals("2026-12-02 09:00:00", records.get(0).recordTime);

    // a check-in of the built-in "Drink water" (habit 3) as the reminders and the unlocks read it
    CheckInRecord water = new CheckInRecord();
    water.habitsId = 3;
    water.recordTime = "2026-12-02 10:00:00";
    db.habitRecordDao().insert(water);
    // Exactly one row is expected, the Drink water check-in, even though the custom Walk habit
    // also has a check-in that day.
    List<CoinInfo> since = ((HabitDisplayDaoImpl) db.habitDisplayDao()).getRecordsSince("2026-12-02");
    assertEquals(1, since.size());
    CoinInfo info = since.get(0);
    assertTrue(info.recordId > 0);
    assertEquals("3|Drink water|2026-12-02 10:00:00|3|8", info.habitsId + "|" + info.content + "|" + info.recordTime
        + "|" + info.preBuiltInIndex + "|" + info.recordCountInUnitTime);
    // The observed habit list must contain habit 3 with its single check-in attached.
    assertTrue(await(db.habitDisplayDao().observeHabits(), l -> true).stream()
        .anyMatch(h -> h.habitsId == 3 && "Drink water".equals(h.content) && h.records.size() == 1));

    // The same giftBox LiveData is awaited twice: first empty, then until the inserted coin log
    // shows up in it.
    LiveData<GiftBoxItem> giftBox = db.missionItemDao().observeGiftBox();
    assertEquals(0, await(giftBox, m -> true).records.size());
    CoinLog log = new CoinLog();
    log.missionId = 14;
    // recordTime here is an epoch-millisecond string, so the bound passed to getTotalGoldSince
    // below uses the same form.
    log.recordTime = "1765000000000";
    log.goldCount = 100;
    db.missionRecordDao().insert(log);
    GiftBoxItem withRecord = await(giftBox, m -> m.records.size() == 1);
    assertEquals(Integer.valueOf(100), withRecord.records.get(0).goldCount);
    assertEquals("1765000000000", withRecord.records.get(0).recordTime);
    // The bound is one millisecond before the log's time, so the 100 coins are counted.
    assertEquals(Integer.valueOf(100), await(db.missionRecordDao().getTotalGoldSince("1764999999999"), v -> true));
    // Mission 1 is expected to be the check-in mission, and it has no records because the coin log
    // went to mission 14.
    MissionItem checkIn = db.missionItemDao().getCheckInMission();
    assertEquals(Integer.valueOf(1), checkIn.mission.missionId);
    assertEquals(0, checkIn.records.size());

    // Deleting the template is expected to remove its check-ins and its habit row too, so neither
    // id nor pre-built index 42 finds anything afterwards.
    TemplateRepository.instance.deleteById(saved.id);
    await(TemplateRepository.instance.getCustomTemplates(), List::isEmpty);
    assertEquals(0, TemplateRepository.instance.getByIds(new long[]{saved.id}).size());
    assertNull(((HabitDaoImpl) db.habitDao()).getHabitByPreBuiltIndex(42));
  }

  @Test
  public void fileWithTableOfWrongShapeFailsTheCheck() {
    // In a fresh Robolectric environment the databases directory may not exist yet, so it is
    // created before the file is opened.
    context.getDatabasePath("old.db").getParentFile().mkdirs();
    SQLiteDatabase file = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("old.db"), null);
    file.execSQL("CREATE TABLE Habits (habits_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, content TEXT)");
    // Setting user_version to 2 makes the file report an existing schema version rather than 0,
    // the value SQLite gives a new file.
    file.setVersion(2);
    file.close();
    try {
      ((HabitDaoImpl) HabitsDataBase.create(context, "old.db").habitDao()).getHabitByPreBuiltIndex(1);
      fail("opened a database whose Habits table lacks columns");
    } catch (IllegalStateException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("Habits"));
    }
  }
}
