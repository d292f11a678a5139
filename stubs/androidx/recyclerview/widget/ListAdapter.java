// Stand-in for androidx.recyclerview.widget.ListAdapter: an adapter over the list its differ
// mDiffer keeps; submitList, getItem, getCurrentList, getItemCount.
package androidx.recyclerview.widget;

import java.util.List;

public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final AsyncListDiffer<T> mDiffer;

    public ListAdapter(DiffUtil.ItemCallback<T> callback) {
        mDiffer = new AsyncListDiffer<>(this, callback);
    }

    public void submitList(List<T> list) {
        mDiffer.submitList(list);
    }

    public T getItem(int position) {
        return mDiffer.getCurrentList().get(position);
    }

    public List<T> getCurrentList() {
        return mDiffer.getCurrentList();
    }

    @Override
    public int getItemCount() {
        return mDiffer.getCurrentList().size();
    }
}
