/*
 * Backs the add-habit form: observable fields hold the title, date range, repeat mode, counters
 * and reminder list, while MutableLiveData flags tell the view to open pickers, start saving,
 * close or finish. The constructor calls initDefaults, which sets today's dates, a count of 1, a
 * custom interval of 30, all seven weekday flags and an empty reminder list, then selects daily
 * mode. saveHabit checks the input and builds a TaskEntity, and buildReminders moves each reminder
 * onto the habit's start date and weekday rule. A background task then writes the calendar events
 * and stores the task, and savedState is set last. addTimeReminder and removeReminder edit the
 * shared reminders list in place and re-post it.
 */
package c.f.a.a.ui.addhabits;

import android.util.Log;
import android.view.View;

import app.calendar.CalendarEvent;
import app.calendar.CalendarHelper;
import app.data.model.TaskEntity;
import app.sync.TemplateRepository;
import app.coins.AsyncTasks;
import app.coins.CommonUtils;
import app.coins.TimeUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import common.util.AppUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.peldelin.todolist.task.R;
import com.peldelin.todolist.task.application.HabitsApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddHabitsViewModel extends ViewModel {

    /**
     * Habit name; saveHabit stops on null or empty text, and buildReminders copies it into every
     * event title.
     */
    public final ObservableField<String> title = new ObservableField<String>();
    /**
     * Start date as text in TimeUtils.dateFormat; saveHabit parses it for beginTime and
     * daysToStart.
     */
    public final ObservableField<String> startDate = new ObservableField<String>();
    /**
     * End date as text; read only while unlimited is false, both for the task endTime and for the
     * recurrence limit.
     */
    public final ObservableField<String> endDate = new ObservableField<String>();
    public final MutableLiveData<Calendar> endCalendar = new MutableLiveData<Calendar>();
    public final MutableLiveData<Calendar> startCalendar = new MutableLiveData<Calendar>();
    /**
     * When true, endTime is stored as "-1" and reminders recur with a -1 limit. It must hold a
     * value before saveHabit or buildReminders unbox it, which initDefaults ensures.
     */
    public final MutableLiveData<Boolean> unlimited = new MutableLiveData<Boolean>();

    /**
     * Receives a localized error message whenever saveHabit rejects the input and returns without
     * storing anything.
     */
    public final MutableLiveData<String> rule = new MutableLiveData<String>();
    /**
     * After selectRepeatMode(1, 2 or 3), exactly one of these three flags is true; saveHabit tests
     * them in daily, weekly, custom order.
     */
    public final ObservableField<Boolean> dailyChecked = new ObservableField<Boolean>();
    public final ObservableField<Boolean> weeklyChecked = new ObservableField<Boolean>();
    public final ObservableField<Boolean> customChecked = new ObservableField<Boolean>();
    public final ObservableField<Boolean> hasReminders = new ObservableField<Boolean>();

    /**
     * Set true by close for the view to observe.
     */
    public MutableLiveData<Boolean> closeState = new MutableLiveData<Boolean>();
    public final ObservableField<Boolean> visible = new ObservableField<Boolean>();
    /**
     * Completions per unit, as digit text, default "1"; adjustValue cases 0 and 1 step it and
     * saveHabit parses it into recordCountInUnitTime.
     */
    public final ObservableField<String> everyDay = new ObservableField<String>();
    /**
     * Unit label string: per-week for weekly mode and per-day for the daily and custom modes.
     */
    public final ObservableField<String> weekUnit = new ObservableField<String>();
    /**
     * Custom repeat interval as digit text, default "30"; adjustValue cases 2 and 3 step it and
     * saveHabit stores it as repeatCount.
     */
    public final ObservableField<String> everyCustom = new ObservableField<String>();
    /**
     * One flag per weekday, with index 0 for Monday; filled by initDefaults and replaced by
     * setRules.
     */
    public List<Boolean> rules = new ArrayList<Boolean>();

    // days between now and the start date of the last saved habit
    public int daysToStart = 0;

    public MutableLiveData<ArrayList<CalendarEvent>> getReminders() {
        return reminders;
    }

    /**
     * Reminder list shared by addTimeReminder, removeReminder and buildReminders; it is edited in
     * place and set again so observers are notified.
     */
    public MutableLiveData<ArrayList<CalendarEvent>> reminders = new MutableLiveData<ArrayList<CalendarEvent>>();

    public MutableLiveData<Boolean> getStartDateState() {
        return startDateState;
    }

    public MutableLiveData<Boolean> getEndDateState() {
        return endDateState;
    }

    public MutableLiveData<Boolean> getSaveState() {
        return saveState;
    }

    public MutableLiveData<Boolean> getAddReminderState() {
        return addReminderState;
    }

    /**
     * The click handlers set these flags to true once CommonUtils.allowClick accepts a click; the
     * view observes them to open the date pickers, the reminder picker or the save flow.
     */
    public MutableLiveData<Boolean> startDateState = new MutableLiveData<Boolean>();
    public MutableLiveData<Boolean> endDateState = new MutableLiveData<Boolean>();
    public MutableLiveData<Boolean> saveState = new MutableLiveData<Boolean>();
    public MutableLiveData<Boolean> addReminderState = new MutableLiveData<Boolean>();

    /**
     * Set true by notifySaved, only after the background insert has returned.
     */
    public MutableLiveData<Boolean> savedState = new MutableLiveData<Boolean>();

    public MutableLiveData<Boolean> getSavedState() {
        return savedState;
    }

    public String getEveryWeekRule() {
        // Monday (index 0) is written as 1, Sunday (index 6) as 7
        String rule = "";
        // Example: flags true at 0, 2 and 6 give "1,3,7". With no flag set, the result is empty.
        for (int i = 0; i < rules.size(); i++) {
            if (rules.get(i)) {
                rule += (i + 1) + ",";
            }
        }
        // Every selected day adds at least two characters, such as "1,", so any non-empty result
        // passes this test and loses only its trailing comma.
        if (rule.length() > 1) {
            rule = rule.substring(0, rule.length() - 1);
        }

        return rule;
    }

    /**
     * Puts every form field into its starting state; the constructor calls it.
     */
    public void initDefaults() {
        // Both dates start as today, formatted with the same date format that saveHabit later uses
        // to parse them.
        long now = Calendar.getInstance().getTimeInMillis();
        SimpleDateFormat fmt = TimeUtils.dateFormat();
        String nowText = TimeUtils.formatTime(now, fmt);
        startDate.set(nowText);
        endDate.set(nowText);
        // set compares references, not text, so an equal string that is not this literal is still
        // reassigned.
        everyDay.set("1");
        everyCustom.set("30");

        // Matches what selectRepeatMode(1) sets at the end of this method.
        weekUnit.set(HabitsApplication.appContext.getResources().getString(R.string.unit_per_day));
        dailyChecked.set(Boolean.valueOf(true));
        weeklyChecked.set(false);
        customChecked.set(false);
        hasReminders.set(false);
        visible.set(Boolean.valueOf(true));
        // All seven weekdays start selected, so getEveryWeekRule returns "1,2,3,4,5,6,7".
        rules.add(0, true);
        rules.add(1, true);
        rules.add(2, true);
        rules.add(3, true);
        rules.add(4, true);
        rules.add(5, true);
        rules.add(6, true);
        // By default the habit has no end, so endDate is ignored until this is switched off.
        unlimited.setValue(true);
        ArrayList<CalendarEvent> list = new ArrayList<CalendarEvent>();
        // Starts with an empty list so addTimeReminder and removeReminder get a non-null value
        // from getValue.
        this.reminders.setValue(list);
        // Clears the three mode flags and checks daily with the per-day unit label.
        selectRepeatMode(1);
    }

    public AddHabitsViewModel() {
        Log.i("lucavm", "AddHabitsViewModel()");
        initDefaults();
    }

    public void close() {
        closeState.setValue(true);
    }

    public MutableLiveData<Boolean> getCloseState() {
        return this.closeState;
    }


    /**
     * Checks the name, then the count, then the selected mode's interval. Each failure posts a
     * message to rule and returns, so nothing reaches the calendar or the repository. On success,
     * the calendar writes and the insert run in the background.
     */
    public void saveHabit() {
        FirebaseAnalytics.getInstance(HabitsApplication.appContext)
                .logEvent("click_save_habit", null);
        Log.i("luca", "saveHabits");
        SimpleDateFormat fmt = TimeUtils.dateFormat();
        final TaskEntity task = new TaskEntity();
        // A missing or empty name stops the save before any date is parsed.
        if (title.get() == null || title.get().length() <= 0) {
            rule.setValue(HabitsApplication.appContext.getResources().getString(R.string.error_empty_name));
            return;
        }

        task.content = title.get();
        long start = TimeUtils.parseTime(startDate.get(), fmt);
        // -1 marks an open-ended habit and stays -1 while unlimited is true.
        long end = -1;
        if (!unlimited.getValue()) {
            end = TimeUtils.parseTime(endDate.get(), fmt);
        } else {
            FirebaseAnalytics.getInstance(HabitsApplication.appContext)
                    .logEvent("choose_unlimit_date", null);
        }
        long now = System.currentTimeMillis();
        // Set before the count checks, so it changes even when a later check rejects the input.
        daysToStart = TimeUtils.daysBetween(now, start);

        task.beginTime = TimeUtils.formatTime(start, fmt);
        // A negative end is stored as the text "-1".
        task.endTime = (end < 0) ? "-1" : TimeUtils.formatTime(end, fmt);
        task.createTime = TimeUtils.currentTime();
        task.skipCount = 0;
        task.type = "自定义";

        // Missing or non-digit text falls back to one per unit instead of failing. For example,
        // "3" gives 3, "abc" gives 1, "0" is rejected, and "123456" is rejected as too long. The
        // five-character cap keeps parseInt at 99999 or below, far from int overflow.
        if (everyDay.get() == null || !(CommonUtils.isDigits(everyDay.get()))) {
            task.recordCountInUnitTime = 1;
        } else {
            if ("0".equals(everyDay.get())) {
                rule.setValue(HabitsApplication.appContext.getResources().getString(R.string.error_count_zero));
                return;
            }
            if (everyDay.get().length() > 5) {
                rule.setValue(HabitsApplication.appContext.getResources().getString(R.string.error_count_too_large));
                return;
            }
            task.recordCountInUnitTime = Integer.parseInt(everyDay.get());
        }

        // Daily and weekly both store the weekday rule and differ only in repeatUnit, 1 or 2;
        // custom uses 3 and also stores repeatCount.
        if (dailyChecked.get()) {
            CommonUtils.reportCustomRepeatUnit("Day");
            task.repeatUnit = 1;
            task.whenInWeek = getEveryWeekRule();
        } else if (weeklyChecked.get()) {
            CommonUtils.reportCustomRepeatUnit("Week");

            task.repeatUnit = 2;
            task.whenInWeek = getEveryWeekRule();
        } else if (customChecked.get()) {
            CommonUtils.reportCustomRepeatUnit("Customize");

            // The custom interval gets the same zero and five-character checks, and missing or
            // non-numeric text falls back to 1. A failed check discards the task even though
            // repeatUnit is already set.
            if ("0".equals(everyCustom.get())) {
                rule.setValue(HabitsApplication.appContext.getResources().getString(R.string.error_interval_zero));
                return;
            }
            task.repeatUnit = 3;
            if (everyCustom.get().length() > 5) {
                rule.setValue(HabitsApplication.appContext.getResources().getString(R.string.error_interval_too_long));
                return;
            }
            // For example, "14" stores 14, and non-digit text stores 1.
            task.repeatCount = CommonUtils.isDigits(everyCustom.get()) ? Integer.valueOf(everyCustom.get()) : 1;
            task.whenInWeek = getEveryWeekRule();
        }

        // Must follow the whenInWeek assignment, because reminder times are moved according to it.
        ArrayList<CalendarEvent> events = buildReminders(task);

        FirebaseAnalytics.getInstance(HabitsApplication.appContext).logEvent("my_habit_remind", null);
        // The task and events are captured by the background task; the calendar writes and the
        // repository insert run there, away from the calling thread.
        AsyncTasks.execute(new AsyncTasks.AsyncTask<Object>() {
            @Override
            public Object doInBackground() {
                // noticeTimes becomes comma-joined "id:startTime" pairs, e.g. "5:1000,6:2000".
                String result = "";
                if (events != null && events.size() > 0) {
                    for (int i = 0; i < events.size(); i++) {
                        CalendarEvent event = events.get(i);
                        // The value returned by CalendarHelper.addEvent becomes the id half of
                        // each pair, and the event's adjusted startTime becomes the other half.
                        result += CalendarHelper.addEvent(HabitsApplication.appContext, event) + ":" + event.startTime + ",";
                    }
                }
                // Strips the trailing comma; with no events, noticeTimes is left unset.
                if (result != null && result.length() > 0) {
                    result = result.substring(0, result.length() - 1);
                    task.noticeTimes = result;
                }

                // The insert runs after noticeTimes is assigned, so the stored task includes the
                // calendar event pairs.
                TemplateRepository.instance.insert(task);
                return null;
            }

            @Override
            public void onPostExecute(Object o) {
                Log.i("luca", "Thrad:" + Thread.currentThread().getName());
                // Follows doInBackground, so savedState is set only after the insert has
                // returned.
                notifySaved();
            }
        });
    }

    public void notifySaved() {
        savedState.setValue(true);
    }

    /**
     * Returns null when the reminder list is null or empty, and saveHabit's background step treats
     * that as nothing to add. Otherwise it rewrites each event's title, start, end and rrule in
     * place and returns the same list that reminders holds.
     */
    public ArrayList<CalendarEvent> buildReminders(TaskEntity task) {

        ArrayList<CalendarEvent> events = this.reminders.getValue();
        if (events == null) return null;
        if (events.size() <= 0) return null;
        for (CalendarEvent event : events) {
            event.title = title.get();
            // When an end is set, the limit is the parsed end date plus TimeUtils.DAY; -1 means
            // the recurrence has no end.
            long recurrenceEnd=
            unlimited.getValue() ? -1 : (TimeUtils.parseTime(endDate.get(), TimeUtils.dateFormat()) + TimeUtils.DAY);


            // Only the hour, minute and second of the stored reminder are kept and moved onto the
            // habit's begin date. For example, an 08:30:00 reminder with beginTime on some day
            // becomes 08:30:00 on that day, and nextRuleTime then moves it to the first allowed
            // weekday.
            Calendar reminderTime = Calendar.getInstance();
            reminderTime.setTimeInMillis(event.startTime);

            long due = TimeUtils.parseTime(task.beginTime, TimeUtils.dateFormat());
            Calendar start = Calendar.getInstance();
            start.setTimeInMillis(due);
            start.set(Calendar.HOUR_OF_DAY, reminderTime.get(Calendar.HOUR_OF_DAY));
            start.set(Calendar.MINUTE, reminderTime.get(Calendar.MINUTE));
            start.set(Calendar.SECOND, reminderTime.get(Calendar.SECOND));
            // The first occurrence follows whenInWeek rather than the plain start date.
            event.startTime = TimeUtils.nextRuleTime(task.whenInWeek, start.getTimeInMillis());
            // Each calendar event lasts one minute, the same length that addTimeReminder gives.
            event.endTime = event.startTime + 60000L;
            // Every event gets a rule built from the same weekday list and end limit.
            String rule = AppUtils.recurrenceRule(task.whenInWeek, recurrenceEnd);
            Log.i("lucanotice", "rule:" + rule);
            event.rrule = rule;


        }
        return events;
    }

    /**
     * Creates a reminder for today at the given clock time. Only the time of day matters later,
     * because buildReminders moves it onto the habit's start date. The reminders value must be
     * non-null, which initDefaults guarantees.
     */
    public void addTimeReminder(int hourOfDay, int minute, int second) {
        Date now = new Date();
        now.setHours(hourOfDay);
        now.setMinutes(minute);
        now.setSeconds(second);
        long due = TimeUtils.toMillis(now);
        // The event starts at due and ends one minute later; buildReminders later fills its title
        // and rrule.
        CalendarEvent event = new CalendarEvent(null, null, null, due, due + 60000L, 0, null);


        ArrayList<CalendarEvent> list = reminders.getValue();
        list.add(event);
        // Setting the same list again is what notifies observers of the addition.
        reminders.setValue(list);
    }

    /**
     * If the event is not in the list, the list stays the same but observers are still notified.
     */
    public void removeReminder(CalendarEvent deleted) {
        ArrayList<CalendarEvent> reminders = this.reminders.getValue();
        reminders.remove(deleted);
        this.reminders.setValue(reminders);
    }

    /**
     * Each click handler returns early when CommonUtils.allowClick rejects the click, so its flag
     * is set only for accepted clicks.
     */
    public void onEndDateClick(View view) {

        if (!CommonUtils.allowClick(view)) return;
        endDateState.setValue(true);
    }

    public void onAddReminderClick(View view) {
        if (!CommonUtils.allowClick(view)) return;
        addReminderState.setValue(true);
    }

    public void onStartDateClick(View view) {
        if (!CommonUtils.allowClick(view)) return;
        startDateState.setValue(true);
    }

    public void onSaveClick(View view) {
        if (!CommonUtils.allowClick(view)) return;
        saveState.setValue(true);
    }

    /**
     * Replaces the list reference itself. getEveryWeekRule maps index i to day i+1, so the list is
     * expected to hold seven entries starting with Monday.
     */
    public void setRules(List<Boolean> rules) {
        this.rules = rules;
    }

    public int getDaysToStart() {
        return daysToStart;
    }

    /**
     * All three flags are cleared first, so a value other than 1, 2 or 3 leaves none checked and
     * saveHabit then sets no repeatUnit.
     */
    public void selectRepeatMode(int selected) {
        //daily weekly customize
        dailyChecked.set(false);
        weeklyChecked.set(false);
        customChecked.set(false);

        switch (selected) {
            case 1:
                weekUnit.set(HabitsApplication.appContext.getResources().getString(R.string.unit_per_day));
                dailyChecked.set(true);
                visible.set(true);
                break;
            case 2:
                weekUnit.set(HabitsApplication.appContext.getResources().getString(R.string.unit_per_week));
                weeklyChecked.set(true);
                visible.set(true);
                break;

            // Custom mode shows the per-day unit label, the same as daily.
            case 3:
                weekUnit.set(HabitsApplication.appContext.getResources().getString(R.string.unit_per_day));
                customChecked.set(true);
                visible.set(true);
                break;
        }

    }

    /**
     * Types 0 and 1 decrease and increase everyDay, and types 2 and 3 do the same for everyCustom;
     * other values do nothing. Non-digit text is left unchanged.
     */
    public void adjustValue(int counterType) {
        switch (counterType) {
            //reduce daily counter
            case 0: {
                String count = this.everyDay.get();
                if (CommonUtils.isDigits(count)) {
                    int value = Integer.parseInt(count);
                    // The floor of 1 keeps the count from reaching 0, which saveHabit rejects. For
                    // example, 2 becomes 1, and 1 stays 1.
                    if (value > 1) {
                        value--;
                        this.everyDay.set(String.valueOf(value));
                    }
                }
            }
            break;

            //add daily counter
            case 1: {
                String count = this.everyDay.get();
                if (CommonUtils.isDigits(count)) {
                    int value = Integer.parseInt(count);

                    // Increments have no upper limit here; saveHabit rejects values longer than
                    // five characters, such as 100000.
                    value++;
                    this.everyDay.set(String.valueOf(value));

                }
            }
            break;
            //reduce custom counter
            case 2: {
                String count = this.everyCustom.get();
                if (CommonUtils.isDigits(count)) {
                    int value = Integer.parseInt(count);
                    // The same floor of 1 applies to the custom interval, which saveHabit rejects
                    // at "0".
                    if (value > 1) {
                        value--;
                        this.everyCustom.set(String.valueOf(value));
                    }
                }
            }
            break;
            //add custom counter
            case 3: {
                String count = this.everyCustom.get();
                if (CommonUtils.isDigits(count)) {
                    int value = Integer.parseInt(count);
                    value++;
                    this.everyCustom.set(String.valueOf(value));

                }
            }
            break;


        }
    }
}
