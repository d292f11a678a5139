// Stand-in for androidx.recyclerview.widget.SimpleItemAnimator; the stand-in RecyclerView's default
// animator is one. Rows change at once here (nothing is animated), so mSupportsChangeAnimations is
// only kept.
package androidx.recyclerview.widget;

public class SimpleItemAnimator extends RecyclerView.ItemAnimator {
    public boolean mSupportsChangeAnimations = true;
}
