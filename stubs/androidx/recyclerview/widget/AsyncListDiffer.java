// Stand-in for androidx.recyclerview.widget.AsyncListDiffer (ListAdapter's differ): keeps the
// submitted list and its read-only view (getCurrentList). A submit compares old and new with the ItemCallback (longest common run of
// same items) at once on the calling thread and tells the adapter's observers what was removed,
// inserted and changed.
package androidx.recyclerview.widget;

import java.util.Collections;
import java.util.List;

public class AsyncListDiffer<T> {
    private static final int CHANGE = 0, INSERT = 1, REMOVE = 2;

    private final RecyclerView.Adapter<?> adapter;
    private final DiffUtil.ItemCallback<T> callback;
    private List<T> list;
    private List<T> mReadOnlyList = Collections.emptyList();
    private int opType = -1, opStart, opCount;

    public AsyncListDiffer(RecyclerView.Adapter<?> adapter, DiffUtil.ItemCallback<T> callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    public List<T> getCurrentList() {
        return mReadOnlyList;
    }

    public void submitList(List<T> newList) {
        if (newList == list) return;
        List<T> old = mReadOnlyList;
        list = newList;
        mReadOnlyList = newList == null ? Collections.<T>emptyList() : Collections.unmodifiableList(newList);
        int n = old.size(), k = mReadOnlyList.size();
        int[][] common = new int[n + 1][k + 1];
        for (int i = n - 1; i >= 0; i--) {
            for (int j = k - 1; j >= 0; j--) {
                common[i][j] = callback.areItemsTheSame(old.get(i), mReadOnlyList.get(j))
                        ? common[i + 1][j + 1] + 1
                        : Math.max(common[i + 1][j], common[i][j + 1]);
            }
        }
        int i = 0, j = 0, pos = 0;
        while (i < n || j < k) {
            if (i < n && j < k && common[i][j] == common[i + 1][j + 1] + 1
                    && callback.areItemsTheSame(old.get(i), mReadOnlyList.get(j))) {
                if (!callback.areContentsTheSame(old.get(i), mReadOnlyList.get(j))) op(CHANGE, pos);
                i++;
                j++;
                pos++;
            } else if (j < k && (i == n || common[i][j + 1] >= common[i + 1][j])) {
                op(INSERT, pos++);
                j++;
            } else {
                op(REMOVE, pos);
                i++;
            }
        }
        op(-1, 0);
    }

    // Joins neighbouring operations of one kind into a range; type -1 sends the last one.
    private void op(int type, int pos) {
        if (type == opType && pos == (type == REMOVE ? opStart : opStart + opCount)) {
            opCount++;
            return;
        }
        if (opType == CHANGE) adapter.notifyItemRangeChanged(opStart, opCount);
        if (opType == INSERT) adapter.notifyItemRangeInserted(opStart, opCount);
        if (opType == REMOVE) adapter.notifyItemRangeRemoved(opStart, opCount);
        opType = type;
        opStart = pos;
        opCount = 1;
    }
}
