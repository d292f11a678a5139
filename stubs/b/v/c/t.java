// Stand-in for androidx.recyclerview.widget.ListAdapter (obfuscated b.v.c.t): an adapter over the
// list its differ a keeps. a(list) = submitList (also under its real name), getItem, getItemCount.
package b.v.c;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class t<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final d<T> a;

    public t(m.d_2<T> callback) {
        a = new d<>(this, callback);
    }

    public void a(List<T> list) {
        a.a(list);
    }

    public void submitList(List<T> list) {
        a(list);
    }

    public T getItem(int position) {
        return a.a().get(position);
    }

    @Override
    public int getItemCount() {
        return a.a().size();
    }
}
