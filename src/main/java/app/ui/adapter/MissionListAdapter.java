/*
 * Renders mission cards in a RecyclerView and diffs submitted MissionItem lists through
 * ListAdapter, so only cards that changed are rebound. Each bind puts the item, its completion
 * state, a "+gold" title and a selection state into a CardBinding. The selection comes from
 * resolveFlag, which also writes the result back onto the mission. The flags are plain public
 * fields, so a changed flag shows on a card only the next time that card is bound. Every holder
 * that is created is kept in the holders list, and a tap on a card is passed to the bound item's
 * onClick.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.MissionItem;
import app.ui.binding.CardBinding;

import com.peldelin.todolist.task.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows mission cards. Selection per mission id comes from the visibleTypeN flags, which are all
 * false until the owner sets them.
 */
public class MissionListAdapter extends ListAdapter {

    /**
     * Used only to get a LayoutInflater in onCreateViewHolder.
     */
    public Context context;

    /**
     * Per-id selection flags read by resolveFlag; the number in the field name matches the mission
     * id, e.g. visibleType7 answers for a mission with id 7.
     */
    public boolean visibleType3 = false;
    public boolean visibleType4 = false;
    public boolean visibleType5 = false;
    public boolean visibleType6 = false;
    public boolean visibleType7 = false;
    public boolean visibleType8 = false;
    public boolean visibleType9 = false;
    public boolean visibleType10 = false;
    public boolean visibleType11 = false;
    public boolean visibleType12 = false;
    public boolean visibleType13 = false;

    // stores the flag for the mission's id on the mission and returns it
    public final boolean resolveFlag(MissionItem item) {
        // Ids 3 to 13 take their own flag; any other id, including 2, always resolves to true.
        // Each call also overwrites item.mission.visible.
        switch (item.mission.missionId) {
            case 3:
                item.mission.visible = visibleType3;
                return visibleType3;
            case 4:
                item.mission.visible = visibleType4;
                return visibleType4;
            case 5:
                item.mission.visible = visibleType5;
                return visibleType5;
            case 6:
                item.mission.visible = visibleType6;
                return visibleType6;
            case 7:
                item.mission.visible = visibleType7;
                return visibleType7;
            case 8:
                item.mission.visible = visibleType8;
                return visibleType8;
            case 9:
                item.mission.visible = visibleType9;
                return visibleType9;
            case 10:
                item.mission.visible = visibleType10;
                return visibleType10;
            case 11:
                item.mission.visible = visibleType11;
                return visibleType11;
            case 12:
                item.mission.visible = visibleType12;
                return visibleType12;
            case 13:
                item.mission.visible = visibleType13;
                return visibleType13;
            default:
                item.mission.visible = true;
                return true;
        }
    }

    /**
     * Static wrapper around resolveFlag, so calling it has the same side effect of writing
     * item.mission.visible.
     */
    public static boolean isItemChecked(MissionListAdapter adapter, MissionItem item) {
        return adapter.resolveFlag(item);
    }

    /**
     * areItemsTheSame() matches by mission id. areContentsTheSame() needs
     * record count, mission count, content and status text all equal.
     */
    private static final DiffUtil.ItemCallback<MissionItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<MissionItem>() {

        // Returning false makes DiffUtil rebind the card in place; fields that are not compared
        // here, such as goldCount, can change without the card being rebound.
        @Override
        public boolean areContentsTheSame(MissionItem oldItem, MissionItem newItem) {
            // The boxed Booleans are unboxed by the final &&; a null records list, or a null
            // dailyMaxCount or missionName on the old item, throws NullPointerException.
            Boolean sameSize = oldItem.records.size() == newItem.records.size();
            Boolean sameCount = oldItem.mission.dailyMaxCount.equals(newItem.mission.dailyMaxCount);
            Boolean sameContent = oldItem.mission.missionName.equals(newItem.mission.missionName);
            Boolean sameText = oldItem.getButtonText().equals(newItem.getButtonText());
            return sameSize && sameCount && sameContent && sameText;
        }

        @Override
        public boolean areItemsTheSame(MissionItem oldItem, MissionItem newItem) {
            // missionId is compared with equals, so equal ids match even when they are separate
            // boxed objects.
            return oldItem.mission.missionId.equals(newItem.mission.missionId);
        }
    };

    /**
     * Holders are appended in onCreateViewHolder and never removed here, so the list grows with
     * the number of holders the RecyclerView creates, not with the number of items.
     */
    public List<CheckViewHolder> holders = new ArrayList<>();

    public MissionListAdapter(Context context, Activity activity) {
        // The diff callback is static, so every instance shares it.
        super(DIFF_CALLBACK);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckViewHolder cardHolder = (CheckViewHolder) holder;

        // The class extends the raw ListAdapter type, so getItem returns Object and has to be
        // cast.
        MissionItem item = (MissionItem) getItem(position);
        cardHolder.binding.setTask(item);
        cardHolder.binding.setEnabled(item.isComplete());
        // isItemChecked runs on every bind, so mission.visible is refreshed from the flags each
        // time a card is shown.
        cardHolder.binding.setSelected( isItemChecked(this,item));
        cardHolder.binding.setTitle("+" + item.mission.goldCount);

        // Mission 2 resolves to true in resolveFlag, so it is selected exactly when its status text
        // starts with "+"; otherwise it is forced off.
        if (item.isWatchAdType()) {
            if (item.getButtonText().startsWith("+")) {
                cardHolder.binding.setSelected(isItemChecked(this,item));
            } else {
                cardHolder.binding.setSelected(false);
            }
        }
        // Applies the pending binding changes right away rather than on the next frame, so a
        // recycled view shows this item's data before it is laid out.
        cardHolder.binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cards, parent, false);
        CardBinding binding = CardBinding.bind(view);
        CheckViewHolder holder = new CheckViewHolder(binding);
        holders.add(holder);
        return holder;
    }


    public class CheckViewHolder extends RecyclerView.ViewHolder {

        public CardBinding binding;

        public CheckViewHolder(CardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is set once per holder and reads binding.item when tapped, so the tap
            // acts on whatever item the holder was last bound to.
            this.binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.item.onClick();
                }
            });
        }
    }

}
