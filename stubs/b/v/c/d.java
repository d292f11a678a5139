// Stand-in for androidx.recyclerview.widget.AsyncListDiffer (the code reaches it only as
// ListAdapter's field a): keeps the submitted list, a() = getCurrentList, e = the read-only list.
// A submit compares old and new with the ItemCallback (longest common run of same items) at once on
// the calling thread and tells the adapter's observers what was removed, inserted and changed.
package b.v.c;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class d<T> {
    private static final int CHANGE = 0, INSERT = 1, REMOVE = 2;

    private final RecyclerView.Adapter<?> adapter;
    private final m.d_2<T> callback;
    private List<T> list;
    public List<T> e = Collections.emptyList();
    private int opType = -1, opStart, opCount;

    public d(RecyclerView.Adapter<?> adapter, m.d_2<T> callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    public List<T> a() {
        return e;
    }

    public void a(List<T> newList) {
        if (newList == list) return;
        List<T> old = e;
        list = newList;
        e = newList == null ? Collections.<T>emptyList() : Collections.unmodifiableList(newList);
        int n = old.size(), k = e.size();
        int[][] common = new int[n + 1][k + 1];
        for (int i = n - 1; i >= 0; i--) {
            for (int j = k - 1; j >= 0; j--) {
                common[i][j] = callback.b(old.get(i), e.get(j)) ? common[i + 1][j + 1] + 1
                        : Math.max(common[i + 1][j], common[i][j + 1]);
            }
        }
        int i = 0, j = 0, pos = 0;
        while (i < n || j < k) {
            if (i < n && j < k && common[i][j] == common[i + 1][j + 1] + 1 && callback.b(old.get(i), e.get(j))) {
                if (!callback.a(old.get(i), e.get(j))) op(CHANGE, pos);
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
