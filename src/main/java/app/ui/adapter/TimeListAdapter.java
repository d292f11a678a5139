package app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.v.c.m;
import b.v.c.t;

import app.calendar.CalendarEvent;
import app.coins.TimeUtils;

import com.peldelin.todolist.task.R;

import java.util.ArrayList;
import java.util.List;

public class TimeListAdapter extends t<CalendarEvent, RecyclerView.ViewHolder> {

    public TimeClickListener listener;

    public Context context;

    /**
     * b() treats events with the same time as the same item; a() compares status only.
     */
    private static final m.d_2<CalendarEvent> DIFF_CALLBACK = new m.d_2<CalendarEvent>() {
        @Override
        public boolean a(CalendarEvent oldItem, CalendarEvent newItem) {
            Log.i("dev","areContentsTheSame");
            return oldItem.status == newItem.status;
        }

        @Override
        public boolean b(CalendarEvent oldItem, CalendarEvent newItem) {
            Log.i("dev","areItemsTheSame ");
            return oldItem.startTime == newItem.startTime;
        }
    };

    public TimeListAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
    }

    @Override
    public void a(List<CalendarEvent> newList) {
        // Passes on a new list each time so the caller's later edits are not seen; null passes
        // through.
        super.a(newList != null ? new ArrayList<>(newList) : null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.i("dev","onBindViewHolder  position:"+position);
        TimeViewHolder timeHolder = (TimeViewHolder)holder;
        CalendarEvent item = a.a().get(position);

        long timeStamp = item.startTime;
        // Shows only the time of day, using the time pattern.
        timeHolder.titleView.setText(TimeUtils.format(timeStamp,TimeUtils.timePattern()));

        timeHolder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // Position is read at click time; the listener receives the event at that
                    // position and the same position value.
                    final int pos = holder.getLayoutPosition();
                    final CalendarEvent item  = a.e.get(pos);
                    listener.onEventSelected(item,holder.getLayoutPosition());
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.item_time_title, parent, false);
                TimeViewHolder holder = new TimeViewHolder(itemView);
        return holder;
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
