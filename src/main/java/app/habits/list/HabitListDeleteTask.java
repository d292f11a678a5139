/*
 * Deletes one habit in the background. It first removes each calendar event listed in the habit's
 * noticeTimes, then deletes the habit record by id through TemplateRepository. It does no work
 * after completion.
 */
package app.habits.list;

import app.calendar.CalendarHelper;
import app.coins.AsyncTasks;
import app.sync.TemplateRepository;

import com.peldelin.todolist.task.application.HabitsApplication;

public class HabitListDeleteTask extends AsyncTasks.AsyncTask<Object> {

    public final HabitListDeleteCallback callback;

    public HabitListDeleteTask(HabitListDeleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object doInBackground() {
        String habitEventIds = this.callback.habit.noticeTimes;
        // The empty check matters: splitting an empty string yields one empty part, and
        // Long.parseLong would throw on it.
        if (habitEventIds != null && habitEventIds.length() > 0) {
            String[] eventIds = this.callback.habit.noticeTimes.split(",");
            for (int i = 0; i < eventIds.length; i++) {
                // Only the text before the first colon is parsed as the event id, so "5:a,9:b"
                // deletes events 5 and 9. A non-numeric id throws before the habit record is
                // deleted.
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
