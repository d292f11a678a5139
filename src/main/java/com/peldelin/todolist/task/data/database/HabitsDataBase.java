/*
 * Provides the Room database behind habits, missions and their records, with one DAO accessor per
 * table group. getInstance builds the database lazily with double-checked locking on the volatile
 * instance. It compares the stored context to HabitsApplication.appContext, so a changed
 * application context gets a fresh database. create() attaches the Seeds callback, whose onCreate
 * fills the Mission and Habits tables only when the tables are first created.
 */
package com.peldelin.todolist.task.data.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.coins.CommonUtils;
import app.coins.TimeUtils;
import app.dao.FirstDateDao;
import app.dao.HabitDao;
import app.dao.HabitDisplayDao;
import app.dao.HabitRecordDao;
import app.dao.MissionDao;
import app.dao.MissionRecordDao;
import app.dao.UserIdDao;
import app.dao.MissionItemDao;

import com.peldelin.todolist.task.R;
import com.peldelin.todolist.task.application.HabitsApplication;

import common.util.AppUtils;

import java.util.Collections;

/**
 * The app's one database (file habits.db), built on first use from the application context (and
 * again for a new application context). A new file is seeded with the missions 1-19 and the
 * built-in habits.
 */
public abstract class HabitsDataBase extends RoomDatabase {
  public static final String NAME = "habits.db";

  /**
   * Volatile so that a thread passing the unlocked first check sees a fully built instance.
   */
  private static volatile HabitsDataBase instance;

  /**
   * Holds the context this instance was built with; getInstance compares it by identity with the
   * current application context.
   */
  private Context context;

  public static HabitsDataBase getInstance() {
    if (instance == null || instance.context != HabitsApplication.appContext) {
      synchronized (HabitsDataBase.class) {
        // Checked again inside the lock so that two threads racing past the first check build only
        // one database.
        if (instance == null || instance.context != HabitsApplication.appContext) {
          instance = create(HabitsApplication.appContext, NAME);
        }
      }
    }
    return instance;
  }

  static HabitsDataBase create(Context context, String name) {
    HabitsDataBase db = new HabitsDataBase_Impl();
    // The context is stored on the instance for getInstance's identity check.
    db.context = context;
    // Seeds is the only callback registered, so all seeding happens in its onCreate.
    db.init(new DatabaseConfiguration(context, name, SupportSQLiteOpenHelper::new, Collections.singletonList(new Seeds())));
    return db;
  }

  public abstract HabitDao habitDao();

  public abstract HabitDisplayDao habitDisplayDao();

  public abstract HabitRecordDao habitRecordDao();

  public abstract MissionDao missionDao();

  public abstract MissionRecordDao missionRecordDao();

  public abstract MissionItemDao missionItemDao();

  public abstract FirstDateDao firstDateDao();

  public abstract UserIdDao userIdDao();

  /** Rows the coins screens and the daily habits read; written once, when the tables are created. */
  static class Seeds extends RoomDatabase.Callback {
    // mission id -> name, card type (1 = listed as a task card), daily max count, interval minutes
    private static final Object[][] MISSIONS = {
        {1, "Check in", 0, 1, 0},
        {2, "Watch a video", 1, 10, 5},
        {3, "Get up early", 1, 1, 0},
        {4, "Go to bed early", 1, 1, 0},
        {5, "Drink water 3 times", 1, 1, 0},
        {6, "Drink water 8 times", 1, 1, 0},
        {7, "No fast food 2 times", 1, 1, 0},
        {8, "Smile 3 times", 1, 1, 0},
        {9, "Smile 5 times", 1, 1, 0},
        {10, "Reading", 1, 1, 0},
        {11, "Exercise", 1, 1, 0},
        {12, "Contact family or friends", 1, 1, 0},
        {13, "Meditation", 1, 1, 0},
        {14, "Gift box", 0, 10, 60},
        {15, "Random coins", 0, 10, 30},
        {16, "Random coins", 0, 10, 30},
        {17, "Random coins", 0, 10, 30},
        {18, "Random coins", 0, 10, 30},
        {19, "New user", 0, 1, 0},
    };

    // built-in habit -> name, check-ins per day
    private static final Object[][] HABITS = {
        {CommonUtils.MissionType.GET_UP_EARLY, "Get up early", 1},
        {CommonUtils.MissionType.GO_TO_BED_EARLY, "Go to bed early", 1},
        {CommonUtils.MissionType.DRINK_WATER, "Drink water", 8},
        {CommonUtils.MissionType.NO_FAST_FOOD, "No fast food", 2},
        {CommonUtils.MissionType.SMILE, "Smile", 5},
        {CommonUtils.MissionType.READING, "Reading", 1},
        {CommonUtils.MissionType.EXERCISE, "Exercise", 1},
        {CommonUtils.MissionType.CONTACT_PARENTS, "Contact family or friends", 1},
        {CommonUtils.MissionType.MEDITATION, "Meditation", 1},
    };

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
      // Columns are taken out of row order: mission[2] goes to type and mission[1] to
      // mission_name. For the row {2, "Watch a video", 1, 10, 5}, the result is id 2, type 1,
      // daily_max_count 10 and interval_time 5. The intervals of missions 15 to 18 are later
      // overwritten by HabitsApplication.updateGiftFloatGold.
      for (Object[] mission : MISSIONS) {
        // The icon path and gold count are stored as strings: the drawable's resource id and
        // AppUtils.missionCoins(id).
        db.execSQL("INSERT INTO Mission (mission_id, type, mission_name, icon_path, gold_count, daily_max_count, interval_time) VALUES (?,?,?,?,?,?,?)",
            new Object[]{mission[0], mission[2], mission[1], String.valueOf(R.drawable.ic_mission), String.valueOf(AppUtils.missionCoins((Integer) mission[0])), mission[3], mission[4]});
      }
      // Today's formatted date becomes the begin_time of every built-in habit.
      String today = TimeUtils.formatTime(System.currentTimeMillis(), TimeUtils.dateFormat());
      for (Object[] habit : HABITS) {
        // Each built-in habit repeats on all seven weekdays, with repeat and day units of 1.
        // record_count_in_unit_time is its per-day count, such as 8 for Drink water, and
        // pre_built_in_index is its MissionType value.
        db.execSQL("INSERT INTO Habits (content, begin_time, end_time, create_time, type, repeat_unit, customize_day_unit, record_count_in_unit_time, when_in_week, pre_built_in_index) VALUES (?,?,?,?,?,?,?,?,?,?)",
            new Object[]{habit[1], today, "-1", TimeUtils.currentTime(), "内置", 1, 1, habit[2], "1,2,3,4,5,6,7", ((CommonUtils.MissionType) habit[0]).value});
      }
    }
  }
}
