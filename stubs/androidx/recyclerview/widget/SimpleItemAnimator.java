// Stand-in for androidx.recyclerview.widget.SimpleItemAnimator; the stand-in RecyclerView's default
// animator is one. Rows change at once here (nothing is animated), so the change-animations flag
// is only kept.
package androidx.recyclerview.widget;

public class SimpleItemAnimator extends RecyclerView.ItemAnimator {
    private boolean mSupportsChangeAnimations = true;

    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) {
        mSupportsChangeAnimations = supportsChangeAnimations;
    }
}
