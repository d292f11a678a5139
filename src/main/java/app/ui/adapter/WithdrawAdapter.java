/*
 * Binds each withdrawal Position to a card that shows its x and y values. Tapping the card body
 * only logs analytics. The withdraw button either opens WithdrawFillInfoActivity with the
 * position, or shows a CancelDialogFragment kept on the WithdrawFragment that serves as callback.
 * setBalance rebinds every item.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManagerImpl;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Position;
import app.coins.CommonUtils;
import app.ui.dialog.CancelDialogFragment;
import app.withdraw.ui.WithdrawFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.peldelin.todolist.task.R;
import com.peldelin.todolist.task.application.HabitsApplication;
import com.peldelin.todolist.task.ui.activity.WithdrawFillInfoActivity;

import java.util.List;

/**
 * Lists withdrawal positions. A card is active only when its y value is at most balance,
 * and the click handler applies the same rule.
 */
public class WithdrawAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    /**
     * Starts at 0, so until setBalance runs, only positions with y at most 0 are enabled.
     */
    public int balance = 0;

    public List<Position> withdrawList;

    /**
     * An empty marker interface. The click handler casts callback to WithdrawFragment, so any
     * other type fails with a ClassCastException on a low-balance tap.
     */
    public interface WithdrawCallback{}

    public WithdrawCallback callback;
    public WithdrawAdapter(Context context, List<Position> withdrawList) {
        this.context = context;
        this.withdrawList = withdrawList;
    }

    /**
     * Rebinds all items so the enabled state and backgrounds follow the new balance.
     */
    public void setBalance(Integer balance) {
        this.balance = balance;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return withdrawList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        WithdrawViewHolder viewHolder = (WithdrawViewHolder) holder;

        // Whole values show without a decimal part: 5.0 displays as "5", while 5.5 stays "5.5".
        // The cast truncates, so the difference is zero only for whole values.
        if ((((int)withdrawList.get(position).x) - (withdrawList.get(position).x) == 0f)) {
            viewHolder.titleView.setText(String.valueOf((int)withdrawList.get(position).x));
        } else {
            viewHolder.titleView.setText(String.valueOf(withdrawList.get(position).x));
        }
        if ((((int)withdrawList.get(position).y) - (withdrawList.get(position).y) == 0f)) {
            viewHolder.amountView.setText(String.valueOf((int)withdrawList.get(position).y));
        } else {
            viewHolder.amountView.setText(String.valueOf(withdrawList.get(position).y));
        }
        if (withdrawList.get(position).y <= balance) {
            viewHolder.withdrawButton.setClickable(true);
            viewHolder.cardView.setBackground(context.getResources().getDrawable(R.drawable.ic_card_background));
        } else {
            viewHolder.withdrawButton.setClickable(false);
            viewHolder.cardView.setBackground(context.getResources().getDrawable(R.drawable.ic_card_background2));
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalytics.getInstance(HabitsApplication.appContext).logEvent("click_withdraw_card",null);
            }
        });

        viewHolder.withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The CommonUtils.allowClick filter runs before either branch.
                if (!CommonUtils.allowClick(view)) {
                    return;
                }
                // The check uses balance at click time, not the state from binding, so a
                // later setBalance changes what the click does.
                if (withdrawList.get(position).y <= balance) {
                    Intent intent = new Intent(context, WithdrawFillInfoActivity.class);
                    intent.putExtra("withdraw_bean", withdrawList.get(position));
                    context.startActivity(intent);
                } else {

                    // With no callback set, a tap when the balance is too low does nothing.
                    if (callback != null) {
                        WithdrawFragment withdrawFragment = (WithdrawFragment) callback;
                        // The dialog is created once and kept on the fragment, so repeated taps
                        // reuse the same instance.
                        if (withdrawFragment.cancelDialog == null) {
                            withdrawFragment.cancelDialog = new CancelDialogFragment();
                        }
                        FragmentManagerImpl fragmentManager = (FragmentManagerImpl) withdrawFragment.getActivity().getSupportFragmentManager();
                        // Flushing pending and postponed transactions first makes isAdded reflect
                        // a show that was committed but not yet run, so quick repeated taps do not
                        // add the dialog twice.
                        fragmentManager.execPendingActions();
                        fragmentManager.forcePostponedTransactions();

                        // pop up
                        if (!withdrawFragment.cancelDialog.isAdded()) {
                            withdrawFragment.cancelDialog.show(withdrawFragment.getActivity().getSupportFragmentManager(), CancelDialogFragment.class.getName());
                        }
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, since RecyclerView attaches item views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_withdraw_coin, parent, false);
        return new WithdrawViewHolder(view);
    }

    public class WithdrawViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView amountView;
        public View withdrawButton;
        public TextView cardView;
        public WithdrawViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_usd_num);
            amountView = itemView.findViewById(R.id.tv_withdrawable_coin_num);
            withdrawButton = itemView.findViewById(R.id.tv_withdraw);
            cardView = itemView.findViewById(R.id.cl_container);
        }
    }
}
