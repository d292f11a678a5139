/*
 * Deletes one habit in the background. It removes each calendar event listed in noticeTimes, then
 * deletes the habit record by id through TemplateRepository, and does no work afterwards.
 */
package app.habits.list;

import app.calendar.CalendarHelper;
import app.coins.AsyncTasks;
import app.sync.TemplateRepository;

import com.peldelin.todolist.task.application.HabitsApplication;

public class HabitPagerDeleteTask extends AsyncTasks.AsyncTask<Object> {

    public final HabitPagerDeleteCallback callback;

    public HabitPagerDeleteTask(HabitPagerDeleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object doInBackground() {
        String habitEventIds = this.callback.habit.noticeTimes;
        // Skipping empty text avoids Long.parseLong on the single empty part that splitting ""
        // would yield.
        if (habitEventIds != null && habitEventIds.length() > 0) {
            String[] eventIds = this.callback.habit.noticeTimes.split(",");
            for (int i = 0; i < eventIds.length; i++) {
                // The event id is the text before the first colon, so "5:a,9:b" removes events 5
                // and 9. A non-numeric id throws before the record delete.
                long eventId = Long.parseLong(eventIds[i].split(":")[0]);
                CalendarHelper.deleteEvent(HabitsApplication.appContext, eventId);
            }
        }

        TemplateRepository.instance.deleteById(this.callback.habit.id);
        return null;
    }

    @Override
    public void onPostExecute(Object obj) {
    }
}
