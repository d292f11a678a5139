/*
 * Shows seven weekday labels, Monday first, as toggles and reports the selection. Each label's
 * state lives in checked at the same index. A tap flips that entry, redraws every item with
 * notifyDataSetChanged and passes the whole checked list to the SelectionListener. Selected items
 * are drawn with white text on one background and unselected items with black text on another.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldelin.todolist.task.R;

import java.util.ArrayList;
import java.util.List;

public class SelectableListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // one label per item and whether it is selected; every item starts selected
    public List<String> labels = new ArrayList<>();
    public List<Boolean> checked = new ArrayList<>();
    /**
     * Optional; it receives the adapter's own checked list rather than a copy, so any change the
     * receiver makes to it is drawn on the next bind.
     */
    public SelectionListener listener;
    public Context context;

    public SelectableListAdapter(Context context) {
        this.context = context;
        labels.clear();
        labels.add(context.getResources().getString(R.string.Mon));
        labels.add(context.getResources().getString(R.string.Tue));
        labels.add(context.getResources().getString(R.string.Wed));
        labels.add(context.getResources().getString(R.string.Thu));
        labels.add(context.getResources().getString(R.string.Fri));
        labels.add(context.getResources().getString(R.string.Sat));
        labels.add(context.getResources().getString(R.string.Sun));

        // Indexes 0 to 6 line up with the labels Mon to Sun, so index 0 is Monday.
        checked.add(0,true);
        checked.add(1,true);
        checked.add(2,true);
        checked.add(3,true);
        checked.add(4,true);
        checked.add(5,true);
        checked.add(6,true);

    }

    @Override
    public int getItemCount() {
        // The count comes from labels while onBindViewHolder also reads checked, so both lists
        // must stay the same length.
        return labels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        LabelViewHolder labelHolder = (LabelViewHolder) holder;
        // checked.get returns a Boolean that is unboxed here, so a null entry would throw.
        if (checked.get(position)) {
            labelHolder.labelView.setTextColor(context.getResources().getColor(R.color.white));
            labelHolder.itemView.setBackground(context.getResources().getDrawable(R.drawable.select_change_home_w));
        } else {
            labelHolder.labelView.setTextColor(context.getResources().getColor(R.color.black));
            labelHolder.itemView.setBackground(context.getResources().getDrawable(R.drawable.select_change_home_b));
        }
        labelHolder.labelView.setText(labels.get(position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_label, parent, false);
        return new LabelViewHolder(view);
    }


    public class LabelViewHolder extends RecyclerView.ViewHolder {

        public TextView labelView;

        public LabelViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // toggle the clicked item
                    if (getOuter().checked.get(getAdapterPosition())) {
                        getOuter().checked.set(getAdapterPosition(),false);
                        // notifyDataSetChanged rebinds all seven items, even though only one of
                        // them changed.
                        notifyDataSetChanged();
                    } else {
                        getOuter().checked.set(getAdapterPosition(),true);
                        notifyDataSetChanged();
                    }
                    // The listener runs after the flip, so it already sees the new value.
                    if (getOuter().listener != null) {
                        getOuter().listener.onSelectionChanged( checked);
                    }
                }
            });
            labelView = itemView.findViewById(R.id.label);
        }

        /**
         * Gives the anonymous click listener a direct handle to the enclosing adapter.
         */
        final SelectableListAdapter getOuter() {
            return SelectableListAdapter.this;
        }
    }


    public interface SelectionListener {
        void onSelectionChanged(List<Boolean> list);
    }

}
