/*
 * Shows habit rows and turns a tap on a row into a check-in. onBindViewHolder fills the texts
 * through bindRecord and installs the click and long-click handlers. A tap on an unfinished row
 * increments currentCount, and completedCount when the target is reached, rebinds the row and
 * tells the RecordActionListener; a background task then inserts a CheckInRecord and, if the
 * target was reached, updates each linked calendar event. In edit mode each row shows a duration
 * title and a pin state, and its holder is stored in holders by position. Submitted lists are
 * wrapped in a new ArrayList, but the TaskEntity objects in them are shared with the caller.
 */
package app.ui.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import common.util.AppUtils;

import app.data.model.CheckInRecord;
import app.data.model.TaskEntity;
import app.ui.binding.TaskBinding;
import app.calendar.CalendarHelper;
import app.coins.AsyncTasks;
import app.coins.CommonUtils;
import app.coins.TimeUtils;
import app.habits.ads.VungleAdsManager;
import app.remoteconfig.RemoteConfigManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.peldelin.todolist.task.R;
import com.peldelin.todolist.task.application.HabitsApplication;
import com.peldelin.todolist.task.data.database.HabitsDataBase;
import com.peldelin.todolist.task.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class RecordListAdapter extends ListAdapter<TaskEntity, RecyclerView.ViewHolder> {

    /**
     * Filled only while editMode is on and keyed by adapter position at bind time. An entry is
     * replaced when another holder binds the same position, and no entry is removed here.
     * Hashtable synchronizes each access.
     */
    public final Map<Integer, RecordViewHolder> holders = new Hashtable<>();
    /**
     * Read on every bind and every tap; a change shows on screen only after the rows are rebound,
     * e.g. through submitListReset(list, true).
     */
    public boolean editMode = false;

    public Context context;

    /**
     * onHabitDone is called after a check-in has been counted and the row rebound, onDeleteHabit
     * on a long press, and showDaysSnackbar when a row marked completed is tapped.
     */
    public interface RecordActionListener {
        void onHabitDone(TaskEntity item);

        void onDeleteHabit(TaskEntity item);

        void showDaysSnackbar(int days);
    }


    /**
     * Optional; every call site checks it for null, so without a listener taps still count and are
     * saved, but nobody is notified.
     */
    public RecordActionListener listener;
    /**
     * areItemsTheSame() matches rows by task id only. areContentsTheSame() returns true whenever
     * currentCount and completedCount both match, even if name or dates differ.
     */
    private static final DiffUtil.ItemCallback<TaskEntity> DIFF_CALLBACK = new DiffUtil.ItemCallback<TaskEntity>() {
        @Override
        public boolean areContentsTheSame(TaskEntity oldItem, TaskEntity newItem) {
            // currentCount is compared with equals, so it must not be null on the old item here;
            // only bindRecord treats a null count as 0.
            return oldItem.getCurrentCount().equals(newItem.getCurrentCount()) && oldItem.getCompletedCount().equals(newItem.getCompletedCount());
        }

        @Override
        public boolean areItemsTheSame(TaskEntity oldItem, TaskEntity newItem) {
            return oldItem.id == newItem.id;
        }
    };

    public RecordListAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
    }

    @Override
    public void submitList(List<TaskEntity> newList) {
        // A null list is passed on unchanged, which makes ListAdapter remove all rows.
        super.submitList(newList != null ? new ArrayList<>(newList) : null);
    }

    /**
     * With needsUpdate false the list goes straight to DiffUtil, so only rows whose currentCount
     * or completedCount changed are rebound; edit-mode titles and pins on the other rows stay as
     * they were.
     */
    public void submitListReset(List<TaskEntity> list, boolean needsUpdate) {
        if (needsUpdate) {
            // clear the list first so every item is bound again
            submitList(null);
        }
        submitList(list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecordViewHolder recordHolder = (RecordViewHolder) holder;
        TaskEntity habit = getItem(position);

        Log.i("dev", "onBindViewHolder  name:" + habit.content + " pos:" + position);
        if (editMode) {
            // Any non-empty duration text pins the row; null or empty text leaves it unpinned.
            String duration = TimeUtils.describe(habit);
            recordHolder.binding.setTitle(duration);
            holders.put(position, recordHolder);
            if (duration != null && duration.length() > 0) {
                recordHolder.binding.setPinned(true);
            } else {
                recordHolder.binding.setPinned(false);
            }
        } else {
            // Outside edit mode the title and pin are cleared, because a recycled holder may still
            // hold edit-mode values.
            recordHolder.binding.setTitle("");
            recordHolder.binding.setPinned(false);
        }

        // Both listeners are installed again on every bind and read the position when the event
        // happens through getLayoutPosition, so they act on the row's current item and not on the
        // one captured at bind time.
        recordHolder.binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    final int pos = holder.getLayoutPosition();
                    listener.onDeleteHabit(getItem(pos));
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });

        // Stops and hides any check-in animation left over from this holder's previous item before
        // it is rebound.
        recordHolder.progressView.cancelAnimation();
        recordHolder.progressView.setVisibility(View.GONE);
        recordHolder.binding.titleView.setText(habit.content);
        recordHolder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The interstitial load is requested on every tap, before the click check and the
                // state checks below.
                VungleAdsManager.loadInterstitial();

                // A tap that CommonUtils.allowClick rejects does nothing else.
                if (!CommonUtils.allowClick(view)) {
                    return;
                }

                if (editMode) {
                    // In edit mode only the first accepted tap gets through; after it the
                    // container no longer takes clicks.
                    recordHolder.binding.container.setClickable(false);
                }

                final int position = holder.getLayoutPosition();
                final TaskEntity task = getItem(position);

                // bindRecord sets completed when beginTime lies in the future, so such a tap
                // reports the number of days between now and the start date instead of checking
                // in.
                if (recordHolder.binding.completed) {
                    int days = TimeUtils.daysBetween(TimeUtils.now(), TimeUtils.parse(task.beginTime, TimeUtils.datePattern()));

                    if (listener != null) {
                        listener.showDaysSnackbar(days);
                    }
                } else {
                    // A row that has reached its target for the period ignores further taps.
                    if (task.getCurrentCount().equals(task.recordCountInUnitTime)) {
                        return;
                    }
                    recordHolder.progressView.setVisibility(View.VISIBLE);
                    // The tag marks which task started the animation; the listeners below hide the
                    // view only while the tag still holds this task's id, so a later tap for
                    // another task on this holder is not hidden by this task's listener.
                    recordHolder.progressView.setTag(task.id);
                    recordHolder.progressView.playAnimation();

                    recordHolder.progressView.addAnimatorListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            super.onAnimationCancel(animation);
                            if (task != null && recordHolder != null) {
                                if (task.id == (long) recordHolder.progressView.getTag()) {
                                    recordHolder.progressView.setVisibility(View.GONE);
                                }
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (task != null && recordHolder != null) {
                                if (task.id == (long) recordHolder.progressView.getTag()) {
                                    recordHolder.progressView.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                    // Worked example: with a target of 3, currentCount goes from 2 to 3, equals
                    // the target, and completedCount goes from, say, 4 to 5; bindRecord then shows
                    // the finished state. The task is changed in place and rebound directly, not
                    // through submitList.
                    task.currentCount = task.getCurrentCount() + 1;
                    if (task.getCurrentCount().equals(task.recordCountInUnitTime)) {
                        task.completedCount = task.getCompletedCount() +1;
                    }
                    bindRecord(recordHolder, task);
                    if (listener != null) {
                        listener.onHabitDone(task);
                    }

                    // Built on the main thread and inserted by the background task below; habitsId
                    // ties the record to this task.
                    CheckInRecord record = new CheckInRecord();
                    record.habitsId = task.id;
                    record.recordTime = TimeUtils.currentDate();
                    // Set after listener.onHabitDone has already received the task.
                    task.recordTimeInDay = String.valueOf(System.currentTimeMillis());
                    if(MainActivity.adManager!=null){
                        // rollChance gets 100 and the remote config value ad_int_show_rateall; an
                        // interstitial is loaded only when it returns true.
                        if(RemoteConfigManager.rollChance(100,FirebaseRemoteConfig.getInstance().getString("ad_int_show_rateall"))){
                            MainActivity.adManager.loadInterstitial();
                        }
                    }
                    // onPostExecute is empty, so nothing on screen waits for the insert or the calendar
                    // updates.
                    AsyncTasks.execute(new AsyncTasks.AsyncTask<Object>() {
                        @Override
                        public Object doInBackground() {
                            HabitsDataBase.getInstance().habitRecordDao().insert(record);
                            // once today's target is reached, update every linked calendar event
                            if (task.getCurrentCount().equals(task.recordCountInUnitTime)) {
                                String text = task.noticeTimes;
                                // noticeTimes is a comma-separated list of "eventId:time"
                                // pairs, e.g. "5:900" gives event 5 and base time 900. Both parts
                                // must parse as long; a habit without reminders has no entry.
                                String[] entries = text == null || text.length() == 0 ? new String[0] : text.split(",");
                                for(int i=0;i<entries.length;i++){
                                    String entry = entries[i];
                                    String[] times = entry.split(":");
                                    // A malformed id or time throws NumberFormatException, and an
                                    // entry without ":" makes times[1] throw; either one stops
                                    // this loop, so the later events are not updated.
                                    long eventId = Long.parseLong(times[0]);
                                    // The event's start is worked out again from the stored base
                                    // time using the habit's repeat unit, repeat count and
                                    // weekdays.
                                    long startMillis=TimeUtils.reminderTime(Long.parseLong(times[1]),task.repeatUnit,task.getRepeatCount(),task.whenInWeek);
                                    long endMillis=-1;
                                    // An endTime of "-1" means no end; endMillis then stays -1.
                                    if(!task.endTime.equals("-1")){
                                        endMillis= TimeUtils.parse(task.endTime,TimeUtils.datePattern());
                                    }
                                    String rrule = AppUtils.recurrenceRule(task.whenInWeek, endMillis);

                                    // Each event gets a one-minute span, end = start + 60000 ms;
                                    // e.g. a start of 900 gives an end of 60900.
                                    CalendarHelper.updateEvent(
                                            HabitsApplication.appContext,
                                            eventId,
                                            startMillis,
                                            startMillis + 60000,
                                            rrule);
                                }
                            }

                            return null;
                        }

                        @Override
                        public void onPostExecute(Object result) {

                        }
                    });

                }
            }
        });

        // Runs on every bind after the handlers are set, so the texts follow the task's current
        // counts.
        bindRecord(recordHolder, habit);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_task, parent, false);
        TaskBinding binding = TaskBinding.bind(itemView);
        return new RecordViewHolder(binding, itemView);
    }


    /**
     * Picks texts by repeatUnit. Every unit shows currentCount, with null read as 0, against
     * recordCountInUnitTime. Unit 2 uses week labels, and unit 3 formats the repeat count into
     * detail. Unit 1 switches to the "_3" date string only when completedCount is above 1, while
     * unit 3 and other units switch when it is above 0. Called on bind and again right after a
     * tap, so both paths render in the same way.
     */
    public final void bindRecord(RecordViewHolder recordHolder, TaskEntity task) {
        String date;
        String count;
        String target;
        String detail;
        // Unboxed into an int, so completedCount must not be null.
        int completed = task.getCompletedCount();
        switch (task.repeatUnit) {
            case 1:
                int dailyCount = task.getCurrentCount() == null ? 0 : task.getCurrentCount();
                count = dailyCount + "";
                target = task.recordCountInUnitTime + "";
                if (completed > 1) {
                    date = context.getResources().getString(R.string.layout_item_type1_type3_3);
                } else {
                    date = context.getResources().getString(R.string.layout_item_type1_type3_1);
                }
                detail = context.getResources().getString(R.string.layout_item_type2_2);
                break;
            case 2:
                int weeklyCount = task.getCurrentCount() == null ? 0 : task.getCurrentCount();
                count = weeklyCount + "";
                target = task.recordCountInUnitTime + "";
                date = context.getResources().getString(R.string.layout_item_type4_3);
                detail = context.getResources().getString(R.string.layout_item_type4_2);

                break;

            case 3:
                int cycleCount = task.getCurrentCount() == null ? 0 : task.getCurrentCount();
                count = cycleCount + "";
                target = task.recordCountInUnitTime + "";
                if (completed > 0) {
                    date = context.getResources().getString(R.string.layout_item_type3_4);
                } else {
                    date = context.getResources().getString(R.string.layout_item_type3_2);
                }
                detail = String.format(context.getResources().getString(R.string.layout_item_type3_3), task.getRepeatCount());
                break;
            default:
                int currentCount = task.getCurrentCount() == null ? 0 : task.getCurrentCount();
                count = currentCount + "";
                target = task.recordCountInUnitTime + "";
                if (completed > 0) {
                    date = context.getResources().getString(R.string.layout_item_type1_type3_3);
                } else {
                    date = context.getResources().getString(R.string.layout_item_type1_type3_1);
                }
                detail = context.getResources().getString(R.string.layout_item_type2_2);
                break;
        }

        boolean isFinish = false;
        // The two values are compared as strings: count "3" and target "3" show the finished
        // state, and a null target becomes "null", which never equals a count.
        if (count.equals(target)) {
            recordHolder.binding.countView.setText(context.getResources().getString(R.string.finished));
            recordHolder.binding.detailView.setText(completed + "");
            recordHolder.binding.dateView.setText(date);
            isFinish = true;
        } else {
            recordHolder.binding.countView.setText(detail);
            recordHolder.binding.detailView.setText(count);
            recordHolder.binding.streakView.setText(target);
            isFinish = false;
        }
        // Starred and archived both follow the finished state.
        recordHolder.binding.setStarred(isFinish);
        recordHolder.binding.setArchived(isFinish);

        // A start date later than now marks the row completed, which sends taps to showDaysSnackbar
        // instead of a check-in.
        if (TimeUtils.parse(task.beginTime, TimeUtils.datePattern()) > System.currentTimeMillis()) {
            recordHolder.binding.setCompleted(true);
        } else {
            recordHolder.binding.setCompleted(false);
        }
    }


    public class RecordViewHolder extends RecyclerView.ViewHolder {
        public TaskBinding binding;
        public LottieAnimationView progressView;

        public RecordViewHolder(TaskBinding binding, View itemView) {
            super(binding.getRoot());
            // Looked up on itemView, which onCreateViewHolder passes as the same view as the
            // binding's root.
            progressView = itemView.findViewById(R.id.progressView);
            this.binding = binding;
        }
    }
}
