/*
 * Holds the shared state of the habit screens. Two template sources from TemplateRepository,
 * built-in and custom, are observed forever. Each emission copies the habit ids and hands the list
 * to a background task. For the built-in list, LoadHabitsTask reads the check-ins, groups them
 * with groupByHabitId, and fills each habit's counters through updateHabitStats before posting to
 * doneHabits. reload re-attaches both observers so the current lists are processed again. Three
 * ObservableFields carry UI flags for data binding, two of them backed by "status" preferences.
 */
package app.habits.list;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.coins.AsyncTasks;
import app.coins.CommonUtils;
import app.coins.TimeUtils;
import app.data.model.CheckInRecord;
import app.data.model.TaskEntity;
import app.sync.TemplateRepository;

import com.peldelin.todolist.task.application.HabitsApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class HabitsViewModel extends ViewModel {

    /**
     * Holds built-in templates with their counters filled in, posted from a background thread by
     * LoadHabitsTask.
     */
    public MutableLiveData<List<TaskEntity>> doneHabits = new MutableLiveData<>();
    /**
     * Observed by HabitListFragment, which hands each list to its adapter.
     */
    public MutableLiveData<List<TaskEntity>> allHabits = new MutableLiveData<>();
    /**
     * Set true by requestRefresh; HabitPagerFragment opens the add screen when it sees true.
     */
    public MutableLiveData<Boolean> refreshFlag = new MutableLiveData<>();
    public LiveData<List<TaskEntity>> validHabitsSource;
    public LiveData<List<TaskEntity>> habitsSource;
    public Observer<List<TaskEntity>> validHabitsObserver;
    public Observer<List<TaskEntity>> habitsObserver;
    /**
     * dailyFilter starts true. addClicked has no value until a fragment restores it. customClicked
     * is restored below from the "hadClickCustomHabit" preference.
     */
    public final ObservableField<Boolean> dailyFilter = new ObservableField<>();
    public final ObservableField<Boolean> addClicked = new ObservableField<>();
    public final ObservableField<Boolean> customClicked = new ObservableField<>();

    public HabitsViewModel() {
        this.dailyFilter.set(true);

        final Context context = HabitsApplication.appContext;
        boolean customClicked = CommonUtils.getBooleanPref(context, "status",
                "hadClickCustomHabit", false);
        this.customClicked.set(customClicked);

        // onChanged runs on the main thread and only copies ids there. The list itself goes to the
        // background task, so the stats work happens off the main thread.
        validHabitsSource = TemplateRepository.instance.getBuiltInTemplates();
        validHabitsObserver = new Observer<List<TaskEntity>>() {

            @Override
            public void onChanged(List<TaskEntity> list) {
                Log.i("habits_debug", "getAllValidHabitsLiveData onChanged");
                // An empty list yields an empty id array, and the task still runs.
                long[] loadedHabitIds = new long[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    loadedHabitIds[i] = list.get(i).id;
                }
                AsyncTasks.execute(new LoadHabitsTask(HabitsViewModel.this,
                        loadedHabitIds, list));
            }
        };

        // Custom templates follow the same pattern but are handed to HabitsLoadTask.
        habitsSource = TemplateRepository.instance.getCustomTemplates();
        habitsObserver = new Observer<List<TaskEntity>>() {

            @Override
            public void onChanged(List<TaskEntity> list) {
                Log.i("habits_debug", "getAllValidHabitsLiveData onChanged");
                long[] loadedHabitIds = new long[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    loadedHabitIds[i] = list.get(i).id;
                }
                AsyncTasks.execute(new HabitsLoadTask(HabitsViewModel.this,
                        loadedHabitIds, list));
            }
        };

        // Attaching in the constructor processes both sources as soon as the view model is
        // created, if they already hold values.
        observeSafely(habitsSource, habitsObserver);
        observeSafely(validHabitsSource, validHabitsObserver);
    }

    /**
     * Removing first keeps one registration per observer. A freshly added observer is also sent
     * the source's current value, which lets reload recompute the lists without a new emission.
     * observeForever must be called on the main thread.
     */
    public void observeSafely(LiveData<List<TaskEntity>> source,
                              Observer<List<TaskEntity>> observer) {
        if (source != null && observer != null) {
            source.removeObserver(observer);
        }
        source.observeForever(observer);
    }

    /**
     * Called after a day change so that counts based on today are recomputed for the lists already
     * loaded.
     */
    public void reload() {
        observeSafely(habitsSource, habitsObserver);
        observeSafely(validHabitsSource, validHabitsObserver);
    }

    public MutableLiveData<List<TaskEntity>> getAllHabits() {
        return allHabits;
    }

    public MutableLiveData<Boolean> getRefreshFlag() {
        return refreshFlag;
    }

    public MutableLiveData<List<TaskEntity>> getDoneHabits() {
        return doneHabits;
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void requestRefresh() {
        refreshFlag.setValue(true);
    }

    /**
     * Buckets check-ins by habitsId and keeps their input order inside each bucket; an empty input
     * gives an empty map. For example, records for habits 3, 5, 3 give {3: [first, third], 5:
     * [second]}.
     */
    public final HashMap<Long, List<CheckInRecord>> groupByHabitId(final List<CheckInRecord> checkInRecords) {
        final HashMap<Long, List<CheckInRecord>> result = new HashMap<>();
        for (int i = 0; i < checkInRecords.size(); i++) {
            CheckInRecord checkInRecord = checkInRecords.get(i);
            if (result.get(checkInRecord.habitsId) == null) {
                // create a new list
                List<CheckInRecord> checkList = new ArrayList<>();
                checkList.add(checkInRecord);
                result.put(checkInRecord.habitsId, checkList);
            } else {
                result.get(checkInRecord.habitsId).add(checkInRecord);
            }
        }

        return result;
    }

    /**
     * Sets recordTimeInDay, currentCount and completedCount on templateItem in place. A null or
     * empty list returns early and leaves them unchanged. Runs group only adjacent records, so the
     * list order decides the runs.
     */
    public void updateHabitStats(List<CheckInRecord> checkInList, TaskEntity templateItem) {
        if (checkInList == null || checkInList.size() == 0) {
            return;
        }

        final long timeMillis = System.currentTimeMillis();
        // Midnight of today anchors the day and week comparisons in cases 1 and 2.
        final Date todayDate = new Date(TimeUtils.startOfDay(timeMillis));
        // Each entry is the length of one run of adjacent records that share a day, a week or an
        // interval.
        LinkedList<Integer> seriesStreaks = new LinkedList<>();
        int todayCount = 0;
        // Tracks the largest value TimeUtils.timeOfDay returns over all records; it is stored as a
        // string.
        long longest = 0;

        // A repeatUnit outside 1 to 3 leaves currentCount, recordTimeInDay and completedCount at 0.
        switch (templateItem.repeatUnit) {
            // every day
            case 1: {
                Date lastDate = null;
                for (int i = 0; i < checkInList.size(); i++) {

                    CheckInRecord checkIn = checkInList.get(i);
                    Date iterDate = TimeUtils.toDate(checkIn.recordTime);
                    // Counts only records dated today.
                    if (TimeUtils.isSameDay(todayDate, iterDate)) {
                        todayCount++;
                    }

                    // count continuous
                    if (lastDate == null) {
                        // The first record opens a run. After that, a record on the same day as
                        // the previous one lengthens the last run; otherwise a new run starts.
                        // Records on today, today, yesterday in that order give runs [2, 1].
                        seriesStreaks.addLast(1);
                    } else if (TimeUtils.isSameDay(lastDate, iterDate)) {
                        int top = seriesStreaks.removeLast();
                        seriesStreaks.addLast(top + 1);
                    } else {
                        seriesStreaks.addLast(1);
                    }
                    long time = TimeUtils.timeOfDay(checkIn.recordTime);
                    if (time > longest) longest = time;
                    lastDate = iterDate;
                }
            }
            break;
            // every week
            case 2: {
                Date lastDate = null;
                for (int i = 0; i < checkInList.size(); i++) {

                    CheckInRecord checkIn = checkInList.get(i);
                    Date iterDate = TimeUtils.toDate(checkIn.recordTime);
                    // Counts records in the current week. Below, adjacent records in the same week
                    // join one run, as the day case does for days.
                    if (TimeUtils.isSameWeek(todayDate, iterDate)) {
                        todayCount++;
                    }

                    // count continuous
                    if (lastDate == null) {
                        seriesStreaks.addLast(1);
                    } else if (TimeUtils.isSameWeek(lastDate, iterDate)) {
                        int top = seriesStreaks.removeLast();
                        seriesStreaks.addLast(top + 1);
                    } else {
                        seriesStreaks.addLast(1);
                    }
                    long time = TimeUtils.timeOfDay(checkIn.recordTime);
                    if (time > longest) longest = time;
                    lastDate = iterDate;
                }
            }
            break;
            // day interval
            case 3: {
                Date lastDate = null;
                for (int i = 0; i < checkInList.size(); i++) {
                    // The value depends only on beginTime and the current time, so it is the same
                    // for every record.
                    long cycleStart = TimeUtils.cycleStart(templateItem.beginTime, TimeUtils.now());
                    CheckInRecord checkIn = checkInList.get(i);
                    Date iterDate = TimeUtils.toDate(checkIn.recordTime);
                    // The current-period test here is TimeUtils.isWithinInterval with the cycle
                    // start, now and the template's repeat count, not a calendar day or week.
                    if (TimeUtils.isWithinInterval(cycleStart, timeMillis, iterDate.getTime(), templateItem.getRepeatCount())) {
                        todayCount++;
                    }
                    // count continuous
                    if (lastDate == null) {
                        // A record joins the last run when isWithinInterval accepts the previous
                        // record's time against this one, with the same cycle start and repeat
                        // count.
                        seriesStreaks.addLast(1);
                    } else if (TimeUtils.isWithinInterval(cycleStart, lastDate.getTime(), iterDate.getTime(), templateItem.getRepeatCount())) {
                        int top = seriesStreaks.removeLast();
                        seriesStreaks.addLast(top + 1);
                    } else {
                        seriesStreaks.addLast(1);
                    }
                    long time = TimeUtils.timeOfDay(checkIn.recordTime);
                    if (time > longest) longest = time;
                    lastDate = iterDate;
                }
            }
            break;
        }
        // currentCount is the number of check-ins in the current day, week or cycle.
        templateItem.recordTimeInDay = String.valueOf(longest);
        templateItem.currentCount = todayCount;

        // Counts runs whose length reaches recordCountInUnitTime, not the length of a run. For
        // example, runs [2, 1, 3] with recordCountInUnitTime 2 give 2.
        int finalStreakCount = 0;
        for (int j = 0; j < seriesStreaks.size(); j++) {
            if (seriesStreaks.get(j) >= templateItem.recordCountInUnitTime) {
                finalStreakCount++;
            }
        }

        templateItem.completedCount = finalStreakCount;
    }
}
