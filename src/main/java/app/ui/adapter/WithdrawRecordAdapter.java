/*
 * Lists withdrawal records from a list owned by the caller, which is kept rather than copied, so
 * changes to it show only after a notify call on the adapter. Each row shows the item's count as
 * the amount, its time formatted with dateTimePattern, and a status word and colour chosen by
 * total. The last row gets a rounded background and a bottom margin.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.util.AppUtils;

import app.data.model.StatsGroup;
import app.coins.TimeUtils;

import com.peldelin.todolist.task.R;

import java.util.List;

public class WithdrawRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<StatsGroup.StatsItem> items;
    public Context context;
    public WithdrawRecordAdapter(Context context, List<StatsGroup.StatsItem> items) {
        this.context=context;
        this.items =items;
    }
    @Override
    public int getItemCount() {
        // items must not be null by the time the RecyclerView first asks for the count.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final StatusViewHolder statusViewHolder = (StatusViewHolder)holder;
        // the last item gets the rounded background and a bottom margin
        if(position == items.size()-1){
            statusViewHolder.itemView.setBackground(context.getResources().getDrawable(R.drawable.rounded_item));
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)statusViewHolder.itemView.getLayoutParams();
            // AppUtils.dpToPx turns 15 dp into pixels for the screen's density.
            layoutParams.bottomMargin = AppUtils.dpToPx(context,15.0F);
        }else {
            // This branch resets the background and the margin because a recycled holder may have
            // been the last row before.
            statusViewHolder.itemView.setBackground(context.getResources().getDrawable(R.drawable.rounded_item_0));
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)statusViewHolder.itemView.getLayoutParams();
            layoutParams.bottomMargin = 0;
        }

        // Both branches set the same text, so the amount is always count as a plain number; e.g.
        // 50 shows "50".
        if((items.get(position).count-items.get(position).count)==0){
            statusViewHolder.amountView.setText(String.valueOf(items.get(position).count));
        }else {
            statusViewHolder.amountView.setText(String.valueOf(items.get(position).count));
        }

        long timeStamp = items.get(position).time;
        String showTime = TimeUtils.format(timeStamp,TimeUtils.dateTimePattern());

        Log.i("devtime" , "showTime:"+showTime) ;
        statusViewHolder.dateView.setText(showTime);
        TextView statusText = statusViewHolder.statusView;
        // total picks the status: 0 shows Reviewing, 1 Cash-out and 2 Failed. Any other value
        // leaves the text and colour the recycled view had before.
        switch (items.get(position).total) {
            case 0:
                statusText.setText("Reviewing");
                statusText.setTextColor(context.getResources().getColor(R.color.withdraw_process));
                break;
            case 1:
                statusText.setText("Cash-out");
                statusText.setTextColor(context.getResources().getColor(R.color.withdraw_success));
                break;
            case 2:
                statusText.setText("Failed");
                statusText.setTextColor(context.getResources().getColor(R.color.withdraw_failed));
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_withdraw_status, parent, false);
        return new StatusViewHolder(itemView);
    }


    public class StatusViewHolder extends RecyclerView.ViewHolder {

        public TextView amountView;
        public TextView dateView;
        public TextView statusView;

        public StatusViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.dateView);
            amountView = itemView.findViewById(R.id.amountView);
            statusView = itemView.findViewById(R.id.statusView);
        }
    }
}
