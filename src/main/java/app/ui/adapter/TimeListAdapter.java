/*
 * Lists calendar events as time labels and reports taps on them. Lists are diffed through
 * ListAdapter, and each row shows its event's startTime formatted with TimeUtils.timePattern. A
 * tap looks up the row's current item by layout position and passes it, together with that
 * position, to the TimeClickListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.CalendarEvent;
import app.coins.TimeUtils;

import com.peldelin.todolist.task.R;

import java.util.ArrayList;
import java.util.List;

public class TimeListAdapter extends ListAdapter<CalendarEvent, RecyclerView.ViewHolder> {

    public TimeClickListener listener;

    public Context context;

    /**
     * areItemsTheSame() treats events with the same time as the same item; areContentsTheSame()
     * compares status only.
     */
    private static final DiffUtil.ItemCallback<CalendarEvent> DIFF_CALLBACK = new DiffUtil.ItemCallback<CalendarEvent>() {
        @Override
        public boolean areContentsTheSame(CalendarEvent oldItem, CalendarEvent newItem) {
            Log.i("dev","areContentsTheSame");
            // Because only status is compared, a change in any other field of an event that keeps
            // its start time does not rebind its row.
            return oldItem.status == newItem.status;
        }

        @Override
        public boolean areItemsTheSame(CalendarEvent oldItem, CalendarEvent newItem) {
            Log.i("dev","areItemsTheSame ");
            // Events that start at the same moment count as the same item to DiffUtil, so a
            // replaced event with an unchanged start time is treated as an update rather than a
            // remove and insert.
            return oldItem.startTime == newItem.startTime;
        }
    };

    public TimeListAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
    }

    @Override
    public void submitList(List<CalendarEvent> newList) {
        // Wraps the list in a new ArrayList, so later additions or removals in the caller's list
        // do not reach the adapter; null removes all rows.
        super.submitList(newList != null ? new ArrayList<>(newList) : null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.i("dev","onBindViewHolder  position:"+position);
        TimeViewHolder timeHolder = (TimeViewHolder)holder;
        CalendarEvent item = getItem(position);

        long timeStamp = item.startTime;
        timeHolder.titleView.setText(TimeUtils.format(timeStamp,TimeUtils.timePattern()));

        // The handler is replaced on every bind and reads the position when tapped, so it follows
        // moves made by later diffs.
        timeHolder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    final int pos = holder.getLayoutPosition();
                    final CalendarEvent item  = getItem(pos);
                    // The position is read a second time here, so it matches pos unless the layout
                    // changed in between.
                    listener.onEventSelected(item,holder.getLayoutPosition());
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.item_time_title, parent, false);
                return new TimeViewHolder(itemView);
    }


    public class TimeViewHolder extends RecyclerView.ViewHolder {

        public View clickArea;
        public TextView titleView;

        public TimeViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.titleView);
            clickArea = itemView.findViewById(R.id.clickArea);
        }
    }

    public interface TimeClickListener {
        void onEventSelected(CalendarEvent calendarEvent, int position);
    }

}
