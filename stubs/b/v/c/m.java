// Stand-in for androidx.recyclerview.widget.DiffUtil (obfuscated b.v.c.m): only its ItemCallback
// d_2 is used, with a(old, new) = areContentsTheSame and b(old, new) = areItemsTheSame.
package b.v.c;

public class m {
    public abstract static class d_2<T> {
        public abstract boolean a(T oldItem, T newItem);

        public abstract boolean b(T oldItem, T newItem);
    }
}
